package com.ixvano.android.mascot.interactive.model.interpretation;

import android.content.Intent;

/**
 * Holds an Android Intent and a method kind for an intent-start command, with the command id fixed
 * to INTENT_START.
 */
public final class OrderParameterIntent extends OrderParameter {

    // インテント
    private Intent mIntent;
    // メソッドの種別
    private int mMethodKind;


    // インタンスの作成を禁止
    private OrderParameterIntent() {
        super(INTENT_START);
        mMethodKind = 0;
    }

    public Intent getIntent() {
        return mIntent;
    }

    public int getMethodKind() {
        return mMethodKind;
    }

    /**
     * Keeps the given Intent reference, so later changes to that Intent object show through
     * getIntent.
     */
    public OrderParameterIntent(Intent intent, int methodKind) {
        this();
        this.mIntent = intent;
        this.mMethodKind = methodKind;
    }

}
