/*
 * Obtains the app's authentication cookies. It first picks one of three routes: a
 * one-time-password flow, a SIM-number fallback or an RP-cookie re-authorization. It then sends a
 * single cookie request and, when needed, a UDS login, before reporting to an
 * AuthenticationCallback. getAuthentication and getAuthenticationStartup either check a stored
 * cookie through UserCallback or call requestGetToken, whose result code selects the route.
 * Asynchronous one-time-password results are posted through mHandler to the main looper and end in
 * requestGetCookie. NetworkCallback takes the cookie response, pads the cookie list and either
 * reports at once or starts a UDS login, which UdsHttpRequest finishes. State such as
 * mOneTimeResult, mSessionIdList, mResult and mUdsLogin is written by one step and read by a later
 * callback.
 */
package com.ixvano.android.mascot.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoManager;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoRequestServer;
import com.ixvano.android.mascot.auth.sdk.AuthenticationRequester;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.BaseStartupTask;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.startup.task.CircusInformationTask;
import com.ixvano.android.mascot.startup.task.UdsLogin;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;
import com.ixvano.android.mascot.utils.crypt.CryptUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <pre>
 *     ID管理機能 (認証情報取得処理)APIを提供するクラスです。<br>
 * </pre>
 */
public class AuthenticationManager {

    private static final String CLASS_NAME = "";

    /**
     * ステータスコード(認証成功)
     */
    public static final int AUTH_SUCCESS = 0;
    /**
     * ステータスコード(認証失敗)
     */
    public static final int AUTH_ERROR = 1;
    /**
     * These codes reuse values of the status codes around them: DOCOMO_LINE_AUTH and
     * UDS_AUTH_ERROR are both 3, and DOCOMO_RP_AUTH and UDS_NETWORK_ERROR are both 4. A returned
     * int can therefore only be read by knowing which method produced it.
     */
    public static final int DOCOMO_ACCOUNT_REQUEST = 1;
    public static final int DOCOMO_ACCOUNT_INVALID = 2;
    /**
     * Returned by authenticationWithoutOtt after it has issued the cookie request itself, so
     * getAuthentication treats it as already handled and returns 0.
     */
    public static final int DOCOMO_LINE_AUTH = 3;
    /**
     * Returned by requestGetToken when it hands off to requestGetCookieRP, whose callback issues
     * the cookie request and reports the outcome.
     */
    public static final int DOCOMO_RP_AUTH = 4;
    /**
     * ステータスコード(UDSログインAPIエラー)
     */
    public static final int UDS_AUTH_ERROR = 3;
    /**
     * ステータスコード(UDSログインAPIエラー(ネットワークエラー))
     */
    public static final int UDS_NETWORK_ERROR = 4;
    /**
     * ステータスコード(ドコモアカウント未設定)
     */
    public static final int IDM_DOCOMO_ACCOUNT_REQUEST = 7;
    /**
     * ステータスコード(ドコモアカウント無効状態もしくは未設定,LINE連携認証)
     */
    public static final int IDM_DOCOMO_ACCOUNT_REQUEST_OR_LINE_AUTH = 8;
    /**
     * ステータスコード(IDMバージョンエラー)
     */
    public static final int IDM_VERSION_ERROR_IDM = 9;
    /**
     * ステータスコード(アプリのバージョンエラー)
     */
    public static final int IDM_VERSION_ERROR_APP = 10;
    /**
     * ステータスコード(IDMサービスエラー)
     */
    public static final int IDM_SERVICE_ERROR = 5;
    /**
     * ステータスコード(IDMサービスエラー or LINE連携認証)
     */
    public static final int IDM_SERVICE_ERROR_OR_LINE_AUTH = 6;
    /**
     * ステータスコード(ドコモアカウントのサーバ通信エラー)
     */
    public static final int GATEWAY_ERROR = 2;
    /**
     * Cookie情報List保持数
     */
    public static final int REQUIRED_COOKIE_LIST_SIZE = 4;
    /**
     * セッションIDのインデックス
     */
    public static final int SESSIONID_INDEX = 0;
    /**
     * spspのインデックス
     */
    public static final int SPSP_INDEX = 1;
    /**
     * spsp2のインデックス
     */
    public static final int SPSP2_INDEX = 2;
    /**
     * RPcookieのインデックス
     */
    public static final int RP_COOKIE_INDEX = 0;
    /**
     * spsp3のインデックス
     */
    public static final int SPSP3_INDEX = 3;
    /**
     * ステータスコード(共通IDエラー)
     */
    private static final int COMMON_ID_ERROR = 1;
    /**
     * ID保護機能 (IDMサービスエラー)
     */
    public static final int IDM_SERVICE_ERROR_CF = 11;
    /**
     * ID保護機能 (ドコモアカウント未設定)
     */
    public static final int IDM_DOCOMO_ACCOUNT_REQUEST_CF = 12;
    /**
     * ID保護機能 (ドコモアカウントアプリのバインドエラー)
     */
    public static final int IDM_DOCOMO_ACCOUNT_APP_BIND_ERROR = 13;
    /**
     * ID保護機能 (ユーザ変更)
     */
    public static final int USER_CHECK_ERROR = 14;
    /**
     * Service key passed to getOneTimePassword and isUserInformation and returned by
     * getServiceKey; it is built once when the class loads.
     */
    static final String TOKEN_KEY = new String(TimerTextHelper.insert("", 5));

    /**
     * Receives the final result; each getAuthentication call replaces it, and so does a successful
     * cookie response in NetworkCallback. failureUds and UdsHttpRequest read it later.
     */
    AuthenticationCallback mAuthenticationCallback;

    private static final String URL_PATH = "";

