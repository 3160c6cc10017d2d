/*
 * Writes flags into a private SharedPreferences file named settings_store, one boolean per tab,
 * under the key show_tab_ followed by the tab name.
 */
package io.neun;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsalin.iptv.android.MyApplication;

/** Which login tabs the app shows; a tab is marked once a playlist of its kind is added. */
public class SettingsStore {
    public static final String PREF_NAME = "settings_store";

    public final SharedPreferences prefs;

    public SettingsStore(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void showTab(String tab) {
        prefs.edit().putBoolean("show_tab_" + tab, true).apply();
    }

    /**
     * Each call builds a new store over the application context. All such stores open the same
     * preferences file, so a flag written through one is seen by the others.
     */
    public static class Holder {
        public static SettingsStore getInstance() {
            return new SettingsStore(MyApplication.getContext());
        }
    }
}
