package com.ixvano.android.mascot.recommendlearninglog.data;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of the recommendation-learning logs (gson DTO): the log name, its type, the time and the status.
 */
public class BaseLogData {

    @SerializedName("logn")
    private String mLogn;

    @SerializedName("type")
    private String mType;

    @SerializedName("timestamp")
    private String mTimestamp;

    @SerializedName("status")
    private int mStatus;

    public String getLogn() {
        return mLogn;
    }

    public void setLogn(String logn) {
        mLogn = logn;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
