/*
 * Supplies client credentials as an HTTP Basic Authorization header and sends nothing in the
 * request parameters.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.ixvano.android.openidconnectsdk.auth.internal.UriUtil;

import java.util.Collections;
import java.util.Map;

/**
 * The STANDARD Client Authentication using HTTP Basic authentication.
 *
 *
 */
public class ClientSecretBasic implements ClientAuthentication {
    /**
     * The method name used for token-endpoint client authentication in OAuth 2.0.
     */
    public static final String NAME = "client_secret_basic";

    @NonNull
    private String mClientSecret;

    /**
     * @param clientSecret The Client Secret.
     */
    public ClientSecretBasic(@NonNull String clientSecret) {
        mClientSecret = Preconditions.checkNotNull(clientSecret, "mClientSecret cannot be null");
    }

    /**
     * clientIdとmClientSecretをBasic認証のヘッダ用にBase64エンコードする
     */
    @Override
    public final Map<String, String> getRequestHeaders(@NonNull String clientId) {
        String format= "Authorization";
        // Both parts are form-URL-encoded before they are joined with a colon, so a colon inside
        // the id or the secret cannot be confused with the separator.
        String encodeValue = UriUtil.formUrlEncodeValue(clientId) + ":" + UriUtil.formUrlEncodeValue(mClientSecret);
        // NO_WRAP keeps the Base64 text on one line, since a line break would break the header.
        // For example, id "app" and secret "s" give "app:s" and then "Basic YXBwOnM=".
        String value = "Basic " + Base64.encodeToString(encodeValue.getBytes(),Base64.NO_WRAP);

        return Collections.singletonMap(format, value);
    }

    /**
     * Always null because this is added in request header.
     */
    @Override
    public final Map<String, String> getRequestParameters(@NonNull String clientId) {
        return null;
    }
}
