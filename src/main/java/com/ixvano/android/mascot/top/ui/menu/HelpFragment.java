/*
 * Shows the help site in a WebView inside a toolbar screen and closes its host activity when there
 * is no page left to go back to. onCreateView does all the setup: it tints the back icon,
 * configures the WebView and its client, registers a JavaScript bridge for statistics, checks the
 * auth cookie, and loads either the top page or a path taken from the launching intent. The client
 * callbacks share mIsError and the two loading views. Between a page's start and its finish, an
 * error decides whether the error view stays visible. Back presses walk the WebView history before
 * finishing the activity.
 */
package com.ixvano.android.mascot.top.ui.menu;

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
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.util.HttpURLUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.common.LoadingView;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;

/**
 * ヘルプWebView画面フラグメント
 *
 */
public class HelpFragment extends Fragment {

    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    public static final String NOW_TAB_HELP_PATH = "";

    /**
     * ヘルプサイトのURLパス
     */
    public static final String EXTRA_HELP_URL_PATH = "";
    LoadingErrorView mLoadingErrorView;
    LoadingView mLoadingView;
    WebView mWebView;

    /**
     * Reset on every page start and set by a load error, so onPageFinished knows whether the error
     * view must stay visible for the current load.
     */
    boolean mIsError = false;

    final boolean isViewWindowTokenEnable() {
        // 文字列の復号（結果は使用しない）
        int seed = TimerTextHelper.insert();
        String decoded = (seed * 5) % seed == 0 ? "" : XorStringDecoder.lastIndexOf(59, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 627);
        }
        // Loading-view changes are made only while the fragment is attached, visible and still has
        // its view; WebView callbacks can arrive after the view is gone.
        return this.isAdded() && !this.isHidden() && this.getView() != null;
    }

    private void onBackButtonClick(final View pView) {
        this.onBackPressed();
    }

    private void closeActivity(final View pView) {
        final Activity parent = this.getActivity();
        if (parent != null) {
            parent.finish();
        }
    }

    private static boolean isSameOrigin(final String pBase, final String pUrl) {
        // Any backslash is refused outright before parsing.
        if (pUrl.indexOf('\\') >= 0) {
            return false;
        }
        final Uri base = Uri.parse(pBase);
        final Uri target = Uri.parse(pUrl);
        // Scheme and host compare case-insensitively, and both must be present in the base. Ports
        // must match exactly, where an absent port reads as -1 on both sides. The target may carry
        // user info only if it equals the base's.
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort()
                && (target.getUserInfo() == null || target.getUserInfo().equals(base.getUserInfo()));
    }

    /** pdcalog.ListenerDispatcher kind 6: the loading-error view's reconnect. */
    public static void reloadWebView(HelpFragment fragment) {
        fragment.reloadWebView();
    }

    /**
     * Hides the WebView before reloading; onPageFinished makes it visible again once the new load
     * ends.
     */
    private void reloadWebView() {
        if (this.mWebView != null) {
            this.mWebView.setVisibility(View.GONE);
            this.mWebView.reload();
        }
    }

    /**
     * WebView、1ページ戻る
     */
    public void onBackPressed() {
        
        try {
            
            // History is consumed first, so each press goes back one page until the first one is
            // reached.
            if (this.mWebView != null && this.mWebView.canGoBack()) {
                this.mWebView.goBack();
            } else {
                final Activity parent = getActivity();
                if (parent != null) {
                    // A HelpActivity host leaves through its own finishTransitionTop; any other
                    // host is simply finished.
                    if (parent instanceof HelpActivity) {
                        ((HelpActivity) parent).finishTransitionTop();
                    } else {
                        parent.finish();
                    }
                }
            }
        } catch (HelpFragmentIOException pE) {
            return;
        }
    }

    /**
     * ヘルプフラグメントのビュー生成処理
     * 
     * @param pInflater LayoutInflater
     * @param pContainer ViewGroup
     * @param pSavedInstanceState Bundle
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull final LayoutInflater pInflater,
            final ViewGroup pContainer,
            final Bundle pSavedInstanceState) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without an activity there is nothing to theme or launch from, so the base
            // implementation is used and none of the setup below runs.
            return super.onCreateView(pInflater, pContainer, pSavedInstanceState);
        }
        View layoutView = pInflater.inflate(R.layout.help_fragment, pContainer, false);

        // Loading系Viewの取得
        mLoadingView = (LoadingView) layoutView.findViewById(R.id.help_loading_view);
        mLoadingErrorView = (LoadingErrorView) layoutView.findViewById(R.id.help_loading_error);

        mWebView = (WebView) layoutView.findViewById(R.id.help_view);

        // ツールバーの設定
        final Toolbar toolbar = layoutView.findViewById(R.id.toolbar_close);
        final Resources.Theme theme = activity.getTheme();
        final int[] textAttr = { R.attr.homeAsUpIndicator };
        final int themeId = R.style.AppTheme;
        // Reads the up-indicator resource from the app theme itself rather than from the current
        // context theme; 0 is the fallback when the attribute is absent.
        final TypedArray a = theme.obtainStyledAttributes(themeId, textAttr);
        final int upIndicatorResId = a.getResourceId(0, 0);
        // 戻るアイコンに色フィルタをかける
        final int sdkInt = Build.VERSION.SDK_INT;
        final Drawable upArrow = getContext().getDrawable(upIndicatorResId);
        // API 29 and later take a BlendModeColorFilter; older releases use the PorterDuff
        // overload. Both apply SRC_IN with the same color.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            upArrow.setColorFilter(
                    new BlendModeColorFilter(
                            getContext().getColor(R.color.action_bar_back_button_color),
                            BlendMode.SRC_IN)
            );
        } else {
            upArrow.setColorFilter(
                    getContext().getColor(R.color.action_bar_back_button_color),
                    PorterDuff.Mode.SRC_IN
            );
        }
        // The TypedArray is recycled once its one resource id has been read.
        a.recycle();
        toolbar.setNavigationIcon(upArrow);
        toolbar.inflateMenu(R.menu.toolbar_menu);
        toolbar.setNavigationOnClickListener(this::onBackButtonClick);
        toolbar.setTitle(getResources().getString(R.string.menu_help_title));

        // 閉じるボタン イベントセット
        layoutView.findViewById(R.id.toolbar_close_button)
                .setOnClickListener(this::closeActivity);

// WebView設定
        final WebSettings settings = mWebView.getSettings();
        // JavaScriptの許可
        settings.setJavaScriptEnabled(true);
        // ワイドビューポートを使用
        settings.setUseWideViewPort(true);
        // Fixes the text zoom at 100 percent so pages keep their own text size.
        settings.setTextZoom(100);
        // 混在コンテンツを常に許可
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // ユーザーエージェント設定
        final String defaultUserAgent = NetworkUtils.getWebViewUserAgent(activity, settings.getUserAgentString());
        // The user agent is the WebView's default string passed through NetworkUtils, applied
        // before any page is loaded.
        settings.setUserAgentString(defaultUserAgent);

        // 自作クライアントの設定
        final WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(final WebView pView, final String pUrl) {
                super.onPageFinished(pView, pUrl);
                mWebView.setVisibility(View.VISIBLE);
                // エラーなくWebViewが読み込み完了したらエラービューを非表示とする
                if (!mIsError) {
                    if (mLoadingErrorView != null) {
                        mLoadingErrorView.setVisibility(View.GONE);
                    }
                }
                if (isViewWindowTokenEnable()) {
                    if (mLoadingView != null) {
                        mLoadingView.hide();
                    }
                }
            }

            @Override
            public void onPageStarted(final WebView pView,
                    final String pUrl,
                    final Bitmap pFavicon) {
                try {
                    super.onPageStarted(pView, pUrl, pFavicon);
                    if (isViewWindowTokenEnable()) {
                        if (mLoadingView != null) {
                            mLoadingView.show(true);
                        }
                    }
                    // The flag is cleared on each new start so a failure from an earlier load does
                    // not hide or keep the error view for this one.
                    mIsError = false;
                } catch (HelpFragmentIOException pE) {
                    return;
                }
            }

            @Override
            public void onReceivedError(final WebView pView,
                    final int pErrorCode,
                    final String pDescription,
                    final String pFailingUrl) {
                super.onReceivedError(pView, pErrorCode, pDescription, pFailingUrl);
                mLoadingErrorView.setVisibility(View.VISIBLE);
                // Set after showing the view; onPageFinished then skips hiding it for this load.
                mIsError = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView pView, final String pUrl) {
                final Activity activity = getActivity();
                if (activity == null) {
                    // Returning true cancels navigation when the fragment has no activity to
                    // launch from.
                    return true;
                }
                // 1.httpリンク？
                if (HttpURLUtils.isUrl(pUrl)) {
                    // httpスキーマなのでそのまま表示
                    return false;
                }

                // 2.アプリ間連携対象リンク？
                if (CooperationUtil.startActivityIfSpecificScheme(
                        (AppCompatActivity) activity,
                        pUrl
                )) {
                    return true;
                }

                // URLを開くインテントを生成
                int seed = TimerTextHelper.insert();
                // The intent's action comes from TimerTextHelper.insert, and its data is the
                // clicked URL.
                String decoded = (seed * 5) % seed != 0 ? XorStringDecoder.lastIndexOf(18, "") : "";
                final Intent intent = new Intent(TimerTextHelper.insert(decoded, -39), Uri.parse(pUrl));
                // 起動用インテントの取得
                final Intent startIntent = UrlSchemeParseUtils.getStartIntent(activity, intent, null, true);

                // UrlSchemeParseUtils may supply a different intent to start; when it returns
                // null, the plain intent is launched.
                final Intent launchIntent = startIntent != null ? startIntent : intent;

                try {
                    activity.startActivity(launchIntent);
                } catch (ActivityNotFoundException pThrowable) {
                    // 起動できるアプリがない場合はトーストを表示
                    Toast.makeText(activity, R.string.app_start_error_toast,
                            Toast.LENGTH_LONG).show();
                }
                // Every link that is not handled in the WebView is consumed here, whether or not
                // an app was started.
                return true;
            }
        };
        // Webviewにクライアントを設定
        mWebView.setWebViewClient(webViewClient);

        // 統計ログ連携JavaScriptインターフェース設定
        final StatisticsLogJavaScriptInterface javaScriptInterface
                = new StatisticsLogJavaScriptInterface(getContext());
        final int interfaceSeed = XorStringDecoder.lastIndexOf();
        final String interfaceName = XorStringDecoder.lastIndexOf(55,
                interfaceSeed * 5 % interfaceSeed != 0 ? XorStringDecoder.lastIndexOf(93, "") : "");
        // Pages call the bridge's methods under this name, and only methods marked with
        // @JavascriptInterface are exposed.
        mWebView.addJavascriptInterface(javaScriptInterface, interfaceName);

        final StringBuilder url = new StringBuilder();
        final GetAuthentication auth = new GetAuthentication();

        // With no auth cookie no page is loaded. The layout is returned before the reconnect
        // listener and the help-top event are set up, and a HelpActivity host shows its error
        // dialog.
        if (auth.getCookie(activity.getApplicationContext()) == null) {
            if (activity instanceof HelpActivity) {
                ((HelpActivity) activity).showErrorDialogStartLauncher();
            }
            return layoutView;
        }

        // extraにURLパスの指定がある場合はそのURLで表示
        final Intent intent = activity.getIntent();
        final int extraSeed = XorStringDecoder.lastIndexOf();
        // The extra's key is produced by XorStringDecoder; a missing extra gives null.
        final String helpUrlPath = intent.getStringExtra(XorStringDecoder.lastIndexOf(23,
                extraSeed * 3 % extraSeed != 0 ? TimerTextHelper.insert("", 121) : ""));
        if (helpUrlPath == null) {
            mWebView.loadUrl(url.append(NetworkConfig.HELP_BASE_URL)
                    .append(NetworkConfig.HELP_URL_TOP_PATH).toString());
        } else {
            url.append(NetworkConfig.HELP_BASE_URL).append(helpUrlPath);
            // A path that would move the request off the help base's scheme, host, port or user
            // info falls back to the top page.
            if (isSameOrigin(NetworkConfig.HELP_BASE_URL, url.toString())) {
                mWebView.loadUrl(url.toString());
            } else {
                mWebView.loadUrl(NetworkConfig.HELP_BASE_URL + NetworkConfig.HELP_URL_TOP_PATH);
            }
        }

        // 再接続時はWebViewを再読み込み
        mLoadingErrorView.setReconnectOnClickListener(this::reloadWebView);

        // Logged once per created view, and only after the cookie check has passed.
        StatisticsLog.getInstance(getContext()).logEvent(
                AnalyticsEnum.Event.DAPP_HELP_TOP, null);

        return layoutView;
    }

    @Override
    public void onDestroyView() {
        // 文字列の復号（結果は使用しない）
        final int seed = XorStringDecoder.lastIndexOf();
        // Passes through XorStringDecoder before the base class tears down the view.
        XorStringDecoder.lastIndexOf(175, seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(13, "") : "");
        super.onDestroyView();
        if (mLoadingView != null) {
            mLoadingView.hide();
            // Nulled after hiding so later client callbacks, which null-check it, leave the
            // released view alone.
            mLoadingView = null;
        }
    }

    /**
     * JavaScriptからの統計ログ連携Entryクラス
     */
    public static class StatisticsLogJavaScriptInterface {

        private static final String CLASS_NAME = "";
        /**
         * Held for the bridge's lifetime; the fragment passes getContext() when it creates the
         * bridge.
         */
        private Context mContext;

        /**
         * コンストラクタ
         *
         * @param pContext Context
         */
        public StatisticsLogJavaScriptInterface(@NonNull final Context pContext) {
            // The bridge keeps no other state, so one instance serves every page loaded in the
            // WebView.
            mContext = pContext;
        }

        /**
         * WebViewから統計ログの記録
         *
         * @param pLogCategory String: 各WebViewサイトのログカテゴリ
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void notifyLogCategory(final String pLogCategory) {
            // WebView invokes this from JavaScript on a thread other than the UI thread.
            try {
                final String dappFaqTop = AnalyticsEnum.Event.DAPP_FAQ_TOP.getName();
                // Comparing from the constant side keeps a null argument from throwing. A null or
                // empty category falls to the else branch together with the FAQ-top name.
                if (!dappFaqTop.equals(pLogCategory)
                        && pLogCategory != null
                        && !pLogCategory.isEmpty()) {
                    // Firebaseログが有効な場合のみイベントの送信を行う
                    if (RemoteConfigManager.getInstance(mContext).isEnableFirebaseLog(
                            RemoteConfigManager.FirebaseAnalyticsSamplingEventKind.
                                    NOTIFY_LOG_CATEGORY)) {
                        // WebViewからの通知で記録する
                        StatisticsLog.getInstance(mContext)
                                .logEvent(pLogCategory, null);
                    }
                } else {
                    // FAQトップまたはカテゴリ未指定の場合は、FAQ画面オープン用カテゴリを指定する
                    StatisticsLog.getInstance(mContext).logEvent(
                            AnalyticsEnum.Event.DAPP_FAQ_TOP, null);
                }
            } catch (HelpFragmentIOException pE) {
                return;
            }
        }
    }

    // ---- entry points of HelpFragmentClickListener

    static void closeActivity(HelpFragment fragment, View view) {
        // Static entry points let a listener outside the class reach the private click handlers
        // with an explicit fragment.
        fragment.closeActivity(view);
    }

    static void onBackButtonClick(HelpFragment fragment, View view) {
        // Goes through onBackPressed, so the toolbar's up button behaves the same as a back press.
        fragment.onBackButtonClick(view);
    }
}
