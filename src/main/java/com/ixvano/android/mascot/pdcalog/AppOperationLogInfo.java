/*
 * Gson fills mResponseCode from the POST response's "responseCode" JSON field. A value of 0 means
 * OK and 1 means NG, and sendLog compares the result against 0.
 */
package com.ixvano.android.mascot.pdcalog;

import com.google.gson.annotations.SerializedName;

/**
 * POSTレスポンスの情報を格納するクラス
 */
public class AppOperationLogInfo {
    static final int RESPONSE_CODE_NG = 1;
    static final int RESPONSE_CODE_OK = 0;

    @SerializedName("responseCode")
    private int mResponseCode;

    public int getResponseCode() {
        return this.mResponseCode;
    }
}
