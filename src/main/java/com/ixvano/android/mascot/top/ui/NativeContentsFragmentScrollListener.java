/*
 * Tracks scrolling of the card list as an AbsListView and moves the fragment's contents so its
 * focus position stops at a fixed height. onScroll measures how far the first visible child moved
 * since the last callback, then limits the amount passed to scrollContentsBy so the focus position
 * reaches mFocusStopHeight rather than crossing it, and refreshes the status. onScrollStateChanged
 * sends start and stop notifications on moves into and out of the idle state and records the new
 * state. The two fields carry the first item and its hidden height between onScroll calls.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;
import android.widget.AbsListView;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatusStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatusTextHelper;

class NativeContentsFragmentScrollListener implements AbsListView.OnScrollListener{
    /**
     * Position of the first visible item at the last onScroll; a change resets the stored offset.
     */
    private int mCurrentFirstVisibleItem;

    /**
     * How far that item was hidden above the list at the last onScroll, used to turn the next
     * reading into a delta.
     */
    private int mCurrentFirstVisibleItemScrollY;
    /**
     * Fragment whose card list is measured and whose contents and focus position are adjusted.
     */
    final private NativeContentsFragment owner;

    /**
     * Constructor
     */
    public NativeContentsFragmentScrollListener(final NativeContentsFragment owner) {
        this.owner = owner;
        mCurrentFirstVisibleItem = 0;
        mCurrentFirstVisibleItemScrollY = 0;
    }


    @Override
    public void onScroll(AbsListView listView, final int currentFirstVisibleItem, int visibleItemCount, int totalItemCount) {
        String flag = "";
        int key;
        int divisor;
        int id;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            id = 1;
        } else {
            key = WaitingDestroyStatusStringDecoder.lastIndexOf();
            id = -55;
            divisor = key;
        }
        WaitingDestroyStatusStringDecoder.lastIndexOf(id,
                key * 4 % divisor == 0 ? "" : WaitingDestroyStatusStringDecoder.lastIndexOf(60, ""));
        int skip = Integer.parseInt("");
        NativeContentsFragmentScrollListener listener = null;
        // With no child laid out there is nothing to measure, so the method returns before any
        // scrolling or refresh.
        View c = (skip != 0 ? null : owner).mCardListView.getChildAt(0);
        if (c == null) {
            return;
        }

        //インタラクティブモード時にはスクロールを無効化する
        if(owner.isEnableInteractiveShowingMode()){
            owner.stopScroll();
        }


        // Uses the position passed in by the list directly, unlike the RecyclerView listener,
        // which asks the list for it.
        int firstVisiblePosition = currentFirstVisibleItem;
        if (mCurrentFirstVisibleItem != firstVisiblePosition) {
            mCurrentFirstVisibleItem = firstVisiblePosition;
            mCurrentFirstVisibleItemScrollY = 0;
        }

        int scrollY = c.getTop();
        int skipTop = Integer.parseInt("");
        String resultFlag = "";
        String stepFlag;
        int itemScrollY;
        int step;
        if (skipTop != 0) {
            stepFlag = "";
            itemScrollY = 1;
            step = 4;
        } else {
            // The negated top is the hidden height: a top of -40 gives 40.
            scrollY = -scrollY;
            step = 15;
            itemScrollY = scrollY;
            stepFlag = "";
        }
        if (step != 0) {
            // Subtracting the stored value gives the delta since the last callback: 40 after 25
            // gives 15.
            scrollY -= mCurrentFirstVisibleItemScrollY;
            stepFlag = "";
            step = 0;
        } else {
            step += 9;
        }
        int skipScroll = Integer.parseInt(stepFlag);
        float focusPosition = 1.0F;
        int nextStep;
        float scrollDistance;
        if (skipScroll != 0) {
            nextStep = step + 4;
            resultFlag = stepFlag;
            scrollDistance = 1.0F;
        } else {
            scrollDistance = scrollY;
            nextStep = step + 4;
            listener = this;
        }
        if (nextStep != 0) {
            // Keeps the raw hidden height for the next call's subtraction.
            listener.mCurrentFirstVisibleItemScrollY = itemScrollY;
            listener = this;
        } else {
            flag = resultFlag;
        }
        float offset;
        if (Integer.parseInt(flag) != 0) {
            offset = 1.0F;
        } else {
            focusPosition = listener.owner.mCurrentFocusPosition;
            offset = scrollDistance;
        }
        // Where the focus position would land if the full delta were applied.
        float nextFocusPosition = focusPosition + offset;

        //フォーカスストップ位置を判定
        if (scrollDistance < 0.0F && owner.mCurrentFocusPosition > owner.mFocusStopHeight) {
            //スクロールアップ時
            float scrollBy = nextFocusPosition < owner.mFocusStopHeight ? owner.mFocusStopHeight - owner.mCurrentFocusPosition : scrollDistance;
            // Scrolling up with stop height 100 and focus at 110: a delta of -15 would land at 95,
            // so scrollBy becomes 100 - 110 = -10, while a delta of -5 passes unchanged; at or
            // above the stop height this branch is skipped.
            owner.scrollContentsBy(scrollBy);

        } else if (scrollDistance > 0.0F && owner.mCurrentFocusPosition < owner.mFocusStopHeight) {
            //スクロールダウン時
            float scrollBy = nextFocusPosition > owner.mFocusStopHeight ? owner.mFocusStopHeight - owner.mCurrentFocusPosition : scrollDistance;
            // Mirror case for scrolling down: stop 100, focus 90 and delta 15 would land at 105,
            // so scrollBy is 10; at or past the stop height a downward delta moves nothing.
            owner.scrollContentsBy(scrollBy);
        }

        owner.refreshStatus(false);		//隠れる/現れるを制御
        owner.notifyActionUpIfNeeded();
    }


    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
        int key;
        int divisor;
        int id;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            id = 1;
        } else {
            key = WaitingDestroyStatusStringDecoder.lastIndexOf();
            id = 166;
            divisor = key;
        }
        WaitingDestroyStatusStringDecoder.lastIndexOf(id,
                key * 5 % divisor != 0 ? AbsTimerStatusTextHelper.insert("", 116) : "");
        // Read before setScrollState below, so both checks see the value from before this change.
        boolean isScrolling = (Integer.parseInt("") != 0 ? null : owner).isScrolling();
        // Start is sent on leaving idle and stop on returning to it; moving between two non-idle
        // states sends neither.
        if (!isScrolling && scrollState != SCROLL_STATE_IDLE) {
            owner.notifyScrollStart(owner.getTabId());
        }
        if (isScrolling && scrollState == SCROLL_STATE_IDLE) {
            owner.notifyScrollStop(owner.getTabId());
        }
        owner.setScrollState(scrollState);

    }
}
