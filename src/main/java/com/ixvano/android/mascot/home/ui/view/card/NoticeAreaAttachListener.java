/*
 * Keeps the notice carousel's position across window detach and reattach. On detach it stops the
 * auto-scroll message and saves the last visible adapter position into the card view's shared
 * mLastPosition. On attach it jumps back to that position and schedules auto-scroll again with the
 * resume delay.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class NoticeAreaAttachListener implements View.OnAttachStateChangeListener {
    final NoticeAreaCardView cardView;

    public NoticeAreaAttachListener(final NoticeAreaCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final View view) {
        cardView.mRecyclerView.scrollToPosition(cardView.mLastPosition);
        cardView.startAutoScroll(true);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull final View view) {
        cardView.stopAutoScroll();
        RecyclerView.LayoutManager manager = cardView.mRecyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
        // Casting null stays null, so a RecyclerView without a layout manager leaves the saved
        // position unchanged.
        if (linearLayoutManager != null) {
            cardView.mLastPosition = linearLayoutManager.findLastVisibleItemPosition();
        }
    }
}
