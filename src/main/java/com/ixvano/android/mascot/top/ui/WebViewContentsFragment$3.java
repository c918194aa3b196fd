/*
 * Reacts to over-scroll reports from the custom web view. Outside tablet landscape, the web view's
 * scroll state decides what happens to the talk area. State 1 hides it. State 2 brings it back
 * with the fragment's stored interactive data, but only if it was hidden. In every case the
 * boolean is then forwarded to the view pager and swipe-refresh holders.
 */
package com.ixvano.android.mascot.top.ui;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.utils.device.DeviceUtils;

class WebViewContentsFragment$3 implements CustomUiBaseWebView.OnOverScrolledListener {
    final WebViewContentsFragment fragment;

    public WebViewContentsFragment$3(WebViewContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOverScrolledCallback(boolean status) {
        FragmentActivity activity = this.fragment.getActivity();
        // Skipped only when the device is both in tablet mode and in landscape; if either check is
        // false, the talk-area handling runs.
        if (!DeviceUtils.isTabletMode(activity) || !DeviceUtils.isLandscape(activity)) {
            if (this.fragment.mWebView != null) {
                int scrollState = this.fragment.mWebView.getScrollState();
                if (scrollState != 1) {
                    if (scrollState == 2 && this.fragment.mIsDismissTalkArea) {
                        // parseInt of "0" yields 0, so the stored interactive data and icon are
                        // passed rather than null.
                        this.fragment.applyInteractiveData(!(Integer.parseInt("0") != 0) ? this.fragment.mInteractiveData : null, this.fragment.mTalkCharacterIconUrl, !(Integer.parseInt("0") != 0) ? this.fragment.mTalkCharacterIcon : null, true);
                        // Clearing the flag stops later state-2 reports from reapplying the data
                        // until the area is hidden again.
                        this.fragment.mIsDismissTalkArea = false;
                    }
                } else {
                    WebViewContentsFragment owner = this.fragment;
                    if (Integer.parseInt("0") == 0) {
                        owner.dismissTalkArea(true);
                    }
                    // Recording the hidden state is what lets a later state 2 restore the area.
                    owner.mIsDismissTalkArea = true;
                }
            }
        }
        // Runs even when the web view is null or the device is in tablet landscape.
        if (this.fragment.mViewPagerStateInterface != null) {
            this.fragment.mViewPagerStateInterface.setViewPagerStatus(status);
        }
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setSwipeRefreshLayoutStatus(status);
        }
    }
}
