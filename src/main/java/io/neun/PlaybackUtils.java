/*
 * Builds the HH:mm formatter the catch-up screens use, with the time zone taken from the app's
 * settings.
 */
package io.neun;

import android.content.Context;

import com.ixsalin.iptv.android.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Programme times as the catch-up screens show them. */
public final class PlaybackUtils {
    private PlaybackUtils() {
    }

    /** Hours and minutes in the time zone of the settings (PrefManager.getTimeZoneId). */
    public static SimpleDateFormat getDateFormat(Context context) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        // The zone ID is read on every call and each call returns a new formatter. An unknown ID
        // gives GMT, as TimeZone.getTimeZone does.
        format.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        return format;
    }
}
