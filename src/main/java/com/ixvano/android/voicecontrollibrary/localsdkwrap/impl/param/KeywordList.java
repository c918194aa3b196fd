package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * KeywordList
 */
public class KeywordList {

    /**
     * 表記
     */
    @Expose
    @SerializedName("surface")
    public String mSurface;

    /**
     * 読み
     */
    @Expose
    @SerializedName("reading")
    public String mReading;

    /**
     * 認識尤度
     */
    @Expose
    @SerializedName("prob")
    public Float mProb;

    /**
     * コンストラクタ
     *
     * @param surface 表記
     * @param reading 読み
     */
    public KeywordList(final String surface, final String reading) {
        // Always stores -1 as prob, so mProb is never null for objects built here and prob is
        // always written. The three-argument form is private.
        this(surface, reading, -1);
    }

    /**
     * コンストラクタ
     *
     * @param surface 表記
     * @param reading 読み
     * @param prob    認識尤度
     */
    private KeywordList(final String surface, final String reading, final float prob) {
        this.mSurface = surface;
        this.mReading = reading;
        this.mProb = prob;
    }
}
