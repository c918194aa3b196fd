package com.ixvano.android.mascot.interactive.ui.interfaces;

/**
 * What a host screen (the top screen's activity) offers to the voice agent panel it carries and
 * to its contents: showing the panel in a mode, the data it shows, and the panel's notices.
 */
public interface InteractiveInterface {
    /** How the voice agent panel shows on its host. */
    enum ShowingMode {
        VOICE_GONE,
        VOICE_MENU,
        VOICE_AREA,
        VOICE_AREA_SCROLLING,
        VOICE_SCREEN,
        /** The panel's own states: hidden, and showing the interactive area over the menu. */
        HIDE,
        INTERACTIVE,
        /** The speech states that the top screen reacts to. */
        SHOWING_MODE_UNKNOWN,
        STARTING,
        SYNTHESIZING,
        SPEAKING,
        FINISHED
    }

    /**
     * Shows the panel in a mode.
     *
     * @param showingMode           the mode
     * @param callerTag             text to interpret at once, or who asks (may be null)
     * @param isOnPauseShowingMode  the mode is the one to restore after a pause
     * @param ignoreThanOnPauseState show even while paused
     * @param type                  kind of the content asking
     */
    void showInteractive(ShowingMode showingMode, String callerTag, boolean isOnPauseShowingMode,
                         boolean ignoreThanOnPauseState, int type);

    /** The data (mascot, talk text) the panel shows for the current content. */
    void updateInteractiveData(InteractiveData interactiveData, boolean isStartUp, int initType);

    /** The user closed the panel. */
    void onClosedByUserOperation();

    /** The panel's flick animation ended (showing: the panel is open). */
    void onCompleteFlickInteractiveAnimation(boolean isShowing);
}
