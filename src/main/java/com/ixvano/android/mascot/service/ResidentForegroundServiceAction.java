/*
 * Adapts a ResidentForegroundService to an RxJava Action, so one class can serve as two callbacks.
 * The mode given at construction picks which static service hook runs.
 */
package com.ixvano.android.mascot.service;

import io.reactivex.rxjava3.functions.Action;

public final class ResidentForegroundServiceAction implements Action {
    public final ResidentForegroundService service;
    public final int mode;

    public ResidentForegroundServiceAction(ResidentForegroundService residentForegroundService, int i) {
        this.mode = i;
        this.service = residentForegroundService;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        // Mode 0 runs onLoadDisposed. Any other value, not just 1, falls through to
        // onLoadTerminated.
        switch (this.mode) {
            case 0:
                ResidentForegroundService.onLoadDisposed(this.service);
                return;
            default:
                ResidentForegroundService.onLoadTerminated(this.service);
                return;
        }
    }
}
