/*
 * Builds and parses the two-step exchange for the pre-consent delivery setting. The public
 * constructor makes a get-mode request. parse then fills the result code, dispatch ID, state flag
 * and session from the JSON reply. After that, createModifyInformation builds a set-mode request
 * that carries the same authentication info, cookies and dispatch ID, plus the returned session.
 * toParameterMap turns the current mode into request parameters. isResponseSuccess requires both a
 * parsed common block and the success result code. Each new instance copies the cookies into its
 * own list, so later additions do not affect earlier instances.
 */
package com.ixvano.android.mascot.startup.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.AuthenticationInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * d命令認証系のリクエスト、レスポンス情報を保持する。
 */
public class DirectInformation extends Information {
    /**
     * このクラスの名前
     */
    private static final String CLASS_NAME = "";
    /**
     * 成功を意味するd命令のレスポンスコード。
     */
    public static final String VALUE_RESULT_CODE_SUCCESS;
    /**
     * 状態取得を示すモードフラグ。
     */
    public static final String VALUE_MODE_FLAG_GET = new String("");
    /**
     * 状態設定を示すモードフラグ。
     */
    public static final String VALUE_MODE_FLAG_SET = new String("");
    /**
     * 事前同意有効状態を示す値。
     */
    public static final String VALUE_STATE_ENABLED = new String("");
    /**
     * 事前同意無効状態を示す値。
     */
    public static final String VALUE_STATE_DISABLED = new String("");

    /**
     * パラメータキー: disp_id。
     */
    private static final String KEY_DISP_ID;
    /**
     * パラメータキー: モードフラグ。
     */
    private static final String KEY_MODE_FLAG;
    /**
     * パラメータキー: 状態フラグ。
     */
    private static final String KEY_STATE_FLAG;
    /**
     * パラメータキー: セッションID。
     */
    private static final String KEY_SESSION;

