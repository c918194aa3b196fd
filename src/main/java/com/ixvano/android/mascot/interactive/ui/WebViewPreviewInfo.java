/*
 * Shows one preview entry as a WebView that loads either inline HTML data or a base URL, both
 * taken from the first entity in the preview data. It also turns taps and in-page navigation into
 * preview-click notifications. getView must run before loadRequest: getView inflates and caches
 * the layout and sets up the WebView with the inner client and a JavaScript bridge, and
 * loadRequest starts the load and arms a 60-second timeout on mHandler. The client's
 * onPageFinished cancels that timeout, hides the progress bar and marks the page loaded unless an
 * error came in after onPageStarted. Each JavaScript app-launch request may be deferred through
 * the optional callback and an AppLauncher; it then becomes an Intent that is posted as a
 * JsObjLaunch to the handler of the constructing thread.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.WebViewEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.spf.ContentData;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

import java.util.Iterator;

/**
 * WebView型プレビュー情報クラス
 */
public class WebViewPreviewInfo extends PreviewInfo implements HorizontalScrollableWebView.WebViewClickListener {
    private static final int BASIC_CONFIRM_COLUMN = 3;
    private static final String TAG = "";
    private static final boolean UI_LOG = false;

    private WebViewEntity mWebViewEntity;
    private OnPreviewClickListener mPreviewListener;
    private ContentWebViewDialogDetectCallback mContentWebViewDialogDetectCallback;
    UiStartActivityListener mUiStartActivityListener = null;
    /**
     * Bound to the looper of the thread that builds this object, so construction needs a thread
     * with a looper. JsObj posts launches here because JavaScript interface methods are called off
     * that thread.
     */
    private Handler mMainThreadHandler = new Handler(Looper.myLooper());
    private WebViewPreviewCallback mWebViewPreviewCallback = null;

    private StatusCallback mStatusCallback = null;

    /**
     * WebViewのロード完了イベントリスナ
     */
    public interface WebEventListener {
        /**
         * Webページのロード完了イベント
         * @param view 対象のWebView
         * @param url ロード完了したWebページのURL
         */
        void onLoadFinished(WebView view, String url);
    }

    private WebEventListener mWebEventlistener = null;
    /**
     * Stays false from loadRequest until the first onPageFinished. While it is false,
     * shouldOverrideUrlLoading returns false and the WebView follows navigations such as redirects
     * itself, so they are never reported as clicks.
     */
    private boolean mLoadingFinished = false;

    /**
     * Cleared at every onPageStarted and set by onReceivedError, so isLoaded reports true only
     * when no error arrived between the start and the finish of the last page.
     */
    private boolean mIsLoadError = false;
    private boolean mIsLoaded = false;
    private boolean mIsUrlLaunchOnly = false;

    private static final int LOAD_TIME_OUT_EVENT = 1;
    /**
     * 60 * 1000 = 60000 ms before mHandler stops an unfinished load.
     */
    private static final int LOAD_TIME_OUT = 60 * 1000;

    private static final String ERROR_PAGE_URL = "";

    public class WebViewPreviewInfoWebViewClient extends WebViewClient {

        private boolean mHttpAuthFlg = false;

        private WebViewPreviewInfoWebViewClient() {
        }

