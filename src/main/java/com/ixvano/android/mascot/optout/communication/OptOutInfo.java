/*
 * Gson maps the opt-out response onto these fields. The response code starts at -1, so it stays -1
 * when the field is absent. RESPONSE_CODE_OK, which is 0, marks success.
 */
package com.ixvano.android.mascot.optout.communication;

import com.google.gson.annotations.SerializedName;

class OptOutInfo {
    static final int RESPONSE_CODE_OK = 0;
    @SerializedName("isDagPermitted")
    private boolean mIsDagPermitted;
    @SerializedName("responseCode")
    private int mResponseCode = -1;

    public OptOutInfo() {
    }

    public int getResponseCode() {
        return this.mResponseCode;
    }

    public boolean isDagPermitted() {
        return this.mIsDagPermitted;
    }
}
