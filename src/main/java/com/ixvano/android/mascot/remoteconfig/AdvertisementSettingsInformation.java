/*
 * Gson model splitting advertisement settings into Free and Subscriber item sets, plus a
 * RequestTimeout kept as the raw string. Each getter returns its parsed field directly, so a field
 * whose key is missing comes back null. Converting the timeout to a number is left to the caller.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Free、Subscriber、RequestTimeoutを読み込むためのモデル。<br>
 *
 * 広告情報を無料版と有料版のデータに分けて保持する管理用データモデル。<br>
 * また、リクエストタイムアウトも定義している。<br>
 *
 */
class AdvertisementSettingsInformation {


    /**
     * リクエストタイムアウト。<br>
     */
    @SerializedName("RequestTimeout")
    private String mRequestTimeout;

    /**
     * 広告情報の無料版の管理用データモデル。<br>
     */
    @SerializedName("Free")
    private AdvertisementSettings mFree;

    /**
     * 広告情報の有料版の管理用データモデル。<br>
     */
    @SerializedName("Subscriber")
    private AdvertisementSettings mSubscriber;

    /**
     * 無料版の広告情報を取得するメソッド。<br>
     *
     * @return 無料版の広告情報
     */
    public AdvertisementSettings getFree() {
        return mFree;
    }

    /**
     * リクエストタイムアウトを取得するメソッド。<br>
     *
     * @return リクエストタイムアウト
     *
     */
    public String getRequestTimeout() {
        return mRequestTimeout;
    }

    /**
     * 有料版の広告情報を取得するメソッド。<br>
     *
     * @return the 有料版の広告情報
     */
    public AdvertisementSettings getSubscriber() {
        return mSubscriber;
    }

    public AdvertisementSettingsInformation() {}

}
