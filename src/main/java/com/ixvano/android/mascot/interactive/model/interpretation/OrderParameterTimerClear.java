/*
 * Timer clear order with no data of its own; it only tags itself with order kind 15.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class OrderParameterTimerClear extends OrderParameter {
    public OrderParameterTimerClear() {
        super(15);
    }
}
