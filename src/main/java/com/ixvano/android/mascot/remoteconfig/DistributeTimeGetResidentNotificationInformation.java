/*
 * Gson model that reads the DistributeTime key as a double; when the key is absent, the field
 * keeps its default of 0.0.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * DistributeTimeを読み込み、格納するクラス。
 * 
 */
class DistributeTimeGetResidentNotificationInformation {
    /**
     * 配信時間.
     */
    @SerializedName("DistributeTime")
    private double mDistributeTime;

    /**
     * Get distribute time.
     *
     * @return the distribute time
     */
    public double getDistributeTime(){return mDistributeTime;}

    public DistributeTimeGetResidentNotificationInformation() {}
}
