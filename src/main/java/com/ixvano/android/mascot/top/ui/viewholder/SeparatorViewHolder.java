package com.ixvano.android.mascot.top.ui.viewholder;

import android.view.View;

/** Tag of the separator row of the tab settings list. */
public class SeparatorViewHolder {
    private View mSeparatorView;

    public View getSeparatorView() {
        return mSeparatorView;
    }

    public void setSeparatorView(View value) {
        mSeparatorView = value;
    }
}