    /**
     * Holds the oidcUid from the last one-time-password callback and is sent back with the next
     * getOneTimePassword call.
     */
    String mCommonIdAppCheckKey = null;
    /**
     * Created anew for each successful cookie response; UdsHttpRequest and failureUds always use
     * the latest instance.
     */
    private UdsLogin mUdsLogin;
    /**
     * Launch type; the value 2 makes requestGetCookieRP pass false as its one-time-token flag,
     * makes UserCallback skip token requests, and swaps a URL fragment in requestGetCookie.
     */
    private int mOption = 0;
    /**
     * Bound to the main looper, so cookie requests started from the token callback run on the main
     * thread whatever thread delivered that callback.
     */
    Handler mHandler = null;
    Context mContext = null;
    /**
     * Set only when the token callback succeeds with a non-null password; requestGetCookie sends
     * it with the request and clears it for RP cookie statuses.
     */
    String mCommonIdOneTimePassword = null;
    /**
     * Result code the token callback hands to mHandler; the handler passes it on to
     * requestGetCookie as the authentication result code.
     */
    int mOneTimeResult = 0;
    /**
     * Allow one new token request after a UDS 3001 result from onCompleted and from onError
     * respectively. Nothing here resets them, so each retry happens at most once per manager
     * instance.
     */
    private boolean mRetryUdsLogin = false;
    private boolean mRetryUdsLoginApi = false;
    /**
     * Cookie values from the last successful response, padded to REQUIRED_COOKIE_LIST_SIZE
     * entries; failureUds refills the same list with nulls.
     */
    private ArrayList<String> mSessionIdList = new ArrayList<String>();
    /**
     * Status of the last successful cookie response; it is only ever assigned AUTH_SUCCESS and is
     * reported by UdsHttpRequest after a UDS login succeeds.
     */
    private int mResult = 0;
    /**
     * Last isUserChanged flag from a cookie response, passed along with every later result,
     * including failures from failureUds.
     */
    private boolean mIsUserChanged = false;
    /**
     * Selects NetworkConfig.FRONT_URL_MINUS_ONE instead of FRONT_URL as the cookie URL base; only
     * the two-argument constructor sets it.
     */
    private boolean mUseFromMinusOne = false;
    private static final boolean ENABLE_UDS_LOGIN = true;


    private static final int GET_ONE_TIME_PASSWARD_COMPLETE = 0;

    // Debug用
    private static final boolean DEBUG = false;

    /**
     * Turns the one-time-password outcome into a final mOneTimeResult and posts AUTH_SUCCESS or
     * AUTH_ERROR with the caller name to mHandler, which then sends the cookie request.
     */
    private TokenCallback mCommonIdCallback = new TokenCallback() {

        @Override
        public void onCompleteGetOneTimePassword(int resultCode, int oneTimeResult, String idmUserInfo,
                                                 String oneTimePassword, String oidcUid) {
            final boolean network;
            final boolean retryCF;
            // The raw result is kept unless a branch below replaces it; the default branch
            // forwards it unchanged as the cookie result code.
            mOneTimeResult = oneTimeResult;
            mCommonIdAppCheckKey = oidcUid;
            // network is true only when getNetworkStatus returns 0; retryCF is the flag read by
            // isDAccountPromotionCompleted.
            network = NetworkUtils.getNetworkStatus(mContext) == 0;
            retryCF = isDAccountPromotionCompleted(mContext);
            switch (mOneTimeResult) {
                // Without network this reports IDM_DOCOMO_ACCOUNT_REQUEST (7). If the promotion
                // flag is unset and the callback is not a CircusInformationTask it reports 8.
                // Otherwise it falls back to the SIM number, storing it and reporting success only
                // when the number is readable and the SIM is ready.
                case -12:
                    // ドコモアカウントエラー
                    if (!network) {
                        mOneTimeResult = AuthenticationManager.IDM_DOCOMO_ACCOUNT_REQUEST;
                        mHandler.sendMessage(Message.obtain(mHandler, AuthenticationManager.AUTH_ERROR, mExecAuthenticationFrom));
                    } else if (!retryCF && !(mAuthenticationCallback instanceof CircusInformationTask)) {
                        mOneTimeResult = AuthenticationManager.IDM_DOCOMO_ACCOUNT_REQUEST_OR_LINE_AUTH;
                        mHandler.sendMessage(Message.obtain(mHandler, AuthenticationManager.AUTH_ERROR, mExecAuthenticationFrom));
                    } else {
                        String simInfo;
                        try {
                            simInfo = DeviceUtils.getSimInfo(mContext);
                        } catch (SecurityException e) {
                            mOneTimeResult = AuthenticationManager.AUTH_ERROR;
                            mHandler.sendMessage(Message.obtain(mHandler, AuthenticationManager.AUTH_ERROR, mExecAuthenticationFrom));
                            return;
                        }
                        if (simInfo != null && DeviceUtils.isSimReady(mContext)) {
                            new SettingAuthentication().setUserInformation(mContext, null, simInfo);
                            mOneTimeResult = AuthenticationManager.AUTH_SUCCESS;
                            mHandler.sendMessage(Message.obtain(mHandler, AuthenticationManager.AUTH_SUCCESS, mExecAuthenticationFrom));
                        } else {
                            mOneTimeResult = AuthenticationManager.AUTH_ERROR;
                            mHandler.sendMessage(Message.obtain(mHandler, AuthenticationManager.AUTH_ERROR, mExecAuthenticationFrom));
                        }
                    }
                    break;
                // Without network this reports IDM_SERVICE_ERROR (5). A set promotion flag turns
                // the failure into success with no password, and otherwise it reports
                // IDM_SERVICE_ERROR_OR_LINE_AUTH (6).
                case -10:
                    // IDM接続エラー
                    if (!network) {
                        mOneTimeResult = AuthenticationManager.IDM_SERVICE_ERROR;
                        mHandler.sendMessage(Message.obtain(mHandler, AuthenticationManager.AUTH_ERROR, mExecAuthenticationFrom));
                    } else if (retryCF) {
                        mOneTimeResult = AuthenticationManager.AUTH_SUCCESS;
                        mHandler.sendMessage(Message.obtain(mHandler, AuthenticationManager.AUTH_SUCCESS, mExecAuthenticationFrom));
                    } else {
                        mOneTimeResult = AuthenticationManager.IDM_SERVICE_ERROR_OR_LINE_AUTH;
                        mHandler.sendMessage(Message.obtain(mHandler, AuthenticationManager.AUTH_ERROR, mExecAuthenticationFrom));
                    }
                    break;
                // mOneTimeResult stays 0 here. With a null password the AUTH_ERROR message plus
                // that 0 makes the handler send AUTH_ERROR instead of a success code.
                case AuthenticationManager.AUTH_SUCCESS:
                    if (oneTimePassword != null) {
                        // 共通ID情報保存
                        new SettingAuthentication().setUserInformation(mContext, idmUserInfo, null);

                        mCommonIdOneTimePassword = oneTimePassword;
                        mHandler.sendMessage(Message.obtain(mHandler, AuthenticationManager.AUTH_SUCCESS, mExecAuthenticationFrom));
                    } else {
                        //ワンタイムパスワードがnull
                        mHandler.sendMessage(Message.obtain(mHandler, AuthenticationManager.AUTH_ERROR, mExecAuthenticationFrom));
                    }
                    break;
                // Bind errors are posted as AUTH_ERROR with mOneTimeResult 13, which
                // requestGetCookie receives as its result code.
                case AuthenticationManager.IDM_DOCOMO_ACCOUNT_APP_BIND_ERROR:
                    if (DocomoAccountAppValidator.checkDocomoAccount(mContext) == 0) {
                        mOneTimeResult = AuthenticationManager.IDM_DOCOMO_ACCOUNT_APP_BIND_ERROR;
                    }
                    mHandler.sendMessage(Message.obtain(mHandler, AuthenticationManager.AUTH_ERROR, mExecAuthenticationFrom));
                    break;
                // Unlisted results reach requestGetCookie with the raw code untouched, e.g. a
                // callback result of 9 is sent as result code 9.
                default:
                    mHandler.sendMessage(Message.obtain(mHandler, AuthenticationManager.AUTH_ERROR, mExecAuthenticationFrom));
                    break;
            }
        }
    };

