/*
 * Sends a broadcast from the given context, with the action and the receiver permission both
 * computed at call time by XorStringDecoder. Only receivers that hold that permission get it. The
 * class keeps no state, and sendResultCardUpdate is a single static call.
 */
package com.ixvano.android.mascot.externals.utils;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public final class ExternalApplicationNotice {
    private static final String CLASS_NAME = "ExternalApplicationNotice";
    private static final String REQUEST_CARD_UPDATE_ACTION = "com.ixvano.android.mascot.action.REQUEST_CARD_UPDATE";
    private static final String REQUEST_CARD_UPDATE_PERMISSION = "com.ixvano.android.mascot.permission.SENDER_CARD_UPDATE";

    public static void sendResultCardUpdate(Context context) {
        Intent intent = new Intent();
        int guard = XorStringDecoder.lastIndexOf();
        // The ternary picks the decoder's second argument. With guard 3, 3*4%3 is 0, so the empty
        // string is passed along with the first argument -19.
        intent.setAction(XorStringDecoder.lastIndexOf(-19,
                guard * 4 % guard == 0 ? ""
                : TimerTextHelper.insert("", 108)));
        int guard1 = XorStringDecoder.lastIndexOf();
        context.sendBroadcast(intent,
                XorStringDecoder.lastIndexOf(2,
                guard1 * 3 % guard1 == 0
                ? ""
                : TimerTextHelper.insert("", 105)));
    }
}
