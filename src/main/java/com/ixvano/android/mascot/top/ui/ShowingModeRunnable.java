/*
 * A Runnable that carries two untyped arguments and delivers them when run. Index 0 posts a String
 * and a Bitmap to the WebViewContentsFragment handler. Any other index passes two ShowingMode
 * values to TabContentsLayout.
 */
package com.ixvano.android.mascot.top.ui;

import android.graphics.Bitmap;

import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;

public final class ShowingModeRunnable implements Runnable {
    public final int switchIndex;
    public final Object target;
    public final Object first;
    public final Object second;

    public ShowingModeRunnable(Object owner, int index, Object firstArg, Object secondArg) {
        this.switchIndex = index;
        this.target = owner;
        this.first = firstArg;
        this.second = secondArg;
    }

    @Override
    public final void run() {
        switch (this.switchIndex) {
            case 0:
                // Here first must be a String and second a Bitmap. In the other branch both must
                // be ShowingMode values, or the casts throw.
                String text = (String) this.first;
                ContentsWebViewClientNativeCommunicator$1.postAcquiredBitmap((WebViewContentsFragment) this.target, text, (Bitmap) this.second);
                return;
            default:
                // Any non-zero index treats the target as a TabContentsLayout.
                TabContentsLayout.handleShowingModeChanged((TabContentsLayout) this.target, (InteractiveInterface.ShowingMode) this.first, (InteractiveInterface.ShowingMode) this.second);
                return;
        }
    }
}
