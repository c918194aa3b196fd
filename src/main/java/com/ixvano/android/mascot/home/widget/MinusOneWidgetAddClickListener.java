/*
 * Routes a view click to one of two static handlers on MinusOneWidgetAddFragment, choosing by the
 * integer kind fixed at construction, so one class can serve as the listener for several buttons.
 */
package com.ixvano.android.mascot.home.widget;

import android.view.View;

public final class MinusOneWidgetAddClickListener implements View.OnClickListener {
    public final int kind;
    public final MinusOneWidgetAddFragment fragment;

    public MinusOneWidgetAddClickListener(MinusOneWidgetAddFragment minusOneWidgetAddFragment, int i) {
        this.kind = i;
        this.fragment = minusOneWidgetAddFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View actionBarButton) {
        // Kind 0 goes to handleViewClick. Every other value, negatives included, falls through to
        // handleAlternateViewClick.
        switch (this.kind) {
            case 0:
                MinusOneWidgetAddFragment.handleViewClick(this.fragment, actionBarButton);
                return;
            default:
                MinusOneWidgetAddFragment.handleAlternateViewClick(this.fragment, actionBarButton);
                return;
        }
    }
}
