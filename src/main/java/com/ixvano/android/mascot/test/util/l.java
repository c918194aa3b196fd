package com.ixvano.android.mascot.test.util;

import android.app.SyncNotedAppOp;

import androidx.annotation.RequiresApi;

import com.ixvano.android.mascot.MascotLog;

/**
 * Outlined API-30 call of PrivateDataAccessMonitor (the original build placed it as androidx.core.view.l,
 * which is no library class): writes the noted app-op to the debug log.
 */
@RequiresApi(30)
public final class l {
    private l() {
    }

    public static void s(SyncNotedAppOp op) {
        MascotLog.debug(String.valueOf(op.getOp()));
    }
}
