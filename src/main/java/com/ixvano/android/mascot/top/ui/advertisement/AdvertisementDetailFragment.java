/*
 * Shows an advertisement detail page in a WebView inside a swipe-to-refresh layout, with a toolbar
 * for closing, opening the page in a browser or opening reception settings. onCreateView binds the
 * views and clears the shared static "advertisement showing" flag. onViewCreated configures the
 * toolbar and WebView, then loads the URL taken from the hosting activity's intent.
 * AdvertisementWebViewClient hands every non-redirect link tap to another app and switches between
 * the loading view, the page and the error view. The three listener fields link pull-to-refresh to
 * the WebView's scroll state.
 */
package com.ixvano.android.mascot.top.ui.advertisement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.MobileAds;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.util.HttpURLUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.OperationLogDefines;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.common.LoadingView;
import com.ixvano.android.mascot.top.ui.CustomUiBaseSwipeRefreshLayout;
import com.ixvano.android.mascot.top.ui.CustomUiBaseWebView;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;

/**
 * 広告画面表示 コンテンツクラス
 *
 */
public class AdvertisementDetailFragment extends Fragment {
    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    /**
     * Static, so one value is shared by every instance; onCreateView resets it to false and the
     * reception-settings menu item sets it to true before launching its intent.
     */
    private static boolean sIsAdvertisementShowingFlag;

    /**
     * Set by onReceivedError and cleared by onPageStarted; while true, onPageFinished leaves the
     * error view in place.
     */
    private boolean mIsError = false;
    /**
     * Cleared in onCreateView and set only when a page finishes without an error.
     */
    private boolean mLoadingFinished = false;

    private WebView mWebView;

    private Toolbar mToolbar;

    private LoadingView mLoadingView;
    private LoadingErrorView mLoadingErrorView;

