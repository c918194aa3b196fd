package com.ixvano.android.mascot.home.constants;

/** Animation of the seamless move between the home screen and the -1 screen. */
public enum SeamlessTransitionAnimationType {
    OPEN(0),
    CLOSE(1);

    private final int mCode;

    SeamlessTransitionAnimationType(int code) {
        mCode = code;
    }

    /** Code sent to the home app. */
    public int code() {
        return mCode;
    }
}
