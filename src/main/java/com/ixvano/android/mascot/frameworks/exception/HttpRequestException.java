/*
 * Checked exception that pairs an integer response code with either a message or a cause, and
 * exposes the code through getResponseCode. When built from a cause, it takes the cause's message
 * as its own, or null when the cause is null.
 */
package com.ixvano.android.mascot.frameworks.exception;

public class HttpRequestException extends Exception {
    public static final int RESPONSE_CODE_OTHER_ERROR = -1;

    private int mResponseCode;

    public HttpRequestException(final int responseCode, final Throwable throwable) {
        super(throwable != null ? throwable.getMessage() : null, throwable);
        mResponseCode = responseCode;
    }

    public HttpRequestException(final int responseCode,final String message) {
        super(message);
        mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
