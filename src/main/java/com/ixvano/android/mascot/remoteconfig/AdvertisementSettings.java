/*
 * Gson model wrapping the Items array of advertisement entries; getItems returns the parsed list
 * itself, or null when the key is absent.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * itemsを読み込むためのモデル。<br>
 *
 * 広告情報の管理用データモデル。<br>
 *
 */
class AdvertisementSettings {
    /**
     * 広告情報のリスト。<br>
     */
    @SerializedName("Items")
    private List<AdvertisementData> mItems;

    /**
     * 広告情報のリストを取得する。<br>
     *
     * @return List itemsのリスト
     *
     */
    public List<AdvertisementData> getItems() {
        return mItems;
    }

    public AdvertisementSettings() {}
}
