/*
 * Helpers shared by the Robolectric tests. waitFor polls a condition while running the main
 * looper, so work posted from background tasks gets delivered. startPortal and
 * startCloudFavourites bring up the stub PortalServer from JSON files, the second also pointing
 * the shared remote config at it.
 */
package com.ixsalin.iptv.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.PortalServer;

/** Runs the main looper while background tasks finish, and starts the stub portal. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idling, so a condition that is already true returns
        // at once. Otherwise each pass fails the test once ten seconds have gone. It then sleeps
        // 10 ms so background threads can progress, and runs the callbacks they posted to the main
        // looper.
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static PortalServer startPortal() throws IOException {
        // Port 0 is passed, and callers read the address back from baseUrl() instead of assuming
        // one. Both JSON files are read relative to the working directory.
        return new PortalServer(0, new File("stubs/portal-users.json"), new File("stubs/remote-config.json")).start();
    }

    /** Starts the stub portal and points the remote config's cloud favourites at it. */
    public static PortalServer startCloudFavourites() throws IOException {
        PortalServer server = startPortal();
        // These assignments change the static shared config. They need remoteConfig to be non-null
        // already, and the changes stay for later code in the same process.
        MyApplication.remoteConfig.cloud_recent_fav = "true";
        MyApplication.remoteConfig.about_name = "Move IPTV Player";
        MyApplication.remoteConfig.cloud_recent_fav_url = server.baseUrl() + "/cloud/recent_fav";
        return server;
    }
}
