/*
 * Connects a WebViewContentsFragment to two callbacks. A reconnect click on the loading error view
 * reloads the web view, and the web view's clickability query is answered by the fragment.
 */
package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.frameworks.view.DAgentWebView;
import com.ixvano.android.mascot.top.common.LoadingErrorView;

public final class WebViewContentsFragmentCallback implements DAgentWebView.WebViewClickableCallback, LoadingErrorView.ReconnectOnClickListener {
    public final WebViewContentsFragment fragment;

    public WebViewContentsFragmentCallback(
            final WebViewContentsFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void onClick() {
        fragment.reloadWebView();
    }

    @Override
    public boolean canWebViewClick() {
        // The result of stopRefreshing is returned unchanged as the answer to whether the web view
        // may take a click.
        return WebViewContentsFragment.stopRefreshing(fragment);
    }
}
