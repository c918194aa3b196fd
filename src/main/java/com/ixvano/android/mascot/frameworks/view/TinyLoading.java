package com.ixvano.android.mascot.frameworks.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A small loading indicator laid over a screen (or over one of its views). While it shows it takes
 * the taps so that the screen below can't be operated.
 */
public class TinyLoading {

    private final Activity mActivity;
    private FrameLayout mOverlay;
    private ViewGroup mParent;
    private boolean mPaused;

    public TinyLoading(Activity activity) {
        mActivity = activity;
    }

    public void startLoading() {
        startLoading(Color.TRANSPARENT, null);
    }

    public void startLoading(int backgroundColor) {
        startLoading(backgroundColor, null);
    }

    public void startLoading(ViewGroup base) {
        startLoading(Color.TRANSPARENT, base);
    }

    /** Shows the indicator over {@code base} (the whole screen when null) on the given background. */
    public void startLoading(int backgroundColor, ViewGroup base) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        ViewGroup parent = base != null ? base : (ViewGroup) mActivity.findViewById(android.R.id.content);
        if (parent == null) {
            return;
        }
        if (mOverlay != null) {
            if (mParent == parent) {
                mOverlay.setBackgroundColor(backgroundColor);
                mOverlay.setVisibility(mPaused ? View.GONE : View.VISIBLE);
                return;
            }
            stopLoading();
        }
        FrameLayout overlay = new FrameLayout(mActivity);
        overlay.setBackgroundColor(backgroundColor);
        overlay.setClickable(true);
        overlay.setFocusable(true);
        ProgressBar progress = new ProgressBar(mActivity);
        progress.setIndeterminate(true);
        overlay.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mOverlay = overlay;
        mParent = parent;
        mPaused = false;
    }

    /** Removes the indicator. */
    public void stopLoading() {
        if (mOverlay != null && mParent != null) {
            mParent.removeView(mOverlay);
        }
        mOverlay = null;
        mParent = null;
        mPaused = false;
    }

    /** Loading ended for good: same as {@link #stopLoading()}. */
    public void finishLoading() {
        stopLoading();
    }

    /** Hides the indicator for a while (it stays set up). */
    public void pauseLoading() {
        mPaused = true;
        if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
        }
    }

    public void resumeLoading() {
        mPaused = false;
        if (mOverlay != null) {
            mOverlay.setVisibility(View.VISIBLE);
        }
    }

    /** Lets taps through to the screen while the indicator shows. */
    public void removeTapDeterrence() {
        if (mOverlay != null) {
            mOverlay.setClickable(false);
            mOverlay.setFocusable(false);
        }
    }

    public boolean isLoading() {
        return mOverlay != null && !mPaused;
    }
}
