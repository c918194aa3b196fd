/*
 * Wraps DocomoAccountDelegate's static callbacks as an RxJava Action, so one class serves two
 * stream hooks. Index 0 calls onAccountRequestCompleted, and any other index calls
 * onAccountRequestFinished.
 */
package com.ixvano.android.mascot.auth.delegate;

import io.reactivex.rxjava3.functions.Action;

// Runs one of the delegate's actions, selected by caseIndex.
public final class DocomoAccountAction implements Action {
    public final int caseIndex;
    public final DocomoAccountDelegate delegate;

    public DocomoAccountAction(DocomoAccountDelegate docomoAccountDelegate, int i) {
        this.caseIndex = i;
        this.delegate = docomoAccountDelegate;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                DocomoAccountDelegate.onAccountRequestCompleted(this.delegate);
                return;
            // Every index other than 0, negative ones included, runs the finished handler.
            default:
                DocomoAccountDelegate.onAccountRequestFinished(this.delegate);
                return;
        }
    }
}
