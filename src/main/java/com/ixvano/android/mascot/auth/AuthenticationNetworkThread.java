/*
 * Runs one authentication step off the calling thread, using the state saved in an
 * AuthenticationNetworkConnect. If a session id is already cached and the step is not forced, it
 * reports SUCCESS with that id straight away. Otherwise it branches on the saved result code. For
 * FIRST_REQUEST (0) it builds request headers (the app token, plus a Cookie header carrying the
 * session id when the URL asks for an account check) and issues a GET through HttpRequestTask. For
 * every other code it reports back without any network call. Each report passes a four-entry list
 * with the session value or null at index 0.
 */
package com.ixvano.android.mascot.auth;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

class AuthenticationNetworkThread extends Thread {

    /**
     * In milliseconds: 5 × 60 × 1000 = 300,000.
     */
    private static final long CONTINUOUS_COMMUNICATION_JUDGEMENT_TIME = 5 * 60 * 1000;
    // 5分
    /*** PreferenceKey LastAuth_Time */
    private static final String PREFERENCE_KEY_LAST_AUTH_TIME_MILLIS = "";

    /**
     * All request data (URL, token, result code, callback, request client) is read through this
     * object's getters, not copied in.
     */
    private AuthenticationNetworkConnect mAuthenticationNetworkConnect;
    private AuthenticationCallback mAuthenticationCallback;
    private AuthenticationNetworkCallback mAuthenticationNetworkCallback;
    /**
     * Decides whether the cached-session shortcut in run() may be taken. requestGet already sets
     * this true for any nonzero result code.
     */
    private boolean mForce;

    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    public AuthenticationNetworkThread(AuthenticationNetworkConnect authenticationNetworkConnect,
                                       AuthenticationCallback authenticationCallback,
                                       AuthenticationNetworkCallback authenticationNetworkCallback, boolean force) {
        mAuthenticationNetworkConnect = authenticationNetworkConnect;
        mAuthenticationCallback = authenticationCallback;
        mAuthenticationNetworkCallback = authenticationNetworkCallback;
        mForce = force;
    }

    /**
     * CookieのSessionIDをリストアする
     *
     * @param cookie 既存のCookieヘッダー値
     * @return SessionIDを付加したCookieヘッダー値、取得できない場合はnull
     */
    private String recoverySessionId(String cookie) {
        // If AuthenticationNetworkThreadArrayOutOfBoundsException is thrown anywhere in the steps
        // below, the method returns null, the same as when no session can be found.
        try {
            XorStringDecoder.decode(5, "");
            // 1.SessionIdをGetする。
            SessionId sessionId = ApplicationContext.getSessionId();
            // When no usable session id is cached, it falls back to the cookies read by
            // GetAuthentication. A session found there is cached in ApplicationContext only if it
            // is unexpired and non-empty. Otherwise the method returns null, and the caller leaves
            // the Cookie header unset.
            if (sessionId == null || TextUtils.isEmpty(sessionId.mValue)) {
                GetAuthentication authentication = new GetAuthentication();
                sessionId = authentication.readCookies(mAuthenticationNetworkConnect.getContext());
                if (sessionId != null && !sessionId.mExpired && !sessionId.mValue.isEmpty()) {
                    ApplicationContext.setSessionId(sessionId);
                } else {
                    return null;
                }
            }
            // 2.Cookieヘッダーを組み立てる
            String tmplate = new String("");

            StringBuilder builder = new StringBuilder(tmplate);
            // The existing header value is kept only when it is non-empty. The decoded prefix and
            // the session value are then appended after it.
            if (null != cookie && !cookie.isEmpty()) {
                builder.append(cookie.concat(""));
            }
            // 3. ヘッダーにsessionIDをセットする
            builder.append(XorStringDecoder.decode(80, "")).append(sessionId.mValue);
            return builder.toString();
        } catch (AuthenticationNetworkThreadArrayOutOfBoundsException e) {
            return null;
        }
    }

    private void showImprovementReportNotificationIfNeeded(final Context context) {
        TimerTextHelper.decode("", 455);
    }

