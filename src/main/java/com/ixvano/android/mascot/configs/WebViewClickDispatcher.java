/*
 * A click listener for the web view settings fragment that passes the fragment and the clicked
 * view to a static handler. Selector 0 handles the back button; any other value handles the error
 * screen's reload button.
 */
package com.ixvano.android.mascot.configs;

import android.view.View;

public final class WebViewClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final ConfigWebViewBaseFragment fragment;

    public WebViewClickDispatcher(final ConfigWebViewBaseFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (selector) {
            case 0:
                ConfigWebViewBaseFragment.onBackClicked(fragment, view);
                break;
            default:
                ConfigWebViewBaseFragment.onErrorReloadClicked(fragment, view);
        }
    }
}
