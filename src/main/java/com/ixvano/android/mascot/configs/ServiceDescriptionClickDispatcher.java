/*
 * A view click listener for the service description fragment that forwards the clicked view,
 * together with the fragment, to a static handler.
 */
package com.ixvano.android.mascot.configs;

import android.view.View;

public final class ServiceDescriptionClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final AlwaysVoiceServiceDescriptionFragment fragment;

    public ServiceDescriptionClickDispatcher(final AlwaysVoiceServiceDescriptionFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Selector 0 runs the OK handler; any other value runs the cancel handler.
        switch (selector) {
            case 0:
                AlwaysVoiceServiceDescriptionFragment.handleOkClick(fragment, v);
                break;
            default:
                AlwaysVoiceServiceDescriptionFragment.handleCancelClick(fragment, v);
        }
    }
}
