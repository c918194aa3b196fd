/*
 * Handles a single action, ACTION_MASCOT_ID_UPDATE, by passing the event data number and mascot id
 * from its extras to MascotContentManager.updateLibraryMascotId. The content manager is reached by
 * walking from the AomService instance down through its service, home, play, view and data status
 * managers. If the service or any manager along that chain is null, the lookup returns null and
 * the update is dropped without notice. The action and extra key names are built once in the
 * static initializer through TimerTextHelper.insert and XorStringDecoder.lastIndexOf.
 */
package com.ixvano.android.mascot.chara.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.sm.datamanager.DataStatusManager;
import com.ixvano.android.mascot.aom.sm.homemanager.HomeStatusManager;
import com.ixvano.android.mascot.aom.sm.playmanager.PlayStatusManager;
import com.ixvano.android.mascot.aom.sm.servicemanager.AomServiceStatusManager;
import com.ixvano.android.mascot.aom.sm.viewmanager.MascotViewStatusManager;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class UpdateLibraryCharaStatusReceicer extends BroadcastReceiver {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Private, unlike the two public extra keys that senders use to fill the intent.
     */
    private static final String ACTION_MASCOT_ID_UPDATE;
    public static final String INTENT_EXTRA_EVENT_DATA_NUMBER;
    public static final String INTENT_EXTRA_MASCOT_ID;

    static {
        int key = TimerTextHelper.insert();
        ACTION_MASCOT_ID_UPDATE = TimerTextHelper.insert(key * 3 % key != 0
                ? XorStringDecoder.lastIndexOf(103, "")
                : "", 273);
        int key1 = TimerTextHelper.insert();
        INTENT_EXTRA_EVENT_DATA_NUMBER = TimerTextHelper.insert(key1 * 2 % key1 != 0
                ? TimerTextHelper.insert("", 82) : "", 20);
        int key2 = TimerTextHelper.insert();
        INTENT_EXTRA_MASCOT_ID = TimerTextHelper.insert(key2 * 5 % key2 != 0
                ? XorStringDecoder.lastIndexOf(9, "") : "", 3);
    }

    /**
     * Each link is checked before the next getter is called, so a partly built chain returns null
     * instead of throwing a NullPointerException.
     */
    public MascotContentManager getMascotContentDataProvider() {
        try {
            int key = TimerTextHelper.insert();
            TimerTextHelper.insert(key * 4 % key == 0 ? ""
                    : XorStringDecoder.lastIndexOf(123, ""), 63);

            // A null here means no service instance is available, and nothing further down can be
            // reached.
            AomService service = (AomService) AomService.getService();
            if (service == null) {
                return null;
            }

            AomServiceStatusManager aomServiceStatusManager = service.getAomServiceStatusManager();
            if (aomServiceStatusManager == null) {
                return null;
            }

            HomeStatusManager homeStatusManager = aomServiceStatusManager.getHomeStatusManager();
            if (homeStatusManager == null) {
                return null;
            }

            PlayStatusManager playStatusManager = homeStatusManager.getPlayStatusManager();
            if (playStatusManager == null) {
                return null;
            }

            MascotViewStatusManager mascotViewStatusManager = playStatusManager.getMascotViewStatusManager();
            if (mascotViewStatusManager == null) {
                return null;
            }

            DataStatusManager dataStatusManager = mascotViewStatusManager.getDataStatusManager();
            if (dataStatusManager == null) {
                return null;
            }

            return dataStatusManager.getMascotContentDataProvider();
        } catch (UpdateLibraryCharaStatusReceicer$ArrayOutOfBoundsException e) {
            // This exception type, if thrown anywhere in the chain, is treated like a missing link
            // and yields null.
            return null;
       }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 3 % key != 0 ? TimerTextHelper.insert("", 91)
                : "", 6);
        // The helper call above runs even for null arguments; only then does the method bail out.
        if (context == null || intent == null) {
            return;
        }

        final String action = intent.getAction();
        if (ACTION_MASCOT_ID_UPDATE.equals(action)) {
            // A missing extra defaults to 0, so an intent carrying only a mascot id still updates,
            // with event data number 0.
            int eventDataNumber = intent.getIntExtra(INTENT_EXTRA_EVENT_DATA_NUMBER, 0);
            String mascotId = intent.getStringExtra(INTENT_EXTRA_MASCOT_ID);
            // Without a mascot id nothing is updated, and the content manager lookup is skipped.
            if (mascotId != null) {
                // The lookup runs on every broadcast rather than being cached, so it reflects the
                // service state at that moment.
                MascotContentManager mascotContentDataProvider = getMascotContentDataProvider();
                if (mascotContentDataProvider != null) {
                    mascotContentDataProvider.updateLibraryMascotId(eventDataNumber, mascotId);
                }
            }
        }
    }
}
