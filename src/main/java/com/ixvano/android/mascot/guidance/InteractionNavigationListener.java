package com.ixvano.android.mascot.guidance;

/**
 * What the voice guidance of a web content asks of the screen that shows it (ContentsDetailFragment): the
 * navigation balloon, the microphone lock and the start / stop of the guidance.
 */
public interface InteractionNavigationListener {

    /** What showNaviBalloon does: show the balloon with a text, hide it, or only tell whether it is shown. */
    enum ShowingMode {
        NAVI_BALLOON_VISIBLE,
        NAVI_BALLOON_GONE,
        NAVI_BALLOON_STATE
    }

    /** The URL of the page the guidance belongs to. */
    void setURL(String url);

    /** Disables (true) or enables the microphone while guidance plays. */
    void forceDisableMic(boolean disable);

    /** @return true when done; for NAVI_BALLOON_STATE whether the balloon is shown */
    boolean showNaviBalloon(ShowingMode showingMode, String text, boolean fadeAnimation);

    void onStartNavigation();

    void onStopNavigation();
}
