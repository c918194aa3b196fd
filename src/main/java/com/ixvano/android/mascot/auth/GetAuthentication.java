/*
 * Reads and grades stored authentication state, and detects when the signed-in user has changed
 * because the SIM or the account no longer matches what was saved. Session cookies are kept
 * encrypted in shared preferences and cached in ApplicationContext. readCookies loads them from
 * preferences only while nothing is cached, and getCookie and getCookieStatus then grade the
 * session against the current time plus an optional grace period. User checks start in
 * isUserInformation or checkUserChange, which save the context and callbacks in fields and then
 * either compare SIM values or request the account token status. Those checks end in
 * mTokenCallback, in a logout result, or in userInformationChange, which notifies the application
 * before the caller's callback.
 */
package com.ixvano.android.mascot.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoManager;
import com.ixvano.android.mascot.auth.sdk.AuthenticationRequester;
import com.ixvano.android.mascot.auth.sdk.AuthenticationResult;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.test.util.TestPreferenceUtil;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;
import com.ixvano.android.mascot.utils.crypt.CryptUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

import java.net.HttpCookie;
import java.util.Objects;

/**
 * このクラスでは認証情報を主に取得するまたはそのメソッドを提供する
 *
 */
public class GetAuthentication {

    /** ログ判定用の文字列 */
    public static final String AUTHENTIACTION_LOG_TAG = "";

    /** クラス名 */
    private static final String CLASS_NAME = "";

    /** デバッグ出力用ログ */
    private static final boolean DEBUG = false;

    /** 認証が必要な権限の定数 */
    public static final int NOT_PERMISSION = -1;

    /** ユーザの切り替わりが無い */
    public static final int USER_NOT_CHANGE = 0;

    /** SIM変更による認証ユーザの切り替わりが発生 */
    public static final int SIM_CHANGE = 1;

    /** アカウント変更による認証ユーザの切り替わりが発生 */
    public static final int ACCOUNT_CHANGE = 2;

    /**
     * docomoアカウントのセッションID取得状態: 有効なセッションIDがとれた場合。
     */
    public static final int SESSION_ID_AVAILABLE = 0;

    /**
     * docomoアカウントのセッションID取得状態: 有効なセッションIDがとれなかった場合。
     */
    public static final int SESSION_ID_NOTHING = 1;

    /**
     * docomoアカウントのセッションID取得状態: 有効期限切れの場合。
     */
    public static final int SESSION_ID_EXPIRED = 2;

    /**
     * docomoアカウントのセッションID取得状態: 有効期限が30分未満の場合。
     */
    public static final int SESSION_ID_EXPIRE_REMAIN_LESS_THAN_30_MINUTES = 3;

    /** 認証ユーザーの切替による呼び出し：接続性の変更 */
    public static final int CHANGE_TYPE_CONNECTIVITY = 0;

    /** 認証ユーザーの切替による呼び出し：docomoID設定変更 */
    public static final int CHANGE_TYPE_DOCOMOID_SET_DEFAULT = 1;

    /** 認証ユーザーの切替による呼び出し：docomoID設定削除 */
    public static final int CHANGE_TYPE_DOCOMOID_REMOVED = 2;

    /** 認証ユーザーの切替による呼び出し: アプリ削除 */
    public static final int CHANGE_TYPE_SERVICEAPP_REMOVED = 3;

    /** 認証ユーザーの切替による呼び出し: SIM変更 */
    public static final int CHANGE_TYPE_SIM_STATE_CHANGED = 4;

    /** 認証ユーザーの切替による呼び出し：ユーザー変更 */
    public static final int CHANGE_TYPE_ACCOUNT_CHANGED = 5;

    /** 認証ユーザーの切替による呼び出し：起動時のユーザー変更 */
    public static final int CHANGE_TYPE_STARTUP_ACCOUNT_CHANGED = 6;

    /** 認証ユーザーの切替による呼び出し：変更なし */
    public static final int CHANGE_TYPE_NONE = -1;

    /** セッションID有効期限: 90日. */
    private static final Long EXPIRE_TIME;

    /** セッションID有効期限閾値: 30分. */
    private static final Long EXPIRE_INTERVAL_THRESHOLD;

    static {
        // The limits are computed into locals first so that each final field is assigned exactly
        // once, after the try block.
        Long expireTime = null;
        Long expireIntervalThreshold = null;
        try {
            // 24 × 60 × 60 × 1000 = 86,400,000 ms per day, and 86,400,000 × 90 = 7,776,000,000 ms.
            // That exceeds the int range, which is why every factor carries an L suffix.
            expireTime = 24L * 60L * 60L * 1000L * 90L;
            // 30 × 60 × 1000 = 1,800,000 ms. This is the grace period that
            // isExistCookieRemainOver30Minutes passes to getCookieStatus.
            expireIntervalThreshold = 30L * 60L * 1000L;
        } catch (GetAuthentication$ArrayOutOfBoundsException e) {
        }
        EXPIRE_TIME = expireTime;
        EXPIRE_INTERVAL_THRESHOLD = expireIntervalThreshold;
    }