    static {
        // Each constant is computed once at class load through XorStringDecoder; toParameterMap
        // and isResponseSuccess compare against these values.
        int seed = XorStringDecoder.seed();
        VALUE_RESULT_CODE_SUCCESS = new String(XorStringDecoder.decode(1,
                seed * 5 % seed == 0 ? "1234" : TimerTextHelper.decode("", 45)));
        seed = XorStringDecoder.seed();
        KEY_DISP_ID = new String(XorStringDecoder.decode(107,
                seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 35)));
        seed = XorStringDecoder.seed();
        KEY_MODE_FLAG = new String(XorStringDecoder.decode(-50,
                seed * 5 % seed != 0 ? XorStringDecoder.decode(70, "") : ""));
        seed = XorStringDecoder.seed();
        KEY_STATE_FLAG = new String(XorStringDecoder.decode(-79,
                seed * 3 % seed != 0 ? XorStringDecoder.decode(29, "") : ""));
        seed = XorStringDecoder.seed();
        KEY_SESSION = new String(XorStringDecoder.decode(-66,
                seed * 3 % seed != 0 ? XorStringDecoder.decode(84, "") : ""));
    }


    /**
     * リクエストのレスポンスコード。
     */
    private String mCircusResponseCode;

    /**
     * 認証、認可に使用する情報。
     */
    private AuthenticationInfo mAuthInfo;

    /**
     * d命令のディスパッチID。
     */
    private String mDispId;

    /**
     * モードフラグ。
     */
    private String mModeFlag;

    /**
     * d命令のセッションID。サーバとのセッション維持に使用する。
     */
    private String mSession;

    /**
     * Holds the state flag read from the reply's info block, or in set mode the value to send.
     */
    private String mStateFlag;

    /**
     * この応答の通信要求に使用されたクッキー。
     */
    private final List<HttpCookie> mCircusCookies = new ArrayList<>();

    /**
     * Leaves every field null, including the mode flag, so createReplyInformation on such an
     * instance takes the set-mode branch with a null state flag and session.
     */
    public DirectInformation() {
    }

    /**
     * 事前同意設定状態取得のカレントインスタンスを作成する。
     *
     * @param authInfo 認証、認可に使用する情報
     * @param cookies クッキー
     * @param dispId d命令のディスパッチID
     */
    public DirectInformation(@NonNull AuthenticationInfo authInfo,
            @Nullable List<HttpCookie> cookies, @Nullable String dispId) {
        super();

        mAuthInfo = authInfo;
        mDispId = dispId;
        mModeFlag = VALUE_MODE_FLAG_GET;

        // A null cookie list leaves this instance's list empty.
        if (cookies != null) {
            mCircusCookies.addAll(cookies);
        }
    }

    /**
     * 事前同意設定状態取得のカレントに応じたリクエストインスタンスを作成する。
     *
     * @return リクエストインスタンス
     */
    @Nullable
    public Information createModifyInformation(String state) {
        // Only an instance whose mode flag equals VALUE_MODE_FLAG_GET builds a modify request. It
        // passes the session that parse stored, so without a prior parse the session passed is
        // null.
        if (VALUE_MODE_FLAG_GET.equals(mModeFlag)) {
            return new DirectInformation(mAuthInfo, mCircusCookies, getDispId(), state, mSession);
        }

        // Any other mode yields no modify request.
        return null;
    }

    /**
     * 事前同意設定状態取得のカレントに応じたリクエストインスタンスを作成する。
     *
     */
    @Override
    @NonNull
    public Information createReplyInformation() {
        // A get-mode instance replies with a new get-mode instance; otherwise the reply repeats
        // the set request with the same state flag and session.
        if (VALUE_MODE_FLAG_GET.equals(mModeFlag)) {
            return new DirectInformation(mAuthInfo, mCircusCookies, getDispId());
        }

        return new DirectInformation(mAuthInfo, mCircusCookies, getDispId(), getStateFlag(), mSession);
    }

    /**
     * 事前同意設定状態取得のリクエスト情報を作成する。
     *
     * @param authInfo　認証認可情報。
     * @param cookies クッキー
     * @param dispatchId ディスパッチID。
     * @param stateFlag ステータスFLG
     * @param session セッション
     */
    private DirectInformation(@NonNull AuthenticationInfo authInfo,
            @Nullable List<HttpCookie> cookies,
            @Nullable String dispatchId,
            @NonNull String stateFlag,
            @NonNull String session) {
        super();

        mAuthInfo = authInfo;
        mDispId = dispatchId;
        // The mode is fixed to set here, while the public constructor fixes it to get.
        mModeFlag = VALUE_MODE_FLAG_SET;
        mStateFlag = stateFlag;
        mSession = session;

        if (cookies != null) {
            mCircusCookies.addAll(cookies);
        }
    }

    /**
     * 認証、認可情報を取得する。
     *
     * @return 認証、認可情報
     */
    @NonNull
    public AuthenticationInfo getAuthenticationInfo() {
        return mAuthInfo;
    }

    /**
     * クッキーを取得する。
     *
     * @return クッキー。存在しない場合は空のリスト。
     */
    @NonNull
    public List<HttpCookie> getCookies() {
        // Returns the live list, so a caller's changes carry into replies and modify requests
        // built from this instance later.
        return mCircusCookies;
    }

    /**
     * d命令のディスパッチIDを取得する。
     *
     * @return d命令のディスパッチID。存在しない場合は{@code null}
     */
    @Nullable
    public String getDispId() {
        return mDispId;
    }

    @NonNull
    @Override
    public String getMethod() {
        int seed = XorStringDecoder.seed();
        return XorStringDecoder.decode(40, seed * 3 % seed != 0 ? TimerTextHelper.decode("", 32) : "");
    }

    /**
     * 処理の実行種別を示すモードフラグを取得する。
     *
     * @return モードフラグ
     */
    @NonNull
    public String getModeFlag() {
        return mModeFlag;
    }

    /**
     * 状態を示すフラグを取得する。
     *
     * @return 状態を示すフラグ
     */
    @NonNull
    public String getStateFlag() {
        return mStateFlag;
    }

    @Override
    public boolean isResponseSuccess() {
        // Finding the common block is not enough; the result code must also equal
        // VALUE_RESULT_CODE_SUCCESS.
        return mParseResult && VALUE_RESULT_CODE_SUCCESS.equals(mCircusResponseCode);
    }

    @Override
    public boolean parse(@NonNull InputStream inputStream) {
        // Reset so that a failed parse returns false even after an earlier success; the other
        // fields keep their previous values.
        mParseResult = false;

        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, UTF_8);
            // Gson binds these POJOs by their field names, so the snake_case field names must
            // match the JSON keys.
            DirectInformationPojo pojo = new Gson().fromJson(new JsonReader(inputStreamReader), DirectInformationPojo.class);
            // Without a common block nothing is read and the result stays false.
            if (pojo != null && pojo.getCommon() != null) {
                mCircusResponseCode = pojo.getCommon().getResultCode();
                // Overwrites the dispatch ID with the server's value, even with null; a missing
                // value then makes toParameterMap omit disp_id.
                mDispId = pojo.getCommon().getDispId();
                DataPojo data = pojo.getData();
                if (data != null) {
                    InfoSettingsPojo info;
                    if ((info = pojo.getData().getInfo()) != null) {
                        mStateFlag = info.getFlag();
                    }

                    // The session is read even when the info block is absent.
                    mSession = data.getSession();
                }
                // Success here means only that the common block was parsed; isResponseSuccess
                // checks the result code separately.
                mParseResult = true;
            }
        } catch (JsonIOException | JsonSyntaxException | UnsupportedEncodingException e) {
            // JSON and encoding errors are logged and swallowed, so the caller only sees a false
            // return.
            int seed = XorStringDecoder.seed();
            MascotLog.warning(XorStringDecoder.decode(1197, seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 89)), e);
        } finally {
            if (inputStreamReader != null) {
                // A failure to close is ignored because the parse result is already decided.
                try {
                    inputStreamReader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return mParseResult;
    }

    /**
     * リクエストの送信結果にクッキーをセットする。
     *
     * @param cookies クッキー
     */
    public void setCookies(@NonNull List<HttpCookie> cookies) {
        // Appends without removing duplicates, so passing the same cookies twice stores each of
        // them twice.
        mCircusCookies.addAll(cookies);
    }

    /**
     * Converts the current instance of request to map data of its parameters.
     *
     * @return The map data of the parameters of this instance.
     */
    @NonNull
    @Override
    public Map<String, String> toParameterMap() {
        Map<String, String> map = new HashMap<>();

        // The dispatch ID is sent only when it is neither null nor empty.
        if (!TextUtils.isEmpty(mDispId)) {
            map.put(KEY_DISP_ID, mDispId);
        }
        // The mode flag is always put, even when it is null on a no-arg instance.
        map.put(KEY_MODE_FLAG, mModeFlag);
        // The state flag and session are added only in set mode. The session is skipped when null,
        // but the state flag is put even if null.
        if (VALUE_MODE_FLAG_SET.equals(mModeFlag)) {
            map.put(KEY_STATE_FLAG, mStateFlag);

            if (mSession != null) {
                map.put(KEY_SESSION, mSession);
            }
        }

        return map;
    }

    /**
     * 設定状態構造体。
     */
    public static final class InfoSettingsPojo {
        /**
         * Gson fills this field from the JSON key with the same name.
         */
        private String delivery_stop_all_flg_aiag;

        public String getFlag() {
            return delivery_stop_all_flg_aiag;
        }
    }

    /**
     * 設定状態構造体。
     */
    public static final class DataPojo {
        private InfoSettingsPojo delivery_stop_all_flg_aiag_info;
        private String session;

        public InfoSettingsPojo getInfo() {
            return delivery_stop_all_flg_aiag_info;
        }

        public String getSession() {
            return session;
        }
    }

    /**
     * 事前同意設定一覧の共通応答部のPOJO。
     */
    public static final class CommonPojo {
        /**
         * d命令のディスパッチID。
         */
        private String disp_id;
        /**
         * クライアントに対するレスポンスコード。
         */
        private String result_code;

        public String getDispId() {
            return disp_id;
        }

        public String getResultCode() {
            return result_code;
        }
    }

    /**
     * 事前同意設定一覧のレスポンスのPOJO。
     */
    public static final class DirectInformationPojo {
        /**
         * 共通応答部。
         */
        private CommonPojo common;
        /**
         * d命令のデータ。
         */
        private DataPojo data;

        public CommonPojo getCommon() {
            return common;
        }

        public DataPojo getData() {
            return data;
        }
    }
}
