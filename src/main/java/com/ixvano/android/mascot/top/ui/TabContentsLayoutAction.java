/*
 * An Action for TabContentsLayout's Rx chains. Index 0 dispatches the all-tab-data request, and
 * any other index clears the contents disposable.
 */
package com.ixvano.android.mascot.top.ui;

import io.reactivex.rxjava3.functions.Action;

public final class TabContentsLayoutAction implements Action {
    public final int switchIndex;
    public final TabContentsLayout layout;

    public TabContentsLayoutAction(TabContentsLayout layout, int switchAdapterIndex) {
        this.switchIndex = switchAdapterIndex;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.switchIndex) {
            case 0:
                TabContentsLayout.dispatchRequestAllTabData(this.layout);
                return;
            default:
                // Any index other than 0 lands here.
                TabContentsLayout.clearContentsDisposable(this.layout);
                return;
        }
    }
}
