/*
 * Dialog button listener that resolves an interrupted navigation on TabContentsFragment. Index 0
 * stops it and any other value resumes it. The navigation manager, the dialog and the pressed
 * button's value are passed to the handler unchanged.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.DialogInterface;

import com.ixvano.android.mascot.guidance.NavigationManager;

public final class TabDialogClickListener implements DialogInterface.OnClickListener {
    public final int switchIndex;
    public final TabContentsFragment fragment;
    public final NavigationManager manager;

    public TabDialogClickListener(TabContentsFragment fragment, NavigationManager manager, int switchable) {
        this.switchIndex = switchable;
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switchIndex) {
            case 0:
                TabContentsFragment.stopInterruptedNavigation(this.fragment, this.manager, dialogInterface, i);
                return;
            default:
                // Any non-zero index, such as 1, resumes.
                TabContentsFragment.resumeInterruptedNavigation(this.fragment, this.manager, dialogInterface, i);
                return;
        }
    }
}
