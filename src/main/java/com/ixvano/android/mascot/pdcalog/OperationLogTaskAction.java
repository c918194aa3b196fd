/*
 * Rx Action whose run calls one AppOperationLogTask helper on the held task, chosen by kind: 0
 * calls disposeSendLog, and any other value calls terminateSendLog.
 */
package com.ixvano.android.mascot.pdcalog;

import io.reactivex.rxjava3.functions.Action;

public final class OperationLogTaskAction implements Action {
    public final int kind;
    public final AppOperationLogTask task;

    public OperationLogTaskAction(AppOperationLogTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppOperationLogTask.disposeSendLog(task);
                break;

            default:
                AppOperationLogTask.terminateSendLog(task);
                break;
        }
    }
}
