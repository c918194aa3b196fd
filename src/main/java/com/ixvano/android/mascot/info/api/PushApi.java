/*
 * Registers or updates a device's push key with the app's server through authenticated POST
 * requests, and builds the cookie list those requests need. A caller first gets a cookie list from
 * getCookieForce and then passes it to postPushKeysRegist or postPushKeysUpdate. Each of these
 * fills the common headers, turns the cookie list into a cookie header, adds form fields (package
 * name, push key, app version and, when present, the live UX kind and version), and sends the
 * request through HttpClient. Registration returns the data ID parsed from the JSON body; update
 * returns the raw response, which isSuccess and isInvalidDataIdResponse then classify. Every
 * method is static, and no state is kept between calls.
 */
package com.ixvano.android.mascot.info.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.auth.AuthenticationCookieStore;
import com.ixvano.android.mascot.auth.AuthenticationNetworkConnect;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.net.HttpClient;
import com.ixvano.android.mascot.info.net.HttpRequest;
import com.ixvano.android.mascot.info.net.response.StringHttpResponse;
import com.ixvano.android.mascot.info.registration.data.DataId;
import com.ixvano.android.mascot.info.util.AuthUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.api.ApiUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.app.HomeUtils;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;
import com.ixvano.android.mascot.utils.crypt.CryptUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Push API.
 */
public class PushApi {

    private static final String CLASS_NAME = "";

    private static final String PATH_POST_PUSH_KEYS_REGIST = "";

    private static final String PATH_POST_PUSH_KEYS_UPDATE = "";

    private static final String REQUEST_KEY_PUSH_KEY = "";

    private static final String REQUEST_KEY_PACKAGE_NAME = "";

    private static final String REQUEST_KEY_APP_VER_CODE = "";

    private static final String REQUEST_KEY_DATA_ID = "";

    private static final String REQUEST_KEY_PERMISSION_FLAG = "";

    private static final String REQUEST_VALUE_PERMISSION_FLAG = "";

    private static final String REQUEST_KEY_OS_TYPE = "";

    private static final String REQUEST_VALUE_OS_TYPE = "";

    private static final String REQUEST_KEY_SERVICE_ID = "";

    private static final String REQUEST_VALUE_SERVICE_ID = "";

    private static final String REQUEST_KEY_LIVEUX_VER_KIND = "";

    private static final String REQUEST_KEY_LIVEUX_VER_CODE = "";

