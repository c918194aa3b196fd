/*
 * Hosts a DAgentWebView that shows a partner add/edit page, taking its URL from the fragment
 * arguments and handling the view's load, authentication and start-activity callbacks. onCreate
 * reads the URL. onCreateView configures the web view and loads the URL only when an
 * authentication cookie exists. The page callbacks then switch the loading view, error view and
 * toolbar title. Back and close actions either step back in web history or finish the host
 * activity, first starting TabContentsActivity when intent extras and mIsFinishedTriggerActivity
 * both allow it. mIsFirstLoadingFinished decides whether launching another activity also finishes
 * this one.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.util.HttpURLUtils;
import com.ixvano.android.mascot.frameworks.view.DAgentWebView;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.common.LoadingView;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;
import com.ixvano.android.mascot.utils.view.ViewUtils;

public class PartnerAddEditFragment extends Fragment implements DAgentWebView.RequestStartActivityListener, DAgentWebView.WebViewAuthenticationListener, DAgentWebView.WebViewLoadListener {
    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    public static final String WEB_STARTED_KEY = "";
    /**
     * Set by onReloadRequested so that the next onPageFinished clears the web history, making the
     * reloaded initial URL the oldest entry; reset to false right after clearing.
     */
    private boolean mIsClearHistory = false;
    private LoadingView mLoadingView;
    private LoadingErrorView mLoadingErrorView;
    private DAgentWebView mWebView;
    /**
     * Spinner shown while authentication runs; null whenever no spinner is active.
     */
    private TinyLoading mTinyLoading = null;
    /**
     * Stays null when the fragment has no arguments, in which case onCreateView loads nothing and
     * never attaches the reconnect listener.
     */
    private String mPartnerDisplayUrl;
    /**
     * Becomes true after the first page that finishes without error and is not an OTP request URL.
     * Until then, finishActivityWhileFirstLoading closes the host activity after another activity
     * is launched.
     */
    private boolean mIsFirstLoadingFinished = false;

    // 連携先のactivityを起動したときにTOPの画面も起動させる場合はtrueになる
    private boolean mIsFinishedTriggerActivity = false;
    /**
     * Set on every onPageStarted; requestStartActivity copies it into the launched intent and then
     * resets it to false.
     */
    private boolean mIsWebStarted = false;

    /**
     * インテントのURIがパートナー一覧のスキームかどうかを判定
     *
     * @param intent intent
     * @return 判定結果
     */
    private boolean isPartnerListScheme(@Nullable final Intent intent) {
        // A null intent or an intent without data gives false; otherwise both the scheme and the
        // authority must match the decoded values.
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            if (XorStringDecoder.lastIndexOf(9, "").equals(uri.getScheme())
                    && XorStringDecoder.lastIndexOf(351, "").equals(uri.getAuthority())) {
                return true;
            }
        }
        return false;
    }

    private boolean isViewWindowTokenEnable() {
        // Guards the loading view so that page callbacks arriving while the fragment is detached,
        // hidden or without a view leave it untouched.
        return isAdded() && !isHidden() && getView() != null;
    }

    private void finishActivityWhileFirstLoading() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Only a host that never showed a successfully finished page is closed; once any page has
        // loaded, launching another activity keeps this screen open.
        if (!mIsFirstLoadingFinished) {
            activity.finish();
        }
    }

    /** pdcalog.ListenerDispatcher's other click kind: the loading-error view's reconnect. */
    public static void reloadPartnerDisplayUrl(PartnerAddEditFragment fragment) {
        // Static entry point used by the listener dispatcher; it simply forwards to the private
        // reload logic.
        fragment.onReloadRequested();
    }

    /**
     * 再接続時に初期URLを再読み込みする
     */
    private void onReloadRequested() {
        // Does nothing after onDestroyView, because mWebView is nulled there.
        if (mWebView != null) {
            // The web view stays hidden until onPageFinished makes it visible again, so the old
            // page is not shown while the initial URL reloads.
            mWebView.setVisibility(View.GONE);
            mIsClearHistory = true;
            mWebView.loadSettingsUrl(mPartnerDisplayUrl);
        }
    }

    private void setupToolbar(@NonNull View fragmentView, @NonNull Activity activity) {
        Toolbar toolbar = fragmentView.findViewById(R.id.toolbar_close);
        Resources.Theme theme = activity.getTheme();
        int themeResId = R.style.AppTheme;
        int attrs[] = {R.attr.homeAsUpIndicator};
        // Reads homeAsUpIndicator from the fixed AppTheme style rather than from the activity's
        // own theme attributes; getResourceId falls back to 0 when the attribute is absent.
        TypedArray typedArray = theme.obtainStyledAttributes(themeResId, attrs);
        int resId = typedArray.getResourceId(0, 0);
        Drawable leftIcon;
        int sdkVersion = Build.VERSION.SDK_INT;
        final Drawable drawable = getContext().getDrawable(resId);
        // API 29 and later tint through BlendModeColorFilter, while older versions use the
        // PorterDuff overload; both apply SRC_IN, so the icon keeps its shape and takes the
        // back-button color.
        if (sdkVersion >= Build.VERSION_CODES.Q) {
                drawable.setColorFilter(new BlendModeColorFilter(getContext().getColor(R.color.action_bar_back_button_color), BlendMode.SRC_IN));
        } else {
            drawable.setColorFilter(getContext().getColor(R.color.action_bar_back_button_color), PorterDuff.Mode.SRC_IN);
        }
        leftIcon = drawable;
        // The typed array is recycled only after the resource id has been read from it.
        typedArray.recycle();
        toolbar.setNavigationIcon(leftIcon);
        toolbar.inflateMenu(R.menu.toolbar_menu);
        // The back arrow goes through onBackPressed, so it steps back in web history before it
        // closes anything.
        toolbar.setNavigationOnClickListener(view -> onToolbarBackClick(view));
        // The close button skips web history and always ends the host activity.
        fragmentView.findViewById(R.id.toolbar_close_button).setOnClickListener(view -> onToolbarCloseClick(activity, view));
    }

    /** ViewClickDispatcher kind 15: the toolbar's back button. */
    public static void handleToolbarBackClick(PartnerAddEditFragment fragment, View view) {
        fragment.onToolbarBackClick(view);
    }

    private void onToolbarBackClick(@NonNull View view) {
        onBackPressed();
    }

    /**
     * Both extras come from the same host intent. TabContentsActivity is started only if at least
     * one extra is true and mIsFinishedTriggerActivity is also true. For example, if the first
     * extra is true but the flag is false, the activity just finishes.
     */
    private void onToolbarCloseClick(@NonNull Activity activity, @NonNull View view) {
        Activity launcherActivity = getActivity();
        if (launcherActivity == null) {
            return;
        }

        boolean isFinishedTriggerActivity;
        boolean isActivityIntentFinishedTriggerActivity;
        Intent intent = activity.getIntent();
        final String firstExtraKey = TimerTextHelper.insert("", 3);
        isFinishedTriggerActivity = intent.getBooleanExtra(firstExtraKey, false);
        Intent startedActivityIntent = activity.getIntent();
        final String secondExtraKey = TimerTextHelper.insert("", 28);
        isActivityIntentFinishedTriggerActivity = startedActivityIntent
                .getBooleanExtra(secondExtraKey, false);
        if ((isFinishedTriggerActivity || isActivityIntentFinishedTriggerActivity)
                && mIsFinishedTriggerActivity) {
            startTopActivity();
        }
        launcherActivity.finish();
    }

    private void setWebViewTitle(@Nullable String title) {
        // A null title leaves the toolbar unchanged.
        if (title == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        // Only a PartnerAddEditActivity host that is not finishing or destroyed gets its toolbar
        // updated and the transition logged.
        if (activity instanceof PartnerAddEditActivity) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            Toolbar toolbar = activity.findViewById(R.id.toolbar_close);
            String url = "";

            // When the page title looks like a URL, the local url value is shown instead, but the
            // raw title is still passed to the transition log.
            toolbar.setTitle(HttpURLUtils.isUrl(title) ? url : title);
            if (activity != null) {
                mWebView.logViewTransitionStartEventFromViewTitle(title);
            }
        }
    }

    public void onBackPressed() {
        // Web history is consumed first; the activity closes only when there is no page to go back
        // to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            Activity launcherActivity = getActivity();
            if (launcherActivity == null) {
                return;
            }
            boolean isFinishedTriggerActivity;
            boolean isActivityIntentFinishedTriggerActivity;
            Intent intent = launcherActivity.getIntent();
            final String firstExtraKey = XorStringDecoder.lastIndexOf(3, "");
            isFinishedTriggerActivity = intent.getBooleanExtra(firstExtraKey, false);
            Intent startedActivityIntent = launcherActivity.getIntent();
            final String secondExtraKey
                    = XorStringDecoder.lastIndexOf(903, "");
            isActivityIntentFinishedTriggerActivity
                    = startedActivityIntent.getBooleanExtra(secondExtraKey
                    , false);
            // Same rule as the close button: start TabContentsActivity only if an intent extra
            // asks for it and mIsFinishedTriggerActivity is set.
            if ((isFinishedTriggerActivity
                    || isActivityIntentFinishedTriggerActivity) && mIsFinishedTriggerActivity) {
                startTopActivity();
            }
            // A PartnerAddEditActivity host closes through its own finishTransitionTop; any other
            // host is finished directly.
            if (launcherActivity instanceof PartnerAddEditActivity) {
                ((PartnerAddEditActivity) launcherActivity).finishTransitionTop();
            } else {
                launcherActivity.finish();
            }
        }
    }

    // TinyLoading
    private void startLoading() {
        FragmentActivity activity = getActivity();
        // Skipped when the host is gone or going, so no spinner is attached to a dying activity.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final Context applicationContext = activity.getApplicationContext();
        int backgroundColor = ContextCompat.getColor(applicationContext
                , R.color.background_color_white_no_permeability);
        // Any earlier spinner is stopped before it is replaced, so repeated onStartAuthentication
        // calls do not stack spinners.
        if (mTinyLoading != null) {
            mTinyLoading.stopLoading();
        }
        mTinyLoading = new TinyLoading(activity);
        mTinyLoading.startLoading(backgroundColor);
    }

    private void stopLoading() {
        if (mTinyLoading == null) {
            return;

        }
        // Nulling the field after stopping makes a second stopLoading call a no-op.
        mTinyLoading.stopLoading();
        mTinyLoading = null;
    }

    // TOP画面を起動する
    private void startTopActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The new intent carries a true boolean under one key and an explicit null string
            // under another; nothing is launched when the fragment is detached.
            Intent intent = new Intent(activity, TabContentsActivity.class);
            final String firstExtraKey = TimerTextHelper.insert("", 4);
            intent.putExtra(firstExtraKey, true);
            final String secondExtraKey = TimerTextHelper.insert("", 5);
            intent.putExtra(secondExtraKey, (String) null);
            startActivity(intent);
        }
    }

    /**
     * WebViewを取得する
     *
     * @return WebView
     */
    public WebView getWebView() {
        return mWebView;
    }

    /***
     * mIsFinishedTriggerActivity フラグのセッター
     *
     * @param isFinishedTriggerActivity 設定する値
     */
    public void setFinishedTriggerActivity(boolean isFinishedTriggerActivity) {
        mIsFinishedTriggerActivity = isFinishedTriggerActivity;
    }

    /***
     * mIsFinishedTriggerActivity フラグのゲッター
     *
     * @return フラグの値
     */
    public boolean isFinishedTriggerActivity() {
        return mIsFinishedTriggerActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getArguments()) != null) {
            // The partner URL is read from the arguments under a decoded key.
            mPartnerDisplayUrl = getArguments().getString(XorStringDecoder.lastIndexOf(5, ""));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // With no host activity, the view is left to the Fragment base implementation and no
            // web view is set up.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View fragmentView = inflater.inflate(R.layout.partneraddandlist_fragment, container, false);
        mLoadingView
                = fragmentView.findViewById(R.id.partneraddandlist_loading_view);
        mLoadingErrorView
                = fragmentView.findViewById(R.id.partneraddandlist_loading_error);
        setupToolbar(fragmentView, activity);
        mWebView
                = fragmentView.findViewById(R.id.partneraddandlist_view);
        // The fragment registers itself for all three callback interfaces before any URL is
        // loaded, so the first page's events reach it.
        mWebView.setWebViewLoadListener(this);
        mWebView.setWebViewAuthenticationListener(this);
        mWebView.setRequestStartActivityListener(this);
        android.webkit.WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // A text zoom of 100 keeps page text at its designed size, and mixed content is refused.
        webSettings.setTextZoom(100);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        String userAgent = webSettings.getUserAgentString();
        // NetworkUtils builds the final user agent from the web view's default string.
        userAgent = NetworkUtils.getWebViewUserAgent(activity, userAgent);
        webSettings.setUserAgentString(userAgent);

        if (mPartnerDisplayUrl != null) {
            GetAuthentication getAuthentication = new GetAuthentication();
            // Without a cookie, the error dialog is shown and the web view stays empty, with no
            // reconnect listener attached.
            if(getAuthentication.getCookie(activity.getApplicationContext())== null) {
                if (activity instanceof PartnerAddEditActivity) {
                    ((PartnerAddEditActivity) activity).showErrorDialogStartLauncher();
                }
                return fragmentView;
            }
            mWebView.loadSettingsUrl(mPartnerDisplayUrl);
            // The reconnect action reloads the initial URL through onReloadRequested.
            mLoadingErrorView.setReconnectOnClickListener(() -> onReloadRequested());
        }
        return fragmentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final Activity activity=getActivity();
        if (activity != null) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar_close);
            if (toolbar != null) {
                // The end-of-view event is logged with the toolbar's current title before the web
                // view is cleared.
                mWebView.logViewTransitionEndEventFromViewTitle(toolbar.getTitle());
            }
        }
        ViewUtils.clearView(mWebView);
        // From here on, onReloadRequested and onPageFinished skip their web-view steps.
        mWebView = null;
        if(mLoadingView != null){
            mLoadingView.hide();
            mLoadingView = null;
        }
    }

    /***
     *WebViewClient コールバック onPageStarted()
     *
     * @param view    WebView
     * @param url     url
     * @param favicon favicon
     */
    @Override
    public void onPageStarted(@NonNull WebView view, @NonNull String url, @Nullable Bitmap favicon) {
        if (isViewWindowTokenEnable() && mLoadingView != null) {
            mLoadingView.show(true);
        }
        // Records that a load began, for the next requestStartActivity to pass on.
        mIsWebStarted = true;

    }

    /***
     *WebViewClient コールバック onPageFinished()
     *
     * @param view  WebView
     * @param url   url
     * @param error エラー有無
     */
    @Override
    public void onPageFinished(@NonNull WebView view, @NonNull String url, boolean error) {
        // Failed loads and OTP request pages do not count as the first finished load.
        if (!error && !DAgentWebView.isOtpRequestUrl(Uri.parse(url))) {
            mIsFirstLoadingFinished = true;
        }
        if (mWebView != null) {
            // Runs only once, for the load started by onReloadRequested, dropping the history
            // entries from before the reload.
            if (mIsClearHistory) {
                mWebView.clearHistory();
                mIsClearHistory = false;
            }
            if (!error) {
                setWebViewTitle(mWebView.getTitle());
            }
            // The view is made visible even after an error, which undoes the hiding done in
            // onReloadRequested.
            mWebView.setVisibility(View.VISIBLE);
        }
        // The error view is hidden only after a successful load; onReceivedError is what shows it.
        if (!error && mLoadingErrorView != null) {
            mLoadingErrorView.setVisibility(View.GONE);
        }
        if (isViewWindowTokenEnable() && mLoadingView != null) {
            mLoadingView.hide();
        }
    }

    @Override
    public void onReceivedError(@NonNull WebView view, int errorCode) {
        if (mLoadingErrorView != null) {
            mLoadingErrorView.setVisibility(View.VISIBLE);
        }
        // Resets the toolbar title through setWebViewTitle, which only acts on a live
        // PartnerAddEditActivity.
        setWebViewTitle("");
    }

    @Override
    public void onStartAuthentication() {
        startLoading();
    }

    /***
     *　認証ダイアログ操作後のコールバック
     *
     * @param requestCode 認証ダイアログのrequestCode
     * @param resultCode  結果コード
     */
    @Override
    public void onAuthenticationDialogPerformed(int requestCode, int resultCode) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            return;
        }
        // With requestCode 0 the activity finishes only on resultCode -1; with 2 it finishes on -1
        // or -2; any other requestCode finishes only on -5. For example, requestCode 7 with
        // resultCode -1 keeps the screen open.
        switch (requestCode) {
            case 0:
                if (resultCode == -1) {
                    activity.finish();
                }
                break;
            case 2:
                if (resultCode == -1 || resultCode == -2) {
                    activity.finish();
                }
                break;
            default:
                if (resultCode == -5) {
                    activity.finish();
                }
                break;
        }
    }

    /***
     *DIC認証画面終了指示コールバック
     *
     * @param requestCode requestCode
     */
    @Override
    public void onCompleteAuthentication(int requestCode) {
        // The spinner is stopped before the host checks, so it goes away even when no dialog can
        // be shown.
        stopLoading();
        Activity activity = getActivity();
        if (activity instanceof PartnerAddEditActivity) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            final int K_NO_MASCOT_PASS_WORD_INPUT = -12;
            final int K_NO_PASS_WORD_INPUT = -10;
            // Codes -12, -10 and -1 show the finish dialog with the code, 0 shows nothing, and any
            // other code shows the disconnect dialog; for example, requestCode 3 leads to the
            // disconnect dialog.
            if (requestCode == K_NO_MASCOT_PASS_WORD_INPUT
                    || requestCode == K_NO_PASS_WORD_INPUT
                    || requestCode == -1) {
                ((PartnerAddEditActivity) activity).showFinishDialogStartLauncher(requestCode);
            } else if (requestCode != 0) {
                ((PartnerAddEditActivity) activity).showDisconnectDialogStartLauncher();
            }
        }
    }

    /***
     *別のActivity を起動するFragment からのコールバック
     *
     * @param intent 起動するIntent
     * @param scheme 起動するスキーム（null の場合はintent を使用）
     */
    @Override
    public void requestStartActivity(@NonNull Intent intent, @Nullable String scheme) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // A non-null scheme takes priority, and the intent is ignored in that case.
        if (scheme != null) {
            CooperationUtil.startActivityIfSpecificScheme(activity, scheme);
            finishActivityWhileFirstLoading();
            return;
        }

        // A partner-list intent is not started; this screen closes instead.
        if (isPartnerListScheme(intent)) {
            if (activity instanceof PartnerAddEditActivity) {
                ((PartnerAddEditActivity) activity).finishTransitionTop();
            } else {
                activity.finish();
            }
            return;
        }

        // In tablet mode this runs once: a synchronous local broadcast is sent, then the flag is
        // set. That stops later launches from repeating it and lets back or close start
        // TabContentsActivity.
        if (!mIsFinishedTriggerActivity && DeviceUtils.isTabletMode(activity)) {
            Intent closeActivityIntent = new Intent(TimerTextHelper.insert("", 180));
            LocalBroadcastManager.getInstance(activity).sendBroadcastSync(closeActivityIntent);
            mIsFinishedTriggerActivity = true;
        }

        // ページ読み込み開始済みかどうかを渡した後、フラグを戻す
        intent.putExtra(TimerTextHelper.insert("", -32), mIsWebStarted);
        mIsWebStarted = false;

        // The activity is started before finishActivityWhileFirstLoading may close the host.
        startActivity(intent);
        finishActivityWhileFirstLoading();
    }

    @Override
    public void requestShowDisconnectDialog() {
        // Same guard as in onCompleteAuthentication: the dialog is shown only on a live
        // PartnerAddEditActivity.
        Activity activity = getActivity();
        if (activity instanceof PartnerAddEditActivity) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            ((PartnerAddEditActivity) getActivity()).showDisconnectDialogStartLauncher();
        }
    }
}