    /**
     * 認証ログ出力用. 現在は何も出力しない.
     *
     * @param context
     *
     * @param strPattern 作成場所のパターン(start/end etc ...)
     * @param isLogoutSucess ログアウトの成否
     * @param isResult 認証結果の成否
     *
     */
    public static void logoutExecGetAuthenticationLog(Context context, String strPattern,boolean isLogoutSucess,boolean isResult) {
    }

        /**
         * コンテキスト
         */
        private Context mContext = null;

        /**
         * 復号化されたユーザー情報
         */
        private String mDecryptAccount = null;

        /**
         * 認証結果を受け取るコールバック
         */
        private AuthenticationCallback mAuthenticationCallback = null;

        /**
         * Docomoアカウントからトークン取得結果を受け取るコールバック
         */
        private TokenCallback mTokenCallback = new TokenCallback() {

            // Receives the token status requested by isUserInformation or getIdStatus and turns it
            // into a user-change notice or a plain result. It compares the token against
            // mDecryptAccount, so one of those two methods must have set that field before the
            // request was sent.
            @Override
            public void onCompleteGetIdStatus(Context context, int req_code, int result,
                                              String token, boolean not_set_account, boolean is_main, boolean not_init,
                                              AuthenticationCallback callback, UserInformationCallback userInformationcallback) {

                // For result 3, a stored SIM value on its own counts as a user change, and it is
                // checked before the stored account is looked at.
                if (result == 3) {

                    SharedPreferences prefAuth = context.getSharedPreferences(
                            SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);

                    String userId = prefAuth.getString(
                            SettingAuthentication.DOCOMO_ACCOUNT, null);

                    String simNumber = prefAuth.getString(
                            SettingAuthentication.SIMNUMBER, null);

                    if (simNumber != null) {
                        // SIM番号が保存されている場合はユーザが切り替わったとみなす
                        userInformationChange(context, userInformationcallback, callback,
                                SIM_CHANGE, 2);
                        return;
                    }
                    // With no stored account, this branch returns without calling either callback,
                    // so the caller gets no result.
                    if (userId == null) {
                        // ログインしていなかった場合
                        return;
                    }
                    // Objects.equals treats two nulls as equal. If decryption left mDecryptAccount
                    // null and the token is also null, this path is taken as "same user".
                    if (Objects.equals(mDecryptAccount,token)) {
                        // On a call that is not the initial one, the saved cookie is marked
                        // expired before success (0) is reported. The last argument tells the
                        // callback whether that happened.
                        if (!not_init) {
                            new SettingAuthentication().setCookieExpired(context);
                        }
                        if (null != userInformationcallback) {
                            userInformationcallback.onCompleteGetUserInformation(context, 0, callback, !not_init);
                        }
                    } else {
                        // ユーザーも変わっていた場合はユーザーの切り替わりと判定する
                        userInformationChange(context, userInformationcallback, callback,
                                SIM_CHANGE, 2);
                    }
                    // Returning here keeps the result-3 path from also reaching the generic
                    // callback at the end of the method.
                    return;
                } else if (result == -12) {

                    SharedPreferences prefAuth_ = context.getSharedPreferences(
                            SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);
                    String userId_ = prefAuth_.getString(
                            SettingAuthentication.DOCOMO_ACCOUNT, null);

                    if (userId_ != null) {
                        userInformationChange(context, userInformationcallback, callback,
                                ACCOUNT_CHANGE, 2);
                        return;
                    }
                } else if (result == 13 && DocomoAccountAppValidator.checkDocomoAccount(context) == 0) {
                    showDocomoAccountApplicationDisabledDialog(context);
                    return;
                }
                // Any result not consumed above, such as 13 when the validator returns a different
                // value, is passed straight to the caller with the flag set to false.
                if (null != userInformationcallback) {
                    userInformationcallback.onCompleteGetUserInformation(context, result, callback, false);
                }
            }
        };

