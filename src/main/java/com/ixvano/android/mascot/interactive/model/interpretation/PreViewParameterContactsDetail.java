/*
 * Contacts detail preview with pattern 1, carrying two immutable ints, view info and invoke info.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterContactsDetail
 *
 */
public final class PreViewParameterContactsDetail extends PreViewParameter {

    private final int invokeInfo;
    private final int viewInfo;

    public int getInvokeInfo() {
        return invokeInfo;
    }

    public int getViewInfo() {
        return viewInfo;
    }

    /**
     * The argument order is view, then invoke. Both are int, so swapped arguments still compile.
     */
    public PreViewParameterContactsDetail(int viewInfo, int invokeInfo) {
        super(1);
        this.viewInfo = viewInfo;
        this.invokeInfo = invokeInfo;
    }

}
