/*
 * Gson-bound holder for three integer GetIdStatus settings: a count threshold, a cache time and
 * the counting period, each returned unchanged by its getter. A key absent from the JSON leaves
 * its value at 0, because Gson keeps the field's default.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * RemoteConfig　GetIdStatus関連パラメータ
 */
class GetIdStatusSettingsInformation {

    /*
     * GetIdStatusの回数制限内にあるかどうかの判定用回数カウント
     */
    @SerializedName("LimitCount")
    private int mLimitCount;

    /*
     * キャッシュを利用する時間
     */
    @SerializedName("CacheTime")
    private int mCacheTime;

    /**
     * GetIdStatusの制限回数計測の期間
     */
    @SerializedName("PeriodOfTime")
    private int mPeriodOfTime;

    public GetIdStatusSettingsInformation() {}

    /**
     * GetIdStatusの回数制限内にあるかどうかの判定時のしきい値を取得する。
     *
     * @return GetIdStatusの回数制限内にあるかどうかの判定時のしきい値
     */
    public int getLimitCount() {
        return mLimitCount;
    }

    /**
     * Statusを利用するキャッシュ時間を取得する。
     *
     * @return キャッシュ時間
     */
    public int getCacheTime() {
        return mCacheTime;
    }

    /**
     * GetIdStatusの制限回数計測の期間を取得する。
     *
     * @return GetIdStatusの制限回数計測の期間
     */
    public int getPeriodOfTime() {
        return mPeriodOfTime;
    }
}
