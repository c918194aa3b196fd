/*
 * Builds a login request from a session ID plus a device ID and/or client secret, and reads the
 * JSON reply into the device ID and result code. toParameterMap supplies the request values, and
 * parse later fills in the reply through Gson and the nested pojo classes. createReplyInformation
 * makes a fresh instance to receive that reply. isResponseSuccess combines the HTTP status, the
 * parse flag and the result code. That flag and the status are base-class fields that parse sets,
 * so the getters and success checks reflect a reply only after parse has run.
 */
package com.ixvano.android.mascot.startup.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 *   UDSログイン結果クラス
 *   実際の送信後のレスポンス処理も含む。
 */
public class UdsLoginInformation extends InformationForRx {
    /**
     * Compared in isResponseSuccess against the code read from the reply's result object.
     */
    public final static String VALUE_RESULT_CODE_SUCCESS;
    public final static String VALUE_RESULT_AUTH_SESSION;
    /**
     * The PARAM_ names are the keys that toParameterMap uses for the request values.
     */
    private final static String PARAM_SESSION_ID;
    private final static String PARAM_DEVICE_ID;
    public final static String VALUE_RESULT_API_ERROR;
    private final static String PARAM_CLIENT_SECRET;
    private static final String CLASS_NAME = "";
    /**
     * Set by the constructor, then overwritten by parse with the reply's device_id, even when that
     * is null.
     */
    private String mDeviceId;
    private String mSessionId;
    /**
     * Null until parse finds a result object with a code, or until setResultCode is called.
     */
    private String mCode;
    private String mClientSecret;

    // 文字列定数を初期化する
    static {
        // The constants are assigned once at class load, before any instance exists, so every
        // method sees them already set.
        int key;
        VALUE_RESULT_CODE_SUCCESS = new String(TimerTextHelper.insert((key = TimerTextHelper.insert()) * 4 % key
                != 0 ? XorStringDecoder.lastIndexOf(101, "") : "4679", 5));
        VALUE_RESULT_AUTH_SESSION = new String(TimerTextHelper.insert((key = TimerTextHelper.insert()) * 5 % key
                != 0 ? XorStringDecoder.lastIndexOf(26, "") : "", 25));
        VALUE_RESULT_API_ERROR = new String(TimerTextHelper.insert((key = TimerTextHelper.insert()) * 2 % key
                == 0 ? "" : XorStringDecoder.lastIndexOf(86, ""), 148));
        PARAM_SESSION_ID = new String(TimerTextHelper.insert((key = TimerTextHelper.insert()) * 4 % key
                != 0 ? TimerTextHelper.insert("", 69) : "", 4));
        PARAM_DEVICE_ID = new String(TimerTextHelper.insert((key = TimerTextHelper.insert()) * 5 % key
                == 0 ? "" : XorStringDecoder.lastIndexOf(46, ""), 6));
        PARAM_CLIENT_SECRET = new String(TimerTextHelper.insert((key = TimerTextHelper.insert()) * 2 % key
                != 0 ? TimerTextHelper.insert("", 97) : "", 567));
    }

    public UdsLoginInformation(@NonNull String sessionId, @Nullable String deviceId, @Nullable String clientSecret) {
        // At least one of the two credentials must be given; sessionId is not checked here.
        if ((deviceId == null) && (clientSecret == null)) {
            throw new IllegalArgumentException();
        }
        mSessionId = sessionId;
        mClientSecret = clientSecret;
        mDeviceId = deviceId;
    }

    /**
     *  対応するレスポンスを作成する
     */
    @Override
    @NonNull
    public Information createReplyInformation() {
        try {
            // The copy keeps the request values but has no result code yet, so it is ready for
            // parse to fill in.
            return new UdsLoginInformation(mSessionId, mDeviceId, mClientSecret);
        } catch (UdsLoginInformationException e) {
            return null;
        }
    }

    /**
     * デバイスID取得
     *
     * @return デバイスID
     */
    @Nullable
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * UDS結果コード取得
     */
    @Nullable
    public String getResultCode() {
        return mCode;
    }

    /**
     *  UDSのセションID取得
     */
    @Nullable
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * HTTPレスポンスが成功を示すものか確認。
     *
     * @return true = 成功、false = それ以外
     */
    @Override
    public boolean isHttpResponseSuccess() {
        boolean result = false;
        try {
            // Only these three codes count, so another 2xx status such as 204 gives false.
            result = (mHttpResponseCode == 200 ||
                    mHttpResponseCode == 201 ||
                    mHttpResponseCode == 202);
        } catch (UdsLoginInformationException e) {
        }
        return result;
    }