        /**
         * 取得済みクッキーを返却する。
         * ステージング環境でテスト用セッションIDが有効な場合はその値を返却する。
         *
         * @param context アプリケーションコンテキスト
         * @param isValidationCheck true:セッションIDの失効と有効期限を判定する
         * @return 取得済みクッキー。取得できない場合はnull
         */
        public String getCookie(Context context, boolean isValidationCheck) {
            // Stays null unless a session value passes the checks below, so null is what callers
            // get for "no usable cookie".
            String cookie = null;

            try {
                // In the staging environment, a test session ID that is switched on takes
                // precedence over the stored cookie. It is also cached as the current session,
                // with an expiry of now + 90 days.
                if (NetworkEnvironment.isStagingEnvironment() == true) {

                    String TestSessionIdValue = TestPreferenceUtil.getSessionIdValue(context);

                    if (TextUtils.isEmpty(TestSessionIdValue) == false && TestPreferenceUtil.getSwitchingSessionId(context) == true) {
                        long expirationDate = System.currentTimeMillis() + EXPIRE_TIME;
                        SessionId sessionId = new SessionId(TestSessionIdValue, expirationDate, false);
                        ApplicationContext.setSessionId(sessionId);

                        return TestSessionIdValue;
                    }
                }

                // readCookies returns the cached session when one exists, so values written by the
                // staging branch above are read back here as well.
                SessionId sessionId = readCookies(context);
                if (sessionId != null) {
                    // Without validation the value is returned even if it is flagged expired or
                    // out of date. With validation it is returned only when it is not flagged and
                    // its expiry is still in the future.
                    if (!isValidationCheck) {
                        cookie = sessionId.mValue;
                    } else if (!sessionId.mExpired && this.checkAge(sessionId.mExpirationDate)) {
                        cookie = sessionId.mValue;
                    }
                }
            } catch (GetAuthentication$ArrayOutOfBoundsException e) {
            }
            return cookie;
        }

        /**
         * Returns the cached session, loading it from preferences only when nothing is cached yet.
         * The extra cookies below are restored in that same loading branch, so a later call that
         * finds a cached session does not restore them again.
         */
        public SessionId readCookies(Context context) {
            SessionId sessionId = ApplicationContext.getSessionId();
            //クッキーデータが無い場合だけプリファレンスから読み込む
            if (sessionId == null) {

                SharedPreferences prefAuth = context.getSharedPreferences(
                        SettingAuthentication.SHARD_PREFERENCES_AUTH, Context.MODE_PRIVATE);

                // When no value is stored, the cache stays null. The next call therefore reads
                // preferences again, and re-applies the extra cookies too.
                String value = prefAuth.getString(SettingAuthentication.COOKIE_VALUE, null);
                if (value != null) {
                    long expiration = prefAuth.getLong(SettingAuthentication.COOKIE_EXPIRES, 0);
                    boolean expired = prefAuth.getBoolean(SettingAuthentication.COOKIE_EXPIRED, false);
                    String sendToken = CryptUtils.decryptString(value);
                    // A failed decryption returns null before the session is cached and before the
                    // extra cookies below are restored.
                    if (sendToken == null) {
                        // 復号化に失敗した場合は処理中断
                        return null;
                    }
                    sessionId = new SessionId(sendToken, expiration, expired);

                    // Caching here lets later calls skip both the preferences read and the
                    // decryption.
                    ApplicationContext.setSessionId(sessionId);
                }

                //SPSP_COOKIE
                long cookie_spsp_expiration = prefAuth.getLong(SettingAuthentication.COOKIE_SPSP_EXPIRES, 0);

                // checkAge returns true while the stored expiry is still in the future, so this
                // cookie is restored only while it is valid. A missing expiry defaults to 0, which
                // always fails the check.
                boolean isExpiredSPSPCookie = checkAge(cookie_spsp_expiration);
                if (isExpiredSPSPCookie == true) {

                    String cookie_spsp_value = prefAuth.getString(SettingAuthentication.COOKIE_SPSP_VALUE, null);

                    String cookie_spsp_decrypt = CryptUtils.decryptString(cookie_spsp_value);

                    HttpCookie cookie_spsp = new HttpCookie(AuthenticationNetworkConnect.COOKIE_SPSP, cookie_spsp_decrypt);
                    cookie_spsp.setMaxAge(cookie_spsp_expiration);
                    cookie_spsp.setDomain(prefAuth.getString(SettingAuthentication.COOKIE_SPSP_DOMAIN, null));
                    cookie_spsp.setPath(prefAuth.getString(SettingAuthentication.COOKIE_SPSP_PATH, null));
                    cookie_spsp.setSecure(true);
                    // Passes mContext, the context saved by isUserInformation or checkUserChange,
                    // rather than the context argument of this method.
                    AuthenticationNetworkConnect.setCookie(mContext, cookie_spsp);
                    AuthenticationNetworkConnect.setCookieSpsp(cookie_spsp_decrypt);
                }

                //SPSP2_COOKIE
                long cookie_spsp2_expiration = prefAuth.getLong(SettingAuthentication.COOKIE_SPSP2_EXPIRES, 0);
                // Same rule as the first extra cookie: restored only while its stored expiry is in
                // the future.
                boolean isExpiredSPSPCookie2 = checkAge(cookie_spsp2_expiration);
                if (isExpiredSPSPCookie2 == true) {
                    String cookie_spsp2_value = prefAuth.getString(SettingAuthentication.COOKIE_SPSP2_VALUE, null);

                    String cookie_spsp2_decrypt = CryptUtils.decryptString(cookie_spsp2_value);

                    HttpCookie cookie_spsp2 = new HttpCookie(AuthenticationNetworkConnect.COOKIE_SPSP2, cookie_spsp2_decrypt);
                    cookie_spsp2.setMaxAge(cookie_spsp2_expiration);
                    cookie_spsp2.setDomain(prefAuth.getString(SettingAuthentication.COOKIE_SPSP2_DOMAIN, null));
                    cookie_spsp2.setPath(prefAuth.getString(SettingAuthentication.COOKIE_SPSP2_PATH, null));
                    cookie_spsp2.setSecure(true);
                    AuthenticationNetworkConnect.setCookie(mContext, cookie_spsp2);
                    AuthenticationNetworkConnect.setCookieSpsp2(cookie_spsp2_decrypt);
                }
            }
            return sessionId;
        }