    // スワイプリフレッシュ用レイアウト
    private CustomUiBaseSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * A pull-to-refresh reloads the current page only if its URL passes ContentsUtils.isEnableUrl;
     * otherwise it switches straight to the error view.
     */
    private final SwipeRefreshLayout.OnRefreshListener mRefreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (ContentsUtils.isEnableUrl(mWebView.getUrl())) {
                        mWebView.reload();
                    } else {
                        showLoadingError();
                    }
                }
            };

    /**
     * Returning true blocks the pull-to-refresh gesture. That happens while the WebView is
     * scrolled away from the top, or while the layout's custom status is false, which the
     * over-scroll listener and onPageStarted control.
     */
    private final SwipeRefreshLayout.OnChildScrollUpCallback mChildScrollUpCallback =
            new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(
                        @NonNull SwipeRefreshLayout parent, @Nullable View child) {
                    return mWebView != null && mWebView.getScrollY() != 0
                            || mSwipeRefreshLayout != null
                                && !mSwipeRefreshLayout.getSwipeRefreshLayoutStatus();
                }
            };

    /**
     * Passes the WebView's over-scroll state to the refresh layout; canChildScrollUp reads it
     * back.
     */
    private final CustomUiBaseWebView.OnOverScrolledListener mOverScrolledListener =
            new CustomUiBaseWebView.OnOverScrolledListener() {
                @Override
                public void onOverScrolledCallback(boolean enable) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setSwipeRefreshLayoutStatus(enable);
                    }
                }
            };
    /**
     * 広告の表示有無
     * 表示時 ：true
     * 非表示時 ：false
     * @param isAdvertisementVisible boolean
     */
    public static void changeAdvertisementShowingFlag(boolean isAdvertisementVisible) {
        sIsAdvertisementShowingFlag = isAdvertisementVisible;
    }
    /**
     * エラーの非表示
     */
    private void hideLoadingError() {
        // Reverses the visibility changes made by showLoadingError; the null checks let it run
        // before the views are bound.
        if (mLoadingErrorView != null) {
            mLoadingErrorView.setVisibility(View.GONE);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 広告の表示有無を取得
     * @return boolean
     */
    public static boolean isAdvertisementShowing() {
        return sIsAdvertisementShowingFlag;
    }
    /**
     * swiperFreshの状態を取得
     * @return boolean swiperFreshの状態
     */
    private boolean isRefreshing() {
        // Returns false before the layout is bound, so callers can test this before touching
        // mSwipeRefreshLayout.
        if (mSwipeRefreshLayout == null) {
            return false;
        }
        return mSwipeRefreshLayout.isRefreshing();
    }
    /**
     * isViewWindowTokenEnableの状態を取得
     * @return boolean isViewWindowTokenEnableの状態
     */
    private boolean isViewWindowTokenEnable() {
        // True only while the fragment is attached, visible and still has a view; the WebView
        // callbacks check this before showing or hiding the loading view.
        return isAdded() && !isHidden() && (getView() != null);
    }

    /**
     * WebViewで戻れる場合は戻り、戻れない場合は画面を閉じる
     */
    public void onBackPressed() {
        // Steps back through the WebView's history first and closes the hosting activity only once
        // there is no earlier page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 広告の詳細画面のViewを生成する
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity no layout is inflated, so every view field stays null.
        if (getActivity() == null) {
            // アクティビティのインスタンスが生成されていない場合、何もしない。
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        final View view = inflater.inflate(R.layout.advertisement_detail,
                container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        mLoadingView = view.findViewById(R.id.advertisement_loading_view);
        mLoadingErrorView = view.findViewById(R.id.advertisement_loading_error);
        mWebView = view.findViewById(R.id.advertisement_web_view);
        mToolbar = view.findViewById(R.id.toolbar_close);
        // Registers the WebView with the Google Mobile Ads SDK as soon as it is bound, before any
        // page is loaded.
        MobileAds.registerWebView(mWebView);
        // A new detail screen starts with the shared flag cleared, whatever an earlier instance
        // left in it.
        sIsAdvertisementShowingFlag = false;
        mLoadingFinished = false;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hiding and nulling the loading view makes later WebView callbacks skip it, because they
        // check mLoadingView for null.
        if (mLoadingView != null) {
            mLoadingView.hide();
            mLoadingView = null;
        }
    }
    /**
     * WebViewを設定し、広告の詳細ページを読み込む
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        if (context == null) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // When state is restored, the steps below do not run, so the toolbar, WebView settings,
        // listeners and initial load are set up only on a first creation.
        if (savedInstanceState != null) {
            // 復元時は何もしない。
            return;
        }

        setupHeader(context, activity);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);


        settings.setUseWideViewPort(true);
        settings.setTextZoom(100);
        // Blocks http resources on https pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        settings.setDomStorageEnabled(true);
        // NetworkUtils builds the app's user agent from the WebView's default one.
        String userAgent = NetworkUtils.getWebViewUserAgent(activity, settings.getUserAgentString());

        settings.setUserAgentString(userAgent);

        mLoadingView.setLoadingBackgroundColor(Color.TRANSPARENT);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        mSwipeRefreshLayout.setOnChildScrollUpCallback(mChildScrollUpCallback);
        mWebView.setWebViewClient(new AdvertisementWebViewClient());
        Intent intent = activity.getIntent();
        // The target URL is an extra of the activity's intent, not a fragment argument.
        final String url = intent.getStringExtra(TimerTextHelper.insert("", 6));

        // An unusable URL goes straight to the error view and returns before the reconnect
        // listener below is attached.
        if (!ContentsUtils.isEnableUrl(url)) {
            showLoadingError();
            return;
        }
        mWebView.loadUrl(url);

        // Reconnect goes through reloadWebView, which reloads the WebView's current URL, not the
        // intent's URL.
        mLoadingErrorView.setReconnectOnClickListener(() -> onViewCreatedReload());
    }
    /**
     * WebView内部のクライアントを処理
     */
    public class AdvertisementWebViewClient extends WebViewClient {
        /**
         * The private constructor means only this fragment creates the client, in onViewCreated.
         */
        private AdvertisementWebViewClient() {
        }

        /**
         * Both shouldOverrideUrlLoading overloads route here. A true result cancels the load in
         * the WebView, and false lets the WebView load it. With no activity the load is cancelled,
         * redirects load in place, and every other link is opened outside and returns true.
         */
        private boolean shouldOverrideUrlLoadingInnter(
                WebView view, String url, boolean isRedirect) {
            Activity activity = getActivity();
            if (activity == null) {
                return true;
            }

            // PageFinishedが呼ばれたか
            boolean pageFinished = mLoadingFinished;

            // リダイレクト時は何もしない
            if (isRedirect) {
                return false;
            }

            /** OperationLog */
            OperationLogUtil.outputTapAdvertisementDetailLog(AdvertisementDetailFragment.this.getContext(),
                    OperationLogDefines.AdvertisementServiceType.CONTENT_TAP);
            // A tapped link stops any running pull-to-refresh and the current load before control
            // passes to another app.
            if (isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
                mWebView.stopLoading();
            }
            Uri uri = Uri.parse(url);
            // For a URL accepted by HttpURLUtils.isUrl, the intent is started from the fragment; a
            // missing handler shows a toast instead of crashing.
            if (HttpURLUtils.isUrl(url)) {
                final Intent browserIntent = new Intent(XorStringDecoder.lastIndexOf(5, ""), uri);
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    //ブラウザが無いときは処理を行わない
                    Toast.makeText(activity, R.string.view_error_content_no_browser,
                            Toast.LENGTH_LONG).show();
                }
                //true を返し、このviewでのリンク遷移を行わせない
                return true;
            } else {
                // 特定スキームの場合は外部アプリ連携
                if (CooperationUtil.startActivityIfSpecificScheme((AppCompatActivity) activity, url)) {
                    // CooperationUtil handles certain schemes itself; true means it has already
                    // started the app, so nothing else is launched.
                    return true;
                }

                // UrlSchemeParseUtils may return a more specific intent for the URL; when it
                // returns null, the plain intent built here is used instead.
                final Intent defaultBrowserIntent = new Intent(XorStringDecoder.lastIndexOf(18, ""), Uri.parse(url));
                Intent schemeIntent = UrlSchemeParseUtils.getStartIntent(activity, defaultBrowserIntent, null, false);
                Intent startIntent = schemeIntent != null ? schemeIntent : defaultBrowserIntent;
                try {
                    activity.startActivity(startIntent);
                } catch (ActivityNotFoundException e) {
                    //アプリが無いときは処理を行わない
                    Toast.makeText(activity, R.string.app_start_error_toast,
                            Toast.LENGTH_LONG).show();
                }

                //true を返し、このviewでのリンク遷移を行わせない
                return true;
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The older callback has no redirect information, so it is treated as a non-redirect
            // tap.
            return shouldOverrideUrlLoadingInnter(view, url, false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(
                WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            // A request without a URL is passed on as an empty string rather than null.
            return shouldOverrideUrlLoadingInnter(
                    view, (uri != null) ? uri.toString() : "", request.isRedirect());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // A new page load ends the refresh spinner and sets the custom status to true again,
            // which re-enables pulling to refresh.
            if (isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setSwipeRefreshLayoutStatus(true);
            }

            // The loading view is shown only while the fragment still has a live view, and never
            // after onDestroyView has nulled it.
            if (isViewWindowTokenEnable() && mLoadingView != null) {
                mLoadingView.show(false);
            }
            // Clearing the error at the start of each load lets a successful reload show the page
            // again.
            mIsError = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isViewWindowTokenEnable() && mLoadingView != null) {
                mLoadingView.hide();
            }
            // If onReceivedError ran during this load, the error view stays and the title is not
            // updated.
            if (!mIsError) {
                String title = mWebView.getTitle();
                mToolbar.setTitle(HttpURLUtils.isUrl(title) ? ("") : title);
                mWebView.setVisibility(View.VISIBLE);

                hideLoadingError();
                // Set only on success, so an error load leaves it as it was.
                mLoadingFinished = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The error view is shown first, then mIsError is set so the following onPageFinished
            // will not hide it again.
            showLoadingError();
            mIsError = true;
        }


    }
    /**
     * 再接続時にWebViewをリロードする
     */
    /** pdcalog.ListenerDispatcher kind 5: the loading-error view's reconnect. */
    public static void onViewCreatedReload(AdvertisementDetailFragment fragment) {
        fragment.onViewCreatedReload();
    }

    /**
     * Called by the error view's reconnect button.
     */
    private void onViewCreatedReload() {
        this.reloadWebView();
    }
    /** ViewClickDispatcher kind 9: the toolbar's navigation button. */
    public static void onHeaderNavigationClick(AdvertisementDetailFragment fragment, View view) {
        fragment.onHeaderNavigationClick(view);
    }

    /**
     * ヘッダーの戻るボタン押下時の処理
     * @param view
     */
    private void onHeaderNavigationClick(View view) {
        this.onBackPressed();
    }
    /**
     * メニューアイテム選択時の遷移
     * @param context コンテキスト
     * @param item クリックアイテム
     */
    private boolean onHeaderMenuItemSelected(Context context, MenuItem item) {
        // オペレーションログ用　広告サービス種別
        OperationLogDefines.AdvertisementServiceType advertisementServiceType = null;

        // advertisementServiceType stays null for close and for any other item id; the tap log
        // below is written with null in those cases.
        switch (item.getItemId()) {
            case R.id.close:
                this.onBackPressed();
                break;
            case R.id.open_in_browser:
                // With no current URL nothing is launched and the log type stays null.
                if (this.mWebView.getUrl() == null) {
                    break;
                }
                final Intent browserIntent =
                        new Intent(TimerTextHelper.insert("", 83), Uri.parse(this.mWebView.getUrl()));
                try {
                    this.startActivity(browserIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context,
                            R.string.view_error_content_no_browser,
                            Toast.LENGTH_LONG).show();
                }
                // オペレーションログ用　広告サービス種別選択
                advertisementServiceType = OperationLogDefines.AdvertisementServiceType.EXTERNAL_BROWSER;
                break;
            case R.id.reception_settings:
                final Intent noticeSiteIntent = new Intent(TimerTextHelper.insert("", 56));
                // The settings URI is formed by joining three parts: the settings scheme string,
                // NetworkConfig.FRONT_URL and the settings path string.
                Uri noticeSiteSettingUrl = Uri.parse(getString(R.string.mascot_scheme_settings)
                        + NetworkConfig.FRONT_URL
                        + getString(R.string.docomo_notice_settings));
                noticeSiteIntent.setData(noticeSiteSettingUrl);
                // The shared flag is set before the settings screen starts, so code reading
                // isAdvertisementShowing sees true while it is shown.
                changeAdvertisementShowingFlag(true);
                this.startActivity(noticeSiteIntent);
                // オペレーションログ用　広告サービス種別選択
                advertisementServiceType = OperationLogDefines.AdvertisementServiceType.RECEPTION_SETTINGS;
                break;
        }
        // TAPログ 広告詳細画面操作
        OperationLogUtil.outputTapAdvertisementDetailLog(context, advertisementServiceType);

        // Every item is reported as handled, including ids not listed above.
        return true;
    }
    /**
     * webviewのリロード処理
     */
    private void reloadWebView() {
        // Calls made after onCreateView returned early, with no views bound, do nothing.
        if (mWebView == null) {
            return;
        }

        String url = mWebView.getUrl();
        if (ContentsUtils.isEnableUrl(url)) {
            // Restores the wide viewport that showLoadingError turned off before reloading.
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.reload();
        } else {
            showLoadingError();
        }
    }
    /**
     * ヘッダー（ツールバー）の設定
     */
    private void setupHeader(Context context, Activity activity) {
        Resources.Theme theme = activity.getTheme();
        int[] attributeNames = new int[1];
        attributeNames[0] = R.attr.homeAsUpIndicator;

        // Reads the up-arrow icon from the app theme style, not from the activity's current theme.
        // If the attribute is missing, getResourceId returns the default 0.
        TypedArray attributes = theme.obtainStyledAttributes(R.style.AppTheme, attributeNames);

        int iconResId = attributes.getResourceId(0, 0);
        int androidVersion = Build.VERSION.SDK_INT;
        Drawable sourceIcon = AppCompatResources.getDrawable(context, iconResId);
        if (sourceIcon != null) {
            // API 29 and later use BlendModeColorFilter; older versions use the PorterDuff
            // overload. Both apply the same SRC_IN tint with the back-button color.
            if (androidVersion >= 29) {
                sourceIcon.setColorFilter(new BlendModeColorFilter(
                        context.getColor(R.color.action_bar_back_button_color), BlendMode.SRC_IN));
            } else {
                sourceIcon.setColorFilter(context.getColor(R.color.action_bar_back_button_color),
                        PorterDuff.Mode.SRC_IN);
            }
        }
        // The TypedArray must be recycled once the resource id has been read; nothing reads it
        // after this line.
        attributes.recycle();

        this.mToolbar.setNavigationIcon(sourceIcon);
        // The navigation button and the "close" menu item both lead to onBackPressed.
        this.mToolbar.setNavigationOnClickListener(this::onHeaderNavigationClick);
        this.mToolbar.inflateMenu(R.menu.advertisement_option_menu);

        this.mToolbar.setOnMenuItemClickListener(
                item -> onHeaderMenuItemSelected(context, item));
    }

    /**
     * 読み込みエラーの表示処理
     */
    private void showLoadingError() {
        // Stops the spinner first so that a failed pull-to-refresh does not keep spinning behind
        // the error view.
        if (isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mWebView != null && mLoadingErrorView != null) {
            mToolbar.setTitle("");
            mWebView.setVisibility(View.GONE);
            // The wide viewport stays off until reloadWebView turns it back on.
            mWebView.getSettings().setUseWideViewPort(false);
            mLoadingErrorView.setVisibility(View.VISIBLE);
        }
        // The whole refresh layout is hidden, so pull-to-refresh is not available on the error
        // screen; the reconnect button is the way back.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /** Static entry point of the shared callback a_2 (the header toolbar's menu clicks). */
    public static boolean onHeaderMenuItemSelected(AdvertisementDetailFragment fragment, Context context, MenuItem item) {
        // Passes the call to the instance method; it always returns true.
        return fragment.onHeaderMenuItemSelected(context, item);
    }
}