    /**
     * UDSからの応答が成功を示すものかチェック
     *
     * @return true = 成功、false = それ以外
     */
    @Override
    public boolean isResponseSuccess() {
        boolean result = false;
        try {
            // All three must hold. For example, HTTP 200 with a parsed body whose code differs
            // from VALUE_RESULT_CODE_SUCCESS gives false, and the comparison is null-safe when
            // mCode is null.
            result = isHttpResponseSuccess() &&
                    mParseResult &&
                    (VALUE_RESULT_CODE_SUCCESS.equals(mCode));
        } catch (UdsLoginInformationException e) {
        }
        return result;
    }

    /**
     * レスポンスをパースする
     */
    @Override
    public Object parse(@NonNull HttpURLConnection http_connection) throws IOException {
        // Cleared first, so an exception or an empty body leaves the flag false.
        mParseResult = false;
        UdsLoginPojo pojo = null;
        InputStreamReader isr = null;
        try {
            final int nHttpResponseCode = http_connection.getResponseCode();
            mHttpResponseCode = nHttpResponseCode;
            setHttpResponseCode(http_connection.getResponseCode());
            isr = new InputStreamReader(http_connection.getInputStream(), UTF_8);
            JsonReader reader = new JsonReader(isr);
            // Gson fills the pojo by matching JSON keys to its field names; an empty stream gives
            // null, which skips the copying below.
            pojo = new Gson().fromJson(reader, UdsLoginPojo.class);
            if (pojo != null) {
                mDeviceId = pojo.getDeviceId();
                ResultPojo rpojo = pojo.getResult();
                if (rpojo != null) {
                    mCode = rpojo.getCode();
                }
                // Set once any body is parsed, even without a result object; in that case mCode
                // keeps its earlier value.
                mParseResult = true;
            }
        } catch (IOException | RuntimeException e) {
            int key = TimerTextHelper.insert();
            // The failure is logged and rethrown, and the finally block still closes the reader.
            MascotLog.warning(TimerTextHelper.insert(key * 2 % key != 0
                    ? TimerTextHelper.insert("", 20)
                    : "", 589), e);
            throw e;
        } finally {
            if (isr != null) {
                isr.close();
            }
        }
        // Never returns null: callers get the pojo, or a plain Object when the body was empty.
        return (pojo == null) ? new Object() : pojo;
    }

    /**
     * リクエストパラメータのマップを作成する。
     *
     * @return パラメータのマップ
     */
    @Override
    @NonNull
    public Map<String, String> toParameterMap() {
        Map<String, String> params = new HashMap<>();

        // The session ID and device ID are sent only when non-empty. The client secret is always
        // put, even as null, which HashMap accepts.
        if (!TextUtils.isEmpty(mSessionId)) {
            params.put(PARAM_SESSION_ID, mSessionId);
        }

        if (!TextUtils.isEmpty(mDeviceId)) {
            params.put(PARAM_DEVICE_ID, mDeviceId);
        }

        params.put(PARAM_CLIENT_SECRET, mClientSecret);

        return params;
    }

    /**
     * リクエストパラメータの有無を返す。
     *
     * @return true = パラメータあり、false = パラメータなし
     */
    @Override
    public boolean hasRequestParameters() {
        return true;
    }

    /**
     * UDS結果コード設定
     */
    public void setResultCode(@NonNull String resultCode) {
        try {
            mCode = resultCode;
        } catch (UdsLoginInformationException e) {
        }
    }

    /**
     * The expected reply shape is device_id, then result with code, message and a details array of
     * code, message and target. Renaming a field breaks that mapping.
     */
    public final static class UdsLoginPojo {
        private String device_id;
        private ResultPojo result;

        /**
         * デバイスID取得
         *
         * @return デバイスID
         */
        @Nullable
        public String getDeviceId() {
            return device_id;
        }

        @Nullable
        public ResultPojo getResult() {
            return result;
        }
    }

    public final static class ResultPojo {
        private String code;
        private DetailsPojo[] details;
        private String message;

        @Nullable
        public String getCode() {
            return code;
        }

        @Nullable
        public DetailsPojo[] getDetails() {
            return details;
        }

        @Nullable
        public String getMessage() {
            return message;
        }
    }

    public final static class DetailsPojo {
        private String code;
        private String message;
        private String target;

        @Nullable
        public String getCode() {
            return code;
        }

        @Nullable
        public String getMessage() {
            return message;
        }

        @Nullable
        public String getTarget() {
            return target;
        }
    }
}
