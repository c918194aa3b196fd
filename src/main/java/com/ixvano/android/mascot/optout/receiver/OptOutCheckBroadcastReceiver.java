/*
 * Reacts to a broadcast whose intent matches either of two type flags by scheduling the opt-out
 * check job. On API level 33 and above it also schedules the resident foreground restart job.
 */
package com.ixvano.android.mascot.optout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.info.resident.service.RestartResidentForegroundJobService;
import com.ixvano.android.mascot.optout.service.OptOutCheckJobService;

public class OptOutCheckBroadcastReceiver extends BroadcastReceiver {
    private static final String CLASS = "OptOutCheckBroadcastReceiver";
    private static final boolean DEBUG = false;

    /**
     * If the check throws OptOutCheckReceiverException, this counts as no match, so onReceive does
     * not fail because of it.
     */
    private static boolean checkTypeFromIntent(Intent intent, int i) {
        try {
            return DataLifecycleManager.checkTypeFromIntent(intent, i);
        } catch (OptOutCheckReceiverException e) {
            return false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The two flag values are tested one at a time, and a match on either one triggers
        // scheduling. OptOutCheckJobService.schedule returns without scheduling when a job with
        // the same id is already pending.
        if (checkTypeFromIntent(intent, 131072) || checkTypeFromIntent(intent, 512)) {
            OptOutCheckJobService.schedule(context);
            if (Build.VERSION.SDK_INT >= 33) {
                RestartResidentForegroundJobService.schedule(context);
            }
        }
    }
}
