/*
 * Shows the cards in a one-column list inside a pull-to-refresh layout. It asks the controller for
 * cards on resume and on pull, and builds a fresh adapter each time a list comes back through
 * onCardInfoList. mListener is the refresh listener and the view manager's scroll listener, and it
 * is also passed with each card request. mForceReload is set by notifyAuthReset or setForceReload,
 * then read and cleared once by the next onResume. The base class's operation guard is released
 * when cards, an error or a feedback result arrive, and captureScreen works only on a laid-out
 * view.
 */
package com.ixvano.android.mascot.home.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.home.controller.MinusOneController;
import com.ixvano.android.mascot.home.manager.MinusOneManager;
import com.ixvano.android.mascot.home.manager.MinusOneViewManager;
import com.ixvano.android.mascot.home.widget.MinusOneWidgetCustomizeFragment;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.FeedbackManager;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The -1 screen: the card list beside the home screen. Asks {@link MinusOneController} for the cards,
 * shows them through {@link MinusOneAdapter}, pulls to refresh, and answers card taps through
 * {@link MinusOneFragment$2}. The capture of the screen goes to the home app through the controller.
 */
public class MinusOneFragment extends MinusOneBaseFragment implements MinusOneManager.CardInfoListener {

    /**
     * Null before onCreateView, and onCardInfoList drops any list that comes while it is null;
     * otherwise it is replaced by a new adapter on every list.
     */
    MinusOneAdapter mAdapter;
    /**
     * Root of the inflated layout; it is set to null in onDestroyView, so captureScreen and
     * clearFocus then do nothing.
     */
    ViewGroup mViewGroup;
    /**
     * Created in onCreateView with mListener as its scroll listener; updateFocus skips while it is
     * null.
     */
    MinusOneViewManager mViewManager;
    /**
     * Shows the server's message, if any, as a toast and releases the operation guard.
     */
    final ContentsCreateSupporterCallbackInterface.CardFeedbackListener mCardFeedbackListener =
            (result, tabId, cardHash, state, message) -> onFeedbackResult(result, message);

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Passed to every adapter made here, so the fresh adapters from onCardInfoList keep the same
     * tap handler.
     */
    private final MinusOneFragment$2 mCardOperationListener = new MinusOneFragment$2(this);
    /**
     * A single object serves as the pull-to-refresh listener, the view manager's scroll listener
     * and the listener passed with each card request.
     */
    private final MinusOneFragmentListener mListener = new MinusOneFragmentListener(this);
    /**
     * One-shot flag: onResume reads and clears it, so a reload asked for while hidden happens on
     * the next show only.
     */
    private boolean mForceReload;
    /**
     * Handed to the controller with each capture, and changed only through access$302.
     */
    private int mCacheVersion;
    /**
     * UNDEFINED until onCreateView reads the configuration, so before that any defined orientation
     * passed to changeOrientation counts as a change.
     */
    private int mOrientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * The card menu now open, kept so that a new menu and onDestroyView can dismiss it.
     */
    private PopupWindow mCardMenuPopup;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned for the container to attach.
        mViewGroup = (ViewGroup) inflater.inflate(R.layout.minus_one_fragment, container, false);
        mSwipeRefreshLayout = mViewGroup.findViewById(R.id.minus_one_swipe_refresh);
        mRecyclerView = mViewGroup.findViewById(R.id.minus_one_recycler_view);
        // One span, laid out vertically, gives a single column of cards.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Starts empty; the cards come through onCardInfoList once onResume has asked for them.
        mAdapter = new MinusOneAdapter(getContextMinusOneBase(), new ArrayList<>(), true, mCardOperationListener, false);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(mListener);
        mViewManager = new MinusOneViewManager(mRecyclerView, mListener);
        // Stores the orientation the view was built in, for changeOrientation to compare against.
        mOrientation = getResources().getConfiguration().orientation;
        return mViewGroup;
    }

    @Override
    public void onResume() {
        super.onResume();
        MinusOneController controller = getMinusOneController();
        // The flag is read and cleared before the request, so a later resume does not reload
        // again.
        boolean reload = mForceReload;
        mForceReload = false;
        // The first argument is true when a reload was forced or nothing is cached, and the last
        // is false only for a forced reload. For example, with a cache and no forced reload the
        // call is (false, ..., true); a forced reload gives (true, ..., false), so the old cache
        // is not offered.
        controller.requestCard(reload || !controller.getCardCache().hasCardCache(), MinusOneManager.CardListGetFactor.FROM_RESUME,
                this, mListener, !reload);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing the menu here keeps its window from outliving the view it is anchored to.
        if (mCardMenuPopup != null) {
            mCardMenuPopup.dismiss();
            mCardMenuPopup = null;
        }
        mViewGroup = null;
    }

    public MinusOneController getMinusOneController() {
        return MinusOneController.getInstance(getContextMinusOneBase());
    }

    public ViewGroup getViewGroup() {
        return mViewGroup;
    }

    public FeedbackManager getFeedbackManager() {
        return FeedbackManager.getInstance();
    }

    public boolean isRefreshing() {
        // Returns false before onCreateView.
        return mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing();
    }

    public void setForceReload(boolean forceReload) {
        mForceReload = forceReload;
    }

    /** Sign-in was reset: the cards are reloaded when the screen shows next. */
    public void notifyAuthReset() {
        // Only the flag is set here; the reload itself waits for the next onResume.
        mForceReload = true;
        if (mAdapter != null) {
            // Empties the list at once, so the cards of the old sign-in are not shown in the
            // meantime.
            mAdapter.removeAllItem();
        }
    }

    // ---- cards

    @Override
    public void onCardInfoList(List<CardInfo> cardInfoList, boolean isComplete) {
        // No view yet, so the list is dropped.
        if (mAdapter == null) {
            return;
        }
        // The new adapter gets a copy of the list, so later changes to the caller's list do not
        // reach the shown cards.
        mAdapter = new MinusOneAdapter(getContextMinusOneBase(), new ArrayList<>(cardInfoList), true, mCardOperationListener, false);
        mRecyclerView.setAdapter(mAdapter);
        // Passes true while isComplete is false, that is, while more cards may still come.
        mAdapter.changeRemainProgress(!isComplete);
        // The pull spinner stops only on the final part; a first part whose rest is still coming
        // leaves it running.
        if (isComplete && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Releases the base class's operation guard, so the next tap or pull is taken.
        endOperation();
    }

    @Override
    public void onCardInfoError(int errorCode) {
        // An error ends the request, so the spinner stops whatever the error code.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        endOperation();
    }

    /** Pull to refresh. */
    public static void dispatchRefresh(MinusOneFragment fragment) {
        // Like onResume, this passes the fragment as the card listener and mListener with the
        // request.
        fragment.getMinusOneController().requestCardList(MinusOneManager.CardListGetFactor.FROM_PULL_TO_REFRESH,
                fragment, fragment.mListener);
    }

    /** An image of a card arrived. */
    public static void dispatchAcquiredBitmap(MinusOneFragment fragment, String cardId, String widgetId, int resourceId,
                                              String title, String linkUrl) {
        // Ignored until the adapter exists.
        if (fragment.mAdapter != null) {
            fragment.mAdapter.onUpdateBitmap(widgetId, cardId, resourceId, title);
        }
    }

    /** Menu of the toolbar: none of its items is handled here. */
    public static boolean dispatchMenuItemClick(MinusOneFragment fragment, MenuItem item) {
        return false;
    }

    public static void dispatchCompleteScrollToTop(MinusOneFragment fragment) {
        // Runs when a scroll to the top has ended, marking the cards that are wholly on screen as
        // focused.
        fragment.updateFocus();
    }

    private void updateFocus() {
        if (mViewManager != null) {
            mViewManager.updateRecycleCardFocus(true);
        }
    }

    /** Keeps the cache version after a carousel or clip change; gives it back. */
    static int access$302(MinusOneFragment fragment, int cacheVersion) {
        fragment.mCacheVersion = cacheVersion;
        return cacheVersion;
    }

    /** Opens the url of a card on a top screen. */
    static void access$400(MinusOneFragment fragment, String url, CardInfo cardInfo) {
        fragment.startTopScreen(url, cardInfo);
    }

    /** Header tap: opens the header's link. */
    static void access$500(MinusOneFragment fragment, String url, CardInfo cardInfo) {
        fragment.startTopScreen(url, cardInfo);
    }

    /** Opens the contents of the card's tab. */
    static void access$700(MinusOneFragment fragment, CardInfo cardInfo) {
        fragment.startTopScreen(null, cardInfo);
    }

    private void startTopScreen(String url, CardInfo cardInfo) {
        Context context = getContextMinusOneBase();
        // A null intent means nothing is opened.
        Intent intent = ContentsUtils.topScreenStartIntent(url, cardInfo, context, true, getActivity());
        if (intent == null) {
            return;
        }
        // Starts from the activity when attached, and otherwise from the fragment's or app's
        // context.
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /** The widget customize card opens the customize screen. */
    public void widgetCustomizeCardClick() {
        // getParentFragmentManager needs the fragment attached, so a tap while detached is
        // ignored.
        if (getActivity() == null) {
            return;
        }
        // Adding the transaction to the back stack lets Back return to the cards, and
        // commitAllowingStateLoss still commits after the state has been saved.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.main_container, new MinusOneWidgetCustomizeFragment())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void selectedClipAction(String cardHash) {
        if (mAdapter != null) {
            // The shared ClipManager gives the current clip state for the hash, and the adapter
            // redraws that card's clip mark.
            mAdapter.updateClipSuggestiveIndication(cardHash, getClipManager().getClipState(null, cardHash));
        }
    }

    public void selectedFeedbackAction(CardInfo cardInfo, int feedbackType) {
        if (mAdapter != null && cardInfo != null) {
            // The card is found by its hash; the call is skipped with no adapter or no card.
            mAdapter.updateFeedbackButton(cardInfo.getCardHash());
        }
    }

    /** The clip could not be set for want of sign-in. */
    public void clipCommunicatingAuthError(String cardHash) {
        Context context = getContextMinusOneBase();
        // When detached, the toast uses the app context.
        Toast.makeText(context, R.string.clip_setting_error, Toast.LENGTH_SHORT).show();
    }

    private void onFeedbackResult(FeedbackManager.FeedbackResponceResult result, String message) {
        Context context = getContextMinusOneBase();
        // With no message there is no toast, but the guard is released either way.
        if (message != null && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        endOperation();
    }

    /** Shows the card menu under (or over) the card. */
    public void showCardMenuPopupExec(PopupWindow popupWindow, View anchor, int xOffset, int yOffset, int gravity) {
        // Only one card menu is open at a time: one already showing is closed first.
        if (mCardMenuPopup != null && mCardMenuPopup.isShowing()) {
            mCardMenuPopup.dismiss();
        }
        mCardMenuPopup = popupWindow;
        popupWindow.showAsDropDown(anchor, xOffset, yOffset, gravity);
    }

    // ---- host

    /** A touch of the home screen's gesture: the cards that follow touches are told. */
    public void onMinusOneTouch(int action) {
        // No view yet, so there is no card to tell.
        if (mRecyclerView == null) {
            return;
        }
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
            // Only attached child views that implement MinusOneActionInterface are told; cards
            // scrolled out of the list are not.
            if (holder.itemView instanceof MinusOneActionInterface) {
                ((MinusOneActionInterface) holder.itemView).onMinusOneTouch(action);
            }
        }
    }

    public void clearFocus() {
        if (mViewGroup != null) {
            View focus = mViewGroup.findFocus();
            if (focus != null) {
                focus.clearFocus();
            }
        }
    }

    /** @return true when the orientation changed (the capture must be made again) */
    public boolean changeOrientation(int orientation) {
        // The orientation has not changed, so nothing has to be redone.
        if (mOrientation == orientation) {
            return false;
        }
        mOrientation = orientation;
        if (mAdapter != null) {
            // Rebinds every card so each is laid out again for the new orientation.
            mAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /** Draws the screen into a bitmap and gives it, with the list position, to the controller for the home app. */
    public void captureScreen(boolean isFragmentChangeOrientation, boolean isTablet) {
        // Before layout the view has a zero size, and createBitmap rejects a zero width or height,
        // so nothing is captured.
        if (mViewGroup == null || mViewGroup.getWidth() == 0 || mViewGroup.getHeight() == 0) {
            return;
        }
        // ARGB_8888 takes four bytes a pixel; for example, 1080 x 1920 needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(mViewGroup.getWidth(), mViewGroup.getHeight(), Bitmap.Config.ARGB_8888);
        mViewGroup.draw(new Canvas(bitmap));
        // The layout manager's saved state carries the list position; it is null when there is no
        // list or no layout manager.
        Parcelable state = mRecyclerView != null && mRecyclerView.getLayoutManager() != null
                ? mRecyclerView.getLayoutManager().onSaveInstanceState() : null;
        getMinusOneController().notifyCloseMinusOne(state, bitmap, mCacheVersion);
    }
}
