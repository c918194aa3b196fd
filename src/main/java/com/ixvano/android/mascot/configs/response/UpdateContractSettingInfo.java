/*
 * Holds the result code parsed by Gson from a contract setting update response.
 */
package com.ixvano.android.mascot.configs.response;

import com.google.gson.annotations.SerializedName;

/**
 * 契約設定更新のレスポンスjsonデータを格納するデータ構造
 */
public class UpdateContractSettingInfo {
    /** 実行結果コード：成功 */
    public static final int RESPONSE_CODE_OK = 0;

    /**
     * Starts at -1, so a response without responseCode never equals RESPONSE_CODE_OK.
     */
    @SerializedName("responseCode")
    private int mResponseCode = -1;

    /**
     * 実行結果コードを返す
     *
     * @return int responseCode
     */
    public int getResponseCode() {
        return mResponseCode;
    }
}
