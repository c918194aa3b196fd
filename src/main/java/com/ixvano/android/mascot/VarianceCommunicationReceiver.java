/*
 * Routes broadcasts from the variance alarm. Intents that DataLifecycleManager accepts as type 31
 * restart scheduling through VarianceCommunicationController, and intents whose action equals a
 * decoded string are handled as an expired alarm. Anything else is ignored.
 */
package com.ixvano.android.mascot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Varianceの通信管理を行うReceiver
 */
public class VarianceCommunicationReceiver extends BroadcastReceiver {
    // デバッグ用トークン
    private static final String CLASS = "VarianceCommunicationReceiver";
    // デバッグ用フラグ
    private static final boolean DEBUG = false;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if(DataLifecycleManager.checkTypeFromIntent(intent,31)){
            VarianceCommunicationController.startVariance(context);
        } else {
            // 難読化された文字列を復号する
            final int key = TimerTextHelper.seed();
            String encoded;
            // The seed only chooses which encoded literal is decoded below with key -19.
            if (key * 3 % key == 0) {
                encoded = ".!\"~?&'0:5856t:29,0ie,neveh|'cexh`{>pqg}zx9NXHR]S]Z_BMNIPHNKH^BCC";
            } else {
                encoded = TimerTextHelper.decode("\u007fp,~zr|.cvd4j~`f3bu;>m9pgi7`0772dfi<", 102);
            }
            // equals is called on the decoded string, so an intent with no action fails the match
            // instead of throwing.
            if (TimerTextHelper.decode(encoded, -19).equals(intent.getAction())) {
                // VarianceCommunication発動
                VarianceCommunicationController.onExpirationAlarm(context);
            }
        }
    }
}
