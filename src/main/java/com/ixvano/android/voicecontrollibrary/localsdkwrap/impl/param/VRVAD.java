/*
 * Carries the model path that Gson writes under the key modelPath when it serializes this object.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VRVAD {
    @Expose
    @SerializedName("modelPath")
    public String mModelPath;
}
