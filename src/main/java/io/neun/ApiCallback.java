/*
 * Callback contract for HttpRequestTask. Only onSuccess and onError must be implemented. Every
 * other hook defaults to doing nothing, or to null, meaning no body and no headers.
 */
package io.neun;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * What {@link HttpRequestTask} reports to. A request hands its body and headers, then receives
 * the response as a stream and as text, both before onSuccess or onError.
 */
public interface ApiCallback {
    default void onStart() {
    }

    void onSuccess();

    void onError(String error, int code);

    /** The body of a POST; null for none. */
    default RequestBody getRequestBody() {
        return null;
    }

    /** Headers to send; null for none. */
    default HashMap<String, String> getParams() {
        return null;
    }

    default void onStreamReceived(InputStream stream) {
    }

    default void onResponse(String response) {
    }
}
