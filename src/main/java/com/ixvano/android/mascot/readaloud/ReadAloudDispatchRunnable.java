/*
 * Packs a target object, one argument and a kind code into a Runnable, so that a call can be
 * deferred and later routed to one of three static helpers.
 */
package com.ixvano.android.mascot.readaloud;

import android.content.Context;
import android.content.Intent;

public final class ReadAloudDispatchRunnable implements Runnable {
    public final Object argument1;

    public final int kind;

    public final Object target;

    public ReadAloudDispatchRunnable(Object obj,
                                     Object arg1,
                                     int kind) {
        this.kind = kind;
        target = obj;
        argument1 = arg1;
    }

    public final void run() {
        // Kinds 0 and 1 cast target to ReadAloudFetchSubscriber and argument1 to
        // FetchProcessingDataType. Every other kind, not only 2, treats them as a Context and an
        // Intent, so a kind that does not match the stored objects fails with ClassCastException
        // when run.
        switch (kind) {
            case 0:
                ReadAloudFetchSubscriber.sendSampleThenReset((ReadAloudFetchSubscriber) target, (ReadAloudService.FetchProcessingDataType) this.argument1);
                break;
            case 1:
                ReadAloudFetchSubscriber.sendSampleIfNeededThenReset((ReadAloudFetchSubscriber) target, (ReadAloudService.FetchProcessingDataType) argument1);
                break;
            default:
                ReadAloudNotificationService.startLocalServiceSafely((Context) target, (Intent) argument1);
                break;
        }
    }

}