    /**
     * Pushキーを登録する.
     *
     * @param context    コンテキスト
     * @param googlePushKey   プッシュキー
     * @param cookieSpKey 認証に取得するバリュー
     * @param path 取得先パス
     * @return String データID
     */
    public static String postPushKeysRegist(final Context context,
                                    final String googlePushKey,
                                            final List<String> cookieSpKey,
                                            final String path) {
        // A null context or an empty push key ends the call with a warning and a null result,
        // before any header is built or request sent.
        if (null == context
                || TextUtils.isEmpty(googlePushKey)) {
            StringBuilder builder = new StringBuilder();
            builder.append(TimerTextHelper.decode("", 245)).append(TimerTextHelper.decode("", 204));
            MascotLog.warning(builder.toString());
            return null;
        }
        Context appContext = context.getApplicationContext();

        HttpRequest.Builder httpRequestBuilder = new HttpRequest.Builder();
        HashMap<String, String> headers = new HashMap<>();
        setCommonHeader(appContext, headers);

        // The cookie list is checked only after the common headers are filled, but still before
        // anything is sent, so a null list means no request at all.
        if (null == cookieSpKey) {
            StringBuilder builder = new StringBuilder();
            builder.append(TimerTextHelper.decode("", 2067)).append(TimerTextHelper.decode("", 531));
            MascotLog.warning(builder.toString());
            return null;
        }
        // The size of the cookie list decides which cookie names are written; see setAuthCookie
        // for the two layouts.
        setAuthCookie(cookieSpKey, headers);
        httpRequestBuilder.setHeaders(headers);
        AplApiConfig config = new AplApiConfig();
        // The endpoint URL comes from AplApiConfig, looked up by a fixed key, rather than being
        // built here.
        httpRequestBuilder.setUrl(config.getUrl(TimerTextHelper.decode("", -41)));
        httpRequestBuilder.setMethod(HttpRequest.Method.POST);
        HashMap<String, String> postData = new HashMap<>();
        postData.put(TimerTextHelper.decode("", 95), context.getPackageName());
        postData.put(TimerTextHelper.decode("", 85), TimerTextHelper.decode("", 154));
        postData.put(TimerTextHelper.decode("", 6), TimerTextHelper.decode("", 50));
        postData.put(TimerTextHelper.decode("", -121), googlePushKey);
        postData.put(TimerTextHelper.decode("", 3599), "");
        postData.put(TimerTextHelper.decode("", 5), AppUtils.getCurrentVersion(context));
        // The two live UX fields are added only when the type is not the empty string. A null type
        // also passes this check, because "".equals(null) is false, so it is put into the post
        // data as null.
        String liveUxVerKind = HomeUtils.getCurrentLiveUxType(context);
        if (!"".equals(liveUxVerKind)) {
            postData.put(TimerTextHelper.decode("", 142), liveUxVerKind);
            postData.put(TimerTextHelper.decode("", 1), HomeUtils.getCurrentLiveUxVersion(context));
        }
        httpRequestBuilder.setPostData(postData);
        HttpClient<StringHttpResponse> requestSender =
                new HttpClient<>(context.getApplicationContext(), httpRequestBuilder.build(), new StringHttpResponse());
        // The argument to execute is the caller's path with a fixed suffix appended; the request
        // URL itself was already set on the builder.
        StringHttpResponse response = requestSender.execute(new StringBuilder().append(path)
                .append(TimerTextHelper.decode("", 3)).toString());
        // A null result can mean bad input, a missing cookie list, no connection or a failed
        // result, so callers cannot tell these cases apart.
        if (!response.isConnected()) {
            return null;
        }
        if (!response.isResult()) {
            return null;
        }
        Gson gson = new Gson();
        // The response body is read as JSON into DataId, and only its data ID is returned.
        DataId dataId = gson.fromJson((String) response.getResultData(), DataId.class);
        return dataId.getDataId();
    }

    /**
     * Pushキーを更新する.
     *
     * @param context    コンテキスト
     * @param googlePushKey   プッシュキー
     * @param dataId     データID
     * @param cookieSpKey 認証に取得するバリュー
     * @param path 取得先パス
     * @return StringHttpResponse
     */
    public static StringHttpResponse postPushKeysUpdate(final Context context,
                                    final String googlePushKey,
                                    final String dataId,
                                    final List<String> cookieSpKey,
                                    final String path) {
        // Same guards as registration. The dataId is not checked, so a null or empty ID is sent as
        // given.
        if (null == context
                || TextUtils.isEmpty(googlePushKey)) {
            StringBuilder builder = new StringBuilder();
            builder.append(TimerTextHelper.decode("", 82)).append(TimerTextHelper.decode("", 19));
            MascotLog.warning(builder.toString());
            return null;
        }
        Context appContext = context.getApplicationContext();

        HttpRequest.Builder httpRequestBuilder = new HttpRequest.Builder();
        HashMap<String, String> headers = new HashMap<>();
        setCommonHeader(appContext, headers);

        if (null == cookieSpKey) {
            StringBuilder builder = new StringBuilder();
            builder.append(TimerTextHelper.decode("", 25)).append(TimerTextHelper.decode("", 2255));
            MascotLog.warning(builder.toString());
            return null;
        }
        setAuthCookie(cookieSpKey, headers);
        httpRequestBuilder.setHeaders(headers);
        AplApiConfig config = new AplApiConfig();
        httpRequestBuilder.setUrl(config.getUrl(TimerTextHelper.decode("", 103)));
        httpRequestBuilder.setMethod(HttpRequest.Method.POST);
        HashMap<String, String> postData = new HashMap<>();
        // The field set mirrors registration, with the data ID added so the server can find the
        // existing entry.
        postData.put(TimerTextHelper.decode("", 6), context.getPackageName());
        postData.put(TimerTextHelper.decode("", 167), googlePushKey);
        postData.put(TimerTextHelper.decode("", 81), dataId);
        postData.put(TimerTextHelper.decode("", 663), TimerTextHelper.decode("", 53));
        postData.put(TimerTextHelper.decode("", 25), TimerTextHelper.decode("", 2));
        postData.put(TimerTextHelper.decode("", 7), "");
        postData.put(TimerTextHelper.decode("", 4), AppUtils.getCurrentVersion(context));
        String liveUxVerKind = HomeUtils.getCurrentLiveUxType(context);
        if (!"".equals(liveUxVerKind)) {
            postData.put(TimerTextHelper.decode("", 825), liveUxVerKind);
            postData.put(TimerTextHelper.decode("", -15), HomeUtils.getCurrentLiveUxVersion(context));
        }
        httpRequestBuilder.setPostData(postData);
        HttpClient<StringHttpResponse> requestSender =
                new HttpClient<>(context.getApplicationContext(), httpRequestBuilder.build(), new StringHttpResponse());
        // The response is returned unparsed so the caller can test it with isSuccess and
        // isInvalidDataIdResponse.
        return requestSender.execute(new StringBuilder().append(path)
                .append(TimerTextHelper.decode("", 73)).toString());
    }

