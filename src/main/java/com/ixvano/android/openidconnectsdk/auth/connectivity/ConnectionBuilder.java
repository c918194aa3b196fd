package com.ixvano.android.openidconnectsdk.auth.connectivity;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Opens the HTTP connections the SDK uses to reach the authorization server.
 */
public interface ConnectionBuilder {
    HttpURLConnection openConnection(Uri uri) throws IOException;
}
