/*
 * Holds the state and authorization code returned on the redirect, together with the request that
 * produced them, and turns them into the token exchange. Builder takes the values from the
 * redirect URI or from setters. jsonSerialize and jsonDeserialize convert the response to and from
 * JSON, with the request nested inside. createTokenExchangeRequest carries the request's redirect
 * URI, code verifier and nonce into a TokenRequest.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The redirect that answers an {@link AuthorizationRequest} (RFC 6749 4.1.2).
 */
public class AuthorizationResponse {

    private static final String KEY_REQUEST = "request";
    private static final String KEY_STATE = "state";
    private static final String KEY_AUTHORIZATION_CODE = "code";

    public final AuthorizationRequest request;
    public final String state;
    public final String authorizationCode;

    private AuthorizationResponse(AuthorizationRequest request, String state, String authorizationCode) {
        this.request = request;
        this.state = state;
        this.authorizationCode = authorizationCode;
    }

    /**
     * The token request that exchanges the authorization code of this response.
     */
    public TokenRequest createTokenExchangeRequest() {
        // A response without a code, such as one built from a redirect that lacked the code
        // parameter, cannot be exchanged and fails here instead of at the token endpoint.
        if (authorizationCode == null) {
            throw new IllegalStateException("authorizationCode not available for exchange request");
        }
        // The nonce is copied so that IdToken.validate can compare it with the token's nonce
        // claim. The verifier is the one whose challenge was sent in the authorization URI.
        return new TokenRequest.Builder(request.configuration, request.clientId)
                .setGrantType(TokenRequest.GRANT_TYPE_AUTHORIZATION_CODE)
                .setRedirectUri(request.redirectUri)
                .setCodeVerifier(request.codeVerifier)
                .setAuthorizationCode(authorizationCode)
                .setNonce(request.nonce)
                .build();
    }

    public JSONObject jsonSerialize() {
        JSONObject json = new JSONObject();
        JsonUtil.put(json, KEY_REQUEST, request.jsonSerialize());
        JsonUtil.putIfNotNull(json, KEY_STATE, state);
        JsonUtil.putIfNotNull(json, KEY_AUTHORIZATION_CODE, authorizationCode);
        return json;
    }

    public static AuthorizationResponse jsonDeserialize(JSONObject json) throws JSONException {
        // The nested request is required because createTokenExchangeRequest reads its fields, so a
        // missing key throws IllegalArgumentException instead of leaving the field null.
        if (!json.has(KEY_REQUEST)) {
            throw new IllegalArgumentException("authorization request not provided and not found in JSON");
        }
        return new AuthorizationResponse(
                AuthorizationRequest.jsonDeserialize(json.getJSONObject(KEY_REQUEST)),
                JsonUtil.getStringIfDefined(json, KEY_STATE),
                JsonUtil.getStringIfDefined(json, KEY_AUTHORIZATION_CODE));
    }

    /**
     * Builds an {@link AuthorizationResponse} from the redirect URI.
     */
    public static final class Builder {
        private final AuthorizationRequest mRequest;
        private String mState;
        private String mAuthorizationCode;

        public Builder(AuthorizationRequest request) {
            mRequest = Preconditions.checkNotNull(request, "authorization request cannot be null");
        }

        /**
         * Reads the state and code query parameters. A parameter that is absent becomes null,
         * while one that is present but empty throws IllegalArgumentException.
         */
        public Builder fromUri(Uri uri) {
            mState = Preconditions.checkNullOrNotEmpty(uri.getQueryParameter(KEY_STATE), "state must not be empty");
            mAuthorizationCode = Preconditions.checkNullOrNotEmpty(uri.getQueryParameter(KEY_AUTHORIZATION_CODE),
                    "authorizationCode must not be empty");
            return this;
        }

        public Builder setState(String state) {
            mState = Preconditions.checkNullOrNotEmpty(state, "state must not be empty");
            return this;
        }

        public Builder setAuthorizationCode(String authorizationCode) {
            mAuthorizationCode = Preconditions.checkNullOrNotEmpty(authorizationCode,
                    "authorizationCode must not be empty");
            return this;
        }

        public AuthorizationResponse build() {
            return new AuthorizationResponse(mRequest, mState, mAuthorizationCode);
        }
    }
}
