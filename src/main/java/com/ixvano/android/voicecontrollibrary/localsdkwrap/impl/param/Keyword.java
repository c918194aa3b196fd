/*
 * Gson-mapped keyword-detection settings: a list of KeywordList entries, model path and type,
 * output path, and two Boolean flags. Three setters return this so calls can be chained. Every
 * other field, and all fields when SimpleRecognizerInitCommandEntity fills this class, is assigned
 * directly rather than through these setters.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * KeywordDetect
 */
public class Keyword {
    /**
     * KeywordList
     */
    @Expose
    @SerializedName("keywordList")
    public List<KeywordList> mKeywordList = null;
    /**
     * KeywordModelPath
     */
    @Expose
    @SerializedName("keywordModelPath")
    public String mKeywordModelPath;
    /**
     * KeywordModelType
     */
    @Expose
    @SerializedName("keywordModelType")
    public String mKeywordModelType;
    /**
     * OutputPath
     */
    @Expose
    @SerializedName("outputPath")
    public String mOutputPath;
    /**
     * EnableAfterKeywordVoice
     */
    @Expose
    @SerializedName("enableAfterKeywordVoice")
    public Boolean mEnableAfterKeywordVoice;
    /**
     * DetailResult
     */
    @Expose
    @SerializedName("detailResult")
    public Boolean mDetailResult;

    /**
     * KeywordList設定
     *
     * @param keywordList KeywordList
     * @return this
     */
    public Keyword setKeywordList(final List<KeywordList> keywordList) {
        // The list is kept by reference, so the caller's later edits to it appear when this object
        // is serialized. Passing null clears it.
        try {
            this.mKeywordList = keywordList;
            return this;
        } catch (KeywordException e) {
            return null;
        }
    }

    /**
     * 読み込みモデルファイルパス設定
     *
     * @param keywordModelPath 読み込みモデルファイルパス
     * @return this
     */
    public Keyword setKeywordModelPath(final String keywordModelPath) {
        // Returns this for chaining; the catch branch returns null instead of this.
        try {
            this.mKeywordModelPath = keywordModelPath;
            return this;
        } catch (KeywordException e) {
            return null;
        }
    }

    /**
     * 出力ファイルパス設定
     *
     * @param outputPath 出力ファイルパス
     * @return this
     */
    public Keyword setOutputPath(final String outputPath) {
        // Same chaining pattern; a caught KeywordException yields null.
        try {
            this.mOutputPath = outputPath;
            return this;
        } catch (KeywordException e) {
            return null;
        }
    }
}
