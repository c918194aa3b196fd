/*
 * A click listener that forwards a view tap to a static handler on
 * MinusOneWidgetCustomizeFragment, passing along the fragment it captured and the tapped view.
 */
package com.ixvano.android.mascot.home.widget;

import android.view.View;

public final class MinusOneWidgetCustomizeClickListener implements View.OnClickListener {
    public final int kind;
    public final MinusOneWidgetCustomizeFragment fragment;

    public MinusOneWidgetCustomizeClickListener(MinusOneWidgetCustomizeFragment minusOneWidgetCustomizeFragment, int i) {
        this.kind = i;
        this.fragment = minusOneWidgetCustomizeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 calls onAddButtonTapped. Any other kind value reaches
        // startCommunicationClick, so an unexpected kind still triggers a handler rather than
        // being ignored.
        switch (this.kind) {
            case 0:
                MinusOneWidgetCustomizeFragment.onAddButtonTapped(this.fragment, view);
                return;
            default:
                MinusOneWidgetCustomizeFragment.startCommunicationClick(this.fragment, view);
                return;
        }
    }
}
