/*
 * Handles view-manager events while paused and invisible, and most events fall through to the base
 * class after some local work. Event 2013 is handled here alone: the popup is refreshed from the
 * stack and the window is made visible for some view modes. Events 2012 and 2006 do their popup
 * work and still reach the base handler. For event 2024 the base handler runs first and the
 * display configuration is applied afterwards.
 */
package com.ixvano.android.mascot.aom.sm.viewmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

public class InvisiblePauseStatus extends AbsViewStatus {
    private static final String CLASS = "";
    // {event id, status} pairs handed to the status manager
    private static final int[][] STATUS_TABLE =
            {{2010, -2},
                    {2011, 0},
                    {2012, 1},
                    {2013, 2},
                    {2014, -1},
                    {2015, 4},
                    {2002, Integer.MAX_VALUE},
                    {2006, Integer.MAX_VALUE},
                    {4002, Integer.MAX_VALUE},
                    {0, Integer.MAX_VALUE},
                    {1, Integer.MAX_VALUE},
                    {2, Integer.MAX_VALUE},
                    {3, Integer.MAX_VALUE},
                    {4003, Integer.MAX_VALUE},
                    {4, 0},
                    {5, 4},
                    {2016, Integer.MAX_VALUE},
                    {2017, Integer.MAX_VALUE},
                    {2009, Integer.MAX_VALUE},
                    {2022, Integer.MAX_VALUE},
                    {2024, Integer.MAX_VALUE},
                    {4006, Integer.MAX_VALUE},
                    {6, Integer.MAX_VALUE},
                    {2026, Integer.MAX_VALUE}};

    public InvisiblePauseStatus(Context context, MascotViewStatusManager manager) {
        super(context, STATUS_TABLE, manager);
    }

    @Override
    public final void onHandleEvent(Intent event) {
        int eventId = AbsStatusManager.getEventId(event);
        // Event 2013 returns early and never reaches the base handler.
        if (eventId == 2013) {
            updatePopupEventFromStack(event);
            receiveVisiblePause(event);
            return;
        } else if (eventId == 2012) {
            updatePopupEventFromStack(event);
        }
        // The base transition for 2024 runs before the display config is applied with arguments
        // false and true.
        if (eventId == 2024) {
            super.onHandleEvent(event);
            myStatusManager().applyDispViewConfig(false, true);
            return;
        } else if (eventId == 2006) {
            if (isPopupEnableAction(event)) {
                // Popup flag is on standby
                myStatusManager().setReceivedPopTrigger(true);
            }
            pushPopupStack(event);
        }
        super.onHandleEvent(event);
    }

    private void receiveVisiblePause(Intent event) {
        MascotViewStatusManager manager = myStatusManager();
        // When checkMailEventRelease reports true, the display config is applied before the window
        // position changes.
        boolean isServiceRecreating = checkMailEventRelease();
        if (isServiceRecreating) {
            manager.applyDispViewConfig(false, false);
        }
        updateWindowPosition(event);
        // Visibility is only considered when the current status is 2.
        if (getCurrentStatus() != 2) {
            return;
        }
        int viewMode = manager.getViewMode();

        // View modes 0, 1, 2 and 4 show the window, while mode 3 or any other value leaves it
        // unchanged.
        if (viewMode == 4 ||
                viewMode == 0 ||
                viewMode == 2 ||
                viewMode == 1) {
            manager.setWindowVisible();
        }
    }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    @Override
    public final String getLogSimpleName() {
        return XorStringDecoder.lastIndexOf(1845, "");
    }
}
