/*
 * Schedule edit order holding a pattern flag, with NONE (0) and PREVIEW (1) as its named values.
 * Unlike the other orders here, which fix their kind, this one takes the order kind from the
 * caller.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * OrderParameterScheduleEdit
 *
 */
public final class OrderParameterScheduleEdit extends OrderParameter {

    public static final int NONE = 0;

    public static final int PREVIEW = 1;

    private int mPattern;

    private OrderParameterScheduleEdit(int orderParameterKind) {
        super(orderParameterKind);
    }

    public int getPattern() {
        return mPattern;
    }

    public OrderParameterScheduleEdit(int orderParameterKind, int variousParameterFlag) {
        this(orderParameterKind);
        mPattern = variousParameterFlag;
    }

}
