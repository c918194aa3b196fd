package com.ixvano.android.mascot.home.manager;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolling and card focus of the -1 screen's card list. */
public class MinusOneViewManager {

    /** Told when a scroll to the top has ended. */
    public interface ScrollListener {
        void onCompleteScrollToTop();
    }

    private final RecyclerView mRecyclerView;
    private final ScrollListener mScrollListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mScrollingToTop;

    public MinusOneViewManager(RecyclerView recyclerView, ScrollListener listener) {
        mRecyclerView = recyclerView;
        mScrollListener = listener;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrollingToTop) {
                    mScrollingToTop = false;
                    mHandler.post(new DispatchRunnable(MinusOneViewManager.this, 2));
                }
            }
        });
    }

    /** Scrolls smoothly to the first card; the listener is told at the end. */
    public void scrollToTop() {
        if (!mRecyclerView.canScrollVertically(-1)) {
            mHandler.post(new DispatchRunnable(this, 2));
            return;
        }
        mScrollingToTop = true;
        mRecyclerView.smoothScrollToPosition(0);
    }

    /** End of a scroll to the top: the list is redrawn and the listener told. */
    public static void refreshView(MinusOneViewManager manager) {
        manager.mRecyclerView.invalidateItemDecorations();
        if (manager.mScrollListener != null) {
            manager.mScrollListener.onCompleteScrollToTop();
        }
    }

    /** Marks the cards that are fully on screen as focused (or clears the marks). */
    public void updateRecycleCardFocus(boolean focus) {
        int height = mRecyclerView.getHeight();
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            boolean inside = child.getTop() >= 0 && child.getBottom() <= height;
            child.setActivated(focus && inside);
        }
    }
}
