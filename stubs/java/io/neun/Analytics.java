package io.neun;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the analytics service, which is not available here: it only logs what the app
 * reports.
 */
public class Analytics {
    public static final String TAG = "Analytics";
    public static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logScreen(String screen, String detail) {
        Log.d(TAG, "screen " + screen + ": " + detail);
    }

    public void setScreen(Fragment fragment, String screen) {
        Log.d(TAG, "screen " + screen + " in " + fragment.getClass().getSimpleName());
    }

    public static void logEvent(String event, Activity activity) {
        Log.d(TAG, "event " + event + " in " + activity.getClass().getSimpleName());
    }
}
