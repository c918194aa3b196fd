package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * Streaming audio parameters: a URL, a play position, and a flag that prefers the previously saved
 * position.
 */
public final class AudioStreamViewParameter extends ViewParameter {

    /** 音声URL. */
    private String mContentUrl = null;

    /** 再生位置. */
    private int mPlayPosition;

    /** 前回再生位置優先フラグ. */
    private boolean mIsSavePosition = false;

    /**
     * private コンストラクタ.
     */
    private AudioStreamViewParameter() {
        super(110);
    }

    /**
     * 再生位置を取得.
     *
     * @return the play position
     */
    public int getPlayPosition() {
            return this.mPlayPosition;
    }

    /**
     * 音声URLを取得.
     *
     * @return the url
     */
    public String getUrl() {
            return this.mContentUrl;
    }

    /**
     * 前回再生位置優先フラグを取得.
     *
     * @return the is save position
     */
    public boolean isSavePosition() {
            return this.mIsSavePosition;
    }

    /**
     * 引数を含むコンストラクタ
     * Parameterの内容を設定する
     *
     * @param url the url
     * @param playPosition the play position
     * @param isSavePosition the is save position
     */
    public AudioStreamViewParameter(String url, int playPosition, boolean isSavePosition) {
        // Nothing is checked, so a null URL or a negative position is stored unchanged.
        this();

        this.mContentUrl = url;

        this.mPlayPosition = playPosition;

        this.mIsSavePosition = isSavePosition;

    }
}
