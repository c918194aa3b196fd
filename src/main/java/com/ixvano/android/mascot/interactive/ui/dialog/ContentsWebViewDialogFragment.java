/*
 * Full-screen dialog fragment that shows caller-supplied HTML in a WebView and turns link taps and
 * script calls from that page into URL or app launches. Callers set the HTML, encoding, keyguard
 * state, launch listener and preview callback before the dialog is built; onCreateDialog reads
 * them to set up the layout and WebView and loads the page against a base URL from resources. Link
 * taps go through WebViewClientImpl and script calls through JsObj; each first offers a launcher
 * object to the preview callback and launches through UiStartActivityListener only if the callback
 * does not take the request. Lock-screen display is enabled at creation and undone before each
 * launch and on dismiss, and repeated swipes periodically call the application's onLowMemory.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.webkit.internal.a_2;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ViewClickDispatcher;
import com.ixvano.android.mascot.interactive.ui.UiStartActivityListener;
import com.ixvano.android.mascot.interactive.ui.WebViewPreviewCallback;
import com.ixvano.android.mascot.interactive.ui.FragmentTouchListener;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.view.ViewUtils;

public class ContentsWebViewDialogFragment extends VoiceAgentDialogFragment {
    private static final String CLASS = "";
    public static final String FRAGMENT_TAG = "";
    private static final String TAG = "";
    private static final boolean UI_LOG = false;

    /**
     * Read only in onCreateDialog, so the HTML and encoding must be set before the dialog is
     * created to affect the loaded page.
     */
    private String mHtmlData = null;
    private String mEncoding = null;

    /**
     * URL,アプリ起動のリスナー.
     */
    private UiStartActivityListener mUiStartActivityListener = null;
    /**
     * メインスレッドへのポスト用.
     */
    private Handler mMainThreadHandler = new Handler(Looper.myLooper());

    /**
     * The client reads this field at each navigation; JsObj copies it once when created, and
     * onDismiss clears it.
     */
    private WebViewPreviewCallback mWebViewPreviewCallback = null;
    private static final int BASE_URL_TRAVEL = R.string.base_url_travel;
    /**
     * When true, onCreateDialog lets the dialog show over the lock screen and
     * clearWindowFlagIfInKeyguard undoes that; it must be set before the dialog is created.
     */
    private boolean mInKeyguard = false;
    private WebView mWebView;
    private View mPopupLayout;
    private ViewGroup mLayout;

    /**
     * The swipe count must exceed this before onLowMemory is called, so with 5 the sixth completed
     * swipe triggers it.
     */
    static final int FORCE_LOW_MEMORY_SWIPE_COUNT = 5;
    /**
     * Set on a MOVE, so the next UP counts as one finished swipe rather than a tap.
     */
    private boolean mSwipeWebView = false;
    private int mSwipeWebViewCount = 0;

    /**
     * WebViewタッチ時の処理を呼び出す.
     */
    public static boolean dispatchWebViewTouch(final ContentsWebViewDialogFragment fragment, final View view, final MotionEvent event) {
        // Lets code holding only the fragment reach the private touch handler; the handler returns
        // false on every path, so the WebView still gets the event for scrolling and zooming.
        return fragment.handleWebViewTouch(view, event);
    }

    /**
     * 閉じるボタン押下時の処理を呼び出す.
     */
    public static void dispatchCloseClick(final ContentsWebViewDialogFragment fragment, final View view) {
        // Lets code outside the class reach the private close handler.
        fragment.handleCloseClick(view);
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The 0xffffffff passed below is -1, the value of ViewGroup.LayoutParams.MATCH_PARENT, so
        // the window fills the screen in both directions.
        Window window;
        if (Integer.parseInt("") == 0) {
            window = getDialog().getWindow();
        } else {
            window = null;
        }

        /* ウィンドウを全画面サイズに設定 */
        window.setLayout(0xffffffff, 0xffffffff);
    }


    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The layout is inflated with no parent and handed to the Dialog whole as its content
        // view.
        LayoutInflater inflater = null;
        int resource = 0;
        if (Integer.parseInt("") == 0) {
            inflater = LayoutInflater.from(getActivity());
            resource = R.layout.contents_webview_dialog;
        }

        if (Integer.parseInt("") == 0) {
            // ダイアログレイアウトを作成.
            mLayout = (ViewGroup) inflater.inflate(resource, null, false);
        }
        // With no activity attached no dialog is built and null is returned.
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            // アクティビティなし.
            return null;
        }

        // ダイアログ要素を生成.
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_ContentsWebViewDialog);

        // 設定
        if (Integer.parseInt("") == 0) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            dialog = null;
        }

        // レイアウトを設定.
        dialog.setContentView(mLayout);

        // On API 27 and up the activity is passed to a_2.q; below that the window flag
        // FLAG_SHOW_WHEN_LOCKED is added, and clearWindowFlagIfInKeyguard later takes the matching
        // step back.
        if (mInKeyguard) {
            /* ロックスクリーンの表示を許可に */
            if (Build.VERSION.SDK_INT >= 27) {
                // VERSION_CODES.O_MR1
                a_2.q(activity);
            } else {
                final Window window = dialog.getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                }
            }
        }

        // 画面のタッチでダイアログをクローズするかを決定.
        dialog.setCanceledOnTouchOutside(false);
        // The WebView is looked up inside this popup container, not directly in the dialog.
        final View popup;
        if (Integer.parseInt("") == 0) {
            popup = dialog.findViewById(R.id.popup);
        } else {
            popup = null;
        }
        mPopupLayout = popup;

        View mapView = (Integer.parseInt("") != 0) ? null : mPopupLayout.findViewById(R.id.mapWebView);
        mWebView = (WebView) mapView;

        /* JsObj */
        JsObj jsObj = (Integer.parseInt("") != 0) ? null : new JsObj(mWebViewPreviewCallback);

        /* WebView */
        int seed = TimerTextHelper.insert();
        // The bridge object gets the preview callback as it stands now, so a callback set after
        // this point never reaches JsObj; page scripts call appLaunch through the name registered
        // here.
        mWebView.addJavascriptInterface(jsObj, TimerTextHelper.insert(seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(46, ""), 64));
        WebView webView = null;
        WebViewClientImpl webViewClientImpl = null;
        if (Integer.parseInt("") == 0) {
            webView = mWebView;
            webViewClientImpl = new WebViewClientImpl();
        }
        // With this client installed, link navigation goes through shouldOverrideUrlLoading
        // instead of loading inside the WebView.
        webView.setWebViewClient(webViewClientImpl);

        WebSettings webSettings = null;
        if (Integer.parseInt("") == 0) {
            webSettings = mWebView.getSettings();
            // JavaScript must be on for the page to reach JsObj.appLaunch through the interface
            // added above.
            webSettings.setJavaScriptEnabled(true);
        }
        webSettings.setSupportZoom(true);
        if (Integer.parseInt("") == 0) {
            webSettings.setBuiltInZoomControls(true);
        }
        webSettings.setDisplayZoomControls(true);

        if (Integer.parseInt("") == 0) {
            // The default user agent is replaced by one NetworkUtils builds from the activity and
            // the WebView's current string.
            webSettings.setUserAgentString(NetworkUtils.getWebViewUserAgent(activity, webSettings.getUserAgentString()));
        }

        WebSettings textZoomSettings = mWebView.getSettings();
        if (Integer.parseInt("") == 0) {
            // A text zoom of 100 percent shows page text at its authored size.
            textZoomSettings.setTextZoom(100);
        }

        WebSettings mixedContentSettings = mWebView.getSettings();
        final View closeButton;
        if (Integer.parseInt("") == 0) {
            // Mixed content is never allowed, so HTTP resources on an HTTPS page are blocked.
            mixedContentSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            closeButton = dialog.findViewById(R.id.closeButton);
        } else {
            closeButton = null;
        }

        ((Button) closeButton).setOnClickListener(new ViewClickDispatcher(this, 7));

        // Relative links and resources in the loaded HTML resolve against this base URL.
        String baseUrl = getString(BASE_URL_TRAVEL);
        String htmlData = null;
        int mimeSeed = 1;
        if (Integer.parseInt("") == 0) {
            htmlData = mHtmlData;
            mimeSeed = TimerTextHelper.insert();
        }
        String mimeType = (mimeSeed * 5 % mimeSeed != 0) ? XorStringDecoder.lastIndexOf(55, "") : "";
        if (Integer.parseInt("") == 0) {
            mimeType = TimerTextHelper.insert(mimeType, 46);
        }
        String encoding = mEncoding;
        if (Integer.parseInt("") == 0) {
            // The HTML and encoding stored before creation are loaded here; the null last argument
            // leaves the history URL unset.
            mWebView.loadDataWithBaseURL(baseUrl, htmlData, mimeType, encoding, null);
        }
        mWebView.setOnTouchListener(new FragmentTouchListener(this, 7));

        return dialog;
    }

    /**
     * A MOVE marks a swipe in progress and the following UP ends it and increments the counter; a
     * tap with no MOVE never counts, but a gesture cancelled after a MOVE leaves the flag set, so
     * the next UP counts even if it is a tap.
     */
    private boolean handleWebViewTouch(final View view, final MotionEvent event) {
        try {
            int action = event.getAction();
            // Returns before the activity is used below when the fragment is detached.
            if (getActivity() == null) {
                return false;
            }
            if (action == MotionEvent.ACTION_MOVE) {
                mSwipeWebView = true;
            } else if (mSwipeWebView && action == MotionEvent.ACTION_UP) {
                if (Integer.parseInt("") == 0) {
                    mSwipeWebView = false;
                }
                mSwipeWebViewCount = 1 + mSwipeWebViewCount;
                // スワイプ回数が閾値を超えたらメモリ解放を促す
                if (mSwipeWebViewCount > FORCE_LOW_MEMORY_SWIPE_COUNT) {
                    // Example: with the count at 5, this UP makes it 6, which exceeds 5, so
                    // onLowMemory runs and counting restarts from 0.
                    getActivity().getApplication().onLowMemory();
                    mSwipeWebViewCount = 0;
                }
            }
        } catch (ContentsWebViewDialogFragmentNullPointerException e) {
        }

        return false;
    }

    /**
     * After this dismiss, the onDismiss override clears the lock-screen state and drops both
     * listener fields.
     */
    private void handleCloseClick(final View view) {
        try {
            getDialog().dismiss();
        } catch (ContentsWebViewDialogFragmentNullPointerException e) {
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; the inflated layout goes to ViewUtils.clearView and the
        // popup reference is dropped.
        if (Integer.parseInt("") == 0) {
            ViewUtils.clearView(mLayout);
        }

        mPopupLayout = null;
    }

    /**
     * Takes back the lock-screen display enabled in onCreateDialog, using the same API 27 split,
     * and does nothing when not in keyguard mode or when the dialog or activity is gone. It runs
     * on dismiss and before each launch through the listener.
     */
    private void clearWindowFlagIfInKeyguard() {
        if (mInKeyguard) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        a_2.i(activity);
                    }
                } else {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                    }
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Lock-screen state is cleared first, then the base dismissal runs, then both listener
        // fields are dropped; both launch paths check the listener for null and skip launching
        // once it is gone.
        clearWindowFlagIfInKeyguard();
        if (Integer.parseInt("") == 0) {
            super.onDismiss(dialog);
        }

        mWebViewPreviewCallback = null;

        mUiStartActivityListener = null;
    }

    /**
     * ダイアログを表示する.
     *
     * @param activity アクティビティ
     */
    @Override
    public void requestShowDialog(final Activity activity) {
        // Delegates to the base class's three-argument form with this fragment and a tag string
        // built by TimerTextHelper.
        int seed = TimerTextHelper.insert();
        requestShowDialog(activity, this, TimerTextHelper.insert(seed * 2 % seed != 0 ? TimerTextHelper.insert("", 88) : "", -45));
    }

    /**
     * HTMLデータを設定する.
     *
     * @param htmlData HTMLデータ
     */
    public void setHtmlData(final String htmlData) {
        try {
            // Only stored; onCreateDialog reads it, so a later call does not change a page already
            // loaded.
            mHtmlData = htmlData;
        } catch (ContentsWebViewDialogFragmentNullPointerException e) {
        }
    }

    /**
     * エンコーディングを設定する.
     *
     * @param encoding エンコーディング
     */
    public void setEncoding(final String encoding) {
        try {
            // Stored for onCreateDialog, which passes it to loadDataWithBaseURL.
            mEncoding = encoding;
        } catch (ContentsWebViewDialogFragmentNullPointerException e) {
        }
    }

    /**
     * キーガード状態を設定する.
     *
     * @param isInKeyguard キーガード状態か
     */
    public void setInKeyguard(final boolean isInKeyguard) {
        try {
            // Read in onCreateDialog to allow lock-screen display and in
            // clearWindowFlagIfInKeyguard to undo it.
            mInKeyguard = isInKeyguard;
        } catch (ContentsWebViewDialogFragmentNullPointerException e) {
        }
    }

    /**
     * setUiStartActivityListener.
     *
     * @param mUiStartActivityListener UI開始アクティビリスナ
     */
    public void setUiStartActivityListener(final UiStartActivityListener mUiStartActivityListener) {
        try {
            // Every launch goes through this listener; with none set, link taps and script
            // launches are taken without starting anything.
            this.mUiStartActivityListener = mUiStartActivityListener;
        } catch (ContentsWebViewDialogFragmentNullPointerException e) {
        }
    }

    /**
     * WebViewコールバックを設定する.
     *
     * @param webViewPreviewCallback WebViewコールバック
     */
    public void setWebViewPreviewCallback(final WebViewPreviewCallback webViewPreviewCallback) {
        try {
            // The client picks up a new value at its next navigation, but JsObj keeps the value it
            // had when onCreateDialog ran.
            mWebViewPreviewCallback = webViewPreviewCallback;
        } catch (ContentsWebViewDialogFragmentNullPointerException e) {
        }
    }

    /**
     * JsObj.
     */
    public class JsObj
    {
        /**
         * Copy taken at construction; onDismiss clearing the outer field does not clear this one.
         */
        private WebViewPreviewCallback mWebViewPreviewCallback;

        /**
         * JsObj.
         */
        public JsObj(WebViewPreviewCallback webViewPreviewCallback) {
            mWebViewPreviewCallback = webViewPreviewCallback;
        }

        /**
         * The annotation exposes this method to page scripts, which call it on a WebView
         * background thread, not the main thread.
         */
        @JavascriptInterface
        public void appLaunch(String packageName, String className, String data, String uri)
        {
            try {
                // The callback sees the request first along with an AppLauncher that can run the
                // default launch later; if onAppLaunch returns true it keeps the request and
                // nothing launches here, otherwise the launch goes ahead at once.
                if (mWebViewPreviewCallback != null) {
                    AppLauncher launcher = new AppLauncher(this, packageName, className, data, uri);
                    WebViewPreviewCallback callback;
                    if (Integer.parseInt("") == 0) {
                        callback = mWebViewPreviewCallback;
                    } else {
                        launcher = null;
                        callback = null;
                    }
                    if (callback.onAppLaunch(packageName, className, launcher)) {
                        return;
                    }
                }
                doAppLaunch(packageName, className, data, uri);
            } catch (ContentsWebViewDialogFragmentNullPointerException e) {
            }
        }

        /**
         * An explicit component is set only for a non-empty package name; the data string becomes
         * the intent's data URI, while uri is passed to the listener separately.
         */
        public void doAppLaunch(String packageName, String className, String data, String uri)
        {
            Intent intent = new Intent();
            if (packageName != null && !packageName.equals("")) {
                intent.setClassName(packageName, className);
            }
            Uri dataUri = Uri.parse(data);
            intent.setData(dataUri);
            int seed = TimerTextHelper.insert();
            intent.setAction(TimerTextHelper.insert(seed * 5 % seed != 0 ? TimerTextHelper.insert("", 9) : "", 5));
            if (Integer.parseInt("") == 0) {
                // FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            if (mUiStartActivityListener != null) {
                // Posted through the handler because this can run on the script bridge thread;
                // lock-screen state is cleared inside the posted task, just before the listener
                // starts the app.
                mMainThreadHandler.post(() -> {
                    if (Integer.parseInt("") == 0) {
                        clearWindowFlagIfInKeyguard();
                    }

                    mUiStartActivityListener.doAppLaunch(intent, uri);
                });
            }
        }
    }

    /**
     * WebViewクライアント.
     */
    public class WebViewClientImpl extends WebViewClient
    {
        private static final String CLASS = "";

        private WebViewClientImpl() {
        }

        /**
         * URLを起動する.
         *
         * @param url URL
         * @param fromWebView WebViewからの直接起動か
         */
        public void doUrlLaunch(String url, boolean fromWebView)
        {
            // The URL goes into an intent whose action comes from XorStringDecoder; fromWebView is
            // true for a direct link tap and false when a callback runs the deferred UrlLauncher.
            Uri uri = Uri.parse(url);
            int seed = XorStringDecoder.lastIndexOf();
            Intent intent = new Intent(XorStringDecoder.lastIndexOf(357, seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 102)), uri);
            if (Integer.parseInt("") == 0) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = null;
            }

            // Without a listener nothing launches; otherwise lock-screen state is cleared before
            // the listener is called.
            if (mUiStartActivityListener != null) {
                clearWindowFlagIfInKeyguard();

                mUiStartActivityListener.doUrlLaunch(intent, fromWebView);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                super.onReceivedError(view, errorCode, description, failingUrl);
            } catch (ContentsWebViewDialogFragmentNullPointerException e) {
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Returning false lets the WebView load the URL itself, and that happens only when the
            // fragment is detached; every other path returns true so the WebView never navigates.
            if (getActivity() == null) {
                return false;
            }
            if (view != null && url != null) {
                // A view with no context only logs an error and launches nothing.
                if (view.getContext() == null) {
                    int seed = TimerTextHelper.insert();
                    String tagSource;
                    if (seed * 5 % seed == 0) {
                        tagSource = "";
                    } else {
                        tagSource = TimerTextHelper.insert("", 48);
                    }
                    String logTag = Integer.parseInt("") == 0 ? TimerTextHelper.insert(tagSource, 47) : tagSource;
                    int messageSeed = TimerTextHelper.insert();
                    DcmLog.error(logTag, TimerTextHelper.insert(messageSeed * 4 % messageSeed != 0 ? XorStringDecoder.lastIndexOf(77, "") : "", 41));
                } else {
                    // The outer field is read at each call; if onUrlLoading returns true the
                    // callback keeps the URL and may run the UrlLauncher later, which launches
                    // with fromWebView false.
                    if (mWebViewPreviewCallback != null) {
                        UrlLauncher launcher = new UrlLauncher(this, url);
                        ContentsWebViewDialogFragment fragment;
                        if (Integer.parseInt("") == 0) {
                            fragment = ContentsWebViewDialogFragment.this;
                        } else {
                            fragment = null;
                            launcher = null;
                        }

                        if (fragment.mWebViewPreviewCallback.onUrlLoading(url, launcher)) {
                            return true;
                        }
                    }

                    // Default path: the link goes straight to the listener, marked as coming from
                    // the WebView.
                    doUrlLaunch(url, true);
                }
            }

            return true;
        }
    }

    /**
     * AppLauncher.
     */
    public static class AppLauncher implements WebViewPreviewCallback.WebViewPreviewLauncher
    {
        /**
         * Holds the script call's arguments so the callback can replay the default launch later
         * through the same JsObj.
         */
        private JsObj mJsObj;
        private String mData;
        private String mUri;
        private String mPackageName;
        private String mClassName;

        /**
         * AppLauncher.
         */
        public AppLauncher(JsObj jsObj, String packageName, String className, String data, String uri) {
            mJsObj = jsObj;
            mPackageName = packageName;
            mClassName = className;
            mData = data;
            mUri = uri;
        }

        @Override
        public void launch() {
            JsObj jsObj = mJsObj;
            String packageName;
            AppLauncher launcher;
            if (Integer.parseInt("") == 0) {
                packageName = mPackageName;
                launcher = this;
            } else {
                packageName = null;
                launcher = null;
            }

            // Replays JsObj.doAppLaunch with the saved arguments, so the launch still needs the
            // listener to be set when launch() is called.
            jsObj.doAppLaunch(packageName, launcher.mClassName, mData, mUri);
        }
    }


    /**
     * UrlLauncher.
     */
    public static class UrlLauncher implements WebViewPreviewCallback.WebViewPreviewLauncher
    {
        /**
         * Deferred URL launch handed to onUrlLoading; the client is kept so launch() can reach its
         * doUrlLaunch.
         */
        private ContentsWebViewDialogFragment.WebViewClientImpl mClient;
        private String mUrl;

        public UrlLauncher(ContentsWebViewDialogFragment.WebViewClientImpl client, String url) {
            mClient = client;
            mUrl = url;
        }

        @Override
        public void launch() {
            try {
                // Passes false so the listener can tell this launch from a direct link tap.
                mClient.doUrlLaunch(mUrl, false);
            } catch (ContentsWebViewDialogFragmentNullPointerException e) {
            }
        }
    }


    /** Static entry point of FragmentTouchListener (kind 7). */
    public static boolean onWebViewTouch(ContentsWebViewDialogFragment fragment, View view, MotionEvent event) {
        // Same as dispatchWebViewTouch: it forwards to the private handler, which returns false on
        // every path.
        return fragment.handleWebViewTouch(view, event);
    }
}
