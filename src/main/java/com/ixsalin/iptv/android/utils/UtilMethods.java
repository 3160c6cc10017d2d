/*
 * Static helpers used across the app: debug logging, dp-to-pixel and screen width from display
 * metrics, the parental PIN check, and conversions between epoch times, text and URLs. None of
 * them keeps state, and each date method builds its own SimpleDateFormat.
 */
package com.ixsalin.iptv.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UtilMethods {
    public static final String TAG = "UtilMethods";

    public static void logDebug(String tag, String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(message));
    }

    public static int dpToPx(int dp) {
        // Uses the system density rather than a context's. For example, at density 2.0, 10 dp
        // gives 20 px, and 0.75 × 2 = 1.5 rounds to 2.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Whether parental control is on: a parental PIN is set. */
    public static boolean isParentalEnabled(String parentalPin) {
        return parentalPin != null && !parentalPin.isEmpty();
    }

    /** A time in seconds since 1970, as a string, in the form dd-MMM-yyyy HH:mm:ss; "" when it is not a number. */
    public static String getFormattedDate(String unixSeconds) {
        try {
            // Seconds times 1000 gives milliseconds: "90" becomes 90000. trim allows surrounding
            // spaces. A null or non-numeric value throws a RuntimeException, which the catch below
            // turns into "".
            long millis = Long.parseLong(unixSeconds.trim()) * 1000;
            // Month names follow the device's default locale.
            return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(millis));
        } catch (RuntimeException e) {
            Log.e(TAG, "getFormattedDate: " + unixSeconds, e);
            return "";
        }
    }

    /** A time in milliseconds in the form yyyy-MM-dd:HH-mm that catch-up URLs take, in the given time zone. */
    public static String formatTime(long millis, String timeZoneId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        // A null or "N/A" zone leaves the formatter on the device's default time zone.
        if (timeZoneId != null && !"N/A".equals(timeZoneId)) {
            format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        return format.format(new Date(millis));
    }

    /** The scheme, host and port of url, without its path; a url without a scheme keeps none. */
    public static String getDomain(String url) {
        int start = url.indexOf("://");
        start = start < 0 ? 0 : start + 3;
        int end = url.indexOf('/', start);
        // With no slash after the host, the whole url comes back unchanged.
        return end < 0 ? url : url.substring(0, end);
    }

    /** The time in milliseconds of date, read in UTC with pattern; 0 when it does not parse. */
    public static long parseDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Reading in UTC makes the result independent of the device's zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            Log.e(TAG, "parseDate: " + date, e);
            return 0;
        }
    }
}