    /**
     * <pre>
     *  コンストラクタ
     * </pre>
     *
     * @param context Activity のコンテキスト
     */
    public AuthenticationManager(@NonNull Context context) {
        // Only the application context is kept, and the handler is built from its main looper, so
        // the context must be set before createCompleteGetOneTimePasswordHandler runs.
        mContext = context.getApplicationContext();
        createCompleteGetOneTimePasswordHandler();
    }

    /**
     * <pre>
     *  コンストラクタ
     * </pre>
     *
     * @param context          Activity のコンテキスト
     * @param useFromMinusOne  trueの場合はNetworkConfig.FRONT_URL_MINUS_ONEへアクセスします。
     */
    public AuthenticationManager(@NonNull Context context, boolean useFromMinusOne) {
        mContext = context.getApplicationContext();
        mUseFromMinusOne = useFromMinusOne;
        createCompleteGetOneTimePasswordHandler();
    }

    /**
     * <pre>
     *  コンストラクタ
     * </pre>
     *
     * @param applicationContext ActivityのApplicationContext
     * @param authenticationCallback 認証結果を返すコールバック
     */
    public AuthenticationManager(Context applicationContext,
                                 AuthenticationCallback authenticationCallback) {
        mContext = applicationContext != null ? applicationContext.getApplicationContext() : null;
        mAuthenticationCallback = authenticationCallback;
        createCompleteGetOneTimePasswordHandler();
    }

    /**
     * <pre>
     * ID管理機能 (認証情報取得処理)APIです。
     * 取得後は結果を引数の認証結果コールバックで通知します。
     * </pre>
     *
     * @param context               contextを指定して下さい。
     * @param option                起動種別
     * @param directRequest        trueの場合は取得済Cookie情報の有効性チェックを行わない<br>
     *                             falseの場合は取得済Cookie情報の有効性チェック
     * @param authenticationCallback 認証結果を返すコールバック
     * @param execAuthenticationFrom 呼び出し元
     * @return 処理結果コード
     */

    public int getAuthentication(Context context, int option, boolean directRequest,
                                 @NonNull AuthenticationCallback authenticationCallback, String execAuthenticationFrom) {
        // Each call replaces the callback, context and option, so every later step of this manager
        // reports to the latest caller with the latest option.
        int result = AUTH_SUCCESS;

        GetAuthentication.logoutExecGetAuthenticationLog(context, execAuthenticationFrom, directRequest, false);
        mAuthenticationCallback = authenticationCallback;
        mContext = context != null ? context.getApplicationContext() : null;
        mOption = option;

        // Without a context, the error is pushed straight through requestGetCookie and 0 is
        // returned.
        if (mContext == null) {
            requestGetCookie(AUTH_ERROR, true, execAuthenticationFrom);
            return 0;
        }

        // directRequest skips the stored cookie; requestGetToken is told to use RP handling only
        // when no RP cookie is stored.
        if (directRequest) {
            // Cookie有効性チェックを行わない場合
            result = requestGetToken(execAuthenticationFrom, !AuthenticationUtils.isRpCookie(mContext), true);
            // The LINE and RP routes have already issued their own cookie request, so the caller
            // gets 0 instead of those codes.
            if (result == DOCOMO_LINE_AUTH || result == DOCOMO_RP_AUTH) {
                return 0;
            }
        } else {
            // 取得済Cookie情報のチェックを行う場合
            GetAuthentication getAuthentication = new GetAuthentication();
            String cookie = getAuthentication.getCookie(mContext);

            // With no stored cookie, a token is requested with isRp forced true, unlike
            // getAuthenticationStartup.
            if (cookie == null) {
                // Cookie未取得の場合
                result = requestGetToken(execAuthenticationFrom, true, true);
                if (result == DOCOMO_LINE_AUTH || result == DOCOMO_RP_AUTH) {
                    return 0;
                }
            } else {
                // A stored cookie is checked through isUserInformation. UserCallback then picks a
                // token, cookie or RP re-authorization step, and the return value only says the
                // check was started.
                UserCallback userCallback = new UserCallback(mOption);
                userCallback.setExecAuthenticationFrom(execAuthenticationFrom);
                getAuthentication.isUserInformation(mContext, 0, null, TOKEN_KEY, null,
                        userCallback, mAuthenticationCallback,
                        IDimDefines.GetIdStatusTrigger.AUTHENTICATION);
                result = AUTH_SUCCESS;
            }

        }
        return result;
    }

