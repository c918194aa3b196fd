/*
 * Defers one of three static calls, chosen by an integer type, to whatever thread runs it. The
 * target must be of the class that the chosen case casts it to.
 */
package com.ixvano.android.mascot.home.manager;

import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object obj, int i10) {
        this.type = i10;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MinusOneContentsCreateSupporterHelper.notifyCardListListener((ContentsCreateSupporterCallbackInterface.CardListListener) this.target);
                return;
            case 1:
                MinusOneContentsCreateSupporterHelper.dispatchSupporter((MinusOneContentsCreateSupporterHelper) this.target);
                return;
            // Every value other than 0 and 1 falls here, so an unknown type refreshes the view
            // manager.
            default:
                MinusOneViewManager.refreshView((MinusOneViewManager) this.target);
                return;
        }
    }
}
