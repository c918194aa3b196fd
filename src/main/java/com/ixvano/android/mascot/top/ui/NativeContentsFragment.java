/*
 * Shows one tab's cards, built from the server answer handed to newInstance, in either a
 * single-column ListView or a two-column RecyclerView grid. onCreateView inflates both views,
 * keeps only one visible according to ContentsUtils.isSupportMutil, wires the refresh and scroll
 * listeners, then calls loadCards. loadCards hands the answer to CardDataGenerator, and its
 * callback refills mCardInfoList and builds the CardCommonAdapter in applyCards. The static
 * helpers take the fragment as a parameter so listener objects can act on it. The scroll listeners
 * report back through the package-private setters, and the focus is tracked as the first visible
 * position of whichever view is shown.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.top.common.ClipSuggestiveIndicationListener;
import com.ixvano.android.mascot.top.common.ContentsScrollInterface;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.ui.card.CardCommonAdapter;
import com.ixvano.android.mascot.top.ui.card.CardDataGenerator;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.ClipManager;
import com.ixvano.android.mascot.top.ui.card.FeedbackManager;
import com.ixvano.android.mascot.top.ui.card.FocusInfo;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab whose contents are native cards: the card list of the front server's answer, in one
 * column (a ListView) or, on a tablet tab that supports it, in several (a RecyclerView). Card taps
 * go through {@link CardOperationCallback}; pull to refresh asks the tab to reload.
 */
public class NativeContentsFragment extends MainContentsFragmentChild implements ContentsScrollInterface {

    /** Error caught around the card callbacks. */
    public static class IOException extends RuntimeException {
    }

    /** Direction of the last scroll. */
    public enum Scroll {
        /**
         * Starting value of mScroll; it changes only through setScroll.
         */
        NONE,
        UP,
        DOWN
    }

    Context mContext;
    FragmentActivity mActivity;
    CardCommonAdapter mAdapter;
    ListView mCardListView;
    RecyclerView mCardRecyclerView;
    PopupWindow mCardMenuPopup;
    FocusInfo mFocusCardInfo;
    /**
     * Moved by applyScrollOffset, which floors it at zero, and by scrollContentsBy, which does
     * not.
     */
    float mCurrentFocusPosition;
    /**
     * Set in onCreateView to a third of the screen height in pixels; a 1920 px tall screen gives
     * 640f.
     */
    float mFocusStopHeight;
    boolean mIsSupportMulti;
    Scroll mScroll = Scroll.NONE;
    final ClipManager mClipManager = ClipManager.getInstance();
    final FeedbackManager mFeedbackManager = FeedbackManager.getInstance();
    ClipSuggestiveIndicationListener mClipSuggestiveIndicationListener;
    /**
     * Every argument except the message is ignored; onFeedbackResult shows the message only when
     * it and the activity are both non-null.
     */
    final ContentsCreateSupporterCallbackInterface.CardFeedbackListener mCardFeedbackListener =
            (result, tabId, cardHash, state, message) -> onFeedbackResult(message);

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * isScrolling treats any nonzero value as scrolling, and notifyActionUpIfNeeded acts only at
     * zero.
     */
    private int mScrollState;
    private int mAccumulatedScroll;
    /**
     * Set true by onDisplayCurrent and never cleared in this class, so after the tab's first
     * display, checkAfterSelectTabOneTime no longer drops taps.
     */
    private boolean mSelectedTabOnce;
    /**
     * The same final list instance is cleared and refilled on each load; isCardNothing reads it.
     */
    private final List<CardInfo> mCardInfoList = new ArrayList<>();

