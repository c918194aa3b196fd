/*
 * Receives the left-menu fetch result and forwards the boolean to a refresh handler on the layout.
 * Index 0 goes to NonTabContentsLayout and every other index goes to TabContentsLayout.
 */
package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.top.common.RequestGetLeftMenuCallback;

public final class LeftMenuCallback implements RequestGetLeftMenuCallback {
    public final int switchIndex;
    /**
     * Typed as the shared base, but each branch downcasts it, so its runtime class must match the
     * index.
     */
    public final ContentsLayoutBase base;

    public LeftMenuCallback(ContentsLayoutBase base, int i) {
        this.switchIndex = i;
        this.base = base;
    }

    @Override
    public final void onCompleteGetLeftMenu(boolean result) {
        switch (this.switchIndex) {
            case 0:
                NonTabContentsLayout.postRefreshIfNeeded((NonTabContentsLayout) this.base, result);
                return;
            default:
                TabContentsLayout.postTabLayoutRefresh((TabContentsLayout) this.base, result);
                return;
        }
    }
}
