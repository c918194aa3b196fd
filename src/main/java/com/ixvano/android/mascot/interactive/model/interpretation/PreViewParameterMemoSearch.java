/*
 * Memo search preview with pattern 6, carrying one immutable int that getViewInfo returns.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterMemoSearch
 *
 */
public final class PreViewParameterMemoSearch extends PreViewParameter {

    private final int viewInfo;

    public int getViewInfo() {
        return viewInfo;
    }

    public PreViewParameterMemoSearch(int viewInfo) {
        super(6);
        this.viewInfo = viewInfo;
    }

}
