/*
 * Broadcast receiver that calls ReadAloudUtils.stopAllPlayer when the received intent's action
 * equals a string produced by TimerTextHelper. A broadcast with a null context or intent, or with
 * any other action, has no effect.
 */
package com.ixvano.android.mascot.readaloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.readaloud.ReadAloudUtils;

/**
 * The type Read aloud notification receiver.
 */
public class ReadAloudNotificationReceiver extends BroadcastReceiver {
    private static final String CLASS_NAME = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // 復号した文字列は使用しない
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 3 % seed == 0 ? ""
                : XorStringDecoder.decode(24, ""), 36);

        // Both null checks guard the code below; with either one null, the broadcast is dropped
        // without doing anything.
        if (context != null && intent != null) {
            int actionSeed = TimerTextHelper.seed();
            String expectedAction;
            if (actionSeed * 5 % actionSeed != 0) {
                expectedAction = XorStringDecoder.decode(10, "");
            } else {
                expectedAction = "";
            }
            if (Integer.parseInt("") == 0) {
                expectedAction = TimerTextHelper.decode(expectedAction, 141);
            }
            // equals is called on the expected string rather than on the action, so an intent with
            // a null action fails the match instead of throwing.
            if (expectedAction.equals(intent.getAction())) {
                ReadAloudUtils.stopAllPlayer(context);
            }
        }
    }
}
