/*
 * Schedule search preview with pattern 4, carrying one immutable int that getViewInfo returns.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterScheduleSearch
 *
 */
public final class PreViewParameterScheduleSearch extends PreViewParameter {
    private final int viewInfo;

    public int getViewInfo() {
        return viewInfo;
    }

    public PreViewParameterScheduleSearch(int viewInfo) {
        super(4);
        this.viewInfo = viewInfo;
    }
}
