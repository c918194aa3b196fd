/*
 * Memo registration preview with pattern 5, holding a view detail string and an invoke detail
 * string, both final and set once.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterMemoRegistry
 *
 */
public final class PreViewParameterMemoRegistry extends PreViewParameter {

    private final String invokeDetail;

    public String getInvokeDetail() {
        return invokeDetail;
    }

    private final String viewDetail;

    public String getViewDetail() {
        return viewDetail;
    }

    /**
     * View detail comes first. Both are String, so the compiler would not catch swapped arguments.
     */
    public PreViewParameterMemoRegistry(String viewDetail, String invokeDetail) {
        super(5);
        this.viewDetail = viewDetail;
        this.invokeDetail = invokeDetail;
    }

}
