/*
 * Gson model that exposes the CacheTimeMinusOne value as the raw string read from JSON, or null
 * when the key is missing.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * CacheTimeMinusOneを読み込み、格納するクラス。
 *
 */
class CacheTimeMinusOneInformation {
    /**
     * CacheTimeMinusOneの値。
     */
    @SerializedName("CacheTimeMinusOne")
    private String mCacheTimeMinusOne;

    /**
     * CacheTimeMinusOneの値を取得する。
     *
     * @return CacheTimeMinusOneの値
     */
    public String getCacheTimeMinusOne(){ return mCacheTimeMinusOne; }

    public CacheTimeMinusOneInformation() {}
}