    /**
     * <pre>
     * ID管理機能 (起動時の認証情報取得処理)APIです。
     * 取得後は結果を引数の認証結果コールバックで通知します。
     * </pre>
     *
     * @param context               contextを指定して下さい。
     * @param option                起動種別
     * @param directRequest        trueの場合は取得済Cookie情報の有効性チェックを行わない<br>
     *                             falseの場合は取得済Cookie情報の有効性チェック
     * @param authenticationCallback 認証結果を返すコールバック
     * @param execAuthenticationFrom 呼び出し元
     * @return 処理結果コード
     */

    public int getAuthenticationStartup(Context context, int option, boolean directRequest,
                                        @NonNull AuthenticationCallback authenticationCallback, String execAuthenticationFrom) {
        // Unlike getAuthentication, this has no null-context guard and returns LINE or RP codes
        // (3, 4) to the caller as they are.
        int result = AUTH_SUCCESS;

        GetAuthentication.logoutExecGetAuthenticationLog(context, execAuthenticationFrom, directRequest, true);
        mAuthenticationCallback = authenticationCallback;
        mContext = context != null ? context.getApplicationContext() : null;
        mOption = option;

        if (directRequest) {
            // Cookie有効性チェックを行わない場合
            result = requestGetToken(execAuthenticationFrom, !AuthenticationUtils.isRpCookie(mContext), true);
        } else {
            // 取得済Cookie情報のチェックを行う場合
            GetAuthentication getAuthentication = new GetAuthentication();
            String cookie = getAuthentication.getCookie(mContext);

            if (cookie == null) {
                // Cookie未取得の場合
                result = requestGetToken(execAuthenticationFrom, !AuthenticationUtils.isRpCookie(mContext), true);
            } else {
                UserCallback userCallback = new UserCallback(mOption);
                userCallback.setExecAuthenticationFrom(execAuthenticationFrom);
                // Identical to the non-startup check except for the AUTHENTICATION_STARTUP trigger
                // passed on.
                getAuthentication.isUserInformation(mContext, 0, null, TOKEN_KEY, null,
                        userCallback, mAuthenticationCallback,
                        IDimDefines.GetIdStatusTrigger.AUTHENTICATION_STARTUP);
            }

        }
        return result;
    }

    /**
     * app_check_keyを返却する
     *
     * @return String app_check_key
     */
    public String getCommonIdAppCheckKey() {
        return mCommonIdAppCheckKey;
    }

    /**
     * オプションを取得する
     *
     * @return int 指定されたオプションの値
     */
    public int getOption() {
        return mOption;
    }

    /**
     * <pre>
     * Cookie情報を取得します。
     * </pre>
     *
     * @param resultCode       認証結果コード
     * @param debug            リクエストに渡すフラグ
     * @param execActivityName activity名
     */
    public void requestGetCookie(int resultCode, boolean debug, String execActivityName) {
        // Delegates with intentRequired false, so only the stored NEED_RECHECK_USER_CHANGE flag
        // can force the user-change recheck.
        try {
            requestGetCookie(resultCode, debug, execActivityName, false);
        } catch (AuthenticationManagerNullPointerException e) {
        }
    }

