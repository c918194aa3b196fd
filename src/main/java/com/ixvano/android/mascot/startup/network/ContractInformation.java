/*
 * Models the contract query. toParameterMap sends the current user status under a key decoded at
 * class load, and parse reads the HTTP status and a JSON body into ContractPojo. parse first
 * resets the user status to USER_ILLEGAL, so getUserStatus returns a server value only after a
 * reply whose responseCode is 0. createReplyInformation supplies a fresh instance to receive the
 * reply.
 */
package com.ixvano.android.mascot.startup.network;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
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
 * 契約情報のリクエスト・レスポンス情報を保持する。
 */
public class ContractInformation extends InformationForRx {
    private static final String CLASS_NAME = "";
    /**
     * パラメータキー: ユーザステータス。
     */
    private static final String KEY_USER_STATUS;
    /**
     * 使用不可能なユーザステータス。
     */
    public static final int USER_ILLEGAL = -1;
    /**
     * ユーザステータス。
     */
    private int mUserStatus;

    static {
        int seed = XorStringDecoder.seed();
        KEY_USER_STATUS = new String(XorStringDecoder.decode(97,
                seed * 3 % seed != 0 ? TimerTextHelper.decode("", 121) : ""));
    }

    @NonNull
    @Override
    public Information createReplyInformation() {
        return new ContractInformation();
    }

    /**
     * ユーザステータスを取得する。
     * @return ユーザステータス
     */
    public int getUserStatus() {
        return mUserStatus;
    }

    @Override
    public Object parse(@NonNull HttpURLConnection connection) throws IOException {
        mParseResult = false;
        // Reset before reading so that a failed or non-zero reply leaves USER_ILLEGAL rather than
        // a stale status from an earlier parse.
        mUserStatus = USER_ILLEGAL;
        InputStreamReader inputStreamReader = null;
        ContractPojo contract = null;
        try {
            // Read before getInputStream, which throws IOException for error HTTP statuses, so the
            // status code is still recorded in that case.
            mHttpResponseCode = connection.getResponseCode();

            inputStreamReader = new InputStreamReader(connection.getInputStream(), Information.UTF_8);
            // A plain Gson instance ignores @Expose, so the POJO fields are bound by their
            // @SerializedName names.
            contract = new Gson().fromJson(new JsonReader(inputStreamReader), ContractPojo.class);
            if (contract != null) {
                mResponseCode = contract.getResponseCode();
                // Only responseCode 0 counts as success: for example,
                // {"responseCode":0,"userStatus":2} sets mParseResult true and the status to 2,
                // while responseCode 1 keeps USER_ILLEGAL and a false result.
                if (mResponseCode == 0) {
                    mParseResult = true;
                    mUserStatus = contract.getUserStatus();
                }
            }
        } catch (IOException | RuntimeException e) {
            // Failures are logged and rethrown unchanged, so the caller still sees the original
            // exception, and the finally block still closes the reader.
            int seed = TimerTextHelper.seed();
            MascotLog.warning(TimerTextHelper.decode(seed * 4 % seed != 0
                    ? TimerTextHelper.decode("", 15)
                    : "", 943), e);
            throw e;
        } finally {
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
        }

        // A null POJO is replaced by a new Object so that callers never receive null.
        return contract == null ? new Object() : contract;
    }

    @NonNull
    @Override
    public Map<String, String> toParameterMap() {
        Map<String, String> map = new HashMap<>();
        // On an instance that was never parsed, mUserStatus still holds the int default 0, not
        // USER_ILLEGAL.
        map.put(KEY_USER_STATUS, String.valueOf(mUserStatus));

        return map;
    }

    /**
     * 契約情報のレスポンス結果のPOJO。
     */
    public static final class ContractPojo {
        /**
         * レスポンスコード
         */
        @Expose
        @SerializedName("responseCode")
        private int mResponseCode;
        /**
         * ユーザステータス
         */
        @Expose
        @SerializedName("userStatus")
        private int mUserStatus;

        /**
         * レスポンスコードを取得する。
         * @return レスポンスコード
         */
        public int getResponseCode() {
            return mResponseCode;
        }

        /**
         * ユーザステータスを取得する。
         * @return ユーザステータス
         */
        public int getUserStatus() {
            return mUserStatus;
        }
    }
}
