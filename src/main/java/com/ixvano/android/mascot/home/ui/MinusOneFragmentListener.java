/*
 * Registers as the fragment's card-resource, toolbar menu, scroll-to-top and swipe-refresh
 * listener in one object. Each callback passes its arguments unchanged, together with the stored
 * fragment, to the matching static dispatch method on MinusOneFragment.
 */
package com.ixvano.android.mascot.home.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvano.android.mascot.home.manager.MinusOneViewManager;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

/**
 * <pre>
 * マイナス１画面Listener
 *
 * </pre>
 */
public final class MinusOneFragmentListener implements ContentsCreateSupporterCallbackInterface.CardListResourceListener, Toolbar.OnMenuItemClickListener, MinusOneViewManager.ScrollListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * This is the fragment that every callback forwards to; it is fixed at construction.
     */
    public final MinusOneFragment fragment;


    public MinusOneFragmentListener(final MinusOneFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAcquiredBitmap(final String cardId, final String widgetId, final int resourceId, final String titleString, final String linkUrl) {
        MinusOneFragment.dispatchAcquiredBitmap(fragment,cardId, widgetId, resourceId, titleString, linkUrl);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The returned value is the fragment's own answer, so the fragment decides whether the
        // menu click counts as handled.
        return MinusOneFragment.dispatchMenuItemClick(fragment,item);
    }

    @Override
    public void onCompleteScrollToTop() {
        MinusOneFragment.dispatchCompleteScrollToTop(fragment);
    }

    @Override
    public void onRefresh() {
        MinusOneFragment.dispatchRefresh(fragment);
    }
}
