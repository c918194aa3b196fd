package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Recognize
 */
public class Recognize {
    /**
     * ModelPath
     */
    @Expose
    @SerializedName("modelPath")
    public String mModelPath;
    /**
     * DetailResult
     */
    @Expose
    @SerializedName("detailResult")
    public Boolean mDetailResult;

}
