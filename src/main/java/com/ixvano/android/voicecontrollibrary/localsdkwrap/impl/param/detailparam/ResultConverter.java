/*
 * Groups four file paths for result conversion, which Gson writes under their serialized names
 * when this object is nested inside Recognize settings.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultConverter {
    @Expose
    @SerializedName("numConvRulePath")
    public String mNumConvRulePath;
    @Expose
    @SerializedName("numDivListPath")
    public String mNumDivListPath;
    @Expose
    @SerializedName("otherConverterSettingPath")
    public String mOtherConverterSettingPath;
    @Expose
    @SerializedName("textConvSettingPath")
    public String mTextConvSettingPath;
}
