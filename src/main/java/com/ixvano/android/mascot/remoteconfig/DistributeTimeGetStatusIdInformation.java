/*
 * Gson model that reads the DistributeTimeGetStatusId key as a double and returns it from
 * getDistributeTime; a missing key leaves 0.0.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * DistributeTimeGetStatusIdを読み込み、格納するクラス。
 *
 */
class DistributeTimeGetStatusIdInformation {
    /**
     * 配信時間.
     */
    @SerializedName("DistributeTimeGetStatusId")
    private double mDistributeTimeGetStatusId;

    /**
     * Get distribute time.
     *
     * @return the distribute time
     */
    public double getDistributeTime(){return mDistributeTimeGetStatusId;}

    public DistributeTimeGetStatusIdInformation() {}
}
