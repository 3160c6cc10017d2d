/*
 * Static helpers that pass a scale factor straight to a view's horizontal or vertical scale. 1f is
 * the normal size, and the caller picks any other value.
 */
package io.neun;

import android.view.View;

/** Scales a card up when it takes the focus and back when it loses it. */
public final class ViewScaleUtils {
    private ViewScaleUtils() {
    }

    public static void setScaleX(View view, float scale) {
        view.setScaleX(scale);
    }

    public static void setScaleY(View view, float scale) {
        view.setScaleY(scale);
    }
}
