/*
 * Click listener for two TabContentsFragment buttons. Index 0 forwards to the menu-button handler
 * and any other index to the tab-edit handler, passing the clicked view along.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;

public final class TabContentsClickListener implements View.OnClickListener {
    public final int switchIndex;
    public final TabContentsFragment fragment;

    public TabContentsClickListener(TabContentsFragment fragment, int condition) {
        this.switchIndex = condition;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchIndex) {
            case 0:
                TabContentsFragment.onMenuButtonClicked(this.fragment, view);
                return;
            default:
                // Any non-zero index, for example 1, selects tab edit.
                TabContentsFragment.onTabEditButtonClicked(this.fragment, view);
                return;
        }
    }
}