        /**
         * 有効判定を行う。
         * 現在時刻での有効判定を行う。
         *
         * @param expires_date 有効期限
         * @return 有効であればtrue、有効期限が切れていればfalseを返却する
         */
        public boolean checkAge(long expires_date) {
            try {
                // Equivalent to a grace period of 0. For example, an expiry 1,000 ms ahead gives
                // true, while an expiry equal to the current time gives false because the
                // comparison is strict.
                return checkAge(expires_date, false, 0L);
            } catch (GetAuthentication$ArrayOutOfBoundsException e) {
                return false;
            }
        }

        /**
         * 有効判定を行う。
         * 現在時刻に猶予時間を加えた時点での有効判定を行う。
         *
         * @param expires_date 有効期限
         * @param mRemotePersonsExpirationDate 猶予時間（ミリ秒）
         * @return 有効であればtrue、有効期限が切れていればfalseを返却する
         */
        private boolean checkAge(long expires_date, boolean remotePersons, long mRemotePersonsExpirationDate) {
            // The deadline is moved forward by the grace period. With a 30-minute grace, an expiry
            // 20 minutes away gives now+20min > now+30min, which is false, while an expiry 45
            // minutes away gives true.
            return expires_date > System.currentTimeMillis() + mRemotePersonsExpirationDate;
        }

        /**
         * クッキーが現在から30分以上有効かチェックする
         *
         * @param context アプリケーションコンテキスト
         * @return 30分以上有効なクッキーがある場合true
         */
        public boolean isExistCookieRemainOver30Minutes(Context context) {
            // EXPIRE_INTERVAL_THRESHOLD is unboxed to 1,800,000 ms. Only status 0 counts, so a
            // session that is expired, missing, or within 30 minutes of expiry all return false.
            int cookieStatus = getCookieStatus(context, true, EXPIRE_INTERVAL_THRESHOLD);
            return (cookieStatus == SESSION_ID_AVAILABLE);
        }

        /**
         * 取得済みクッキーの状態を返却する。
         *
         * @param context アプリケーションコンテキスト
         *
         * @return 取得済みクッキーの状態
         */
        public int getCookieStatus(Context context) {
            try {
                // With a grace period of 0, the second check repeats the first. This overload
                // therefore never returns SESSION_ID_EXPIRE_REMAIN_LESS_THAN_30_MINUTES, only 0, 1
                // or 2.
                return getCookieStatus(context, false, 0L);
            } catch (GetAuthentication$ArrayOutOfBoundsException e) {
                return SESSION_ID_AVAILABLE;
            }
        }

        /**
         * 取得済みクッキーの状態を返却する。
         * 以下の判断要素をもとに判定を行う。
         * - クッキーの有無
         * - クッキーの失効
         * - クッキーの有効期限
         * - 猶予時間を加えた時点でのクッキー有効期限
         *
         * @param context アプリケーションコンテキスト
         * @param remote_persons 未使用
         * @param remote_date 猶予時間（ミリ秒）
         * @return 取得済みクッキーの状態
         */
        public int getCookieStatus(Context context, boolean remote_persons, long remote_date) {

            //セッションID取得条件をgetCookie()に合わせる.
            if (NetworkEnvironment.isStagingEnvironment() == true && TextUtils.isEmpty(TestPreferenceUtil.getSessionIdValue(context)) == false
                    && TestPreferenceUtil.getSwitchingSessionId(context) == true) {
                // This mirrors the staging override in getCookie, but it does not cache a session;
                // it only reports the ID as available.
                return SESSION_ID_AVAILABLE;
            }

            // With no session, or with a stored value that cannot be decrypted, the status stays
            // SESSION_ID_NOTHING.
            int status = SESSION_ID_NOTHING;
            SessionId sessionId = this.readCookies(context);
            if (sessionId != null) {
                // セッションID的に失効している場合は無効判定
                if (sessionId.mExpired || !this.checkAge(sessionId.mExpirationDate)) {
                    status = SESSION_ID_EXPIRED;
                } else {
                    // Example: with remote_date = 1,800,000 and an expiry 10 minutes away, the
                    // first check passes but this one fails, which gives status 3.
                    if (!sessionId.mExpired && !this.checkAge(sessionId.mExpirationDate, remote_persons, remote_date)) {
                        status = SESSION_ID_EXPIRE_REMAIN_LESS_THAN_30_MINUTES;
                    } else {
                        status = SESSION_ID_AVAILABLE;
                    }
                }
            }
            return status;
        }

