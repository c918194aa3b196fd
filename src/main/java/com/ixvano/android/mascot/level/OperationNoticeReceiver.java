/*
 * Turns incoming broadcasts into requests to OperationNoticeService. An intent that
 * DataLifecycleManager.checkTypeFromIntent flags with type 32 or 262144 triggers requestInitTable.
 * Any other intent whose action equals one decoded action string triggers requestOperationNotice,
 * passing a string extra that is read under a decoded key. Null intents and intents without an
 * action are ignored.
 */
package com.ixvano.android.mascot.level;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class OperationNoticeReceiver extends BroadcastReceiver {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 5;
        }
        // The decoded value is not used.
        XorStringDecoder.lastIndexOf(key, seed * 5 % divisor != 0 ? TimerTextHelper.insert("", 8) : "");
        // If either flag check matches, control skips the action matching and falls through to
        // requestInitTable below.
        if (intent != null && intent.getAction() != null) {
            if (!DataLifecycleManager.checkTypeFromIntent(intent, 32)
                    && !DataLifecycleManager.checkTypeFromIntent(intent, 262144)) {
                String action = intent.getAction();
                // The hash comparison is only a cheap pre-filter, because different strings can
                // share a hash; the equals call against the decoded action is the real match.
                if (action.hashCode() == 776727748) {
                    int actionSeed = XorStringDecoder.lastIndexOf();
                    if (action.equals(XorStringDecoder.lastIndexOf(92,
                            actionSeed * 3 % actionSeed != 0 ? TimerTextHelper.insert("", 123) : ""))) {
                        int extraSeed = XorStringDecoder.lastIndexOf();
                        OperationNoticeService.requestOperationNotice(context,
                                intent.getStringExtra(XorStringDecoder.lastIndexOf(5,
                                        extraSeed * 3 % extraSeed == 0 ? "" : XorStringDecoder.lastIndexOf(49, ""))));
                    }
                }
                // Returning here stops an unflagged intent from also starting the table
                // initialisation.
                return;
            }
            OperationNoticeService.requestInitTable(context);
        }
    }
}
