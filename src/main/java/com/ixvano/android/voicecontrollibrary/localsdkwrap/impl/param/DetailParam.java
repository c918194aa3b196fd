package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 初期化詳細パラメータ
 * Detail
 */
public class DetailParam {

    /**
     * KeywordDetect
     */
    @Expose
    @SerializedName("Keyword")
    public com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.Keyword mKeyword;

    /*mic*/
    /**
     * LevelCalculationType
     */
    @Expose
    @SerializedName("levelCalculationType")
    public String mLevelCalculationType;
    /**
     * LevelNotifyInterval
     */
    @Expose
    @SerializedName("levelNotifyInterval")
    public Integer mLevelNotifyInterval;
    /**
     * MicGain
     */
    @Expose
    @SerializedName("micGain")
    public Integer mMicGain;
    /**
     * MicOffset
     */
    @Expose
    @SerializedName("micOffset")
    public Integer mMicOffset;
    /**
     * SpeechBufferTime
     */
    @Expose
    @SerializedName("speechBufferTime")
    public Integer mSpeechBufferTime;

    /**
     * Recognize
     */
    @Expose
    @SerializedName("Recognize")
    public com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.Recognize mRecognize;

    /**
     * VRVAD
     */
    @Expose
    @SerializedName("VRVAD")
    public com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.VRVAD mVrvad;
}
