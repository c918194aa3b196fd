/*
 * Gson model for the single WaitingTimeForObtainingCardListMinusOne key, kept as a string, so
 * numeric conversion and its failures belong to the caller.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

class WaitingTimeForObtainingCardListMinusOneInformation {
    @SerializedName("WaitingTimeForObtainingCardListMinusOne")
    private String mWaitingTimeForObtainingCardListMinusOne;

    public String getWaitingTimeForObtainingCardListMinusOne() {
        return mWaitingTimeForObtainingCardListMinusOne;
    }

    public WaitingTimeForObtainingCardListMinusOneInformation() {}
}
