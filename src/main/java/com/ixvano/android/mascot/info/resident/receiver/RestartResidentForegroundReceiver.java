/*
 * Restarts ResidentForegroundService in response to broadcasts. The intent's action is matched
 * first by hash code and then by full string comparison. One action restarts the service with no
 * flag, the other restarts it with an integer flag read from an intent extra. Any other action is
 * ignored, and a RestartReceiverNullPointerException raised while handling is caught and dropped.
 */
package com.ixvano.android.mascot.info.resident.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.service.ResidentForegroundService;

/**
 * 重启ResidentForegroundService的Receiver
 */
public class RestartResidentForegroundReceiver extends BroadcastReceiver {
    private static final String CLASS_NAME = "RestartResidentForegroundReceiver";
    private static final boolean DEBUG = false;
    public static final String ACTION_FINISH_FOREGROUND = "actionFinishForeground";
    public static final String ACTION_START_FOREGROUND = "actionStartForeground";
    public static final String EXTRA_SERVICE_FLAG = "extraServiceFlag";

    @Override
    public void onReceive(Context context, final Intent intent) {
        try {
            int seed = TimerTextHelper.insert();
            String action;
            if (seed * 2 % seed != 0) {
                action = TimerTextHelper.insert("", 119);
            } else {
                action = "";
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 10;
            } else {
                action = TimerTextHelper.insert(action, 195);
                step = 4;
            }
            if (step != 0) {
                // Both branches above leave step nonzero (10 or 4), so the action compared below
                // is always the intent's own action.
                action = intent.getAction();
            }
            // Index of the matched action: 0 restarts without flag, 1 restarts with the flag extra
            int actionIndex;
            // The hash code is a quick filter; equals then confirms the match, so a different
            // string that happens to share the hash still ends with -1.
            int hashCode = action.hashCode();
            if (hashCode != -1123500497) {
                if (hashCode == 1426328716) {
                    int actionSeed = TimerTextHelper.insert();
                    if (action.equals(TimerTextHelper.insert(actionSeed * 5 % actionSeed == 0
                            ? ""
                            : XorStringDecoder.lastIndexOf(90, ""), 91))) {
                        actionIndex = 0;
                    } else {
                        actionIndex = -1;
                    }
                } else {
                    actionIndex = -1;
                }
            } else {
                int actionSeed = TimerTextHelper.insert();
                if (action.equals(TimerTextHelper.insert(actionSeed * 2 % actionSeed != 0
                        ? TimerTextHelper.insert("", 100)
                        : "", 21))) {
                    actionIndex = 1;
                } else {
                    actionIndex = -1;
                }
            }
            // A value of -1 (no match) passes both checks without a restart, so unknown actions
            // are ignored.
            if (actionIndex != 0) {
                if (actionIndex == 1) {
                    int extraSeed = TimerTextHelper.insert();
                    // Index 1: the flag comes from an int extra, and getIntExtra returns 0 when
                    // the intent does not carry it.
                    ResidentForegroundService.restartForeground(context,
                            intent.getIntExtra(TimerTextHelper.insert(extraSeed * 2 % extraSeed != 0
                                    ? TimerTextHelper.insert("", 1)
                                    : "", 3135), 0));
                }
            } else {
                // Index 0: restart without any flag.
                ResidentForegroundService.restartForeground(context);
            }
        } catch (RestartReceiverNullPointerException e) {
        }
    }
}
