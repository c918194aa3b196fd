/*
 * Receives the alarm broadcast that UserChangeChecker schedules and hands the intent to the shared
 * checker's onExpirationAlarm, which checks the action before acting. A
 * UserChangeCheckerReceiver$Exception thrown during that work is caught and ignored, so the
 * broadcast still ends normally.
 */
package com.ixvano.android.mascot.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UserChangeCheckerReceiver extends BroadcastReceiver {
    private static final boolean DEBUG = false;
    private static final String CLASS_NAME = "UserChangeCheckerReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            UserChangeChecker userChangeChecker = UserChangeChecker.getInstance(context);
            userChangeChecker.onExpirationAlarm(intent);
        } catch (UserChangeCheckerReceiver$Exception e) {
        }
    }
}
