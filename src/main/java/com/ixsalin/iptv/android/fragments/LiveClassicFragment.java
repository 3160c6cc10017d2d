/*
 * Walks an HTTP redirect chain by hand, one request per hop, for at most MAX_REDIRECTS hops.
 */
package com.ixsalin.iptv.android.fragments;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class LiveClassicFragment extends Fragment {
    public static final int MAX_REDIRECTS = 5;

    /** Follows url's HTTP redirects and gives the address that answers without one. */
    public static URL resolveRedirect(URL url) throws IOException {
        for (int i = 0; i < MAX_REDIRECTS; i++) {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Automatic following is off so each 3xx status and its Location header are seen here.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(5000);
            try {
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                if (code < 300 || code >= 400 || location == null) {
                    return url;
                }
                url = new URL(url, location);
            } finally {
                connection.disconnect();
            }
        }
        // After five redirects the last target is returned without being requested.
        return url;
    }
}
