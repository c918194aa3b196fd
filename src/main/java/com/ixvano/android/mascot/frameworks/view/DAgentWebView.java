package com.ixvano.android.mascot.frameworks.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.GetDocomoAccountToken;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's WebView: it reports page loads, hands non-web links to the screen, and signs pages in that
 * ask for a one-time password (an OTP request URL): the password is asked of the account app, then the
 * page is loaded with it.
 */
public class DAgentWebView extends WebView {

    /** Result of {@link #handleUrl(String, String)}. */
    public enum HandleUrlResultValue {
        /** The view handled the URL (sign-in or another app); the page is not loaded now. */
        CONSUMED,
        /** The URL is loaded as a page. */
        NOT_CONSUMED,
        /** The URL asks for the voice agent's menu. */
        WILL_SHOW_INTERACTIVE_MENU
    }

    /** Page-load events. */
    public interface WebViewLoadListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url, boolean isError);

        void onReceivedError(WebView view, int errorCode);
    }

    /** Sign-in events of OTP pages. */
    public interface WebViewAuthenticationListener {
        void onStartAuthentication();

        void onAuthenticationDialogPerformed(int requestCode, int resultCode);

        void onCompleteAuthentication(int result);
    }

    /** Links that open another app or screen. */
    public interface RequestStartActivityListener {
        void requestStartActivity(Intent intent, String url);

        void requestShowDisconnectDialog();
    }

    /** Asked first about each URL the page wants to load; true when the screen handles it. */
    public interface HandleWebViewLoadUrlCallback {
        boolean handleWebViewLoadUrl(String url, boolean isTransition);
    }

    /** Resource requests of the page. */
    public interface InterceptRequestListener {
        WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request);
    }

    /** Asked before a tap reaches the page; false swallows the tap. */
    public interface WebViewClickableCallback {
        boolean canWebViewClick();
    }

    /** Query parameter that marks a page asking for a one-time password. */
    public static final String OTP_REQUEST_QUERY = "otp";
    /** Query parameter that carries the one-time password to the page. */
    public static final String OTP_PASSWORD_QUERY = "otp_password";
    /** Request code of the one-time password request. */
    private static final int REQUEST_CODE_OTP = 9100;

    WebViewAuthenticationListener mWebViewAuthenticationListener;
    String mCsrf;
    String mAuthenticationWaitingUrl;
    private WebViewLoadListener mWebViewLoadListener;
    private RequestStartActivityListener mRequestStartActivityListener;
    private HandleWebViewLoadUrlCallback mHandleWebViewLoadUrlCallback;
    private InterceptRequestListener mInterceptRequestListener;
    private WebViewClickableCallback mWebViewClickableCallback;
    private boolean mLoadError;
    private String mTransitionStartTitle;

    public DAgentWebView(@NonNull Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public DAgentWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new Client());
    }

    // ---- listeners ----

    public void setWebViewLoadListener(WebViewLoadListener listener) {
        mWebViewLoadListener = listener;
    }

    public void setWebViewAuthenticationListener(WebViewAuthenticationListener listener) {
        mWebViewAuthenticationListener = listener;
    }

    public void setRequestStartActivityListener(RequestStartActivityListener listener) {
        mRequestStartActivityListener = listener;
    }

    public void setHandleWebViewLoadUrlCallback(HandleWebViewLoadUrlCallback callback) {
        mHandleWebViewLoadUrlCallback = callback;
    }

    public void setInterceptRequestListener(InterceptRequestListener listener) {
        mInterceptRequestListener = listener;
    }

    public void setWebViewClickableCallback(WebViewClickableCallback callback) {
        mWebViewClickableCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mWebViewClickableCallback != null
                && !mWebViewClickableCallback.canWebViewClick()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    // ---- URLs ----

    /** True for a page that asks for a one-time password. */
    public static boolean isOtpRequestUrl(Uri uri) {
        return uri != null && uri.isHierarchical() && uri.getQueryParameter(OTP_REQUEST_QUERY) != null;
    }

    /**
     * Decides what happens to a URL: an OTP page starts the sign-in, a non-web link goes to another app,
     * anything else is loaded.
     */
    public HandleUrlResultValue handleUrl(String url, String tabId) {
        if (url == null) {
            return HandleUrlResultValue.CONSUMED;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)
                && !"about".equalsIgnoreCase(scheme) && !"file".equalsIgnoreCase(scheme)) {
            if (mRequestStartActivityListener != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mRequestStartActivityListener.requestStartActivity(intent, url);
            }
            return HandleUrlResultValue.CONSUMED;
        }
        if (isOtpRequestUrl(uri) && uri.getQueryParameter(OTP_PASSWORD_QUERY) == null) {
            startAuthentication(url);
            return HandleUrlResultValue.CONSUMED;
        }
        return HandleUrlResultValue.NOT_CONSUMED;
    }

    private void startAuthentication(String url) {
        mAuthenticationWaitingUrl = url;
        if (mWebViewAuthenticationListener != null) {
            mWebViewAuthenticationListener.onStartAuthentication();
        }
        int sent = GetDocomoAccountToken.getInstance().getOneTimePassword(getContext(), REQUEST_CODE_OTP, null, null, 0,
                null, new DAgentWebViewTokenCallback(this), null);
        if (sent != GetDocomoAccountToken.REQUEST_SENT) {
            if (mWebViewAuthenticationListener != null) {
                mWebViewAuthenticationListener.onCompleteAuthentication(sent);
            }
            stopLoading();
        }
    }

    /** Loads a page; after a sign-in, with the one-time password result. */
    public void loadWebPage(String url, @Nullable String otpResult) {
        if (url == null) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        if (mCsrf != null) {
            headers.put("X-CSRF-Token", mCsrf);
        }
        String target = url;
        if (otpResult != null) {
            target = Uri.parse(url).buildUpon().appendQueryParameter(OTP_PASSWORD_QUERY, otpResult).build().toString();
        }
        loadUrl(target, headers);
    }

    /** Loads a settings page (sign-in first when it asks for one). */
    public void loadSettingsUrl(String url) {
        if (handleUrl(url, null) == HandleUrlResultValue.NOT_CONSUMED) {
            loadWebPage(url, null);
        }
    }

    /** A sign-in dialog of the start-up was answered: the screen is told. */
    public static void onStartupDialogAction(DAgentWebView view, int requestCode, int resultCode, DialogFragment dialog) {
        if (view.mWebViewAuthenticationListener != null) {
            view.mWebViewAuthenticationListener.onAuthenticationDialogPerformed(requestCode, resultCode);
        }
    }

    // ---- analytics ----

    /** Remembers the page title when leaving for another screen. */
    public void logViewTransitionStartEventFromViewTitle(CharSequence title) {
        mTransitionStartTitle = title == null ? null : title.toString();
    }

    /** Logs the transition from the remembered page to the screen titled {@code title}. */
    public void logViewTransitionEndEventFromViewTitle(CharSequence title) {
        Bundle params = new Bundle();
        params.putString(AnalyticsEnum.ViewTransitionParam.BEFORE_SCREEN.getName(), mTransitionStartTitle);
        params.putString(AnalyticsEnum.ViewTransitionParam.TITLE.getName(), title == null ? null : title.toString());
        StatisticsLog.getInstance(getContext()).logEvent(AnalyticsEnum.Event.VIEW_TRANSITION, params);
        mTransitionStartTitle = null;
    }

    private final class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (mHandleWebViewLoadUrlCallback != null
                    && mHandleWebViewLoadUrlCallback.handleWebViewLoadUrl(url, request.isForMainFrame())) {
                return true;
            }
            return handleUrl(url, null) == HandleUrlResultValue.CONSUMED;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mLoadError = false;
            if (mWebViewLoadListener != null) {
                mWebViewLoadListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mWebViewLoadListener != null) {
                mWebViewLoadListener.onPageFinished(view, url, mLoadError);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                mLoadError = true;
                if (mWebViewLoadListener != null) {
                    mWebViewLoadListener.onReceivedError(view, error.getErrorCode());
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (mInterceptRequestListener != null) {
                return mInterceptRequestListener.shouldInterceptRequest(view, request);
            }
            return super.shouldInterceptRequest(view, request);
        }
    }
}
