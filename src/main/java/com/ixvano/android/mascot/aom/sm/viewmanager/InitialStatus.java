/*
 * Handles view-manager events in the initial state, which covers init, play, popup triggers and
 * lock-screen taps before other events reach the base class. Init is re-stamped and forwarded to
 * the other status managers, and then touch listening is registered. Play refreshes the popup from
 * the stack, updates the window position and, once the current status is 1, shows loading and
 * forwards the event as 2023. Popup events are pushed on the stack and recorded on the manager.
 * Lock-screen taps either start the related application or broadcast an unlock request.
 */
package com.ixvano.android.mascot.aom.sm.viewmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;

public class InitialStatus extends AbsViewStatus {
    private static final String CLASS = "";

    // {event id, status} pairs handed to the status manager
    private static final int[][] STATUS_TABLE = {{2010, Integer.MAX_VALUE},
            {2011, Integer.MAX_VALUE},
            {2012, 1},
            {2013, -1},
            {2014, -1},
            {2015, -1},
            {2002, Integer.MAX_VALUE},
            {2006, Integer.MAX_VALUE},
            {4002, -2},
            {0, -2},
            {1, -2},
            {2, -2},
            {3, -2},
            {4003, -1},
            {4, -1},
            {5, -1},
            {2016, Integer.MAX_VALUE},
            {2017, -1},
            {2009, Integer.MAX_VALUE},
            {2022, Integer.MAX_VALUE},
            {2024, Integer.MAX_VALUE},
            {4006, -1},
            {6, Integer.MAX_VALUE},
            {2026, Integer.MAX_VALUE}};

    public InitialStatus(Context context, MascotViewStatusManager manager) {
        // The constructor passes the shared table and the view status manager up to the base
        // class.
        super(context, STATUS_TABLE, manager);
    }

    @Override
    public final void onHandleEvent(Intent event) {
        int eventId = AbsStatusManager.getEventId(event);

        if (eventId == 2010) {
            receiveInit(event);
            return;
        }
        if (eventId == 2012) {
            // The service is fetched again for the call, and the null check skips the flag when no
            // recognition service is running.
            if (AlwaysVoiceRecognitionService.getService() != null) {
                AlwaysVoiceRecognitionService.getService().setIsHomeDisplay(true);
            }
            // The popup is refreshed from the stack before receivePlay, so the play handling sees
            // the updated popup event.
            updatePopupEventFromStack(event);
            receivePlay(event);
            return;
        }
        // Popup events are stored on the stack and on the manager but never reach the base handler
        // in this state.
        if (eventId == 2006) {
            if (isPopupEnableAction(event)) {
                // Popup flag is on standby
                myStatusManager().setReceivedPopTrigger(true);
            }
            pushPopupStack(event);
            myStatusManager().updatePopupEvent(event);
            return;
        }
        if (eventId == 2022) {
            receiveLockIconTap(event);
            return;
        }
        super.onHandleEvent(event);
    }

    private void receiveInit(Intent event) {
        int eventId = 2010;
        // The id is stamped explicitly, so the forwarded intent carries 2010 whatever the other
        // managers expect to read.
        AbsStatusManager.setEventId(event, eventId);
        // Notification to another StatusManager
        deliverToOtherStatusManager(event);

        // Touch Event Regist
        myStatusManager().registTouchEventListener();
    }

    private void receiveLockIconTap(Intent event) {
        MascotViewStatusManager manager = myStatusManager();
        // Only the character-click and popup-click actions are handled, and any other action on
        // event 2022 does nothing.
        if (event.getAction()
                .equals(AomConstant.ACTION_LOCKSCREEN_CHARACTER_CLICK)) {
            manager.clickedMascot(getContext(), true, event);
        } else if (event.getAction()
                .equals(AomConstant.ACTION_LOCKSCREEN_POPUP_CLICK)) {
            // A missing extra counts as false and takes the unlock-broadcast branch.
            boolean isMailUn = event
                    .getBooleanExtra(TimerTextHelper.insert("", 495), false);
            if (isMailUn) {
                manager.startRelationalApplication(true);
                // Event data is cleared and view mode 3 set only when the current event is the one
                // tapped on the lock screen.
                if (manager.getEventData().equals(manager.getTappedEventDataOnLock())) {
                    manager.clearEventData();
                    manager.setViewMode(3);
                }
                // The stack entry is deleted while the tapped data is still set, and the data is
                // cleared only afterwards.
                manager.deleteTappedEventOnLockInStack();
                manager.clearTappedEventDataOnLock();
            } else {
                // An unlock broadcast is sent with an int extra of 4, and the tapped event is
                // remembered so that a later popup click with the flag true can match it.
                Intent intent = new Intent();
                intent.setAction(
                        MascotDefines.ACTION_LOCKSCREEN_WIDGET_SCREEN_UNLOCK);
                intent.putExtra(TimerTextHelper.insert("", 102), 4);
                getContext().sendBroadcast(intent);
                manager.setTappedEventDataOnLock();
            }
        }
    }

    private void receivePlay(Intent event) {
        MascotViewStatusManager manager = myStatusManager();

        // The window position and the trigger check run before the status test, so they happen
        // even when the status is not 1.
        updateWindowPosition(event);
        // A non-empty trigger string resets the sent-initial flag, while a null or empty trigger
        // leaves it as it is.
        if (event.getStringExtra(AomConstant.EXTRA_TRIGGER) != null
                && !event.getStringExtra(AomConstant.EXTRA_TRIGGER).isEmpty()) {
            manager.setSentInitialEvent(false);
        }

        if (getCurrentStatus() != 1) {
            return;
        }

        boolean removePopup = false;
        // On API level 25 or lower the popup is removed when loading is shown.
        if (Build.VERSION.SDK_INT <= 25) {
            removePopup = true;
        }
        int viewMode = manager.calculateViewMode();

        showLoading(viewMode, removePopup);
        // The id is rewritten to 2023 before forwarding, so the other managers receive 2023 rather
        // than 2012.
        AbsStatusManager.setEventId(event, 2023);
        deliverToOtherStatusManager(event);
    }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    @Override
    public final String getLogSimpleName() {
        return TimerTextHelper.insert("", 98);
    }
}
