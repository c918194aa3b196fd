/*
 * Starts AomService in response to two implicit broadcasts whose action names come from
 * TimerTextHelper at run time. The first match sends AomService a request to enable the
 * mail-arrival popup, then returns. The second sends a service-start request that carries the
 * received action as the trigger extra. Both requests go through the application's
 * startLocalService. Other actions and null inputs are ignored.
 */
package com.ixvano.android.mascot.aom.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class ImplicitBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_MAIL_ARRIVING = "";
    private static final String CLASS = "";
    private static final boolean DEBUG = false;


    /**
     * Fires when an implicit broadcast has arrived
     *
     * @param context context
     * @param intent  intent
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 3 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(45, ""), 171);

        if (context != null && intent != null) {
            String action = intent.getAction();
            // The cast throws ClassCastException unless the application object is an
            // ApplicationContext.
            final ApplicationContext application = (ApplicationContext) context.getApplicationContext();

            int mailKey = TimerTextHelper.insert();
            if (TimerTextHelper.insert(mailKey * 4 % mailKey == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(42, ""), 4).equals(action)) {
                Intent enableIntent = new Intent(context, AomService.class);
                enableIntent.setAction(AomConstant.ACTION_ENABLE_POPUP_MAIL_ARRIVING);
                application.startLocalService(enableIntent);
                // Returning here stops a first-action broadcast from also being tested against the
                // start action.
                return;
            }
            int startKey = TimerTextHelper.insert();
            if (TimerTextHelper.insert(startKey * 3 % startKey == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(13, ""), 1365).equals(action)) {
                Intent serviceIntent = new Intent(context, AomService.class);
                serviceIntent.setAction(AomConstant.ACTION_SERVICE_START);
                // The action that caused the start travels with the request under EXTRA_TRIGGER.
                serviceIntent.putExtra(AomConstant.EXTRA_TRIGGER, action);
                application.startLocalService(serviceIntent);
            }
        }
    }
}
