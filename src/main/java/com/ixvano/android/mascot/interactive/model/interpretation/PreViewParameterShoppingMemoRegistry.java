/*
 * Shopping memo registration preview with pattern 12, holding final view and invoke detail
 * strings. Unlike the other preview subclasses here, it is not final, so it can be subclassed.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterShoppingMemoRegistry
 *
 */
public class PreViewParameterShoppingMemoRegistry extends PreViewParameter {
    private final String invokeDetail;

    public String getInvokeDetail() {
        return invokeDetail;
    }

    private final String viewDetail;

    public String getViewDetail() {
        return viewDetail;
    }

    /**
     * View detail first, then invoke detail. Both are String, so swapped arguments compile.
     */
    public PreViewParameterShoppingMemoRegistry(String viewDetail, String invokeDetail) {
        super(12);
        this.viewDetail = viewDetail;
        this.invokeDetail = invokeDetail;
    }
}
