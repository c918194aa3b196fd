package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * バーストトラフィック情報の個々のデータを保持。<br>
 */
class BurstTrafficDataModel {

    /**
     * The Title text.
     *
     * 配信タイトル
     */
    @SerializedName("title_text")
    private String mTitleText;

    /**
     * The Thumbnail url.
     *
     * サムネイルのURL
     */
    @SerializedName("thumbnail_URL")
    private String mThumbnailUrl;

    /**
     * The Link url.
     *
     * 配信のページへ飛ぶためのURL
     */
    @SerializedName("link_URL")
    private String mLinkUrl;

    /**
     * Gets 配信の遷移先URL.
     *
     * @return the 配信の遷移先URL
     */
    public String getLinkUrl() {
        return mLinkUrl;
    }

    /**
     * Gets サムネイルのURL.
     *
     * @return the サムネイルのURL
     */
    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    /**
     * Gets 配信タイトル.
     *
     * @return the 配信タイトル
     */
    public String getTitleText() {
        return mTitleText;
    }

    /**
     * Sets 配信の遷移先URL..
     *
     * @param linkUrl the 配信の遷移先URL
     */
    public void setLinkUrl(String linkUrl){
        try {
            mLinkUrl = linkUrl;
        } catch (BurstTrafficDataModelIOException e) {
        }
    }

    /**
     * Sets サムネイルのURL.
     *
     * @param thumbnailUrl the サムネイルのURL
     */
    public void setThumbnailUrl(String thumbnailUrl){
        try {
            mThumbnailUrl = thumbnailUrl;
        } catch (BurstTrafficDataModelIOException e) {
        }
    }

    /**
     * Sets 配信タイトル.
     *
     * @param titleText the 配信タイトル
     */
    public void setTitleText(String titleText){
        try {
            mTitleText = titleText;
        } catch (BurstTrafficDataModelIOException e) {
        }
    }

    public BurstTrafficDataModel() {}
}
