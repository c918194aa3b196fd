/*
 * Hosts one child content fragment per tab, either a native card list or a web view chosen by the
 * response's display type, and overlays it with a loading view and an error view. The load
 * callbacks (started, refresh started, complete, failed) record a page state, and onViewCreated
 * and onDisplayCurrent replay that state when the view or the tab becomes current later.
 * Conversation schemes and page-created listeners that arrive before a child exists are held and
 * handed over once a child is installed. When the error view appears on the current tab, a
 * burst-traffic analytics event is logged, guarded by a sent flag kept in StatisticsLog. In tablet
 * mode the loading and error views are resized to the orientation.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveShowingModeListener;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.ui.LoadingFragment;
import com.ixvano.android.mascot.top.common.ClipSuggestiveIndicationListener;
import com.ixvano.android.mascot.top.common.ContentsScrollInterface;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.common.LoadingView;
import com.ixvano.android.mascot.top.common.OnCreatedPageListener;
import com.ixvano.android.mascot.top.common.OnPageRefreshListener;
import com.ixvano.android.mascot.top.common.WebPageStateListener;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

/**
 * メインコンテンツ表示領域フラグメント
 */
public class MainContentsFragment extends Fragment
        implements ContentsFragmentInterface, InteractiveShowingModeListener, WebPageStateListener {
    private final static String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Tab id shown by this page; set by newInstance and replaced by the tab id of each completed
     * response.
     */
    private String mTabId = "";
    /**
     * Last successful response, null before the first load and after a failure; onViewCreated uses
     * it to choose between rebuilding content and replaying the page state.
     */
    private CardListRequestResponse mCardListResponse;
    private LoadingView mLoadingView;
    private LoadingErrorView mLoadingErrorView;
    /**
     * The one child fragment placed in fragment_container_content, or null when none is installed;
     * most forwarding methods do nothing while it is null.
     */
    private MainContentsFragmentChild mCurrentContentFragment;
    /**
     * True while this tab is the current page, between onDisplayCurrent and onHideCurrent; it
     * controls interactive dismissal and whether error analytics are logged.
     */
    private boolean mIsShowing = false;
    /**
     * Last showing mode received, passed to each new child so it starts in the same mode.
     */
    private InteractiveInterface.ShowingMode mShowingMode = InteractiveInterface.ShowingMode.VOICE_GONE;
    /**
     * Page state: 0 loaded or idle, 1 loading, 2 refreshing, 3 load error; set by the load
     * callbacks and replayed when the view is created or the tab is shown.
     */
    private int mPageState = 0;
    /**
     * True between onWebPageStarted and onWebPageFinished; showContentLoading uses it to bring the
     * spinner back.
     */
    private boolean mIsLoading;
    /**
     * Conversation scheme that arrived while no child existed; loadContent delivers and clears it
     * once a child is installed.
     */
    private ContentsUtils.ConversationInfo mPendingConversationInfo = null;
    private ViewPagerStateInterface mViewPagerStateInterface = null;
    /**
     * Listener held by startObserveCreatedPage until a child and an attached view exist;
     * onViewCreated passes it on and clears it.
     */
    private OnCreatedPageListener mOnCreatedPageListener = null;
    private ClipSuggestiveIndicationListener mClipSuggestiveIndicationListener = null;
    /**
     * Tab screen type given to children and to showInteractive; showLoadingError logs analytics
     * only for types 1 and 2.
     */
    private int mContentsType = 0;

    @Override
    public void onReceiveConversationScheme(String text, String scenarioId, String tabId, AppUtils.Trigger trigger, boolean isLaunch) {
        try
        {
            // Without a child the scheme is buffered; a later call before content loads overwrites
            // it, so only the latest scheme is delivered.
            if (mCurrentContentFragment != null) {
                mCurrentContentFragment.onReceiveConversationScheme(text, scenarioId, tabId, trigger, isLaunch);
            } else {
                mPendingConversationInfo = new ContentsUtils.ConversationInfo(text, scenarioId, tabId, trigger, isLaunch);
            }
        } catch (MainContentsFragment$ArrayOutOfBoundsException e){
            return;
        }
    }

    /**
     * インスタンス生成
     * @param tabId コンテンツのタブ ID
     * @param contentsType タブ画面タイプ
     * @param clipSuggestiveIndicationListener チェック可能画面通知用リスナー
     * @return インスタンス
     */
    @NonNull
    public static MainContentsFragment newInstance(String tabId, int contentsType, ClipSuggestiveIndicationListener clipSuggestiveIndicationListener) {
        final MainContentsFragment fragment = new MainContentsFragment();
        // The listener stored here is passed to every native child built later for this tab.
        fragment.setContentsType(contentsType);
        fragment.mTabId = tabId;
        fragment.mClipSuggestiveIndicationListener = clipSuggestiveIndicationListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final Context context = this.getContext();
        final View view = inflater.inflate(R.layout.fragment_main_contents, container, false);
        this.mLoadingView = view.findViewById(R.id.contents_loading_view);
        // The loading view gets the transparency background color here; onWebPageStarted later
        // sets it to 0.
        this.mLoadingView.setLoadingBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.transparency_loading_background));
        this.mLoadingErrorView = view.findViewById(R.id.contents_loading_error);
        // The reconnect button reloads through the context captured when the view was created.
        this.mLoadingErrorView.setReconnectOnClickListener(() -> reloadContent(context));

        // The loading view takes the vertical-margin layout variant and the error view the plain
        // one; updateView does nothing outside tablet mode.
        updateView(mLoadingView, true);
        updateView(mLoadingErrorView, false);

        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no response yet, the spinner, refresh indicator or error recorded while the view
        // did not exist is shown now; state 0 shows nothing.
        if (mCardListResponse == null) {
            switch (mPageState) {
                case 1:
                    showLoadingProgress(true);
                    break;
                case 2:
                    showRefreshingProgress();
                    break;
                case 3:
                    showLoadingError();
                    break;
                case 0:
                    break;
                default:
                    break;
            }
        } else {
            // A response arrived but no child exists, as after onDestroyView removed it or a load
            // completed before the view existed, so content is rebuilt from the stored response.
            if (mCurrentContentFragment == null){
                loadContent(mCardListResponse);
                if (mOnCreatedPageListener != null){
                    // The listener held while no child existed is handed to the new child and
                    // cleared, so it is passed on once.
                    startObserveCreatedPage(mOnCreatedPageListener);
                    mOnCreatedPageListener = null;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.mLoadingView != null) {
            // The loading view is hidden and dropped; the child is also removed, so the next
            // onViewCreated rebuilds it from mCardListResponse.
            this.mLoadingView.hide();
            this.mLoadingView = null;
        }
        this.removeCurrentContent();
    }

    @Override
    public void onContentLoadComplete(final CardListRequestResponse listResponse) {
        // State is reset to loaded before building content so onViewCreated later rebuilds content
        // rather than replaying a spinner or error.
        mPageState = 0;
        mCardListResponse = listResponse;
        String tabId = listResponse.getTabId();
        mTabId = tabId;
        // Content is built only while the view is attached; otherwise onViewCreated builds it from
        // the stored response.
        if(isViewWindowTokenEnable()) {
            loadContent(mCardListResponse);
            // Only native content (display type 1) hides the spinner here; web content keeps it
            // until onWebPageFinished.
            if (listResponse.getDisplayType() == 1) {
                hideLoadingProgress();
            }
        }
        // Undoes the INVISIBLE set by showLoadingError; does nothing if no child exists yet.
        setContentsAreaVisibility(true);
    }

    @Override
    public void onContentLoadFailed() {
        // The response is forgotten and the child removed, so a later onViewCreated shows the
        // error instead of rebuilding stale content.
        mPageState = 3;
        mCardListResponse = null;
        dismissContentInternal();
        // UI changes are skipped while detached; onViewCreated replays state 3 later.
        if (isViewWindowTokenEnable()) {
            hideLoadingProgress();
            showLoadingError();
            dismissInteractive();
        }
    }

    @Override
    public void onDisplayCurrent() {
        mIsShowing = true;
        if (mCurrentContentFragment != null) {
            mCurrentContentFragment.onDisplayCurrent();
        }
        // Replays the recorded state for a tab that just became current: refreshing restarts the
        // refresh indicator, and an error dismisses the interactive view and may log analytics.
        switch (mPageState) {
            case 1:
                break;
            case 2:
                this.showRefreshingProgress();
                break;
            case 0:
                break;
            case 3:
                dismissInteractive();
                if (mLoadingErrorView != null) {
                    StatisticsLog statistics = StatisticsLog.getInstance(mLoadingErrorView.getContext());
                    // The event is logged only while the StatisticsLog sent flag is unset, and the
                    // flag is then set, so repeated displays of the error do not log again.
                    if (!statistics.getIsSendingShowDisplayLog()) {
                        final Bundle bundle = new Bundle();
                        final int key = XorStringDecoder.seed();
                        bundle.putString(AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC.getName(),
                                XorStringDecoder.decode(-16, key * 5 % key != 0 ? TimerTextHelper.decode("", 107) : ""));
                        statistics.logEvent(AnalyticsEnum.Event.BURST_TRAFFIC, bundle);
                        statistics.setIsSendingShowDisplayLog(true);
                        // Marks that the last burst-traffic event came from a tab screen, a flag
                        // that loadContent and showLoadingError read.
                        statistics.setIsTabSendingLastTime(true);
                        final View loadingScrollView =
                                mLoadingErrorView
                                        .findViewById(R.id.view_loading_error_burst_scroll);
                        if (loadingScrollView != null) {
                            // Posting defers the on-screen card log until the UI thread has
                            // processed the current pass, after the error view's visibility
                            // change.
                            loadingScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        final int key = XorStringDecoder.seed();
                                        LoadingErrorBurstView.sendOnScreenBurstTrafficCardLog(
                                                loadingScrollView, mLoadingErrorView.getContext(),
                                                XorStringDecoder.decode(64, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 117)));
                                    } catch (MainContentsFragment$ArrayOutOfBoundsException e) {

                                    }
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHideCurrent() {
        // Only the flag and the child are updated; page state and analytics flags are kept for the
        // next display.
        mIsShowing = false;
        if (mCurrentContentFragment != null) {
            mCurrentContentFragment.onHideCurrent();
        }
    }

    @Override
    public void onCompleteLeftMenu() {
        if (mCurrentContentFragment != null)
        {
            mCurrentContentFragment.onCompleteGetLeftMenu();
        }
    }

    @Override
    public boolean onBackButtonPressed() {
        // Returns false so the caller handles the back press itself.
        return false;
    }

    @Override
    public boolean onCloseButtonPressed() {
        // Returns false so the caller handles the close button itself.
        return false;
    }

    @Override
    public void onPagerScrollStateChanged(boolean end) {

    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplies the tablet widths and margins for the new orientation to both overlay views.
        updateView(mLoadingView, true);
        updateView(mLoadingErrorView, false);
    }

    public boolean isShowingWebViewContent() {
        if (mCurrentContentFragment != null) {
            // False when there is no child, as well as for native content.
            return mCurrentContentFragment.isWebView();
        }
        return false;
    }

    public void setViewPagerStateInterface(ViewPagerStateInterface i)
    {
        mViewPagerStateInterface = i;
    }

    @Override
    public void onShowingModeChanged(final InteractiveInterface.ShowingMode mode, final InteractiveInterface.ShowingMode anchor) {
        if (mCurrentContentFragment != null) {
            mCurrentContentFragment.onShowingModeChanged(mode, anchor);
            // When the voice menu or voice screen appears, an open card menu popup on native
            // content is closed.
            if (mode == InteractiveInterface.ShowingMode.VOICE_MENU || mode == InteractiveInterface.ShowingMode.VOICE_SCREEN) {
                if (mCurrentContentFragment instanceof NativeContentsFragment) {
                    ((NativeContentsFragment)mCurrentContentFragment).dismissCardMenuPopup();
                }
            }
        }
        // Stored even with no child so the next child is created in this mode.
        mShowingMode = mode;
    }

    /**
     * Web ページ読み込み中であればローディング表示を行う
     */
    public void showContentLoading()
    {
        // Restores the spinner without animation only while a web page load is in progress.
        if (mIsLoading) {
            showLoadingProgress(false);
        }
    }

    /**
     * 表示中のコンテンツを先頭までスクロールする
     */
    public void scrollToTop()
    {
        // Does nothing while the view is not attached; only children implementing
        // ContentsScrollInterface can scroll.
        if (!isViewWindowTokenEnable()) {
            return;
        }
        if (mCurrentContentFragment instanceof  ContentsScrollInterface ) {
            ((ContentsScrollInterface)mCurrentContentFragment).scrollToTop();
        }
    }

    /**
     * 表示処理タイプ
     * @param type タイプ
     */
    public void setContentsType(int type)
    {
        mContentsType = type;
    }

    /**
     * カードにダウンロードした画像を表示する
     * @param url サーバーの画像URL
     * @param path 画像のパス
     * @param target 画像を更新するターゲット ID
     * @param screenType 画面タイプ
     */
    public void applyCardListBitmap(final String url, final String path, final int target, final String screenType)
    {
        // Only native children show card images; web content or no child ignores the call.
        if (mCurrentContentFragment instanceof  NativeContentsFragment ) {
            ((NativeContentsFragment) mCurrentContentFragment).onUpdateImage(url, path, target, screenType);
        }
    }

    @Override
    public String getTabId() {
        return mTabId;
    }

    public boolean isShowingCardList() {
        try {
            // True only for a native child while the state is loaded (0) or refreshing (2);
            // loading or error states return false.
            return mCurrentContentFragment != null
                    && mCurrentContentFragment instanceof NativeContentsFragment
                    && (mPageState == 0
                    || mPageState == 2);
        } catch (MainContentsFragment$ArrayOutOfBoundsException e){
            boolean isShowing = false;
            return isShowing;
        }
    }

    public  boolean onHandlerBackPressedWebView() {
        if (mCurrentContentFragment != null) {
           // Returns false with no child so the caller handles back itself.
           return mCurrentContentFragment.onHandlerBackPressedWebView();
        }
        return false;
    }

    private void removeCurrentContent()
    {
        if (mCurrentContentFragment != null) {
            final FragmentManager childManager = this.getChildFragmentManager();
            // commitAllowingStateLoss lets the removal run even after state has been saved, as
            // from onDestroyView; the field is cleared at once although the transaction runs
            // asynchronously.
            childManager.beginTransaction().remove(mCurrentContentFragment).commitAllowingStateLoss();
            mCurrentContentFragment = null;
        }
    }

    // 再接続ボタン押下時の再読み込み
    private void reloadContent(final Context context)
    {
        // The error view is hidden and the state set to loading before the host activity, if it
        // implements OnPageRefreshListener, starts the reload with this tab id and code 4.
        this.hideLoadingError();
        mPageState = 1;
        if (context instanceof OnPageRefreshListener) {
            ((OnPageRefreshListener) context).onReload(mTabId, 4);
        }
    }

    private void showContentInternal(MainContentsFragmentChild child)
    {
        final FragmentManager manager = this.getChildFragmentManager();
        // replace keeps at most one child in the container.
        manager.beginTransaction().replace(R.id.fragment_container_content, child).commitAllowingStateLoss();
        mCurrentContentFragment = child;
        // If the tab is already current, onDisplayCurrent ran before this child existed, so the
        // interactive view is dismissed and the child is told it is displayed now.
        if (mIsShowing) {
            dismissInteractive();
            mCurrentContentFragment.onDisplayCurrent();
        }
    }

    private void dismissContentInternal() {
        // Same removal as removeCurrentContent; used by onContentLoadFailed.
        if (mCurrentContentFragment != null) {
            final FragmentManager manager = this.getChildFragmentManager();
            manager.beginTransaction().remove(mCurrentContentFragment).commitAllowingStateLoss();
            mCurrentContentFragment = null;
        }
    }

    private void dismissInteractive() {
        // Only the current tab hides the interactive view, asking the activity for VOICE_GONE with
        // this tab's content type.
        if (mIsShowing) {
            final FragmentActivity activity = this.getActivity();
            if (activity instanceof  InteractiveInterface){
                ((InteractiveInterface)activity).showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, false, mContentsType);
            }
        }
    }

    private void showRefreshingProgress() {
        // The SwipeRefreshLayout is looked up in this fragment's view tree, which includes the
        // child's views; the call does nothing if it is not found or the view is detached.
        if (this.isViewWindowTokenEnable()) {
            final View rootView = this.getView();
            if (rootView != null) {
                final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            }
        }
    }

    private void loadContent(final CardListRequestResponse listResponse) {
        // Display type 1 builds native content; any other value builds web view content.
        final int displayType = listResponse.getDisplayType();
        if (displayType == 1) {
            this.showNativeContent(listResponse);
        } else {
            this.showWebViewContent(listResponse.getTabId(), listResponse);
        }
        // If the inner tab error view is still visible when content loads and no burst-traffic
        // event has been sent, one is logged with a parameter chosen by the tab-sending-last-time
        // flag, and the sent flag is set.
        if (mLoadingErrorView != null) {
            final View _loadingErrorView = mLoadingErrorView.findViewById(R.id.tab_view_loading_error);
            if ((_loadingErrorView != null)
                    && (_loadingErrorView.getVisibility() == View.VISIBLE)
                    && !StatisticsLog.getInstance(getContext()).getIsSendingShowDisplayLog()) {
                final Bundle bundle = new Bundle();
                if (StatisticsLog.getInstance(this.getContext()).mIsTabSendingLastTime) {
                    final int key = XorStringDecoder.seed();
                    bundle.putString(
                            AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC.getName(),
                            XorStringDecoder.decode(315, key * 4 % key == 0 ? "" : XorStringDecoder.decode(32, "")));
                } else {
                    final int key = XorStringDecoder.seed();
                    bundle.putString(
                            AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC.getName(),
                            XorStringDecoder.decode(735, key * 2 % key == 0 ? "" : XorStringDecoder.decode(6, "")));
                }
                StatisticsLog.getInstance(getContext()).logEvent(AnalyticsEnum.Event.BURST_TRAFFIC, bundle);
                StatisticsLog.getInstance(getContext()).setIsSendingShowDisplayLog(true);
            }
        }
        // A scheme buffered while no child existed is delivered to the new child and cleared.
        if (mPendingConversationInfo != null) {
            if (mCurrentContentFragment != null) {
                mCurrentContentFragment.onReceiveConversationScheme(mPendingConversationInfo.getInterpretationText(), mPendingConversationInfo.getScenarioId(), mPendingConversationInfo.getTabId(), mPendingConversationInfo.getTrigger(), mPendingConversationInfo.getIsLaunch());
                mPendingConversationInfo = null;
            }
        }
    }

    private boolean isAttachedUiBaseActivity() {
        try {
            return getActivity() instanceof UiBaseActivity;
        }catch (MainContentsFragment$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * False when the view is gone or detached, or when the host UiBaseActivity already reports its
     * own loading, so two loading indicators are not shown at once.
     */
    private boolean canShowLoadingProgress() {
        if (mLoadingView == null) {
            return false;
        }

        if (!isViewWindowTokenEnable()) {
            return false;
        }
        if (isAttachedUiBaseActivity()
                && ((UiBaseActivity) getActivity()).isLoading()) {
            return false;
        }
        return true;
    }

    /**
     * True only when the fragment is added, not hidden, has a view and that view is attached to a
     * window; callers use it to defer UI work until the view can show it.
     */
    private boolean isViewWindowTokenEnable() {
        return isAdded()
                && !isHidden()
                && getView() != null
                && getView().getWindowToken() != null;
    }

    public void showLoadingProgress(final boolean withAnimation)
    {
            // Silently does nothing when canShowLoadingProgress rejects the call.
            if (this.canShowLoadingProgress()) {
                mLoadingView.show(withAnimation);
            }
    }

    private void hideLoadingError() {
        if (mLoadingErrorView != null) {
            mLoadingErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the error view; analytics are logged only when the tab is current and the sent flag is
     * unset.
     */
    public void showLoadingError() {
        if (mLoadingErrorView != null) {
            mLoadingErrorView.setVisibility(View.VISIBLE);
            if (mIsShowing) {
                final StatisticsLog statisticsLog = StatisticsLog.getInstance(mLoadingErrorView.getContext());
                if (!statisticsLog.getIsSendingShowDisplayLog()) {
                    final Bundle bundle = new Bundle();
                    // Type 1 records that the last event came from a tab screen and type 2 that it
                    // did not; any other type only hides the content area and returns without
                    // logging.
                    if (mContentsType == 1) {
                        final int key = XorStringDecoder.seed();
                        bundle.putString(
                                AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC.getName(),
                                XorStringDecoder.decode(1281, key * 4 % key != 0 ? TimerTextHelper.decode("", 94) : ""));
                        statisticsLog.setIsTabSendingLastTime(true);
                    } else if (mContentsType == 2) {
                        final int key = XorStringDecoder.seed();
                        bundle.putString(
                                AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC.getName(),
                                XorStringDecoder.decode(148, key * 4 % key != 0 ? XorStringDecoder.decode(103, "") : ""));
                        statisticsLog.setIsTabSendingLastTime(false);
                    } else {
                        setContentsAreaVisibility(false);
                        return;
                    }
                    statisticsLog.logEvent(AnalyticsEnum.Event.BURST_TRAFFIC, bundle);
                    statisticsLog.setIsSendingShowDisplayLog(true);
                    final View loadingScrollView =
                            mLoadingErrorView
                                    .findViewById(R.id.view_loading_error_burst_scroll);
                    if (loadingScrollView != null) {
                        loadingScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The posted task reads the tab-sending flag when it runs, so it
                                // chooses between the two card log parameters based on the flag's
                                // value at that moment.
                                if (statisticsLog.getIsTabSendingLastTime())
                                {
                                    final int key = XorStringDecoder.seed();
                                    LoadingErrorBurstView.sendOnScreenBurstTrafficCardLog(
                                            loadingScrollView, mLoadingErrorView.getContext(),
                                            XorStringDecoder.decode(33, key * 3 % key != 0 ? XorStringDecoder.decode(74, "") : ""));
                                }
                                else
                                {
                                    final int key = XorStringDecoder.seed();
                                    LoadingErrorBurstView.sendOnScreenBurstTrafficCardLog(
                                            loadingScrollView, mLoadingErrorView.getContext(),
                                            XorStringDecoder.decode(72, key * 2 % key != 0 ? TimerTextHelper.decode("", 88) : ""));
                                }
                            }
                        });
                    }
                }
            }
        }
        // The child content is made INVISIBLE even when the error view is missing;
        // onContentLoadComplete makes it visible again.
        setContentsAreaVisibility(false);
    }

    public void hideLoadingProgress() {
        // Hiding is skipped while detached; onDestroyView hides the loading view on teardown.
        if (isViewWindowTokenEnable()) {
            if (mLoadingView != null) {
                mLoadingView.hide();
            }
        }
    }

    private void showNativeContent(final CardListRequestResponse listResponse) {
        // The old child is removed before the new one is installed.
        removeCurrentContent();
        showContentInternal(NativeContentsFragment.newInstance(listResponse, mShowingMode, mContentsType, mClipSuggestiveIndicationListener));
    }

    private void showWebViewContent(final String tabId, final CardListRequestResponse listResponse) {
        removeCurrentContent();
        // Passing this fragment as listener lets the web child report onWebPageStarted and
        // onWebPageFinished, which drive the spinner.
        final WebViewContentsFragment fragment = WebViewContentsFragment.newInstance(tabId, listResponse, mShowingMode, mContentsType, this);
        fragment.setViewPagerStateInterface(mViewPagerStateInterface);
        showContentInternal(fragment);
    }

    private void updateView(View loadingView, boolean isVerticalMargins) {
        // Works only with an activity and a view, and only in tablet mode; phones keep the layout
        // defaults.
        if (getActivity() == null || loadingView == null) {
            return;
        }
        if (!DeviceUtils.isTabletMode(getActivity())) {
            return;
        }
        int width, marginStart, marginTop, marginEnd, marginBottom;
        // Example: in landscape with isVerticalMargins true and the tab supporting multi, the
        // width is the multi landscape width with top and bottom margins 0; the error view (false)
        // gets the usual width with both margins set.
        boolean canCollapseContentsWidth = ContentsUtils.isSupportMutil(getContext(), getTabId());
        if (DeviceUtils.isLandscape(getActivity())) {
            width = getResources().getDimensionPixelOffset(
                    isVerticalMargins && canCollapseContentsWidth ? R.dimen.tablet_multi_contents_layout_landscape_width : R.dimen.tablet_usual_contents_layout_landscape_width);
            marginStart = 0;
            marginEnd = 0;
            marginBottom = (!isVerticalMargins || !canCollapseContentsWidth) ? getResources().getDimensionPixelOffset(R.dimen.tablet_contents_layout_margin_bottom_landscape) : 0;
        } else {
            width = getResources().getDimensionPixelOffset(
                    isVerticalMargins && canCollapseContentsWidth ? R.dimen.tablet_multi_contents_layout_portrait_width : R.dimen.tablet_usual_contents_layout_portrait_width);
            marginStart = 0;
            marginEnd = 0;
            marginBottom = (!isVerticalMargins || !canCollapseContentsWidth) ? getResources().getDimensionPixelOffset(R.dimen.tablet_contents_layout_margin_bottom_portrait) : 0;
        }
        marginTop = isVerticalMargins && canCollapseContentsWidth ? 0 : getResources().getDimensionPixelOffset(R.dimen.tablet_contents_layout_margin_top);

        final ViewGroup.LayoutParams layoutParams = loadingView.getLayoutParams();
        // The cast assumes the view sits in a parent whose layout params are MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.width = width;
        marginLayoutParams.setMargins(marginStart, marginTop, marginEnd, marginBottom);
        loadingView.setLayoutParams(marginLayoutParams);
    }

    @Override
    public void onContentLoadStarted() {
        // The state is recorded even while detached, so onViewCreated shows the spinner later.
        mPageState = 1;
        if (this.isViewWindowTokenEnable()) {
            this.hideLoadingError();
            this.showLoadingProgress(true);
        }
    }

    @Override
    public void onContentRefreshStarted() {
        // As with loading, the refresh state is recorded first so it can be replayed when the view
        // or the tab appears.
        mPageState = 2;
        if (this.isViewWindowTokenEnable()) {
            this.hideLoadingError();
            this.showRefreshingProgress();
        }
    }

    private void setContentsAreaVisibility(boolean visibility)
    {
        if (mCurrentContentFragment !=null){
            View view = mCurrentContentFragment.getView();
            if (view != null){
                // INVISIBLE keeps the child's layout space while the error view is shown, unlike
                // GONE.
                view.setVisibility(visibility?View.VISIBLE:View.INVISIBLE);
            }
        }
    }

    public void startObserveCreatedPage(final OnCreatedPageListener uiCreatableListener){
        // A null listener is ignored and leaves any held listener in place.
        if (uiCreatableListener == null) {
            return;
        }
        // Without an attached view or a child the listener is held; a later call replaces a held
        // one, so only the last is delivered.
        if (this.isViewWindowTokenEnable() && mCurrentContentFragment != null) {
            mCurrentContentFragment.startObserveCreatedPage(uiCreatableListener);
        } else {
            mOnCreatedPageListener = uiCreatableListener;
        }
    }

    @Override
    public void onWebPageStarted() {
        // Marks a web load in progress so showContentLoading can restore the spinner.
        mIsLoading = true;
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            final int key = XorStringDecoder.seed();
            final Fragment fragment = supportFragmentManager.findFragmentByTag(
                    XorStringDecoder.decode(-19, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 27)));
            // A LoadingFragment found under the tag has its tap deterrence removed unless the
            // content type is 1.
            if (fragment instanceof LoadingFragment) {
                if (mContentsType != 1) {
                    ((LoadingFragment) fragment).removeTapDeterrence();
                }
            }
            if (DeviceUtils.isTabletMode(activity)) {
                Drawable bgDrawable = mLoadingView.getBackground();
                // Android Q and later use BlendModeColorFilter, older versions the PorterDuff
                // overload; both apply color 0 with SRC_IN to the loading background in tablet
                // mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    bgDrawable.setColorFilter(new BlendModeColorFilter(0, BlendMode.SRC_IN));
                } else {
                    bgDrawable.setColorFilter(0, PorterDuff.Mode.SRC_IN);
                }
                mLoadingView.setBackground(bgDrawable);
            }
        }
        // The loading background color is set to 0 before the spinner is shown without animation
        // and the interactive view is dismissed.
        mLoadingView.setLoadingBackgroundColor(0);
        this.showLoadingProgress(false);
        this.dismissInteractive();
    }

    @Override
    public void onWebPageFinished() {
        // The flag is cleared first so a later showContentLoading does not bring the spinner back.
        mIsLoading = false;

        hideLoadingProgress();
    }

    /** ContentsListCallbacks: the reconnect button of the loading error. */
    public static void triggerReload(MainContentsFragment fragment, Context context) {
        // Runs the same reload path as the reconnect button: error hidden, state set to loading,
        // reload requested from the context.
        fragment.reloadContent(context);
    }

    /** The clip suggestion of a card of this tab changed (the native cards show it). */
    public void updateClipSuggestiveIndication(String cardHash, int status) {
        // Only a native child with an adapter receives the update; web content or no child ignores
        // it.
        if (mCurrentContentFragment instanceof NativeContentsFragment) {
            NativeContentsFragment f = (NativeContentsFragment) mCurrentContentFragment;
            if (f.mAdapter != null) {
                f.mAdapter.updateClipSuggestiveIndication(cardHash, status);
            }
        }
    }
}
