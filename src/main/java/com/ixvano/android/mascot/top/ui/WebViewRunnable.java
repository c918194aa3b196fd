/*
 * A Runnable carrying a target and one argument. Index 0 hands a WebView to
 * ContentsWebViewClientNativeCommunicator, and any other index hands a String to the tab-content
 * loader. The constructor parameter names do not match these roles, so go by the casts in run.
 */
package com.ixvano.android.mascot.top.ui;

import android.webkit.WebView;

public final class WebViewRunnable implements Runnable {
    public final int switchIndex;
    public final Object target;
    public final Object argument;

    public WebViewRunnable(Object contentsDetailLayout, Object string, int contentsMode) {
        this.switchIndex = contentsMode;
        this.target = contentsDetailLayout;
        this.argument = string;
    }

    @Override
    public final void run() {
        switch (this.switchIndex) {
            case 0:
                ContentsWebViewClientNativeCommunicator.handleWebView((ContentsWebViewClientNativeCommunicator) this.target, (WebView) this.argument);
                return;
            default:
                // Any non-zero index, such as 1, treats the target as TabContentsFragment$4 and
                // the argument as a String.
                TabContentsFragment$4.loadTabContent((TabContentsFragment$4) this.target, (String) this.argument);
                return;
        }
    }
}