    /**
     * <pre>
     * RP Cookie MNO再認可
     * </pre>
     *
     * @param isRp     RP Cookieか
     * @param isRecall rpCookieもdCookieもエラーのときtrue
     * @param execActivityName activity名
     */
    public void requestGetCookieRP(boolean isRp, boolean isRecall, String execActivityName) {
        try {
            // Passed to authenticate as a boolean that is false only when mOption is 2.
            final int OTT = mOption != 2 ? 1 : 0;

            AuthenticationRequester.getInstance().authenticate(
                    mContext,
                    isRp,
                    OTT == 1,
                    result -> {
                        int returnCode;
                        boolean isTokenRequired = false;
                        boolean rpAuthenticated;
                        switch (result) {
                            // Both RP success results store the SIM number, set authentication
                            // kind 2 and require a token. A failed refreshRpCookies changes only
                            // the result code and leaves rpAuthenticated true.
                            case GET_RP_COOKIE_SUCCESS:
                                saveSimNumberInRpCookie();
                                rpAuthenticated = true;
                                isTokenRequired = true;
                                returnCode = AUTH_SUCCESS;
                                AuthenticationUtils.setAuthenticationKind(mContext, 2);
                                AuthenticationCookieStore cookieStore =
                                        AuthenticationNetworkConnect.getCookieStore();
                                if (!cookieStore.refreshRpCookies()) {
                                    returnCode = AUTH_ERROR;
                                }
                                break;
                            case LOGIN_SUCCESS:
                                saveSimNumberInRpCookie();
                                rpAuthenticated = true;
                                isTokenRequired = true;
                                returnCode = AUTH_SUCCESS;
                                AuthenticationUtils.setAuthenticationKind(mContext, 2);
                                break;
                            // A verified session needs a new token only when no RP cookie is
                            // stored or isRecall is set; for example, isRecall true always gives
                            // isTokenRequired true.
                            case VERIFY_SUCCESS:
                                rpAuthenticated = false;
                                GetAuthentication getAuthentication = new GetAuthentication();
                                String cookie = mContext != null
                                        ? getAuthentication.getCookie(mContext, true)
                                        : null;
                                if (cookie == null || isRecall) {
                                    isTokenRequired = true;
                                }
                                returnCode = AUTH_SUCCESS;
                                break;
                            // No break: a logout resets the authentication kind to 0 and then
                            // falls into the error handling below.
                            case LOGOUT_SUCCESS:
                                AuthenticationUtils.setAuthenticationKind(mContext, 0);
                            default:
                                rpAuthenticated = false;
                                returnCode = AUTH_ERROR;
                        }
                        // After an RP login, two boolean flags in the user preferences are written
                        // when a guard flag there is still false and the SIM info is empty or
                        // unreadable. The auth preferences are then marked so that the cookie
                        // request rechecks for a user change.
                        if (rpAuthenticated) {
                            SharedPreferences dAccountPrefs = mContext.getSharedPreferences(
                                    SettingAuthentication.SHARD_PREFERENCES_USER,
                                    Context.MODE_PRIVATE);
                            if (!dAccountPrefs.getBoolean(XorStringDecoder.lastIndexOf(72, ""), false)) {
                                SharedPreferences.Editor dAccountPrefsEditor = dAccountPrefs.edit();
                                try {
                                    if (TextUtils.isEmpty(DeviceUtils.getSimInfoWithAppTypeCheck
                                            (mContext, true))) {
                                        dAccountPrefsEditor.putBoolean(XorStringDecoder.lastIndexOf(44, ""), false);
                                        dAccountPrefsEditor.putBoolean(XorStringDecoder.lastIndexOf(3, ""), true);
                                        // commit writes synchronously, so these flags are stored
                                        // before requestGetCookie runs.
                                        dAccountPrefsEditor.commit();
                                    }
                                } catch (SecurityException e) {
                                    dAccountPrefsEditor.putBoolean(XorStringDecoder.lastIndexOf(44, ""), false);
                                    dAccountPrefsEditor.putBoolean(XorStringDecoder.lastIndexOf(3, ""), true);
                                    dAccountPrefsEditor.commit();
                                }
                            }
                            mContext.getSharedPreferences(
                                    SettingAuthentication.SHARD_PREFERENCES_AUTH,
                                    Context.MODE_PRIVATE).edit()
                                    .putBoolean(SettingAuthentication.NEED_RECHECK_USER_CHANGE,
                                            true).commit();
                        }

                        // rpAuthenticated doubles as intentRequired, which forces the user-change
                        // recheck in requestGetCookie.
                        requestGetCookie(returnCode, isTokenRequired, execActivityName, rpAuthenticated);
                    });
        } catch (AuthenticationManagerNullPointerException e) {
        }
    }

    /**
     * <pre>
     * ワンタイムパスワードを取得し、結果に応じてCookie情報を取得するメソッドを呼び出します。
     * </pre>
     *
     * @param execActivityName activity名
     * @param isRp             RP Cookieか
     * @param isRecall rpCookieもdCookieもエラーのときtrue
     * @return エラーコード
     */
    public int requestGetToken(String execActivityName, boolean isRp, boolean isRecall) {
        // The request id is the current time plus this object's hash code, narrowed to int, so
        // only the low 32 bits of the sum are kept.
        GetDocomoAccountToken docomoAccountToken = GetDocomoAccountToken.getInstance();
        mCommonIdCallback.setExecAuthenticationFrom(execActivityName);
        int result = docomoAccountToken.getOneTimePassword(mContext, (int) (System.currentTimeMillis() + hashCode()), null, TOKEN_KEY, mOption, mCommonIdAppCheckKey, mCommonIdCallback, mAuthenticationCallback);
        // 0 returns success with no request made here. 1 falls back to the SIM number, and 4 sends
        // an error cookie request at once yet returns success. 6 starts RP re-authorization, and
        // any unlisted value gives GATEWAY_ERROR.
        switch (result) {
            case 0:
                return AuthenticationManager.AUTH_SUCCESS;
            case 1:
                return authenticationWithoutOtt(mContext, execActivityName);
            case 2:
                return AUTH_ERROR;
            case 4:
                requestGetCookie(AUTH_ERROR, true, execActivityName);
                return AuthenticationManager.AUTH_SUCCESS;
            case 5:
                return UDS_AUTH_ERROR;
            case 6:
                requestGetCookieRP(isRp, isRecall, execActivityName);
                return DOCOMO_RP_AUTH;
            default:
                return GATEWAY_ERROR;
        }
    }

    /**
     * SIM情報を使用してCookie情報を取得するメソッドです
     */
    private int authenticationWithoutOtt(Context context, String execActivityName) {
        // simResult becomes success as soon as getSimInfo returns without throwing, so a null or
        // not-ready SIM still yields AUTH_SUCCESS; only a SecurityException gives AUTH_ERROR.
        int result = AuthenticationManager.AUTH_SUCCESS;
        int simResult = AuthenticationManager.AUTH_ERROR;
        String simNumber = null;
        try {
            simNumber = DeviceUtils.getSimInfo(context);
            simResult = AuthenticationManager.AUTH_SUCCESS;
        } catch (SecurityException e) {
            simNumber = null;
        }
        if (simNumber != null && DeviceUtils.isSimReady(context)) {
            SettingAuthentication setting = new SettingAuthentication();
            setting.setUserInformation(context, null, simNumber);
        } else {
            result = simResult;
        }
        // DEBUG is a false constant, so the cookie request is always sent and the method always
        // returns DOCOMO_LINE_AUTH.
        if (!DEBUG) {
            requestGetCookie(result, true, execActivityName);
        }
        return DOCOMO_LINE_AUTH;
    }

