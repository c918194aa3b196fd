/*
 * Home-manager state that hands its STATUS_TABLE to AbsHomeStatus and leaves every event to the
 * superclass, except event 6, which it ignores.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class TrustedHomeActiveInvisibleStatus extends AbsHomeStatus {

    private static final String CLASS = "";

    /**
     * Compared with NotHomeStatus's table, the rows keyed 1, 4, 2008, 7, 8 and 9 differ. For
     * example, key 7 maps to -2 here instead of Integer.MAX_VALUE, and key 9 maps to
     * Integer.MAX_VALUE instead of -2.
     */
    private static final int[][] STATUS_TABLE = {
            { 2010, -2 },
            { 2018, -2 },
            { 2002, Integer.MAX_VALUE },
            { 2019, 6 },
            { 2011, 0 },
            { 0, 1 },
            { 1, -1 },
            { 2, Integer.MAX_VALUE },
            { 3, 4 },
            { 4, 5 },
            { 2006, Integer.MAX_VALUE },
            { 2007, Integer.MAX_VALUE },
            { 2008, Integer.MAX_VALUE },
            { 5, Integer.MAX_VALUE },
            { 2009, Integer.MAX_VALUE },
            { 2022, Integer.MAX_VALUE },
            { 4002, Integer.MAX_VALUE },
            { 4003, Integer.MAX_VALUE },
            { 2024, Integer.MAX_VALUE },
            { 6, 3 },
            { 7, -2 },
            { 8, -1 },
            { 9, Integer.MAX_VALUE },
    };

    public TrustedHomeActiveInvisibleStatus(final Context context,
                                            final HomeStatusManager statusManager) {
        super(context, STATUS_TABLE, statusManager);
    }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    @Override
    public final String getLogSimpleName() {
        return (TimerTextHelper.insert("", 4));
    }

    @Override
    public final void onHandleEvent(final Intent intent) {
        // Event 6 returns before the superclass sees it, so AbsHomeStatus.onHandleEvent does
        // nothing for it here, whatever the table holds for key 6.
        if (AbsStatusManager.getEventId(intent) == 6) {
            return;
        } else {
            super.onHandleEvent(intent);
        }
        return;
    }
}