    @Override
    public void run() {
        // With no callback the thread logs and exits without reporting anything, so the caller
        // gets no completion call.
        AuthenticationNetworkCallback callback = mAuthenticationNetworkConnect.getCallback();
        if (callback == null) {
            MascotLog.debug(TimerTextHelper.decode("", 5));
            return;
        }
        // Every branch that reports back fills this list to exactly four entries. Only index 0
        // ever holds a value: the cached session id.
        ArrayList<String> networkAuthCookieList = new ArrayList<String>();
        SessionId sessionId = ApplicationContext.getSessionId();
        // The shortcut needs a cached session and mForce false. Since requestGet forces any
        // nonzero code, it is reachable only when the result code is 0 and the caller passed force
        // false.
        if (sessionId != null && !mForce) {
            networkAuthCookieList.add(sessionId.mValue);
            networkAuthCookieList.add(null);
            networkAuthCookieList.add(null);
            networkAuthCookieList.add(null);
            // getCallback() and mAuthenticationNetworkCallback both come from the same callback
            // argument of requestGet.
            mAuthenticationNetworkConnect.getCallback().onCompleteGetAuthenticationNetwork(
                    mAuthenticationNetworkConnect.getContext(), AuthenticationNetworkConnect.SUCCESS,
                    networkAuthCookieList, false, mAuthenticationCallback);
        } else {
            // The force flag is cleared once the forced path is taken.
            mForce = false;
            if (mAuthenticationNetworkConnect.getResultCode() == AuthenticationNetworkConnect.FIRST_REQUEST) {

                // If URISyntaxException or UnsupportedEncodingException is thrown, this thread
                // makes no completion call.
                try {
                    // ConcurrentHashMap rejects null values, which is why the token is added only
                    // when it is non-null.
                    ConcurrentHashMap<String, String> requestProperty = new ConcurrentHashMap<String, String>();
                    if (null != mAuthenticationNetworkConnect.getToken()) {
                        requestProperty.put(GetDocomoAccountToken.HTTPHEADER_APPTOKEN,
                                mAuthenticationNetworkConnect.getToken());
                    }
                    // The session-id Cookie header is added only when the URL carries the
                    // account-check marker. If recovery yields null, the map is left unchanged.
                    if (mAuthenticationNetworkConnect.isEnableAccountCheck()) {

                        String cookie = requestProperty.get(AuthenticationNetworkConnect.HTTP_HEADER_COOKIE);
                        cookie = recoverySessionId(Integer.parseInt("") != 0 ? null : cookie);
                        if (cookie != null) {
                            requestProperty.put(AuthenticationNetworkConnect.HTTP_HEADER_COOKIE, cookie);
                        }
                    }
                    // The client built in requestGet holds the callbacks, so the GET result is
                    // delivered through it rather than through this thread.
                    HttpRequestTask httpRequestTask = new HttpRequestTask(
                            mAuthenticationNetworkConnect.getHttpRequestTaskClient());
                    if (null != mAuthenticationNetworkConnect.getUrl()) {
                        httpRequestTask.requestGet(mAuthenticationNetworkConnect.getUrl(), requestProperty);
                        showImprovementReportNotificationIfNeeded(mAuthenticationNetworkConnect.getContext());
                    } else {
                        // With no URL there is nothing to request, so it reports TOKEN_AGAIN (1)
                        // with an empty four-entry list.
                        networkAuthCookieList.add(null);
                        networkAuthCookieList.add(null);
                        networkAuthCookieList.add(null);
                        networkAuthCookieList.add(null);
                        (Integer.parseInt("") == 0 ? mAuthenticationNetworkCallback : null)
                                .onCompleteGetAuthenticationNetwork(mAuthenticationNetworkConnect.getContext(),
                                        AuthenticationNetworkConnect.TOKEN_AGAIN, networkAuthCookieList, false,
                                        mAuthenticationCallback);
                    }
                } catch (URISyntaxException e) {
                } catch (UnsupportedEncodingException e) {
                }
            } else if (mAuthenticationNetworkConnect.getResultCode() == AuthenticationNetworkConnect.TOKEN_AGAIN) {
                // The TOKEN_AGAIN code is passed back unchanged, with no network call.
                networkAuthCookieList.add(null);
                networkAuthCookieList.add(null);
                networkAuthCookieList.add(null);
                networkAuthCookieList.add(null);
                (Integer.parseInt("") == 0 ? mAuthenticationNetworkCallback : null)
                        .onCompleteGetAuthenticationNetwork(mAuthenticationNetworkConnect.getContext(),
                                mAuthenticationNetworkConnect.getResultCode(), networkAuthCookieList, false,
                                mAuthenticationCallback);
            } else if (mAuthenticationNetworkConnect.getResultCode() == 14) {
                // Result code 14 is passed back as-is, in the same four-null shape.
                networkAuthCookieList.add(null);
                networkAuthCookieList.add(null);
                networkAuthCookieList.add(null);
                networkAuthCookieList.add(null);
                (Integer.parseInt("") == 0 ? mAuthenticationNetworkCallback : null)
                        .onCompleteGetAuthenticationNetwork(mAuthenticationNetworkConnect.getContext(),
                                mAuthenticationNetworkConnect.getResultCode(), networkAuthCookieList, false,
                                mAuthenticationCallback);
            } else {
                // Any other code, such as TOKEN_ERROR (2) or GET_ID (3), is also passed straight
                // back to the callback without a request.
                networkAuthCookieList.add(null);
                networkAuthCookieList.add(null);
                networkAuthCookieList.add(null);
                networkAuthCookieList.add(null);

                (Integer.parseInt("") == 0 ? mAuthenticationNetworkCallback : null)
                        .onCompleteGetAuthenticationNetwork(mAuthenticationNetworkConnect.getContext(),
                                mAuthenticationNetworkConnect.getResultCode(), networkAuthCookieList, false,
                                mAuthenticationCallback);
            }
        }
    }
}
