/*
 * Keeps the application context, not the given one, in a static field; init must run before
 * appContext is read.
 */
package io.neun;

import android.content.Context;

/** Holds the application context for code that has no context of its own. */
public final class ContextUtils {
    public static Context appContext;

    private ContextUtils() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
