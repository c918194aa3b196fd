/*
 * Describes one call to the token endpoint, either exchanging an authorization code or using a
 * refresh token. Builder collects the values, infers the grant type when none was set and checks
 * that the matching credential is present. The private constructor then copies the builder's
 * fields. getRequestParameters turns the request into form fields, and IdToken.validate reads
 * clientId, grantType and nonce from it.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the token endpoint (RFC 6749 4.1.3 and 6).
 */
public class TokenRequest {

    public static final String GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";
    public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    static final String PARAM_CLIENT_ID = "client_id";
    static final String PARAM_CODE = "code";
    static final String PARAM_CODE_VERIFIER = "code_verifier";
    static final String PARAM_GRANT_TYPE = "grant_type";
    static final String PARAM_REDIRECT_URI = "redirect_uri";
    static final String PARAM_REFRESH_TOKEN = "refresh_token";
    static final String PARAM_SCOPE = "scope";

    public final AuthorizationServiceConfiguration configuration;
    public final String clientId;
    public final String grantType;
    public final Uri redirectUri;
    public final String authorizationCode;
    public final String refreshToken;
    public final String codeVerifier;
    public final String scope;
    /**
     * getRequestParameters does not send the nonce; it is kept so IdToken.validate can check the
     * returned token.
     */
    public final String nonce;

    /**
     * Reads mGrantType after build has settled it, so only build calls this constructor.
     */
    private TokenRequest(Builder b) {
        configuration = b.mConfiguration;
        clientId = b.mClientId;
        grantType = b.mGrantType;
        redirectUri = b.mRedirectUri;
        authorizationCode = b.mAuthorizationCode;
        refreshToken = b.mRefreshToken;
        codeVerifier = b.mCodeVerifier;
        scope = b.mScope;
        nonce = b.mNonce;
    }

    /**
     * The form parameters of the request body (client authentication is added by the caller).
     */
    public Map<String, String> getRequestParameters() {
        Map<String, String> params = new HashMap<>();
        // grant_type is always present because build never leaves it null. Every other parameter
        // is included only when set, e.g. a refresh request yields grant_type and refresh_token,
        // plus scope if given.
        params.put(PARAM_GRANT_TYPE, grantType);
        putIfNotNull(params, PARAM_REDIRECT_URI, redirectUri == null ? null : redirectUri.toString());
        putIfNotNull(params, PARAM_CODE, authorizationCode);
        putIfNotNull(params, PARAM_REFRESH_TOKEN, refreshToken);
        putIfNotNull(params, PARAM_CODE_VERIFIER, codeVerifier);
        putIfNotNull(params, PARAM_SCOPE, scope);
        return params;
    }

    private static void putIfNotNull(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * Builds a {@link TokenRequest}.
     */
    public static final class Builder {
        private final AuthorizationServiceConfiguration mConfiguration;
        private final String mClientId;
        private String mGrantType;
        private Uri mRedirectUri;
        private String mAuthorizationCode;
        private String mRefreshToken;
        private String mCodeVerifier;
        private String mScope;
        private String mNonce;

        /**
         * Configuration and client ID are fixed here and cannot change later, unlike the other
         * builder fields.
         */
        public Builder(AuthorizationServiceConfiguration configuration, String clientId) {
            mConfiguration = Preconditions.checkNotNull(configuration, "configuration cannot be null");
            mClientId = Preconditions.checkNotEmpty(clientId, "clientId cannot be null or empty");
        }

        public Builder setGrantType(String grantType) {
            mGrantType = Preconditions.checkNotEmpty(grantType, "grantType cannot be null or empty");
            return this;
        }

        /**
         * The redirect URI, verifier, scope and nonce setters have no checks; a null value simply
         * leaves that field out of the request.
         */
        public Builder setRedirectUri(Uri redirectUri) {
            mRedirectUri = redirectUri;
            return this;
        }

        public Builder setAuthorizationCode(String authorizationCode) {
            mAuthorizationCode = Preconditions.checkNullOrNotEmpty(authorizationCode,
                    "authorization code must not be empty");
            return this;
        }

        public Builder setRefreshToken(String refreshToken) {
            mRefreshToken = Preconditions.checkNullOrNotEmpty(refreshToken, "refresh token cannot be empty if defined");
            return this;
        }

        public Builder setCodeVerifier(String codeVerifier) {
            mCodeVerifier = codeVerifier;
            return this;
        }

        public Builder setScope(String scope) {
            mScope = scope;
            return this;
        }

        public Builder setNonce(String nonce) {
            mNonce = nonce;
            return this;
        }

        /**
         * Resolves the grant type in order: the explicit value, then authorization_code if a code
         * is set, then refresh_token if a refresh token is set. With both a code and a refresh
         * token and no explicit type, the code wins. If neither is set, it throws
         * IllegalStateException.
         */
        public TokenRequest build() {
            String grantType = mGrantType;
            if (grantType == null) {
                grantType = mAuthorizationCode != null ? GRANT_TYPE_AUTHORIZATION_CODE
                        : mRefreshToken != null ? GRANT_TYPE_REFRESH_TOKEN : null;
            }
            if (grantType == null) {
                throw new IllegalStateException("grant type not specified and cannot be inferred");
            }
            // An explicit grant type must still come with its credential, e.g.
            // setGrantType("refresh_token") without setRefreshToken throws NullPointerException
            // here.
            if (GRANT_TYPE_AUTHORIZATION_CODE.equals(grantType)) {
                Preconditions.checkNotNull(mAuthorizationCode, "authorization code must be specified for grant_type = authorization_code");
            }
            if (GRANT_TYPE_REFRESH_TOKEN.equals(grantType)) {
                Preconditions.checkNotNull(mRefreshToken, "refresh token must be specified for grant_type = refresh_token");
            }
            // Stores the inferred type back so the constructor, which reads mGrantType, sees it. A
            // second build therefore keeps the type inferred the first time.
            mGrantType = grantType;
            return new TokenRequest(this);
        }
    }
}
