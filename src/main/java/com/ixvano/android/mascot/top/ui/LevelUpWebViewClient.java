/*
 * WebViewClient for the level-up screen that lets the WebView follow links itself while a page is
 * loading and otherwise intercepts each link and turns its URL into an activity launch.
 * onPageStarted clears the error flag and sets the loading flag. onPageFinished clears the loading
 * flag and passes the error flag to the WebViewClientCallback. The newer onReceivedError overload
 * and a cancelled SSL error set the error flag. startSchemeDecision resolves the URL through
 * CooperationUtil, UrlSchemeParseUtils and ContentsUtils, then hands the Intent to the host
 * activity when it implements RequestStartActivityInterface, or calls onStopLevelUp instead.
 */
package com.ixvano.android.mascot.top.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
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
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.common.RequestStartActivityInterface;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.Set;

/**
 * LevelUpのWebViewClientクラス.
 *
 */
public class LevelUpWebViewClient extends WebViewClient {

    private static final String CLASS = "";

    /**
     * Host activity: the context for toasts, tablet checks and setClass, and the
     * RequestStartActivityInterface that every launch is routed through.
     */
    private Activity mActivity;

    /**
     * Context of the WebView, used to resolve scheme intents and to start the browser-style intent
     * directly.
     */
    private Context mContext;

    /**
     * True from onPageStarted until onPageFinished; while it is true, shouldOverrideUrlLoading
     * returns false so navigations during a load stay inside the WebView.
     */
    private boolean mIsLoading;

    /**
     * Reset at each page start and set by a resource error or a cancelled SSL error, so it
     * describes only the current page load when onPageFinished reports it.
     */
    private boolean mIsError = false;
    /**
     * May be null; onPageFinished then returns without reporting.
     */
    private WebViewClientCallback mWebViewClientCallback;

    /**
     * コンストラクタ.
     * @param activity
     * @param view
     * @param webViewClientCallback
     */
    public LevelUpWebViewClient(final Activity activity, final WebView view, WebViewClientCallback webViewClientCallback) {
        super();
        int time = TimerTextHelper.insert();
        TimerTextHelper.insert(time * 2 % time == 0 ? ""
                : XorStringDecoder.lastIndexOf(64, ""), 363);
        mActivity = activity;
        mWebViewClientCallback = webViewClientCallback;
        // Only the WebView's context is kept, not the view itself.
        mContext = view.getContext();
    }

