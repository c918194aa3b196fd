/*
 * Relays lock-screen character and popup clicks to AomService. onReceive copies the incoming
 * intent, points the copy at AomService and hands it to the application's startLocalService. A
 * popup click also calls AomSettingUtils.sendLockscreenPopupClick with false. Any other action, or
 * a null context or intent, is ignored.
 */
package com.ixvano.android.mascot.aom.services;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class AomLockScreenReceiver extends BroadcastReceiver {
    private static final String CLASS = "";

    private static final boolean DEBUG = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 4 % key != 0
                ? XorStringDecoder.lastIndexOf(73, "")
                : "", 6);

        if (context == null || intent == null) {
            return;
        }


        String action = intent.getAction();

        if (AomConstant.ACTION_LOCKSCREEN_CHARACTER_CLICK.equals(action)
                || AomConstant.ACTION_LOCKSCREEN_POPUP_CLICK.equals(action)) {

            // The copy keeps the original action and extras, so AomService receives the click type
            // unchanged; only the target component is replaced.
            Intent serviceIntent = new Intent(intent);
            ComponentName componentName = new ComponentName(context, AomService.class);
            serviceIntent.setComponent(componentName);
            ((ApplicationContext) context.getApplicationContext())
                    .startLocalService(serviceIntent);

            if (AomConstant.ACTION_LOCKSCREEN_POPUP_CLICK.equals(action)) {
                AomSettingUtils.sendLockscreenPopupClick(context, false);
            }
        }

    }
}
