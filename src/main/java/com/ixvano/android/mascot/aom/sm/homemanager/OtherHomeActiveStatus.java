/*
 * Handles home-manager events while another home is active, passing most ids to AbsHomeStatus
 * along with its own STATUS_TABLE. It keeps the last component given to setActiveOtherHome and
 * uses it to ignore event 3 when the manager reports that same home. Event 2007 runs the
 * superclass handling first, then gives the manager a rect for an untrusted top home and plays
 * from the current rect. Event 7 re-checks the top activity and sends the result synchronously,
 * but only while the timer is in the foreground.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

public class OtherHomeActiveStatus extends AbsHomeStatus {

    private static final String CLASS = "OtherHomeActiveStatus";
    private static final boolean DEBUG = false;

    /**
     * This table differs from NotHomeStatus's only in the rows keyed 2, 3, 4 and 8. For example,
     * key 4 maps to 5 here instead of Integer.MAX_VALUE.
     */
    private static final int[][] STATUS_TABLE = {
            { 2010, -2 },
            { 2018, -2 },
            { 2002, Integer.MAX_VALUE },
            { 2019, 6 },
            { 2011, 0 },
            { 0, 1 },
            { 1, 2 },
            { 2, -1 },
            { 3, Integer.MAX_VALUE },
            { 4, 5 },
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
            { 8, -1 },
            { 9, -2 }

    };

    /**
     * Starts as a ComponentName with empty package and class names until setActiveOtherHome
     * replaces it. Event 3 compares it with the manager's active home.
     */
    private ComponentName mActiveOtherHome;

    public OtherHomeActiveStatus(final Context context, final HomeStatusManager statusManager) {
        super(context, STATUS_TABLE, statusManager);
        this.mActiveOtherHome = new ComponentName("", "");
    }

    @Override
    public final void handleEventLog(final int event) { super.handleEventLog(event); }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    @Override
    public final String getLogSimpleName() {
        return (XorStringDecoder.lastIndexOf(3, ""));
    }

    @Override
    public final void onHandleEvent(final Intent intent) {
        final int event;
        Rect rect = null;
        event = AbsStatusManager.getEventId(intent);
        if (event == 3) {
            // Event 3 reaches the superclass only when the manager's active home differs from the
            // stored component, so a repeat for the same home is dropped.
            if (!this.mActiveOtherHome.equals(this.myStatusManager().getActiveHome()))
                super.onHandleEvent(intent);

        } else if (event == 2007) {
            // The superclass runs first. The rect from getRectIfTopHomeIsUntrusted then goes to
            // the manager before getCurrentRectAndPlay works from the intent.
            super.onHandleEvent(intent);
            rect = this.myStatusManager().getRectIfTopHomeIsUntrusted();
            this.myStatusManager().resolverRectBySpecifiedRect(rect);
            this.getCurrentRectAndPlay(intent);
        } else if (event == 7) {
            // The default is false, the reverse of NotHomeStatus, so an intent without the extra
            // sends nothing. No trigger extra is attached on this path.
            if (intent.getBooleanExtra(HomeStatusManager.EXTRA_TIMER_IS_FOREGROUND, false)) {

                final int tmpEvent = this.myStatusManager().checkTopActivityByNormalUse();
                final Intent newIntent = new Intent();
                AbsStatusManager.setEventId(newIntent, tmpEvent);
                this.sendSyncEvent(newIntent);
            }
        } else {
            super.onHandleEvent(intent);
        }
        return;
    }

    /**
     * The value is stored as given, with no null check, and the event 3 comparison calls equals on
     * it.
     */
    @Override
    public final void setActiveOtherHome(final ComponentName activeOtherHome) {
        this.mActiveOtherHome = activeOtherHome;
    }

}
