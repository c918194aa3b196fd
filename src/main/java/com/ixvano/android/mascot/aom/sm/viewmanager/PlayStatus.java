/*
 * Handles the mascot view's events in the play state, with the base AbsViewStatus given a table of
 * event and status pairs. onHandleEvent reads the event id from the Intent and either handles it
 * here and returns, adds work before or after the base handler, or passes it straight to the base.
 * Pause events become calls on the shared MascotViewStatusManager that pause behavior, stop
 * animation or hide the window, chosen by the manager's current view mode.
 */
package com.ixvano.android.mascot.aom.sm.viewmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;

/**
 * The play state.
 */
public class PlayStatus extends AbsViewStatus {

    private static final String CLASS = "PlayStatus";

    // {event id, status} pairs handed to the base status
    private static final int[][] STATUS_TABLE = makeStatusTable();
    /**
     * Constructor.
     * @param context the target context
     * @param statusManager mascot view status manager
     */
    public PlayStatus(Context context, MascotViewStatusManager statusManager) {
        super(context, STATUS_TABLE, statusManager);
    }

    private static int[][] makeStatusTable() {
        try {
            // Rows are {event id, status}; event 2013 pairs with 2, the status receiveVisiblePause
            // requires, and 2012 and 6, which onHandleEvent handles without the base, pair with
            // Integer.MAX_VALUE.
            return new int[][]{
                    {2010, -2},
                    {2011, 0},
                    {2012, Integer.MAX_VALUE},
                    {2013, 2},
                    {2014, 3},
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
                    {2026, Integer.MAX_VALUE},
            };
        } catch (PlayStatusException le) {
            return null;
        }
    }

    @Override
    public final void onHandleEvent(final Intent intent) {
        try {
            // Ids with no branch below, for example 4 or 2002, go straight to the base call at the
            // end.
            int eventId = AbsStatusManager.getEventId(intent);
            // Event 2012 only updates the window position and returns before the base handler
            // runs.
            if (eventId == 2012) {
                updateWindowPosition(intent);
                return;
            }

            // The voice service may be absent, so the flag is cleared only when it exists; 2015
            // has no return and drops through every branch to the base handler.
            if (eventId == 2015 &&
                    null != AlwaysVoiceRecognitionService.getService()) {
                AlwaysVoiceRecognitionService.getService().setIsHomeDisplay(false);
            }

            if (eventId == 2013) {
                receiveVisiblePause(intent);
                return;
            } else if (eventId == 2014) {
                receiveInvisiblePause(intent);
                return;
            } else if (eventId == 2024) {
                super.onHandleEvent(intent);
                myStatusManager().applyDispViewConfig(false, true);
                return;
            } else if (eventId == 6) {
                myStatusManager().showSubAom();
                return;
            } else if (eventId == 0 &&
                    DeviceUtils.isMultiDisplay(getContext())) {
                // On a multi-display device events 0, 1 and 2 run the base first and then lay out
                // the main window, the popup window or both; on a single display they reach only
                // the final base call, so event 1 there gets no popup relayout.
                super.onHandleEvent(intent);
                myStatusManager().requestLayoutAomWindow();
                return;
            } else if (eventId == 1 &&
                    DeviceUtils.isMultiDisplay(getContext())) {
                super.onHandleEvent(intent);
                myStatusManager().requestLayoutPopupWindow();
                return;
            } else if (eventId == 2 &&
                    DeviceUtils.isMultiDisplay(getContext())) {
                super.onHandleEvent(intent);
                myStatusManager().requestLayoutAomWindow();
                myStatusManager().requestLayoutPopupWindow();
                return;
            } else if (eventId == 2006) {
                // Event 2006 logs if needed and has the manager delete same events from its stack,
                // then still reaches the base handler.
                outputShowOrHideLogIfNeeded(intent);
                myStatusManager().deleteSameEventInStack(intent);
            }

            super.onHandleEvent(intent);
        } catch (PlayStatusException pse) {
            // nop
        }
    }

    /**
     * The window moves before the status check, so its position updates even when the pause is
     * skipped; only status 2 with view mode 0, 1 or 2 pauses behavior and stops animation, and
     * mode 4 gets neither call.
     */
    private void receiveVisiblePause(Intent intent) {
        MascotViewStatusManager statusManager = myStatusManager();
        updateWindowPosition(intent);
        if (getCurrentStatus() != 2) {
            return;
        }
        int viewMode = statusManager.getViewMode();
        if (viewMode == 0 ||
                viewMode == 2 ||
                viewMode == 1) {
            statusManager.pauseBehaviorControl();
            statusManager.stopAnimationControl();
        }
    }

    /**
     * Mode 4 only hides the window; modes 0, 1 and 2 hide it first, then pause behavior, stop
     * animation and finish the evacuate event; any other mode changes nothing.
     */
    private void receiveInvisiblePause(Intent intent) {
        MascotViewStatusManager statusManager = myStatusManager();
        int viewMode = statusManager.getViewMode();
        if (viewMode == 4) {
            statusManager.setWindowInvisible();
            return;
        }
        if (viewMode == 0 ||
                viewMode == 2 ||
                viewMode == 1) {
            statusManager.setWindowInvisible();
            statusManager.pauseBehaviorControl();
            statusManager.stopAnimationControl();
            statusManager.finishEvacuateEvent();
        }

    }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    @Override
    public final String getLogSimpleName() {
        // The log name is built at run time by the shared string decoder from a numeric id and a
        // second string picked by a test on the decoder's key.
        int key = XorStringDecoder.getKey();
        return XorStringDecoder.decode(2583,
                key * 5 % key == 0 ? "" : XorStringDecoder.decode(4, ""));
    }

}
