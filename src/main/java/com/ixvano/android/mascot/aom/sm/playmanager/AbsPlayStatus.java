package com.ixvano.android.mascot.aom.sm.playmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * Common part of the PlayStatusManager states: what a state does not handle itself goes on to the other status
 * managers (upper: home detection, lower: mascot view); FINISH also ends the play manager.
 */
public abstract class AbsPlayStatus extends AbsStatus {

    public AbsPlayStatus(Context context, int[][] statusTable, PlayStatusManager manager) {
        super(context, statusTable, manager);
    }

    /** @return the PlayStatusManager this state belongs to */
    public final PlayStatusManager myStatusManager() {
        return (PlayStatusManager) getStatusManager();
    }

    @Override
    public void onHandleEvent(Intent intent) {
        int eventId = AbsStatusManager.getEventId(intent);
        deliverToOtherStatusManager(intent);
        if (eventId == 2011) {
            myStatusManager().finish();
        }
    }
}
