package com.ixvano.android.mascot.top.ui;

public interface CardActionInterface {
    /**
     * Called on the clip action of the selected card
     */
    void onSelectedClipAction();

    /**
     * Called on the feedback action of the selected card
     */
    void onSelectedFeedbackAction();

    /**
     * Called when scrolling of a card's content is started
     * @param cardId - card id of scrolled card
     */
    void onContentScrollStart(String cardId);

    /**
     * Called when scrolling of a card's content is stopped
     * @param cardId - card id of scrolled card
     */
    void onContentScrollStop(String cardId);

    /**
     * Called when scrolling of the carousel is started
     */
    void onCarouselScrollStart();
}