        @Override
        public void onPageFinished(final WebView view
                , final String url) {
            final ViewGroup preview = getPreview();
            getOuter().mLoadingFinished = true;
            // Cancels the pending timeout so that handleMessage cannot stop or replace a page that
            // has already finished.
            getOuter().mHandler.removeMessages(LOAD_TIME_OUT_EVENT);
            ((LinearLayout) preview.findViewById(R.id.webViewComponentProgressBar)).setVisibility(View.GONE);

            // onPageFinished also fires after a failed load, so the error flag decides whether the
            // page counts as loaded.
            if (!mIsLoadError) {
                mIsLoaded = true;
            }

            if (mWebEventlistener != null) {
                mWebEventlistener.onLoadFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(final WebView view
                , final String url
                , final Bitmap favicon) {
            mIsLoadError = false;
            mIsLoaded = false;
        }

        @Override
        public void onReceivedError(final WebView view
                , final int errorCode
                , final String description
                , final String failingUrl) {
            mIsLoadError = true;
        }

        @Override
        public void onReceivedHttpAuthRequest(final WebView view
                , final HttpAuthHandler handler
                , final String host
                , final String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Returning true keeps the WebView from navigating. Trace: blocked while user actions
            // are unavailable; allowed before the first load finishes; after it, blocked when the
            // view is clickable and the entity has a URL (taps go to onWebViewClick instead) or
            // when it is not clickable. Only a clickable view without an entity URL reaches the
            // scheme check below.
            if ((mStatusCallback != null) && (!mStatusCallback.isUserActionAvailable())) {
                return true;
            }
            if (getOuter().mLoadingFinished) {
                if (mIsViewClickable) {
                    if (mWebViewEntity.getUrl() != null) {
                        return true;
                    }
                } else {
                    return true;
                }
                if (url != null) {
                    if (view == null) {
                        return true;
                    }
                    final Uri uri = Uri.parse(url);
                    // Only links with the app scheme and the extended-dialog query parameter open
                    // a content dialog; every other URL falls through to notifyPreviewClick.
                    if (uri.getScheme().equals(view.getContext().getResources().getString(R.string.scheme_app))) {
                        final String contentDialogNoStr = uri.getQueryParameter(view.getContext().getResources().getString(R.string.query_parameter_extended_dialog));
                        if (contentDialogNoStr != null) {
                            final int contentDialogNo;
                            try {
                                // A value such as "3" selects content number 3. A non-numeric
                                // value is logged, and the navigation is still consumed.
                                contentDialogNo = Integer.parseInt(contentDialogNoStr);
                            } catch (NumberFormatException e) {
                                DcmLog.warning(XorStringDecoder.lastIndexOf(55, ""), XorStringDecoder.lastIndexOf(2145, "") + e);
                                return true;
                            }
                            // The number indexes the order's content data. A missing entry logs a
                            // warning and the navigation is consumed without a dialog.
                            final ContentData contentData = mPreviewEntity.getOrderInfo().getContentData(contentDialogNo);
                            if (contentData != null) {
                                //モーダル表示を指示
                                String content = contentData.getContentData();
                                String charset = contentData.getCharset();
                                if (mContentWebViewDialogDetectCallback != null) {
                                    mContentWebViewDialogDetectCallback.showContentWebViewDialog(content, charset);
                                }
                            } else {
                                DcmLog.warning(XorStringDecoder.lastIndexOf(46, ""), XorStringDecoder.lastIndexOf(6, ""));
                            }
                            return true;
                        }
                    }
                }
            } else {
                return false;
            }
            // Reached for URLs that are not app-scheme dialog links, including a null URL; the
            // click is reported and the navigation is blocked.
            notifyPreviewClick(url);

            return true;
        }

        private WebViewPreviewInfo getOuter() {
            return WebViewPreviewInfo.this;
        }
    }

    /**
     * Bridge object exposed to the page's JavaScript. It keeps its own copy of the preview
     * callback, passed in by getView.
     */
    public class JsObj {

        private Context appContext;
        private WebViewPreviewCallback mWebViewPreviewCallback;

        /**
         * コンストラクタ
         * @param context アプリケーションコンテキスト
         * @param callback コールバック
         */
        public JsObj(final Context context, final WebViewPreviewCallback callback) {
            super();
            appContext = context;
            mWebViewPreviewCallback = callback;
        }

        /**
         * If the callback returns true, it has taken over and may later call AppLauncher.launch.
         * If there is no callback, or it returns false, the launch goes ahead immediately.
         */
        @JavascriptInterface
        public void appLaunch(final String bundle,final String schema, final String data, final String uri) {
            if (mWebViewPreviewCallback != null) {
                final AppLauncher launcher = new AppLauncher(this, bundle, schema, data, uri);
                if (mWebViewPreviewCallback.onAppLaunch(bundle, schema, launcher)) {
                    return;
                }
            }
            doAppLaunch(bundle, schema, data, uri);
        }

        /**
         * アプリケーション起動
         * @param bundle Bundle
         * @param schema Schema
         * @param data Data URL.
         * @param uri URI.
         */
        public void doAppLaunch(final String bundle, final String schema, final String data, final String uri) {
            // Checked when the launch actually runs, so a deferred AppLauncher.launch obeys the
            // clickability at that moment, not at request time.
            if (!mIsViewClickable) {
                return;
            }

            final Intent intent = new Intent();
            // An explicit component is set only for a non-empty package, with the schema argument
            // used as the class name; otherwise only the data URI targets the Intent.
            if ((bundle != null) && !bundle.equals("")) {
                intent.setClassName(bundle, schema);
            }
            intent.setData(Uri.parse(data));
            intent.setAction("");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without a listener the Intent is dropped. Posting moves the start off the JavaScript
            // bridge thread.
            if (mUiStartActivityListener != null) {
                mMainThreadHandler.post(
                        new JsObjLaunch(intent, uri));
            }
        }
    }

    /**
     * Runs only when the timeout message fires: it stops the unfinished load in the cached WebView
     * and loads the URL built by TimerTextHelper.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            final ViewGroup preview = getPreview();
            if (preview != null) {
                final WebView webView = (WebView) preview.findViewById(R.id.webViewComponentWebView);
                if (webView != null) {
                    webView.stopLoading();
                    webView.loadUrl(TimerTextHelper.insert("", 5));
                }
            }
        }
    };

    /**
     * 転送用のランチャ。
     */
    public static class AppLauncher implements WebViewPreviewCallback.WebViewPreviewLauncher {

        /**
         * Holds the arguments of one appLaunch call so that the callback can run doAppLaunch later
         * through launch().
         */
        private JsObj mJsObj;
        private String mPackageName;
        private String mClassName;
        private String mData;
        private String mUri;

        /**
         * コンストラクタ
         * @param jsObj JS Interface
         * @param packageName  Application's package name.
         * @param className Application's Class name.
         * @param data Intent data.
         * @param uri URI.
         */
        public AppLauncher(final JsObj jsObj,
                            final String packageName,
                            final String className,
                            final String data,
                            final String uri) {
            super();
            mJsObj = jsObj;
            mPackageName = packageName;
            mClassName = className;
            mData = data;
            mUri = uri;
        }

        @Override
        public void launch() {
            mJsObj.doAppLaunch(mPackageName, mClassName, mData, mUri);
        }
    }

    /**
     * コンストラクタ
     * @param previewEntity プレビュー情報
     * @param listener イベントリスナ
     * @param inflater インフレータ
     * @param statusCallback イベント通知
     * @param webViewPreviewCallback コールバック
     * @param detectDialogCallback 個別モーダル検知コールバック
     */
    public WebViewPreviewInfo(final PreviewEntity previewEntity,
                              final OnPreviewClickListener listener,
                              final LayoutInflater inflater,
                              final StatusCallback statusCallback,
                              final WebViewPreviewCallback webViewPreviewCallback,
                              final ContentWebViewDialogDetectCallback detectDialogCallback) {

        // The base class gets null for its two middle arguments; this class keeps its own listener
        // and callbacks below.
        super(previewEntity, null, null, inflater, statusCallback);

        // Only the first entry returned by the key iterator is used, so with several entries the
        // map's iteration order decides. The value is cast to WebViewEntity. With no data,
        // mWebViewEntity stays null and getView returns null.
        if ((previewEntity != null) && (previewEntity.getPreviewData() != null)) {
            Iterator<Integer> iterator = previewEntity.getPreviewData().keySet().iterator();
            if (iterator.hasNext()) {
                final Integer key = iterator.next();
                mWebViewEntity = (WebViewEntity) previewEntity.getPreviewData().get(key);
            }
        }
        mStatusCallback = statusCallback;
        mWebViewPreviewCallback = webViewPreviewCallback;
        mPreviewListener = listener;
        mContentWebViewDialogDetectCallback = detectDialogCallback;
    }

    /**
     * プレビューへのクリックイベントを通知する。
     * @param url クリックされたプレビューのURL
     */
    private void notifyPreviewClick(final String url) {
        // mIsUrlLaunchOnly is passed along with every click, whether it comes from a link or from
        // a whole-view tap.
        if (mPreviewListener != null) {
            mPreviewListener.onPreviewClick(url, getPreviewEntity().getViewType(), mIsUrlLaunchOnly);
        }
    }

    @Override
    public final ViewGroup getView(final ViewGroup parent) {

        if (mWebViewEntity == null) {
            DcmLog.error(XorStringDecoder.lastIndexOf(165,""), XorStringDecoder.lastIndexOf(23,""));
            return null;
        }

        // Returns the cached preview, so repeated calls reuse the same WebView and the page it has
        // already loaded.
        ViewGroup preview = getPreview();
        if (preview != null) {
            return preview;
        }

        // レイアウトをインフレーションして、そこに情報を流し込む
        preview = inflatePreviewBaseLayout(R.layout.voice_preview_root,parent, false);
        preview.setBackgroundResource(R.drawable.voice_preview_common_background);
        setPreview(preview);

        final Context context = parent.getContext();
        final ViewGroup insertView = (ViewGroup) mInflater.inflate(R.layout.voice_preview_webview_component_normal, preview, false);
        HorizontalScrollableWebView webView = (HorizontalScrollableWebView)insertView.findViewById(R.id.webViewComponentWebView);
        // JavaScript is enabled together with the JsObj bridge so that page scripts can call
        // appLaunch.
        webView.setWebViewClient(new WebViewPreviewInfoWebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        final JsObj obj = new JsObj(context.getApplicationContext(), mWebViewPreviewCallback);
        webView.addJavascriptInterface(obj,
                XorStringDecoder.lastIndexOf(4,""));
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        // The user agent is built from the WebView's default string by NetworkUtils.
        settings.setUserAgentString(NetworkUtils.getWebViewUserAgent(context, settings.getUserAgentString()));

        settings = webView.getSettings();
        // A fixed 100 percent text zoom keeps page text at the size the page sets.
        settings.setTextZoom(100);

        // With an entity URL, taps on the whole view go to onWebViewClick, and
        // shouldOverrideUrlLoading blocks link navigation; without one, links are handled one by
        // one.
        if (mWebViewEntity.getUrl() != null) {
            webView.setWebViewClickListener(this);
        } else {
            webView.setWebViewClickListener(null);
        }

        preview.addView(insertView);

        return preview;
    }

    public boolean isLoaded() {
        return mIsLoaded;
    }

    /**
     *
     * @param eventListener イベントリスナ
     */
    public final void loadRequest(final WebEventListener eventListener) {

        // getView must already have returned a preview, because the WebView is looked up in it.
        final String baseUrl = mWebViewEntity.getBaseUrl();
        final String data = mWebViewEntity.getData();
        final String charset = mWebViewEntity.getEncoding();
        this.mLoadingFinished = false;
        final WebView webView = (WebView) getPreview().findViewById(R.id.webViewComponentWebView);
        mWebEventlistener = eventListener;
        // With no inline data the base URL itself is loaded. Otherwise the data is rendered
        // against the base URL with the entity's encoding and no history URL.
        if (data == null) {
            webView.loadUrl(baseUrl);
        } else {
            webView.loadDataWithBaseURL(baseUrl, data,
                    TimerTextHelper.insert("", -36),charset,null);
        }
        // When the view is detached, the timeout is cancelled so that handleMessage never touches
        // a WebView that is off-screen.
        webView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                mHandler.removeMessages(LOAD_TIME_OUT_EVENT);
            }
        });
        // If onPageFinished does not come within 60000 ms, handleMessage stops the load.
        mHandler.sendEmptyMessageDelayed(LOAD_TIME_OUT_EVENT, LOAD_TIME_OUT);
    }

