/*
 * Runs the UDS login request and keeps its local state between runs. A caller first asks
 * isRequireUdsLogin, then execUdsLogin sends the cookie key, the stored device id and a client
 * secret through ServerAccess.request. The result comes back to the caller's listener, which hands
 * it to onCompleted or onError. These turn it into the codes 2000 (success), 3000 (not started or
 * failed), 3001 (may retry) or 3003 (failed). The static sRequestSessionId is shared by all
 * instances and holds the session id a login was last started for. onLoginFailure clears it along
 * with two stored values.
 */
package com.ixvano.android.mascot.startup.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.network.UdsLoginInformation;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;

/**
 * UDSログイン処理を行うクラス
 */
public class UdsLogin {
    /** クラス名 */
    private static final String CLASS_NAME = "";

    /** Client Secret */
    private static final String CLIENT_SECRET;

    /** 前回リクエストに使用したsessionId */
    private static String sRequestSessionId = null;

    // Client Secretを実行時に復元する
    static {
        // Built once when the class loads and shared by every instance; each login request passes
        // it into UdsLoginInformation.
        final int seed = TimerTextHelper.seed();
        CLIENT_SECRET = new String(TimerTextHelper.decode(seed * 4 % seed != 0 ? XorStringDecoder.decode(30, "") : "", 1833));
    }

    /** Context */
    private final Context mContext;

    /** データストア */
    private final DataStore mDataStore;

    /**
     * コンストラクタ
     *
     * @param context Context
     */
    public UdsLogin(@NonNull final Context context) {
        // Keeps the application context of the given context, so this object does not hold on to
        // an activity; the context must not be null.
        mContext = context.getApplicationContext();
        mDataStore = new StartupDataStore(mContext);
    }

    /**
     * 保存されているリクエストに使用したsessionIdを削除する
     */
    public static void removeRequestSessionId() {
         // Static, so clearing it affects every instance; the next isRequireUdsLogin for the same
         // session id is decided by the stored values again.
         sRequestSessionId = null;
    }

    /**
     * UDS Login の実行
     *
     * @param cookieKey cookieのKey
     * @param listener  リクエストのリスナ
     * @return 2000:リクエスト開始、3000:リクエスト失敗
     */
    public int execUdsLogin(@NonNull final String cookieKey, @NonNull final ServerAccess.RequestTaskClientListener listener) {
        // 保存済みのdeviceIdを取得
        final DataStore dataStore = mDataStore;
        final int seed = XorStringDecoder.seed();
        final String key = XorStringDecoder.decode(-60, seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 119));
        // If no device id is stored, deviceId is null and is passed to UdsLoginInformation as
        // such.
        final String deviceId = dataStore.getString(key, null);
        // ログインAPI実行用パラメータ作成
        final UdsLoginInformation information = new UdsLoginInformation(cookieKey, deviceId, CLIENT_SECRET);

