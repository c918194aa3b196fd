/*
 * Client authentication that sends the client id only as a client_id request parameter and adds no
 * headers. The private constructor limits use to the shared INSTANCE.
 */
package com.ixvano.android.openidconnectsdk.auth;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/**
 * No client authentication.
 */
public class NoClientAuthentication implements ClientAuthentication {

    private NoClientAuthentication() {}

    public static final String NAME = "none";
    @NonNull
    public static final NoClientAuthentication INSTANCE = new NoClientAuthentication();

    @Override
    public Map<String,String> getRequestParameters(@NonNull String clientId) {
        return Collections.singletonMap("client_id", clientId);
    }

    @Override
    public Map<String,String> getRequestHeaders(@NonNull String clientId) {
        return null;
    }
}
