/*
 * Carries one optional rewind buffer time, serialized by Gson as rewindBufferTime; a null field is
 * left out under Gson's default settings.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Keyword {
    @Expose
    @SerializedName("rewindBufferTime")
    public Integer mRewindBufferTime;
}
