/*
 * Gson-bound maintenance notice settings: start and end date-time strings, a title, a body, a
 * banner image number, link text and URL, and a display type number, each returned unchanged by
 * its getter. Date-times stay as raw strings, and nothing here parses them or compares them with
 * the current time.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * アプリのメンテナンス表示情報（RemoteConfigからの取得情報）
 */
class MaintenanceInfoInformation {
    /**
     * 開始日時
     */
    @SerializedName("StartDateTime")
    private String mStartDateTime;
    /**
     * 終了日時
     */
    @SerializedName("EndDateTime")
    private String mEndDateTime;
    /**
     * タイトル
     */
    @SerializedName("Title")
    private String mTitle;
    /**
     * 本文
     */
    @SerializedName("Text")
    private String mText;
    /**
     * バナー画像
     */
    @SerializedName("Image")
    private int mImage = -1;
    /**
     * 関連リンク文言
     */
    @SerializedName("LinkText")
    private String mLinkText;
    /**
     * 関連リンクURL
     */
    @SerializedName("LinkURL")
    private String mLinkURL;
    /**
     * 表示種別
     */
    @SerializedName("Type")
    private int mType = -1;

    /**
     * Gson builds the object through this constructor, so the field initializers run first. Image
     * and Type therefore stay -1 when their keys are absent, while the string fields stay null.
     */
    public MaintenanceInfoInformation() {}

    /**
     * 開始日時
     * @return 開始日時
     */
    public String getStartDateTime() {
        return mStartDateTime;
    }

    /**
     * 終了日時
     * @return 終了日時
     */
    public String getEndDateTime() {
        return mEndDateTime;
    }

    /**
     * タイトル
     * @return タイトル
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * 本文
     * @return 本文
     */
    public String getText() {
        return mText;
    }

    /**
     * バナー画像
     * @return バナー画像
     */
    public int getImage() {
        // Returns -1 if the JSON had no Image key, which keeps a missing value apart from an
        // explicit 0.
        return mImage;
    }

    /**
     * 関連リンク文言
     * @return 関連リンク文言
     */
    public String getLinkText() {
        return mLinkText;
    }

    /**
     * 関連リンクURL
     * @return 関連リンクURL
     */
    public String getLinkURL() {
        return mLinkURL;
    }

    /**
     * 表示種別
     * @return 表示種別
     */
    public int getType() {
        // Returns -1 if the JSON had no Type key, in the same way as getImage.
        return mType;
    }
}
