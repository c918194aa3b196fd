/*
 * Gson-parsed result of an alarm reference call, carrying a response code and a device ID; a
 * success check compares the code with RESPONSE_CODE_OK.
 */
package com.ixvano.android.mascot.alarm.response;

import com.google.gson.annotations.SerializedName;

public class AlarmReferenceInfo {

    // 0:正常終了
    public static final int RESPONSE_CODE_OK = 0;

    // レスポンスコード
    @SerializedName("responseCode")
    private int mResponseCode;

    // デバイスID
    @SerializedName("deviceId")
    private String mDeviceId;

    /**
     * コンストラクタ
     */
    public AlarmReferenceInfo() {
        // Defaults stay if the JSON omits a field: a missing code is not treated as success.
        mResponseCode = -1;
        // getDeviceId() can therefore return null, so callers must handle it.
        mDeviceId = null;
    }

    /**
     * デバイスID 取得
     * @return デバイスID
     */
    public String getDeviceId() {
        return this.mDeviceId;
    }

    /**
     * レスポンスコード 取得
     * @return レスポンスコード
     */
    public int getResponseCode() {
        return this.mResponseCode;
    }

}