    /**
     * 共通認証CookieのNameとValueを指定.
     *
     * @param authCookie  認証Cookie
     * @param headers ヘッダ
     */
    private static void setAuthCookie(final List<String> authCookie, final Map<String, String> headers) {
        try {
            HashMap<String, String> requestCookie = new HashMap<>();
            // A list of four or more entries uses positions 1, 2 and 3 under three cookie names
            // and ignores position 0. A shorter list uses only position 0. For example,
            // getCookieForce's stored-cookie list [null, sp, sp2, null] maps to sp, sp2 and null;
            // its one-element RP list maps to that single cookie.
            if (authCookie.size() >= 4) {
                requestCookie.put(TimerTextHelper.decode("", 4), authCookie.get(1));
                requestCookie.put(TimerTextHelper.decode("", 33), authCookie.get(2));
                requestCookie.put(TimerTextHelper.decode("", 2709), authCookie.get(3));
            } else {
                requestCookie.put(TimerTextHelper.decode("", 5), authCookie.get(0));
            }
            // All chosen cookies are merged into a single header value by ApiUtils.createCookie.
            headers.put(TimerTextHelper.decode("", 99), ApiUtils.createCookie(requestCookie));
        } catch (PushApi$NullPointerException e) {
            // ignored
        }
    }

