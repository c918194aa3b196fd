package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * Close-button view parameter. The button-tap value is stored without any range check.
 */
public final class CloseButtonParameter extends ViewParameter {

    /** ボタンタップ. */
    private int mButtonTap;

    /**
     * private コンストラクタ.
     */
    private CloseButtonParameter() {
        super(64);
    }

    /**
     * ボタンタップを取得.
     *
     * @return the button tap
     */
    public int getButtonTap() {
        return this.mButtonTap;
    }

    /**
     * 引数を含むコンストラクタ
     * クローズボタン表示のParameterを生成する
     *
     * @param buttonTap ボタンタップ
     */
    public CloseButtonParameter(int buttonTap) {
        this();

        this.mButtonTap = buttonTap;
    }
}
