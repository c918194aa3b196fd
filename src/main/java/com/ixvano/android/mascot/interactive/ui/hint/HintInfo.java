/*
 * Holds the hint definition JSON as Gson maps it through @SerializedName: a data version code and
 * tabs, each with a title and a list of hints carrying main and sub wording, a text line and an
 * image number.
 */
package com.ixvano.android.mascot.interactive.ui.hint;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * ヒント情報を保持するクラス
 */
class HintInfo {

    /**
     * 画像判別 試供品
     */
    static final int IMAGE_CLASSIFICATION_TRIAL = 1;

    /**
     * データバージョン
     */
    @SerializedName("VersionCode")
    int mVersionCode;

    /**
     * タブ情報
     */
    @SerializedName("Tabs")
    ArrayList<TabsInformation> mTabs;

    /**
     * No-argument constructor, which HintInfoLoader also uses to build the filtered copy of the
     * downloaded data.
     */
    public HintInfo() {}

    /**
     * タブ情報クラス
     */
    public static class TabsInformation {
        /**
         * タブタイトル
         */
        @SerializedName("TabTitle")
        String mTabTitle;

        /**
         * ホット機能
         */
        @SerializedName("Hints")
        ArrayList<HintData> mHints;

        /**
         * ホット機能詳細
         */
        public static class HintData implements Cloneable {
            /**
             * 指示可能ホット機能
             */
            @SerializedName("MainWording")
            String mMainWording;

            /**
             * 即時表示用セリフ
             */
            @SerializedName("Text")
            String mText;

            /**
             * 画像番号
             */
            @SerializedName("ImageClassification")
            int mImageClassification;

            /**
             * サブワーディング
             */
            @SerializedName("SubWording")
            String mSubWording;

            @Override
            public HintData clone() throws CloneNotSupportedException {
                HintData hintData;
                try {
                    // Object.clone copies every field into a new HintData; this works because the
                    // class implements Cloneable, and the String fields are shared rather than
                    // copied.
                    hintData = (HintData) super.clone();
                } catch (CloneException e) {
                    hintData =  null;
                }
                return hintData;
            }
        }
    }
}
