package com.ixvano.android.openidconnectsdk.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

/**
 * rpCookieAuthentication レスポンス
 */
public class RpCookieAuthenticationResponse {

    private static final String TAG = RpCookieAuthenticationResponse.class.getSimpleName();
    private static final String KEY_RP_OTP = "rpotp";
    private static final String KEY_STATE = "state";
    private static final String KEY_TOKEN = "token";

    /**
     * All three fields may be null. This class does not compare the state with any request.
     */
    @Nullable
    private final String mState;

    @Nullable
    private final String mToken;

    @Nullable
    private final String mRpOtp;

    /**
     * Gets the rpOtp part of the response.
     *
     * @return the rpOtp, if present
     */
    @Nullable
    public String getRpOtp() {
        Logger.enter(TAG, "getRpOtp", this);
        Logger.exit(TAG, "getRpOtp", this, mRpOtp);
        return mRpOtp;
    }

    /**
     * Gets the state parameter of the authorization response.
     *
     * @return the state
     */
    @Nullable
    public String getState() {
        Logger.enter(TAG, "getState", this);
        Logger.exit(TAG, "getState", this, mState);
        return mState;
    }

    /**
     * Gets the token part of the response.
     *
     * @return the token, if present
     */
    @Nullable
    public String getToken() {
        Logger.enter(TAG, "getToken", this);
        Logger.exit(TAG, "getToken", this, mToken);
        return mToken;
    }

    /**
     * accessToken is stored as the token that getToken returns.
     */
    private RpCookieAuthenticationResponse(@Nullable String state,
                                           @Nullable String accessToken,
                                           @Nullable String rpOtp) {
        Logger.construct(TAG, "RPCookieAuthenticationResponse", this, state, accessToken, rpOtp);
        mState = state;
        mToken = accessToken;
        mRpOtp = rpOtp;
    }

    /**
     * Builder instance for Service Provider authorization responses.
     */
    public static final class Builder {
        @Nullable
        private String mState;
        @Nullable
        private String mToken;
        @Nullable
        private String mRpOtp;

        /**
         * Reads the state, token and rpotp query parameters from the given uri.
         */
        @NonNull
        public Builder fromUri(@NonNull Uri uri) {
            // Only the query string is read. A missing parameter gives null from getQueryParameter
            // and leaves that field unset. A parameter present with an empty value, such as
            // "state=", fails the null-or-non-empty check in its setter.
            Logger.enter(TAG, "fromUri", this, uri);
            setState(uri.getQueryParameter(KEY_STATE));
            setToken(uri.getQueryParameter(KEY_TOKEN));
            setRpOtp(uri.getQueryParameter(KEY_RP_OTP));

            Logger.exit(TAG, "fromUri", this, this);
            return this;
        }

        /**
         * Specifies the rpotp of the response.
         *
         * @param rpOtp the rpotp returned from the authorization server
         * @return the builder instance
         */
        @NonNull
        public Builder setRpOtp(@Nullable String rpOtp) {
            Logger.enter(TAG, "setRPOtp", this, rpOtp);
            // The check runs before the assignment, so a rejected value leaves the previous rpOtp
            // in place. The same order holds in setState and setToken.
            Preconditions.checkNullOrNotEmpty(rpOtp, "authorizationCode must not be empty");
            mRpOtp = rpOtp;
            Logger.exit(TAG, "setToken", this, this);
            return this;
        }

        /**
         * Specifies the authorization server state parameter. This value should match
         * that specified in the {@link RpCookieAuthenticationRequest}.
         *
         * @param state the authorization server state parameter
         * @return the builder instance
         */
        @NonNull
        public Builder setState(@Nullable String state) {
            Logger.enter(TAG, "setState", this, state);
            Preconditions.checkNullOrNotEmpty(state, "state must not be empty");
            mState = state;
            Logger.exit(TAG, "setState", this, this);
            return this;
        }

        /**
         * Specifies the token of the response.
         *
         * @param token the token returned from the authorization server
         * @return the builder instance
         */
        @NonNull
        public Builder setToken(@Nullable String token) {
            Logger.enter(TAG, "setToken", this, token);
            Preconditions.checkNullOrNotEmpty(token, "token must not be empty");
            mToken = token;
            Logger.exit(TAG, "setToken", this, this);
            return this;
        }

        /**
         * Create a new instance of this POJO object.
         *
         * @return the new POJO instance
         */
        @NonNull
        public RpCookieAuthenticationResponse build() {
            Logger.enter(TAG, "build", this);
            RpCookieAuthenticationResponse response = new RpCookieAuthenticationResponse(
                    mState,
                    mToken,
                    mRpOtp);
            Logger.exit(TAG, "build", this, response);
            return response;
        }
    }
}
