/*
 * Caches the delete-button frame, sort-icon frame and tab-name view of one row that has no icon
 * view. Callers set each view once and read it back later; each getter returns null until its
 * setter has run.
 */
package com.ixvano.android.mascot.top.ui.viewholder;

import android.widget.FrameLayout;
import android.widget.TextView;

public class DisplayNoIconItemViewHolder {
    private FrameLayout mDeleteButtonFrameLayout;
    private FrameLayout mSortIconFrameLayout;
    private TextView mTabNameView;

    public FrameLayout getDeleteButtonFrameLayout() {
        return this.mDeleteButtonFrameLayout;
    }

    public FrameLayout getSortIconFrameLayout() {
        return this.mSortIconFrameLayout;
    }

    public TextView getTabNameView() {
        return this.mTabNameView;
    }

    /**
     * Replaces any earlier frame; a null argument is stored as-is.
     */
    public void setDeleteButtonFrameLayout(FrameLayout value) {
        try {
            this.mDeleteButtonFrameLayout = value;
        } catch (DisplayNoIconItemViewHolderException unused) {
        }
    }

    public void setSortIconFrameLayout(FrameLayout value) {
        try {
            this.mSortIconFrameLayout = value;
        } catch (DisplayNoIconItemViewHolderException unused) {
        }
    }

    public void setTabNameView(TextView value) {
        try {
            this.mTabNameView = value;
        } catch (DisplayNoIconItemViewHolderException unused) {
        }
    }
}
