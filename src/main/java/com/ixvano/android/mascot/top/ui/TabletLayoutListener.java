/*
 * Global-layout callback that copies the tablet right pane's height onto the frame it was given,
 * then stops listening. While the activity's right pane field is still null, it does nothing and
 * does not unregister, so it tries again on the next layout pass.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/** After the tablet right pane is laid out, the screen over the voice area takes its height; then it stops listening. */
final class TabletLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final UiBaseActivity mActivity;
    private final FrameLayout mOverVoiceScreenBase;

    TabletLayoutListener(UiBaseActivity activity, FrameLayout overVoiceScreenBase) {
        mActivity = activity;
        mOverVoiceScreenBase = overVoiceScreenBase;
    }

    @Override
    public void onGlobalLayout() {
        View rightPane = mActivity.mTabletRightPane;
        if (rightPane == null) {
            return;
        }
        // Unregisters before checking the height, so a pane still at height zero is not retried on
        // later layouts.
        rightPane.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // A zero height skips the copy, which would otherwise set the frame's height to zero.
        if (mOverVoiceScreenBase != null && rightPane.getHeight() > 0) {
            ViewGroup.LayoutParams params = mOverVoiceScreenBase.getLayoutParams();
            params.height = rightPane.getHeight();
            mOverVoiceScreenBase.setLayoutParams(params);
        }
    }
}
