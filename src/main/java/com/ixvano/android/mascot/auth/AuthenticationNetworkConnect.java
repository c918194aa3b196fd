/*
 * Holds the cookie and request state for one authentication GET and hands it to a background
 * thread. The cookie store is static, so every instance shares it. setCookie or setCookieHandler
 * creates the store on first use. getCookieHeaderValue reads it back as a single header string.
 * requestGet fills the instance fields (URL, token, result code, caller tag, request client) and
 * only then starts an AuthenticationNetworkThread. That thread reads those fields back through the
 * getters, so they must be set before the thread starts. The static Spsp strings are kept apart
 * from the store and are set and read only through their accessors.
 */
package com.ixvano.android.mascot.auth;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

public class AuthenticationNetworkConnect {

    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    /*** 成功 */
    public static final int SUCCESS = 0;
    /*** ID取得 */
    public static final int GET_ID = 2 + 1;
    /*** 再トークン取得が必要 */
    public static final int TOKEN_AGAIN = SUCCESS + 1;
    /*** 初回リクエスト */
    public static final int FIRST_REQUEST = SUCCESS;

    /*** tokenエラー */
    public static final int TOKEN_ERROR = 2;
    /*** COMMONIDがない */
    public static final int COMMONID_NOT = SUCCESS;

    /** HttpHeader内のCookie(SessionID)*/
    public static final String HEADER_PARAMS_SESSION_ID = "";

    /*** URLにアカウントチェックを行うか否かのパラメータ */
    public static final String URL_PARAMS_ENABLE_ACCOUNT_CHECK = "";

    /**
     * The cookie name constants are decoded once, when the class loads. They are used as plain
     * keys, so their values are fixed for the life of the process.
     */
    public static final String COOKIE_SESSION = new String(TimerTextHelper.decode("", 43));

    public static final String COOKIE_SPSP = new String(TimerTextHelper.decode("", 69));

    public static final String COOKIE_SPSP2 = new String(TimerTextHelper.decode("", 6));

    public static final String COOKIE_SPSP3 = new String(TimerTextHelper.decode("", 5));
    public static final String SCHEME_HTTPS = new String(TimerTextHelper.decode("", -24));
    public static final String LOG_DATE_FORMAT = new String(TimerTextHelper.decode("", 5));
    public static final String HTTP_HEADER_COOKIE = new String(TimerTextHelper.decode("", 84));
    private static final String COOKIE_DELIMITER = new String(TimerTextHelper.decode("", 119));
    private static final String COOKIE_EQUAL = new String("");
    private static final String COOKIE_DELIMITER_SPLIT = new String("");

    /**
     * Set only by the two-argument constructor, which stores the application context. With the
     * no-argument constructor it stays null, and requestGet then passes null on to the request
     * client.
     */
    private Context mContext = null;

    private AuthenticationManager mAuthenticationManager = null;
    private AuthenticationNetworkCallback mCallback = null;
    private HttpRequestTaskClient mHttpRequestTaskClient = null;

    private String mUrl = null;
    private String mToken = null;
    /*** 初回リクエスト判断用 */
    private int mResultCode = 0;

    /**
     * One store shared by all instances. setCookie or setCookieHandler creates it from the
     * application context, so the store never holds on to a shorter-lived caller context.
     */
    private static AuthenticationCookieStore sCookieStore;
    private String mExecAuthenticationFrom = null;

    /**
     * These three values are separate from sCookieStore. Clearing the store with clearCookie
     * leaves them unchanged.
     */
    private static String sCookieSpsp = null;
    private static String sCookieSpsp2 = null;
    private static String sCookieSpsp3 = null;

    public static void setCookieSpsp(String cookieSpsp) {
        sCookieSpsp = cookieSpsp;
    }

    public static void setCookieSpsp2(String cookieSpsp2) {
        sCookieSpsp2 = cookieSpsp2;
    }

    public static void setCookieSpsp3(String cookieSpsp3) {
        sCookieSpsp3 = cookieSpsp3;
    }

    public static String getCookieSpsp() {
        return sCookieSpsp;
    }

    public static String getCookieSpsp2() {
        return sCookieSpsp2;
    }

    public static String getCookieSpsp3() {
        return sCookieSpsp3;
    }

    public static AuthenticationCookieStore getCookieStore() {
        return sCookieStore;
    }

    /**
     * Does nothing if no cookie has been set and no handler installed yet, because the store does
     * not exist then.
     */
    public static void restoreRpCookie() {
        if (sCookieStore != null) {
            sCookieStore.refreshRpCookies();
        }
    }

