/*
 * Holds what one OpenID Connect sign-in has produced: the service configuration, the last
 * authorization response, the last token response, the refresh token and the code of the last
 * OAuth error. The two response-taking update methods feed outcomes in. An authorization result
 * clears all tokens, so the token result must be applied after it. While an error code is kept,
 * the token getters return null and the state counts as not authorized. jsonSerialize and
 * jsonDeserialize round-trip every field under fixed keys, and createTokenRefreshRequest builds
 * the next refresh grant from the kept refresh token and the original request.
 */
package com.ixvano.android.openidconnectsdk.auth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state of the OpenID Connect sign-in: configuration, last authorization and token responses,
 * and the tokens they hold. Stored (encrypted) by the AuthStateManager.
 */
public class AuthState {

    /** Tokens that expire within this margin are treated as expired. */
    public static final int EXPIRY_TIME_TOLERANCE_MS = 60000;

    /**
     * jsonDeserialize reads stored state under these same constants, so changing a key's text
     * leaves earlier stored fields unread.
     */
    private static final String KEY_CONFIG = "config";
    private static final String KEY_REFRESH_TOKEN = "refreshToken";
    private static final String KEY_LAST_AUTHORIZATION_RESPONSE = "lastAuthorizationResponse";
    private static final String KEY_LAST_TOKEN_RESPONSE = "mLastTokenResponse";
    private static final String KEY_AUTHORIZATION_EXCEPTION = "mAuthorizationException";

    private String mRefreshToken;
    private AuthorizationServiceConfiguration mConfig;
    private AuthorizationResponse mLastAuthorizationResponse;
    private TokenResponse mLastTokenResponse;
    /**
     * Zero means no error. Any other value is the code of the last OAuth authorization or token
     * error, and while it is set the token getters return null.
     */
    private int mAuthorizationErrorCode;

    public AuthState() {
    }

    public AuthState(AuthorizationServiceConfiguration config) {
        mConfig = config;
    }

    public AuthorizationServiceConfiguration getAuthorizationServiceConfiguration() {
        return mConfig;
    }

    public AuthorizationResponse getLastAuthorizationResponse() {
        return mLastAuthorizationResponse;
    }

