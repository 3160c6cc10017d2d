/*
 * Wraps one private SharedPreferences file with typed getters and setters, one key constant per
 * setting. The remote config and the online user are stored as Gson JSON strings and rebuilt on
 * each read. Every setter writes with apply(), which updates the in-memory values at once and
 * saves to disk in the background, so a read right after a set sees the new value. Each getter
 * supplies its own default when its key is absent.
 */
package com.ixsalin.iptv.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.models.OnlineUserModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;

import io.neun.PlayerLabels;

import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/** The app's saved settings. */
public class PrefManager {
    /**
     * Saved data is found by these file and key names; changing any of these strings makes the
     * stored value unreachable, and its getter falls back to its default.
     */
    public static final String PREF_NAME = "app_prefs";
    public static final String KEY_REMOTE_CONFIG = "remote_config";
    public static final String KEY_ONLINE_USER = "online_user";
    public static final String KEY_DEFAULT_PLAYER_PACKAGE = "default_player_package";
    public static final String KEY_RECORD_PATH = "record_path";
    public static final String KEY_PLUGIN_ALERT_SHOWN = "plugin_alert_shown";
    public static final String KEY_VOD_SORT_MODE = "vod_sort_mode";
    public static final String KEY_SERIES_SORT_MODE = "series_sort_mode";
    public static final String KEY_TIME_ZONE_ID = "time_zone_id";
    public static final String KEY_RECORDING_NAMES = "recording_names";
    public static final String KEY_EXTERNAL_URL = "external_url";
    public static final String KEY_PARENTAL_PIN = "parental_pin";

    public final SharedPreferences prefs;
    public final Gson gson = new Gson();

    public PrefManager(Context context) {
        // MODE_PRIVATE keeps the file to this app alone.
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public RemoteConfigModel getRemoteConfig() {
        // With nothing saved, the string is null and Gson returns null, so callers get null until
        // setRemoteConfig has run. Each call builds a new object, so edits to it are kept only if
        // it is passed back to setRemoteConfig.
        return gson.fromJson(prefs.getString(KEY_REMOTE_CONFIG, null), RemoteConfigModel.class);
    }

    public void setRemoteConfig(RemoteConfigModel config) {
        prefs.edit().putString(KEY_REMOTE_CONFIG, gson.toJson(config)).apply();
    }

    /** The player that streams open in: PlayerLabels.DEFAULT_PLAYER for the app's own, else an app's package. */
    public String getDefaultPlayerPackage() {
        // MovieSeriesListFragment.play and LiveFullScreenFragment247's channel tap read this on
        // every launch, so a saved change applies to the next stream opened.
        return prefs.getString(KEY_DEFAULT_PLAYER_PACKAGE, PlayerLabels.DEFAULT_PLAYER);
    }

    public void setDefaultPlayerPackage(String playerPackage) {
        prefs.edit().putString(KEY_DEFAULT_PLAYER_PACKAGE, playerPackage).apply();
    }

    /** The folder that recordings are saved in; empty until one is chosen. */
    public String getRecordPath() {
        return prefs.getString(KEY_RECORD_PATH, "");
    }

    public void setRecordPath(String path) {
        prefs.edit().putString(KEY_RECORD_PATH, path).apply();
    }

    public boolean isPluginAlertShown() {
        return prefs.getBoolean(KEY_PLUGIN_ALERT_SHOWN, false);
    }

    public void setPluginAlertShown(boolean shown) {
        prefs.edit().putBoolean(KEY_PLUGIN_ALERT_SHOWN, shown).apply();
    }

    public int getVodSortMode() {
        // Returns 0 until a mode has been saved; the series sort mode below works the same way.
        return prefs.getInt(KEY_VOD_SORT_MODE, 0);
    }

    public void setVodSortMode(int mode) {
        prefs.edit().putInt(KEY_VOD_SORT_MODE, mode).apply();
    }

    public int getSeriesSortMode() {
        return prefs.getInt(KEY_SERIES_SORT_MODE, 0);
    }

    public void setSeriesSortMode(int mode) {
        prefs.edit().putInt(KEY_SERIES_SORT_MODE, mode).apply();
    }

    /** The time zone that programme times are shown in; the device's own by default. */
    public String getTimeZoneId() {
        // The default is read from the device on every call, so until an id is saved the result
        // follows changes to the device's time zone.
        return prefs.getString(KEY_TIME_ZONE_ID, TimeZone.getDefault().getID());
    }

    public void setTimeZoneId(String id) {
        prefs.edit().putString(KEY_TIME_ZONE_ID, id).apply();
    }

    /** The names of the channels being recorded. */
    public Set<String> getRecordingNames() {
        // Returns a fresh copy, so a caller's additions or removals stay in its own set and change
        // nothing stored.
        return new HashSet<>(prefs.getStringSet(KEY_RECORDING_NAMES, new HashSet<>()));
    }

    /** The parental PIN; empty while parental control is off. */
    public String getParentalPin() {
        return prefs.getString(KEY_PARENTAL_PIN, "");
    }

    /** The tree URI of the removable drive chosen for recordings; null until one is chosen. */
    public String getExternalUrl() {
        return prefs.getString(KEY_EXTERNAL_URL, null);
    }

    public OnlineUserModel getSavedOnlineUser() {
        // Like getRemoteConfig, this is null until online user JSON has been saved, and each call
        // builds a new object.
        return gson.fromJson(prefs.getString(KEY_ONLINE_USER, null), OnlineUserModel.class);
    }
}
