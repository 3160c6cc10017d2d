package io.neun;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a cast receiver, which this machine has none of: no device is ever found, and a
 * device made by hand only keeps what it was asked to play.
 */
public class CastDevice {
    public static final String TAG = "CastDevice";

    public final String name;
    public String nowPlayingUrl;
    public String nowPlayingTitle;

    public CastDevice(String name) {
        this.name = name;
    }

    /** The cast device that the app is connected to; none here. */
    public static CastDevice getConnectedDevice(Context context) {
        return null;
    }

    public void load(String url, String title) {
        nowPlayingUrl = url;
        nowPlayingTitle = title;
        Log.d(TAG, name + " plays " + title);
    }
}
