/*
 * Handles the mascot view's events in the stop state. Event 2012 sets home display on the voice
 * service, checks the Intent's trigger extra against decoded strings to clear the initial-event
 * flag or note a pop trigger, refreshes the popup event from the stack and reapplies the display
 * config, then also reaches the base handler. Show events 0 to 3 set the view mode and reapply the
 * config without the base, and popup event 2006 is pushed onto the popup stack before the base
 * runs.
 */
package com.ixvano.android.mascot.aom.sm.viewmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;

/**
 * The stop state.
 */
public class StopStatus extends AbsViewStatus {

    private static final String CLASS = "";
    // {event id, status} pairs handed to the base status
    private static final int[][] STATUS_TABLE = makeStatusTable();
    /**
     * Constructor.
     * @param context the target context
     * @param statusManager mascot view status manager
     */
    public StopStatus(Context context, MascotViewStatusManager statusManager) {
        super(context, STATUS_TABLE, statusManager);
    }

    /**
     * Unlike the play state, 2012 pairs with 1; unlike both other states, 2013 to 2015 pair with
     * -1 and event 5 with Integer.MAX_VALUE.
     */
    private static int[][] makeStatusTable() {
        try {
            return new int[][]{
                    {2010, -2},
                    {2011, 0},
                    {2012, 1},
                    {2013, -1},
                    {2014, -1},
                    {2015, -1},
                    {2002, Integer.MAX_VALUE},
                    {2006, Integer.MAX_VALUE},
                    {4002, Integer.MAX_VALUE},
                    {0, Integer.MAX_VALUE},
                    {1, Integer.MAX_VALUE},
                    {2, Integer.MAX_VALUE},
                    {3, Integer.MAX_VALUE},
                    {4003, Integer.MAX_VALUE},
                    {4, 0},
                    {5, Integer.MAX_VALUE},
                    {2016, Integer.MAX_VALUE},
                    {2017, Integer.MAX_VALUE},
                    {2009, Integer.MAX_VALUE},
                    {2022, Integer.MAX_VALUE},
                    {2024, Integer.MAX_VALUE},
                    {4006, Integer.MAX_VALUE},
                    {6, Integer.MAX_VALUE},
                    {2026, Integer.MAX_VALUE},
            };
        } catch (StopStatusException lse) {
            return null;
        }
    }

    @Override
    public final void onHandleEvent(final Intent intent) {
        try {
            int eventId = AbsStatusManager.getEventId(intent);

            if (eventId == 2012) {
                // The flag is set only when getService returns an instance, since the voice
                // service may be absent.
                if (null != AlwaysVoiceRecognitionService.getService()) {
                    AlwaysVoiceRecognitionService.getService().setIsHomeDisplay(true);
                }
                // A missing extra gives null, which equals none of the decoded strings, so only
                // the popup refresh and config reapply below take effect.
                String trigger = intent.getStringExtra(AomConstant.EXTRA_TRIGGER);
                int key = XorStringDecoder.getKey();
                // Two different decoded values both clear the initial-event flag; a third, checked
                // separately, marks that a pop trigger arrived.
                if (XorStringDecoder.decode(63,
                        key * 2 % key != 0 ? TimerTextHelper.decode("", 51) : "")
                        .equals(trigger)) {
                    myStatusManager().setSentInitialEvent(false);
                } else {
                    int otherKey = XorStringDecoder.getKey();
                    if (XorStringDecoder.decode(4,
                            otherKey * 4 % otherKey == 0 ? "" : XorStringDecoder.decode(44, ""))
                            .equals(trigger)) {
                        myStatusManager().setSentInitialEvent(false);
                    }
                }

                int popKey = XorStringDecoder.getKey();
                if (XorStringDecoder.decode(3,
                        popKey * 4 % popKey != 0 ? TimerTextHelper.decode("", 58) : "")
                        .equals(trigger)) {
                    myStatusManager().setReceivedPopTrigger(true);
                }
                // Runs for every 2012 whether or not the trigger matched.
                updatePopupEventFromStack(intent);
                MascotViewStatusManager viewManager = myStatusManager();
                viewManager.applyDispViewConfig(false, true);
            }

            // The 2012 block has no return, so 2012 skips these branches and reaches the base
            // call; show events 0 to 3 return before it, using the event id as the view mode, so
            // event 2 sets mode 2.
            if (eventId == 0) {
                receiveShowEvent(intent, 0);
                return;
            } else if (eventId == 1) {
                receiveShowEvent(intent, 1);
                return;
            } else if (eventId == 2) {
                receiveShowEvent(intent, 2);
                return;
            } else if (eventId == 3) {
                receiveShowEvent(intent, 3);
                return;
            } else if (eventId == 2006) {
                // A popup event counts as a pop trigger only when isPopupEnableAction accepts it,
                // but it is pushed onto the stack either way and then handled by the base.
                if (isPopupEnableAction(intent)) {
                    myStatusManager().setReceivedPopTrigger(true);
                }
                pushPopupStack(intent);
            }

            super.onHandleEvent(intent);
        } catch (StopStatusException lse) {
            // nop
        }
    }

    /**
     * The mode is set before the config is applied; the position flag defaults to true when the
     * extra is absent, and the second argument is false, unlike the 2012 path.
     */
    private void receiveShowEvent(Intent intent, int displayItem) {
        myStatusManager().setViewMode(displayItem);
        boolean changeFlg = intent.getBooleanExtra(
                MascotViewStatusManager.EXTRA_UPDATE_POSITION, true);
        myStatusManager().applyDispViewConfig(changeFlg, false);
    }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    @Override
    public final String getLogSimpleName() {
        // As in the other states, the log name is produced at run time, here by TimerTextHelper
        // from a numeric id and a string picked by a test on its key.
        int key = TimerTextHelper.getKey();
        return TimerTextHelper.decode(
                key * 5 % key != 0 ? TimerTextHelper.decode("", 40) : "", 155);
    }

}
