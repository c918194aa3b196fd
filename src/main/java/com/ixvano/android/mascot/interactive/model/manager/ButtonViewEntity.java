package com.ixvano.android.mascot.interactive.model.manager;

/**
 * アプリ連携ボタンの要素.<br>
 * 
 */
public final class ButtonViewEntity {

    /**
     * 縦方向フラグ<br>
     */
    private int mVerticalFlag;

    /**
     * URL<br>
     */
    private String mUrlScheme;

    /**
     * ボタン名<br>
     */
    private String mCaption;


    /**
     * 縦方向フラグ
     * @return 縦方向フラグ
     */
    public int getVerticalFlag() {
        // The flag is an int, not a boolean, and is 0 until set. Every field keeps its default of
        // 0 or null until its setter runs.
        return mVerticalFlag;
    }

    /**
     * URL
     * @return URL
     */
    public String getUrlScheme() {
        return mUrlScheme;
    }


    /**
     * ボタン名
     * @return ボタン名
     */
    public String getCaption() {
        return mCaption;
    }

    /**
     * 縦方向フラグ
     * @param verticalFlag 縦方向フラグ
     */
    public void setVerticalFlag(int verticalFlag) {
        this.mVerticalFlag = verticalFlag;
    }

    /**
     * URL
     * @param urlScheme URL
     */
    public void setUrlScheme(String urlScheme) {
        // The value is stored as given, with no parse or format check.
        this.mUrlScheme = urlScheme;
    }


    /**
     * ボタン名
     * @param caption ボタン名
     */
    public void setCaption(String caption) {
        this.mCaption = caption;
    }
}
