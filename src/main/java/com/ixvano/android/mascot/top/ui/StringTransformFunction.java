/*
 * An RxJava Function that maps each String in a stream to whatever a layout returns for it. Index
 * 0 asks NonTabContentsLayout to select a request, and any other index asks TabContentsLayout for
 * its all-tab data source.
 */
package com.ixvano.android.mascot.top.ui;

import io.reactivex.rxjava3.functions.Function;

public final class StringTransformFunction implements Function {
    public final int switchIndex;
    public final ContentsLayoutBase base;

    public StringTransformFunction(ContentsLayoutBase base, int selector) {
        this.switchIndex = selector;
        this.base = base;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.switchIndex) {
            case 0:
                return NonTabContentsLayout.selectRequestForTab((NonTabContentsLayout) this.base, (String) object);
            default:
                // Any non-zero index, for example 1, comes here; the input must still be a String.
                return TabContentsLayout.toAllTabDataSource((TabContentsLayout) this.base, (String) object);
        }
    }
}
