package com.ixsalin.iptv.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.models.OnlineUserModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;

/** The app's saved settings. */
public class PrefManager {
    public static final String PREF_NAME = "app_prefs";
    public static final String KEY_REMOTE_CONFIG = "remote_config";
    public static final String KEY_ONLINE_USER = "online_user";

    public final SharedPreferences prefs;
    public final Gson gson = new Gson();

    public PrefManager(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public RemoteConfigModel getRemoteConfig() {
        return gson.fromJson(prefs.getString(KEY_REMOTE_CONFIG, null), RemoteConfigModel.class);
    }

    public void setRemoteConfig(RemoteConfigModel config) {
        prefs.edit().putString(KEY_REMOTE_CONFIG, gson.toJson(config)).apply();
    }

    public OnlineUserModel getSavedOnlineUser() {
        return gson.fromJson(prefs.getString(KEY_ONLINE_USER, null), OnlineUserModel.class);
    }
}
