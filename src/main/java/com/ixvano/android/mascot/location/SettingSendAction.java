/*
 * RxJava completion action that calls one of two static hooks on the held executor: completeSend
 * when kind is 0 and finishSend for any other kind.
 */
package com.ixvano.android.mascot.location;

import io.reactivex.rxjava3.functions.Action;

public final class SettingSendAction implements Action {

    public final int kind;
    public final LocationSettingSendExecutor executor;

    public SettingSendAction(final LocationSettingSendExecutor executor, final int kind) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            LocationSettingSendExecutor.completeSend(this.executor);
            return;
        }
        LocationSettingSendExecutor.finishSend(this.executor);
    }


}
