/*
 * Carries an SPF input kind to the view layer; the public constructor chains through the private
 * one, which passes the fixed argument 90 to ViewParameter, before storing the kind.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public final class MicOnParameter extends ViewParameter {

    /**
     * SPF入力種別
     */
    private int mInputKind;

    /**
     * コンストラクタ.
     * 
     * @param kind
     *            SPF入力種別
     */
    public MicOnParameter(int kind) {
        this();
        mInputKind = kind;
    }

    private MicOnParameter() {
        super(90);
    }

    public int getInputKind() {
        return mInputKind;
    }

}
