package com.ixvano.android.openidconnectsdk.auth;

import java.util.Map;

/**
 * How the client proves itself to the token endpoint: headers and/or body parameters.
 */
public interface ClientAuthentication {

    Map<String, String> getRequestHeaders(String clientId);

    Map<String, String> getRequestParameters(String clientId);
}
