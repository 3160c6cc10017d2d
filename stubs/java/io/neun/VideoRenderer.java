package io.neun;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the video renderer, which is not available here: instead of decoding the stream it
 * shows which stream it was given.
 */
public class VideoRenderer {
    public final TextView view;
    public String url;
    public String userAgent;

    public VideoRenderer(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
    }

    public void play(String url, String userAgent) {
        this.url = url;
        this.userAgent = userAgent;
        view.setText("Playing " + url);
    }

    public void release() {
        url = null;
        view.setText("");
    }
}
