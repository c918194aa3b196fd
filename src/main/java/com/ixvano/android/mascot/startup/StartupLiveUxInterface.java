package com.ixvano.android.mascot.startup;

/**
 * State of the start-up screen when it runs the "live UX" guide (the hands-on guide of the
 * home app) or the permission-only start.
 */
public interface StartupLiveUxInterface {

    boolean isLiveUx();

    boolean isLiveUxOnePain();

    /** The guide was left: go straight to the explanation screen. */
    boolean skipToExplanationScreen();

    boolean isStartupExplanationFragment();

    /** The start only asks for permissions. */
    boolean isRequestPermission();

    boolean isFinishLiveUxGuideOnResume();

    /** The guide's sequence already ended. */
    boolean isFinishOfSequence();

    boolean isRemoveFragmentOnResume();

    void showToastLiveUxGuideFinish();
}
