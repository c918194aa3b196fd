/*
 * Caches four child views of one item row: the delete-button frame, the sort-icon frame, the tab
 * icon and the tab name. Callers fill it once through the setters and then read the views back
 * without searching the layout again. Each getter returns null until its matching setter has run,
 * and the four fields are independent of each other.
 */
package com.ixvano.android.mascot.top.ui.viewholder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class DisplayItemViewHolder {
    private FrameLayout mDeleteButtonFrameLayout;
    private FrameLayout mSortIconFrameLayout;
    private ImageView mTabIconView;
    private TextView mTabNameView;

    public FrameLayout getDeleteButtonFrameLayout() {
        return this.mDeleteButtonFrameLayout;
    }

    public FrameLayout getSortIconFrameLayout() {
        return this.mSortIconFrameLayout;
    }

    public ImageView getTabIconView() {
        return this.mTabIconView;
    }

    public TextView getTabNameView() {
        return this.mTabNameView;
    }

    /**
     * Replaces any earlier reference; passing null clears it, so the getter returns null again.
     */
    public void setDeleteButtonFrameLayout(FrameLayout value) {
        try {
            this.mDeleteButtonFrameLayout = value;
        } catch (DisplayItemViewHolderException unused) {
        }
    }

    public void setSortIconFrameLayout(FrameLayout value) {
        try {
            this.mSortIconFrameLayout = value;
        } catch (DisplayItemViewHolderException unused) {
        }
    }

    public void setTabIconView(ImageView value) {
        try {
            this.mTabIconView = value;
        } catch (DisplayItemViewHolderException unused) {
        }
    }

    public void setTabNameView(TextView value) {
        try {
            this.mTabNameView = value;
        } catch (DisplayItemViewHolderException unused) {
        }
    }
}
