/*
 * Tracks scrolling of the card RecyclerView and feeds it back to NativeContentsFragment.
 * onScrollStateChanged turns state changes into start and stop notifications by comparing the
 * fragment's scrolling flag with the new state, then stores the new state. onScrolled measures how
 * far the first visible child moved since the last callback, passes that distance to
 * applyScrollOffset, sums dy into a direction decision with a 10 pixel threshold, then refreshes
 * the cards and lets the fragment handle a pending action-up. The fields carry measurements from
 * one onScrolled call to the next.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatusStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatusTextHelper;

class NativeContentsFragmentRecyclerScrollListener extends RecyclerView.OnScrollListener {
    /**
     * mDistanceY position
     */
    private int mDistanceY;
    /**
     * current first visible item
     */
    private int mCurrentFirstVisibleItem;
    /**
     * current item scroll y
     */
    private int mCurrentFirstVisibleItemScrollY;
    /**
     * Fragment that receives every notification; its mCardListView is the list being measured.
     */
    final private NativeContentsFragment owner;


    /**
     * All counters start at zero, so the first onScrolled treats item 0 as already tracked with no
     * earlier hidden height.
     */
    public NativeContentsFragmentRecyclerScrollListener(final NativeContentsFragment owner) {
        mDistanceY = 0;
        mCurrentFirstVisibleItem = 0;
        mCurrentFirstVisibleItemScrollY = 0;
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int key;
        int divisor;
        int id;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            id = 1;
        } else {
            key = WaitingDestroyStatusStringDecoder.lastIndexOf();
            id = 115;
            divisor = key;
        }
        WaitingDestroyStatusStringDecoder.lastIndexOf(id,
                key * 3 % divisor != 0 ? AbsTimerStatusTextHelper.insert("", 54) : "");
        if (Integer.parseInt("") == 0) {
            super.onScrollStateChanged(recyclerView, newState);
        }
        boolean isScrolling = owner.isScrolling();
        // A start is sent only on the change from not scrolling to a non-idle state, so dragging
        // and then settling sends one start, not two.
        if (!isScrolling && newState != RecyclerView.SCROLL_STATE_IDLE) {
            owner.notifyScrollStart(owner.getTabId());
        }
        // Stop is sent only when the fragment reports scrolling and the new state is idle;
        // setScrollState runs after both checks so they see the value from before this change.
        if (isScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
            owner.notifyScrollStop(owner.getTabId());
        }
        owner.setScrollState(newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int skip = Integer.parseInt("");
        int distanceY = 1;
        int key;
        int id;
        if (skip != 0) {
            key = 1;
            id = 1;
        } else {
            key = WaitingDestroyStatusStringDecoder.lastIndexOf();
            id = 1271;
        }
        WaitingDestroyStatusStringDecoder.lastIndexOf(id,
                key * 2 % key != 0 ? AbsTimerStatusTextHelper.insert("", 79) : "");
        super.onScrolled(recyclerView, dx, dy);
        //Recycle padding
        if (dy == 0) {
            // Called only when the vertical delta is zero, such as a horizontal-only scroll
            // callback.
            owner.updateRecyclePadding();
        }

        View c = owner.mCardListView.getChildAt(0);
        // With no child laid out there is nothing to measure, so the method returns before
        // stopping, offsetting or refreshing anything.
        if (c == null) {
            return;
        }
        //インタラクティブモード時にはスクロールを無効化する
        if (owner.isEnableInteractiveShowingMode()) {
            // Stops the list while interactive showing mode is on, but the measuring below still
            // runs for this callback.
            owner.stopScroll();
        }
        NativeContentsFragment fragment = owner;
        int currentFirstVisiblePosition;
        if (Integer.parseInt("") != 0) {
            currentFirstVisiblePosition = 1;
        } else {
            currentFirstVisiblePosition = fragment.mCardListView.getFirstVisiblePosition();
        }
        // When a different item becomes first visible, its stored offset resets to zero so the
        // next delta is measured against the new item's top.
        if (mCurrentFirstVisibleItem != currentFirstVisiblePosition) {
            mCurrentFirstVisibleItem = currentFirstVisiblePosition;
            mCurrentFirstVisibleItemScrollY = 0;
        }

        int scrollY = c.getTop();
        int skipTop = Integer.parseInt("");
        String flag = "";
        String stepFlag;
        int itemScrollY;
        int step;
        if (skipTop != 0) {
            stepFlag = "";
            itemScrollY = 1;
            step = 10;
        } else {
            // Negating the top gives how far the first child is hidden above the list: a top of
            // -30 means 30 pixels hidden.
            scrollY = -scrollY;
            step = 9;
            stepFlag = "";
            itemScrollY = scrollY;
        }
        if (step != 0) {
            // Subtracting the value stored last time turns the hidden height into a per-callback
            // delta: 30 now after 10 before gives 20.
            scrollY -= mCurrentFirstVisibleItemScrollY;
            step = 0;
            stepFlag = "";
        } else {
            step += 14;
        }
        int skipScroll = Integer.parseInt(stepFlag);
        NativeContentsFragment target = null;
        float scrollDistance;
        NativeContentsFragmentRecyclerScrollListener listener;
        if (skipScroll != 0) {
            step += 14;
            scrollDistance = 1.0F;
            listener = null;
        } else {
            scrollDistance = scrollY;
            step += 2;
            listener = this;
            stepFlag = "";
        }
        int nextStep;
        if (step != 0) {
            // Stores the new hidden height itself, not the delta, so the next callback subtracts
            // from it.
            listener.mCurrentFirstVisibleItemScrollY = itemScrollY;
            listener = this;
            nextStep = 0;
            stepFlag = "";
        } else {
            nextStep = step + 10;
        }
        int skipOffset = Integer.parseInt(stepFlag);
        int refreshStep = 12;
        if (skipOffset != 0) {
            nextStep += 12;
            flag = stepFlag;
        } else {
            // Hands the delta to the fragment; it is positive when the first child moves further
            // up out of view.
            listener.owner.applyScrollOffset(scrollDistance);
            nextStep += 8;
        }
        final int scrollThreashold = 10;

        NativeContentsFragmentRecyclerScrollListener distanceListener;
        if (nextStep != 0) {
            distanceY = this.mDistanceY;
            distanceListener = this;
            nextStep = 0;
            flag = "";
        } else {
            nextStep += 7;
            distanceListener = null;
        }
        if (Integer.parseInt(flag) != 0) {
            nextStep += 15;
        } else {
            // mDistanceY sums dy across callbacks until the threshold below is reached.
            distanceListener.mDistanceY = distanceY + dy;
            nextStep += 14;
        }
        NativeContentsFragment.Scroll scroll;
        if (nextStep != 0) {
            scroll = owner.mScroll;
        } else {
            scroll = null;
        }
        // Direction changes only after 10 or more pixels in total: dy of 4, 3 and 3 reaches 10 and
        // sets DOWN, then mDistanceY resets to 0 to start a new window; below 10 the fragment's
        // current value is kept.
        if (Math.abs(mDistanceY) >= scrollThreashold) {
            if (mDistanceY > 0) {
                scroll = NativeContentsFragment.Scroll.DOWN;
            } else if (mDistanceY < 0) {
                scroll = NativeContentsFragment.Scroll.UP;
            }
            mDistanceY = 0;
        }
        // setScroll is called only when the direction differs from the stored one, so repeated
        // moves the same way do not call it again.
        if (!owner.mScroll.equals(scroll)) {
            owner.setScroll(scroll);
        }

        NativeContentsFragment scrolledFragment = owner;
        if (Integer.parseInt("") == 0) {
            // Adds each raw dy to the fragment's running scroll total.
            scrolledFragment.accumulateScroll(dy);
            refreshStep = 6;
        }
        (refreshStep != 0 ? owner : target).refreshCards(false);
        // Runs after the card refresh on every callback that had a first child to measure.
        owner.notifyActionUpIfNeeded();
    }
}
