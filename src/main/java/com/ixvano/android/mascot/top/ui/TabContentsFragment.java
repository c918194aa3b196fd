/*
 * Hosts a tabbed pager of content pages and drives the loading of each tab's card list. The
 * hosting activity feeds it the tab list, refresh requests and conversation-scheme events. Tab
 * data is fetched on a new thread through ContentsCreateSupporter, turned into one result or error
 * by emitCardListResult, and delivered on the main thread to ContentsDecisionPagerAdapter, which
 * owns the page fragments. The tab bar and pager are built only when the first tab's content
 * arrives, so requestLoadFirstTabContent needs a tab list stored by onCompleteGetTabList.
 * Refreshes that arrive during start-up loading are queued until onStartUpLoadComplete replays
 * them, and schemes that arrive during a fade-in are held until it ends.
 */
package com.ixvano.android.mascot.top.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.home.data.CardDataListRequestResponse;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveShowingModeListener;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationData;
import com.ixvano.android.mascot.location.LocationUtils;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.data.TabListRequestResponse;
import com.ixvano.android.mascot.top.network.AdvancedTabContentRequester;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.ui.card.ClipManager;
import com.ixvano.android.mascot.top.ui.card.FeedbackManager;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.top.util.ScreenResolution;
import com.ixvano.android.mascot.top.util.UiObservableUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabContentsFragment extends Fragment {
    private static final String CLASS_NAME = "";
    public static final String FRAGMENT_TAG = "";
    private static final String ARGS_EXTRA_TRACK_ID = "";
    private static final String ARGS_EXTRA_FROM = "";
    private static final boolean DEBUG = false;

    /**
     * Lets the caller of requestLoadFirstTabContent learn whether the first tab loaded; the
     * listener is dropped after one callback of either kind.
     */
    public interface OnFirstTabContentLoadingListener {
        void onComplete(String tabId);
    
        void onFailed(String tabId, String errorMessage);
    }

    /**
     * Looked up on the hosting activity; emitCardListResult calls it for error codes 400 and 499,
     * and requestLoadFirstTabContent passes it to AdvancedTabContentRequester.
     */
    public interface OnAuthErrorListener {
        void onAuthError();
    }

    public interface OnPageChangedListener {
        void onPageChanged(String tabId);
    }

    public interface OnMenuButtonListener {
        void onMenuButtonClick();
    }
    public interface OnTabEditButtonListener {
        void onTabEditButtonClick();
    }

    private CustomUiBaseViewPager mViewPager;
    private CustomTabLayout mTabLayout;
    /**
     * Remembered so that onViewCreated can apply a showDummyTab or hideDummyTab call made before
     * the tab layout exists.
     */
    private boolean mIsShowDummyTab = false;
    ContentsDecisionPagerAdapter mAdapter = null;
    /**
     * Id of the selected tab; the empty string means no tab is selected, which
     * onStartUpLoadComplete checks before replaying a page change.
     */
    String mCurrentTabId = "";
    OnPageChangedListener mPageChangedListener = null;
    private OnMenuButtonListener mMenuButtonListener = null;
    private OnTabEditButtonListener mEditButtonListener = null;
    /**
     * Set through access$602 when a page change has to wait; onStartUpLoadComplete replays it for
     * mCurrentTabId and clears it, and requestLoadFirstTabContent resets it.
     */
    boolean mIsPendingPageChanged = false;
    /**
     * True while the current page's fade-in animation runs; conversation schemes arriving
     * meanwhile are stored in mPendingConversationInfo instead of being delivered.
     */
    private boolean mIsLoadStopping = false;
    /**
     * Holds only the latest held scheme; a second one arriving before delivery replaces the first.
     */
    private ContentsUtils.ConversationInfo mPendingConversationInfo = null;

    /**
     * Tab ids whose refresh arrived during start-up loading, kept without duplicates and replayed
     * by executePendingRequest.
     */
    private List<String> mRequestPendingTabIdList = new ArrayList<>();
    private ContentsCreateSupporter mContentsCreateSupporter;
    /**
     * One live request per tab id, with the first-tab request stored under the key null. Entries
     * are added in the observer's onSubscribe and removed on termination, on cancel, or by
     * clearNullRequestDisposable.
     */
    Map<String, Disposable> mRequestTabDisposableMap = new HashMap<>();
    /**
     * Tab list from onCompleteGetTabList, turned into pages only when the first content load
     * succeeds.
     */
    List<TabListRequestResponse.TabList> mTabList = null;
    FragmentManager mFragmentManager;
    private OnFirstTabContentLoadingListener mOnFirstTabContentLoadingListener = null;
    private FeedbackManager mFeedbackManager = FeedbackManager.getInstance();
    private final ClipManager mClipManager = ClipManager.getInstance();

    /**
     * Passed to the tab layout in onViewCreated; it receives this fragment so it can reach the
     * access methods at the end of the class.
     */
    private CustomTabLayout.PageChangeListener mCardOperationListener = new TabContentsFragment$1(this);

    /**
     * Returns 0 before the view is created.
     */
    public int getContentContainerHeight() {
        return mViewPager != null ? mViewPager.getHeight() : 0;
    }

    /**
     * Registered in requestLoadFirstTabContent without recursion, so only fragments added directly
     * to the activity's fragment manager are reported. When the current tab's page resumes it is
     * told it is displayed, which covers a page that became current before its fragment was
     * resumed.
     */
    FragmentManager.FragmentLifecycleCallbacks mFragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            super.onFragmentResumed(fm, f);
            // Read once into a local so the null check and the lookup use the same adapter.
            ContentsDecisionPagerAdapter adapter = mAdapter;
            if (adapter != null && f == adapter.getItemByTabId(mCurrentTabId)) {
                notifyPageChangeCurrent(mCurrentTabId);
            }
        }
    };

    /**
     * Forwards image arrivals from content requests to applyCardListBitmap, reordering the
     * arguments to match its signature.
     */
    private ContentsCreateSupporterCallbackInterface.CardListResourceListener mCardListResourceListener =
            (attachmentId, cardId, cardDataVersion, pushCardListVersion, bitmapHash) ->
                    applyCardListBitmap(bitmapHash, attachmentId, cardId, cardDataVersion, pushCardListVersion);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Without an activity no listeners or supporter can be obtained, so no view is created.
        if (activity == null) {
            return null;
        }
        // Each listener is taken only if the activity implements it; otherwise it stays null.
        if (activity instanceof OnPageChangedListener) {
            mPageChangedListener = (OnPageChangedListener) activity;
        }
        if (activity instanceof OnMenuButtonListener) {
            mMenuButtonListener = (OnMenuButtonListener) activity;
        }
        if (activity instanceof OnTabEditButtonListener) {
            mEditButtonListener = (OnTabEditButtonListener) activity;
        }
        // The cast requires the activity to be a UiBaseActivity; the supporter it returns performs
        // the card list requests of subscribeTabContentDataRequest.
        mContentsCreateSupporter = ((UiBaseActivity)activity).getContentsCreateSupporter();
        mFragmentManager = getActivity().getSupportFragmentManager();
        return inflater.inflate(R.layout.tab_contents_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // view取得
        mViewPager = view.findViewById(R.id.viewpager);
        setCustomScroller(mViewPager);
        mTabLayout = view.findViewById(R.id.tab_layout);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setPageChangeListener(mCardOperationListener);

        // Applies a dummy-tab state requested before the view existed.
        if (mIsShowDummyTab) {
            showDummyTab();
        } else {
            hideDummyTab();
        }

        View menu = view.findViewById(R.id.top_tab_menu_button_touch_area);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuButtonClicked(v);
            }
        });
        TextView edit = view.findViewById(R.id.top_tab_edit_button_touch_area);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabEditButtonClicked(v);
            }
        });

        // On API 33 and above a disabled notification channel leads to the interrupted-navigation
        // prompt; the dialog uses the back-invoked dispatcher, which exists only from that level.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!NotificationUtils.isNotificationChannelEnabled(getContext(),
                    XorStringDecoder.lastIndexOf(138, ""))) {
                showResumeInterruptedNavigationDialog();
            }
        }
    }

    private void onMenuButtonClicked(View view) {
        mMenuButtonListener.onMenuButtonClick();
    }

    private void onTabEditButtonClicked(View view) {
        mEditButtonListener.onTabEditButtonClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every live tab request so no result is delivered to a destroyed fragment.
        cancelAllRequest();
    }

    public void onStartGetTabList() {
        // A new tab list is about to arrive, so requests and queued refreshes for the old tabs are
        // dropped.
        cancelAllRequest();
    }

    public void onCompleteGetTabList(ArrayList<TabListRequestResponse.TabList> tabList) {
        // Only stored; the pager is rebuilt from it when the first tab's content completes in
        // notifyContentLoadComplete.
        mTabList = tabList;
    }

    public void onCompleteGetLeftMenu() {
        if (mAdapter == null) {
            return;
        }
        // getShowingFragments may return null, in which case no page is notified.
        Collection<Fragment> fragments = mAdapter.getShowingFragments();
        if (fragments == null) {
            return;
        }

        for (Fragment fragment : fragments) {
            if (fragment instanceof ContentsFragmentInterface) {
                ((ContentsFragmentInterface)fragment).onCompleteLeftMenu();
            }
        }
    }

    public void onReceiveConversationScheme(String tabId, String interpretationText, String scenarioId,
            AppUtils.Trigger trigger, boolean isLaunch) {
        // During the fade-in animation the scheme is kept and delivered from
        // notifyPendingSchemeIntentIfNeeded when the animation ends.
        if (mIsLoadStopping) {
            mPendingConversationInfo = new ContentsUtils.ConversationInfo(interpretationText, scenarioId, tabId,
                    trigger, isLaunch);
            return;
        }
        if (mAdapter == null) {
            return;
        }
        // The scheme goes to the page of the given tab, which need not be the current one; a
        // missing page is ignored by notifySchemeIntent.
        Fragment fragmentByTabId = mAdapter.getItemByTabId(tabId);
        notifySchemeIntent(fragmentByTabId, interpretationText, scenarioId, tabId, trigger, isLaunch);
    }

    public void onShowingModeChanged(InteractiveInterface.ShowingMode newMode,
            InteractiveInterface.ShowingMode oldMode) {
        if (mAdapter == null) {
            return;
        }
        // Only the current page hears of showing-mode changes.
        Fragment fragment = mAdapter.getItemByTabId(mCurrentTabId);
        if (fragment instanceof InteractiveShowingModeListener) {
            ((InteractiveShowingModeListener) fragment).onShowingModeChanged(newMode, oldMode);
        }
    }

    /**
     * Marks the page as loading, tells the activity a start-up loading of this kind begins, then
     * requests the data; if the activity then reports start-up loading, requestTabContentData
     * queues the tab instead of sending. For loadKind 2 the page shows a refresh, user data is
     * updated and, since 2 is not an all-screen kind, the page fades in when loaded; for loadKind
     * 5 the page shows a load, with no user data update and no fade-in.
     */
    public void onRefreshTabContent(String tabId, int loadKind) {
        updateAdapterByLoadKind(tabId, loadKind);
        FragmentActivity activity = getActivity();
        if (activity instanceof LoadingStateInterface) {
            ((LoadingStateInterface)activity).requestStartUpLoading(loadKind);
        }
        final boolean isUpdateUserData = (loadKind == 2);
        final boolean isShowingReloadDialog = isAllScreenLoading(loadKind) == false;
        // These arguments reach the observer as initial false and fade-in equal to
        // isShowingReloadDialog.
        requestTabContentData(tabId, false, true, isShowingReloadDialog, isUpdateUserData);
    }

    private void updateAdapterByLoadKind(String tabId, int loadKind) {
        if (mAdapter == null) {
            return;
        }
        // Kinds 1, 3, 4 and 5 show a load start and kind 2 a refresh start; any other kind leaves
        // the page as it is.
        switch (loadKind) {
            case 1 :
            case 3 :
            case 4 :
            case 5 :
                notifyContentLoadStarted(tabId);
                break;
            case 2 :
                notifyContentRefreshStarted(tabId);
                break;
        }
    }

    /**
     * Called when start-up loading ends: queued refreshes are sent with this kind, then a page
     * change held during loading is delivered to the current tab if one is selected.
     */
    public void onStartUpLoadComplete(int kind) {
        executePendingRequest(kind);
        if (mIsPendingPageChanged) {
            if (!"".equals(mCurrentTabId)) {
                notifyPageChangeCurrent(mCurrentTabId);
            }
            mIsPendingPageChanged = false;
        }
    }

    private void executePendingRequest(int kind) {
        // Iterating a copy lets requestTabContentData queue a tab again without modifying the list
        // being looped over.
        List<String> tabIdList = new ArrayList<>(mRequestPendingTabIdList);
        mRequestPendingTabIdList.clear();
        final boolean isShowingReloadDialog = isAllScreenLoading(kind) == false;
        for (String tabId : tabIdList) {
            updateAdapterByLoadKind(tabId, kind);
            requestTabContentData(tabId, false, true, isShowingReloadDialog, kind == 2);
        }
    }

    public void setCurrentPage(String tabId) {
        setCurrentPage(tabId, false);
    }

    /**
     * An unknown tab id selects page 0. When the pager is already on that page, setCurrentItem
     * would report no change, so the tab layout is told directly; otherwise the pager jumps
     * without smooth scrolling. forceApply also scrolls that tab's page to the top.
     */
    public void setCurrentPage(String tabId, boolean forceApply) {
        if (mAdapter == null) {
            return;
        }
        int pageNo = mAdapter.findPagePositionByTabId(tabId);
        if (pageNo < 0) {
            pageNo = 0;
        }
        if (mViewPager.getCurrentItem() == pageNo) {
            mTabLayout.forcedPageSelected(pageNo);
        } else {
            mViewPager.setCurrentItem(pageNo, false);
        }
        if (forceApply) {
            scrollToTop(tabId);
        }
    }

    public void initializeCurrentTabId() {
        mCurrentTabId = "";
    }

    /**
     * May be called before the view exists; the flag is applied later in onViewCreated.
     */
    public void showDummyTab() {
        mIsShowDummyTab = true;
        if (mTabLayout != null) {
            mTabLayout.showDummy();
        }
    }

    public void hideDummyTab() {
        mIsShowDummyTab = false;
        if (mTabLayout != null) {
            mTabLayout.hideDummy();
        }
    }

    /**
     * Does nothing unless a non-empty tab list has been stored. If AdvancedTabContentRequester
     * supplies an observable, it is used and tracked under the key null; otherwise a normal
     * request is made with initial true and fade-in false. Either path ends in
     * notifyContentLoadComplete or notifyContentLoadFailed with initial true, which reports once
     * to the listener.
     */
    public void requestLoadFirstTabContent(String firstTabId, OnFirstTabContentLoadingListener listener) {
        if (mTabList != null && mTabList.size() > 0) {
            mOnFirstTabContentLoadingListener = listener;
            // A page change held from before is discarded.
            mIsPendingPageChanged = false;
            mFragmentManager.registerFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks, false);

            Activity activity = getActivity();
            OnAuthErrorListener onAuthErrorListener = activity instanceof OnAuthErrorListener ? (OnAuthErrorListener)activity : null;

            Observable<CardListRequestResponse> firstContentObservable =
                    AdvancedTabContentRequester.getInstance(getContext())
                            .getRequestObservable(firstTabId, mCardListResourceListener, onAuthErrorListener);

            if (firstContentObservable == null) {
                requestTabContentData(firstTabId, true, false, false, false);
            } else {
                // Feedback and clip state are cleared with null before this request, whereas the
                // normal request path clears them with the tab id.
                FeedbackManager.getInstance().clear(null);
                ClipManager.getInstance().clear(null);
                // Subscribed on a new thread and observed on the main thread, as in
                // requestTabContentData; the entry under null is removed on termination.
                firstContentObservable = firstContentObservable.observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.newThread())
                                        .doOnTerminate(new Action() {
                                            @Override
                                            public void run() throws Throwable {
                                                mRequestTabDisposableMap.remove(null);
                                            }
                                        });
                // These arguments reach the observer as initial true and fade-in false.
                firstContentObservable.subscribe(createTabContentDataRequestObserver(null, true, false, true));
            }

        }
    }

    public void scrollToTop(String tabId) {
        if (mAdapter == null) {
            return;
        }

        Fragment fragment = mAdapter.getItemByTabId(tabId);
        if (fragment instanceof  MainContentsFragment) {
            ((MainContentsFragment)fragment).scrollToTop();
        }
    }

    /**
     * Turns off the show-display log and empties the shared list of already output card data
     * first, even when no page handles the back press. Returns true only if the current page is a
     * MainContentsFragment that consumed it.
     */
    public boolean onHandlerBackPressedWebView() {
        StatisticsLog.getInstance(getContext()).setIsSendingShowDisplayLog(false);
        LoadingErrorBurstView.mAlreadyOutputCardDataList.clear();
        if (mAdapter == null) {
            return false;
        }
        Fragment fragmentByTabId = mAdapter.getItemByTabId(mCurrentTabId);
        if (fragmentByTabId instanceof MainContentsFragment) {
            return ((MainContentsFragment) fragmentByTabId).onHandlerBackPressedWebView();
        }
        return false;
    }

    public boolean isShowingCardList() {
        return mAdapter != null ? mAdapter.isShowingCardList() : false;
    }

    public boolean isPagerScrolling() {
        return mTabLayout != null ? mTabLayout.isPagerScrolling() : false;
    }

    /**
     * Titles follow the order of tabList. The old adapter is cleared before a new one replaces it
     * on the pager; a null or empty list leaves everything unchanged.
     */
    private void showTabViewData(List<TabListRequestResponse.TabList> tabList) {
        if (tabList != null && tabList.size() > 0) {
            ArrayList<String> titleList = new ArrayList<>();
            for (TabListRequestResponse.TabList tabData : tabList) {
                titleList.add(tabData.getTabName());
            }
            if (mAdapter != null) {
                mAdapter.clear();
            }

            ContentsDecisionPagerAdapter adapter = new ContentsDecisionPagerAdapter(mFragmentManager, mViewPager);
            mAdapter = adapter;
            mViewPager.setAdapter(mAdapter);
            mAdapter.setPages(tabList);
            mTabLayout.setTabTitles(titleList);
        }
    }

    /**
     * Stored in the fragment arguments, keeping any entries already there.
     */
    public void setExtraFrom(String extraFrom) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString(TimerTextHelper.insert("", 4), extraFrom);
        setArguments(args);
    }

    public void setExtraTrackId(String extraTrackId) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString(TimerTextHelper.insert("", 97), extraTrackId);
        setArguments(args);
    }

    /**
     * Shown only if NavigationManager reports an interrupted navigation. Resume starts the stored
     * intent, cancel stops the navigation and shows a toast. Back presses and outside touches do
     * not dismiss it, so one of the two buttons has to be chosen.
     */
    @TargetApi(33)
    private void showResumeInterruptedNavigationDialog() {
        NavigationManager navutil = NavigationManager.getInstance(getContext(), null);
        if (navutil == null) {
            return;
        }
        if (navutil.isInterruptedNavigation()) {
            AlertDialog.Builder dialog = DialogFactory.createDefaultDialog(getActivity(),
                    getString(R.string.interrupted_navigation_dialog_title),
                    getString(R.string.interrupted_navigation_dialog_text));
            if (dialog != null) {
                dialog.setPositiveButton(getString(R.string.interrupted_navigation_dialog_resume),
                        (dialogInterface, which) -> resumeInterruptedNavigation(dialogInterface, which, navutil));
                dialog.setNegativeButton(getString(R.string.interrupted_navigation_dialog_cancel),
                        (dialogInterface, which) -> stopInterruptedNavigation(dialogInterface, which, navutil));
                AlertDialog resumeDialog = dialog.create();
                // swallow back presses while the dialog is shown
                resumeDialog.getOnBackInvokedDispatcher().
                        registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, () -> {
                        });
                resumeDialog.setCanceledOnTouchOutside(false);
                resumeDialog.show();
            }
        }
    }

    /* ******************************************************************************************
     * private methods
     * ****************************************************************************************** */

    private boolean isStartUpLoading() {
        // False when the activity does not implement LoadingStateInterface, and refreshes are then
        // never queued.
        Activity activity = getActivity();
        if (activity instanceof LoadingStateInterface) {
            return ((LoadingStateInterface) activity).isStartUpLoading();
        }
        return false;
    }

    private void cancelTabContentDataRequest(String tabId) {
        // Removing before disposing leaves no entry for the cancelled request.
        Disposable disposable = mRequestTabDisposableMap.remove(tabId);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Besides disposing every live request, also clears refreshes queued during start-up loading.
     */
    public void cancelAllRequest() {
        Collection<Disposable> disposables = mRequestTabDisposableMap.values();
        if (disposables.isEmpty() == false) {
            for (Disposable disposable : disposables) {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
            mRequestTabDisposableMap.clear();
        }
        mRequestPendingTabIdList.clear();
    }

    /**
     * Queues the tab and returns when a refresh arrives during start-up loading. Otherwise cancels
     * any live request for the same tab so only one runs per tab, fetches on a new thread and
     * delivers on the main thread. terminationVisible becomes the observer's initial flag and
     * visibleReloading its fade-in flag.
     */
    final void requestTabContentData(String tabId, boolean terminationVisible, boolean fromRefresh, boolean visibleReloading, boolean updateUserData) {
        if (fromRefresh && isStartUpLoading()) {
            if (!mRequestPendingTabIdList.contains(tabId)) {
                mRequestPendingTabIdList.add(tabId);
            }
            return;
        }
        cancelTabContentDataRequest(tabId);

        Observable<CardListRequestResponse> tmpObservable;
        tmpObservable = createTabContentDataRequestObservable(tabId, updateUserData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Throwable {
                        mRequestTabDisposableMap.remove(tabId);
                    }
                });
        tmpObservable.subscribe(createTabContentDataRequestObserver(tabId, terminationVisible, visibleReloading, false));
    }

    /**
     * The work is deferred until subscription, so it runs on the thread chosen by subscribeOn.
     */
    private Observable<CardListRequestResponse> createTabContentDataRequestObservable(String tabId, boolean updateUserData) {
        return Observable.create(new ObservableOnSubscribe<CardListRequestResponse>() {
            @Override
            public void subscribe(ObservableEmitter<CardListRequestResponse> emitter) throws Throwable {
                subscribeTabContentDataRequest(tabId, updateUserData, emitter);
            }
        });
    }

    /**
     * Runs on the request thread. A disposed emitter stops quietly; a missing activity or an empty
     * tab id signals an error, while a null tab id is let through.
     */
    private void subscribeTabContentDataRequest(String tabId, boolean updateUserData,
            ObservableEmitter<CardListRequestResponse> emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            emitter.onError(new IllegalStateException(TimerTextHelper.insert("", 3)));
            return;
        }
        if (tabId != null && tabId.isEmpty()) {
            emitter.onError(new Throwable(TimerTextHelper.insert("", 62)));
            return;
        }
        Context applicationContext = activity.getApplicationContext();
        LocationData locationData;
        try {
            // blockingFirst waits on this worker thread for the first location; onErrorReturn
            // turns a location error into an empty LocationData.
            locationData = UiObservableUtils.getLocationData(applicationContext)
                    .onErrorReturn(throwable -> createEmptyLocationData(throwable)).blockingFirst();
        } catch (RuntimeException e) {
            // Other runtime failures while reading the location are logged and the request ends
            // here.
            MascotLog.warning(TimerTextHelper.insert("", 31), e);
            return;
        }
        // For the request's from value: if the arguments hold a string under the first key, the
        // string under the second key is used as it is; otherwise the value under the third key is
        // converted by ContentsUtils. No arguments gives null.
        Bundle arguments = getArguments();
        String from;
        if (arguments != null) {
            if (arguments.getString(TimerTextHelper.insert("", 213)) != null) {
                from = arguments.getString(TimerTextHelper.insert("", 106));
            } else {
                from = ContentsUtils.convertExtraFromToApiFrom(arguments.getString(TimerTextHelper.insert("", -46)));
            }
        } else {
            from = null;
        }
        String firstBoolDateStr = ContentsUtils.getFirstBoolDateStr(applicationContext);
        ScreenResolution resolution = ContentsUtils.getScreenResolution(applicationContext);
        int width = resolution.getWidth();
        int height = resolution.getHeight();
        int dpi = resolution.getDpi();
        VoiceAgentConfig config = VoiceAgentConfig.getInstance(applicationContext);
        boolean continuousLocation = config.getContinuousLocationSetting();
        String latitude = LocationUtils.formatByMaxDigitsFromServerCardList(locationData.getLatitude());
        String longitude = LocationUtils.formatByMaxDigitsFromServerCardList(locationData.getLongitude());
        // Feedback and clip state for this tab are cleared just before its new list is requested.
        mFeedbackManager.clear(tabId);
        mClipManager.clear(tabId);
        // The result callback hands the outcome to emitCardListResult, which signals the emitter;
        // image arrivals go to mCardListResourceListener separately.
        mContentsCreateSupporter.getOneCardListRequest(tabId, latitude, longitude, width, height, dpi, from,
                firstBoolDateStr, continuousLocation, updateUserData,
                (resultCode, errorCode, errorDetailMessage, response) -> emitCardListResult(emitter, activity,
                        resultCode, errorCode, errorDetailMessage, response),
                mCardListResourceListener);
    }

    /**
     * onSubscribe records the disposable under tabId so later requests for that tab and
     * cancelAllRequest can stop it. fromRefresh is passed on as the initial flag and
     * terminationVisible as the fade-in flag.
     */
    private Observer<CardListRequestResponse> createTabContentDataRequestObserver(String tabId, final boolean fromRefresh,
            boolean terminationVisible, boolean visibleReloading) {
        return new Observer<CardListRequestResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mRequestTabDisposableMap.put(tabId, disposable);
            }

            @Override
            public void onNext(CardListRequestResponse response) {
                notifyContentLoadComplete(tabId, fromRefresh, terminationVisible, response);
            }

            @Override
            public void onError(Throwable e) {
                // Only the error message reaches the page and the first-load listener.
                notifyContentLoadFailed(tabId, fromRefresh, e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * With initial true the old tabs are cleared and the pager rebuilt from mTabList before the
     * response goes to the new adapter. Follow-up work waits until the tab's page is created: the
     * first-load listener is told once and dropped, and a fade-in runs that also delivers a held
     * scheme unless this was the initial load.
     */
    final void notifyContentLoadComplete(String tabId, boolean initial, boolean fadeIn,
            CardListRequestResponse response) {
        if (initial) {
            clearTabViewData();
            showTabViewData(mTabList);
        }
        if (mAdapter == null) {
            return;
        }
        mAdapter.onContentLoadComplete(tabId, response);
        if (initial || fadeIn) {
            mAdapter.startObserveCreatedPage(tabId, () -> {
                if (initial && mOnFirstTabContentLoadingListener != null) {
                    mOnFirstTabContentLoadingListener.onComplete(tabId);
                    mOnFirstTabContentLoadingListener = null;
                }
                if (fadeIn) {
                    startTabContentFadeInAnimation(tabId, !initial);
                }
            });
        }
    }

    /**
     * The first-load listener is told even without an adapter. The tab is also removed from the
     * queued refreshes so it is not replayed after this failure.
     */
    public void notifyContentLoadFailed(String tabId, boolean initial, String errorMessage) {
        if (initial && mOnFirstTabContentLoadingListener != null) {
            mOnFirstTabContentLoadingListener.onFailed(tabId, errorMessage);
            mOnFirstTabContentLoadingListener = null;
        }
        if (mAdapter == null) {
            return;
        }
        mAdapter.onContentLoadFailed(tabId);
        if (mRequestPendingTabIdList.contains(tabId)) {
            mRequestPendingTabIdList.remove(tabId);
        }
    }

    /**
     * Reached on page selection through access$400, from onFragmentResumed and after start-up
     * loading; a tab without a created page is ignored.
     */
    final void notifyPageChangeCurrent(String currentTab) {
        if (mAdapter == null) {
            return;
        }
        Fragment currentFragment = mAdapter.getItemByTabId(currentTab);
        if (currentFragment != null) {
            ((ContentsFragmentInterface) currentFragment).onDisplayCurrent();
        }
    }

    /**
     * Reached through access$300 for the tab being left.
     */
    final void notifyPageChangeHide(String tabId) {
        if (mAdapter == null) {
            return;
        }
        Fragment fragment = mAdapter.getItemByTabId(tabId);
        if (fragment != null) {
            ((ContentsFragmentInterface) fragment).onHideCurrent();
        }
    }

    /**
     * The adapter is told first, then each showing page that implements ContentsFragmentInterface.
     */
    final void notifyPagerScrollStateChanged(boolean scrolling) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.onPagerScrollStateChanged(scrolling);
        for (Fragment fragment : mAdapter.getShowingFragments()) {
            if (fragment instanceof ContentsFragmentInterface) {
                ((ContentsFragmentInterface) fragment).onPagerScrollStateChanged(scrolling);
            }
        }
    }

    final void notifyContentLoadStarted(String tabId) {
        if (mAdapter != null) {
            mAdapter.onContentLoadStarted(tabId);
        }
    }

    private void notifyContentRefreshStarted(String tabId) {
        if (mAdapter != null) {
            mAdapter.onContentRefreshStarted(tabId);
        }
    }

    /**
     * attachmentId serves as the tab id for finding the page; the image is applied only if that
     * page is a MainContentsFragment.
     */
    public void applyCardListBitmap(String bitmapHash, @Nullable String attachmentId,
            String cardId , int cardDataVersion, String pushCardListVersion) {
        if (mAdapter == null) {
            return;
        }
        Fragment fragment = mAdapter.getItemByTabId(attachmentId);
        if (fragment instanceof MainContentsFragment) {
            ((MainContentsFragment)fragment).applyCardListBitmap(bitmapHash, cardId, cardDataVersion,
                    pushCardListVersion);
        }
    }

    /**
     * With startAnimation the fade-in starts and the held scheme goes out when it ends. Otherwise
     * the held scheme is delivered at once if tabId is the current tab and its page implements
     * ContentsFragmentInterface, and then cleared; for any other tab it stays held.
     */
    public void notifyPendingSchemeIntentIfNeeded(String tabId, boolean startAnimation) {
        if (startAnimation) {
            startTabContentFadeInAnimation(tabId, true);
        } else if (ContentsUtils.compareTabId(tabId, mCurrentTabId)){
            if (mAdapter == null) {
                return;
            }
            Fragment currentFragment = mAdapter.getItemByTabId(mCurrentTabId);
            if (currentFragment instanceof ContentsFragmentInterface && mPendingConversationInfo != null) {
                notifySchemeIntent(currentFragment, mPendingConversationInfo.getInterpretationText(),
                        mPendingConversationInfo.getScenarioId(), mPendingConversationInfo.getTabId(),
                        mPendingConversationInfo.getTrigger(), mPendingConversationInfo.getIsLaunch());
                mPendingConversationInfo = null;
            }
        }
    }

    /**
     * Animates only the current tab's page, and only once its view exists. mIsLoadStopping stays
     * true from the start to the end of the animation, so schemes arriving meanwhile are held; at
     * the end they are delivered when withNotifyScheme is set.
     */
    public void startTabContentFadeInAnimation(String tabId, boolean withNotifyScheme) {
        if (ContentsUtils.compareTabId(tabId, mCurrentTabId)) {
            if (mAdapter == null) {
                return;
            }
            Fragment currentFragment = mAdapter.getItemByTabId(tabId);
            if (currentFragment == null) {
                return;
            }
            View view = currentFragment.getView();
            if (view == null) {
                return;
            }

            mIsLoadStopping = true;
            Animation animation = AnimationUtils.loadAnimation(getContext(),
                    R.anim.ui_contents_stop_loading_in);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (withNotifyScheme) {
                        notifyPendingSchemeIntentIfNeeded(tabId, false);
                    }
                    mIsLoadStopping = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(animation);
        }
    }

    /**
     * Kinds 1 and 5 count as all-screen loading; for them no fade-in is requested after loading.
     */
    private boolean isAllScreenLoading(int loadKind) {
        if (loadKind == 1 ||
                loadKind == 5) {
            return true;
        }
        return false;
    }

    /**
     * Clears adapter, pager and tab layout and resets the current tab id to none, ahead of
     * rebuilding the tabs.
     */
    private void clearTabViewData() {
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mViewPager != null) {
            mViewPager.setAdapter(null);
        }
        if (mTabLayout != null) {
            mTabLayout.clearData();
        }
        initializeCurrentTabId();
    }

    /** The interrupted-navigation dialog's back callback (alarm.BackInvokedRouter 25): the back key is ignored. */
    public static void doNothing() {
    }

    private void stopInterruptedNavigation(DialogInterface dialog, int which,
            NavigationManager navutil) {
        // Marks the navigation as not started before stopping it, then tells the user with a long
        // toast.
        navutil.setIsNavigationStart(false);
        navutil.stopNavigation();
        Toast.makeText(getContext(),
                getText(R.string.interrupted_navigation_finished),
                Toast.LENGTH_LONG).show();
    }

    private void resumeInterruptedNavigation(DialogInterface dialog, int which,
            NavigationManager navutil) {
        // Does nothing if no interrupted-navigation intent is available.
        Intent intent = navutil.getInterruptedNavigationIntent();
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Through reflection, sets a declared field of ViewPager, whose name comes from
     * TimerTextHelper, to a FixedSpeedScroller with a LinearOutSlowInInterpolator. Each reflection
     * failure is logged and the pager keeps its own scroller.
     */
    private void setCustomScroller(ViewPager mViewPager) {
        TimerTextHelper.insert("", 4);
        if (mViewPager == null) {
            return;
        }
        try {
            Field mScroller = ViewPager.class.getDeclaredField(TimerTextHelper.insert("", 122));
            mScroller.setAccessible(true);
            mScroller.set(mViewPager, new FixedSpeedScroller(getActivity(),
                    new LinearOutSlowInInterpolator()));
        } catch (NoSuchFieldException e) {
            MascotLog.warning(TimerTextHelper.insert("", 98), e);
        } catch (SecurityException e2) {
            MascotLog.warning(TimerTextHelper.insert("", 169), e2);
        } catch (IllegalArgumentException e3) {
            MascotLog.warning(TimerTextHelper.insert("", 1887), e3);
        } catch (IllegalAccessException e4) {
            MascotLog.warning(TimerTextHelper.insert("", 6), e4);
        }
    }

    /**
     * Turns one card list callback into emitter signals. Result code 1 emits an empty response and
     * completes. Result code 0 with error code 200 emits the card response if it exists and its
     * own code is 0, else an error. Error codes 400 and 499 call onAuthError and then signal an
     * error when the activity implements OnAuthErrorListener; other outcomes signal an error.
     * Example: result 0 with error code 500, or result 2 with 200, both give a plain error.
     */
    static void emitCardListResult(ObservableEmitter<CardListRequestResponse> emitter,
            Activity activity, int resultCode, int errorCode, String errorDetailMessage,
            CardDataListRequestResponse response) {
        // scheduler内で動作しているので、終了されている場合は何もしない。
        if (emitter.isDisposed()) {
            return;
        }
        if (resultCode == 1) {
            CardListRequestResponse emptyCardListResponse = new CardListRequestResponse();
            emitter.onNext(emptyCardListResponse);
            emitter.onComplete();
        } else if (resultCode == 0 && errorCode == 200) {
            if (response == null || response.getResponseCode() != 0) {
                emitter.onError(new Throwable(XorStringDecoder.lastIndexOf(-64, "")));
                return;
            }
            emitter.onNext(response.getCardResponse());
            emitter.onComplete();
        } else if (errorCode != 400 && errorCode != 499) {
            emitter.onError(new Throwable(XorStringDecoder.lastIndexOf(31, "")));
        } else if (activity instanceof OnAuthErrorListener) {
            ((OnAuthErrorListener)activity).onAuthError();
            emitter.onError(new Throwable(XorStringDecoder.lastIndexOf(-37, "")));
        }
    }

    /**
     * Serves as the onErrorReturn fallback in subscribeTabContentDataRequest; the throwable is not
     * inspected.
     */
    public static LocationData createEmptyLocationData(Throwable throwable) {
        return new LocationData();
    }

    /**
     * A null page is ignored; a non-null one has to implement ContentsFragmentInterface for the
     * cast to succeed.
     */
    private void notifySchemeIntent(Fragment fragment, String interpretationText, String scenarioId, String tabId, AppUtils.Trigger trigger, boolean isLaunch) {
        if (fragment != null) {
            ((ContentsFragmentInterface) fragment).onReceiveConversationScheme(interpretationText, scenarioId, tabId, trigger, isLaunch);
        }
    }

    // ---- entry points of the helper classes (TabContentsFragment$1, $2, $4, ContentsRunnableAction, ContentsEventRelay)

    static String access$202(TabContentsFragment fragment, String tabId) {
        // Sets the current tab id and returns it, like an assignment expression.
        fragment.mCurrentTabId = tabId;
        return tabId;
    }

    static void access$300(TabContentsFragment fragment, String tabId) {
        fragment.notifyPageChangeHide(tabId);
    }

    static void access$400(TabContentsFragment fragment, String tabId) {
        fragment.notifyPageChangeCurrent(tabId);
    }

    static void access$500(TabContentsFragment fragment, boolean isStop) {
        // Inverts the flag: a stopped pager is reported as not scrolling.
        fragment.notifyPagerScrollStateChanged(!isStop);
    }

    static boolean access$602(TabContentsFragment fragment, boolean pending) {
        // Sets the pending page-change flag read by onStartUpLoadComplete and returns it.
        fragment.mIsPendingPageChanged = pending;
        return pending;
    }

    static void access$1100(TabContentsFragment fragment, String tabId, boolean initial, boolean fadeIn,
                            CardListRequestResponse response) {
        fragment.notifyContentLoadComplete(tabId, initial, fadeIn, response);
    }

    static void access$1300(TabContentsFragment fragment, String tabId, boolean terminationVisible, boolean fromRefresh,
                            boolean visibleReloading, boolean updateUserData) {
        // Passes the five request arguments through in the same order.
        fragment.requestTabContentData(tabId, terminationVisible, fromRefresh, visibleReloading, updateUserData);
    }

    static void access$1400(TabContentsFragment fragment, String tabId) {
        fragment.cancelTabContentDataRequest(tabId);
    }

    /** End of a tab-data request: the finished requests are forgotten. */
    public static void clearNullRequestDisposable(TabContentsFragment fragment) {
        // Walks the map with an iterator so entries can be removed during the walk; null or
        // disposed disposables are dropped and live ones kept.
        java.util.Iterator<java.util.Map.Entry<String, Disposable>> it = fragment.mRequestTabDisposableMap.entrySet().iterator();
        while (it.hasNext()) {
            Disposable d = it.next().getValue();
            if (d == null || d.isDisposed()) {
                it.remove();
            }
        }
    }

    /** An image of a card arrived (off the main thread): it is applied on the main thread. */
    public static void applyCardListBitmapAsync(TabContentsFragment fragment, String contentId, String grantKind,
                                                int selector, String itemMessage, String id) {
        // The arguments are reordered for applyCardListBitmap: contentId is the bitmap hash,
        // grantKind the tab id, id the card id, selector the data version and itemMessage the push
        // list version.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(
                () -> fragment.applyCardListBitmap(contentId, grantKind, id, selector, itemMessage));
    }

    /** TabContentsClickListener kind 0: the menu button. */
    public static void onMenuButtonClicked(TabContentsFragment fragment, View view) {
        fragment.onMenuButtonClicked(view);
    }

    /** TabContentsClickListener other kinds: the tab edit button. */
    public static void onTabEditButtonClicked(TabContentsFragment fragment, View view) {
        fragment.onTabEditButtonClicked(view);
    }

    /** TabDialogClickListener kind 0: stop the interrupted navigation. */
    public static void stopInterruptedNavigation(TabContentsFragment fragment, NavigationManager manager,
                                                 DialogInterface dialog, int which) {
        fragment.stopInterruptedNavigation(dialog, which, manager);
    }

    /** TabDialogClickListener other kinds: resume the interrupted navigation. */
    public static void resumeInterruptedNavigation(TabContentsFragment fragment, NavigationManager manager,
                                                   DialogInterface dialog, int which) {
        fragment.resumeInterruptedNavigation(dialog, which, manager);
    }
}