    /**
     * Continues a stored-cookie check on a fresh AuthenticationManager bound to the given
     * callback, carrying over the option and the caller name.
     */
    public static class UserCallback implements UserInformationCallback {
        private int mOption;
        private String mExecAuthenticationFrom = null;

        public UserCallback(int option) {
            mOption = option;
        }

        @Override
        public void onCompleteGetUserInformation(Context context, int resultCode,
                                                 AuthenticationCallback cookieCallback, boolean isTokenRequired) {
            try {
                // A new manager is used, so its retry flags, cached password and app check key
                // start empty.
                AuthenticationManager authManager = new AuthenticationManager(context, cookieCallback);
                authManager.mOption = mOption;
                if (resultCode == 0) {
                    // A token is requested only when one is needed and the option is not 2.
                    // Otherwise the cookie is fetched directly, with recall set when no session id
                    // is held.
                    if (isTokenRequired && mOption != 2) {
                        authManager.requestGetToken(mExecAuthenticationFrom, true, true);
                    } else {
                        boolean needRecall = ApplicationContext.getSessionId() == null;
                        final AuthenticationUtils.AuthenticationStatus status =
                                AuthenticationUtils.getStatus(context);
                        final boolean isRpCookieStatus = status == AuthenticationUtils.AuthenticationStatus.RP_COOKIE
                                || status == AuthenticationUtils.AuthenticationStatus.RP_COOKIE_ERROR;
                        // RP statuses go through re-authorization, with isRp true only for
                        // RP_COOKIE_ERROR.
                        if (!isRpCookieStatus) {
                            authManager.requestGetCookie(AuthenticationManager.AUTH_SUCCESS, needRecall, mExecAuthenticationFrom);
                        } else {
                            authManager.requestGetCookieRP(
                                    status == AuthenticationUtils.AuthenticationStatus.RP_COOKIE_ERROR,
                                    needRecall, mExecAuthenticationFrom);
                        }
                    }
                } else {
                    // Result 2 ends the flow here with no cookie request; -1 is reported as
                    // AUTH_ERROR and any other code is passed on unchanged.
                    if (resultCode != 2) {
                        if (resultCode == -1) {
                            authManager.requestGetCookie(AuthenticationManager.AUTH_ERROR, true, mExecAuthenticationFrom);
                        } else {
                            authManager.requestGetCookie(resultCode, true, mExecAuthenticationFrom);
                        }

                    }
                }
            } catch (AuthenticationManagerNullPointerException e) {
            }
        }

        public void setExecAuthenticationFrom(String execFrom) {
            try {
                mExecAuthenticationFrom = execFrom;
            } catch (AuthenticationManagerNullPointerException e) {
            }
        }
    }


