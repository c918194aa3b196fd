/*
 * An Action that clears the layout's disposable through one of two handlers chosen by index. Index
 * 0 calls clearDisposable, and any other value calls the dispose variant.
 */
package com.ixvano.android.mascot.top.ui;

import io.reactivex.rxjava3.functions.Action;

public final class NonTabContentsAction implements Action {
    public final int switchIndex;
    public final NonTabContentsLayout layout;

    public NonTabContentsAction(NonTabContentsLayout layout, int i) {
        this.switchIndex = i;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.switchIndex) {
            case 0:
                NonTabContentsLayout.clearDisposable(this.layout);
                return;
            default:
                // Any non-zero index, such as 1, comes here.
                NonTabContentsLayout.clearDisposableOnDispose(this.layout);
                return;
        }
    }
}
