/*
 * RxJava Action that runs one static GeneralHttpTask cleanup on its task. An actionId of 0 calls
 * clearDisposableOnDispose, and any other value calls clearDisposableOnTerminate.
 */
package com.ixvano.android.mascot.top.network.core;

import io.reactivex.rxjava3.functions.Action;

public final class GeneralHttpTaskAction implements Action {

    public final int actionId;
    public final GeneralHttpTask task;

    public GeneralHttpTaskAction(GeneralHttpTask task, int actionId) {
        this.actionId = actionId;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                GeneralHttpTask.clearDisposableOnDispose(this.task);
                break;
            default:
                GeneralHttpTask.clearDisposableOnTerminate(this.task);
        }

    }


}
