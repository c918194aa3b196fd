/*
 * One View.OnClickListener class serves three buttons by index. Index 0 sends the click to the
 * back handler of ContentsDetailFragment, 1 sends it to the close handler, and any other value
 * goes to NativeContentsFragment. The stored fragment is cast per branch, so it must be of the
 * type the index selects.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ModeSwitchClickListener implements View.OnClickListener {
    public final int switchIndex;
    public final Fragment fragment;

    public ModeSwitchClickListener(Fragment detailFragment, int switcherAdapterIndex) {
        this.switchIndex = switcherAdapterIndex;
        this.fragment = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchIndex) {
            case 0:
                ContentsDetailFragment.handleBackClick((ContentsDetailFragment) this.fragment, view);
                return;
            case 1:
                ContentsDetailFragment.handleCloseClick((ContentsDetailFragment) this.fragment, view);
                return;
            default:
                // Reached for any index beyond 0 and 1.
                NativeContentsFragment.handleClick((NativeContentsFragment) this.fragment, view);
                return;
        }
    }
}
