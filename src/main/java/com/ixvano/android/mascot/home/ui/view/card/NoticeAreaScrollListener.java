/*
 * Reacts to carousel scrolling. Every scroll delta moves the custom scrollbar node and rechecks
 * the view-impression timers of the first and last visible items. When scrolling settles with the
 * first child aligned to the list's top, it jumps to the same item near the middle of the repeated
 * adapter range, so the carousel never runs out of positions.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class NoticeAreaScrollListener extends RecyclerView.OnScrollListener {
    final NoticeAreaCardView cardView;

    public NoticeAreaScrollListener(final NoticeAreaCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        cardView.moveScrollBarNode();
        cardView.switchNoticeViewImpressionTimer(false);
    }

    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int scrollState = newState;
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager manager = cardView.mRecyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            if (linearLayoutManager != null) {
                View lastTopView = linearLayoutManager.getChildAt(0);
                if (lastTopView != null) {
                    if (lastTopView.getTop() == recyclerView.getTop()) {
                        int pivotPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // The item index plus the start position lands on the same item near the
                        // middle: with 3 items, start 51 and pivot 70, this gives 1 + 51 = 52, and
                        // the jump has no animation.
                        int initPosition = pivotPosition % cardView.mNoticeAreaList.size() + cardView.getStartPosition();
                        linearLayoutManager.scrollToPosition(initPosition);
                    }
                }
            }
        }
    }
}
