package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * One button: its label, the URL scheme it opens, and a vertical flag. Value 1 of that flag is
 * named ButtonViewParameter.VERTICAL_DISPLAY.
 */
public class ButtonParameter {

    /** ボタンに表示するテキスト. */
    private String mDisplayText;

    /** URL Scheme. */
    private String mUrlScheme;

    /** 縦表示フラグ. */
    private int mVerticalFlag;

    /**
     * コンストラクタ
     *
     * @param displayText the display text
     * @param urlScheme the url scheme
     * @param verticalFlag the vertical flag
     */
    public ButtonParameter(String displayText, String urlScheme, int verticalFlag) {
        // All three values are kept as given, without null or empty checks.
        mDisplayText = displayText;
        mUrlScheme = urlScheme;
        mVerticalFlag = verticalFlag;
    }

    /**
     * ボタンに表示するテキストを取得.
     *
     * @return the text
     */
    public String getText() {
        return mDisplayText;
    }

    /**
     * URL Schemeを取得.
     *
     * @return the url scheme
     */
    public String getUrlScheme() {
        return mUrlScheme;
    }

    /**
     * 縦表示フラグを取得.
     *
     * @return the vertical flag
     */
    public int getVerticalFlag() {
        return mVerticalFlag;
    }
}
