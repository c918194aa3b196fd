package com.ixvano.android.mascot.interactive.model.interpretation;

import java.util.List;

public final class ButtonViewParameter extends ViewParameter {

    /** 縦表示を表す定数. */
    public static final int VERTICAL_DISPLAY = 1;

    /** ボタンパラメータリスト. */
    private List<ButtonParameter> mButtonParameterList;

    /**
     * 引数ありコンストラクタ.
     *
     * @param buttonParamList the button param list
     */
    public ButtonViewParameter(List<ButtonParameter> buttonParamList) {
        super(60);
        // The list is held by reference, so later changes made by the caller show through the
        // getter.
        mButtonParameterList = buttonParamList;
    }

    /**
     * ボタンパラメータリストを取得.
     *
     * @return the button parameter list
     */
    public List<ButtonParameter> getButtonParameterList() {
        return mButtonParameterList;
    }
}
