/*
 * Holds one account authentication result that Gson fills from the JSON fields responseCode,
 * dAccountId and dPointClubNo. The getters only read these fields, so a key absent from the JSON
 * leaves 0 or null.
 */
package com.ixvano.android.mascot.auth.daccount;

import com.google.gson.annotations.SerializedName;

/**
 * ドコモアカウントの認証結果のクラス
 */
class DocomoAccountInfo {

    @SerializedName("responseCode")
    private int mResponseCode;
    @SerializedName("dAccountId")
    private String mDAccountId;
    @SerializedName("dPointClubNo")
    private String mDPointClubNo;

    /**
     * dアカウントのアカウントIDを返却します。
     *
     * @return dアカウントのアカウントID
     */
    public String getDAccountId() {
        return mDAccountId;
    }

    /**
     * dアカウント.ドコモユーザポイント会員.会員番号を返却します。
     *
     * @return dアカウント.ドコモユーザポイント会員.会員番号
     */
    public String getDPointClubNo() {
        return mDPointClubNo;
    }

    /**
     * レスポンスコードを返却します。
     * 0:正常
     * 1:異常
     *
     * @return レスポンスコード
     */
    public int getResponseCode() {
        return mResponseCode;
    }

    /**
     * The no-argument constructor lets Gson create the object before setting the fields by
     * reflection.
     */
    public DocomoAccountInfo() {}
}
