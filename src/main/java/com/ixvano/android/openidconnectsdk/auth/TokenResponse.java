/*
 * Holds the fields of a token-endpoint answer and moves them between JSON forms. The Builder
 * parses the endpoint's raw JSON, turns a relative expires_in into an absolute expiry time in
 * epoch milliseconds, and build() ties the result to the TokenRequest that produced it.
 * jsonSerialize writes that absolute time under expires_at and never writes expires_in, so
 * jsonDeserialize reads back the stored form. It has no request to attach, so a restored response
 * carries a null request.
 */
package com.ixvano.android.openidconnectsdk.auth;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * The answer of the token endpoint (RFC 6749 5.1).
 */
public class TokenResponse {

    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_IN = "expires_in";
    private static final String KEY_EXPIRES_AT = "expires_at";
    private static final String KEY_ID_TOKEN = "id_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_TOKEN_TYPE = "token_type";
    private static final String KEY_SCOPE = "scope";

    public final TokenRequest request;
    public final String tokenType;
    public final String accessToken;
    /**
     * Absolute expiry in milliseconds since the epoch, not a duration; null when the answer gave
     * neither expires_at nor expires_in.
     */
    public final Long accessTokenExpirationTime;
    public final String idToken;
    public final String refreshToken;
    public final String scope;

    TokenResponse(TokenRequest request, String tokenType, String accessToken, Long accessTokenExpirationTime,
                  String idToken, String refreshToken, String scope) {
        this.request = request;
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.accessTokenExpirationTime = accessTokenExpirationTime;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.scope = scope;
    }

    public JSONObject jsonSerialize() {
        JSONObject json = new JSONObject();
        JsonUtil.putIfNotNull(json, KEY_TOKEN_TYPE, tokenType);
        JsonUtil.putIfNotNull(json, KEY_ACCESS_TOKEN, accessToken);
        JsonUtil.putIfNotNull(json, KEY_EXPIRES_AT, accessTokenExpirationTime);
        JsonUtil.putIfNotNull(json, KEY_ID_TOKEN, idToken);
        JsonUtil.putIfNotNull(json, KEY_REFRESH_TOKEN, refreshToken);
        JsonUtil.putIfNotNull(json, KEY_SCOPE, scope);
        return json;
    }

    public static TokenResponse jsonDeserialize(JSONObject json) throws JSONException {
        return new TokenResponse(null,
                JsonUtil.getStringIfDefined(json, KEY_TOKEN_TYPE),
                JsonUtil.getStringIfDefined(json, KEY_ACCESS_TOKEN),
                JsonUtil.getLongIfDefined(json, KEY_EXPIRES_AT),
                JsonUtil.getStringIfDefined(json, KEY_ID_TOKEN),
                JsonUtil.getStringIfDefined(json, KEY_REFRESH_TOKEN),
                JsonUtil.getStringIfDefined(json, KEY_SCOPE));
    }

    /**
     * Builds a {@link TokenResponse} from the endpoint's JSON answer.
     */
    public static final class Builder {
        private final TokenRequest mRequest;
        private String mTokenType;
        private String mAccessToken;
        private Long mAccessTokenExpirationTime;
        private String mIdToken;
        private String mRefreshToken;
        private String mScope;

        public Builder(TokenRequest request) {
            mRequest = Preconditions.checkNotNull(request, "request cannot be null");
        }

        public Builder fromResponseJson(JSONObject json) throws JSONException {
            mTokenType = JsonUtil.getString(json, KEY_TOKEN_TYPE);
            mAccessToken = JsonUtil.getStringIfDefined(json, KEY_ACCESS_TOKEN);
            // An absolute expires_at wins over expires_in when both are present; with neither, the
            // expiry stays null.
            if (json.has(KEY_EXPIRES_AT)) {
                mAccessTokenExpirationTime = json.getLong(KEY_EXPIRES_AT);
            } else if (json.has(KEY_EXPIRES_IN)) {
                // expires_in is seconds relative to now: for expires_in 3600 read at clock time T
                // ms, the expiry becomes T + 3,600,000. The clock is read when the JSON is parsed,
                // so any time that passed before this call is not subtracted.
                mAccessTokenExpirationTime = System.currentTimeMillis()
                        + TimeUnit.SECONDS.toMillis(json.getLong(KEY_EXPIRES_IN));
            }
            mIdToken = JsonUtil.getStringIfDefined(json, KEY_ID_TOKEN);
            mRefreshToken = JsonUtil.getStringIfDefined(json, KEY_REFRESH_TOKEN);
            mScope = JsonUtil.getStringIfDefined(json, KEY_SCOPE);
            return this;
        }

        /**
         * Can be called before fromResponseJson, giving a response with only the request set and
         * every other field null.
         */
        public TokenResponse build() {
            return new TokenResponse(mRequest, mTokenType, mAccessToken, mAccessTokenExpirationTime,
                    mIdToken, mRefreshToken, mScope);
        }
    }
}
