/*
 * Handles home-manager events in the not-home state. Events 4, 7 and 8 are handled here, and every
 * other id goes to AbsHomeStatus, which also gets STATUS_TABLE. Event 4 may store an accepted
 * trigger string in the manager as a pending screen-on trigger. Event 7, when
 * EXTRA_TIMER_IS_FOREGROUND is false, asks the manager for an event id from the top activity and
 * sends it synchronously with that pending trigger. Event 8 refreshes the trusted home status and
 * sends the resulting event with a fixed trigger. The pending trigger lives in HomeStatusManager,
 * so it carries across calls until one of these paths clears it.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

public class NotHomeStatus extends AbsHomeStatus {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Rows of two ints handed to the AbsHomeStatus constructor. The first column includes the ids
     * 4, 7 and 8 that onHandleEvent checks, and no first-column value repeats.
     */
    private static final int[][] STATUS_TABLE = {
            { 2010, -2 },
            { 2018, -2 },
            { 2002, Integer.MAX_VALUE },
            { 2019, 6 },
            { 2011, 0 },
            { 0, 1 },
            { 1, 2 },
            { 2, Integer.MAX_VALUE },
            { 3, 4 },
            { 4, Integer.MAX_VALUE },
            { 2006, Integer.MAX_VALUE },
            { 2007, Integer.MAX_VALUE },
            { 2008, -1 },
            { 5, Integer.MAX_VALUE },
            { 2009, Integer.MAX_VALUE },
            { 2022, Integer.MAX_VALUE },
            { 4002, Integer.MAX_VALUE },
            { 4003, Integer.MAX_VALUE },
            { 2024, Integer.MAX_VALUE },
            { 6, 3 },
            { 7, Integer.MAX_VALUE },
            { 8, Integer.MAX_VALUE },
            { 9, -2 },
    };

    public NotHomeStatus(final Context context, final HomeStatusManager statusManager) {
        super(context, STATUS_TABLE, statusManager);
    }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    @Override
    public final String getLogSimpleName() {
        return (XorStringDecoder.lastIndexOf(-102, ""));
    }

    @Override
    public final void onHandleEvent(final Intent intent) {
        final int event;
        final String triggerText;
        int tmpEvent;
        Intent newIntent;
        event = AbsStatusManager.getEventId(intent);
        if (event == 7) {
            // The default is true, so an intent without this extra counts as foreground and
            // nothing is sent.
            if (!intent.getBooleanExtra(HomeStatusManager.EXTRA_TIMER_IS_FOREGROUND, true)) {
                String mPendingTrigger;
                mPendingTrigger = this.myStatusManager().getPendingScreenOnEventTrigger();
                // A stored trigger is kept only while the home screen is on top. Otherwise it is
                // cleared in both the manager and the local copy, so the event sent below carries
                // no trigger.
                if ((mPendingTrigger != null)
                        && (!mPendingTrigger.isEmpty())
                        && (!this.myStatusManager().isTopHome())) {
                    this.myStatusManager().setPendingScreenOnEventTrigger("");
                    mPendingTrigger = "";
                }
                // The id from the top-activity check becomes the id of a fresh intent for
                // sendSyncEvent.
                tmpEvent = this.myStatusManager().checkTopActivityByNormalUse();
                newIntent = new Intent();
                AbsStatusManager.setEventId(newIntent, tmpEvent);
                // The trigger is cleared in the manager once copied into the intent, so it is
                // delivered at most once.
                if ((mPendingTrigger != null) && (!mPendingTrigger.isEmpty())) {
                    newIntent.putExtra(AomConstant.EXTRA_TRIGGER, mPendingTrigger);
                    this.myStatusManager().setPendingScreenOnEventTrigger("");
                }
                this.sendSyncEvent(newIntent);
            }
        } else if (event == 8) {
            // The status must be refreshed before resolverRectByTrustedHomeStatus derives the
            // event id from it. Any pending trigger is dropped because this path attaches its own
            // fixed trigger.
            this.myStatusManager().updateTrustedHomeStatus();
            tmpEvent = this.myStatusManager().resolverRectByTrustedHomeStatus();
            this.myStatusManager().setPendingScreenOnEventTrigger("");
            newIntent = new Intent();
            AbsStatusManager.setEventId(newIntent, tmpEvent);
            newIntent.putExtra(AomConstant.EXTRA_TRIGGER, XorStringDecoder.lastIndexOf(72, ""));
            this.sendSyncEvent(newIntent);
        } else if (event == 4) {

            triggerText = intent.getStringExtra(AomConstant.EXTRA_TRIGGER);

            // Only two fixed trigger strings pass. Any other value returns with no change,
            // including a missing extra, which comes back as null and fails equals.
            if(!(XorStringDecoder.lastIndexOf(43, "").equals(triggerText))) {
                if (!(XorStringDecoder.lastIndexOf(156, "").equals(triggerText))) {
                    return;
                }
            }
            // The trigger is saved only while home is on top. A later event 7 consumes it and
            // event 8 discards it.
            if(myStatusManager().isTopHome()) {
                this.myStatusManager().setPendingScreenOnEventTrigger(triggerText);
            }
        } else {
            // Every other event id is left to AbsHomeStatus.
            super.onHandleEvent(intent);
        }
        return;
    }
}