    @Override
    public void onWebViewClick() {

        // A tap is reported only when the entity has a URL, matching the listener that getView
        // registers.
        final String webViewUrl = mWebViewEntity.getUrl();
        if (webViewUrl != null) {
            notifyPreviewClick(webViewUrl);
        }
    }

    /**
     * @param listener instance of the class, which implements the interface {@code UiStartActivityListener}
     * <br>{@code UiStartActivityListener} 実装クラスのインスタンスを保持します。
     */
    public void setUiStartActivityListener(final UiStartActivityListener listener) {
        mUiStartActivityListener = listener;
    }

    /**
     * @param ableToLaunchUrlOnly 適用アプリがURLのみの場合はtrue
     */
    public void setUrlLaunchOnly(boolean ableToLaunchUrlOnly) {
        // Forwarded unchanged as the third argument of onPreviewClick.
        mIsUrlLaunchOnly = ableToLaunchUrlOnly;
    }

    @Override
    public void setViewClickable(boolean isClickable) {
        super.setViewClickable(isClickable);
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean canHoldOnHistory() {
        // Both history flags are constant true for this preview type.
        return true;
    }

    @Override
    public boolean canMultipleShowOnHistory() {
        return true;
    }

    /**
     * JavaScriptからの起動インテントを実行します。
     */
    private class JsObjLaunch implements Runnable {
        /**
         * Runs on the thread of mMainThreadHandler. mSchema receives the uri argument from
         * doAppLaunch.
         */
        private Intent mIntent;
        private String mSchema;
        /**
         * コンストラクタ。
         * @param intent インテント
         * @param schema schema
         */
        /*package*/ JsObjLaunch(final Intent intent, final String schema) {
            super();
            mIntent = intent;
            mSchema = schema;
        }

        @Override
        public void run() {
             // The listener is read when the runnable runs; doAppLaunch checked it for null only
             // when posting.
             mUiStartActivityListener.doAppLaunch(mIntent, mSchema);
        }
    }

}
