/*
 * Performs one GET or POST request with OkHttp and reports the outcome to an ApiCallback.
 * onPreExecute shows the optional progress view and calls onStart. doInBackground asks the
 * listener for the body and header map, runs the request, feeds the response bytes to the listener
 * and records the outcome in resultCode, errorCode and errorMessage. onPostExecute then reads
 * those fields to hide the progress view and call onSuccess or onError. The outcome travels only
 * through these shared fields, because doInBackground returns -1 on every path.
 */
package io.neun;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class HttpRequestTask extends BaseAsyncTask<Object, Object> {

    public static final int REQUEST_GET = 11011;
    public static final int REQUEST_POST = 11111;

    public static final String LOG_TAG = "MyAsyncClassIS";
    public static final boolean DEBUG = false;

    public final Context context;
    public final View progressBar;
    public final ApiCallback listener;
    public final String requestUrl;
    public final int requestType;

    public RequestBody requestBody;
    public HashMap<String, String> params;

    // 1 on success, 0 on failure; anything else is reported as an unknown error
    public int resultCode;
    /**
     * errorCode values set below: 0 for an HTTP status other than 200 or 401, 2 when there is no
     * listener, 3 when no network response or body came back, 4 for an exception, and 5 for a
     * missing body on the inner check. 3 is also the value kept when the request is never
     * attempted.
     */
    public int errorCode = 3;
    public String errorMessage = "N/A";
    public WeakReference<Context> contextRef;

    public HttpRequestTask(Context mContext, int reqType, String reqUrl, View progress, ApiCallback apiCallback) {
        this.context = mContext;
        this.requestType = reqType;
        this.requestUrl = reqUrl;
        this.progressBar = progress;
        this.listener = apiCallback;
        this.contextRef = new WeakReference<Context>(mContext);

    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        // If the context behind the weak reference has been collected, the progress view is not
        // hidden and the listener is not called.
        Context mContext = contextRef.get();
        if (mContext != null) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (listener != null) {
                if (resultCode == 1) {
                    listener.onSuccess();
                } else if (resultCode == 0) {
                    listener.onError(errorMessage, errorCode);
                } else {
                    // Any other resultCode replaces the stored message with the generic
                    // unknown-error string but keeps whatever errorCode was set.
                    errorMessage = context.getString(R.string.str_error_unknown);
                    listener.onError(errorMessage, errorCode);
                }
            }
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public Integer doInBackground(Object... objects) {
        int statusCode = -1;
        // A null url, a requestType of -1, or a url without "http" skips the request and sets
        // nothing. resultCode then stays 0, so onPostExecute calls onError("N/A", 3) from the
        // field defaults. Note that "https" also passes this check.
        if (requestUrl != null && requestType != -1 && requestUrl.contains("http")) {

            if (listener != null) {
                requestBody = listener.getRequestBody();
            }
            if (listener != null) {
                params = listener.getParams();
            }

            Request.Builder builder = new Request.Builder();
            builder.url(requestUrl);

            // Any requestType other than REQUEST_POST, not only REQUEST_GET, produces a GET.
            if (requestType == REQUEST_POST) {
                builder.post(requestBody);
            } else
                builder.get();

            // The listener's params map becomes request headers, not query parameters; entries
            // with a null value are skipped.
            if (params != null) {

                for (String header : params.keySet()) {
                    String value = params.get(header);
                    if (value == null) {
                        continue;
                    }
                    builder.addHeader(header, value);
                }
            }

            Request request = builder.build();

            // A customised spec first, then the base spec and a fallback spec
            List<ConnectionSpec> connectionSpecs = new ArrayList();
            ConnectionSpec connectionSpec = (new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)).supportsTlsExtensions(true).tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0).cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256).build();
            connectionSpecs.add(connectionSpec);
            connectionSpecs.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
            try {
                // A new client is built for every request. Hostname checks are delegated to the
                // platform default verifier. The connect timeout is 5 seconds, while reads and
                // writes may each take up to 3 minutes.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .hostnameVerifier((hostname, sslSession) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession)).connectionSpecs(connectionSpecs).connectTimeout(5L, TimeUnit.SECONDS).writeTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES).build();
                Response response = okHttpClient.newCall(request).execute();

                if (response.networkResponse() != null && response.body() != null) {
                    int responseCode = response.networkResponse().code();
                    UtilMethods.logDebug("response_status", String.valueOf(responseCode));
                    // 401 is handled like 200: the body goes to the listener and the request
                    // counts as a success.
                    if (responseCode == 200 || responseCode == 401) {
                        if (response.body() != null) {
                            // The body is read once into memory. The same bytes are given first as
                            // a stream and then decoded as UTF-8 text, with both callbacks running
                            // inside doInBackground before onPostExecute.
                            byte[] bytes = response.body().bytes();
                            if (listener != null) {
                                listener.onStreamReceived(new ByteArrayInputStream(bytes));
                                listener.onResponse(new String(bytes, StandardCharsets.UTF_8));
                                resultCode = 1;
                            } else {
                                resultCode = 0;
                                errorCode = 2;
                                errorMessage = context.getString(R.string.str_error_internal_server_error);
                            }
                        } else {
                            resultCode = 0;
                            errorCode = 5;
                            errorMessage = context.getString(R.string.str_error_unknown);
                        }
                    } else {
                        resultCode = 0;
                        errorCode = 0;
                        errorMessage = context.getString(R.string.str_error_internal_server_error);
                    }
                    response.close();
                    return statusCode;
                }
                // Reached when networkResponse or body is null, giving errorCode 3 with the
                // unknown-error message.
                resultCode = 0;
                errorCode = 3;
                errorMessage = context.getString(R.string.str_error_unknown);
            } catch (Exception e) {
                resultCode = 0;
                errorCode = 4;
                e.printStackTrace();
                UtilMethods.logDebug("response_eeeee", String.valueOf(e));
                errorMessage = context.getString(R.string.str_error_internal_server_error);
            }
        }
        Log.e(LOG_TAG, "doInBackground: _____________7");
        return statusCode;
    }
}
