package com.ixvano.android.mascot.top.ui;

/** Drawing transitions of the tab contents. */
public final class ContentsTransitionManager {

    private ContentsTransitionManager() {
    }

    /**
     * Told when the first tab's contents start and end being drawn; it is the first-tab loading
     * listener of {@link TabContentsFragment}: a load that completes or fails ends the transition.
     */
    public interface DrawTransitionCallback extends TabContentsFragment.OnFirstTabContentLoadingListener {
        void onTransitionStart();

        void onTransitionEnd();

        @Override
        default void onComplete(String tabId) {
            onTransitionStart();
            onTransitionEnd();
        }

        @Override
        default void onFailed(String tabId, String errorMessage) {
            onTransitionEnd();
        }
    }
}
