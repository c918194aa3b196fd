/*
 * Groups recognition settings that Gson serializes under the listed keys; boxed types let any
 * setting stay null and be left out of the JSON by default.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Recognize {
    @Expose
    @SerializedName("enableProgress")
    public Boolean mEnableProgress;
    @Expose
    @SerializedName("maxResults")
    public Integer mMaxResults;
    @Expose
    @SerializedName("maxSpeechTime")
    public Integer mMaxSpeechTime;
    @Expose
    @SerializedName("recognizeTimeout")
    public Integer mRecognizeTimeout;
    /**
     * Nests a ResultConverter, so this setting becomes a JSON object inside the recognition
     * settings.
     */
    @Expose
    @SerializedName("resultConverter")
    public ResultConverter mResultConverter;
}
