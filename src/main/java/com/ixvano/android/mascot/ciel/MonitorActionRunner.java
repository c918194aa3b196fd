/*
 * RxJava Action that picks one of two static CielMonitorReceiver methods by caseIndex, so one
 * class can serve both callback roles.
 */
package com.ixvano.android.mascot.ciel;

import io.reactivex.rxjava3.functions.Action;

public final class MonitorActionRunner implements Action {
    public final int caseIndex;
    public final CielMonitorReceiver receiver;

    public MonitorActionRunner(CielMonitorReceiver receiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                CielMonitorReceiver.releaseHeadsetProxy(receiver);
                return;
            // Every index other than 0, negatives included, goes to
            // releaseHeadsetProxyOnTerminate.
            default:
                CielMonitorReceiver.releaseHeadsetProxyOnTerminate(receiver);
                return;
        }
    }
}
