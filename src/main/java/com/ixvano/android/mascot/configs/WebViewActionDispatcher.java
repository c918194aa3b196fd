/*
 * An RxJava Action that resets the user agent disposable on a web view settings fragment. Selector
 * 0 uses the terminate variant and any other value uses the plain reset, so one class serves both
 * Rx callbacks.
 */
package com.ixvano.android.mascot.configs;

import io.reactivex.rxjava3.functions.Action;

public final class WebViewActionDispatcher implements Action {
    public final int selector;
    public final ConfigWebViewBaseFragment fragment;

    public WebViewActionDispatcher(final ConfigWebViewBaseFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (selector) {
            case 0:
                ConfigWebViewBaseFragment.resetUserAgentDisposableOnTerminate(fragment);
                break;
            default:
                ConfigWebViewBaseFragment.resetUserAgentDisposable(fragment);
                break;
        }
    }
}
