/*
 * Holds one header title TextView so a row's view is looked up once and reused; the getter returns
 * null until the setter has run.
 */
package com.ixvano.android.mascot.top.ui.viewholder;

import android.widget.TextView;

public class DisplayHeaderViewHolder {
    private TextView mHeaderTitleView;

    public TextView getHeaderTitleView() {
        return this.mHeaderTitleView;
    }

    public void setHeaderTitleView(TextView value) {
        try {
            this.mHeaderTitleView = value;
        } catch (DisplayHeaderViewHolderException unused) {
        }
    }
}
