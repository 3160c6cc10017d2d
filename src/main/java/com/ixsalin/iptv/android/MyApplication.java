/*
 * Holds process-wide state. On start it stores itself in a static field, builds the preference
 * manager, and takes the remote config saved in preferences. If none is saved, it builds one from
 * resources holding the config URL and the app name. It then starts a fetch from that config's
 * main URL, and the listener only logs the outcome. Other classes read this state through the
 * static getters, which return null until onCreate has run.
 */
package com.ixsalin.iptv.android;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.PrefManager;
import com.player.moveiptv.player.R;

import io.neun.RemoteConfigFetcher;

public class MyApplication extends Application {
    public static final String TAG = "MyApplication";

    public static MyApplication instance;
    public static RemoteConfigModel remoteConfig;
    public PrefManager prefManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set first: getContext dereferences instance and would throw while it is
        // still null.
        instance = this;
        prefManager = new PrefManager(this);
        remoteConfig = prefManager.getRemoteConfig();
        // A config saved by an earlier run wins, and the resource defaults are used only when
        // preferences hold none.
        if (remoteConfig == null) {
            remoteConfig = new RemoteConfigModel();
            remoteConfig.main_config_url = getString(R.string.remote_config_url);
            remoteConfig.about_name = getString(R.string.app_name);
        }
        // The URL is read after the fallback, so there is always a config object to read it from.
        new RemoteConfigFetcher().fetch(this, remoteConfig.getMain_config_url(), new RemoteConfigFetcher.Listener() {
            @Override
            public void onSuccess(RemoteConfigModel cfg) {
                Log.e(TAG, "remote config loaded");
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "remote config not loaded", e);
            }
        }, null);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static RemoteConfigModel getRemoteConfig() {
        return remoteConfig;
    }

    public PrefManager getPrefManager() {
        return prefManager;
    }
}
