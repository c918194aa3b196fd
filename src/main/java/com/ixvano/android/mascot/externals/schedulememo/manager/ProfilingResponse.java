package com.ixvano.android.mascot.externals.schedulememo.manager;

import com.google.gson.annotations.SerializedName;

/** Answer of the profiling server: whether the upload was taken, and the next send intervals. */
public class ProfilingResponse {
    /** Result code of the server; "0" is success. */
    @SerializedName("resultCode")
    private String mResultCode;
    /** Minutes between sends when nothing changed. */
    @SerializedName("longInterval")
    private int mLongInterval;
    /** Minutes between sends after a change. */
    @SerializedName("shortInterval")
    private int mShortInterval;
    /** Days of events sent (wide range). */
    @SerializedName("bigRange")
    private int mBigRange;
    /** Days of events sent (narrow range). */
    @SerializedName("smallRange")
    private int mSmallRange;

    /** True when the answer is success and its intervals and ranges can be used. */
    public boolean isValid() {
        return checkValid() && mLongInterval > 0 && mShortInterval > 0 && mBigRange > 0 && mSmallRange > 0;
    }

    /** True when the server took the upload. */
    public boolean checkValid() {
        return "0".equals(mResultCode);
    }

    public String getResultCode() {
        return mResultCode;
    }

    public int getLongInterval() {
        return mLongInterval;
    }

    public int getShortInterval() {
        return mShortInterval;
    }

    public int getBigRange() {
        return mBigRange;
    }

    public int getSmallRange() {
        return mSmallRange;
    }
}
