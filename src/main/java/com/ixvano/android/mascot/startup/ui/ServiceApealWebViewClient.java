/*
 * WebViewClient for the service appeal page that takes over link taps and sends them to other apps
 * or to the app's own screens instead of loading them in the WebView. onPageStarted resets the
 * error flag and marks loading, the error and SSL callbacks set the error flag, and onPageFinished
 * clears loading and passes the error flag to WebViewClientCallback. Navigations that happen while
 * a page is loading are left to the WebView. Taps after loading go through checkScheme, which
 * picks an Intent by scheme, adds extras for the app's content screens, and asks the host activity
 * to start it through RequestStartActivityInterface, with a screen-transition animation for some
 * targets.
 */
package com.ixvano.android.mascot.startup.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.top.common.RequestStartActivityInterface;
import com.ixvano.android.mascot.top.ui.ContentsDetailActivity;
import com.ixvano.android.mascot.top.ui.NonTabContentsActivity;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;
import com.ixvano.android.mascot.utils.view.AnimationUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

/**
 * web view client for the service appeal page
 *
 */
public class ServiceApealWebViewClient extends WebViewClient {
    private static final String CLASS_NAME = "";
    /**
     * True from onPageStarted until onPageFinished; while it is set, shouldOverrideUrlLoading does
     * not intercept.
     */
    private boolean mIsLoading;

    // web view の読み込みエラーのフラグ
    private boolean mIsError = false;

    /**
     * Taken from the WebView and used for parsing intents and for the direct browser launch;
     * mActivity is used for toasts, screen transitions and start requests.
     */
    private Context mContext;
    private Activity mActivity;


    private WebViewClientCallback mWebViewClientCallback;

    /**
     * constructor
     *
     * @param activity activity
     * @param text webview
     * @param callback callback
     */
    public ServiceApealWebViewClient(Activity activity, WebView text,
                                     WebViewClientCallback callback) {
        // The WebView argument must be non-null, because its context is read right away.
        mActivity = activity;
        mWebViewClientCallback = callback;
        mContext = text.getContext();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself; only the request-based overload
        // below routes links to checkScheme.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean result = false;
        try {
            // Returning false during a load leaves redirects of the page being loaded to the
            // WebView; after checkScheme the result is true, so the WebView never loads the tapped
            // URL itself.
            if (mIsLoading) {
                // 読み込み中は無視する.
                return false;
            } else {
                // 外部アプリへのイベント処理
                String url = request.getUrl().toString();
                checkScheme(url);
                result = true;
            }
        } catch (NullPointerException e) {
            // NullPointerExceptionは無視する
        }
        // If checkScheme throws a NullPointerException, result stays false and the WebView loads
        // the URL itself.
        return result;
    }

