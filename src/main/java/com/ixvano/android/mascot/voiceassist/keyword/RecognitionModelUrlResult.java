/*
 * Gson fills these fields by their @SerializedName keys. They hold a response code and, for three
 * model kinds (audio, audio HW and section), an int update flag, a file URL and a version string.
 * Any key absent from the JSON leaves its field at the Java default, which is 0 for ints and null
 * for strings.
 */
package com.ixvano.android.mascot.voiceassist.keyword;

import com.google.gson.annotations.SerializedName;

/**
 * APIから受け取った結果を保持するクラス.
 * Gsonライブラリでこのクラスに対して自動的にレスポンスをマッピングする
 */
class RecognitionModelUrlResult {
    /**
     * This value counts as success; note that a response with no responseCode key also reads as 0
     * and therefore matches it.
     */
    static final int RESPONSE_OK = 0;

    @SerializedName("responseCode")
    private int mResponseCode;

    @SerializedName("needAudioUpdate")
    private int mNeedAudioUpdate;

    @SerializedName("needAudioHWUpdate")
    private int mNeedAudioHWUpdate;

    @SerializedName("needSectionUpdate")
    private int mNeedSectionUpdate;

    @SerializedName("audioFileUrl")
    private  String mAudioFileUrl;

    @SerializedName("audioHWFileUrl")
    private String mAudioHWFileUrl;

    @SerializedName("sectionFileUrl")
    private String mSectionFileUrl;

    @SerializedName("audioVersion")
    private String mAudioVersion;

    @SerializedName("audioHWVersion")
    private String mAudioHWVersion;

    @SerializedName("sectionVersion")
    private String mSectionVersion;

    /**
     * The update flags are returned as raw ints from the JSON; nothing in this class turns them
     * into booleans.
     */
    public int getNeedAudioUpdate() {
        return mNeedAudioUpdate;
    }

    public int getNeedAudioHWUpdate() {
        return mNeedAudioHWUpdate;
    }

    public int getNeedSectionUpdate() {
        return mNeedSectionUpdate;
    }

    public String getAudioFileUrl() {
        return mAudioFileUrl;
    }

    public String getAudioHWFileUrl() {
        return mAudioHWFileUrl;
    }

    public String getSectionFileUrl() {
        return mSectionFileUrl;
    }

    public String getAudioVersion() {
        return mAudioVersion;
    }

    public String getAudioHWVersion() {
        return mAudioHWVersion;
    }

    public String getSectionVersion() {
        return mSectionVersion;
    }

    public int getResponceCode()
    {
        return mResponseCode;
    }

    /**
     * Gson uses this no-argument constructor to create the instance before setting its fields by
     * reflection.
     */
    public RecognitionModelUrlResult() {
    }
}
