/*
 * Fetches a config document with a GET request and hands the parsed RemoteConfigModel to a
 * Listener. The anonymous callback carries state between its calls: onResponse parses the body
 * into config or records the failure. onSuccess then either reports that failure, or publishes the
 * config to the static MyApplication.remoteConfig and the pref manager before calling the
 * listener.
 */
package io.neun;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.RemoteConfigModel;

/** Loads the remote config from its URL, and keeps it as the app's config and in the settings. */
public class RemoteConfigFetcher {
    public interface Listener {
        void onSuccess(RemoteConfigModel cfg);

        void onError(Exception e);
    }

    public void fetch(Context context, String url, Listener listener, View progress) {
        new HttpRequestTask(context, HttpRequestTask.REQUEST_GET, url, progress, new ApiCallback() {
            public RemoteConfigModel config;
            public Exception failure;

            @Override
            public void onResponse(String response) {
                try {
                    config = new Gson().fromJson(response, RemoteConfigModel.class);
                } catch (RuntimeException e) {
                    failure = e;
                }
            }

            @Override
            public void onSuccess() {
                // A null config covers two cases: a parse that threw, and a body that parsed to
                // nothing. The second has no exception, so one is made up for it.
                if (config == null) {
                    listener.onError(failure != null ? failure : new IllegalStateException("empty remote config"));
                    return;
                }
                // Both the in-memory field and the stored copy are set before the listener runs,
                // so the listener already sees the new config everywhere.
                MyApplication.remoteConfig = config;
                MyApplication.getInstance().getPrefManager().setRemoteConfig(config);
                listener.onSuccess(config);
            }

            @Override
            public void onError(String error, int code) {
                listener.onError(new Exception(error + " (" + code + ")"));
            }
        }).execute();
    }
}