    /**
     * msg.what is AUTH_SUCCESS or AUTH_ERROR as posted by the token callback, and msg.obj carries
     * the caller name; other values are ignored.
     */
    private void createCompleteGetOneTimePasswordHandler() {
        try {
            mHandler = new Handler(mContext.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    String execAuthenticationFrom = (String) msg.obj;
                    switch (msg.what) {
                        case AuthenticationManager.AUTH_SUCCESS:
                            requestGetCookie(mOneTimeResult, true, execAuthenticationFrom);
                            break;
                        case AuthenticationManager.AUTH_ERROR:
                            // 空のワンタイムパスワードの場合を避ける
                            if (mOneTimeResult == AUTH_SUCCESS && mCommonIdOneTimePassword == null) {
                                requestGetCookie(AUTH_ERROR, true, execAuthenticationFrom);
                            } else {
                                requestGetCookie(mOneTimeResult, true, execAuthenticationFrom);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
        } catch (AuthenticationManagerNullPointerException e) {
        }
    }

    /**
     * <pre>
     * Cookie情報を取得します。
     * </pre>
     *
     * @param resultCode       認証結果コード
     * @param debug            リクエストに渡すフラグ
     * @param execActivityName activity名
     * @param intentRequired   ユーザ変更の再確認を行うか
     */
    public void requestGetCookie(int resultCode, boolean debug, String execActivityName, boolean intentRequired) {

        StringBuilder urlBuilder = new StringBuilder();
        if (mUseFromMinusOne) {
            urlBuilder.append(NetworkConfig.FRONT_URL_MINUS_ONE);
        } else {
            urlBuilder.append(NetworkConfig.FRONT_URL);
        }
        // The URL is built only when this call returns 0; any other return leaves url null.
        int appendResult = a_2.l("", 4, urlBuilder, "");
        String url = appendResult != 0 ? null : urlBuilder.toString();

        // Option 2 swaps one fixed fragment of the URL for another.
        if (mOption == 2) {
            url = url.replace(TimerTextHelper.insert("", -33), TimerTextHelper.insert("", -29));
        }

        AuthenticationUtils.AuthenticationStatus status = AuthenticationUtils.getStatus(mContext);

        // For RP cookie statuses the one-time password is dropped, so the request carries none.
        if (status == AuthenticationUtils.AuthenticationStatus.RP_COOKIE
                || status == AuthenticationUtils.AuthenticationStatus.RP_COOKIE_ERROR) {

            mCommonIdOneTimePassword = null;
            SharedPreferences authPrefs = mContext.getSharedPreferences(
                    SettingAuthentication.SHARD_PREFERENCES_AUTH,
                    Context.MODE_PRIVATE);
            // force comes from the caller or the stored NEED_RECHECK_USER_CHANGE flag. With no RP
            // cookie stored the flag is cleared; otherwise a fixed suffix is appended to the URL.
            // Either way debug is forced true.
            boolean force = intentRequired
                    || authPrefs.getBoolean(
                    SettingAuthentication.NEED_RECHECK_USER_CHANGE, false);

            if (force) {
                String cookie = new GetAuthentication().getCookie(mContext, true);

                if ((cookie == null) || cookie.isEmpty()) {
                    authPrefs.edit().putBoolean(
                            SettingAuthentication.NEED_RECHECK_USER_CHANGE, false).commit();
                } else {
                    url += TimerTextHelper.insert("", 4);
                }

                debug = true;
            }
        }

        // The response returns to NetworkCallback, tagged with the caller name so later UDS steps
        // can pass it on.
        NetworkCallback networkCallback = new NetworkCallback();
        networkCallback.setExecAuthenticationFrom(execActivityName);
        (new AuthenticationNetworkConnect(mContext, this)).requestGet(
                mCommonIdOneTimePassword, networkCallback, url, debug, resultCode,
                mAuthenticationCallback, 0, execActivityName);
    }

    public class NetworkCallback implements AuthenticationNetworkCallback {
        private String mExecAuthenticationFrom = null;

        private NetworkCallback() {
        }

        /**
         * シムナンバーが未保存の場合にSharedPreferenceへ保存する
         */
        private void saveSimInfoIfNeeded() {
            // RP cookie users and d-account users return early, and a stored SIMNUMBER or a SIM
            // that is not ready leaves preferences untouched.
            if (mContext == null) {
                return;
            }

            if (AuthenticationUtils.isRpCookie(mContext)
                    || GetAuthentication.isDocomoAccount(mContext)) {
                return;
            }

            String simNumber = mContext.getSharedPreferences(
                    SettingAuthentication.SHARD_PREFERENCES_USER,
                    Context.MODE_PRIVATE).getString(
                    SettingAuthentication.SIMNUMBER, null);

            if (simNumber == null && DeviceUtils.isSimReady(mContext)) {
                String simInfo = null;
                try {
                    // A SecurityException leaves simInfo null, so nothing is stored and the cookie
                    // result is unaffected.
                    simInfo = DeviceUtils.getSimInfo(mContext);
                } catch (SecurityException e) {
                }
                if (simInfo != null) {
                    SettingAuthentication setting = new SettingAuthentication();
                    setting.setUserInformation(mContext, null, simInfo);
                }
            }
        }


        @Override
        public void onCompleteGetAuthenticationNetwork(Context context, int statusCode, ArrayList<String> userInfo, boolean isUserChanged,
                                                       AuthenticationCallback cookieCallback) {
            // A null list is replaced and short lists are padded with nulls up to
            // REQUIRED_COOKIE_LIST_SIZE, so indexes 0 to 3 can be read. For example, a list of one
            // entry gains three nulls, while a longer list is left as is.
            if (userInfo == null) {
                userInfo = new ArrayList<>();
            }
            int emptyListSizeCount = REQUIRED_COOKIE_LIST_SIZE - userInfo.size();
            for (int i = 0; i < emptyListSizeCount; i++) {
                userInfo.add(null);
            }
            mIsUserChanged = isUserChanged;

            //成功の場合
            if (statusCode == AuthenticationManager.AUTH_SUCCESS) {
                // These fields are kept for UdsHttpRequest and failureUds, which report later from
                // the UDS response.
                mContext = context;
                mSessionIdList = userInfo;
                mAuthenticationCallback = cookieCallback;
                mResult = statusCode;
                saveSimInfoIfNeeded();
                DocomoAccountInfoManager manager = DocomoAccountInfoManager.getInstance(context);
                // Entry 0 is the session id (SESSIONID_INDEX); it decides whether d-account info
                // is fetched and whether a UDS login is needed.
                if (manager.isRequireDAccountInfo(userInfo.get(0))) {
                    DocomoAccountInfoRequestServer docomoAccountInfoRequestServer = new DocomoAccountInfoRequestServer(context);
                    docomoAccountInfoRequestServer.requestDAccountInfo(false);
                }
                mUdsLogin = new UdsLogin(context);
                if (mUdsLogin.isRequireUdsLogin(userInfo.get(0))) {
                    UdsHttpRequest listener = new UdsHttpRequest();
                    listener.setExecAuthenticationFrom(mExecAuthenticationFrom);
                    int resultCode = mUdsLogin.execUdsLogin(userInfo.get(0), listener);
                    // 3000 from execUdsLogin is treated as a network failure and returns before
                    // the OIDC status is cleared.
                    if (resultCode == 3000) {
                        failureUds(UDS_NETWORK_ERROR);
                        return;
                    }
                } else if (cookieCallback != null) {
                    cookieCallback.onCompleteGetAuthentication(statusCode, userInfo, mIsUserChanged);
                }
                AuthenticationUtils.setOidcAuthenticationStatus(false);
            } else if (cookieCallback != null) {
                cookieCallback.onCompleteGetAuthentication(
                        createResultCode(statusCode, cookieCallback),
                        userInfo,
                        mIsUserChanged);
            }
        }

        public void setExecAuthenticationFrom(String execActivityName) {
            try {
                mExecAuthenticationFrom = execActivityName;
            } catch (AuthenticationManagerNullPointerException e) {
            }
        }
    }

    /**
     * Startup tasks receive detailed codes. Other callbacks get IDM service and version errors (5,
     * 6, 9, 10) collapsed to -10 and d-account requests (7, 8) collapsed to -12, e.g. 8 becomes
     * -12; other codes pass unchanged.
     */
    private int createResultCode(int statusCode, AuthenticationCallback cookieCallback) {
        try {
            if (!(cookieCallback instanceof BaseStartupTask)) {
                switch (statusCode) {
                    case AuthenticationManager.IDM_SERVICE_ERROR:
                    case AuthenticationManager.IDM_SERVICE_ERROR_OR_LINE_AUTH:
                    case AuthenticationManager.IDM_VERSION_ERROR_IDM:
                    case AuthenticationManager.IDM_VERSION_ERROR_APP:
                        statusCode = -10;
                        break;
                    case AuthenticationManager.IDM_DOCOMO_ACCOUNT_REQUEST:
                    case AuthenticationManager.IDM_DOCOMO_ACCOUNT_REQUEST_OR_LINE_AUTH:
                        statusCode = -12;
                        break;
                }
            }
        } catch (AuthenticationManagerNullPointerException e) {
            return 0;
        }

        return statusCode;
    }

    /**
     * Handles the UDS login response: 2000 reports the stored success result, 3001 requests a new
     * token once, and anything else ends in failureUds.
     */
    public class UdsHttpRequest implements ServerAccess.RequestTaskClientListener {
        private String mExecAuthenticationFrom = null;

        private UdsHttpRequest() {
        }

        @Override
        public void onCompleted(@NonNull Information response) {
            int resultCode = mUdsLogin.onCompleted(response);
            switch (resultCode) {
                case 3001:
                    // リトライ要求
                    if (!mRetryUdsLogin) {
                        mRetryUdsLogin = true;
                        // The retry restarts the token flow. Results 0, 3 and 4 are left to
                        // callbacks, 3 and 4 being the values the LINE and RP routes share with
                        // the UDS codes. Results 1 or 2 end in failureUds(UDS_NETWORK_ERROR).
                        int resultRequestToken = requestGetToken(mExecAuthenticationFrom, !AuthenticationUtils.isRpCookie(mContext), true);
                        if (resultRequestToken == AUTH_SUCCESS ||
                                resultRequestToken == UDS_AUTH_ERROR ||
                                resultRequestToken == UDS_NETWORK_ERROR) {
                            // コールバックで返却しているのでなにもしない
                        } else {
                            failureUds(UDS_NETWORK_ERROR);
                        }
                    } else {
                        // A second 3001 on this path gives UDS_AUTH_ERROR.
                        failureUds(UDS_AUTH_ERROR);
                    }
                    break;
                case 2000:
                    // ログイン成功
                    mAuthenticationCallback.onCompleteGetAuthentication(
                            mResult, mSessionIdList, mIsUserChanged);
                    break;
                default:
                    failureUds(UDS_NETWORK_ERROR);
                    break;
            }
        }

        @Override
        public void onError(int originalResultCode,
                            @Nullable Information errorInfo, @NonNull String exceptionMessage) {
            try {
                // onError has its own retry flag, so this path and onCompleted may each retry
                // once.
                int resultCode = mUdsLogin.onError(errorInfo);
                if (resultCode == 3001) {
                    if (!mRetryUdsLoginApi) {
                        mRetryUdsLoginApi = true;
                        int resultRequestToken = requestGetToken(mExecAuthenticationFrom, !AuthenticationUtils.isRpCookie(mContext), true);
                        if (resultRequestToken == AUTH_SUCCESS ||
                                resultRequestToken == UDS_AUTH_ERROR ||
                                resultRequestToken == UDS_NETWORK_ERROR) {
                            // コールバックで返却しているのでなにもしない
                        } else {
                            failureUds(UDS_NETWORK_ERROR);
                        }
                    } else {
                        failureUds(UDS_AUTH_ERROR);
                    }
                } else {
                    failureUds(UDS_NETWORK_ERROR);
                }
            } catch (AuthenticationManagerNullPointerException e) {
            }
        }

        public void setExecAuthenticationFrom(String execActivityName) {
            try {
                mExecAuthenticationFrom = execActivityName;
            } catch (AuthenticationManagerNullPointerException e) {
            }
        }
    }

    private void failureUds(int resultCode) {
        // The list is cleared in place, so any holder of the same object, such as the userInfo
        // list passed into NetworkCallback, also sees the REQUIRED_COOKIE_LIST_SIZE nulls.
        mSessionIdList.clear();
        mSessionIdList.addAll(Arrays.asList(
                new String[REQUIRED_COOKIE_LIST_SIZE]));
        if (mAuthenticationCallback != null) {
            // Startup tasks receive the specific UDS code (3 or 4); other callbacks get
            // AUTH_ERROR.
            if (mAuthenticationCallback instanceof BaseStartupTask) {
                mAuthenticationCallback.onCompleteGetAuthentication(
                        resultCode, mSessionIdList,
                        mIsUserChanged);
            } else {
                mAuthenticationCallback.onCompleteGetAuthentication(
                        AUTH_ERROR, mSessionIdList, mIsUserChanged);
            }
        }
        // mUdsLogin is set in NetworkCallback before any path that reaches this method, both there
        // and through UdsHttpRequest.
        mUdsLogin.onLoginFailure();
    }

    /**
     * サービスキーを取得する。
     *
     * @return サービスキー
     */
    public static String getServiceKey() {
        return TOKEN_KEY;
    }


    /**
     * Reads a boolean from the startup data store, false when absent; the token callback uses it
     * to turn some IDM and d-account failures into success or the SIM fallback.
     */
    final boolean isDAccountPromotionCompleted(Context context) {
        DataStore dataStore = new StartupDataStore(context);
        return dataStore.getBoolean(
                XorStringDecoder.lastIndexOf(52, ""), false);
    }

    /**
     * Stores the SIM number encrypted with CryptUtils under SIMNUMBER, skipping empty or null
     * values; commit writes synchronously.
     */
    private void saveSimNumberInRpCookie() {
        String simInfo = DeviceUtils.getSimInfoWithAppTypeCheck(mContext);
        if (!TextUtils.isEmpty(simInfo)) {
            SharedPreferences userPreferences = mContext.getSharedPreferences(SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);
            SharedPreferences.Editor userEditor = userPreferences.edit();
            userEditor.putString(SettingAuthentication.SIMNUMBER, CryptUtils.encryptString(simInfo));
            userEditor.commit();
        }
    }

}
