/*
 * Implements the loading state, used while guidance data is being fetched. Load results are
 * forwarded through callback as HANDLE_GET_DATA_SUCCESS or HANDLE_GET_DATA_FAIL, and either result
 * moves the machine to PLAYING. playById starts playback at once only for non-navigation data,
 * suspending the current data first; navigation requests keep the state in LOADING. displayUrl and
 * destroy do cleanup like the init state and go to IDLE and INIT. suspend drops straight to IDLE
 * without posting anything.
 */
package com.ixvano.android.mascot.guidance.state;

import android.os.Handler;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.guidance.load.GuidanceData;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class StateLoading extends StateBase {
    private static final String CLASS = "";
    public StateLoading(Handler handler) {
        super(handler);
        // the decoded strings are not used
        int key = TimerTextHelper.getKey();
        TimerTextHelper.decode(key * 5 % key != 0 ? XorStringDecoder.decode(6, "") : "", 153);
    }

    @Override
    public void entry() {
        super.entry();
        int shift = Integer.parseInt("") != 0 ? 1 : 68;
        int key = XorStringDecoder.getKey();
        XorStringDecoder.decode(shift, key * 4 % key != 0 ? TimerTextHelper.decode("", 106) : "");
    }

    @Override
    public void exit() {
        super.exit();
        int shift = Integer.parseInt("") != 0 ? 1 : 3;
        int key = XorStringDecoder.getKey();
        XorStringDecoder.decode(shift, key * 5 % key == 0 ? "" : TimerTextHelper.decode("", 70));
    }

    @Override
    public State displayUrl(String url) {
        int key = TimerTextHelper.getKey();
        String text = key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 118);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 100);
        }

        // After the display request is posted, handle is switched to HANDLE_SAVE_URL, so the url
        // travels with the save request; unlike the init state, no HANDLE_HIDE_NOTIFICATION is
        // posted.
        NavigationManager.ProcHandle handle = NavigationManager.ProcHandle.HANDLE_DISPLAY_URL;
        if (Integer.parseInt("") == 0) {
            callback(handle);
            handle = NavigationManager.ProcHandle.HANDLE_SAVE_URL;
        }
        callback(handle, url);
        callback(NavigationManager.ProcHandle.HANDLE_REMOVE_DATA);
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
            shift = 192;
        }
        XorStringDecoder.decode(shift, key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 104));
        StateBase base = Integer.parseInt("") != 0 ? null : this;
        // Playback is suspended before data is removed, and INIT is returned, so a later start
        // begins again from the init state.
        base.callback(NavigationManager.ProcHandle.HANDLE_PLAY_SUSPENSION);
        callback(NavigationManager.ProcHandle.HANDLE_REMOVE_DATA);
        return State.INIT;
    }

    @Override
    public State getState() {
        super.getState();
        int key = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.getKey();
        TimerTextHelper.decode(key * 4 % key == 0 ? "" : XorStringDecoder.decode(73, ""), 375);
        return State.LOADING;
    }

    @Override
    public boolean isNavigating() {
        int key = TimerTextHelper.getKey();
        TimerTextHelper.decode(key * 4 % key == 0 ? "" : XorStringDecoder.decode(44, ""), 585);
        // LOADING always reports navigating, unlike INIT, which reports false.
        return true;
    }

    @Override
    public State requestStartVoiceData(GuidanceData stopVoiceData) {
        int key = TimerTextHelper.getKey();
        String text = key * 5 % key != 0 ? TimerTextHelper.decode("", 23) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 24);
        }
        // The given data is forwarded unchanged with the start request; the state stays LOADING
        // until onLoadSuccess or onLoadFail moves it on.
        callback(NavigationManager.ProcHandle.HANDLE_REQUEST_START_VOICE_DATA, stopVoiceData);
        return State.LOADING;
    }

    @Override
    public State playById(GuidanceData data, boolean isNavi) {
        int key;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = 103;
        }
        XorStringDecoder.decode(shift, key * 3 % key != 0 ? XorStringDecoder.decode(3, "") : "");
        // Example: isNavi true posts no callbacks and returns LOADING; isNavi false posts
        // HANDLE_DATA_SUSPENSION, then HANDLE_PLAY_BY_ID with data, and returns PLAYING.
        State retState = State.LOADING;
        if (false == isNavi) {
            retState = State.PLAYING;
            callback(NavigationManager.ProcHandle.HANDLE_DATA_SUSPENSION);
            callback(NavigationManager.ProcHandle.HANDLE_PLAY_BY_ID, data);
        }
        return retState;
    }

    @Override
    public State onLoadSuccess(GuidanceData data) {
        int key = TimerTextHelper.getKey();
        String text = key * 2 % key != 0 ? XorStringDecoder.decode(64, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 74);
        }
        callback(NavigationManager.ProcHandle.HANDLE_GET_DATA_SUCCESS, data);
        // Success hands the loaded data to the receiver and moves straight to PLAYING.
        return State.PLAYING;
    }

    @Override
    public State onLoadFail(GuidanceData data) {
        int key = TimerTextHelper.getKey();
        String text = key * 5 % key != 0 ? XorStringDecoder.decode(58, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 6);
        }
        callback(NavigationManager.ProcHandle.HANDLE_GET_DATA_FAIL, data);
        // A failed load also returns PLAYING, not IDLE or INIT, and the receiver of
        // HANDLE_GET_DATA_FAIL gets the same data object.
        return State.PLAYING;
    }

    @Override
    public State suspend() {
        int key;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = 25;
        }
        XorStringDecoder.decode(shift, key * 2 % key == 0 ? "" : XorStringDecoder.decode(28, ""));
        // Suspending while loading posts no callback and returns IDLE without cancelling anything
        // from within this state.
        return State.IDLE;
    }

    @Override
    public State getDataByText(final GuidanceData data) {
        int key = TimerTextHelper.getKey();
        TimerTextHelper.decode(key * 4 % key == 0 ? "" : XorStringDecoder.decode(52, ""), 6);
        // Text-based data requests post nothing here, and the state remains LOADING.
        return State.LOADING;
    }
}
