/*
 * An RxJava Action that serves two hooks. Mode 0 calls resetPendingRequestOnDispose on the
 * requester; any other mode calls resetPendingRequestOnTerminate.
 */
package com.ixvano.android.mascot.top.network;

import io.reactivex.rxjava3.functions.Action;

public final class TabContentAction implements Action {
    public final int mode;
    public final AdvancedTabContentRequester requester;

    @Override
    public void run() {
        switch (mode) {
            case 0 -> AdvancedTabContentRequester.resetPendingRequestOnDispose(requester);
            default -> AdvancedTabContentRequester.resetPendingRequestOnTerminate(requester);
        }
    }

    public TabContentAction(AdvancedTabContentRequester requester, int mode) {
        this.mode = mode;
        this.requester = requester;
    }
}