    public static NativeContentsFragment newInstance(CardListRequestResponse response, InteractiveInterface.ShowingMode showingMode,
                                                     int contentsType, ClipSuggestiveIndicationListener listener) {
        NativeContentsFragment fragment = new NativeContentsFragment();
        fragment.mCardListRequestResponse = response;
        // A null mode keeps the inherited default instead of overwriting it with null.
        if (showingMode != null) {
            fragment.mShowingMode = showingMode;
        }
        fragment.setContentsType(contentsType);
        fragment.mClipSuggestiveIndicationListener = listener;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        mLayoutView = (ViewGroup) inflater.inflate(R.layout.native_contents_fragment, container, false);
        mSwipeRefreshLayout = mLayoutView.findViewById(R.id.native_contents_swipe_refresh);
        mCardListView = mLayoutView.findViewById(R.id.native_contents_card_list);
        mCardRecyclerView = mLayoutView.findViewById(R.id.native_contents_card_grid);
        NativeContentsRefreshListener refreshListener = new NativeContentsRefreshListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        // The same listener also decides whether the child can still scroll up, which is
        // presumably answered by canContentScrollUp.
        mSwipeRefreshLayout.setOnChildScrollUpCallback(refreshListener);
        // Decided once per view creation; every later branch between list and grid reads this
        // flag.
        mIsSupportMulti = ContentsUtils.isSupportMutil(mContext, getTabId());
        mFocusStopHeight = getResources().getDisplayMetrics().heightPixels / 3f;
        mCardListView.setOnScrollListener(new NativeContentsFragmentScrollListener(this));
        mCardRecyclerView.addOnScrollListener(new NativeContentsFragmentRecyclerScrollListener(this));
        mCardListView.setVisibility(mIsSupportMulti ? View.GONE : View.VISIBLE);
        mCardRecyclerView.setVisibility(mIsSupportMulti ? View.VISIBLE : View.GONE);
        // Runs last so that the views, listeners and the multi flag are ready when applyCards uses
        // them.
        loadCards();
        return mLayoutView;
    }

    /** Makes the cards of the answer and shows them. */
    private void loadCards() {
        // With no answer the adapter stays null, so the methods that check mAdapter do nothing.
        if (mCardListRequestResponse == null) {
            return;
        }
        // The callback treats a null list as empty, so a stale list is never kept.
        new CardDataGenerator().createData(mContext, mCardListRequestResponse, list -> {
            mCardInfoList.clear();
            if (list != null) {
                mCardInfoList.addAll(list);
            }
            applyCards();
        });
    }

    private void applyCards() {
        // If the view is gone, the cards stay in mCardInfoList but no adapter is built.
        if (mLayoutView == null) {
            return;
        }
        // A new adapter is built over the shared list on every load, replacing any earlier one.
        mAdapter = new CardCommonAdapter(mIsSupportMulti, mContext, getTabId(), mCardInfoList, new CardOperationCallback(this), 0);
        if (mIsSupportMulti) {
            mCardRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            mCardRecyclerView.setAdapter((RecyclerView.Adapter<?>) mAdapter.getAdapter());
        } else {
            mCardListView.setAdapter((android.widget.ListAdapter) mAdapter.getAdapter());
        }
        // The page-created listener fires only after the adapter is attached.
        if (mOnCreatedPageListener != null) {
            mOnCreatedPageListener.onCreatedPage();
        }
        // An empty result on the current tab only stops the refresh indicator, through
        // showCardNothingError.
        if (mIsCurrent && isCardNothing()) {
            showCardNothingError();
        }
    }

    @Override
    public String getTabId() {
        // Null when there is no answer; applyCards and refreshContents pass this value on as it
        // stands.
        return mCardListRequestResponse == null ? null : mCardListRequestResponse.getTabId();
    }

    @Override
    public void onDisplayCurrent() {
        mIsCurrent = true;
        mSelectedTabOnce = true;
    }

    @Override
    public void onHideCurrent() {
        mIsCurrent = false;
        // Leaving the tab closes any open card menu.
        dismissCardMenuPopup();
    }

    @Override
    public boolean isWebView() {
        return false;
    }

    @Override
    public void onCompleteGetLeftMenu() {
    }

    @Override
    public boolean isRefreshing() {
        return mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing();
    }

