package com.ixsalin.iptv.android.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class UtilMethods {
    public static final String TAG = "UtilMethods";

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** The scheme, host and port of url, without its path; a url without a scheme keeps none. */
    public static String getDomain(String url) {
        int start = url.indexOf("://");
        start = start < 0 ? 0 : start + 3;
        int end = url.indexOf('/', start);
        return end < 0 ? url : url.substring(0, end);
    }

    /** The time in milliseconds of date, read in UTC with pattern; 0 when it does not parse. */
    public static long parseDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            Log.e(TAG, "parseDate: " + date, e);
            return 0;
        }
    }
}
