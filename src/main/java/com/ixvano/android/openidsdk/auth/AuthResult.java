package com.ixvano.android.openidsdk.auth;

import java.net.HttpURLConnection;

/**
 * Outcome of a synchronous sign-in: on success the authenticated connection, on failure the
 * detail code and the exception that caused it.
 */
public class AuthResult {

    /** Whether the sign-in succeeded. */
    public enum Result {
        SUCCESS,
        FAILURE
    }

    private final Result mResult;
    private final HttpURLConnection mConnection;
    private final int mDetailCode;
    private final Exception mException;

    public AuthResult(Result result, HttpURLConnection connection, int detailCode, Exception exception) {
        mResult = result;
        mConnection = connection;
        mDetailCode = detailCode;
        mException = exception;
    }

    public Result getResult() {
        return mResult;
    }

    public HttpURLConnection getConnection() {
        return mConnection;
    }

    public int getDetailCode() {
        return mDetailCode;
    }

    public Exception getException() {
        return mException;
    }
}
