/*
 * One-shot layout listener that moves a voice overlay frame so its X position matches the window
 * position of the activity's tablet right pane. It removes itself after the first layout pass.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

class UiBaseActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final UiBaseActivity activity;
    final FrameLayout overVoiceScreenBaseView;

    public UiBaseActivity$1(final UiBaseActivity activity, final FrameLayout frameLayout) {
        this.activity = activity;
        this.overVoiceScreenBaseView = frameLayout;
    }

    @Override
    public void onGlobalLayout() {
        // Filled in by getLocationInWindow as {x, y}; only x is used.
        int[] rightPanelViewLocation = {0, 0};

        activity.mTabletRightPane.getLocationInWindow(rightPanelViewLocation);
        overVoiceScreenBaseView.setX(rightPanelViewLocation[0]);

        // 位置合わせは一度だけ行う
        activity.mTabletRightPane.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
