/*
 * RxJava Action that sends run() to one of six static CielSppController handlers, chosen by
 * caseIndex. Indices 0 to 4 each pick one handler for the connection, write or read streams.
 */
package com.ixvano.android.mascot.ciel;

import io.reactivex.rxjava3.functions.Action;

public final class SppControllerAction implements Action {
    public final int caseIndex;
    public final CielSppController controller;

    public SppControllerAction(CielSppController controller, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                CielSppController.handleConnectionClosed(controller);
                return;
            case 1:
                CielSppController.handleConnectionDisposed(controller);
                return;
            case 2:
                CielSppController.handleWriteClosed(controller);
                return;
            case 3:
                CielSppController.handleWriteDisposed(controller);
                return;
            case 4:
                CielSppController.handleReadClosed(controller);
                return;
            // Index 5 and any value outside 0 to 4, negatives included, run handleReadDisposed.
            default:
                CielSppController.handleReadDisposed(controller);
                return;
        }
    }
}