    /**
     * Tries handlers in order and stops at the first that applies: the specific scheme is handed
     * to the activity as a URL, device-settings URIs are handled by CooperationUtil, browser
     * schemes are opened directly, and anything else becomes an Intent that goes through the click
     * guard and the start request below.
     */
    private void checkScheme(String url) {

        if (CooperationUtil.isSpecificScheme(url)) {
            // If the activity does not implement RequestStartActivityInterface, a specific-scheme
            // URL is dropped without any action.
            if (mActivity instanceof RequestStartActivityInterface) {
                // not startActivity. use request instead
                ((RequestStartActivityInterface) mActivity).requestStartActivity(null,
                        RequestStartActivityInterface.StartActivityType.SPECIFIC_SCHEME, -1, url, -1);
            }
            return;
        }
        Uri uri = Uri.parse(url);

        // A true result means CooperationUtil has already handled the URI, so no Intent is built.
        if (CooperationUtil.checkDeviceSettingsScheme(mActivity, uri)) {
            return;
        }

        // This Intent carries only the URI; it is input for parsing and trigger detection and is
        // never started itself.
        Intent urlSchemeIntent = new Intent();
        urlSchemeIntent.setData(uri);

        Intent intent;
        // ブラウザの場合は、ブラウザアプリへ遷移。それ以外は指定のアプリへ遷移
        String urlScheme = uri.getScheme();
        final String wcfSchemeElement = XorStringDecoder.lastIndexOf(115, "");
        Intent dagentIntent = UrlSchemeParseUtils.getStartIntent(mContext, urlSchemeIntent,
                wcfSchemeElement, true);
        // An Intent parsed by UrlSchemeParseUtils takes priority over both scheme checks below.
        if (dagentIntent != null) {
            intent = dagentIntent;
        } else if(urlScheme.equals(XorStringDecoder.lastIndexOf(4, ""))
                || urlScheme.equals(XorStringDecoder.lastIndexOf(4, ""))) {
            // The browser path starts the activity directly and returns, bypassing both the click
            // guard and RequestStartActivityInterface used later.
            try {
                intent = new Intent(XorStringDecoder.lastIndexOf(86, ""), uri);
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                final String error = "" + e;
                StringBuilder builder = new StringBuilder();
                builder.append(XorStringDecoder.lastIndexOf(3, ""));
                builder.append(error);
                MascotLog.warning( builder.toString());
                Toast.makeText(mActivity, R.string.webview_error_content_no_browser, Toast.LENGTH_LONG).show();
            }
            return;
        } else {
            intent = new Intent(XorStringDecoder.lastIndexOf(21, ""), uri);
        }
        // 起動Intentにフラグ値を設定する
        intent.putExtra(XorStringDecoder.lastIndexOf(3, ""), 1);

        // URLスキームの起動種別を取得する
        AppUtils.Trigger startupTrigger = AppUtils.getTrigger(mContext, urlSchemeIntent);
        // URLスキーム起動の場合は、Intentに設定された起動先のアクティビティを起動する
        if (AppUtils.Trigger.TOP_SCHEME == startupTrigger) {
            // For a top-scheme trigger, the activity type stored in the parsed Intent decides
            // whether to stay on the current tab or open a content screen.
            String activityType = dagentIntent.getStringExtra(
                    XorStringDecoder.lastIndexOf(126, ""));
            // On the current tab, a URI with no query parameters stops the promotion and launches
            // nothing; with parameters, the Intent built above is used unchanged.
            if (ContentsUtils.isNowTab(activityType)) {
                // クエリパラメータが無い場合は、プロモの終了処理を呼び出す
                if (uri.getQueryParameterNames().isEmpty()) {
                    mWebViewClientCallback.onStopPromotion();
                    return;
                }
            } else {
                // The clone keeps dagentIntent unchanged, which matters because
                // checkIntentNeedToStartActivityForResult reads it below.
                intent = (Intent) dagentIntent.clone();

                // 端末のモードに応じて起動するコンテンツアクティビティを切り替える
                if (DeviceUtils.isTabletMode(mActivity)) {
                    // タブレットモードの画面
                    intent.setClass(mActivity, TabContentsActivity.class);
                    // Only the tablet branch adds this extra; the phone branch relies on the
                    // NonTabContentsActivity class alone.
                    intent.putExtra(XorStringDecoder.lastIndexOf(1029, ""), 2);
                } else {
                    // ノータブ/スマホ画面
                    intent.setClass(mActivity, NonTabContentsActivity.class); // ノータブ用アクティビティ
                }

                // An empty or null activity type is replaced with a default, so the content
                // activity always gets a non-empty value.
                if (TextUtils.isEmpty(activityType)) {
                    activityType = XorStringDecoder.lastIndexOf(5, "");
                }
                intent.putExtra(XorStringDecoder.lastIndexOf(1425, ""), activityType);

                intent.putExtra(XorStringDecoder.lastIndexOf(39, ""), XorStringDecoder.lastIndexOf(4, ""));
                intent.putExtra(XorStringDecoder.lastIndexOf(6, ""), false);
            }
        }

        // 多重タップ防止
        ClickControlManager clickControlManager = ClickControlManager.getInstance();
        // The guard sits after the Intent is built but before any start request, so a blocked
        // repeat tap does nothing; shouldOverrideUrlLoading still returns true, so the page does
        // not navigate either.
        if (clickControlManager.isDeterrence()) {
            return;
        }
        clickControlManager.notifyClick();

        RequestStartActivityInterface.StartActivityType type;
        int requestCode = -1;
        // The parsed Intent decides whether a result is needed: TAB_SETTING uses code 1,
        // DAGENT_CONFIG 0 and ALARM_DETAIL 2; any other case starts normally with requestCode left
        // at -1.
        switch (ContentsUtils.checkIntentNeedToStartActivityForResult(dagentIntent)) {
            case TAB_SETTING:
                type = RequestStartActivityInterface.StartActivityType.NEED_RESULT;
                requestCode = 1;
                break;
            case DAGENT_CONFIG:
                type = RequestStartActivityInterface.StartActivityType.NEED_RESULT;
                requestCode = 0;
                break;
            case ALARM_DETAIL:
                type = RequestStartActivityInterface.StartActivityType.NEED_RESULT;
                requestCode = 2;
                break;
            default:
                type = RequestStartActivityInterface.StartActivityType.NORMAL;
                break;
        }
        // When the activity does not implement the interface, nothing is started, although the
        // click has already been recorded with the click manager.
        if (mActivity instanceof RequestStartActivityInterface) {
            // 下記画面より起動される場合は、画面遷移のアニメーションを切り替える。
            // ・コンテンツ詳細画面
            // ・ノータブ画面
            boolean needOverrideTransitionContents = false;
            boolean needOverrideTransitionNonTab = false;
            // The component is null unless a class was set explicitly, as in the tablet and phone
            // branches, so generic action Intents never get the custom transition.
            ComponentName componentName = intent.getComponent();
            if (null != componentName) {
                String className = componentName.getClassName();
                needOverrideTransitionContents =
                        ContentsDetailActivity.class.getName().equals(className);
                needOverrideTransitionNonTab =
                        NonTabContentsActivity.class.getName().equals(className);
            }

            // API34以降は遷移アニメーションをIntentに設定する
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    && (needOverrideTransitionContents || needOverrideTransitionNonTab)) {
                // From API 34 the transition is attached to the Intent before the start request,
                // because the older call is not used on those versions.
                AnimationUtils.setOverrideActivityTransitionParams(intent,
                        R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
            }
            ((RequestStartActivityInterface) mActivity).requestStartActivity(intent, type, requestCode, null, -1);
            // API34未満は従来APIで遷移アニメーションを指定する
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    && (needOverrideTransitionContents || needOverrideTransitionNonTab)) {
                // Below API 34, overridePendingTransition must follow the start request because it
                // applies to the transition that was just started.
                mActivity.overridePendingTransition(R.anim.ui_contents_start_in,
                        R.anim.ui_contents_start_out);
            }
        }

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The flag is read when onPageFinished reports this page to the callback.
        mIsError = true;
    }


    /**
     * This older error overload is left empty; only the request-based overload above sets
     * mIsError.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Clearing here keeps an error from a previous page out of this page's report.
        mIsError = false;
        mIsLoading = true;
        Uri uri = Uri.parse(url);

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            super.onPageFinished(view, url);
            // Clearing loading before the callback means link taps made after this point are
            // intercepted by shouldOverrideUrlLoading.
            mIsLoading = false;

            if (mWebViewClientCallback == null) {
                return;
            }
            // Both branches pass mIsError as it has been since the last onPageStarted.
            if (!mIsError && Uri.parse(url) != null) {
                mWebViewClientCallback.onPageFinished(mIsError);
            } else {
                mWebViewClientCallback.onPageFinished(mIsError);
            }
        }catch(NullPointerException e) {
            // NullPointerExceptionは無視する
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            if (NetworkEnvironment.isStubEnvironment()) {
                // In case of stub environment, proceed the connection even if ssl error happens.
                handler.proceed();
            } else {
                // Otherwise, cancel connection to server.
                handler.cancel();
                // Setting the flag after cancel makes the coming onPageFinished report this load
                // as failed.
                mIsError = true;
            }
        }catch(NullPointerException e) {
            // NullPointerExceptionは無視する
        }
    }

    /**
     * callback for webview client
     */
    public interface WebViewClientCallback {

        /**
         * webview が読み込み終了した時のコールバック
         *
         * @param isError web view の読み込みエラーのフラグ
         */
        void onPageFinished(boolean isError);

        /**
         * プロモ表示停止
         */
        void onStopPromotion();
    }
}
