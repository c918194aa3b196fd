/*
 * Caches the add-button frame, tab icon and tab-name view of one row so callers set them once and
 * read them back without another layout search. The row holds an add control rather than delete or
 * sort frames. Each getter returns null until its setter has run.
 */
package com.ixvano.android.mascot.top.ui.viewholder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class HiddenItemViewHolder
{
    private FrameLayout mAddButtonFrameLayout;
    private ImageView mTabIconView;
    private TextView mTabNameView;

    public FrameLayout getAddButtonFrameLayout()
    {
        return this.mAddButtonFrameLayout;
    }

    public ImageView getTabIconView()
    {
        return this.mTabIconView;
    }

    public TextView getTabNameView()
    {
        return this.mTabNameView;
    }

    /**
     * Replaces any earlier frame; a null argument clears it.
     */
    public void setAddButtonFrameLayout(FrameLayout value)
    {
        try {
            this.mAddButtonFrameLayout = value;
        } catch (HiddenItemViewHolderParseException unused) {
        }
    }

    public void setTabIconView(ImageView value)
    {
        try {
            this.mTabIconView = value;
        } catch (HiddenItemViewHolderParseException unused) {
        }
    }

    public void setTabNameView(TextView value)
    {
        try {
            this.mTabNameView = value;
        } catch (HiddenItemViewHolderParseException unused) {
        }
    }
}
