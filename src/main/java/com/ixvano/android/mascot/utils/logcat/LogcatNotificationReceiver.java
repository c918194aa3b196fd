/*
 * Clears "notification shown" flags for logcat output patterns when a broadcast arrives. The
 * intent carries an int bit mask, and for each pattern whose flag bit is set,
 * LogcatUtils.setNotificationShowedFlag is called with false for that pattern.
 */
package com.ixvano.android.mascot.utils.logcat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

public class LogcatNotificationReceiver extends BroadcastReceiver {
    private static final String CLASS = "LogcatNotificationReceiver";
    private static final boolean DEBUG = false;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Decoded log text; the result is not used.
        XorStringDecoder.lastIndexOf(5, "+iiZline{k");

        // A missing extra defaults to 0, which matches no pattern and leaves both flags untouched.
        int messageType = intent.getIntExtra(XorStringDecoder.lastIndexOf(9, ""), 0);

        // Bits are tested independently, so a mask carrying both the PDCA_LOG and
        // GET_ID_STATUS_EXCEPTION flags clears both in one broadcast.
        if ((LogcatUtils.LogOutputPattern.PDCA_LOG.getPatternFlag() & messageType) != 0) {
            LogcatUtils.setNotificationShowedFlag(context, false, LogcatUtils.LogOutputPattern.PDCA_LOG);
        }
        if ((LogcatUtils.LogOutputPattern.GET_ID_STATUS_EXCEPTION.getPatternFlag() & messageType) != 0) {
            LogcatUtils.setNotificationShowedFlag(context, false, LogcatUtils.LogOutputPattern.GET_ID_STATUS_EXCEPTION);
        }
    }
}
