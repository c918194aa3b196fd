/*
 * Runs one of four LeftMenuRequestHelper cleanup steps when an RxJava stream finishes. The step is
 * chosen by the selector fixed at construction, so one class serves as several completion
 * callbacks for the same helper.
 */
package com.ixvano.android.mascot.top.network;

import io.reactivex.rxjava3.functions.Action;

public final class LeftMenuCompletionAction implements Action {
    public final LeftMenuRequestHelper helper;
    public final int selector;

    public LeftMenuCompletionAction(final LeftMenuRequestHelper helper, final int selector) {
        this.selector = selector;
        this.helper = helper;
    }

    @Override
    public void run() {
        switch (selector) {
            case 0:
                LeftMenuRequestHelper.clearResourceListen(helper);
                break;
            case 1:
                LeftMenuRequestHelper.clearResourceListenState(helper);
                break;
            case 2:
                LeftMenuRequestHelper.resetLeftMenuObservable(helper);
                break;
            // Any selector outside 0 to 2 falls through to the same step as 3.
            case 3:
            default:
                LeftMenuRequestHelper.clearLeftMenuObservable(helper);
                break;
        }
    }
}
