package com.ixvano.android.openidsdk.auth;

/**
 * Outcome of a check against the ID manager app (e.g. building the sign-in user agent): the
 * result, the detail code and exception of a failure, and the user agent on success.
 */
public class CheckResult {

    /** Whether the check succeeded. */
    public enum Result {
        SUCCESS,
        FAILURE
    }

    private final Result mResult;
    private final int mDetailCode;
    private final Exception mException;
    private final String mUserAgent;

    public CheckResult(Result result, int detailCode, Exception exception, String userAgent) {
        mResult = result;
        mDetailCode = detailCode;
        mException = exception;
        mUserAgent = userAgent;
    }

    public Result getResult() {
        return mResult;
    }

    public int getDetailCode() {
        return mDetailCode;
    }

    public Exception getException() {
        return mException;
    }

    public String getUserAgent() {
        return mUserAgent;
    }
}