    @Override
    public void scrollToTop() {
        // Scrolls whichever view onCreateView made visible.
        if (mIsSupportMulti) {
            mCardRecyclerView.smoothScrollToPosition(0);
        } else if (mCardListView != null) {
            mCardListView.smoothScrollToPosition(0);
        }
    }

    // ---- refresh

    public static boolean canContentScrollUp(NativeContentsFragment fragment, SwipeRefreshLayout layout, View child) {
        // True while the visible list can still move up (direction -1); SwipeRefreshLayout then
        // scrolls the list instead of starting a refresh.
        View list = fragment.mIsSupportMulti ? fragment.mCardRecyclerView : fragment.mCardListView;
        return list != null && list.canScrollVertically(-1);
    }

    /** Pull to refresh: the tab is loaded again. */
    public static void refreshContents(NativeContentsFragment fragment) {
        Context context = fragment.getContext();
        // The reload is handed to the host context with the tab id; any other host just stops the
        // spinner so it does not keep turning.
        if (context instanceof com.ixvano.android.mascot.top.common.OnPageRefreshListener) {
            ((com.ixvano.android.mascot.top.common.OnPageRefreshListener) context).onReload(fragment.getTabId(), 4);
        } else if (fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /** The card list is drawn again with the current cards. */
    public static void refreshFragment(NativeContentsFragment fragment) {
        // No new cards are fetched here; the adapter redraws what mCardInfoList already holds.
        if (fragment.mAdapter != null) {
            fragment.mAdapter.notifyDataSetChanged();
        }
        if (fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /** Toolbar button (close) of the contents. */
    public static void handleClick(NativeContentsFragment fragment, View view) {
        // Finishes the whole activity, not only this fragment.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void onUpdateImage(String url, String path, int target, String screenType) {
        // Ignored until loadCards has built an adapter.
        if (mAdapter != null) {
            mAdapter.onUpdateBitmap(url, path, target, screenType);
        }
    }

    // ---- state used by the card callbacks

    /**
     * A card tap that comes before the tab has been shown once is dropped (the page is still
     * settling); a blocking tap also closes the open card menu.
     */
    public boolean checkAfterSelectTabOneTime(boolean blocking) {
        // True means the tap is dropped: the tab has never been displayed and is not current. Once
        // onDisplayCurrent has run, this always returns false.
        if (!mSelectedTabOnce && !mIsCurrent) {
            return true;
        }
        // Only a blocking tap that is allowed through closes the menu.
        if (blocking) {
            dismissCardMenuPopup();
        }
        return false;
    }

    public void dismissCardMenuPopup() {
        if (mCardMenuPopup != null && mCardMenuPopup.isShowing()) {
            mCardMenuPopup.dismiss();
        }
        // The reference is cleared even when the popup was not showing.
        mCardMenuPopup = null;
    }

    public void showAuthenticationErrorDialog() {
        // No toast or dialog is shown on a missing or finishing activity.
        if (mActivity != null && !mActivity.isFinishing()) {
            ToastDialogUtils.getInstance().showToastOrDialog(mContext, mActivity, R.string.startup_dialog_autherror_message, true, null);
        }
    }

    boolean isCardNothing() {
        return mCardInfoList.isEmpty();
    }

    void showCardNothingError() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /** The first tap on an alarm card is logged once. */
    public void checkFirstAlarmContentOpenAnalyticsLog(CardInfo cardInfo) {
        // Only ALARM cards go on to CardUtil for logging; null and other types are ignored.
        if (cardInfo != null && cardInfo.getType() == CardUtil.CardType.ALARM) {
            CardUtil.setCardTapOutputOperationLog(mContext, cardInfo);
        }
    }

    /** An optimized-alarm card opens the alarm screen itself; no card opens it here. */
    public boolean processOptimizedAlarmContentTap(CardInfo cardInfo) {
        // Always false, so callers go on with their normal handling for every card.
        return false;
    }

    public Bitmap getItemCharacterBitmap(FocusInfo focusInfo) {
        // A missing adapter, or an item that is not a CardInfo, yields a null bitmap.
        Object item = mAdapter == null ? null : mAdapter.getItem(focusInfo);
        return item instanceof CardInfo ? mAdapter.getInteractiveCharaImage(((CardInfo) item).getCardHash()) : null;
    }

    public boolean isEnableInteractiveShowingMode() {
        // A null mode counts as disabled, as does VOICE_GONE.
        return mShowingMode != null && mShowingMode != InteractiveInterface.ShowingMode.VOICE_GONE;
    }

    // ---- scroll

    void setScrollState(int state) {
        mScrollState = state;
    }

    @Override
    public boolean isScrolling() {
        return mScrollState != 0;
    }

    void setScroll(Scroll scroll) {
        mScroll = scroll;
    }

    void stopScroll() {
        if (mCardListView != null) {
            // A synthetic ACTION_CANCEL makes the ListView drop its current touch gesture.
            mCardListView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        }
        if (mCardRecyclerView != null) {
            mCardRecyclerView.stopScroll();
        }
    }

    void accumulateScroll(int dy) {
        mAccumulatedScroll += dy;
    }

    void applyScrollOffset(float offset) {
        // Floored at zero: 10 plus an offset of -25 gives 0, not -15.
        mCurrentFocusPosition = Math.max(0f, mCurrentFocusPosition + offset);
    }

    void scrollContentsBy(float by) {
        // Unlike applyScrollOffset, this can make the position negative.
        mCurrentFocusPosition += by;
    }

    void updateRecyclePadding() {
        if (mCardRecyclerView != null) {
            mCardRecyclerView.setClipToPadding(false);
        }
    }

    /** The user lifted the finger: the focus is looked up again. */
    void notifyActionUpIfNeeded() {
        // Only an idle state triggers the focus lookup; a release during a fling waits.
        if (mScrollState == 0) {
            refreshStatus(false);
        }
    }

    /** Hides or shows the parts that follow the scroll (the focus of the card under the stop line). */
    void refreshStatus(boolean force) {
        if (mCardListView == null || mAdapter == null) {
            return;
        }
        // The focus is the first visible row of the single-column list.
        int first = mCardListView.getFirstVisiblePosition();
        // Rebuilt only when forced, missing, or moved: a focus at 3 with row 3 still first and no
        // force is kept.
        if (force || mFocusCardInfo == null || mFocusCardInfo.getFocusIndexForAll() != first) {
            mFocusCardInfo = new FocusInfo(first, first, false, FocusInfo.INVALID_POSITION);
        }
    }

    void refreshCards(boolean force) {
        if (mCardRecyclerView == null || mAdapter == null) {
            return;
        }
        RecyclerView.LayoutManager lm = mCardRecyclerView.getLayoutManager();
        // Only a grid layout is handled; any other layout manager leaves the focus unchanged.
        if (lm instanceof GridLayoutManager) {
            int first = ((GridLayoutManager) lm).findFirstVisibleItemPosition();
            if (force || mFocusCardInfo == null || mFocusCardInfo.getFocusIndexForAll() != first) {
                mFocusCardInfo = new FocusInfo(first, first, false, FocusInfo.INVALID_POSITION);
            }
        }
    }

    void updateSingleCardFocusRequest(boolean isPrepare) {
        // A preparing request is never forced, so an unchanged first row keeps its focus.
        refreshStatus(!isPrepare);
    }

    void updateMultipleCardFocusRequest(boolean isPrepare) {
        // Same as the single-column case, but it reads the grid's first visible item.
        refreshCards(!isPrepare);
    }

    private void onFeedbackResult(String message) {
        if (message != null && mActivity != null) {
            ToastDialogUtils.getInstance().showToastOrDialog(mContext, mActivity, message, true, null);
        }
    }
}
