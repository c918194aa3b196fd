/*
 * Implements the initial state of the guidance state machine. Each event handler asks for work
 * through the inherited callback with NavigationManager.ProcHandle codes and returns the State to
 * move to. A URL request from here shows the URL, saves it, hides the notification and drops held
 * data before moving to IDLE. destroy suspends playback, clears data and stays in INIT. suspend
 * and getState also leave the machine in INIT, and isNavigating reports false.
 */
package com.ixvano.android.mascot.guidance.state;

import android.os.Handler;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class StateInit extends StateBase {
    private static final String CLASS = "";
    public StateInit(Handler handler) {
        super(handler);
        // the decoded strings are not used
        int key = XorStringDecoder.getKey();
        XorStringDecoder.decode(3, key * 3 % key == 0 ? "" : XorStringDecoder.decode(36, ""));
    }

    @Override
    public void entry() {
        super.entry();
        int key = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.getKey();
        TimerTextHelper.decode(key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 41), 705);
    }

    @Override
    public void exit() {
        super.exit();
        int shift = Integer.parseInt("") != 0 ? 1 : 172;
        int key = XorStringDecoder.getKey();
        XorStringDecoder.decode(shift, key * 4 % key == 0 ? "" : XorStringDecoder.decode(6, ""));
    }

    @Override
    public State displayUrl(final String url) {
        int key;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = -4;
        }
        XorStringDecoder.decode(shift, key * 2 % key == 0 ? "" : XorStringDecoder.decode(3, ""));
        StateBase base = Integer.parseInt("") != 0 ? null : this;
        // Handles are posted in this sequence: display, then save with the url, then hide
        // notification, then remove data.
        base.callback(NavigationManager.ProcHandle.HANDLE_DISPLAY_URL);
        if (Integer.parseInt("") == 0) {
            callback(NavigationManager.ProcHandle.HANDLE_SAVE_URL, url);
        }
        callback(NavigationManager.ProcHandle.HANDLE_HIDE_NOTIFICATION);
        callback(NavigationManager.ProcHandle.HANDLE_REMOVE_DATA);

        // A displayed URL ends the init phase, so the machine moves to IDLE.
        return State.IDLE;
    }

    @Override
    public State destroy() {
        int key;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = 3;
        }
        XorStringDecoder.decode(shift, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 120));
        StateBase base = Integer.parseInt("") != 0 ? null : this;
        // Playback suspension is requested before data removal, and INIT is returned, so
        // destroying from INIT leaves the state unchanged.
        base.callback(NavigationManager.ProcHandle.HANDLE_PLAY_SUSPENSION);
        callback(NavigationManager.ProcHandle.HANDLE_REMOVE_DATA);

        return State.INIT;
    }

    @Override
    public State suspend() {
        int key = TimerTextHelper.getKey();
        TimerTextHelper.decode(key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 114), -39);
        // Suspending here posts no callback and keeps the machine in INIT.
        return State.INIT;
    }

    @Override
    public State getState() {
        super.getState();
        int shift = Integer.parseInt("") != 0 ? 1 : 11;
        int key = XorStringDecoder.getKey();
        XorStringDecoder.decode(shift, key * 5 % key != 0 ? TimerTextHelper.decode("", 86) : "");
        return State.INIT;
    }

    @Override
    public boolean isNavigating() {
        int key;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = 4;
        }
        XorStringDecoder.decode(shift, key * 4 % key != 0 ? XorStringDecoder.decode(28, "") : "");
        // INIT always reports not navigating, unlike LOADING, which reports true.
        return false;
    }

}