    public TokenResponse getLastTokenResponse() {
        return mLastTokenResponse;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    /**
     * A kept error code hides the token even when the last token response still holds one.
     */
    public String getAccessToken() {
        if (mAuthorizationErrorCode != 0) {
            return null;
        }
        return mLastTokenResponse != null ? mLastTokenResponse.accessToken : null;
    }

    public Long getAccessTokenExpirationTime() {
        if (mAuthorizationErrorCode != 0) {
            return null;
        }
        return mLastTokenResponse != null ? mLastTokenResponse.accessTokenExpirationTime : null;
    }

    public String getIdToken() {
        if (mAuthorizationErrorCode != 0) {
            return null;
        }
        return mLastTokenResponse != null ? mLastTokenResponse.idToken : null;
    }

    public String getAuthCode() {
        return mLastAuthorizationResponse != null ? mLastAuthorizationResponse.authorizationCode : null;
    }

    public String getCodeVerifier() {
        return mLastAuthorizationResponse != null ? mLastAuthorizationResponse.request.codeVerifier : null;
    }

    public String getNonce() {
        return mLastAuthorizationResponse != null ? mLastAuthorizationResponse.request.nonce : null;
    }

    /**
     * True only with no kept error code and at least one of the access or ID token present.
     */
    public boolean isAuthorized() {
        return mAuthorizationErrorCode == 0 && (getAccessToken() != null || getIdToken() != null);
    }

    public boolean getNeedsTokenRefresh() {
        return getNeedsTokenRefresh(SystemClock.INSTANCE);
    }

    /**
     * No access token, including while an error code hides it, means a refresh is needed; a token
     * with no expiry never does. With expiry 1,000,000 and now 950,000, 950,000 + 60,000 =
     * 1,010,000 >= 1,000,000 gives true; with now 930,000, 990,000 < 1,000,000 gives false.
     */
    boolean getNeedsTokenRefresh(Clock clock) {
        if (getAccessToken() == null) {
            return true;
        }
        Long expiresAt = getAccessTokenExpirationTime();
        if (expiresAt == null) {
            return false;
        }
        return expiresAt <= clock.getCurrentTimeMillis() + EXPIRY_TIME_TOLERANCE_MS;
    }

    /**
     * Takes the outcome of an authorization: a response resets the tokens, an error is kept.
     */
    public void update(AuthorizationResponse authResponse, AuthorizationException authException) {
        // Only authorization-type errors are kept; a general or network error returns here and
        // leaves the whole state untouched.
        if (authException != null) {
            if (authException.type == AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR) {
                mAuthorizationErrorCode = authException.code;
            }
            return;
        }
        // With neither response nor exception, the configuration is kept but every other field
        // below is cleared.
        if (authResponse != null) {
            mConfig = authResponse.request.configuration;
        }
        mLastAuthorizationResponse = authResponse;
        // Tokens from an earlier authorization don't belong to the new code, so they are dropped
        // until the token update arrives.
        mLastTokenResponse = null;
        mRefreshToken = null;
        mAuthorizationErrorCode = 0;
    }

    /**
     * Takes the outcome of a token request; a new refresh token replaces the kept one.
     */
    public void update(TokenResponse tokenResponse, AuthorizationException authException) {
        if (authException != null) {
            // A token error keeps the stored token response; the getters hide it through the error
            // code instead of clearing it.
            if (authException.type == AuthorizationException.TYPE_OAUTH_TOKEN_ERROR) {
                mAuthorizationErrorCode = authException.code;
            }
            return;
        }
        mLastTokenResponse = tokenResponse;
        mAuthorizationErrorCode = 0;
        // A response without a refresh token keeps the old one, so a refresh grant whose answer
        // omits it can still be repeated.
        if (tokenResponse != null && tokenResponse.refreshToken != null) {
            mRefreshToken = tokenResponse.refreshToken;
        }
    }

    /**
     * Replaces the client secret kept in the configuration (an empty one deletes it).
     */
    public void update(String clientSecret) {
        if (mConfig == null) {
            return;
        }
        // Every other configuration field is copied unchanged into the new instance; only the
        // client secret differs.
        mConfig = new AuthorizationServiceConfiguration(mConfig.authorizationEndpoint, mConfig.tokenEndpoint,
                mConfig.registrationEndpoint, mConfig.userInfoEndpoint, mConfig.issuer, clientSecret,
                mConfig.authType, mConfig.serviceKey);
    }

    /**
     * A refresh_token grant for the kept refresh token.
     */
    public TokenRequest createTokenRefreshRequest() {
        if (mRefreshToken == null) {
            throw new IllegalStateException("No refresh token available for refresh request");
        }
        if (mLastAuthorizationResponse == null) {
            throw new IllegalStateException("No authorization configuration available for refresh request");
        }
        // The kept configuration is preferred because update(String) may have changed its client
        // secret. The client ID always comes from the original authorization request.
        return new TokenRequest.Builder(mConfig != null ? mConfig : mLastAuthorizationResponse.request.configuration,
                mLastAuthorizationResponse.request.clientId)
                .setGrantType(TokenRequest.GRANT_TYPE_REFRESH_TOKEN)
                .setRefreshToken(mRefreshToken)
                .build();
    }

    public JSONObject jsonSerialize() {
        JSONObject json = new JSONObject();
        // Only fields that are set are written, and the error code is written only when nonzero;
        // jsonDeserialize reads a missing code as 0, meaning no error.
        JsonUtil.putIfNotNull(json, KEY_REFRESH_TOKEN, mRefreshToken);
        if (mConfig != null) {
            JsonUtil.put(json, KEY_CONFIG, mConfig.toJson());
        }
        if (mAuthorizationErrorCode != 0) {
            JsonUtil.put(json, KEY_AUTHORIZATION_EXCEPTION, mAuthorizationErrorCode);
        }
        if (mLastAuthorizationResponse != null) {
            JsonUtil.put(json, KEY_LAST_AUTHORIZATION_RESPONSE, mLastAuthorizationResponse.jsonSerialize());
        }
        if (mLastTokenResponse != null) {
            JsonUtil.put(json, KEY_LAST_TOKEN_RESPONSE, mLastTokenResponse.jsonSerialize());
        }
        return json;
    }

    public String jsonSerializeString() {
        return jsonSerialize().toString();
    }

    public static AuthState jsonDeserialize(JSONObject json) throws JSONException {
        Preconditions.checkNotNull(json, "json cannot be null");
        AuthState state = new AuthState();
        state.mRefreshToken = JsonUtil.getStringIfDefined(json, KEY_REFRESH_TOKEN);
        // Missing keys leave fields null. A key present with a non-object value throws
        // JSONException.
        if (json.has(KEY_CONFIG)) {
            state.mConfig = AuthorizationServiceConfiguration.fromJson(json.getJSONObject(KEY_CONFIG));
        }
        state.mAuthorizationErrorCode = json.optInt(KEY_AUTHORIZATION_EXCEPTION, 0);
        if (json.has(KEY_LAST_AUTHORIZATION_RESPONSE)) {
            state.mLastAuthorizationResponse = AuthorizationResponse.jsonDeserialize(
                    json.getJSONObject(KEY_LAST_AUTHORIZATION_RESPONSE));
        }
        if (json.has(KEY_LAST_TOKEN_RESPONSE)) {
            state.mLastTokenResponse = TokenResponse.jsonDeserialize(json.getJSONObject(KEY_LAST_TOKEN_RESPONSE));
        }
        return state;
    }

    public static AuthState jsonDeserialize(String jsonStr) throws JSONException {
        // A null or empty string is rejected before parsing; malformed JSON throws JSONException
        // from the JSONObject constructor.
        Preconditions.checkNotEmpty(jsonStr, "jsonStr cannot be null or empty");
        return jsonDeserialize(new JSONObject(jsonStr));
    }
}
