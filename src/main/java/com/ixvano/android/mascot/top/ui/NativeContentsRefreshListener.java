/*
 * Connects a SwipeRefreshLayout to NativeContentsFragment. The layout calls canChildScrollUp
 * before starting a pull and calls onRefresh once a pull is released.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class NativeContentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnChildScrollUpCallback {
    public final NativeContentsFragment fragment;

    public NativeContentsRefreshListener(NativeContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout layout, View childView) {
        // A true result stops the layout from starting a refresh, because the content is treated
        // as not being at its top.
        return NativeContentsFragment.canContentScrollUp(this.fragment, layout, childView);
    }

    @Override
    public void onRefresh() {
        NativeContentsFragment.refreshContents(this.fragment);
    }
}
