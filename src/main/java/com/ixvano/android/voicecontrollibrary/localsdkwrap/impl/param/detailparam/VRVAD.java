/*
 * Groups voice activity detection settings that Gson serializes under the listed keys. Each field
 * is a boxed type or a String, so any field can stay null, and Gson's default settings then leave
 * that key out of the JSON.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VRVAD {
    @Expose
    @SerializedName("enableSilenceTimeout")
    public Boolean mEnableSilenceTimeout;
    @Expose
    @SerializedName("enableSpeechWait")
    public Boolean mEnableSpeechWait;
    @Expose
    @SerializedName("endDetectionTime")
    public Integer mEndDetectionTime;
    /**
     * nrType is the only String setting here; all the other settings are booleans or integers.
     */
    @Expose
    @SerializedName("nrType")
    public String mNrType;
    @Expose
    @SerializedName("speechThreshold")
    public Integer mSpeechThreshold;
    @Expose
    @SerializedName("speechWaitTimeout")
    public Integer mSpeechWaitTimeout;
    @Expose
    @SerializedName("utteranceMaxTime")
    public Integer mUtteranceMaxTime;
}
