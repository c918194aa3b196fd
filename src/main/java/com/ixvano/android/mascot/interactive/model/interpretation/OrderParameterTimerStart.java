/*
 * Timer start order with order kind 14, holding a time reference type given at construction;
 * TIME_REFERENCE_TYPE (1) is its one named value.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * OrderParameterTimerStart
 *
 */
public class OrderParameterTimerStart extends OrderParameter {

    public static final int TIME_REFERENCE_TYPE = 1;

    private int mTimeReferenceType;

    public OrderParameterTimerStart(int timeReferenceType) {
        super(14);
        mTimeReferenceType = timeReferenceType;
    }

    public int getTimeReferenceType() {
        return mTimeReferenceType;
    }

}
