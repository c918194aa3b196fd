/*
 * Handles the broadcast sent when the resident location notification is dismissed: it asks
 * ResidentForegroundService to rebuild the resident notification, then shows a long toast with the
 * location-delete message.
 */
package com.ixvano.android.mascot.info.resident.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.service.ResidentForegroundService;

/**
 * 在驻日志岗定位通知栏删除通知回调
 */

public class DeleteResidentNotificationReceiver extends BroadcastReceiver {
    /**
     * Public action constant; onReceive never checks the intent's action, so any intent delivered
     * to this receiver triggers the same rebuild and toast.
     */
    public static final String ACTION_DELETE_NOTIFICATION = "com.ixvano.android.mascot.action.ACTION_DELETE_NOTIFICATION";
    private static final String CLASS_NAME = "DeleteResidentNotificationReceiver";
    private static final boolean DEBUG = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        int seed = XorStringDecoder.lastIndexOf();
        // The decoded text is not used
        XorStringDecoder.lastIndexOf(-7, seed * 4 % seed != 0 ? TimerTextHelper.insert("", 112) : "");
        // The rebuild comes first; the toast only informs the user and does not depend on its
        // result.
        ResidentForegroundService.updateResidentNotification(context);
        Toast.makeText(context, R.string.info_resident_location_delete_toast, Toast.LENGTH_LONG).show();
    }
}
