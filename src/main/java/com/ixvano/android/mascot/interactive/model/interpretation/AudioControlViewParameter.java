package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * Parameters for the audio remote-control view: the rights holder and two thumbnail URLs. Each
 * field stays null unless it is given.
 */
public final class AudioControlViewParameter extends ViewParameter {

    /** 曲権利者. */
    private String mCopyRight = null;

    /** 小サムネイルURL. */
    private String mSmallThumbnail = null;

    /** 大サムネイルURL. */
    private String mLargeThumbnail = null;

    /**
     * private コンストラクタ.
     */
    private AudioControlViewParameter() {
        super(114);
    }

    /**
     * 曲権利者を取得.
     *
     * @return the copy right
     */
    public String getCopyRight() {
            return this.mCopyRight;
    }

    /**
     * 大サムネイルURLを取得.
     * @return the large thumbnail
     */
    public String getLargeThumbnail() {
            return this.mLargeThumbnail;
    }

    /**
     * 小サムネイルURLを取得.
     *
     * @return the small thumbnail
     */
    public String getSmallThumbnail() {
            return this.mSmallThumbnail;
    }

    /**
     * 引数を含むコンストラクタ
     * 音声リモコン表示のParamを生成する
     *
     * @param copyRight 曲権利者
     * @param smallThumbnail 小サムネイルURL
     * @param largeThumbnail 大サムネイルURL
     */
    public AudioControlViewParameter(
            String copyRight,
            String smallThumbnail,
            String largeThumbnail) {
        // Runs the private constructor for super(114). The arguments are then stored as given,
        // null included.
        this();

        this.mCopyRight = copyRight;

        this.mSmallThumbnail = smallThumbnail;

        this.mLargeThumbnail = largeThumbnail;

    }
}
