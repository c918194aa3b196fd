package com.ixvano.android.mascot.top.ui;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/** flatMap step of the tab-data request: each tab id of the tab list becomes that tab's data request (kind 1). */
public final class TabContentsFunction implements Function<Object, ObservableSource> {
    private final TabContentsLayout mLayout;
    private final int mKind;

    public TabContentsFunction(TabContentsLayout layout, int kind) {
        mLayout = layout;
        mKind = kind;
    }

    @Override
    public ObservableSource apply(Object tabId) {
        return TabContentsLayout.accessRequestTabDataSource(mLayout, (String) tabId);
    }
}
