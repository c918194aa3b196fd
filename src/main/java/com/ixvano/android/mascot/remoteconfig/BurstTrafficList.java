/*
 * Gson model holding the BurstTrafficList array as BurstTrafficDataModel entries. Its getter
 * returns the parsed list itself, or null when the key is absent.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * バーストトラフィック情報のリストに関するデータモデル。<br>
 */
class BurstTrafficList {

    /**
     * バーストトラフィック情報のデータモデルのリスト。
     */
    @SerializedName("BurstTrafficList")
    private List<BurstTrafficDataModel> mBurstTrafficDataList;

    /**
     * Gets バーストトラフィック情報のデータリスト.
     *
     * @return the バーストトラフィック情報のデータリスト
     */
    public List<BurstTrafficDataModel> getBurstTrafficDataList() {
        return mBurstTrafficDataList;
    }

    public BurstTrafficList() {}
}
