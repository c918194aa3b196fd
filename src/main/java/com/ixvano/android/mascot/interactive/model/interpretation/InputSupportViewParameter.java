/*
 * Carries a list of input-support parameters to the view layer as a ViewParameter built with a
 * fixed constructor argument.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import java.util.List;

public final class InputSupportViewParameter extends ViewParameter {

    /** 発話補助parameterリスト */
    private List<InputSupportParameter> mInputSupportParameterList;

    /**
     * コンストラクタ.
     * 
     * @param list
     *            発話補助parameterリスト
     */
    public InputSupportViewParameter(List<InputSupportParameter> list) {
        // Passes the fixed value 63 to ViewParameter, then keeps the caller's list reference as
        // given.
        super(63);
        mInputSupportParameterList = list;
    }

    public List<InputSupportParameter> getInputSupportParameterList() {
        return mInputSupportParameterList;
    }

}
