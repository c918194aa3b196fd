/*
 * Parameter for the schedule-memo-status order. Its only state is a boolean result, which stays
 * false until setResult is called. The public no-arg constructor fixes the command id.
 */
package com.ixvano.android.mascot.externals.schedulememo.interpretation;

final public class OrderParameterSchememoStatus extends OrderParameter {
    private static final boolean DEBUG = false;
    private boolean mResult;

    public OrderParameterSchememoStatus() {
        super(SCHEDULEMEMO_STATUS);
    }

    public boolean getResult() {
        return this.mResult;
    }

    public void setResult(boolean result) {
        try {
            this.mResult = result;
        } catch (OrderParameterSchememoStatusException e) {
        }
    }
}
