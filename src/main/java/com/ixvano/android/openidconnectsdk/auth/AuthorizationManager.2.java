package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.ixvano.android.openidconnectsdk.auth.connectivity.DefaultConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;
import com.ixvano.android.openidconnectsdk.auth.internal.UriUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.security.SignatureException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationManager {
    private static final String TAG = AuthorizationManager.class.getSimpleName();
    private static final AtomicReference<AuthorizationManager> INSTANCE_REF = new AtomicReference<>();
    /**
     * 下記クッキー削除に使用するパラメータ.
     */
    private static final String EMPTY_COOKIE_VALUE = "g_smt_pasrp=; max-age=0; Expire=;";
    private static final String EMPTY_COOKIE_SPLIT = ";";
    private static final String EMPTY_COOKIE_NAME_SPLIT = "=";
    private static final String EMPTY_COOKIE_PATH = "Path.*";

    private static Context mContext;

    private static GetTokenCallback mGetTokenCallback;
    private static RefreshTokenCallback mRefreshTokenCallback;

    private static EventSender sApiEnd;

    private static int sLastAuthState;

    private static TokenRequest mRequest;
    private static String mIssuer;
    private static int mError;

    private static Clock mClock;

    private static ClientAuthentication mClientAuthentication;

    private static int sStateNumberMulti;

    private static int sStateNumberCompleteMulti;

    private static Object sCurrentCallback; // 非マルチ用コールバック

    private static Object sCurrentCallbackMulti; // マルチ用コールバック

    public static void forwardUserInfo(GetUserInfoCallback callback, EventSender sender, JSONObject userInfo, int code) {
        lambdaNotifyUserInfo(callback, sender, userInfo, code);
    }

    public interface RefreshTokenCallback {
        /**
         * グルーバルでのリフレッシュAPIコールバック.
         *
         * @param completeCode 結果コード
         */
        void onCompleteRefreshToken(int completeCode);
    }

    /**
     * グルーバルで ID Token と Access Token を取得するAPIのコールバッククラス
     * グルーバルでのID Token and Access Token取得APIコールバック.
     *
     */
    public interface GetTokenCallback {
        /**
         * [グルーバルでのID Token と Access Token取得]APIコールバック.
         *
         * @param completeCode 結果コード
         */
        void onCompleteGetToken(int completeCode);

    }

    /**
     * RP cookie 設定コールバック.
     *
     */
    public interface SetRPCookieCallback {
        /**
         * RP cookie 設定APIコールバック.
         *
         * @param completeCode 結果コード
         * @param completeCodeMap マルチRP Cookieの場合、daccountIdを取得するためのマップ
         */
        void onCompleteSetRPCookie(int completeCode, Map<String, Integer> completeCodeMap);
    }

    /**
     * RP cookieワンタイムパスワード 再設定コールバック.
     *
     */
    public interface RefreshRPCookieOTPCallback {
        /**
         * RP cookieワンタイムパスワード 再設定APIコールバック.
         *
         * @param completeCode 結果コード
         */
        void onCompleteRefreshRPCookieOTP(int completeCode);
    }

    /**
     *RP cookie値取得コールバック.
     *
     */
    public interface GetRPCookieValueCallback {
        /**
         * RP cookie値取得コールバック.
         *
         * @param completeCode 結果コード
         * @param cookieValue RP cookieの値
         */
        void onCompleteGetRPCookieValue(int completeCode, Map<String, String> cookieValue);
    }

    /**
     * [グルーバルでのユーザ情報取得] コールバック.
     *
     */
    public interface GetUserInfoCallback {
        /**
         * [グルーバルでのユーザ情報取得] コールバック.
         *
         * @param userInfo ユーザ情報
         * @param completeCode 結果コード
         */
        void onCompleteGetUserInfo(JSONObject userInfo, int completeCode);

    }

    /**
     *マルチRP cookie 取得コールバック.
     *
     */
    public interface GetRPCookieCallback {
        /**
         * マルチRP cookie 取得コールバック.
         *
         * @param completeCode 結果コード
         * @param completeCodeMap RP Cookie取得ステータス
         * @param cookieValue RP cookieの値
         */
        void onCompleteGetRPCookie(int completeCode, Map<String, Integer> completeCodeMap, Map<String, String> cookieValue);
    }

    /**
     *マルチRP cookie ワンタイムパスワード 再設定コールバック.
     *
     */
    public interface RefreshRPCookieOTPMultiCallback {
        /**
         * マルチRP cookie ワンタイムパスワード 再設定コールバック.
         *
         * @param completeCode 結果コード
         */
        void onCompleteRefreshRPCookieOTPMulti(int completeCode);
    }

    /**
     * マルチRP cookie 取得コールバック.
     *
     */
    public interface GetRPCookieValueMultiCallback {
        /**
         * マルチRP cookie 取得コールバック.
         *
         * @param completeCode 結果コード
         * @param cookieValue RP cookieの値
         */
        void onCompleteGetRPCookieValueMulti(int completeCode, Map<String, String> cookieValue);
    }

    /**
     * マルチRP cookie 取得コールバック.
     *
     * @param callback GetRPCookieValueMultiCallback
     * @param completeCode 結果コード
     * @param cookieValue マルチRP Cookieの取得結果
     */
    private void callBackGetRPCookieValueMulti(GetRPCookieValueMultiCallback callback, int completeCode, Map<String, String> cookieValue) {
        Logger.enter(TAG, "callBackGetRPCookieValueMulti", this, completeCode, cookieValue);

        // Marks the current multi request number as completed before the caller's callback runs,
        // so code reading it inside the callback already sees this request as finished. This
        // happens even when callback is null.
        sStateNumberCompleteMulti = sStateNumberMulti;

        if (callback != null) {
            Logger.debug(TAG, "onCompleteGetRPCookieValueMulti", completeCode, cookieValue);
            callback.onCompleteGetRPCookieValueMulti(completeCode, cookieValue);
        } else {
            Logger.debug(TAG, "callBackGetRPCookieValueMulti", "GetRPCookieValueMultiCallback is null");
        }

        Logger.exit(TAG, "callBackGetRPCookieValueMulti", this);
    }

    /**
     * 現在保持しているコールバックに対しキャンセルを通知する.
     */
    private void callbackForceCancel() {
        // The callback is read and cleared before it is notified. A held callback therefore hears
        // of the cancel at most once, and a callback that starts a new request can store its own
        // callback here without it being wiped afterwards.
        Object callback = sCurrentCallback;
        sCurrentCallback = null;
        // Only the first matching type is notified, in this order. -5 marks the cancel, and empty
        // maps are passed instead of null.
        if (callback instanceof SetRPCookieCallback) {
            SetRPCookieCallback setCallback = (SetRPCookieCallback) callback;
            Logger.debug(TAG, "onCompleteSetRPCookie", -5);
            setCallback.onCompleteSetRPCookie(-5, new HashMap<>());
        } else if (callback instanceof RefreshRPCookieOTPCallback) {
            RefreshRPCookieOTPCallback otpCallback = (RefreshRPCookieOTPCallback) callback;
            Logger.debug(TAG, "onCompleteRefreshRPCookieOTP", -5);
            otpCallback.onCompleteRefreshRPCookieOTP(-5);
        } else if (callback instanceof com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback) {
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback logoutCallback =
                    (com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback) callback;
            Logger.debug(TAG, "onCompleteLogoutRPCookie", -5);
            logoutCallback.onCompleteLogoutRPCookie(-5);
        } else if (callback instanceof GetRPCookieValueCallback) {
            GetRPCookieValueCallback valueCallback = (GetRPCookieValueCallback) callback;
            Logger.debug(TAG, "onCompleteGetRPCookieValue", -5);
            valueCallback.onCompleteGetRPCookieValue(-5, new HashMap<>());
        }
    }

    /**
     * 現在保持しているコールバックに対しキャンセルを通知する.
     */
    private void callbackForceCancelMulti() {
        Logger.enter(TAG, "callbackForceCancelMulti", this);
        // Uses only the multi slot, so cancelling multi requests leaves the single-request
        // callback untouched. The reverse holds in callbackForceCancel.
        Object callback = sCurrentCallbackMulti;
        sCurrentCallbackMulti = null;
        if (callback instanceof GetRPCookieCallback) {
            GetRPCookieCallback setCallback = (GetRPCookieCallback) callback;
            Logger.debug(TAG, "onCompleteGetRPCookie", -5);
            setCallback.onCompleteGetRPCookie(-5, new HashMap<>(), new HashMap<>());
        } else if (callback instanceof RefreshRPCookieOTPMultiCallback) {
            RefreshRPCookieOTPMultiCallback otpCallback = (RefreshRPCookieOTPMultiCallback) callback;
            Logger.debug(TAG, "onCompleteRefreshRPCookieOTPMulti", -5);
            otpCallback.onCompleteRefreshRPCookieOTPMulti(-5);
        } else if (callback instanceof com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback) {
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback logoutCallback =
                    (com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback) callback;
            Logger.debug(TAG, "onCompleteLogoutRPCookie", -5);
            logoutCallback.onCompleteLogoutRPCookie(-5);
        } else if (callback instanceof GetRPCookieValueMultiCallback) {
            GetRPCookieValueMultiCallback valueCallback = (GetRPCookieValueMultiCallback) callback;
            Logger.debug(TAG, "onCompleteGetRPCookieValueMulti", -5);
            valueCallback.onCompleteGetRPCookieValueMulti(-5, new HashMap<>());
        }
        Logger.exit(TAG, "callbackForceCancelMulti", this);
    }

    /**
     * RP ワンタイムパスワード、保持している情報の削除
     *
     */
    @AnyThread
    @NonNull
    private void clearRpOtpAndRpAuthState() {
        Logger.enter(TAG, "clearRpOtpAndRpAuthState", this);


        // Clears the key store alias first, then the OTP, and then replaces the RP auth state with
        // a freshly constructed one. All three use mContext.
        KeyStoreAliasManager.getInstance(mContext).clearKeyStoreAlias();

        setRpOtp(null);

        AuthStateManager.getInstance(mContext).replace(new RpAuthState());

        Logger.exit(TAG, "clearRpOtpAndRpAuthState", this);
    }

    /**
     * RP クッキーを削除する.
     *
     * @param domain ドメイン
     * @param path パス
     * @param cm Cookie Manager
     */
    private void deleteRPCookie(String domain, String path, @NonNull CookieManager cm) {
        Logger.enter(TAG, "deleteRPCookie", this, domain, path, cm);

        String cookieURL = "https://rp.example/aif/pub/rpapl/v1.0/rpcookieset";
        // Only the authority is replaced with the given domain. The scheme and path stay fixed, so
        // every domain gets the same cookie URL path.
        Uri uri = Uri.parse(cookieURL).buildUpon().authority(domain).build();

        // Starts from an expired, empty g_smt_pasrp cookie so the browser drops it, and appends
        // the first Path attribute found right after the trailing semicolon. For example, path
        // "a=1; Path=/rp; b" splits into "a=1", " Path=/rp" and " b", and the value becomes
        // "g_smt_pasrp=; max-age=0; Expire=;Path=/rp".
        String cookieValue = EMPTY_COOKIE_VALUE;

        //RPクッキー消していく
        if (null != path && path.length() > 0) { //pathがnullで無い、空文字で無い
            // クッキー分割
            String[] cookies = path.split(EMPTY_COOKIE_SPLIT);
            for (String cookie : cookies) {
                // "=" で分割
                if (cookie.split(EMPTY_COOKIE_NAME_SPLIT)[0].trim().matches(EMPTY_COOKIE_PATH)) {
                    //最初のPathを含むクッキーだけ文字列に加える
                    cookieValue += cookie.trim();
                    break;
                }
            }

            cm.setCookie(uri.toString(), cookieValue);
        }

        Logger.exit(TAG, "deleteRPCookie", this);
    }

    /**
     * インスタンスを取得する.
     *
     * @param context context
     * @return AuthorizationManager
     */
    @AnyThread
    public static AuthorizationManager getInstance(@NonNull Context context) {
        AuthorizationManager manager = INSTANCE_REF.get();
        if (manager == null) {
            // Only the application context is kept, so the shared instance never holds on to an
            // Activity.
            manager = new AuthorizationManager(context.getApplicationContext());
            INSTANCE_REF.set(manager);
        }
        return manager;
    }

    /**
     * 最後の認証状態を取得する.
     *
     * @return 認証状態
     */
    public static int getLastAuthState() {
        Logger.enter(TAG, "getLastAuthState", null);
        Logger.exit(TAG, "getLastAuthState", null, sLastAuthState);
        // This is a static int, so it is 0 until something assigns it.
        return sLastAuthState;
    }


    /**
     * 処理を個別実装
     * @return レスポンス
     */
    private static JSONObject commonDoInBackground() {

        // Returns the parsed JSON, or null on failure. mError is only ever set to a failure code
        // here and is never reset, so it must be 0 beforehand for success to be detected later.
        InputStream in = null;
        JSONObject jsonObj = null;
        EventSender sends = null;
        try {

            // A failed revocation check ends here with -2005, before any connection opens or start
            // event is sent, so no end event follows.
            boolean checkRevokedSSL = Utils.checkRevokedSsl(mContext, mRequest.configuration.tokenEndpoint.toString());
            if  (!checkRevokedSSL ) {
                Logger.debug("SSL revoked chekck error");
                mError = -2005;
                return jsonObj;
            }

            HttpURLConnection conn = DefaultConnectionBuilder.INSTANCE.openConnection(mRequest.configuration.tokenEndpoint);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(true);
            // Client authentication may add both headers and body parameters. Either may be null
            // and is then skipped. Client parameters are merged into the request map and replace
            // keys of the same name.
            Map<String, String> headers = mClientAuthentication.getRequestHeaders(mRequest.clientId);

            if (null != headers) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            Map<String, String> paramStr = mRequest.getRequestParameters();
            Map<String, String> clientParams = mClientAuthentication.getRequestParameters(mRequest.clientId);
            if (null != clientParams) {
                paramStr.putAll(clientParams);
            }
            EventSender startSender = null;
            if (null != mGetTokenCallback) {
                startSender = EventSender.getToken(EventSender.Type.CONNECTION_START);
                startSender.addServerParameter(mRequest.configuration.tokenEndpoint, null);
                startSender.addServerParameter(paramStr, Arrays.asList(
                        "grant_type", "redirect_uri"));
            }

            // If both callbacks are set, the refresh sender replaces the get-token one, so only
            // one start event and one end event are sent.
            if (null != mRefreshTokenCallback) {
                startSender = EventSender.refreshToken(EventSender.Type.CONNECTION_START);
                startSender.addServerParameter(mRequest.configuration.tokenEndpoint, null);
                startSender.addServerParameter(paramStr, Arrays.asList("grant_type"));
            }
            if (null != startSender) {
                startSender.eventSend(mContext);
                // The end event exists only once the start event has been sent. The finally block
                // sends it on every later exit, including the 401 return and the caught
                // exceptions.
                sends = new EventSender(startSender, EventSender.Type.CONNECTION_END);
            }
            String encodedParams = UriUtil.formUrlEncode(paramStr);

            conn.setRequestProperty("Content-Length", String.valueOf(encodedParams.length()));

            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(encodedParams);
            wr.flush();

            if  (null != sends) {
                // HttpURLConnection keeps the status after the first getResponseCode call, so the
                // repeated calls here do not resend the request.
                sends.setHttpStatusCode(conn.getResponseCode());
            }

            if (conn.getResponseCode() >= HttpURLConnection.HTTP_OK && conn.getResponseCode() < 300) {
                in = conn.getInputStream();
            } else if(conn.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // A 401 returns null without reading a body. The error from the authenticate
                // header picks the code: -2001 for invalid_client, and -2009 for anything else,
                // including a missing value.
                String errorResponse = Utils.getAuthenticateHeaderError(conn);
                if ("invalid_client".equals(errorResponse)) {
                    mError = -2001;
                } else {
                    // クライアント認証に失敗
                    mError = -2009;
                }
                return jsonObj;
            } else {
                in = conn.getErrorStream();
            }

            // Non-2xx statuses other than 401 still parse the error body, so a server "error"
            // member reaches commonOnPostExecute and is mapped there.
            String str = Utils.readInputStream(in);

            jsonObj = new JSONObject(str);

            if  (null != sends) {
                sends.addServerRespons(jsonObj, EventSender.ServerResponse.GET_TOKEN_EXCEPTS);
            }
        } catch (IOException ex) {
            // Network failures map to -2 and a body that is not JSON maps to -2006. jsonObj stays
            // null in both cases.
            Logger.debugWithStack(ex , "Failed to complete token request");
            mError = -2;
            if  (null != sends) {
                sends.setException(ex);
                sends.setMethodName("commonDoInBackground");
            }

        } catch (JSONException ex) {
            Logger.debugWithStack(ex , "Failed to complete token request");
            mError = -2006;
            if  (null != sends) {
                sends.setException(ex);
                sends.setMethodName("commonDoInBackground");
            }

        } finally {
            Utils.closeQuietly(in);
            if  (null != sends) {
                sends.eventSend(mContext);
            }
        }

        return jsonObj;
    }

    /**
     * 終了処理を個別実装
     * @param result トークンレスポンス
     */
    private static void commonOnPostExecute(JSONObject result) {

        TokenResponse resp = null;

        // Any nonzero mError ends processing with that code passed on unchanged. Reaching the
        // checks below with mError 0 relies on result being non-null.
        if (-2005 != mError) {
            if  (mError != 0) {
                onCompleteRequestToken(mError);
                return;
            }


            // レスポンスのエラーチェック
            if (result.has("error")) {
                try {
                    onCompleteRequestToken(AuthorizationException.TokenRequestErrors.byString(
                            result.getString("error")).code);
                    return;
                } catch (JSONException e) {
                    Logger.debugWithStack(e, "Failed to complete token request");

                    if (null != sApiEnd) {
                        sApiEnd.setException(e);
                        sApiEnd.setMethodName("commonOnPostExecute");
                    }

                    onCompleteRequestToken(-2009);
                    return;
                }
            }

            // レスポンスをTokenResponseに変換
            try {
                resp = new TokenResponse.Builder(mRequest)
                        .fromResponseJson(result)
                        .build();
            } catch (JSONException e) {
                Logger.debugWithStack(e, "Failed to complete token request");

                if (null != sApiEnd) {
                    sApiEnd.setException(e);
                    sApiEnd.setMethodName("commonOnPostExecute");
                }

                onCompleteRequestToken(-2006);
                return;
            }

            // ID Token検証
            if (resp.idToken != null) {

                // The ID token is optional; without one, parsing and validation are skipped.
                // Failures map to -2007 for a bad signature, -2008 for a token that cannot be
                // parsed, and -2006 for one that fails validation.
                IdToken idToken = null;
                try {
                    idToken = IdToken.parse(resp.idToken);
                } catch (SignatureException e) {
                    Logger.debugWithStack(e, "Failed to complete token request");

                    if (null != sApiEnd) {
                        sApiEnd.setException(e);
                        sApiEnd.setMethodName("commonOnPostExecute");
                    }

                    onCompleteRequestToken(-2007);
                    return;

                } catch (JSONException | ParseException e) {
                    Logger.debugWithStack(e, "Failed to complete token request");

                    if (null != sApiEnd) {
                        sApiEnd.setException(e);
                        sApiEnd.setMethodName("commonOnPostExecute");
                    }

                    onCompleteRequestToken(-2008);
                    return;
                }// パースに失敗


                try {
                    idToken.validate(mRequest, mClock, mIssuer);
                } catch (AuthorizationException e) {
                    Logger.debugWithStack(e, "Failed to complete token request");

                    if (null != sApiEnd) {
                        sApiEnd.setException(e);
                        sApiEnd.setMethodName("commonOnPostExecute");
                    }

                    onCompleteRequestToken(-2006);
                    return;
                }


            }
            // AuthStateへレスポンスを追加
            AuthStateManager.getInstance(mContext).updateAfterTokenResponse(resp, null);
            onCompleteRequestToken(0);
        }  else {
            onCompleteRequestToken(-2005);
        }
    }

    // 各ラムダ本体へ処理を転送する静的メソッド
    public static void forwardRPCookieValueMultiNoId(GetRPCookieValueMultiCallback callback, EventSender sender, int code, Map values) {
        lambdaNotifyRPCookieValueMultiNoId(callback, sender, code, values);
    }

    public static void forwardRefreshRPCookieOTP(RefreshRPCookieOTPCallback callback, EventSender sender, int code) {
        lambdaNotifyRefreshRPCookieOTP(callback, sender, code);
    }

    /**
     * The run forwarders call an instance method, so manager must be non-null. The notify
     * forwarders are static and need no instance.
     */
    public static void forwardRunRefreshRPCookieOTPMulti(AuthorizationManager manager, int code, RefreshRPCookieOTPMultiCallback callback, int code2) {
        manager.lambdaRunRefreshRPCookieOTPMulti(code, callback, code2);
    }

    public static void forwardRefreshRPCookieOTPResult(RefreshRPCookieOTPCallback callback, int code) {
        lambdaNotifyRefreshRPCookieOTPResult(callback, code);
    }

    public static void forwardRPCookieValue(GetRPCookieValueCallback callback, int code, Map values) {
        lambdaNotifyRPCookieValue(callback, code, values);
    }

    public static void forwardSetRPCookieResult(SetRPCookieCallback callback, int code, Map statuses) {
        lambdaNotifySetRPCookieResult(callback, code, statuses);
    }

    public static void forwardRunRefreshRPCookieOTP(AuthorizationManager manager, int code, RefreshRPCookieOTPCallback callback, int code2) {
        manager.lambdaRunRefreshRPCookieOTP(code, callback, code2);
    }

    public static void forwardSetRPCookie(SetRPCookieCallback callback, EventSender sender, int code, Map statuses) {
        lambdaNotifySetRPCookie(callback, sender, code, statuses);
    }

    public static void forwardRefreshRPCookieOTPMulti(RefreshRPCookieOTPMultiCallback callback, EventSender sender, int code) {
        lambdaNotifyRefreshRPCookieOTPMulti(callback, sender, code);
    }

    public static void forwardRefreshToken(RefreshTokenCallback callback, EventSender sender, int code) {
        lambdaNotifyRefreshToken(callback, sender, code);
    }

    public static void forwardSetRPCookieWithSender(SetRPCookieCallback callback, EventSender sender, int code, Map statuses) {
        lambdaNotifySetRPCookieWithSender(callback, sender, code, statuses);
    }

    public static void forwardRPCookie(GetRPCookieCallback callback, int code, Map statuses, Map values) {
        lambdaNotifyRPCookie(callback, code, statuses, values);
    }

    public static void forwardToken(GetTokenCallback callback, EventSender sender, int code) {
        lambdaNotifyToken(callback, sender, code);
    }

    public static void forwardRPCookieValueMulti(GetRPCookieValueMultiCallback callback, EventSender sender, int code, Map values) {
        lambdaNotifyRPCookieValueMulti(callback, sender, code, values);
    }

    public static void forwardRunLogoutRPCookie(AuthorizationManager manager, CookieManager cookieManager, EventSender sender,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback, int code, int code2) {
        manager.lambdaRunLogoutRPCookie(cookieManager, sender, callback, code, code2);
    }

    public static void forwardRPCookieMulti(GetRPCookieCallback callback, EventSender sender, int code, Map statuses, Map values) {
        lambdaNotifyRPCookieMulti(callback, sender, code, statuses, values);
    }

    public static void forwardRunSetRPCookie(AuthorizationManager manager, int code, SetRPCookieCallback callback, Map statuses) {
        manager.lambdaRunSetRPCookie(code, callback, statuses);
    }

    /**
     * マルチRP cookieを削除する.
     *
     * @param daccountId 削除するマルチRP cookie
     * @return 結果コード 0:正常終了/-1:daccountIdが空/-15002:daccountIdに一致するデータが無い場合
     */
    private int deleteMultiCore(String daccountId) {
        Logger.enter(TAG, "deleteMultiCore", this, daccountId);

        RpCookieMultiManager rpcm = null;
        int rtnValue;
        boolean ret = false;

        // daccountIdの入力チェック
        if (TextUtils.isEmpty(daccountId)) {
            rtnValue = -1;
        } else {
            rpcm = RpCookieMultiManager.getInstance(mContext);

            // A non-null result counts as deleted. Null means no entry matched and gives -15002.
            ret = (rpcm.deleteDaccountIdData(daccountId) != null);

            if (!ret) {
                rtnValue = -15002;
            } else {
                rtnValue = 0;
            }
        }

        Logger.exit(TAG, "deleteMultiCore", this, rtnValue);
        return rtnValue;
    }

}
