/*
 * Callbacks PopupImageView makes for gestures on the large popup: the removal fling, long press
 * and single tap.
 */
package com.ixvano.android.mascot.aom.view;

public interface PopupListener {
    void onFlingToRemove();

    boolean onPopupLongPress();

    void onPopupSingleTap();
}
