package com.ixvano.android.mascot.guidance.state;

import com.ixvano.android.mascot.guidance.load.GuidanceData;

/**
 * A state of the voice guidance (GuidanceController's state machine). Each event returns the state to go to,
 * or State.NONE to stay.
 */
public abstract class AbsState {

    /** States of the voice guidance; NONE means "no change". */
    public enum State {
        NONE,
        INIT,
        IDLE,
        LOADING,
        PLAYING
    }

    public abstract State getState();

    /** Called when the state is entered. */
    public abstract void entry();

    /** Called when the state is left. */
    public abstract void exit();

    public abstract State getDataByText(GuidanceData data);

    public abstract boolean isNavigating();

    public abstract State suspend();

    public abstract State destroy();

    public abstract State displayUrl(String url);

    public abstract State displayNavigation();

    public abstract State requestStartVoiceData(GuidanceData data);

    public abstract State playById(GuidanceData data, boolean canMerge);

    public abstract State onLoadSuccess(GuidanceData data);

    public abstract State onLoadFail(GuidanceData data);

    public abstract State onPlayComplete(int audioId);

    public abstract State onPlayFail(int errorCode);
}
