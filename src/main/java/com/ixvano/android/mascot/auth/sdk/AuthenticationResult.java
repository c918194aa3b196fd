package com.ixvano.android.mascot.auth.sdk;

/**
 * Outcome of an RP-cookie sign-in request made through {@link AuthenticationRequester}.
 */
public enum AuthenticationResult {
    /** The stored RP cookies are still valid. */
    VERIFY_SUCCESS,
    /** New RP cookies were fetched with the stored one-time password. */
    GET_RP_COOKIE_SUCCESS,
    /** The user signed in (one-time password obtained, RP cookies fetched). */
    LOGIN_SUCCESS,
    /** The RP cookies were removed. */
    LOGOUT_SUCCESS,
    /** Fetching the RP cookies failed. */
    GET_RP_COOKIE_ERROR,
    /** The sign-in screen failed or was cancelled. */
    GET_OTP_ERROR,
    /** A sign-in screen would be needed, but the request ran in the background. */
    GET_OTP_ERROR_BACKGROUND,
    /** The one-time password could not be refreshed. */
    REFRESH_ERROR,
    /** Removing the RP cookies failed. */
    LOGOUT_ERROR
}
