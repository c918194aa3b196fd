/*
 * Holds one response parsed by Gson, with a response code, the version number of the
 * allowed-domain list and the list itself; each value is read back through its getter.
 */
package com.ixvano.android.mascot.auth.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * JSONデータインスタンス
 */
class AuthorizationDomainInfo {

    /** レスポンスコード */
    @SerializedName("responseCode")
    private int mResponseCode;

    /** ドメイン許可リストのバージョン */
    @SerializedName("domainListVersion")
    private int mDomainListVersion;

    /** リスト */
    @SerializedName("domainList")
    private ArrayList<String> mDomainList;

    /**
     * Gson can use this no-argument constructor to create the instance before it fills the
     * annotated fields from the JSON.
     */
    public AuthorizationDomainInfo() {}

    /**
     * @return mDomainList
     */
    public ArrayList<String> getDomainList() {
        // Gson leaves this field null when the JSON has no domainList member, so callers should
        // allow for a null list.
        return mDomainList;
    }

    /**
     * @return mDomainListVersion
     */
    public int getDomainListVersion() {
        return mDomainListVersion;
    }

    /**
     * @return mResponseCode
     */
    public int getResponseCode() {
        return mResponseCode;
    }
}
