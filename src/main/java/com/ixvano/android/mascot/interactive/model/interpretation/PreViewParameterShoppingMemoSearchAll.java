/*
 * Shopping memo search-all preview with pattern 13, carrying one immutable int that getViewInfo
 * returns.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterShoppingMemoSearchAll
 *
 */
public final class PreViewParameterShoppingMemoSearchAll extends PreViewParameter {
    private final int viewInfo;


    public int getViewInfo() {
        return viewInfo;
    }

    public PreViewParameterShoppingMemoSearchAll(int viewInfo) {
        super(13);
        this.viewInfo = viewInfo;
    }
}
