/*
 * Holds one tab-name TextView for reuse; the getter returns null until the setter has run.
 */
package com.ixvano.android.mascot.top.ui.viewholder;

import android.widget.TextView;

public class NowViewHolder
{
    private TextView mTabNameView;

    public TextView getTabNameView()
    {
        return this.mTabNameView;
    }

    public void setTabNameView(TextView value)
    {
        try {
            this.mTabNameView = value;
        } catch (NowViewHolderException unused) {
        }
    }
}
