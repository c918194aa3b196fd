/*
 * Gson model holding the LimitCount value as an unparsed string, null when the key is absent.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

class WebViewRedirectLimitCountInformation {
    @SerializedName("LimitCount")
    private String mLimitCount;

    public String getLimitCount() {
        return mLimitCount;
    }

    public WebViewRedirectLimitCountInformation() {}
}
