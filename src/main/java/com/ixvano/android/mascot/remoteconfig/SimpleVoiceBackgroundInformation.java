/*
 * Gson-bound list of backgrounds for simple conversation, read from the
 * SimpleConversationBackGroundColorImage array. Each entry pairs a color code string with an image
 * URL string. It mirrors NormalVoiceBackgroundInformation field for field, but it is a separate
 * type bound to a different key. Values are returned as parsed, and they are null where keys are
 * missing.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * RemoteConfig　シンプル会話背景色・画像用リモートコンフィグインスタンス
 */
class SimpleVoiceBackgroundInformation {

    @SerializedName("SimpleConversationBackGroundColorImage")
    private List<SimpleVoiceBackgroundData> mSimpleVoiceBackgroundData;

    public SimpleVoiceBackgroundInformation() {}

    /**
     * List(Json)より一部の情報を取り出したリストを返す
     * @return 取り出したList
     */
    public List<SimpleVoiceBackgroundData> getSimpleVoiceBackgroundData() {
        return mSimpleVoiceBackgroundData;
    }

    /**
     * シンプル会話背景色・画像
     */
    public static class SimpleVoiceBackgroundData {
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
