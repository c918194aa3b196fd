/*
 * Turns screen-on, screen-off and a package broadcast into numbered sync events for an
 * AomServiceStatusManager. The receiver keeps its own screen state in mIsScreenOn, seeded from
 * PowerManager in the constructor. It uses that state to drop repeated on or off broadcasts, so
 * each transition is sent once. The matched action strings are produced by XorStringDecoder at run
 * time. A package broadcast is forwarded only when its package is listed in
 * AomService.TRUSTED_HOME_INFOS.
 */
package com.ixvano.android.mascot.aom.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.ixvano.android.mascot.aom.sm.servicemanager.AomServiceStatusManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Receiver classes to detect various events
 */
public class AomServiceEventReceiver extends BroadcastReceiver {

    private static final String CLASS = "";
    private boolean mIsScreenOn = true;
    private static final boolean DEBUG = false;

    private AomServiceStatusManager mAomServiceStatusManager = null;

    /**
     * AomServiceEventReceiver constructor
     */
    public AomServiceEventReceiver(Context context, AomServiceStatusManager aomServiceStatusManager) {
        int key = TimerTextHelper.insert();
        PowerManager powerManager = (PowerManager)
                context.getSystemService(TimerTextHelper.insert(key * 5 % key == 0
                        ? "" : TimerTextHelper.insert("", 55), 183));
        // If PowerManager is unavailable the screen is assumed on, so a first screen-on broadcast
        // is ignored until a screen-off has been seen.
        if (null != powerManager) {
            this.mIsScreenOn = powerManager.isScreenOn();
        } else {
            this.mIsScreenOn = true;
        }

        this.mAomServiceStatusManager = aomServiceStatusManager;
    }

    /**
     * @return true if the screen is on
     */
    public boolean getIsScreenOn() {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 2 % key != 0
                ? XorStringDecoder.lastIndexOf(38, "")
                : "", -31);
        // Returns the last transition this receiver accepted, not a fresh PowerManager query.
        return this.mIsScreenOn;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(2907,
                key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(125, "") : "");

        if (context == null || intent == null) {
            return;
        }

        String action = intent.getAction();
        Intent sendIntent;
        int screenOnKey = XorStringDecoder.lastIndexOf();
        int screenOffKey;
        int removedKey;
        if(XorStringDecoder.lastIndexOf(3, screenOnKey * 3 % screenOnKey != 0
                ? XorStringDecoder.lastIndexOf(94, "") : "").equals(action)) {
            /* If the screen has already been ON, ignore it. */
            if(this.mIsScreenOn) {
                // A duplicate screen-on returns before any state change or event.
                return;
            }
            this.mIsScreenOn = true;

            // Two events go out in order: first a new intent asking for a type-1 clear, tagged
            // 2009, then the received broadcast itself, tagged 2004.
            sendIntent = new Intent(AomConstant.ACTION_EVENTDATA_CLEAR);
            sendIntent.putExtra(AomConstant.EXTRA_CLEAR_TYPE, 1);
            AbsStatusManager.setEventId(sendIntent, 2009);

            this.mAomServiceStatusManager.sendSyncEvent(sendIntent);

            // setEventId is applied to the received intent object itself, not to a copy.
            AbsStatusManager.setEventId(intent, 2004);

            this.mAomServiceStatusManager.sendSyncEvent(intent);
        } else if(XorStringDecoder.lastIndexOf(197, (screenOffKey = XorStringDecoder.lastIndexOf()) * 2 % screenOffKey != 0
                ? XorStringDecoder.lastIndexOf(29, "") : "").equals(action)) {
            /* If the screen is already off, ignore it. */
            if(!this.mIsScreenOn) {
                // A duplicate screen-off is likewise dropped; otherwise the state flips to off and
                // the intent is sent as event 2005.
                return;
            }
                this.mIsScreenOn = false;
                AbsStatusManager.setEventId(intent, 2005);

            this.mAomServiceStatusManager.sendSyncEvent(intent);
        } else if (XorStringDecoder.lastIndexOf(70, (removedKey = XorStringDecoder.lastIndexOf()) * 4 % removedKey != 0
                ? TimerTextHelper.insert("", 68) : "").equals(action)) {
            // Without a data URI there is no package name to check, so the broadcast is ignored.
            if (intent.getData() == null) {
                return;
            }
            String packageName = intent.getData().getSchemeSpecificPart();
            // Packages not found in TRUSTED_HOME_INFOS produce no event; listed ones are sent as
            // event 2008.
            boolean isPlayPreloadApp = AomService.TRUSTED_HOME_INFOS.isExistInfoInMap(packageName);
            if (isPlayPreloadApp) {
                AbsStatusManager.setEventId(intent, 2008);
                this.mAomServiceStatusManager.sendSyncEvent(intent);
            }

        }
    }
}
