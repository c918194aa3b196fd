/*
 * Gson-parsed result of an alarm sync call; only responseCode is read, checked against
 * RESPONSE_CODE_OK.
 */
package com.ixvano.android.mascot.alarm.response;

import com.google.gson.annotations.SerializedName;

public class AlarmSyncInfo {

    // 0:正常終了
    public static final int RESPONSE_CODE_OK = 0;

    // レスポンスコード
    @SerializedName("responseCode")
    private int mResponseCode;

    /**
     * コンストラクタ
     */
    public AlarmSyncInfo() {
        // -1 keeps a response without responseCode from counting as OK.
        mResponseCode = -1;
    }

    /**
     * レスポンスコード 取得
     * @return レスポンスコード
     */
    public int getResponseCode() {
        return this.mResponseCode;
    }

}
