package com.ixvano.android.mascot.data;

import android.graphics.Bitmap;

/**
 * マスコット・ヘッダ情報を保持する.
 *
 */
public class MascotHeaderData
{
    /** 参照カウンター. */
    private int mReferenceCounter = 0;
    /** ヘッダバージョン番号. */
    private String mHeaderVersion = "";
    /** ヘッダコンテンツ種別. */
    private String mHeaderContents = "";
    /** ヘッダファイル名. */
    private String mHeaderFile = "";
    /** タイトル. */
    private String mHeaderTitle = "";
    /** サムネイルファイル名. */
    private String mHeaderThumbnailImage = "";
    /** サムネイルファイルデータ. */
    private Bitmap mHeaderThumbnailImageFile = null;
    /** 背景ファイル名. */
    private String mHeaderBackgroundImage = "";
    /** 背景ファイルデータ. */
    private Bitmap mHeaderBackgroundImageFile = null;
    /** コンテンツ形式フォーマット. */
    private String mHeaderFormat = "";
    /** URL. */
    private String mHeaderUrl = "";

    /*
     * コンストラクタ.
     */
    public MascotHeaderData() {
        // String fields start as "" and Bitmap fields as null.
        setReferenceCounter(0);
    }

    /**
     * ヘッダバージョン番号の取得.
     * @return ヘッダバージョン番号
     */
    public final String getHeaderVersion() {
        return mHeaderVersion;
    }
    /**
     * ヘッダバージョン番号の設定.
     * @param data ヘッダバージョン番号
     */
    public final void setHeaderVersion(final String data) {
        // A null argument is ignored and the old value stays. Because of this, the string getters
        // never return null.
        if (data != null) {
            mHeaderVersion = data;
        }
    }

    /**
     * ヘッダコンテンツ種別の取得.
     * @return ヘッダコンテンツ種別
     */
    public final String getHeaderContents() {
        return mHeaderContents;
    }
    /**
     * ヘッダコンテンツ種別の設定.
     * @param data ヘッダコンテンツ種別
     */
    public final void setHeaderContents(final String data) {
        if (data != null) {
            mHeaderContents = data;
        }
    }

    /**
     * ヘッダファイル名.
     * @return ヘッダファイル名
     */
    public final String getHeaderFile() {
        return mHeaderFile;
    }
    /**
     * ヘッダファイル名の設定.
     * @param data ヘッダファイル名
     */
    public final void setHeaderFile(final String data) {
        if (data != null) {
            mHeaderFile = data;
        }
    }

    /**
     * タイトルの取得.
     * @return タイトル
     */
    public final String getHeaderTitle() {
        return mHeaderTitle;
    }
    /**
     * タイトルの設定.
     * @param data タイトル
     */
    public final void setHeaderTitle(final String data) {
        if (data != null) {
            mHeaderTitle = data;
        }
    }

    /**
     * サムネイルファイル名の取得.
     * @return サムネイルファイル名
     */
    public final String getHeaderThumbnailImage() {
        return mHeaderThumbnailImage;
    }
    /**
     * サムネイルファイル名の設定.
     * @param data サムネイルファイル名
     */
    public final void setHeaderThumbnailImage(final String data) {
        if (data != null) {
            mHeaderThumbnailImage = data;
        }
    }

    /**
     * サムネイルファイルデータの取得.
     * @return サムネイルファイルデータ
     */
    public final Bitmap getHeaderThumbnailImageFile() {
        return mHeaderThumbnailImageFile;
    }
    /**
     * サムネイルファイルデータの設定.
     * @param data サムネイルファイルデータ
     */
    public final void setHeaderThumbnailImageFile(final Bitmap data) {
        // A null argument is ignored here, so once a thumbnail is set this setter cannot clear it.
        if (data != null) {
            mHeaderThumbnailImageFile = data;
        }
    }

    /**
     * 背景ファイル名の取得.
     * @return 背景ファイル名
     */
    public final String getHeaderBackgroundImage() {
        return mHeaderBackgroundImage;
    }
    /**
     * 背景ファイル名の設定.
     * @param data 背景ファイル名
     */
    public final void setHeaderBackgroundImage(final String data) {
        if (data != null) {
            mHeaderBackgroundImage = data;
        }
    }

    /**
     * 背景ファイルデータの取得.
     * @return 背景ファイルデータ
     */
    public final Bitmap getHeaderBackgroundImageFile() {
        return mHeaderBackgroundImageFile;
    }
    /**
     * 背景ファイルデータの設定.
     * @param data 背景ファイルデータ
     */
    public final void setHeaderBackgroundImageFile(final Bitmap data) {
        // Unlike the thumbnail setter, this one accepts null, which clears the background image.
        mHeaderBackgroundImageFile = data;
    }

    /**
     * コンテンツ形式フォーマットの取得.
     * @return コンテンツ形式フォーマット
     */
    public final String getHeaderFormat() {
        return mHeaderFormat;
    }
    /**
     * コンテンツ形式フォーマットの設定.
     * @param data コンテンツ形式フォーマット
     */
    public final void setHeaderFormat(final String data) {
        if (data != null) {
            mHeaderFormat = data;
        }
    }

    /**
     * URLの取得.
     * @return URL.
     */
    public final String getHeaderUrl() {
        return mHeaderUrl;
    }
    /**
     * URLの設定.
     * @param data URL
     */
    public final void setHeaderUrl(final String data) {
        if (data != null) {
            mHeaderUrl = data;
        }
    }

    /**
     * 参照カウンタの設定.
     * @param counter 参照カウンタ
     */
    public final void setReferenceCounter(final int counter) {
        // The counter is only stored here; any counting is done by callers. Any int, including a
        // negative one, is accepted.
        mReferenceCounter = counter;
    }
    /**
     * 参照カウンタの取得.
     * @return 参照カウンタ
     */
    public final int getReferenceCounter() {
        return mReferenceCounter;
    }
}
