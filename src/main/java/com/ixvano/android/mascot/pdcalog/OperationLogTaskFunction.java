/*
 * Rx Function whose kind fixes how target and input are cast. Kind 0 passes an AppOperationLog and
 * a Throwable input to handleSendLogError, and any other kind passes an AppOperationLogTask and a
 * String input to requestSendLog; flag goes to both unchanged.
 */
package com.ixvano.android.mascot.pdcalog;

import io.reactivex.rxjava3.functions.Function;

public final class OperationLogTaskFunction implements Function {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public OperationLogTaskFunction(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0:
                return AppOperationLogTask.handleSendLogError((AppOperationLog) target, this.flag, (Throwable) o);

            default:
                return AppOperationLogTask.requestSendLog((AppOperationLogTask) target, this.flag, (String) o);
        }
    }
}
