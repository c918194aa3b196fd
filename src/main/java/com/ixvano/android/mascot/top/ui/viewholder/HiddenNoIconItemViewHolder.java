/*
 * Caches the add-button frame and tab-name view of one row without an icon, set once through the
 * setters and read back later. Each getter returns null until its setter has run.
 */
package com.ixvano.android.mascot.top.ui.viewholder;

import android.widget.FrameLayout;
import android.widget.TextView;

public class HiddenNoIconItemViewHolder
{
    private FrameLayout mAddButtonFrameLayout;
    private TextView mTabNameView;

    public FrameLayout getAddButtonFrameLayout()
    {
        return this.mAddButtonFrameLayout;
    }

    public TextView getTabNameView()
    {
        return this.mTabNameView;
    }

    public void setAddButtonFrameLayout(FrameLayout value)
    {
        try {
            this.mAddButtonFrameLayout = value;
        } catch (HiddenNoIconItemViewHolderException unused) {
        }
    }

    public void setTabNameView(TextView value)
    {
        try {
            this.mTabNameView = value;
        } catch (HiddenNoIconItemViewHolderException unused) {
        }
    }
}
