/*
 * Hosts one content page in a custom WebView and keeps the surrounding native UI in step with that
 * page. A URL comes from the card response or from the host activity's intent. Page-start and
 * page-finish callbacks then drive the error view, the reference-counted loading overlay,
 * pull-to-refresh, the toolbar title and the talk area built by
 * ContentsWebViewClientNativeCommunicator. A page's geolocation prompt is held as a pending
 * callback while a runtime permission request or a settings dialog runs, and every exit path
 * answers it at most once. Guidance events from NavigationManager are forwarded to the
 * InteractionNavigationListener. onCreateView must run before onViewCreated because it creates the
 * communicator that the WebView callbacks use.
 */
package com.ixvano.android.mascot.top.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.MobileAds;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.util.HttpURLUtils;
import com.ixvano.android.mascot.frameworks.view.DAgentWebView;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.guidance.InteractionNavigationListener;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.guidance.OnGuidancePlayListener;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupSystem;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.top.common.ContentsScrollInterface;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.common.OnCreatedPageListener;
import com.ixvano.android.mascot.top.common.RequestGetLeftMenuCallback;
import com.ixvano.android.mascot.top.common.RequestGetLeftMenuInterface;
import com.ixvano.android.mascot.top.common.RequestStartActivityInterface;
import com.ixvano.android.mascot.top.common.WebPageErrorListener;
import com.ixvano.android.mascot.top.common.WebPageStateListener;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.ui.dialog.LocationPermissionSettingsDialogFragment;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.permission.PermissionUtils;
import com.ixvano.android.mascot.utils.view.ViewUtils;

/**
 * Fields such as mCardListRequestResponse, mShowingMode, mIsCurrent, mInteractiveData, mLayoutView
 * and mOnCreatedPageListener are used here but declared in MainContentsFragmentChild, so their
 * lifetimes are set partly by that parent class.
 */
