/*
 * Phone call order with order kind 3, holding one flag that getCallOn returns; NONE (0) and
 * PREVIEW (1) are the named values for that flag.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * OrderParameterPhoneCall
 *
 */
public final class OrderParameterPhoneCall extends OrderParameter {
    public static final int NONE = 0;

    public static final int PREVIEW = 1;

    private int mCallOn;

    /**
     * Private, so every instance is built through the public constructor and gets its flag set.
     */
    private OrderParameterPhoneCall() {
        super(3);
    }

    public int getCallOn() {
        return mCallOn;
    }

    public OrderParameterPhoneCall(int variousParameterFlag) {
        this();
        mCallOn = variousParameterFlag;
    }
}