    /**
     * Creates the shared store on the first call and reuses it after that.
     */
    public static void setCookie(Context context, HttpCookie cookie) {
        if (sCookieStore == null) {
            sCookieStore = new AuthenticationCookieStore(context.getApplicationContext());
        }
        sCookieStore.setCookie(cookie);
    }

    /**
     * Installs a CookieManager backed by the shared store as the process-wide default
     * CookieHandler. Because the policy is null, CookieManager falls back to accepting cookies
     * only from the original server.
     */
    public static void setCookieHandler(Context context) {
        if (sCookieStore == null) {
            sCookieStore = new AuthenticationCookieStore(context.getApplicationContext());
        }
        CookieManager cookiemgr = new CookieManager(sCookieStore, null);
        CookieHandler.setDefault(cookiemgr);
    }

    /**
     * The context argument is not read. If the store was never created, nothing happens.
     */
    public void clearCookie(final Context con) {
        if (sCookieStore != null) {
            sCookieStore.removeAll();
        }
    }

    public AuthenticationNetworkConnect() {
    }

    public AuthenticationNetworkConnect(Context context, AuthenticationManager authenticationManager) {
        mContext = context.getApplicationContext();
        mAuthenticationManager = authenticationManager;
    }

    public AuthenticationNetworkCallback getCallback() {
        return mCallback;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The shared store must already exist (through setCookie or setCookieHandler) before this is
     * called. Cookies for the URL are joined as name, COOKIE_EQUAL, value, with COOKIE_DELIMITER
     * between them. For cookies a=1 and b=2 the result is "a" EQUAL "1" DELIMITER "b" EQUAL "2"
     * SPLIT. The result is null only when the store returns a null list.
     */
    public String getCookieHeaderValue(String url) {
        List<HttpCookie> listCookies = sCookieStore.getCookies(URI.create(url));
        String cookieValueList = null;
        if (listCookies != null) {
            StringBuilder builder = new StringBuilder();
            for (HttpCookie cookie : listCookies) {
                // Checking the builder length puts the delimiter only before the second and later
                // cookies, never before the first.
                if (0 < builder.length()) {
                    builder.append(COOKIE_DELIMITER);
                }
                builder.append(cookie.getName());
                builder.append(COOKIE_EQUAL);
                builder.append(cookie.getValue());
            }
            // The closing separator is appended even when the list is empty, so an empty list
            // still gives a non-null string.
            builder.append(COOKIE_DELIMITER_SPLIT);
            cookieValueList = builder.toString();
        }
        return cookieValueList;
    }

    /**
     * @return execAuthenticationFrom
     */
    public String getExecAuthenticationFrom() {
        return mExecAuthenticationFrom;
    }

    public HttpRequestTaskClient getHttpRequestTaskClient() {
        return mHttpRequestTaskClient;
    }

    /**
     * @return resultCode
     */
    public int getResultCode() {
        return mResultCode;
    }

    public String getToken() {
        return mToken;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Returns true only when mUrl is set and non-empty and contains the decoded marker. The mUrl
     * field is set by requestGet, so before requestGet this always returns false.
     */
    public boolean isEnableAccountCheck() {
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains(TimerTextHelper.decode("", -104))) {
            return true;
        }
        return false;
    }

    public void requestGet(String token, AuthenticationNetworkCallback callback, String url, boolean force,
                           int resultCode, final AuthenticationCallback authenticationCallback, int requestCode,
                           String from) {
        // These fields are assigned before the thread is created because run() reads them back
        // through getResultCode, getUrl, getToken and getCallback.
        mResultCode = resultCode;
        mUrl = url;
        mExecAuthenticationFrom = from;
        // The client is built after mUrl is assigned, so it gets the URL for this request along
        // with this instance and both callbacks.
        mHttpRequestTaskClient = new AuthenticationHttpRequestTaskClient(mContext, mAuthenticationManager, callback,
                authenticationCallback, requestCode, mUrl, AuthenticationNetworkConnect.this, mExecAuthenticationFrom);
        mToken = token;
        mCallback = callback;
        // Any nonzero result code forces the thread past the cached-session shortcut. Result code
        // 1 (TOKEN_AGAIN) gives force true no matter what was passed in. Result code 0
        // (FIRST_REQUEST) passes the caller's force value through unchanged.
        AuthenticationNetworkThread authenticationNetworkThread = new AuthenticationNetworkThread(
                AuthenticationNetworkConnect.this, authenticationCallback, mCallback, (0 != mResultCode) ? true : force);
        authenticationNetworkThread.start();
    }
}