public class WebViewContentsFragment
        extends MainContentsFragmentChild
        implements ContentsScrollInterface, DAgentWebView.WebViewLoadListener,
        DAgentWebView.RequestStartActivityListener, DAgentWebView.WebViewAuthenticationListener,
        DAgentWebView.InterceptRequestListener, DAgentWebView.HandleWebViewLoadUrlCallback {
    public static final String FRAGMENT_TAG = "";


    private static final String CLASS_NAME = "";
    private static final String GUIDANCE_IF_NAME = "";

    int mDeltaY;
    /**
     * Obtained in onViewCreated and dropped by finishNavigation; every use null-checks it, so
     * navigation calls after finishNavigation quietly do nothing.
     */
    private NavigationManager mNavigationManager;
    private LoadingErrorView mLoadingErrorView;

    /**
     * Only the tab-aware newInstance sets this; it is passed to handleUrl, to the detail-activity
     * intent and to createInteractiveData.
     */
    private String mTabId = "";
    private WebPageStateListener mWebPageStateListener = null;
    private WebPageErrorListener mWebPageErrorListener = null;
    ViewPagerStateInterface mViewPagerStateInterface = null;
    /**
     * Flips to true once, at the first onCompleteLoadAllResources, and is never reset;
     * startObserveCreatedPage reads it to fire a late listener at once.
     */
    private boolean mIsFirstLoaded = false;
    /**
     * When true at a configuration change, the stored interactive data is applied again and the
     * flag is cleared; onDisplayCurrent and onLoadCompletedConversationInfo also clear it.
     */
    boolean mIsDismissTalkArea = false;
    /**
     * -1 means no custom colour, so startLoading falls back to the opaque white background
     * resource.
     */
    private int mLoadingBackgroundColorResourceId = -1;
    /**
     * Cleared at every page start and set in onPageFinished only after the query value passes
     * isPartnerId; the left-menu callback and isPartnerContents read it later.
     */
    private String mUrlPartnerId = null;
    CustomUiBaseWebView mWebView;
    private TinyLoading mTinyLoading = null;
    /**
     * Reference count of open startLoading calls: the overlay is created on the change from 0 to 1
     * and removed on the change from 1 to 0.
     */
    private int mCountLoadingTask = 0;
    /**
     * Bound to the main looper, so the left-menu callback can post its UI work from any thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set from the communicator's onPageStarted result or by onReceivedError, and reset only at
     * the next page start, so an error stays in force through that page's finish.
     */
    private boolean mIsError = false;
    /**
     * True from page start until the current URL finishes or onCompleteLoadAllResources runs;
     * while true, the toolbar title is not updated.
     */
    private boolean mIsLoading = false;
    private ContentsWebViewClientNativeCommunicator mContentsWebViewClientNativeCommunicator = null;
    /**
     * Bound to the looper of the thread that constructs the fragment; display-change callbacks are
     * delivered on it, and getMainThreadHandler exposes it.
     */
    private Handler mMainThreadHandler = new Handler(Looper.myLooper());
    private InteractionNavigationListener mInteractionNavigationListener = null;
    /**
     * While true, the touch listener consumes every touch on the WebView; isLocked also requires
     * navigation to be running.
     */
    boolean mIsLock = false;
    /**
     * Looked up lazily by setWebViewTitle and then cached for later titles and for the end-of-view
     * log event.
     */
    private androidx.appcompat.widget.Toolbar mToolbar = null;

    /**
     * Registered once in onViewCreated and released in onDestroyView, so the display listener
     * never outlives the view.
     */
    private DisplayManager mDisplayManager = null;
    /**
     * 604,800,000 ms is seven days; the location settings dialog is not shown again within that
     * time after it was last shown.
     */
    private static final long FINE_LOCATION_DIALOG_SHOW_INTERVAL = 604_800_000;
    /**
     * Request codes that let onRequestPermissionsResult and onActivityResult tell the permission
     * request and the settings dialog apart.
     */
    private static final int PERMISSION_REQUEST_CODE_FINE_LOCATION = 1;

    private static final int REQUEST_CODE_SETTINGS_DIALOG = 2;
    /**
     * Set when a page asks for location while this fragment is not current; onDisplayCurrent then
     * makes the deferred request.
     */
    private boolean mPendingFineLocationRequest = false;
    /**
     * The page's geolocation callback and its origin are kept as a pair;
     * invokeLocationPromptCallbackIfNeeded answers them with allow true and retain false and then
     * clears both. A second prompt arriving before the first is answered replaces the stored pair.
     */
    private GeolocationPermissions.Callback mPendingLocationPromptCallback = null;
    private String mPendingLocationPromptOrigin = null;

    /**
     * True after the user chose to open device settings from the dialog; onResume answers the
     * pending prompt when the user comes back.
     */
    private boolean mWaitingForSettingInProgress = false;
    CustomUiBaseSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Scaled touch slop for this device, read in onCreateView.
     */
    int mScrollJudgePixels;

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // A reload runs only when the current URL passes isEnableUrl; otherwise the pull gesture
        // ends on the error view.
        public void onRefresh() {
            if(ContentsUtils.isEnableUrl(mWebView.getUrl())) {
                mWebView.reload();
            } else {
                showLoadingError();
            }
        }
    };

    private SwipeRefreshLayout.OnChildScrollUpCallback mChildScrollUpCallback = new SwipeRefreshLayout.OnChildScrollUpCallback() {

        public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
            // Returning true tells SwipeRefreshLayout that the child can still scroll, which
            // blocks the pull-to-refresh gesture. This happens when the page is scrolled (for
            // example scrollY of 120), when the layout's own status flag is off, or while guidance
            // navigation is running.
            if((mWebView != null && mWebView.getScrollY() != 0)
                    || (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.getSwipeRefreshLayoutStatus())
                    || (mNavigationManager != null && mNavigationManager.isNavigationStart())){
                return true;
            } else {
                return false;
            }
        }
    };

    private CustomUiBaseWebView.OnOverScrolledListener mOverScrolledListener
            = new CustomUiBaseWebView.OnOverScrolledListener() {
        @Override
        public void onOverScrolledCallback(boolean b) {
            // Over-scroll reports are ignored entirely while the screen is locked during
            // navigation.
            if (isLocked()) return;
            if(b) {
                if(mHandler != null && mUpdateOverScrolledRunnable != null){
                    mHandler.removeCallbacks(mUpdateOverScrolledRunnable);
                }
            }
        }
    };

    /**
     * Relays guidance playback events to the interaction listener. The same showNaviBalloon call
     * shows, hides or queries the balloon depending on the mode, and the query reports false when
     * there is no listener.
     */
    private OnGuidancePlayListener mOnReadAloudPlayListener = new OnGuidancePlayListener() {

        @Override
        public void forceDisableMic(boolean disable) {
            if (mInteractionNavigationListener != null) {
                mInteractionNavigationListener.forceDisableMic(disable);
            }
        }

        @Override
        public void showNaviBalloon(String message) {
            if (mInteractionNavigationListener != null) {
                mInteractionNavigationListener.showNaviBalloon(
                        InteractionNavigationListener.ShowingMode.NAVI_BALLOON_VISIBLE, message, true);
            }
        }

        @Override
        public void dismissNaviBalloon() {
            if (mInteractionNavigationListener != null) {
                mInteractionNavigationListener.showNaviBalloon(
                        InteractionNavigationListener.ShowingMode.NAVI_BALLOON_GONE, null, true);
            }
        }

        @Override
        public boolean isVisibleNaviBalloon() {
            if (mInteractionNavigationListener != null) {
                return mInteractionNavigationListener.showNaviBalloon(
                        InteractionNavigationListener.ShowingMode.NAVI_BALLOON_STATE, null, true);
            }
            return false;
        }

        @Override
        public void onChangedDirection(String directionUrl) {
            // A new direction URL from guidance replaces the current page; null URLs and a
            // destroyed WebView are ignored.
            if (null != mWebView && null != directionUrl) {
                mWebView.loadUrl(directionUrl);
            }
        }
    };

    private DisplayManager.DisplayListener mDisplayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayChanged(int displayId) {
            // Each display change recomputes the rotation for guidance; added and removed displays
            // need no handling.
            if(mNavigationManager != null) {
                int rotation = DeviceUtils.getRotation(getActivity());
                mNavigationManager.setScreenRotation(rotation);
            }
        }

        @Override
        public void onDisplayAdded(int displayId) {
        }

        @Override
        public void onDisplayRemoved(int displayId) {
        }
    };

    private RequestGetLeftMenuCallback mRequestGetLeftMenuCallback = new RequestGetLeftMenuCallback() {
        @Override
        public void onCompleteGetLeftMenu(boolean success) {
            // The WebView's context is taken as the host activity; once onDestroyView has nulled
            // the WebView, the callback does nothing.
            @Nullable Activity activity = mWebView != null ? (FragmentActivity) mWebView.getContext() : null;
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // Posted to the main looper because the callback may arrive on another thread and the
            // steps below touch views. Partner info is retried only when the menu request
            // succeeded and a partner ID was kept from the URL. The page is then completed, and
            // the talk area is shown or dismissed.
            mHandler.post(()->{
                        boolean existTalkInformation = false;
                        if (success && mUrlPartnerId != null && !mUrlPartnerId.isEmpty()) {
                            existTalkInformation = loadDefaultPartnerInfo(mUrlPartnerId);
                        }
                        onCompleteLoadAllResources(mIsError);

                        if (existTalkInformation) {
                            loadCompletedConversationInfo();
                        } else {
                            dismissTalkArea(false);
                        }
                    });
        }
    };

    /**
     * Builds a tab page for a card; the error and interaction listeners stay null, so error
     * notifications and guidance relays are skipped for such pages.
     */
    @NonNull
    public static WebViewContentsFragment newInstance(String tabId,
            CardListRequestResponse cardListRequestResponse, InteractiveInterface.ShowingMode showingMode,
            int contentsType, WebPageStateListener webPageStateListener) {
        WebViewContentsFragment fragment = new WebViewContentsFragment();
        fragment.setContentsType(contentsType);
        fragment.setTabId(tabId);
        fragment.mCardListRequestResponse = cardListRequestResponse;
        fragment.mShowingMode = showingMode;
        fragment.mWebPageStateListener = webPageStateListener;
        return fragment;
    }

    /**
     * Builds a page with no tab ID and no card response, so onViewCreated takes the URL from the
     * host activity's intent.
     */
    public static WebViewContentsFragment newInstance(int contentsType,
        WebPageStateListener webPageStateListener, WebPageErrorListener webPageErrorListener, InteractionNavigationListener mInteractionNavigationListener) {
        WebViewContentsFragment fragment = new WebViewContentsFragment();
        fragment.setContentsType(contentsType);
        fragment.mWebPageStateListener = webPageStateListener;
        fragment.mWebPageErrorListener = webPageErrorListener;
        fragment.mInteractionNavigationListener = mInteractionNavigationListener;
        return fragment;
    }

    @Override
    public void onCompleteGetLeftMenu() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before any WebView exists because the page callbacks and onViewCreated call into
        // it; its flag is true only for content type 3.
        mContentsWebViewClientNativeCommunicator = new ContentsWebViewClientNativeCommunicator(this,
                getContentsType() == 3);
        mLayoutView = (ViewGroup) inflater.inflate(R.layout.contents_webview, container, false);
        mLoadingErrorView = (LoadingErrorView) mLayoutView.findViewById(R.id.webview_loading_error);
        // The reconnect button on the error view runs the same guarded reload as pull-to-refresh.
        mLoadingErrorView.setReconnectOnClickListener(() -> reloadWebView());
        mScrollJudgePixels = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Applies the tablet size and margins to the freshly inflated root; on phones this returns
        // at once.
        updateLayoutView();
        return mLayoutView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = getActivity();
        if (activity == null ) {
            return;
        }
        // On a restore none of the setup below runs, so this instance keeps no WebView reference,
        // navigation manager or display listener.
        if (savedInstanceState != null) {
            return;
        }
        Context context = getActivity() == null ? null : getActivity().getApplicationContext();
        // Guidance uses the application context so it is not tied to this activity instance, and
        // it reports back through mOnReadAloudPlayListener.
        mNavigationManager = NavigationManager.getInstance(context, mOnReadAloudPlayListener);

        if (mDisplayManager == null) {
            mDisplayManager = (DisplayManager) activity.getSystemService(TimerTextHelper.decode("", -27));
            // Display callbacks arrive on mMainThreadHandler; the null check keeps the listener
            // from being registered twice.
            mDisplayManager.registerDisplayListener(mDisplayListener, mMainThreadHandler);
        }

        @NonNull
        View viewWebView = view.findViewById(R.id.contentsDetailView);
        mWebView = (CustomUiBaseWebView) viewWebView;
        // Registers the WebView with the Mobile Ads SDK so ads shown inside the page can use the
        // app's ads integration.
        MobileAds.registerWebView(mWebView);
        // The fragment itself receives activity-start requests, load events, authentication
        // events, request interception and URL handling from the custom WebView.
        mWebView.setRequestStartActivityListener(this);
        mWebView.setWebViewLoadListener(this);
        mWebView.setWebViewAuthenticationListener(this);
        mWebView.setInterceptRequestListener(this);

        // A click inside the WebView first dismisses a stuck refresh spinner.
        mWebView.setWebViewClickableCallback(this::stopRefreshingIfNeeded);
        mWebView.setHandleWebViewLoadUrlCallback(this);

        @SuppressLint("SetJavaScriptEnabled")
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);

        // A fixed text zoom of 100 keeps page text independent of the system font-size setting,
        // while pinch zoom stays available without on-screen controls.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Secure pages may not load insecure subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webSettings.setDomStorageEnabled(true);
        // The custom user agent extends the WebView default, and it is shared with the
        // communicator so that its own requests identify the same way.
        final  String userAgent = NetworkUtils.getWebViewUserAgent(activity, webSettings.getUserAgentString());
        webSettings.setUserAgentString(userAgent);
        mContentsWebViewClientNativeCommunicator.setUserAgent(userAgent);

        mWebView.setOnOverScrolledListener(mOverScrolledListener);
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes the touch, so a locked screen cannot scroll or tap the
                // page.
                if (mIsLock) return true;

                // On release or cancel, the refresh spinner is stopped; returning false lets the
                // WebView still process the touch.
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if(isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                return false;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onGeolocationPermissionsShowPrompt(String origin,
                    GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // With fine permission already granted, the page is answered at once. Otherwise
                // the callback is kept, and the permission flow runs now if this page is showing,
                // or later from onDisplayCurrent.
                if (AppUtils.getLocationPermissionState(getContext())
                        == AppUtils.LocationPermissionState.PERMISSION_FINE) {
                    callback.invoke(origin, true, false);
                } else {
                    mPendingLocationPromptCallback = callback;
                    mPendingLocationPromptOrigin = origin;
                    if (mIsCurrent) {
                        requestFineLocationPermission();
                    } else {
                        mPendingFineLocationRequest = true;
                    }
                }
            }
        });

        NavigationJavaScriptObject navigationJavaScriptObject
                = new NavigationJavaScriptObject(this);
        // Exposes the navigation object to page scripts under a name that is decoded at runtime.
        mWebView.addJavascriptInterface(navigationJavaScriptObject, TimerTextHelper.decode("", 3));

        // API31以上の場合はオーバースクロールを無効にする
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }


        mSwipeRefreshLayout = (CustomUiBaseSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        mSwipeRefreshLayout.setOnChildScrollUpCallback(mChildScrollUpCallback);

        // On tablets the spinner's end offset is the pull distance minus the content's top margin;
        // for example, dimensions of 120 px and 40 px put the spinner's rest position at 80 px.
        if(DeviceUtils.isTabletMode(activity)) {
            int pullRefreshExeedDistance = getResources().getDimensionPixelSize(R.dimen.tablet_pull_refresh_distance);
            pullRefreshExeedDistance = pullRefreshExeedDistance
                - getResources().getDimensionPixelSize(R.dimen.tablet_contents_layout_margin_top);
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, pullRefreshExeedDistance);
        }

        // URL sources in priority order are the card response, then the tablet tab activity
        // showing content type 3, then the phone detail activity. With none of these, no page
        // loads, and a missing or rejected URL shows the error view instead.
        if (mCardListRequestResponse != null) {
            final CardListRequestResponse.WebView webView = mCardListRequestResponse.getWebViewInfo();
            if (webView == null) {
                showLoadingError();
                return;
            }
            final @Nullable String url = webView.getUrl();
            if (!ContentsUtils.isEnableUrl(url)) {
                showLoadingError();
                return;
            }
            mWebView.loadUrl(url);
        } else if (DeviceUtils.isTabletMode(activity)) {
            if (activity instanceof TabContentsActivity
                    && ((TabContentsActivity) activity).getCurrentContentsType() == 3) {
                Intent intent = getActivity().getIntent();
                final String url =  intent.getStringExtra(TimerTextHelper.decode("", -111));
                if (!ContentsUtils.isEnableUrl(url)) {
                    showLoadingError();
                    return;
                }
                mWebView.loadUrl(url);
            }
        } else if (getContext() instanceof ContentsDetailActivity) {
            Intent intent = getActivity().getIntent();
            final String url =  intent.getStringExtra(TimerTextHelper.decode("", -111));
            if (!ContentsUtils.isEnableUrl(url)) {
                showLoadingError();
                return;
            }
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the intent's boolean flag is set, guidance receives the URL the WebView currently
        // reports; the platform checks mirror those in onViewCreated.
        if(DeviceUtils.isTabletMode(getContext())) {
            if(getContext() instanceof TabContentsActivity &&
                    ((TabContentsActivity)getContext()).getCurrentContentsType() == 3) {
                Activity activity = getActivity();
                Intent intent = activity.getIntent();
                if (intent.getBooleanExtra(TimerTextHelper.decode("", -14), false)) {
                    if (mWebView != null) {
                        String url = mWebView.getUrl();
                        if (mNavigationManager != null) {
                            mNavigationManager.setUrl(url);
                        }
                    }
                }
            }
        } else if(getContext() instanceof ContentsDetailActivity){
            Intent intent = getActivity().getIntent();
            if(intent.getBooleanExtra(TimerTextHelper.decode("", -14), false)){
                if (mWebView != null) {
                    String url = mWebView.getUrl();
                    if (mNavigationManager != null) {
                        mNavigationManager.setUrl(url);
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The end event is logged before the WebView is cleared, because it needs the WebView and
        // the last title shown.
        if(mToolbar != null) {
            mWebView.logViewTransitionEndEventFromViewTitle(mToolbar.getTitle());
        }
        // Answers any pending geolocation prompt so the page's callback is not left pending, then
        // releases the WebView; later callbacks see null and skip their work.
        invokeLocationPromptCallbackIfNeeded();
        ViewUtils.clearView(mWebView);
        mWebView = null;
        if (mDisplayManager != null) {
            mDisplayManager.unregisterDisplayListener(mDisplayListener);
            mDisplayManager = null;
        }
    }

    @Override
    public void onShowingModeChanged(InteractiveInterface.ShowingMode oldShowingMode,
            InteractiveInterface.ShowingMode showingMode) {
        super.onShowingModeChanged(oldShowingMode, showingMode);
        // Only the visible page reacts. Going from a voice area state to the voice menu or voice
        // screen with no interactive data closes the interactive area without animation.
        if (!mIsCurrent) return;
        if ((showingMode == InteractiveInterface.ShowingMode.VOICE_MENU
                || showingMode == InteractiveInterface.ShowingMode.VOICE_SCREEN)
                && (oldShowingMode == InteractiveInterface.ShowingMode.VOICE_AREA
                || oldShowingMode == InteractiveInterface.ShowingMode.VOICE_AREA_SCROLLING)
                && mInteractiveData == null) {
            dismissInteractive(false);
        }
    }

    /**
     * Reports false until the swipe layout exists.
     */
    @Override
    public boolean isRefreshing(){
        if(mSwipeRefreshLayout == null){
            return false;
        }
        return mSwipeRefreshLayout.isRefreshing();
    }

    /**
     * Always returns true, which is what the WebView clickable callback and the static
     * stopRefreshing helper pass on.
     */
    private boolean stopRefreshingIfNeeded() {
        if(isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        return true;
    }

    /**
     * Returns false only when a WebView exists and has no history, leaving the caller to handle
     * Back. Going back first resets the talk information, and a missing WebView also counts as
     * handled.
     */
    public boolean onHandlerBackPressedWebView(){
        if(mWebView != null) {
            if(mWebView.canGoBack()) {
                if (mContentsWebViewClientNativeCommunicator != null) {
                    mContentsWebViewClientNativeCommunicator.initTalkInformation();
                }
                mWebView.goBack();
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mIsLoading = true;
        // The communicator decides from the starting URL whether this load counts as an error, and
        // that verdict replaces the previous page's.
        mIsError = mContentsWebViewClientNativeCommunicator.onPageStarted(view, url, favicon);
        if (mIsError) {
            showLoadingError();
        }

        mUrlPartnerId = null;
        // URLs carrying an external parameter return here, keeping the pending location state,
        // refresh state and listeners untouched.
        if (mWebView != null && mWebView.checkExternalParameter(Uri.parse(url))) {
            return;
        }

        initInteractiveInfo();

        // A new page cannot answer the old page's prompt, so it is answered now and the deferred
        // and settings flags are dropped.
        invokeLocationPromptCallbackIfNeeded();
        mPendingFineLocationRequest = false;
        mWaitingForSettingInProgress = false;

        if(isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Pull-to-refresh and view-pager paging are switched on again at every page start.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setSwipeRefreshLayoutStatus(true);
        }
        if (mViewPagerStateInterface != null) {
            mViewPagerStateInterface.setViewPagerStatus(true);
        }

        if (mWebPageStateListener != null) {
            mWebPageStateListener.onWebPageStarted();
        }
        // The host activity is notified as well when it implements the state listener, alongside
        // any listener passed in.
        @Nullable FragmentActivity activity = getActivity();
        if (activity instanceof WebPageStateListener) {
            ((WebPageStateListener)activity).onWebPageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url, boolean isHttpError) {

        // Only the finish of the URL the WebView currently shows ends loading, so an intermediate
        // redirect finishing does not clear the flag.
        if (url != null && url.equals(mWebView.getUrl())) {
            mIsLoading = false;
        }

        mContentsWebViewClientNativeCommunicator.onPageFinished(view, url, isHttpError);
        // An error page skips all talk handling and only completes the load with the error state.
        if (mIsError) {
            onCompleteLoadAllResources(mIsError);
            return;
        }

        final Uri uri = Uri.parse(url);
        if (uri == null) {
            onCompleteLoadAllResources(mIsError);
            dismissTalkArea(false);
            return;
        }

        mWebView.logViewTransitionStartEventFromViewTitle(mWebView.getTitle());

        // When the communicator already holds talk information, it is shown directly. Otherwise
        // the partner ID comes from a query parameter whose name is decoded at runtime.
        if (!isExistTalkInformation()) {
            final String partnerId = ContentsUtils.getParameterValue(uri, TimerTextHelper.decode("", 333));
            // Any value other than exactly 11 characters, such as a 3-character value or a missing
            // one, ends the load with the talk area dismissed.
            if (!isPartnerId(partnerId)) {
                onCompleteLoadAllResources(mIsError);
                dismissTalkArea(false);
                return;
            }
            mUrlPartnerId = partnerId;

            // When no local partner info exists, the activity's left menu is requested, and
            // mRequestGetLeftMenuCallback completes the load later. If the activity cannot take
            // that request, the load completes here with the talk area dismissed.
            final boolean existTalkInformation = loadDefaultPartnerInfo(partnerId);
            if (existTalkInformation) {
                onCompleteLoadAllResources(mIsError);
                loadCompletedConversationInfo();
            } else {
                Activity activity = (FragmentActivity) view.getContext();
                if (activity != null && !activity.isFinishing() && !requestGetLeftMenu()) {
                    onCompleteLoadAllResources(mIsError);
                    dismissTalkArea(false);
                }
            }
        } else {
            onCompleteLoadAllResources(mIsError);
            loadCompletedConversationInfo();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode) {
        // The error code is not inspected; any reported error marks the page failed until the next
        // page start.
        mIsError = true;
        showLoadingError();
    }

    /**
     * Returns true when the URL is consumed here and false to let the WebView load it itself.
     */
    @Override
    public boolean handleWebViewLoadUrl(String url, boolean isTransition) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // The custom WebView classifies the URL for this tab; the menu case reads a decoded-name
        // query parameter and opens the interactive menu only when this page is visible.
        final DAgentWebView.HandleUrlResultValue result =  mWebView.handleUrl(url, getTabId());
        boolean isHandle = true;
        switch (result) {
            case WILL_SHOW_INTERACTIVE_MENU:
                if (mIsCurrent) {
                    showInteractiveMenu(ContentsUtils.getParameterValue(uri, TimerTextHelper.decode("", -22)), false);
                }
                break;
            case NOT_CONSUMED:
                isHandle = false;
                // For a URL the WebView did not consume, a non-transition load may open a separate
                // detail screen; if nothing takes it, talk information is reset before the WebView
                // loads the URL.
                if (!isTransition) {
                    isHandle = startContentDetailActivityIfNeeded(url);
                }
                if (!isHandle) {
                    mContentsWebViewClientNativeCommunicator.initTalkInformation();
                }
                break;
            default:
                break;
        }

        return isHandle;
    }

    public boolean isPartnerContents() {
        // The URL's partner ID is preferred, and the communicator's ID is used when that is empty;
        // either way the result depends on the 11-character rule.
        final @Nullable String userId = TextUtils.isEmpty(mUrlPartnerId) && mContentsWebViewClientNativeCommunicator != null
                ? mContentsWebViewClientNativeCommunicator.getPartnerId() : mUrlPartnerId;
        return isPartnerId(userId);
    }

    public void onAuthenticationDialogPerformed(int performType, int which) {
        final @Nullable Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The activity finishes only for these pairs: type 0 with -1, type 2 with -1 or -2, and
        // any other type with -5; every other pair leaves it open.
        switch (performType) {
            case 0:
                if (which == -1) {
                    activity.finish();
                }
                break;
            case 2:
                if (which == -1 || which == -2) {
                    activity.finish();
                }
                break;
            default:
                if (which == -5) {
                    activity.finish();
                }
                break;
        }
    }

    /**
     * Each start adds one to the loading overlay count, which onCompleteAuthentication takes away
     * again.
     */
    public void onStartAuthentication() {

        if(mIsCurrent) {
            dismissInteractive(false);
        }
        startLoading();
    }

    public void onCompleteAuthentication(int result) {
        stopLoading();
        // Results -12, -10 and -1 ask the UiBaseActivity host for its finish dialog, 0 only closes
        // the overlay, and any other non-zero result shows the disconnect dialog.
        if (result == -12
                || result == -10
                || result == -1) {
            if(mWebView != null) {
                FragmentActivity activity = (FragmentActivity) mWebView.getContext();
                if (activity instanceof UiBaseActivity) {
                    ((UiBaseActivity) activity).showFinishDialogStartLauncher(result);
                }
            }
        } else if (result != 0) {
            NetworkUtils.showDisconnectDialog(mWebView);
        }
    }

    public void requestShowDisconnectDialog(){
        NetworkUtils.showDisconnectDialog(mWebView);
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void requestStartActivity(Intent intent, String url) {
        final @Nullable FragmentActivity activity = getActivity();
        if (!(activity instanceof RequestStartActivityInterface)) {
            return;
        }
        // Requests are dropped unless the host implements the start interface and the fragment is
        // resumed. A URL is sent as a specific-scheme request, while a bare intent goes through
        // IntentUtils.
        if (!isResumed()) {
            return;
        }
        if (url != null) {
            ((RequestStartActivityInterface) activity).requestStartActivity(null,
                RequestStartActivityInterface.StartActivityType.SPECIFIC_SCHEME, -1, url, -1);
        } else {
            IntentUtils.startActivityType(intent, activity);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation may have changed, so the tablet size and margins are applied again before
        // the talk area is restored.
        this.updateLayoutView();
        if (mIsDismissTalkArea) {
            applyInteractiveData(mInteractiveData, mTalkCharacterIconUrl, mTalkCharacterIcon, true);
            mIsDismissTalkArea = false;
        }
    }

    /**
     * Interactive data is applied first, and then the communicator loads the mascot icon if
     * needed; the bitmap arrives later through onAcquiredConversationBitmap.
     */
    private void loadCompletedConversationInfo() {
        onLoadCompletedConversationInfo();
        mContentsWebViewClientNativeCommunicator.loadTalkMascotIconIfNeeded();
    }

    public void onLoadCompletedConversationInfo() {
        // The motion ID comes from the card response when there is one. The icon is passed as null
        // because only its URL is known yet.
        @Nullable final String motionId = mCardListRequestResponse != null ? mCardListRequestResponse.getTalkCharacterMotionId() : null;
        final InteractiveData data = mContentsWebViewClientNativeCommunicator.createInteractiveData(mTabId, motionId);
        applyInteractiveData(data, data.getTalkMascotIconUrl(), null, false);
        mIsDismissTalkArea = false;
    }

    /**
     * Synchronized with stopLoading so the count and overlay stay consistent. Example: start,
     * start, stop leaves one overlay visible with a count of 1, and the next stop removes it. With
     * no activity, nothing is counted.
     */
    private synchronized void startLoading() {
        @Nullable FragmentActivity activity = getActivity();
        if (activity == null ) {
            return;
        }

        final int backgroundColor = mLoadingBackgroundColorResourceId != -1
                ? ContextCompat.getColor
                (activity.getApplicationContext(), mLoadingBackgroundColorResourceId) :
                ContextCompat.getColor(activity.getApplicationContext(), R.color.background_color_white_no_permeability);
        if (mCountLoadingTask == 0) {
            if (mTinyLoading != null) {
                mTinyLoading.stopLoading();
            }
            mTinyLoading = new TinyLoading(activity);
            mTinyLoading.startLoading(backgroundColor);
        }
        mCountLoadingTask++;
    }

    private synchronized void stopLoading() {
        // A stop with a count of 0 still removes any overlay left over, so extra stops cannot go
        // negative.
        if (mCountLoadingTask > 0) {
            mCountLoadingTask--;
            if (mCountLoadingTask == 0) {
                if (mTinyLoading != null) {
                    mTinyLoading.stopLoading();
                }
                mTinyLoading = null;
            }
        } else if (mTinyLoading != null) {
            mTinyLoading.stopLoading();
            mTinyLoading = null;
        }
    }

    private void setTabId(String tabId) {
        this.mTabId = tabId;
    }

    /**
     * Takes effect at the next startLoading that creates a new overlay.
     */
    public void setLoadingBackgroundColorResourceId(int loadingBackgroundColorResourceId) {
        this.mLoadingBackgroundColorResourceId = loadingBackgroundColorResourceId;
    }

    public void setViewPagerStateInterface(ViewPagerStateInterface viewPagerStateInterface) {
        mViewPagerStateInterface = viewPagerStateInterface;
    }

    public void startObserveCreatedPage(OnCreatedPageListener listener) {
        super.startObserveCreatedPage(listener);
        // If the first page already completed, the new listener fires at once and is dropped;
        // otherwise onCompleteLoadAllResources or showLoadingError fires it.
        if (Boolean.valueOf(mIsFirstLoaded)) {
            if (mOnCreatedPageListener != null) {
                mOnCreatedPageListener.onCreatedPage();
                mOnCreatedPageListener = null;
            }
        }
    }

    /**
     * Becoming visible reapplies the stored interactive data and runs a location request deferred
     * while hidden. If permission arrived meanwhile, the prompt is just answered.
     */
    public void onDisplayCurrent() {
        mIsCurrent = true;
        applyInteractiveData(mInteractiveData, mTalkCharacterIconUrl, mTalkCharacterIcon, false);
        mIsDismissTalkArea = false;

        if (mPendingFineLocationRequest) {
            if(AppUtils.getLocationPermissionState(getContext()) == AppUtils.LocationPermissionState.PERMISSION_FINE){
                invokeLocationPromptCallbackIfNeeded();
            } else {
                requestFineLocationPermission();
            }
            mPendingFineLocationRequest = false;
        }
    }

    public void onHideCurrent() {
        // A hidden page always closes its interactive area without animation.
        mIsCurrent = false;
        dismissInteractive(false);
    }

    public void dismissTalkArea(boolean needFadeOutAnim) {
        // Only the visible page owns the interactive area, so a hidden page leaves it alone.
        if (mIsCurrent) {
            dismissInteractive(needFadeOutAnim);
        }
    }


    public void scrollToTop(){
        if(mWebView != null) {
            mWebView.setScrollX(0);
            mWebView.setScrollY(0);
        }
    }

    /**
     * Always true, so callers can tell this child from non-WebView content.
     */
    public boolean isWebView(){
        return true;
    }

    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted or denied, the pending prompt is answered once the permission dialog closes.
        if (requestCode == PERMISSION_REQUEST_CODE_FINE_LOCATION) {
            invokeLocationPromptCallbackIfNeeded();
        }
    }

    private void requestFineLocationPermission() {
        final @Nullable FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // When the system dialog can still be shown, permission is requested and a stored flag
        // records it. Otherwise the app's settings dialog is offered instead.
        if (PermissionUtils.shouldRequestLocationPermission(activity)) {
            String fineLocation = TimerTextHelper.decode("", 14);
            requestPermissions(new String[]{fineLocation},
                    PERMISSION_REQUEST_CODE_FINE_LOCATION);

            StartupDataStore dataStore = new StartupDataStore(activity.getApplicationContext());
            dataStore.setBoolean(TimerTextHelper.decode("", 5), true);
        } else {
            DataStore dataStore = new StartupDataStore(activity.getApplicationContext());
            long prevTimeShown = dataStore.getLong(TimerTextHelper.decode("", -56), 0);
            long curTime = System.currentTimeMillis();
            // The dialog is skipped, and the prompt answered at once, when the stored time is not
            // in the future and less than seven days old. A stored 0 or a time ahead of the clock
            // shows the dialog and records the current time.
            if (curTime >= prevTimeShown
                    && (curTime - prevTimeShown) < FINE_LOCATION_DIALOG_SHOW_INTERVAL) {
                invokeLocationPromptCallbackIfNeeded();
            } else {
                LocationPermissionSettingsDialogFragment f = LocationPermissionSettingsDialogFragment
                        .newInstance(this, REQUEST_CODE_SETTINGS_DIALOG);
                f.requestShow(activity);
                dataStore.setLong(TimerTextHelper.decode("", 23), curTime);
            }
        }
    }

    private void invokeLocationPromptCallbackIfNeeded() {
        // Both fields must be set for the callback to run, and clearing them afterwards makes
        // repeated calls harmless.
        if (mPendingLocationPromptCallback != null && mPendingLocationPromptOrigin != null) {
            mPendingLocationPromptCallback.invoke(mPendingLocationPromptOrigin, true, false);
        }
        mPendingLocationPromptCallback = null;
        mPendingLocationPromptOrigin = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final @Nullable FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Result 0 from the settings dialog opens device settings, and the prompt waits for
        // onResume; any other result answers it now.
        if (requestCode == REQUEST_CODE_SETTINGS_DIALOG) {
            if (resultCode == 0) {
                StartupSystem.callDeviceSetting(activity);
                mWaitingForSettingInProgress = true;
            } else {
                invokeLocationPromptCallbackIfNeeded();
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // The return from device settings is handled only when this page is current, and the
        // prompt is answered once.
        if(mIsCurrent && mWaitingForSettingInProgress){
            invokeLocationPromptCallbackIfNeeded();
            mWaitingForSettingInProgress = false;
        }
    }

    public boolean isShowingError() {
        return mIsError;
    }

    public void reloadWebView(){
        if (mWebView != null) {
            if(ContentsUtils.isEnableUrl(mWebView.getUrl())) {
                // showLoadingError turned the wide viewport off, so it is restored before
                // reloading; visibility is restored when the reload completes.
                mWebView.getSettings().setUseWideViewPort(true);
                mWebView.reload();
            } else {
                showLoadingError();
            }
        }
    }

    /**
     * Returns whether the request was handed to the activity; onPageFinished relies on a true
     * result to leave completion to mRequestGetLeftMenuCallback.
     */
    public boolean requestGetLeftMenu() {
        @Nullable FragmentActivity activity = getActivity();
        if (activity instanceof RequestGetLeftMenuInterface) {
            ((RequestGetLeftMenuInterface) activity).requestGetLeftMenu(mRequestGetLeftMenuCallback);
            return true;
        }
        return false;
    }

    private void setWebViewTitle(String title) {
        // Null titles are ignored. The toolbar comes from this content type's layout in the tablet
        // tab activity, or from the activity otherwise, and a title that HttpURLUtils.isUrl
        // accepts is shown blank.
        if (title != null) {
            final @Nullable Activity activity = getActivity();
            if (mToolbar == null) {
                if (DeviceUtils.isTabletMode(activity)
                        && activity instanceof TabContentsActivity) {
                    View contentsLayout = ((TabContentsActivity) activity).getContentsLayout(getContentsType());
                    if (contentsLayout != null) {
                        mToolbar = contentsLayout.findViewById(R.id.toolbar_close);
                    }
                } else {
                    mToolbar = activity.findViewById(R.id.toolbar_close);
                }
            }
            if (mToolbar != null) {
                mToolbar.setTitle(HttpURLUtils.isUrl(title) ? "" : title);
            }
        }
    }

    private void showLoadingError() {
        // Error display stops the spinner, swaps the WebView for the error view and clears the
        // interactive data. The steps after it also end a pending created-page wait, hide the
        // swipe layout and tell the error listener.
        if(isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (mWebView != null && mLoadingErrorView != null) {
            setWebViewTitle("");
            mWebView.setVisibility(View.GONE);
            // Turned off for the error state; reloadWebView turns it back on.
            mWebView.getSettings().setUseWideViewPort(false);
            mLoadingErrorView.setVisibility(View.VISIBLE);
            if (mIsCurrent) {
                dismissInteractive(false);
            }
            mInteractiveData = null;
        }
        if (mOnCreatedPageListener != null) {
            mOnCreatedPageListener.onCreatedPage();
            mOnCreatedPageListener = null;
        }

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }

        if (mWebPageErrorListener != null) {
            mWebPageErrorListener.onWebPageError();
        }
    }

    private void hideLoadingError() {
        // Reverses only the error view and swipe layout; the caller makes the WebView visible
        // itself.
        if(mLoadingErrorView != null) {
            mLoadingErrorView.setVisibility(View.GONE);
        }

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onCompleteLoadAllResources(boolean isError) {
        // On success, the title is taken from the page only outside tab activities and once
        // loading has ended. The WebView is then shown and the error view hidden, while errors
        // blank the title.
        if (!isError) {
            if (mWebView != null) {
                if (!ContentsUtils.isAttachedTabActivity(getActivity()) && !mIsLoading) {
                    setWebViewTitle(mWebView.getTitle());
                }
                mWebView.setVisibility(View.VISIBLE);
                hideLoadingError();
            }
        } else {
            setWebViewTitle("");
        }

        if (mWebPageStateListener != null) {
            mWebPageStateListener.onWebPageFinished();
        }
        // The created-page listener fires only on the first completion; later completions still
        // notify both state listeners.
        if (!mIsFirstLoaded) {
            mIsFirstLoaded = true;
            if (mOnCreatedPageListener != null) {
                mOnCreatedPageListener.onCreatedPage();
                mOnCreatedPageListener = null;
            }
        }
        final @Nullable FragmentActivity activity = getActivity();
        if (activity instanceof WebPageStateListener) {
            ((WebPageStateListener)activity).onWebPageFinished();
        }
        // Cleared here as well, so a completion that skipped the URL match still ends loading.
        mIsLoading = false;
    }

    private boolean isExistTalkInformation() {
        return mContentsWebViewClientNativeCommunicator.isExistTalkInformation();
    }

    private boolean loadDefaultPartnerInfo(String url) {
        return mContentsWebViewClientNativeCommunicator.loadDefaultPartnerInfo(url);
    }

    private boolean isPartnerId(String userId) {
        boolean isPartnerId = false;
        // Only a non-null value of exactly 11 characters counts; 10 or 12 characters fail.
        isPartnerId = userId != null && userId.length() == 11;
        return isPartnerId;
    }

    public void onAcquiredConversationBitmap(String url, Bitmap bitmap) {
        // Bitmaps for any URL other than the current icon URL, such as a late load from a previous
        // page, are dropped; two null URLs count as equal.
        if (!TextUtils.equals(mTalkCharacterIconUrl, url)) {
            return;
        }
        applyTalkCharaIcon(bitmap);
    }

    private boolean startContentDetailActivityIfNeeded(String url) {
        @Nullable final FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        // Only a tab-attached host opens a new screen. Tablets use TabContentsActivity with
        // content type 3 and phones use ContentsDetailActivity, and both get the URL and the tab
        // ID.
        if (ContentsUtils.isAttachedTabActivity(getActivity())) {
            Intent intent = new Intent();
            if (DeviceUtils.isTabletMode(activity)) {
                intent = new Intent(activity, TabContentsActivity.class);
                intent.putExtra(TimerTextHelper.decode("", 86),
                        3);
            } else {
                intent = new Intent(activity, ContentsDetailActivity.class);
            }

            intent.putExtra(TimerTextHelper.decode("", 7), url);
            intent.putExtra(TimerTextHelper.decode("", 111), getTabId());

            // Returns true only when the host accepts the start request; otherwise the caller lets
            // the WebView load the URL.
            if (activity instanceof RequestStartActivityInterface) {
                ((RequestStartActivityInterface) activity).requestStartActivity
                        (intent, RequestStartActivityInterface.StartActivityType.NORMAL,
                                -1, null, -1);
                return true;
            }
        }
        return false;
    }

    public String getTabId(){
        return mTabId;
    }

    public boolean isLocked() {
        // All three must hold: a manager, running navigation and the lock flag.
        return mNavigationManager != null && mNavigationManager.isNavigationStart() && mIsLock;
    }

    private Runnable mUpdateOverScrolledRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };



    public NavigationManager getNavigationManager() {
        return mNavigationManager;
    }

    /**
     * Ends guidance for good in this view: shows the notification, stops direction detection and
     * drops the manager, which onViewCreated alone sets again.
     */
    public void finishNavigation() {
        if (mNavigationManager != null) {
            mNavigationManager.showNotification();
            mNavigationManager.stopDetectDirection();
            mNavigationManager.setIsNavigationStart(false);
            mNavigationManager = null;
        }
    }

    public void stopNavigation() {
        // Unlike finishNavigation, the manager is kept. The interaction listener is told even when
        // no manager exists.
        if (mNavigationManager != null) {
            mNavigationManager.setIsNavigationStart(false);
            mNavigationManager.stopNavigation();
        }
        InteractionNavigationListener listener = getInteractionNavigationListener();
        if (listener != null ) {
            listener.onStopNavigation();
        }
    }

    public void suspendNavigation() {
        if (mNavigationManager != null) {
            mNavigationManager.suspendNavigation();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // Every WebView request is routed through the communicator, which decides the response.
        return mContentsWebViewClientNativeCommunicator.shouldInterceptRequest(webView, request);
    }

    public void switchLockScreen(boolean isLock) {
        // The flag takes effect on the next touch, and through isLocked on over-scroll handling.
        mIsLock = isLock;
    }

    public InteractionNavigationListener getInteractionNavigationListener() {
        return mInteractionNavigationListener;
    }

    public Handler getMainThreadHandler() {
        return mMainThreadHandler;
    }

    private void updateLayoutView() {
        if(getActivity() == null || mLayoutView == null) {
            return;
        }
        // Phones keep the inflated layout unchanged.
        if(!DeviceUtils.isTabletMode(getActivity())){
            return;
        }
        // Clipping to the outline keeps the WebView inside the rounded tablet card.
        mLayoutView.setClipToOutline(true);

        int viewWidthPx;
        int contentsMarginBottomPx;
        // Width and bottom margin depend on orientation, while the top margin is the same for
        // both.
        if(DeviceUtils.isLandscape(getActivity())) {
            viewWidthPx = getResources().getDimensionPixelOffset(
                    R.dimen.tablet_usual_contents_layout_landscape_width);
            contentsMarginBottomPx = getResources().getDimensionPixelOffset(
                    R.dimen.tablet_contents_layout_margin_bottom_landscape);
        } else {
            viewWidthPx = getResources().getDimensionPixelOffset(
                    R.dimen.tablet_usual_contents_layout_portrait_width);
            contentsMarginBottomPx = getResources().getDimensionPixelOffset(
                    R.dimen.tablet_contents_layout_margin_bottom_portrait);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams
                = (ViewGroup.MarginLayoutParams)mLayoutView.getLayoutParams();
        int marginTop = (int)getResources().getDimension(R.dimen.tablet_contents_layout_margin_top);
        marginLayoutParams.setMargins(0, marginTop, 0, contentsMarginBottomPx);
        marginLayoutParams.width = viewWidthPx;
        mLayoutView.setLayoutParams(marginLayoutParams);
    }

    /** WebViewContentsFragmentCallback: a tap on the page ends the pull-to-refresh first. */
    public static boolean stopRefreshing(WebViewContentsFragment fragment) {
        // Always returns true, because stopRefreshingIfNeeded does.
        return fragment.stopRefreshingIfNeeded();
    }
}
