/*
 * View parameter for phone history, tagged with view kind 14 and carrying one immutable int that
 * getInvokeInfo returns.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PhoneHistoryViewParameter
 *
 */
public final class PhoneHistoryViewParameter extends ViewParameter {

    private final int invokeInfo;

    public int getInvokeInfo() {
        return invokeInfo;
    }

    public PhoneHistoryViewParameter(int invokeInfo) {
        super(14);
        this.invokeInfo = invokeInfo;
    }

}
