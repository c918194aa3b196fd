/*
 * Phone call preview with pattern 2, shaped like the contacts detail preview, with immutable view
 * and invoke ints.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterPhoneCall
 *
 */
public final class PreViewParameterPhoneCall extends PreViewParameter {

    private final int invokeInfo;

    private final int viewInfo;

    public int getInvokeInfo() {
        return invokeInfo;
    }

    public int getViewInfo() {
        return viewInfo;
    }

    /**
     * Takes view info first, then invoke info. Both are int, so a swap is not caught at compile
     * time.
     */
    public PreViewParameterPhoneCall(int viewInfo, int invokeInfo) {
        super(2);
        this.viewInfo = viewInfo;
        this.invokeInfo = invokeInfo;
    }

}
