/*
 * Click listener for two NonTabContentsFragment buttons. Index 0 runs the close handler and any
 * other value runs the back handler, passing the clicked view along.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;

public final class NonTabContentsClickListener implements View.OnClickListener {
    public final int switchIndex;
    public final NonTabContentsFragment fragment;

    public NonTabContentsClickListener(NonTabContentsFragment fragment, int condition) {
        this.switchIndex = condition;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchIndex) {
            case 0:
                NonTabContentsFragment.onCloseClick(this.fragment, view);
                return;
            default:
                // Any non-zero index, for example 1, is treated as back.
                NonTabContentsFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
