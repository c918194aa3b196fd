/*
 * Hosts the sign-in page in an embedded WebView and hands the final redirect to RedirectActivity.
 * onCreate builds the layout and the WebView and picks a WebViewClient by API level. It then
 * either loads the request URI from the launching intent or restores the page from saved state.
 * Each navigation the WebView would follow passes through checkRedirect, which compares it with
 * the redirect URI held in mRediretUri; matches and non-https targets are stopped and forwarded as
 * an intent. Back presses step through WebView history before closing, and the close button ends
 * the activity at once.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.window.OnBackInvokedCallback;

import androidx.webkit.WebViewAssetLoader;

import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;
import com.ixvano.android.mascot.R;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

/**
 * Invokes auth using WebView
 *
 * <p>This class uses WebView to invoke an auth.
 * This class sets and uses a Back Press CallBack on SDK Level 33 and above
 */
public class AuthWebViewActivity extends Activity {

    /**
     * Extra keys filled by AuthorizationActivity when it launches this screen; KEY_REDIRECT_URI is
     * also the saved-state key for the redirect URI.
     */
    static final String KEY_REQUEST_URI = "requestUri";
    static final String KEY_REDIRECT_URI = "redirectUri";
    static final String KEY_IS_SET_USER_AGENT = "isSetUserAgent";
    static final String KEY_HIDE_ACTION_BAR = "hideActionBar";

    /**
     * Token appended, after a space, to the default user agent when the KEY_IS_SET_USER_AGENT
     * extra is true.
     */
    static final String USER_AGENT_LEMINO_TV = "lemino_tv";

    private WebView mWebView;
    /**
     * Prefix that marks the auth response; read by checkRedirect and written to saved state so it
     * survives recreation.
     */
    private String mRediretUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 33 the system back gesture is routed to onBackPressed, so it follows the same
        // WebView-history rule as a key press.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SystemApiHelper.registerDefaultBackCallback(getOnBackInvokedDispatcher(), new OnBackInvokedCallback() {
                @Override
                public void onBackInvoked() {
                    AuthWebViewActivity.this.onBackPressed();
                }
            });
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        layout.setFitsSystemWindows(true);
        setContentView(layout);

        // Creating a WebView can throw when the device has no usable WebView; the screen then
        // closes with nothing loaded.
        try {
            mWebView = new WebView(this);
        } catch (Exception e) {
            Logger.error("Failed to create WebView");
            finish();
            return;
        }

        WebViewClient webViewClient;
        // From API 30 the client also lets the asset loader serve matching requests; older levels
        // get a client without interception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WebViewAssetLoader assetLoader;
            try {
                assetLoader = Utils.getWebViewAssetLoader(this);
            } catch (Throwable t) {
                Logger.error("Failed to create WebViewAssetLoader");
                finish();
                return;
            }
            webViewClient = new WebViewClient() {

                @Override
                public void onReceivedSslError(final WebView view,
                                               final SslErrorHandler handler,
                                               final SslError error) {
                    // A certificate error ends the whole sign-in by closing the screen rather than
                    // continuing the load.
                    Logger.debug("onReceivedSslError");
                    finish();
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // The asset loader returns null for URLs none of its handlers cover, and null
                    // lets the WebView fetch them from the network.
                    return assetLoader.shouldInterceptRequest(request.getUrl());
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning true stops the WebView from navigating, since checkRedirect has
                    // already handed the URL to another activity.
                    if (checkRedirect(request.getUrl().toString())) {
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }
            };
        } else {
            webViewClient = new WebViewClient() {

                @Override
                public void onReceivedSslError(final WebView view,
                                               final SslErrorHandler handler,
                                               final SslError error) {
                    Logger.debug("onReceivedSslError");
                    finish();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (checkRedirect(request.getUrl().toString())) {
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            };
        }
        mWebView.setWebViewClient(webViewClient);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        layout.addView(mWebView);

        // The up button shows a close icon; selecting it finishes the activity in
        // onOptionsItemSelected.
        final ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_dac_close_24dp);

        CookieManager.getInstance().setAcceptCookie(true);

        WebSettings settings = mWebView.getSettings();
        // The WebView may not read file or content URLs, while JavaScript is allowed to run.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setJavaScriptEnabled(true);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        final boolean isSetUserAgent = intent.getBooleanExtra(KEY_IS_SET_USER_AGENT, false);
        if (isSetUserAgent) {
            // Settings belong to the newly created WebView, so the suffix is added again on each
            // recreation.
            String userAgent = settings.getUserAgentString();
            userAgent = userAgent + " " + USER_AGENT_LEMINO_TV;
            settings.setUserAgentString(userAgent);
        }

        // A fresh start clears the cache and needs both URIs from the intent; a recreation takes
        // only the redirect URI from the bundle and lets restoreState bring back the page and its
        // history. Action bar visibility is not saved, so both paths read it from the intent.
        if (savedInstanceState == null) {
            mWebView.clearCache(true);

            String requestUri = intent.getStringExtra(KEY_REQUEST_URI);
            mRediretUri = intent.getStringExtra(KEY_REDIRECT_URI);
            if (TextUtils.isEmpty(requestUri) || TextUtils.isEmpty(mRediretUri)) {
                Logger.debug("empty parameters");
                finish();
                return;
            }
            mWebView.loadUrl(requestUri);

            if (intent.getBooleanExtra(KEY_HIDE_ACTION_BAR, false)) {
                actionBar.hide();
            }
        } else {
            mRediretUri = savedInstanceState.getString(KEY_REDIRECT_URI);
            if (TextUtils.isEmpty(mRediretUri)) {
                Logger.debug("Failed to restore parameters");
                finish();
                return;
            }
            mWebView.restoreState(savedInstanceState);

            if (intent.getBooleanExtra(KEY_HIDE_ACTION_BAR, false)) {
                actionBar.hide();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // saveState stores the WebView's back-forward list; the redirect URI goes in beside it
        // because the restore path refuses to continue without it.
        mWebView.saveState(outState);
        outState.putString(KEY_REDIRECT_URI, mRediretUri);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history, so only a press on the first page closes the
        // screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private boolean checkRedirect(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        final Uri uri = Uri.parse(url);
        if (url.startsWith(mRediretUri)) {
            Logger.debug("auth response detected");
            Intent intent = new Intent(this, RedirectActivity.class);
            intent.setData(uri);
            startActivity(intent);
            return true;
        }
        if (!uri.getScheme().equals("https")) {
            Logger.debug("invalid_scheme");
            Intent intent = new Intent(this, RedirectActivity.class);
            intent.setData(Uri.parse(mRediretUri).buildUpon()
                    .appendQueryParameter("error", "invalid_scheme")
                    .build());
            startActivity(intent);
            return true;
        }
        return false;
    }
}
