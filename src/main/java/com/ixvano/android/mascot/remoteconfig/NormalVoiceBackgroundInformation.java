/*
 * Gson-bound list of backgrounds for standard conversation, read from the BackGroundColorImage
 * array. Each entry pairs a color code string with an image URL string. The list and the entry
 * values are returned exactly as parsed, and they are null where keys are missing.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * RemoteConfig　標準会話背景色・画像用リモートコンフィグインスタンス
 */
class NormalVoiceBackgroundInformation {

    @SerializedName("BackGroundColorImage")
    private List<NormalVoiceBackgroundData> mNormalVoiceBackgroundData;

    public NormalVoiceBackgroundInformation() {}

    /**
     * List(Json)より一部の情報を取り出したリストを返す
     * @return 取り出したList
     */
    public List<NormalVoiceBackgroundData> getNormalVoiceBackgroundData() {
        return mNormalVoiceBackgroundData;
    }

    /**
     * 標準会話背景色・画像
     */
    public static class NormalVoiceBackgroundData {

        /**
         * Kept as text; nothing here checks its format or converts it to a color value.
         */
        @SerializedName("ColorCode")
        private String mColorCode;

        @SerializedName("ImageURL")
        private String mImageUrl;

        /**
         * カラーコードを返す
         * @return color
         */
        public String getColorCode() {
            return mColorCode;
        }

        /**
         * imageurlを返す
         * @return backgroundurl
         */
        public String getImageUrl() {
            return mImageUrl;
        }
    }
}
