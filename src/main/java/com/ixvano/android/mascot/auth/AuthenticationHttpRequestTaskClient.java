/*
 * Turns the end of the session-cookie request into one network-callback result. A 2xx answer has
 * its Set-Cookie headers parsed, and the values of the session cookie and three service cookies
 * are passed on in a fixed order. Any other status, or a failure before an answer, reports an
 * error code instead. Success depends only on whether the session cookie was found. A null
 * callback drops the result.
 */
package com.ixvano.android.mascot.auth;

import android.content.Context;

import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Ends the session-cookie request of the sign-in: on success the session and service cookies the
 * server set are read (they are kept by the cookie store) and passed to the network callback; on
 * failure the callback gets the error.
 */
class AuthenticationHttpRequestTaskClient extends HttpRequestTaskClient {

    private static final String HEADER_SET_COOKIE = "Set-Cookie";

    private final Context mContext;
    private final AuthenticationManager mAuthenticationManager;
    private final AuthenticationNetworkCallback mCallback;
    private final AuthenticationCallback mAuthenticationCallback;
    private final int mRequestCode;
    private final String mUrl;
    private final AuthenticationNetworkConnect mConnect;
    private final String mExecAuthenticationFrom;

    AuthenticationHttpRequestTaskClient(Context context, AuthenticationManager authenticationManager,
                                        AuthenticationNetworkCallback callback,
                                        AuthenticationCallback authenticationCallback, int requestCode, String url,
                                        AuthenticationNetworkConnect connect, String execAuthenticationFrom) {
        mContext = context;
        mAuthenticationManager = authenticationManager;
        mCallback = callback;
        mAuthenticationCallback = authenticationCallback;
        mRequestCode = requestCode;
        mUrl = url;
        mConnect = connect;
        mExecAuthenticationFrom = execAuthenticationFrom;
    }

    @Override
    public void onHttpRequestEnd(HttpRequestTask httpRequestTask, HttpURLConnection connection, int statusCode) {
        // Always handed to the callback: it stays empty on a non-2xx status, and on 2xx it holds
        // exactly four entries, any of which may be null.
        ArrayList<String> cookies = new ArrayList<>();
        int result;
        // Accepts 200 to 299 only; for example 204 reads cookies, while 302 or 500 goes straight
        // to AUTH_ERROR.
        if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
            List<HttpCookie> received = readCookies(connection);
            // Position is the only thing telling the four values apart, and index 0 must be the
            // session cookie because the result below reads it.
            cookies.add(find(received, AuthenticationNetworkConnect.COOKIE_SESSION));
            cookies.add(find(received, AuthenticationNetworkConnect.COOKIE_SPSP));
            cookies.add(find(received, AuthenticationNetworkConnect.COOKIE_SPSP2));
            cookies.add(find(received, AuthenticationNetworkConnect.COOKIE_SPSP3));
            // Only the session cookie decides: with it present and every service cookie missing,
            // the result is still AUTH_SUCCESS.
            result = cookies.get(0) != null ? AuthenticationManager.AUTH_SUCCESS : AuthenticationManager.AUTH_ERROR;
        } else {
            result = AuthenticationManager.AUTH_ERROR;
        }
        if (mCallback != null) {
            mCallback.onCompleteGetAuthenticationNetwork(mContext, result, cookies, false, mAuthenticationCallback);
        }
    }

    @Override
    public void onReceivedError(HttpRequestTask httpRequestTask, int errorCode, String description) {
        if (mCallback != null) {
            // GATEWAY_ERROR marks a request that got no answer at all, unlike AUTH_ERROR, which
            // means an answer came without a usable session cookie.
            mCallback.onCompleteGetAuthenticationNetwork(mContext, AuthenticationManager.GATEWAY_ERROR,
                    new ArrayList<>(), false, mAuthenticationCallback);
        }
    }

    /**
     * A null connection yields an empty list, so every lookup returns null and the result becomes
     * AUTH_ERROR.
     */
    private static List<HttpCookie> readCookies(HttpURLConnection connection) {
        List<HttpCookie> cookies = new ArrayList<>();
        if (connection == null) {
            return cookies;
        }
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection lists the status line under a null key, which is skipped; header
            // names are matched case-insensitively.
            if (header.getKey() == null || !HEADER_SET_COOKIE.equalsIgnoreCase(header.getKey())) {
                continue;
            }
            for (String value : header.getValue()) {
                try {
                    // One header value can parse into several cookies; a value that fails to parse
                    // is dropped without losing the others.
                    cookies.addAll(HttpCookie.parse(value));
                } catch (IllegalArgumentException e) {
                    // a malformed cookie is skipped
                }
            }
        }
        return cookies;
    }

    /**
     * Compares names exactly and case-sensitively; the first match wins, so a later duplicate is
     * ignored, and null means none was found.
     */
    private static String find(List<HttpCookie> cookies, String name) {
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals(name)) {
                return cookie.getValue();
            }
        }
        return null;
    }
}
