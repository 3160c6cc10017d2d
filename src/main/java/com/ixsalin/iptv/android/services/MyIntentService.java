/*
 * Handles each broadcast by logging the received intent and doing nothing more.
 */
package com.ixsalin.iptv.android.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Receives the alarms of reminders (a PendingIntent whose request code is the reminder's uid). */
public class MyIntentService extends BroadcastReceiver {
    public static final String TAG = "MyIntentService";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logged at error level, so the line shows even when logcat is filtered to errors only.
        Log.e(TAG, "onReceive: reminder alarm " + intent);
    }
}
