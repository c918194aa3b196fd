/*
 * Pairs a display text with a URL scheme string, both fixed at construction because there are no
 * setters.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * 入力サポートパラメータ
 */
public class InputSupportParameter{
    private String mDisplayText;
    private String mUrlScheme;

    public InputSupportParameter(String displayText, String urlScheme){
        mDisplayText = displayText;
        mUrlScheme = urlScheme;
    }

    /**
     * Returns the display text given to the constructor.
     */
    public String getText(){
        return mDisplayText;
    }

    public String getUrlScheme(){
        return mUrlScheme;
    }
}