    /**
     * URLのスキームに応じて遷移先を決定し、画面を起動する.
     *
     * @param uri 遷移先を示すURL文字列
     */
    private void startSchemeDecision(String uri) {
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 153;
        }
        XorStringDecoder.lastIndexOf(key, seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 123));

        // A specific-scheme URL is passed on as a raw string with a null Intent and request code
        // -1, and nothing happens if the activity does not implement the interface.
        if (CooperationUtil.isSpecificScheme(uri)) {
            if (mActivity instanceof RequestStartActivityInterface) {
                ((RequestStartActivityInterface) mActivity).
                        requestStartActivity(null, RequestStartActivityInterface.StartActivityType.SPECIFIC_SCHEME,
                                -1, uri, -1);
            }
            return;
        }

        Uri responseUri = Uri.parse(uri);
        // 端末設定スキームの場合はそちらで処理する.
        if (CooperationUtil.checkDeviceSettingsScheme(mActivity, responseUri)) {
            return;
        }

        // This Intent carries only the data URI and is reused below both for scheme parsing and
        // for trigger detection.
        Intent intent = new Intent();
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            intent.setData(responseUri);
        }
        String scheme = responseUri.getScheme();
        int nameSeed = XorStringDecoder.lastIndexOf();
        // A null result means the URL maps to no in-app target, which selects the fallback branch
        // below.
        Intent schemeIntent = UrlSchemeParseUtils.getStartIntent(mContext,
                intent, XorStringDecoder.lastIndexOf(4, nameSeed * 3 % nameSeed == 0 ? ""
                        : TimerTextHelper.insert("", 39)), true);

        Intent startIntent;
        // Without an in-app target, two scheme comparisons decide whether the URI is opened
        // directly with an action Intent or falls through to the implicit Intent below.
        if (schemeIntent == null) {
            int firstSeed = XorStringDecoder.lastIndexOf();
            boolean openDirectly = scheme.equals(XorStringDecoder.lastIndexOf(158, firstSeed * 4 % firstSeed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(117, "")));
            if (!openDirectly) {
                int secondSeed = XorStringDecoder.lastIndexOf();
                openDirectly = scheme.equals(XorStringDecoder.lastIndexOf(5, secondSeed * 2 % secondSeed == 0 ? ""
                        : TimerTextHelper.insert("", 116)));
            }
            // The direct-open path returns before click throttling and without going through
            // RequestStartActivityInterface.
            if (openDirectly) {
                try {
                    int actionSeed = XorStringDecoder.lastIndexOf();
                    mContext.startActivity(new Intent(XorStringDecoder.lastIndexOf(12, actionSeed * 5 % actionSeed == 0 ? ""
                            : TimerTextHelper.insert("", 46)), responseUri));
                } catch (ActivityNotFoundException e) {
                    // No activity can handle the URI: a warning is logged with the exception and
                    // the user sees the no-browser toast instead of a crash.
                    StringBuilder sb = new StringBuilder();
                    int messageKey = Integer.parseInt("") != 0 ? 0 : 59 * 21;
                    int messageSeed = XorStringDecoder.lastIndexOf();
                    String message = XorStringDecoder.lastIndexOf(messageKey, messageSeed * 3 % messageSeed == 0 ? ""
                            : XorStringDecoder.lastIndexOf(120, ""));
                    if (Integer.parseInt("") == 0) {
                        sb.append(message);
                        sb.append(e);
                    }
                    MascotLog.warning(sb.toString());
                    Toast.makeText(mActivity, R.string.webview_error_content_no_browser, Toast.LENGTH_LONG).show();
                }
                return;
            }
            // 起動先が決まらない場合は暗黙的Intentで起動する
            int actionSeed = XorStringDecoder.lastIndexOf();
            startIntent = new Intent(XorStringDecoder.lastIndexOf(98, actionSeed * 5 % actionSeed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(110, "")), responseUri);
        } else {
            // An in-app target was found, so that Intent is launched as is unless the trigger
            // check below replaces it.
            startIntent = schemeIntent;
        }

        // トリガーの判定
        AppUtils.Trigger trigger = AppUtils.getTrigger(mContext, intent);
        // For a top-screen scheme, the tab named in the scheme Intent's extra decides whether to
        // stay on the current screen or open a contents screen.
        if (trigger == AppUtils.Trigger.TOP_SCHEME) {
            int tabSeed = XorStringDecoder.lastIndexOf();
            String openTabValue = schemeIntent.getStringExtra(XorStringDecoder.lastIndexOf(6, tabSeed * 2 % tabSeed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(14, "")));
            // A link to the tab already shown with no query parameters ends the level-up screen
            // through the callback; with any query parameter it falls through and launches the
            // scheme Intent.
            if (ContentsUtils.isNowTab(openTabValue)) {
                Set<String> keyset = responseUri.getQueryParameterNames();
                if (keyset.isEmpty()) {
                    mWebViewClientCallback.onStopLevelUp();
                    return;
                }
            } else {
                // Cloned so that setClass and the extras below leave schemeIntent unchanged, since
                // checkIntentNeedToStartActivityForResult still reads it further down.
                startIntent = (Intent) schemeIntent.clone();
                // タブレットモードではタブ画面で起動する
                if (DeviceUtils.isTabletMode(mActivity)) {
                    startIntent.setClass(mActivity, TabContentsActivity.class);
                    int extraSeed = XorStringDecoder.lastIndexOf();
                    startIntent.putExtra(XorStringDecoder.lastIndexOf(135, extraSeed * 2 % extraSeed == 0 ? ""
                            : XorStringDecoder.lastIndexOf(118, "")), 2);
                } else {
                    startIntent.setClass(mActivity, NonTabContentsActivity.class);
                }

                // An empty or null tab value is replaced by a fixed default before it is stored as
                // an extra.
                if (TextUtils.isEmpty(openTabValue)) {
                    int defaultSeed;
                    int defaultKey;
                    if (Integer.parseInt("") != 0) {
                        defaultSeed = 1;
                        defaultKey = 1;
                    } else {
                        defaultSeed = XorStringDecoder.lastIndexOf();
                        defaultKey = -5;
                    }
                    openTabValue = XorStringDecoder.lastIndexOf(defaultKey, defaultSeed * 2 % defaultSeed == 0 ? ""
                            : XorStringDecoder.lastIndexOf(66, ""));
                }
                int tabExtraSeed = XorStringDecoder.lastIndexOf();
                startIntent.putExtra(XorStringDecoder.lastIndexOf(-49, tabExtraSeed * 3 % tabExtraSeed == 0 ? ""
                        : TimerTextHelper.insert("", 72)), openTabValue);
                int extraNameSeed = XorStringDecoder.lastIndexOf();
                String extraName = XorStringDecoder.lastIndexOf(129, extraNameSeed * 2 % extraNameSeed == 0 ? ""
                        : TimerTextHelper.insert("", 38));
                int extraValueSeed = XorStringDecoder.lastIndexOf();
                startIntent.putExtra(extraName, XorStringDecoder.lastIndexOf(4, extraValueSeed * 5 % extraValueSeed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(126, "")));
                int flagSeed = XorStringDecoder.lastIndexOf();
                startIntent.putExtra(XorStringDecoder.lastIndexOf(1281, flagSeed * 3 % flagSeed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(18, "")), false);
            }
        }

        // While click deterrence is active the launch is dropped silently; otherwise notifyClick
        // records this launch before it is requested.
        ClickControlManager clickControlManager = ClickControlManager.getInstance();
        if (clickControlManager.isDeterrence()) {
            return;
        }
        clickControlManager.notifyClick();

        int requestCode;
        RequestStartActivityInterface.StartActivityType startActivityType;
        // The target chooses the launch mode: for example TAB_SETTING gives NEED_RESULT with
        // request code 1, DAGENT_CONFIG gives 0, ALARM_DETAIL gives 2, and any other result gives
        // NORMAL with -1.
        switch (ContentsUtils.checkIntentNeedToStartActivityForResult(schemeIntent)) {
            case DAGENT_CONFIG:
                startActivityType = RequestStartActivityInterface.StartActivityType.NEED_RESULT;
                requestCode = 0;
                break;
            case TAB_SETTING:
                startActivityType = RequestStartActivityInterface.StartActivityType.NEED_RESULT;
                requestCode = 1;
                break;
            case ALARM_DETAIL:
                startActivityType = RequestStartActivityInterface.StartActivityType.NEED_RESULT;
                requestCode = 2;
                break;
            default:
                startActivityType = RequestStartActivityInterface.StartActivityType.NORMAL;
                requestCode = -1;
                break;
        }

        // When the activity does not implement the interface, the prepared Intent is never
        // started.
        if (mActivity instanceof RequestStartActivityInterface) {
            ((RequestStartActivityInterface) mActivity).
                    requestStartActivity(startIntent, startActivityType, requestCode, null, -1);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        int time = TimerTextHelper.insert();
        String text = time * 3 % time == 0 ? ""
                : XorStringDecoder.lastIndexOf(98, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -16);
        }

        super.onPageFinished(view, url);

        // Cleared so that later link taps are intercepted by shouldOverrideUrlLoading instead of
        // loading in the WebView.
        mIsLoading = false;

        if (mWebViewClientCallback == null) {
            return;
        }

        // Every branch passes mIsError unchanged, so the callback receives true after any error
        // since the last page start and false otherwise.
        if (!mIsError) {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                mWebViewClientCallback.onPageFinished(mIsError);
            } else {
                mWebViewClientCallback.onPageFinished(mIsError);
            }
        } else {
            mWebViewClientCallback.onPageFinished(mIsError);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        int time = TimerTextHelper.insert();
        String text = time * 5 % time == 0 ? ""
                : TimerTextHelper.insert("", 104);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 51);
        }

        super.onPageStarted(view, url, favicon);

        if (Integer.parseInt("") == 0) {
            // A new load starts without an error, so a failure on an earlier page does not carry
            // over.
            mIsError = false;
        }
        mIsLoading = true;
    }

    /**
     * This older overload only runs the decoder call and leaves mIsError and mIsLoading unchanged;
     * only the WebResourceRequest overload below marks the page as failed.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 118;
        }
        XorStringDecoder.lastIndexOf(key, seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 102));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            int seed;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 1749;
            }
            XorStringDecoder.lastIndexOf(key, seed * 5 % seed == 0 ? ""
                    : TimerTextHelper.insert("", 116));

            super.onReceivedSslError(view, handler, error);

            // In the stub network environment certificate errors are accepted; otherwise the load
            // is cancelled and flagged, so onPageFinished reports an error.
            if (NetworkEnvironment.isStubEnvironment()) {
                handler.proceed();
            } else {
                handler.cancel();
                mIsError = true;
            }
        } catch (LevelUpWebViewClient$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -81;
        }
        XorStringDecoder.lastIndexOf(key, seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 6));

        if (Integer.parseInt("") == 0) {
            super.shouldOverrideUrlLoading(view, url);
        }

        // Returning false lets the WebView load the URL itself, which keeps navigations that
        // happen during a load inside it.
        if (mIsLoading) {
            // 読み込み中はWebView自身に処理させる
            return false;
        }

        // After loading has finished, every URL is resolved by startSchemeDecision, and returning
        // true stops the WebView from loading it.
        startSchemeDecision(url);

        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        int time = TimerTextHelper.insert();
        String text = time * 5 % time == 0 ? ""
                : XorStringDecoder.lastIndexOf(105, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 5);
        }

        super.onReceivedError(view, request, error);

        // Stays set until the next onPageStarted, so onPageFinished for this load reports true.
        mIsError = true;
    }
    /**
     * Implemented by the level-up screen's owner: onStopLevelUp is called when a top-scheme link
     * targets the current tab with no query parameters, and onPageFinished receives the page's
     * error flag.
     */
    public interface WebViewClientCallback {

        void onStopLevelUp();

        void onPageFinished(boolean isError);
    }
}
