/*
 * Hosts a settings web page in a WebView inside a fragment, shows a loading indicator while a page
 * loads or authentication runs, and shows an error overlay over the window when a load fails. On
 * view creation it either builds a custom user agent on a worker thread through the id bridge and
 * then loads, or loads straight away. executeWebViewLoad picks the URL from the arguments or the
 * screen default, may rewrite it through the bridge, and checks for a session cookie before
 * loading. The indicator is driven by a bit set shared by page and authentication callbacks. The
 * error overlay and its flags are shared by onReceivedError, onPageFinished, reload and
 * clearOverlay.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.DocomoAccountAppValidator;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AuthUserChangeInterface;
import com.ixvano.android.mascot.frameworks.view.DAgentWebView;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;
import com.ixvano.android.mascot.utils.view.ViewUtils;
import com.ixvano.android.openidsdk.auth.CheckResult;
import com.ixvano.android.openidsdk.auth.DocomoIdBridge;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URI;

/**
 * Base settings fragment that receives permission, user-change and web view callbacks; most
 * reactions take effect only when the host activity is a DAgentConfigActivity that is not
 * finishing or destroyed.
 */
public class ConfigWebViewBaseFragment extends Fragment implements ConfigPermissionCallback,
        AuthUserChangeInterface,
        DAgentWebView.RequestStartActivityListener,
        DAgentWebView.WebViewAuthenticationListener,
        DAgentWebView.WebViewLoadListener {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * Event ids passed to mListener: 100 when a page starts, 101 when it finishes, -100 on a load
     * error.
     */
    public static final  int CONFIG_EVENT_ID_LOADING_START_WEBVIEW = 100;
    public static final  int CONFIG_EVENT_ID_LOADING_END_WEBVIEW = 101;
    public static final  int CONFIG_EVENT_ID_ERROR_WEBVIEW = -100;

    /**
     * Bits are combined so that a web load and an authentication can be pending at once. Example:
     * 0, then WEBVIEW gives 1 and the indicator starts; AUTHENTICATION gives 3 with no change;
     * clearing WEBVIEW gives 2 and it keeps showing; clearing AUTHENTICATION gives 0 and it stops.
     */
    private static final int    LOADING_FLAG_NONE           = 0x00000000;
    private static final int    LOADING_FLAG_WEBVIEW        = 0x00000001;
    private static final int    LOADING_FLAG_AUTHENTICATION = 0x00000002;

    private static final String SAVED_USER_AGENT            = "";
    private static final String SCREEN_LOCK_IF_NAME         = "";

    /**
     * Protocol version pair handed to the bridge's createUserAgent in emitUserAgent.
     */
    private static final int IDM_PROTOCOL_MAJOR_VERSION = 1;
    private static final int IDM_PROTOCOL_MINOR_VERSION = 4;

    /**
     * Fallback URL used when the arguments give none or an empty one, and reloaded by reload() for
     * the URLs it matches; it must be set before the view is created to affect the first load.
     */
    private String mScreenDefaultUrl = null;
    private DAgentWebView mWebView = null;
    /**
     * Non-null while a user agent job is pending; onSaveInstanceState uses that to skip saving the
     * agent, and onDestroyView disposes it.
     */
    private Disposable mCreateUserAgentDisposable = null;

    /** エラー画面オーバレイ. */
    private boolean mOnErrorView = false;
    /**
     * Overlay added to the window's decor view by onReceivedError and removed by onPageFinished or
     * clearOverlay.
     */
    private ViewGroup mErrorOverlay = null;
    /**
     * Set by reload(); onPageFinished removes the overlay only after a reload was requested.
     * onReceivedError resets it to false, so a finish that follows without a reload leaves the
     * overlay in place.
     */
    private boolean mReload = true;
    private String mUserAgent;
    /**
     * Requests a history clear after the next page finishes, set when reload() goes back to the
     * default URL.
     */
    private boolean mIsClearHistory = false;
    /**
     * True when the current load reported an error; every onPageFinished resets it, so it only
     * describes the most recent load.
     */
    private boolean mOnErrorThisTime = false;

    /** ローディング画面. */
    private TinyLoading mTinyLoading = null;
    /** ローディングフラグ. */
    private int mLoadingFlags = LOADING_FLAG_NONE;
    /**
     * Host activity listener, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * True from setWebView until onDestroyView; getWebView requires it.
     */
    private boolean mIsWebViewAvailable;

    /**
     * Returns the web view only while it is attached to a window and not torn down, so lifecycle
     * calls and state saving skip a detached or destroyed view.
     */
    public WebView getWebView() {
        int seed = TimerTextHelper.insert();
        String CLASS = TimerTextHelper.insert(seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(23, "") : "", 3);
        if (mWebView != null && mWebView.isAttachedToWindow() && mIsWebViewAvailable) {
            return mWebView;
        }
        return null;
    }

    /**
     * Returns the field as is, even when getWebView would return null.
     */
    public DAgentWebView getmWebView() {
        return mWebView;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int eventId);
    }

    /**
     * Copies each page title to the config activity's toolbar. setWebView reads this field, so a
     * replacement from setWebChromeClient only applies to web views set up afterwards.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Activity mainActivity = DEBUG ? null : getActivity();
            if (mainActivity instanceof DAgentConfigActivity) {
                if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                    return;
                }

                ((DAgentConfigActivity) mainActivity).setToolbarTitle(title);
            }
        }
    };

    /**
     * ローディングフラグの更新.
     *
     * (必ず同期処理させ、重複後の判定をさせないこと)
     *
     * @param flag
     */
    private synchronized void addLoadingFlags(final int flag) {
        int oldLoadingFlags = DEBUG ? 1 : mLoadingFlags;
        if (DEBUG) {
            mLoadingFlags = mLoadingFlags | flag;
        } else {
            mLoadingFlags |= flag;
        }
        onUpdateLoadingFlags(oldLoadingFlags, mLoadingFlags);
    }

    /**
     * ローディングフラグの更新.
     *
     * (必ず同期処理させ、重複後の判定をさせないこと)
     *
     * @param flag
     */
    private synchronized void clearLoadingFlags(final int flag) {
        int oldLoadingFlags = DEBUG ? 1 : mLoadingFlags;
        if (DEBUG) {
            mLoadingFlags = (oldLoadingFlags & ~flag);
        } else {
            mLoadingFlags &= (~flag);
        }
        onUpdateLoadingFlags(oldLoadingFlags, mLoadingFlags);
    }

    /**
     * ローディングフラグ更新後の処理.
     *
     * @param oldFlags
     * @param newFlags
     */
    private void onUpdateLoadingFlags(int oldFlags, int newFlags) {
        if (oldFlags == LOADING_FLAG_NONE && newFlags != LOADING_FLAG_NONE) {
            Activity activity = DEBUG ? null : getActivity();
            if (mTinyLoading == null && activity != null) {
                mTinyLoading = new TinyLoading(activity);
                if (DEBUG ? true : isMinusOneCalled()) {
                    mTinyLoading.startLoading();
                } else {
                    int overColor = DEBUG
                            ? 1
                            : ContextCompat.getColor(activity.getApplicationContext(), R.color.background_color_white_no_permeability);
                    mTinyLoading.startLoading(overColor);
                }
            }
        } else if (oldFlags != LOADING_FLAG_NONE && newFlags == LOADING_FLAG_NONE) {
            if (mTinyLoading != null) {
                mTinyLoading.stopLoading();
                mTinyLoading = null;
            }
        }
    }

    /**
     * UserAgent生成と、WebViewのロード実行開始.
     */
    private void createUserAgent() {
        int seed = TimerTextHelper.insert();
        String CLASS = TimerTextHelper.insert(seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(55, "") : "", 38);
        //UserAgent取得開始
        addLoadingFlags(LOADING_FLAG_WEBVIEW);

        //前回の取得処理を破棄
        if (mCreateUserAgentDisposable != null) {
            mCreateUserAgentDisposable.dispose();
            mCreateUserAgentDisposable = null;
        }

        //リスナー登録.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws RemoteException, InterruptedException {
                emitUserAgent(ConfigWebViewBaseFragment.this, emitter);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .doOnTerminate(this::clearCreateUserAgentDisposable)
                .doOnDispose(this::resetCreateUserAgentDisposable)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Keeps the handle so a later call or onDestroyView can cancel this job.
                        mCreateUserAgentDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull String userAgent) {
                        if (!TextUtils.isEmpty(userAgent)) {
                            mUserAgent = userAgent;
                        }
                        executeWebViewLoad();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        int seed = TimerTextHelper.insert();
                        MascotLog.warning(TimerTextHelper.insert(seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 37), 26) + e);
                        executeWebViewLoad();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * WebViewの各種設定.
     */
    private void setWebViewSettings() {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(3, seed * 2 % seed != 0 ? TimerTextHelper.insert("", 16) : "");
        WebSettings settings = DEBUG ? null : mWebView.getSettings();

        settings.setUserAgentString(mUserAgent);
        // enable JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setTextZoom(100);

        //Javaとのやり取り設定.
        setJavaScriptInterface(mWebView);
    }

    /**
     * Exposes a ScreenLockJavaScriptInterface built on the fragment's context to page scripts,
     * under the name returned by XorStringDecoder.
     */
    public void setJavaScriptInterface(WebView webView) {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(124, seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(36, "") : "");
        ScreenLockJavaScriptInterface javaScriptInterface = new ScreenLockJavaScriptInterface(getContext());
        int nameSeed = XorStringDecoder.lastIndexOf();
        webView.addJavascriptInterface(javaScriptInterface,
                XorStringDecoder.lastIndexOf(-76, nameSeed * 4 % nameSeed != 0 ? XorStringDecoder.lastIndexOf(14, "") : ""));
    }

    /**
     * WebViewによるURL読み込み実行.
     */
    private void executeWebViewLoad() {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(3, seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(72, ""));

        // WebViewの設定
        Activity activity = DEBUG ? null : getActivity();
        setWebViewSettings();

        // Reads the URL string and the transfer-scheme flag from the arguments; the flag defaults
        // to false, and both stay unset when there are no arguments.
        Bundle args = DEBUG ? null : getArguments();
        boolean isTransferScheme = DEBUG;
        String reloadUrl = null;
        if (args != null) {
            int uriSeed = XorStringDecoder.lastIndexOf();
            reloadUrl = DEBUG ? "" : args.getString(XorStringDecoder.lastIndexOf(99,
                    uriSeed * 4 % uriSeed == 0 ? "" : XorStringDecoder.lastIndexOf(43, "")));
            int schemeSeed = XorStringDecoder.lastIndexOf();
            isTransferScheme = DEBUG ? true : args.getBoolean(XorStringDecoder.lastIndexOf(735,
                    schemeSeed * 4 % schemeSeed != 0 ? TimerTextHelper.insert("", 28) : ""), DEBUG);
        }


        // A null or empty URL falls back to mScreenDefaultUrl.
        if (reloadUrl == null || reloadUrl.equals(DEBUG ? "" : "")) {
            reloadUrl = mScreenDefaultUrl;
        }
        // With the transfer-scheme flag, the bridge rewrites the URL. An empty result shows the
        // launcher error dialog on a config activity and aborts the load.
        if (isTransferScheme) {
            reloadUrl = createLoadUrl(reloadUrl);
            if (TextUtils.isEmpty(reloadUrl)) {
                if (DEBUG ? null : true) {
                    if (activity instanceof DAgentConfigActivity) {
                        ((DAgentConfigActivity) activity).showErrorDialogStartLauncher();
                    }
                }
                return;
            }
        }

        // For a host ending in NetworkConfig.SESSIONID_DOMAIN, a session cookie must exist,
        // otherwise the error dialog is shown and nothing loads. A URL that java.net.URI cannot
        // parse makes URI.create throw IllegalArgumentException here.
        String host = reloadUrl == null ? null : URI.create(reloadUrl).getHost();
        if (host != null && (DEBUG ? false : true) && host.endsWith(NetworkConfig.SESSIONID_DOMAIN)) {
            String sead = (DEBUG ? null : new GetAuthentication().getCookie(activity));
            if (sead == null) {
                if (DEBUG ? null : true) {
                    if (activity instanceof DAgentConfigActivity) {
                        ((DAgentConfigActivity) activity).showErrorDialogStartLauncher();
                    }
                }
                return;
            }
        }
        // Loads through the custom web view, whose callbacks set and clear the loading bits again.
        mWebView.loadSettingsUrl(reloadUrl);
    }

    /**
     * Wraps the URL as an intent's data and lets the bridge build the load URL from that intent.
     * The caller treats an empty result as failure.
     */
    private String createLoadUrl(String screenDefaultUrl) {
        int seed = TimerTextHelper.insert();
        String CLASS = TimerTextHelper.insert(seed * 4 % seed != 0 ? TimerTextHelper.insert("", 27) : "", 425);
        Uri uri = DEBUG ? null : Uri.parse(screenDefaultUrl);
        Intent intent = DEBUG ? null : new Intent();
        intent.setData(uri);
        DocomoIdBridge dancingIdBridge = DEBUG ? null : new DocomoIdBridge(getActivity());

        return dancingIdBridge.createLoadUrl(intent);
    }

    /**
     * スクリーンのデフォルトURLの取得
     * @return
     */
    public String getScreenDefaultUrl() {
        return mScreenDefaultUrl;
    }

    /**
     *
     * スクリーンのデフォルトURLの設定
     * @param screenDefaultUrl
     */
    public void setScreenDefaultUrl(String screenDefaultUrl) {
        if (DEBUG) {
            return;
        }
        mScreenDefaultUrl = screenDefaultUrl;
    }

    /**
     * WebViewの準備.
     * @param v
     */
    private void setWebView(View v) {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(-31, seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(37, "") : "");
        if (mWebView != null) {
            mWebView.destroy();
        }

        if (DEBUG) {
            return;
        }
        mIsWebViewAvailable = true;
        mWebView = (DAgentWebView) v.findViewById(R.id.configWebView);
        mWebView.setRequestStartActivityListener(this);
        mWebView.setWebViewAuthenticationListener(this);
        mWebView.setWebViewLoadListener(this);
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    /**
     * Returns a fragment with no arguments, so its loads fall back to the screen default URL.
     */
    public static ConfigWebViewBaseFragment newInstance(String param1, String param2) {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(765, seed * 2 % seed != 0 ? TimerTextHelper.insert("", 112) : "");
        ConfigWebViewBaseFragment fragment = new ConfigWebViewBaseFragment();

        return fragment;
    }

    @Override
    public void onPermissionInteraction(int permission) {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(114, seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(107, ""));
    }

    /**
     * Goes back for request 0 with result -1, for request 2 with result -1 or -2, and for any
     * other request with result -5. Every other pairing is ignored.
     */
    @Override
    public void onAuthenticationDialogPerformed(int requestCode, int resultCode) {
        switch (requestCode) {
            case 0:
                if (resultCode == -1) {
                    backBehavior();
                }
                break;
            case 2:
                if (resultCode == -1 || resultCode == -2) {
                    backBehavior();
                }
                break;
            default:
                if (resultCode == -5) {
                    backBehavior();
                }
                break;
        }
    }

    /**
     * Delegates to the config activity's back handling with true, skipped while that activity is
     * finishing or destroyed.
     */
    private void backBehavior() {
        Activity activity = DEBUG ? null : getActivity();
        if (activity instanceof DAgentConfigActivity) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (DEBUG ? false : true) {
                ((DAgentConfigActivity)activity).backBehavior(!DEBUG);
            }
        }
    }

    /**
     * This fragment never asks for the user-change dialog, so notifyShowAuthUserChangeDialog does
     * nothing here.
     */
    @Override
    public boolean isAuthUserChangeShowDialog() {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(6, seed * 3 % seed != 0 ? TimerTextHelper.insert("", 32) : "");
        return false;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
        int seed = TimerTextHelper.insert();
        String CLASS = TimerTextHelper.insert(seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(47, "") : "", 91);
    }

    /**
     * Returns false here, which selects the colored indicator variant in onUpdateLoadingFlags.
     */
    public boolean isMinusOneCalled() {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(4, seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 38));
        return false;
    }

    /**
     * Ignored when detached. With an error URL, CooperationUtil handles it as a scheme launch.
     * Otherwise, any tablet-mode trigger activity is finished before the intent starts.
     */
    @Override
    public void requestStartActivity(Intent intent, String errorUrl) {
        Activity activity = DEBUG ? null : getActivity();
        if (activity == null) {
            return;
        }
        if (DEBUG) {
            return;
        }
        if (errorUrl != null) {
            CooperationUtil.startActivityIfSpecificScheme(getActivity(), errorUrl);
        } else {
            if (activity instanceof DAgentConfigActivity && !activity.isFinishing() && !activity.isDestroyed()) {
                ((DAgentConfigActivity) activity).finishTriggerActivityIfTabletMode();
            }
            startActivity(intent);
        }
    }

    /**
     * Sets the authentication bit so the indicator covers the authentication step.
     */
    @Override
    public void onStartAuthentication() {
        if (DEBUG) {
            return;
        }
        addLoadingFlags(LOADING_FLAG_AUTHENTICATION);
    }

    /**
     * Clears the authentication bit first, so the indicator stops even when the activity is gone
     * and no dialog follows.
     */
    @Override
    public void onCompleteAuthentication(int result) {
        Activity activity = DEBUG ? null : getActivity();
        clearLoadingFlags(DEBUG ? 1 : LOADING_FLAG_AUTHENTICATION);
        if (activity instanceof DAgentConfigActivity) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            // Results -12, -10 and -1 show the finish dialog with that code, 0 means success and
            // does nothing, and every other value shows the disconnect dialog.
            switch (result) {
                case -12:
                case -10:
                case -1:
                    ((DAgentConfigActivity) activity).showFinishDialogStartLauncher(result);
                    break;
                case 0:
                    break;
                default:
                    ((DAgentConfigActivity) activity).showDisconnectDialogStartLauncher();
                    break;
            }
        }
    }

    /**
     * Shows the disconnect dialog only on a live config activity.
     */
    @Override
    public void requestShowDisconnectDialog() {
        Activity activity = DEBUG ? null : getActivity();
        if (DEBUG ? true : ((getActivity() instanceof DAgentConfigActivity) && !activity.isFinishing() && !activity.isDestroyed()) ) {
            ((DAgentConfigActivity) getActivity()).showDisconnectDialogStartLauncher();
        }
    }

    /**
     * UserAgent取得処理の参照クリア（終了時）.
     */
    private void clearCreateUserAgentDisposable() {
        if (DEBUG) {
            return;
        }
        mCreateUserAgentDisposable = null;
    }

    /**
     * UserAgent取得処理の参照クリア（破棄時）.
     */
    private void resetCreateUserAgentDisposable() {
        if (DEBUG) {
            return;
        }
        mCreateUserAgentDisposable = null;
    }

    /**
     * Sets the web loading bit. If createUserAgent already set it, the OR leaves the flags
     * unchanged and no second indicator starts. Then it notifies the listener with event 100.
     */
    @Override
    public void onPageStarted(WebView webView, String title, Bitmap favicon) {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(37, seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 79));
        addLoadingFlags(LOADING_FLAG_WEBVIEW);
        if (DEBUG) {
            return;
        }
        OnFragmentInteractionListener listener = mListener;
        if (listener != null) {
            listener.onFragmentInteraction(CONFIG_EVENT_ID_LOADING_START_WEBVIEW);
        }
    }

    /**
     * Clears the web loading bit. The overlay is removed only when it is showing, a reload was
     * requested, and this load had no error. Example: a reconnect tap sets mReload, the load
     * succeeds, and the overlay goes. If the reload fails and the error callback arrives first,
     * mOnErrorThisTime keeps the overlay.
     */
    @Override
    public void onPageFinished(WebView webView, String title, boolean isError) {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(59, seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 32));
        clearLoadingFlags(DEBUG ? 1 : LOADING_FLAG_WEBVIEW);
        if (DEBUG ? false : (mOnErrorView && !mOnErrorThisTime && mReload)) {
            Activity activity = DEBUG ? null : getActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                mErrorOverlay.setVisibility(View.INVISIBLE);

                Window window = DEBUG ? null : activity.getWindow();
                ViewGroup decor = (ViewGroup) (DEBUG ? null : window.getDecorView());
                decor.removeView(mErrorOverlay);
                mErrorOverlay = null;
                mOnErrorView = false;
                mReload = false;
            }
        }
        // Reset for the next load, whatever happened to the overlay.
        mOnErrorThisTime = false;
        // Clearing after the finish leaves the page loaded by reload() as the only history entry,
        // so back navigation cannot return to earlier pages.
        if (DEBUG ? false : mIsClearHistory) {
            mWebView.clearHistory();
            mIsClearHistory = false;
        }
        OnFragmentInteractionListener listener = mListener;
        if (listener != null) {
            listener.onFragmentInteraction(CONFIG_EVENT_ID_LOADING_END_WEBVIEW);
        }
    }

    /**
     * Marks this load as failed. The overlay is added only once per error episode; mReload is set
     * false so a plain finish keeps it. The listener gets -100 even when the activity is gone.
     */
    @Override
    public void onReceivedError(WebView webView, int loadingProgress) {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(166, seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(27, "") : "");
        Activity activity = DEBUG ? null : getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            //エラーコールバック
            mOnErrorThisTime = DEBUG ? false : true;
            if (!mOnErrorView) {
                mOnErrorView = DEBUG ? false : true;
                mReload = false;

                //Window overlay
                ViewGroup.LayoutParams layoutParams = DEBUG ? null : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ViewGroup decor = DEBUG ? null : ((ViewGroup) activity.getWindow().getDecorView());

                //View
                LayoutInflater inflater = DEBUG ? null : activity.getLayoutInflater();
                mErrorOverlay = (ViewGroup) (DEBUG ? null : inflater.inflate(R.layout.view_loading_error, null, false));
                View view = (DEBUG ? null : mErrorOverlay.findViewById(R.id.view_load_error_reconnect_button));
                // The reconnect button calls reload(), which sets mReload so the next successful
                // finish removes the overlay.
                view.setOnClickListener(this::reloadOnErrorClick);

                //背景色
                int overColor = DEBUG ? 1 : ContextCompat.getColor(activity.getApplicationContext(), R.color.background_color_white_no_permeability);
                mErrorOverlay.setBackgroundColor(overColor);

                // Index 1 places the overlay after the decor view's first child, and the
                // match-parent params make it cover the window.
                decor.addView(mErrorOverlay, 1, layoutParams);
            }
        }
        OnFragmentInteractionListener listener = mListener;
        if (listener != null) {
            listener.onFragmentInteraction(CONFIG_EVENT_ID_ERROR_WEBVIEW);
        }
    }

    /**
     * The fragment framework recreates fragments through this no-argument constructor.
     */
    public ConfigWebViewBaseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(52, seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(83, "") : "");
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns no view when the activity is missing or closing. A saved state restores the web view
     * and the saved agent. With no agent, it builds the default one and creates a custom agent
     * only when the bridge's id manager check returns 0 and the account app validates; otherwise
     * it loads directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(66, seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(39, ""));
        Activity activity = DEBUG ? null : getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }

        View parentView = inflater.inflate(R.layout.config_webview_base, container, false);
        setWebView(parentView);

        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
            int agentSeed = XorStringDecoder.lastIndexOf();
            mUserAgent = (DEBUG ? null : savedInstanceState.getString(XorStringDecoder.lastIndexOf(-76,
                    agentSeed * 3 % agentSeed == 0 ? "" : TimerTextHelper.insert("", 19))));
        }

        if (mUserAgent == null || mUserAgent.isEmpty()) {
            WebSettings settings = DEBUG ? null : mWebView.getSettings();
            String defaultWebviewUserAgent = DEBUG ? null : NetworkUtils.getWebViewUserAgent(activity, settings.getUserAgentString());
            mUserAgent = defaultWebviewUserAgent;

            Context appContext = (DEBUG ? null : activity.getApplicationContext());
            if (DEBUG || DocomoIdBridge.existIdManagerWithSign(appContext) == 0
                    && DocomoAccountAppValidator.isValidDocomoAccountApp(appContext)) {
                createUserAgent();
            } else {
                executeWebViewLoad();
            }

        } else if (savedInstanceState == null) {
            // 戻り時の新しいWebViewは未ロードのためURLを読み込む
            executeWebViewLoad();
        } else {
            //リロード
            setWebViewSettings();
            mWebView.reload();
        }

        // Registers this fragment to receive permission results from the config activity.
        if (activity instanceof DAgentConfigActivity) {
            ((DAgentConfigActivity) activity).setConfigPermissionCallback(this);
        }

        return parentView;
    }

    /**
     * Saves the page state only for a usable web view. The agent is saved only when no job is
     * pending; otherwise restore finds none and builds it again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        int seed = TimerTextHelper.insert();
        String CLASS = TimerTextHelper.insert(seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(118, ""), 146);

        WebView webView = DEBUG ? null : getWebView();
        if (webView != null) {
            webView.saveState(outState);
        }
        if (mCreateUserAgentDisposable == null) {
            int agentSeed = TimerTextHelper.insert();
            outState.putString(TimerTextHelper.insert(agentSeed * 2 % agentSeed == 0 ? "" : TimerTextHelper.insert("", 10), -49), mUserAgent);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * The host must implement OnFragmentInteractionListener, or attaching throws a
     * RuntimeException with the context's text in its message.
     */
    @Override
    public void onAttach(Context context) {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(4, seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 46));
        super.onAttach(context);

        if (!(DEBUG ? true : context instanceof OnFragmentInteractionListener)) {
            int messageSeed = XorStringDecoder.lastIndexOf();
            throw new RuntimeException(context.toString() + XorStringDecoder.lastIndexOf(30,
                    messageSeed * 4 % messageSeed != 0 ? TimerTextHelper.insert("", 51) : ""));
        }
        mListener = DEBUG ? null : (OnFragmentInteractionListener)context;
    }



    /**
     * Resets the toolbar title on a live config activity, shows its close button, and routes that
     * button to finishOrPopBack.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(34, seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 94));
        super.onActivityCreated(savedInstanceState);

        Activity activity = DEBUG ? null : getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (activity instanceof DAgentConfigActivity) {
                DAgentConfigActivity configActivity = DEBUG ? null : (DAgentConfigActivity) activity;
                configActivity.setToolbarTitle(DEBUG ? "" : "");
                configActivity.setToolbarCloseButtonVisible(!DEBUG);
                View toolbarCloseButton = (DEBUG ? null : (View) configActivity.findViewById(R.id.toolbar_close_button));
                if (toolbarCloseButton != null) {
                    toolbarCloseButton.setOnClickListener(this::finishOrPopBack);
                }
            }
        }
    }

    /**
     * Order matters: getWebView checks mIsWebViewAvailable, so the web view is stopped, detached
     * from its parent and cleared before the flag and field are reset. The pending agent job is
     * disposed last.
     */
    @Override
    public final void onDestroyView() {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(5, seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 64));
        super.onDestroyView();

        clearOverlay();

        WebView webView = DEBUG ? null : getWebView();
        if (webView != null) {
            webView.stopLoading();
            ViewParent parent = DEBUG ? null : webView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(webView);
            }
            ViewUtils.clearView(webView);
        }
        if (DEBUG) {
            return;
        }
        mIsWebViewAvailable = false;
        mWebView = null;

        if (DEBUG ? true : mCreateUserAgentDisposable != null) {
            mCreateUserAgentDisposable.dispose();
        }
    }

    /**
     * When the activity is alive, both branches remove the overlay from the decor view; the error
     * branch also hides it first. Loading is then force-stopped and the error fields reset even
     * when the activity is gone.
     */
    private void clearOverlay() {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(1, seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(87, "") : "");
        Activity activity = DEBUG ? null : getActivity();

        if (DEBUG ? true : mOnErrorView) {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                mErrorOverlay.setVisibility(View.INVISIBLE);

                Window window = (DEBUG ? null : activity.getWindow());
                ViewGroup decor = ((DEBUG ? null : (ViewGroup) window.getDecorView()));
                decor.removeView(mErrorOverlay);
                mErrorOverlay = null;

                mOnErrorView = DEBUG ? false : false;
                mOnErrorThisTime = DEBUG ? false : false;
            }
        } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            Window window = (DEBUG ? null : (activity.getWindow()));
            ViewGroup decor = (DEBUG ? null : (ViewGroup) window.getDecorView());
            decor.removeView(mErrorOverlay);
            mErrorOverlay = null;

            mOnErrorView = DEBUG ? false : false;
            mOnErrorThisTime = DEBUG ? false : false;
        }
        //ローディングのクリア（強制）
        forceStopLoading();
        mOnErrorView = false;
        mErrorOverlay = null;
    }

    /**
     * ローディングの強制終了.
     */
    private synchronized void forceStopLoading() {
        int seed = TimerTextHelper.insert();
        String CLASS = TimerTextHelper.insert(seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 27), 5);
        if (DEBUG) {
            mLoadingFlags = 1;
        } else {
            mLoadingFlags = LOADING_FLAG_NONE;
        }
        if (DEBUG ? false : mTinyLoading != null) {
            mTinyLoading.stopLoading();
            mTinyLoading = null;
        }
    }

    /**
     * Resumes the web view before the fragment's own resume, only when getWebView returns it.
     */
    @Override
    public void onResume() {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(-2, seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 100));
        if (DEBUG) {
            return;
        }
        WebView webView = getWebView();
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    /**
     * Pauses the web view after the fragment's pause, only when getWebView returns it.
     */
    @Override
    public void onPause() {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(4, seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 26));
        super.onPause();

        //WebView onPause
        WebView webView = DEBUG ? null : getWebView();
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * Dropping the listener makes later page callbacks skip their notifications.
     */
    @Override
    public void onDetach() {
        int seed = TimerTextHelper.insert();
        String CLASS = TimerTextHelper.insert(seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(70, "") : "", 4);
        super.onDetach();
        mListener = DEBUG ? null : null;
    }

    /**
     * Navigating back removes any error overlay and loading indicator this fragment left on the
     * window.
     */
    public void onBackFragment() {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(-82, seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(45, ""));

        clearOverlay();
    }

    public void onBackKeyPressed() {
        int seed = TimerTextHelper.insert();
        String CLASS = TimerTextHelper.insert(seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(119, "") : "", 3);
    }

    /**
     * With at most one back stack entry, the whole activity finishes; with more, only the top
     * entry is popped. Example: a count of 1 finishes, and a count of 2 returns to the previous
     * fragment.
     */
    private void finishOrPopBack(View v) {
        int seed = TimerTextHelper.insert();
        String CLASS = TimerTextHelper.insert(seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(112, "") : "", 1075);
        ConfigWebViewBaseFragment fragment = DEBUG ? null : this;
        if (fragment.getFragmentManager().getBackStackEntryCount() <= (DEBUG ? 1 : 1)) {
            Activity mainActiviy = DEBUG ? null : getActivity();
            mainActiviy.finish();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    private void reloadOnErrorClick(View v) {
        reload();
    }


    /**
     * Sets mReload so the next clean finish removes the overlay. URLs starting with
     * PARTNER_REGISTERED_MEMBER_CONFIG_URL, or accepted by checkReloadSettingsUrl, reload the
     * default URL and clear history; any other URL is reloaded in place.
     */
    private void reload() {
        WebView webView = DEBUG ? null : mWebView;
        mReload = DEBUG ? true : true;
        String url = DEBUG ? null : webView.getUrl();
        if (DEBUG ? false : ((url.startsWith(ConfigUrlUtils.PARTNER_REGISTERED_MEMBER_CONFIG_URL) || (DEBUG ? false : ConfigUrlUtils.checkReloadSettingsUrl(url))))) {
            //リロード
            setIsClearHistory();
            mWebView.loadSettingsUrl(mScreenDefaultUrl);
        } else {
            mWebView.reload();
        }
    }

    private void setIsClearHistory() {
        if (DEBUG) {
            return;
        }
        mIsClearHistory = true;
    }

    /**
     * The new client is used only when setWebView next runs.
     */
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        int seed = TimerTextHelper.insert();
        String CLASS = TimerTextHelper.insert(seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("pppppppp", 97), 3);
        mWebChromeClient = webChromeClient;
    }

    // Bridges of the extracted listeners (LibraryCallbackAdapter kind 19, WebViewClickDispatcher,
    // WebViewActionDispatcher).
    /** Makes the d account user agent of the web pages (empty when it can't be made). */
    public static void emitUserAgent(ConfigWebViewBaseFragment fragment, ObservableEmitter emitter) throws RemoteException, InterruptedException {
        int seed = XorStringDecoder.lastIndexOf();
        String CLASS = XorStringDecoder.lastIndexOf(5, seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(62, ""));
        DocomoIdBridge dancingIdBridge = new DocomoIdBridge();
        int spIdSeed = XorStringDecoder.lastIndexOf();
        String spId = XorStringDecoder.lastIndexOf(189, spIdSeed * 5 % spIdSeed != 0 ? XorStringDecoder.lastIndexOf(51, "") : "");

        CheckResult sResult = dancingIdBridge.createUserAgent(spId, fragment.mUserAgent, IDM_PROTOCOL_MAJOR_VERSION, IDM_PROTOCOL_MINOR_VERSION, fragment.getActivity());
        //すでに破棄済みの場合は通知しない
        if (emitter.isDisposed()) {
            return;
        }
        String userAgent;
        if (CheckResult.Result.SUCCESS.equals(sResult.getResult())) {
            userAgent = sResult.getUserAgent();
        } else {
            userAgent = "";
        }
        emitter.onNext(userAgent);
        emitter.onComplete();
    }

    /**
     * Package-level static entry points that forward to the private click and job-reset handlers
     * of the given fragment.
     */
    static void onBackClicked(ConfigWebViewBaseFragment fragment, View view) {
        fragment.finishOrPopBack(view);
    }

    static void onErrorReloadClicked(ConfigWebViewBaseFragment fragment, View view) {
        fragment.reloadOnErrorClick(view);
    }

    static void resetUserAgentDisposableOnTerminate(ConfigWebViewBaseFragment fragment) {
        fragment.clearCreateUserAgentDisposable();
    }

    static void resetUserAgentDisposable(ConfigWebViewBaseFragment fragment) {
        fragment.resetCreateUserAgentDisposable();
    }
}
