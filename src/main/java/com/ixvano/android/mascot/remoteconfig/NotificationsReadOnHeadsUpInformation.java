/*
 * Gson-bound heads-up notification limits: an attempt count, a number of days to hide after that
 * count is exceeded, and a flag for showing heads-up notifications while a device is connected.
 * Absent keys leave 0 and false, so a missing flag reads as disabled.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * 通知のHeadsUp通知制御パラメータ
 */
public class NotificationsReadOnHeadsUpInformation {

    /**
     * HeadsUp通知試行回数
     */
    @SerializedName("DisplayLimitCount")
    private int mDisplayLimitCount;
    /**
     * 試行回数超過時の、非表示制限日数
     */
    @SerializedName("HideLimitDays")
    private int mHideLimitDays;
    /**
     * デバイス接続時のheads-up通知の有効無効フラグ
     */
    @SerializedName("VisibleHeadsUpWhenDeviceConnection")
    private boolean mHeadsUpFlag;

    /**
     * HeadsUp通知試行回数を取得する。
     *
     * @return HeadsUp通知試行回数
     */
    public int getDisplayLimitCount() {
        return mDisplayLimitCount;
    }

    /**
     * HeadsUp通知非表示制限日数を取得する。
     *
     * @return HeadsUp通知非表示制限日数
     */
    public int getHideLimitDays() {
        return mHideLimitDays;
    }

    /**
     * HeadsUp通知有効無効フラグを取得する。
     *
     * @return HeadsUp通知有効無効フラグ
     */
    public boolean getHeadsUpFlag() {
        return mHeadsUpFlag;
    }


}