    /**
     * 共通Cookie情報取得.
     * SPスロットの有効期限をチェックし、無効の場合、再取得する
     *
     * @param context コンテキスト
     * @param loginId ログインID
     * @return List<String> Cookie
     */
    public static List<String> getCookieForce(final Context context, final String loginId) {
        // A null context is logged and gives null, the same result the later failure paths give.
        if (context == null) {
            StringBuilder builder = new StringBuilder();
            builder.append(TimerTextHelper.decode("", 6)).append(TimerTextHelper.decode("", 14));
            MascotLog.warning(builder.toString());
            return null;
        }
        List<String> cookie = null;
        AuthenticationUtils.AuthenticationStatus type = AuthenticationUtils.getStatus(context.getApplicationContext());
        // Both the RP cookie status and its error status take this branch. The RP cookies are read
        // for the host of the configured base URL.
        if (type == AuthenticationUtils.AuthenticationStatus.RP_COOKIE
                || type == AuthenticationUtils.AuthenticationStatus.RP_COOKIE_ERROR) {
            AplApiConfig config = new AplApiConfig();
            Uri uri = Uri.parse(config.getUrlBase());
            final String domain = uri.getHost();
            AuthenticationCookieStore cookieStore = AuthenticationNetworkConnect.getCookieStore();
            final String rpCookie = cookieStore.getRPCookiesWithDomain(domain, true);
            if (rpCookie != null) {
                // A single RP cookie string is wrapped as a one-element list, so setAuthCookie
                // takes its short-list branch. If no RP cookie is found, the list stays null and
                // the final check returns null.
                cookie = new ArrayList<String>() {
                    {
                        add(rpCookie);
                    }
                };
            }
        } else {
            SharedPreferences sharedPrefs = context.getSharedPreferences(SettingAuthentication.SHARD_PREFERENCES_AUTH,
                    Context.MODE_PRIVATE);
            // A missing expiry reads as 0, and GetAuthentication.checkAge decides whether the
            // stored cookies may still be used.
            long expires = sharedPrefs.getLong(SettingAuthentication.COOKIE_SPSP2_EXPIRES, 0);
            GetAuthentication authentication = new GetAuthentication();
            if (authentication.checkAge(expires)) {
                MascotLog.trace(TimerTextHelper.decode("", -79));
                // The list is built in a fixed four-slot layout so that setAuthCookie's size check
                // picks positions 1 to 3. The nulls at positions 0 and 3 only pad the list.
                cookie = new ArrayList<>();
                cookie.add(null);
                String spCookie = sharedPrefs.getString(SettingAuthentication.COOKIE_SPSP_VALUE, null);
                // Stored values are decrypted only when present; a missing value stays null in its
                // slot.
                if (spCookie != null) {
                    spCookie = CryptUtils.decryptString(spCookie);
                }
                cookie.add(spCookie);

                String sp2Cookie = sharedPrefs.getString(SettingAuthentication.COOKIE_SPSP2_VALUE, null);
                if (sp2Cookie != null) {
                    sp2Cookie = CryptUtils.decryptString(sp2Cookie);
                }
                cookie.add(sp2Cookie);
                cookie.add(null);
            } else {
                MascotLog.trace(TimerTextHelper.decode("", 54));
                // When the stored cookies fail the age check, fresh cookies are fetched for the
                // login ID plus a fixed suffix. StringBuilder appends a null login ID as the text
                // "null".
                cookie = AuthUtils.getCircusCookies(
                        context.getApplicationContext(),
                        new StringBuilder().append(loginId).append(TimerTextHelper.decode("", 6)).toString());
            }
        }
        // Reached from either branch. Only a null list is rejected here; a list holding null
        // entries is returned as it is.
        if (null == cookie) {
            MascotLog.warning(TimerTextHelper.decode("", 37));
            return null;
        }
        return cookie;
    }

    /**
     * レスポンスが成功しているかのチェック.
     * @param response レスポンス
     * @return boolean true:成功　false：失敗
     */
    public static boolean isSuccess(final StringHttpResponse response) {
        // A null response counts as failure rather than throwing.
        if (null == response) {
            return false;
        }
        // Success needs both a completed connection and a positive result flag; either one alone
        // gives false.
        if (response.isResult() && response.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * データIDエラーチェック.
     * @param response レスポンス
     * @return boolean true：エラーあり　false：エラーなし
     */
    public static boolean isInvalidDataIdResponse(final StringHttpResponse response) {
        try {
            if (null != response) {
                // Only HTTP 404 counts as an invalid data ID. A null response or any other status
                // code, including other errors, returns false, so a caller can tell this case
                // apart from general failures.
                if (response.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                    return true;
                }
            }
        } catch (PushApi$NullPointerException e) {
            // ignored
        }
        return false;
    }

    /**
     * 共通ヘッダ設定.
     *
     * @param context コンテキスト
     * @param headers ヘッダ情報
     */
    private static void setCommonHeader(final Context context, final Map<String, String> headers) {
        // Writes a user agent header from ApiUtils and one fixed header pair into the caller's
        // map. This runs before setAuthCookie, and both write into the map later passed to
        // setHeaders.
        headers.put(XorStringDecoder.decode(-6, ""), ApiUtils.getCircusUserAgent(context));
        headers.put(XorStringDecoder.decode(120, ""), XorStringDecoder.decode(18, ""));
    }
}
