/*
 * Lets one RxJava Action class stand for either of two callbacks on an OptOutRequestExecutor.
 * Selector 0 forwards to the completion handler, and any other value forwards to the termination
 * handler.
 */
package com.ixvano.android.mascot.optout.communication;

import io.reactivex.rxjava3.functions.Action;

public final class OptOutActionRunnable implements Action {
    public final OptOutRequestExecutor executor;
    public final int selector;

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                OptOutRequestExecutor.onRequestComplete(this.executor);
                return;
            default:
                OptOutRequestExecutor.onRequestTerminate(this.executor);
                return;
        }
    }

    public OptOutActionRunnable(OptOutRequestExecutor optOutRequestExecutor, int i) {
        this.selector = i;
        this.executor = optOutRequestExecutor;
    }
}