        // ServerAccess.request returning false is reported as 3000; the result of a started
        // request reaches the listener, not this return value.
        if (!ServerAccess.request(mContext, 5, information, listener)) {
            return 3000;
        }
        return 2000;
    }

    /**
     * UDS Login の実行要否の確認<br>
     * 前回リクエストに使用したsessionIdと一致する場合はログイン不要とみなす<br>
     * 保存されているsessionIdと異なる場合、または保存値が存在しない場合はログインが必要とみなす
     *
     * @param sessionId 現在保持しているsessionId
     * @return true : ログインが必要
     * false: ログイン不要
     */
    public boolean isRequireUdsLogin(@Nullable final String sessionId) {
        // A null sessionId returns false without reading storage or changing sRequestSessionId.
        boolean isRequireLogin = false;
        if (sessionId != null) {
            final int seed = XorStringDecoder.seed();
            DataStore dataStore = mDataStore;
            // Reads two stored values: the first is compared with sessionId, the second is only
            // checked for being present.
            final String lastId = dataStore.getString(XorStringDecoder.decode(4, seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 33)), null);
            dataStore = mDataStore;
            final int secondSeed = XorStringDecoder.seed();
            final String cookie = dataStore.getString(XorStringDecoder.decode(145, secondSeed * 3 % secondSeed != 0 ? TimerTextHelper.decode("", 15) : ""), null);
            // Example: if sRequestSessionId is "A" and sessionId is "A", this returns false at
            // once. With "B", a stored value of "B" and a cookie present, it returns false and
            // leaves "A" in place. With a stored "A" it returns true, and "B" is remembered, so a
            // second call with "B" returns false until it is cleared.
            if (sRequestSessionId == null || !(sRequestSessionId.equals(sessionId))) {
                isRequireLogin = !sessionId.equals(lastId) || cookie == null;
                // ログインを行うsessionIdを保持する
                if (isRequireLogin) {
                    sRequestSessionId = sessionId;
                }
            } else {
                return false;
            }
        }
        return isRequireLogin;
    }

    /**
     * UDS Login成功後処理<br>
     * 取得したdeviceIdとsessionIdを保存する
     *
     * @param information 通信結果情報
     * @return 通信結果
     */
    public int onCompleted(@NonNull final Information information) {
        // Stays 3000 when the result is not a parsed UdsLoginInformation, or when the response
        // failed with a code other than the auth-session code.
        int result = 3000;
        if (information instanceof UdsLoginInformation && information.isResponseParseSuccess()) {
            final UdsLoginInformation loginInformation = (UdsLoginInformation) information;
            if (information.isResponseSuccess()) {
                // 取得したdeviceIdとsessionIdを保存し、処理完了とする
                final String deviceId = loginInformation.getDeviceId();
                final DataStore dataStore = mDataStore;
                final int seed = TimerTextHelper.seed();
                final String lastIdKey = TimerTextHelper.decode(seed * 2 % seed != 0 ? XorStringDecoder.decode(126, "") : "", -51);
                // Saves the device id returned by the server; the key is built at call time, like
                // the other store keys in this class.
                dataStore.setString(lastIdKey, deviceId);
                final DataStore lastSessionStore = mDataStore;
                final int sessionSeed = TimerTextHelper.seed();
                final String lastSessionKey = TimerTextHelper.decode(sessionSeed * 3 % sessionSeed == 0 ? "" : TimerTextHelper.decode("", 81), 21);
                // Saves the session id returned by the server alongside the device id.
                lastSessionStore.setString(lastSessionKey, loginInformation.getSessionId());
                result = 2000;
            } else if (UdsLoginInformation.VALUE_RESULT_AUTH_SESSION.equals(loginInformation.getResultCode())) {
                // 認証セッションエラーの場合はリトライ可能
                result = 3001;
            }
        }
        return result;
    }

    /**
     * UDS Login失敗時の処理<br>
     * APIエラーの場合はリトライ可能
     *
     * @param information 通信結果情報
     * @return 通信結果
     */
    public int onError(@Nullable final Information information) {
        // A null argument fails the instanceof test, so it yields 3003 like an unparsed response;
        // only the API-error result code gives 3001.
        int result = 3003;
        if (information instanceof UdsLoginInformation && information.isResponseParseSuccess()) {
            final UdsLoginInformation loginInformation = (UdsLoginInformation) information;
            if (UdsLoginInformation.VALUE_RESULT_API_ERROR.equals(loginInformation.getResultCode())) {
                result = 3001;
            }
        }
        return result;
    }

    /**
     * UDS Loginの失敗時の状態クリア処理<br>
     * 保存値とリクエストに使用していたsessionIdを削除する
     */
    public void onLoginFailure() {
        // Deletes two stored entries, then clears the in-flight session id and marks the cookie
        // expired, so the next check for the same session id is not cut short by
        // sRequestSessionId.
        final int seed = XorStringDecoder.seed();
        mDataStore.delete(XorStringDecoder.decode(48, seed * 5 % seed != 0 ? TimerTextHelper.decode("", 2) : ""));
        final int secondSeed = XorStringDecoder.seed();
        mDataStore.delete(XorStringDecoder.decode(-8, secondSeed * 4 % secondSeed != 0 ? TimerTextHelper.decode("", 3) : ""));
        removeRequestSessionId();
        // Cookieを期限切れの状態にする
        (new SettingAuthentication()).setCookieExpired(mContext);
    }
}
