/*
 * Opens HttpURLConnections for a URI with a 15 s connect and 10 s read time-out and with redirects
 * turned off, through one shared instance.
 */
package com.ixvano.android.openidconnectsdk.auth.connectivity;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * Opens plain {@link HttpURLConnection}s with fixed time-outs and without following redirects.
 */
public final class DefaultConnectionBuilder implements ConnectionBuilder {

    public static final DefaultConnectionBuilder INSTANCE = new DefaultConnectionBuilder();

    private static final int CONNECTION_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
    private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

    private DefaultConnectionBuilder() {
    }

    @Override
    public HttpURLConnection openConnection(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("uri cannot be null");
        }
        // Only http or https URIs give an HttpURLConnection; other schemes fail at this cast.
        HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
        conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
        conn.setReadTimeout(READ_TIMEOUT_MS);
        // With redirects off, a 3xx answer comes back to the caller as is instead of being
        // followed.
        conn.setInstanceFollowRedirects(false);
        return conn;
    }
}