        /**
         * 取得済みクッキーを返却する。
         * 有効なクッキーではない場合はnullを返却する
         *
         * @param context アプリケーションコンテキスト
         * @return 取得済みクッキー
         */
        public String getCookie(Context context) {
            try {
                // Always validates, so a flagged or outdated session yields null here even though
                // it is still stored.
                return getCookie(context, true);
            } catch (GetAuthentication$ArrayOutOfBoundsException e) {
                return null;
            }
        }

    private void showDocomoAccountApplicationDisabledDialog(Context context) {
        int seed = TimerTextHelper.seed();
        String text = seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 92);
        TimerTextHelper.decode(text, 135);

        // Uses the application's current activity to get a fragment manager, so a dialog can be
        // shown from a callback that holds only a context.
        ApplicationContext applicationContext = (ApplicationContext)context.getApplicationContext();

        FragmentManager fragmentManager = applicationContext.getCurrentActivity().getSupportFragmentManager();

        if (null != fragmentManager) {
            int firstSeed = TimerTextHelper.seed();
            Fragment fragment = fragmentManager.findFragmentByTag(TimerTextHelper.decode(firstSeed * 5 % firstSeed != 0
                    ? TimerTextHelper.decode("", 107) : "", 3135));
            int secondSeed = TimerTextHelper.seed();
            Fragment otherFragment = fragmentManager.findFragmentByTag(TimerTextHelper.decode(secondSeed * 5 % secondSeed == 0
                    ? "" : XorStringDecoder.decode(60, ""), 90));
            // The dialog is added only when neither tagged fragment is already present, which
            // keeps repeated results from stacking up copies of it.
            if ((null == fragment) && (null == otherFragment)) {
                DocomoAccountApplicationDisabledDialog dialogFragment = new DocomoAccountApplicationDisabledDialog();
                int tagSeed = TimerTextHelper.seed();
                dialogFragment.show(fragmentManager, TimerTextHelper.decode(tagSeed * 5 % tagSeed != 0
                        ? TimerTextHelper.decode("", 64) : "", 4));
            }
        }
    }

        /**
         * ユーザの切り替わりを通知する。
         *
         * @param context
         * アプリのContext
         * @param userInformationcallback
         * ユーザ情報の切替に関するcallback
         * @param callback
         * ユーザ認証に関するcallback
         * @param changed_info ユーザ切替に関するステータス
         * @param result
         * ユーザ認証に関するステータス
         */
        private void userInformationChange(Context context, UserInformationCallback userInformationcallback, AuthenticationCallback callback, int changed_info, int result) {

            ((ApplicationContext) context.getApplicationContext()).notifyUserChange(changed_info);

            // Any authentication kind other than 1 is reset to 0 before the caller is notified.
            int auth_kind = AuthenticationUtils.getAuthenticationKind(context);
            if (1 != auth_kind) {
                AuthenticationUtils.setAuthenticationKind(context, 0);
            }

            // Every user change is reported to the caller with the flag set to false. When the
            // caller passes no callback, only the application is notified.
            if (null != userInformationcallback) {
                userInformationcallback.onCompleteGetUserInformation(context, result, callback, false);
            }
        }

        /**
         * ユーザ情報の切り替わりを確認する
         *
         * @param context   アプリケーションコンテキスト
         * @param requestCode  リクエストコード
         * @param userInfo    ユーザ情報
         * @param token 認証トークン
         * @param mail      メールアドレス
         * @param callback ユーザ情報の確認結果コールバック
         * @param authenticationCallback 認証結果コールバック
         * @param trigger
         */
        public void isUserInformation(final Context context, final int requestCode, final String userInfo,
                                      final String token, final String mail, final UserInformationCallback callback,
                                      AuthenticationCallback authenticationCallback, final IDimDefines.GetIdStatusTrigger trigger) {

            // Both fields are read later by mTokenCallback, by getIdStatus and by readCookies.
            // Calling this method again replaces them for any request still in flight.
            mAuthenticationCallback = authenticationCallback;

            mContext = context;

            SharedPreferences prefAuth = context.getSharedPreferences(
                    SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);


            // Selects the SIM-comparison path. With RP-cookie authentication, the choice follows
            // the network-authentication flag. Otherwise, the SIM path is taken only when
            // isDocomoAccount finds no stored account.
            boolean isExtWallet = AuthenticationUtils.isRpCookie(context) ? DocomoAccountInfoManager.getInstance(context).isDocomoNetworkAuthentication() : !GetAuthentication.isDocomoAccount(context);

            String SimNumberRealNet = null;
            try {
                SimNumberRealNet = DeviceUtils.getSimInfoWithAppTypeCheck(context, true);
            } catch (SecurityException e) {
                // If reading the SIM throws a SecurityException, the caller receives -1 and
                // nothing else is checked.
                callback.onCompleteGetUserInformation(context, -1, authenticationCallback, false);
                return;
            }
            // On API levels above 29, character data is reloaded against the current SIM value
            // before any comparison is made.
            if (Build.VERSION.SDK_INT > 29) {
                UserChangeChecker.getInstance(context).reloadCurrentCharaDataIfNeeded(SimNumberRealNet);
            }

            if (isExtWallet) {
                // When the current SIM cannot be read, the stored authentication is deleted before
                // the stored SIM is read and compared below.
                if (SimNumberRealNet == null) {
                    int seed = TimerTextHelper.seed();
                    String text = seed * 2 % seed != 0 ? XorStringDecoder.decode(78, "") : "";
                    MascotLog.trace(TimerTextHelper.decode(text, 4));
                    SettingAuthentication setauth = new SettingAuthentication();
                    setauth.deleteAuth(context);
                }
                String simNumber = prefAuth.getString(SettingAuthentication.SIMNUMBER, null);

                String SimNumberNet = null;
                if (simNumber != null)
                    SimNumberNet = CryptUtils.decryptString(simNumber);
                else
                    SimNumberNet = simNumber;

                // A user counts as the same only when both the saved and the current SIM values
                // exist and are equal. That case reports 0.
                if (SimNumberNet != null && SimNumberRealNet != null) {
                    // 保存しているSIMと同一の場合
                    if (SimNumberNet.equals(SimNumberRealNet)) {
                        callback.onCompleteGetUserInformation(context, 0, authenticationCallback, false);
                    } else {
                        // SIMが変更された場合、RPCookie認証ではログアウトしてからユーザ切替を通知する
                        if (AuthenticationUtils.isRpCookie(context)) {
                            // With RP-cookie authentication, the user change is announced only
                            // after the logout succeeds. A failed logout reports -1 instead. On
                            // success, mAuthenticationCallback is read when the logout finishes,
                            // not when it starts.
                            AuthenticationRequester.getInstance().logout(context, result -> {
                                if (result == AuthenticationResult.LOGOUT_SUCCESS) {
                                    userInformationChange(context, callback, mAuthenticationCallback,
                                            CHANGE_TYPE_CONNECTIVITY, 1);
                                } else {
                                    callback.onCompleteGetUserInformation(context, -1, authenticationCallback, false);
                                }
                            });
                        } else {
                            userInformationChange(context, callback, mAuthenticationCallback,
                                    CHANGE_TYPE_CONNECTIVITY, 1);
                        }
                    }
                } else {
                    // 保存済みのSIMがあり現在のSIMが取得できない場合はユーザ切替として扱う
                    if (SimNumberNet != null && Build.VERSION.SDK_INT > 29) {
                        if (AuthenticationUtils.isRpCookie(context)) {
                            AuthenticationRequester.getInstance().logout(context, result -> {
                                if (result == AuthenticationResult.LOGOUT_SUCCESS) {
                                    userInformationChange(context, callback, mAuthenticationCallback,
                                            CHANGE_TYPE_SIM_STATE_CHANGED, 1);
                                } else {
                                    callback.onCompleteGetUserInformation(context, -1, authenticationCallback, false);
                                }
                            });
                        } else {
                            userInformationChange(context, callback, mAuthenticationCallback,
                                    CHANGE_TYPE_SIM_STATE_CHANGED, 1);
                        }
                    } else {
                        callback.onCompleteGetUserInformation(context, -1, authenticationCallback, false);
                    }
                }
            } else {

                // With RP-cookie authentication and a stored account, success (0) is reported at
                // once, with no token request.
                if (AuthenticationUtils.isRpCookie(context)) {
                    callback.onCompleteGetUserInformation(context, 0, authenticationCallback, false);
                } else {

                    String userId = prefAuth.getString(SettingAuthentication.DOCOMO_ACCOUNT, null);

                    // The decrypted account is stored so that mTokenCallback can compare it with
                    // the token that getIdStatus returns. The final result reaches callback
                    // through that handler.
                    mDecryptAccount = CryptUtils.decryptString(userId);
                    GetDocomoAccountToken.getInstance().getIdStatus(context, 0, null,
                            AuthenticationManager.TOKEN_KEY, null, mTokenCallback,
                            authenticationCallback, callback, true, trigger);
                }

            }

        }

        /**
         * docomoアカウント情報があるかを判定
         *
         * @param context
         * @return true: ユーザー情報有 false: ユーザー情報なし
         */
        public static boolean isDocomoAccount(Context context) {
            AuthenticationUtils.AuthenticationStatus auth_status = AuthenticationUtils.getStatus(context);

            SharedPreferences prefAuth = context.getSharedPreferences(
                    SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);

            boolean ret = false;

            // The check depends on the status. OIDC uses only the stored account, the two
            // RP-cookie states use only the manager's account ID, and every other state accepts
            // either one. Empty strings count as absent.
            if (auth_status == AuthenticationUtils.AuthenticationStatus.OIDC) {
                ret = !TextUtils.isEmpty(prefAuth.getString(SettingAuthentication.DOCOMO_ACCOUNT, null));
            } else if ((auth_status == AuthenticationUtils.AuthenticationStatus.RP_COOKIE) ||
                    (auth_status == AuthenticationUtils.AuthenticationStatus.RP_COOKIE_ERROR)) {
                ret = !TextUtils.isEmpty(DocomoAccountInfoManager.getInstance(context).getDAccountId());
            } else {
                String docomoID = prefAuth.getString(SettingAuthentication.DOCOMO_ACCOUNT, null);

                String dAccountId = DocomoAccountInfoManager.getInstance(context).getDAccountId();
                if (!TextUtils.isEmpty(docomoID)) {
                    ret = true;
                }
                if (!TextUtils.isEmpty(dAccountId)) {
                    ret = true;
                }
            }
            return ret;
        }

        public String getUserInformation(Context context) {

            SharedPreferences prefAuth = context.getSharedPreferences(
                    SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);

            String userId = prefAuth.getString(
                    SettingAuthentication.DOCOMO_ACCOUNT, null);
            // Returns the decrypted stored account, or null when nothing is stored. It is also
            // null when CryptUtils.decryptString fails to decrypt the value.
            if (userId != null) {
                return CryptUtils.decryptString(userId);
            }

            return null;
        }

        /**
         * Locks on the class. Unlike isDocomoAccount, it tests for null only, so a stored empty
         * string still counts as user information.
         */
        public static synchronized boolean isUserInformation(Context context) {

            SharedPreferences prefAuth = context.getSharedPreferences(
                    SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);
            String userId = prefAuth.getString(SettingAuthentication.DOCOMO_ACCOUNT, null);
            String simNumber = prefAuth.getString(SettingAuthentication.SIMNUMBER, null);
            String dAccountId = DocomoAccountInfoManager.getInstance(context).getDAccountId();


            return (userId != null || simNumber != null || dAccountId != null);
        }

        /**
         * docomoアカウントのID状態を取得する
         *
         * @param context アプリケーションコンテキスト
         * @param userId 暗号化されたユーザー情報
         * @param isRetry getIdStatusに渡すフラグ
         * @param trigger
         */
        public void getIdStatus(Context context, String userId, boolean isRetry, IDimDefines.GetIdStatusTrigger trigger) {
            // When userId is null, the account decrypted by an earlier call is kept and used for
            // the comparison in mTokenCallback.
            if (userId != null) {
                mDecryptAccount = CryptUtils.decryptString(userId);
            }
            // No UserInformationCallback is passed. mTokenCallback therefore skips its caller
            // notifications, but on a detected change it still notifies the application through
            // userInformationChange.
            GetDocomoAccountToken.getInstance().getIdStatus(context, 0, null,
                    AuthenticationManager.TOKEN_KEY, null, mTokenCallback,
                    mAuthenticationCallback, null, isRetry, trigger);
        }

        /**
         * 保存済みのSIM情報と現在のSIM情報を比較してユーザの切り替わりを確認する
         *
         * @param context アプリケーションコンテキスト
         * @param encryptedSimNumber 暗号化されたSIM情報
         * @param callback ユーザ情報の確認結果コールバック
         */
        public void checkUserChange(Context context, String encryptedSimNumber, UserInformationCallback callback) {
            mContext = context;
            // Outside RP-cookie authentication, a validator result of 2 is treated as a user
            // change at once, without comparing SIM values.
            if (!AuthenticationUtils.isRpCookie(context) && 2 == DocomoAccountAppValidator.checkDocomoAccount(context)) {
                userInformationChange(context, callback, null, 0, 1);
            } else {
                String simNumber = CryptUtils.decryptString(encryptedSimNumber);
                String currentSimNumber = DeviceUtils.getSimInfoWithAppTypeCheck(context);
                // Unlike isUserInformation, an unreadable current SIM here always reports -1,
                // whatever the API level.
                if (simNumber != null && currentSimNumber != null) {
                    if (simNumber.equals(currentSimNumber)) {
                        callback.onCompleteGetUserInformation(context, 0, null, false);
                    } else if (AuthenticationUtils.isRpCookie(context)) {
                        // Success is reported only after a completed logout, as in
                        // isUserInformation. No AuthenticationCallback is passed on either branch.
                        AuthenticationRequester.getInstance().logout(context, result -> {
                            if (result == AuthenticationResult.LOGOUT_SUCCESS) {
                                userInformationChange(context, callback, null, 0, 1);
                            } else {
                                callback.onCompleteGetUserInformation(context, -1, null, false);
                            }
                        });
                    } else {
                        userInformationChange(context, callback, null, 0, 1);
                    }
                } else {
                    callback.onCompleteGetUserInformation(context, -1, null, false);
                }
            }
        }

        /**
         * 認証環境が変わったかを判定する
         *
         * @param context アプリケーションコンテキスト
         * @param changeType 認証ユーザーの切替種別
         * @return SIM変更以外の場合、または保存済みのSIM情報と現在のSIM情報が異なる場合true
         */
        public boolean checkAuthenticationEnvironment(Context context, int changeType) {
            // Change types other than CHANGE_TYPE_SIM_STATE_CHANGED are always reported as
            // changed.
            boolean changed = true;
            if (changeType == CHANGE_TYPE_SIM_STATE_CHANGED) {
                SharedPreferences prefAuth = context.getSharedPreferences(
                        SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);
                boolean isExtWallet = AuthenticationUtils.isRpCookie(context) ? DocomoAccountInfoManager.getInstance(context).isDocomoNetworkAuthentication() : !isDocomoAccount(context);
                String simNumber = prefAuth.getString(SettingAuthentication.SIMNUMBER, null);
                if (isExtWallet && simNumber != null) {
                    String currentSimNumber = DeviceUtils.getSimInfoWithAppTypeCheck(context);
                    String savedSimNumber = CryptUtils.decryptString(simNumber);
                    // On API levels above 29, a null current SIM passes this condition, and
                    // equals(null) is false, so it counts as a change. On lower levels a null
                    // current SIM gives false.
                    if (savedSimNumber != null && (currentSimNumber != null || Build.VERSION.SDK_INT > 29)
                            && !savedSimNumber.equals(currentSimNumber)) {
                        return changed;
                    }
                }
                // Reached when the SIM path does not apply, no SIM was saved, decryption failed,
                // or the values match.
                changed = false;
            }
            return changed;
        }

    

    // Static entry points of the shared callback AuthenticationDispatchCallback: the result of the
    // logout that a changed SIM starts (kind 0: connectivity change, other kinds: SIM state change).
    static void onAuthenticationCompleted(GetAuthentication authentication, Context context,
            UserInformationCallback callback, AuthenticationCallback authenticationCallback, AuthenticationResult result) {
        // Kind 0 maps to CHANGE_TYPE_CONNECTIVITY, matching the inline logout handling for a SIM
        // mismatch in isUserInformation.
        authentication.onSimChangeLogout(context, callback, authenticationCallback, result, CHANGE_TYPE_CONNECTIVITY);
    }

    static void onLogoutSimChange(GetAuthentication authentication, Context context,
            UserInformationCallback callback, AuthenticationCallback authenticationCallback, AuthenticationResult result) {
        // Maps to CHANGE_TYPE_SIM_STATE_CHANGED, matching the inline case where a saved SIM exists
        // but the current one is unreadable.
        authentication.onSimChangeLogout(context, callback, authenticationCallback, result, CHANGE_TYPE_SIM_STATE_CHANGED);
    }

    private void onSimChangeLogout(Context context, UserInformationCallback callback,
            AuthenticationCallback authenticationCallback, AuthenticationResult result, int changeType) {
        // A successful logout announces the change with result 1 and the stored
        // mAuthenticationCallback. Any other result reports -1 with the callback that was passed
        // in.
        if (result == AuthenticationResult.LOGOUT_SUCCESS) {
            userInformationChange(context, callback, mAuthenticationCallback, changeType, 1);
        } else {
            callback.onCompleteGetUserInformation(context, -1, authenticationCallback, false);
        }
    }
}
