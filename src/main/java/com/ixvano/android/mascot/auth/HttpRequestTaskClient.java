package com.ixvano.android.mascot.auth;

import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Hooks of a sign-in {@link HttpRequestTask}: connection settings, redirects, the end of the
 * request and its errors. The defaults keep the platform's certificate checks and follow every
 * redirect.
 */
public abstract class HttpRequestTaskClient {

    /** Connect and read time-out of the sign-in requests (ms). */
    protected static final int DEFAULT_TIMEOUT = 30 * 1000;

    public SSLSocketFactory getSslSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    public void onSettingHttpParams(HttpRequestTask httpRequestTask, HttpURLConnection connection) {
        connection.setConnectTimeout(DEFAULT_TIMEOUT);
        connection.setReadTimeout(DEFAULT_TIMEOUT);
    }

    public void onHttpRequestInterceptor(HttpURLConnection httpUrlConnection) {
    }

    public void onHttpRequestStart(HttpRequestTask httpRequestTask) {
    }

    /** Whether the task should follow this redirect itself. */
    public boolean shouldOverrideHttpRedirect(HttpRequestTask httpRequestTask, int statusCode, String redirectUrl,
                                              HttpURLConnection connection) {
        return true;
    }

    /** The request ended with an answer of the server. */
    public abstract void onHttpRequestEnd(HttpRequestTask httpRequestTask, HttpURLConnection connection,
                                          int statusCode);

    /** The request failed before an answer came (-104 connect time-out, -105 read time-out). */
    public abstract void onReceivedError(HttpRequestTask httpRequestTask, int errorCode, String description);
}
