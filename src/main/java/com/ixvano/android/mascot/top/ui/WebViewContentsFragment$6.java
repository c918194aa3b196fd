/*
 * Touch handler on the fragment's web view that shows or hides the talk area by vertical drag
 * distance and holds off the view pager and swipe refresh during a gesture. ACTION_DOWN records
 * the start Y in mDeltaY and disables both. ACTION_UP re-enables them. ACTION_MOVE compares the
 * current Y with mDeltaY plus or minus mScrollJudgePixels. It returns false unless mIsLock is set,
 * so the web view still receives the events.
 */
package com.ixvano.android.mascot.top.ui;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.ixvano.android.mascot.utils.device.DeviceUtils;

class WebViewContentsFragment$6 implements View.OnTouchListener {
    final Activity activity;
    final WebViewContentsFragment fragment;

    public WebViewContentsFragment$6(WebViewContentsFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While locked, every event is consumed, so no state changes and the web view sees no
        // touch.
        if (this.fragment.mIsLock) {
            return true;
        }
        switch (event.getAction()) {
            case 0:
                // Start point for the move comparisons; parseInt of "0" is 0, so the touch Y is
                // stored.
                this.fragment.mDeltaY = !(Integer.parseInt("0") != 0) ? (int) event.getY() : 1;
                if (this.fragment.mSwipeRefreshLayout != null) {
                    this.fragment.mSwipeRefreshLayout.setSwipeRefreshLayoutStatus(false);
                }
                if (this.fragment.mViewPagerStateInterface != null) {
                    this.fragment.mViewPagerStateInterface.setViewPagerStatus(false);
                    break;
                }
                break;
            case 1:
                // The gesture is over, so both holders get control back.
                if (this.fragment.mSwipeRefreshLayout != null) {
                    this.fragment.mSwipeRefreshLayout.setSwipeRefreshLayoutStatus(true);
                }
                if (this.fragment.mViewPagerStateInterface != null) {
                    this.fragment.mViewPagerStateInterface.setViewPagerStatus(true);
                    break;
                }
                break;
            case 2:
                if (!DeviceUtils.isTabletMode(this.activity) || !DeviceUtils.isLandscape(this.activity)) {
                    if (this.fragment.mIsDismissTalkArea) {
                        // Dragging down by at least the threshold restores a hidden area. For
                        // example, a start of 100 and a threshold of 50 need a Y of 150 or more.
                        if ((!(Integer.parseInt("0") != 0) ? this.fragment.mDeltaY : 1) + this.fragment.mScrollJudgePixels <= ((int) event.getY())) {
                            this.fragment.applyInteractiveData(!(Integer.parseInt("0") != 0) ? this.fragment.mInteractiveData : null, this.fragment.mTalkCharacterIconUrl, !(Integer.parseInt("0") != 0) ? this.fragment.mTalkCharacterIcon : null, true);
                            this.fragment.mIsDismissTalkArea = false;
                            // The break skips the hide check below, so one move cannot restore and
                            // hide at once.
                            break;
                        }
                    }
                    // Hides only when the web view is not scrolling vertically itself and the area
                    // is currently shown.
                    if (!this.fragment.mWebView.isWebViewVerticalScroll() && !this.fragment.mIsDismissTalkArea) {
                        boolean dismiss = true;
                        // Dragging up by the threshold hides the area. With a start of 100 and a
                        // threshold of 50, a Y of 50 or less triggers it.
                        if ((!(Integer.parseInt("0") != 0) ? this.fragment.mDeltaY : 1) - this.fragment.mScrollJudgePixels >= ((int) event.getY())) {
                            WebViewContentsFragment webViewContentsFragment = this.fragment;
                            if (Integer.parseInt("0") != 0) {
                                dismiss = false;
                            } else {
                                webViewContentsFragment.dismissTalkArea(true);
                            }
                            // dismiss stays true on this path because parseInt of "0" is 0, so the
                            // flag records the area as hidden.
                            webViewContentsFragment.mIsDismissTalkArea = dismiss;
                            break;
                        }
                    }
                }
                break;
        }
        // Returning false lets the web view go on handling the touch itself.
        return false;
    }
}
