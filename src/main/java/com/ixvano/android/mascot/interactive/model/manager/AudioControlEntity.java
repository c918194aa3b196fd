package com.ixvano.android.mascot.interactive.model.manager;

/**
 * オーディオコントロールクラス用パラメータクラス.<br>
 * 
 */
public class AudioControlEntity {

    // コンテンツのコピーライト
    private String mCopyRight;

    // サムネイル
    private String mSmallThumbnail;

    // 大サイズサムネイル
    private String mLargeThumbnail;

    // 再生開始ストリーミングURL
    private String mStreamingUrl;

    // 完了メッセージ
    private String mCompleteMessage;

    // 再生ポジションの保存有無
    private boolean mIsSavePosition;

    // 再生ポジションの保存時間
    private int mPlayPosition;

    // 10s戻る時の時間
    public static final int SEEK_BACK_TIME = 10000;

    // 10s送る時の時間
    public static final int SEEK_TO_TIME = 10000;

    /**
     * コンストラクタ.<br>
     */
    public AudioControlEntity() {
        // Starts every string as null, position saving off and position 0, so a reader must treat
        // null as not set.
        super();
        mCopyRight = null;
        mSmallThumbnail = null;
        mLargeThumbnail = null;
        mStreamingUrl = null;
        mCompleteMessage = null;
        mIsSavePosition = false;
        mPlayPosition = 0;
    }

    /**
     * 完了メッセージ取得.<br>
     * 
     * @return 完了メッセージ
     */
    public String getCompleteMessage() {
        return mCompleteMessage;
    }

    /**
     * コンテンツのコピーライト取得.<br>
     * 
     * @return コンテンツのコピーライト
     */
    public String getCopyRight() {
        return mCopyRight;
    }

    /**
     * 大サイズサムネイル取得.<br>
     * 
     * @return 大サイズサムネイル
     */
    public String getLargeThumbnail() {
        return mLargeThumbnail;
    }

    /**
     * 再生ポジションの保存時間取得.<br>
     * 
     * @return 再生ポジションの保存時間
     */
    public int getPlayPosition() {
        // The value is not cleared when saving is switched off, so check isSavePosition before
        // relying on it.
        return mPlayPosition;
    }

    /**
     * サムネイル取得.<br>
     * 
     * @return サムネイル
     */
    public String getSmallThumbnail() {
        return mSmallThumbnail;
    }

    /**
     * 再生開始ストリーミングURL取得.<br>
     * 
     * @return 再生開始ストリーミングURL
     */
    public String getStreamingUrl() {
        return mStreamingUrl;
    }

    /**
     * 再生ポジションの保存有無設定取得.<br>
     * 
     * @return 再生ポジションの保存有無
     */
    public boolean isSavePosition() {
        return mIsSavePosition;
    }

    /**
     * 完了メッセージ設定.<br>
     * 
     * @param completeMessage 完了メッセージ
     */
    public void setCompleteMessage(String completeMessage) {
        mCompleteMessage = completeMessage;
    }

    /**
     * コンテンツのコピーライト設定.<br>
     * 
     * @param copyRight コンテンツのコピーライト
     */
    public void setCopyRight(String copyRight) {
        mCopyRight = copyRight;
    }

    /**
     * 大サイズサムネイル設定.<br>
     * 
     * @param largeThumbnail 大サイズサムネイル
     */
    public void setLargeThumbnail(String largeThumbnail) {
        mLargeThumbnail = largeThumbnail;
    }

    /**
     * 再生ポジションの保存時間設定.<br>
     * 
     * @param playPosition 再生ポジションの保存時間
     */
    public void setPlayPosition(int playPosition) {
        // Stored as given, with no range check; a negative value passes through unchanged.
        mPlayPosition = playPosition;
    }

    /**
     * 再生ポジションの保存有無設定.<br>
     * 
     * @param isSavePosition 再生ポジションの保存有無
     */
    public void setSavePosition(boolean isSavePosition) {
        // Does not touch the stored position; switching saving off keeps the old position value.
        mIsSavePosition = isSavePosition;
    }

    /**
     * サムネイル設定.<br>
     * 
     * @param smallThumbnail サムネイル
     */
    public void setSmallThumbnail(String smallThumbnail) {
        mSmallThumbnail = smallThumbnail;
    }

    /**
     * 再生開始ストリーミングURL設定.<br>
     * 
     * @param strmingUrl 再生開始ストリーミングURL
     */
    public void setStreamingUrl(String strmingUrl) {
        // Stores the string as given; no parsing or validation of the URL happens here.
        mStreamingUrl = strmingUrl;
    }
}
