/*
 * Runs one authorization-code sign-in and returns its outcome as an integer "result" extra with
 * RESULT_OK. Callers build the launch intent with createStartForResultIntent; onCreate validates
 * those extras, registers the service configuration with AuthorizationManager and builds the
 * AuthorizationRequest. The first onResume checks connectivity and starts a revoked-certificate
 * check, whose callback onCompleteCheckRevokedSsl opens the request URI in Custom Tabs or
 * AuthWebViewActivity. Any later onResume treats the return as the end of the flow, reads
 * AuthorizationManager.sRedirectedUri, converts it through extractResponseData and finishes.
 * Analytics events are sent through EventSender at start, at connection and at the end.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;

/**
 * Authorizes the following status and notifies an authentication has succeeded or failed.
 *
 * <p>This class acquired information from {@link AuthorizationManager}, launches Custom Tabs,
 * and receives Redirect request.</p>
 */
public class AuthorizationActivity extends Activity {

    private static final String TAG = AuthorizationActivity.class.getSimpleName();
    /**
     * Saved-state keys; the request is stored as JSON under KEY_AUTH_REQUEST.
     */
    private static final String KEY_AUTHORIZATION_STARTED = "authStarted";

    private static final String KEY_AUTH_REQUEST = "authRequest";

    private static final String KEY_IS_WEB_VIEW = "isWebView";
    private static final String KEY_HIDE_WEB_VIEW_ACTION_BAR = "hideWebViewActionBar";
    private static final String KEY_START_OPTIONS = "startOptions";

    private static final String KEY_ISSUER = "issuer";
    private static final String KEY_CLIENTID = "clientId";
    private static final String KEY_REDIRECTURI = "redirectUri";
    private static final String KEY_SCOPE = "scope";

    private static final String KEY_AUTHORIZATIONENDPOINTURI = "authorizationEndpointUri";
    private static final String KEY_TOKENENDPOINTURI = "tokenEndpointUri";
    private static final String KEY_USERINFOENDPOINTURI = "userInfoEndpointUri";
    private static final String KEY_PROMPT = "prompt";
    private static final String KEY_AUTHIF = "authif";
    private static final String KEY_IDAUTH = "idauth";
    private static final String KEY_AUTHSP = "authsp";
    private static final String KEY_AUTHIDEN = "authiden";
    private static final String KEY_UILOCALES = "uiLocales";
    private static final String KEY_AUTHOTP = "authOtp";

    /**
     * Required prefix for the issuer and endpoint strings; the test is a plain startsWith on the
     * raw string.
     */
    private static final String SCHEME_HTTPS = "https";

    private AuthorizationRequest mAuthRequest;
    /**
     * False until the first onResume starts the flow; once true, each later onResume finishes with
     * the redirect result.
     */
    private boolean mAuthorizationStarted = false;
    private boolean mIsWebView = false;
    private boolean mHideWebViewActionBar = false;

    /**
     * API_END event created on a fresh start or restored from saved state; finish(int) adds the
     * result to it and sends it. Every use is null-checked.
     */
    private EventSender mApiEnd = null;

    /**
     * startOptions is a bit set: 1 or 4 selects the WebView, 2 hides its action bar, and 1 with 4
     * together is rejected. All values are passed as extras and read back in onCreate.
     */
    public static Intent createStartForResultIntent(Context context, String issuer, String clientId,
            String redirectUri, String scope, String authorizationEndpointUri, String tokenEndpointUri,
            String userInfoEndpointUri, String prompt, String authif, String idauth, String authsp,
            String authiden, String uiLocales, String authOtp, int startOptions) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        intent.putExtra(KEY_ISSUER, issuer);
        intent.putExtra(KEY_CLIENTID, clientId);
        intent.putExtra(KEY_REDIRECTURI, redirectUri);
        intent.putExtra(KEY_SCOPE, scope);
        intent.putExtra(KEY_AUTHORIZATIONENDPOINTURI, authorizationEndpointUri);
        intent.putExtra(KEY_TOKENENDPOINTURI, tokenEndpointUri);
        intent.putExtra(KEY_USERINFOENDPOINTURI, userInfoEndpointUri);
        intent.putExtra(KEY_PROMPT, prompt);
        intent.putExtra(KEY_AUTHIF, authif);
        intent.putExtra(KEY_IDAUTH, idauth);
        intent.putExtra(KEY_AUTHSP, authsp);
        intent.putExtra(KEY_AUTHIDEN, authiden);
        intent.putExtra(KEY_UILOCALES, uiLocales);
        intent.putExtra(KEY_AUTHOTP, authOtp);
        intent.putExtra(KEY_START_OPTIONS, startOptions);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back is blocked for the whole life of the activity; onDestroy removes the callback.
        Utils.registerBackDisableCallback(this);

        if (savedInstanceState == null) {
            // The END event is created first so failures below can still report on it, while the
            // START event is sent at once with the launch intent's parameters.
            mApiEnd = EventSender.startAuth(EventSender.Type.API_END);
            EventSender apiStart = EventSender.startAuth(EventSender.Type.API_START);
            apiStart.addApiParameter(getIntent(), 2);
            apiStart.eventSend(this);

            // Environment checks run before any extra is read; each failure finishes with its own
            // negative code.
            if (!Utils.isAndroidXWebkitImplements(this)) {
                Logger.debug(TAG, "onCreate", -17000);
                finish(-17000);
                Logger.exit(TAG, "onCreate", this);
                return;
            }

            if (Utils.isPathUndefined(this)) {
                Logger.debug(TAG, "onCreate", -17001);
                finish(-17001);
                Logger.exit(TAG, "onCreate", this);
                return;
            }

            Intent intent = getIntent();
            String issuer = intent.getStringExtra(AuthorizationActivity.KEY_ISSUER);
            String clientId = intent.getStringExtra(AuthorizationActivity.KEY_CLIENTID);
            String redirectUri = intent.getStringExtra(AuthorizationActivity.KEY_REDIRECTURI);
            String scope = intent.getStringExtra(AuthorizationActivity.KEY_SCOPE);

            String authorizationEndpointUri = intent.getStringExtra(AuthorizationActivity.KEY_AUTHORIZATIONENDPOINTURI);
            String tokenEndpointUri = intent.getStringExtra(AuthorizationActivity.KEY_TOKENENDPOINTURI);
            String userInfoEndpointUri = intent.getStringExtra(AuthorizationActivity.KEY_USERINFOENDPOINTURI);
            String prompt = intent.getStringExtra(AuthorizationActivity.KEY_PROMPT);
            String authif = intent.getStringExtra(AuthorizationActivity.KEY_AUTHIF);
            String idauth = intent.getStringExtra(AuthorizationActivity.KEY_IDAUTH);
            String authsp = intent.getStringExtra(AuthorizationActivity.KEY_AUTHSP);
            String authiden = intent.getStringExtra(AuthorizationActivity.KEY_AUTHIDEN);
            String uiLocales = intent.getStringExtra(AuthorizationActivity.KEY_UILOCALES);
            String authOtp = intent.getStringExtra(AuthorizationActivity.KEY_AUTHOTP);
            int startOptions = intent.getIntExtra(AuthorizationActivity.KEY_START_OPTIONS, 0);

            // The issuer, client ID, redirect URI, scope and three endpoints are required; prompt
            // and the extension values are optional.
            if (TextUtils.isEmpty(issuer) || TextUtils.isEmpty(clientId) || TextUtils.isEmpty(redirectUri) ||
                    TextUtils.isEmpty(scope) || TextUtils.isEmpty(authorizationEndpointUri) ||
                    TextUtils.isEmpty(tokenEndpointUri) || TextUtils.isEmpty(userInfoEndpointUri)) {
                finish(-1);
                return;
            }
            if (!issuer.startsWith(SCHEME_HTTPS) || !authorizationEndpointUri.startsWith(SCHEME_HTTPS) ||
                    !tokenEndpointUri.startsWith(SCHEME_HTTPS) || !userInfoEndpointUri.startsWith(SCHEME_HTTPS)) {
                finish(-1014);
                return;
            }

            // Options 1 and 4 are mutually exclusive
            int useWebView = (startOptions & 1);
            // For example, startOptions 5 has both bits and finishes with -1, 3 gives a WebView
            // with a hidden action bar, and 4 alone gives a WebView.
            if (useWebView != 0 && (startOptions & 4) != 0) {
                finish(-1);
                return;
            }

            try {
                AuthorizationServiceConfiguration authorizationServiceConfiguration
                        = new AuthorizationServiceConfiguration(
                        Uri.parse(authorizationEndpointUri),
                        Uri.parse(tokenEndpointUri),
                        Uri.parse(userInfoEndpointUri),
                        issuer,
                        "",
                        2,
                        null);
                // The configuration is handed to AuthorizationManager before the request is built,
                // so the manager already holds it even if building the request then fails.
                AuthorizationManager.getInstance(this).replaceBeforeAuthorization(
                        authorizationServiceConfiguration);

                AuthorizationRequest.Builder builder = new AuthorizationRequest.Builder(
                        authorizationServiceConfiguration,
                        clientId,
                        "code",
                        Uri.parse(redirectUri))
                        .setScope(scope);
                if (!TextUtils.isEmpty(prompt)) {
                    builder.setPrompt(prompt);
                }

                // Only non-empty extension values become request parameters; uiLocales is sent as
                // "ui_locales" and authOtp is URL-decoded first, so "a%3Db" is sent as "a=b" and a
                // "+" turns into a space. An empty map is not set on the builder.
                HashMap<String, String> additionalParameter = new HashMap<>();
                if (!TextUtils.isEmpty(authif)) {
                    additionalParameter.put("authif", authif);
                }
                if (!TextUtils.isEmpty(idauth)) {
                    additionalParameter.put("idauth", idauth);
                }
                if (!TextUtils.isEmpty(authsp)) {
                    additionalParameter.put("authsp", authsp);
                }
                if (!TextUtils.isEmpty(authiden)) {
                    additionalParameter.put("authiden", authiden);
                }
                if (!TextUtils.isEmpty(uiLocales)) {
                    additionalParameter.put("ui_locales", uiLocales);
                }
                if (!TextUtils.isEmpty(authOtp)) {
                    additionalParameter.put("AuthOtp", URLDecoder.decode(authOtp, "UTF-8"));
                }
                if (additionalParameter.size() > 0) {
                    builder.setAdditionalParameters(additionalParameter);
                }

                mAuthRequest = builder.build();
            } catch (NullPointerException | IllegalArgumentException | UnsupportedEncodingException e) {
                // Invalid builder input or an undecodable OTP ends with -1, and the exception is
                // attached to the END event.
                Logger.debugWithStack(e, "Failed to complete auth request");
                if (mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("onCreate");
                }
                finish(-1);
                return;
            }

            // Both bits 1 and 4 select the WebView; bit 2 only matters when the WebView is used.
            if (useWebView != 0) {
                mIsWebView = true;
            }
            if ((startOptions & 2) != 0) {
                mHideWebViewActionBar = true;
            }
            if ((startOptions & 4) != 0) {
                mIsWebView = true;
            }
        } else {
            // Recreation restores the END event, the started flag, the request and the view flags;
            // the intent is not validated again.
            mApiEnd = EventSender.restore(savedInstanceState);
            mAuthorizationStarted = savedInstanceState.getBoolean(KEY_AUTHORIZATION_STARTED, false);
            String serializedRequest = savedInstanceState.getString(KEY_AUTH_REQUEST, null);

            try {
                mAuthRequest = AuthorizationRequest.jsonDeserialize(serializedRequest);
            } catch (JSONException | NullPointerException e) {
                // A missing or malformed saved request finishes with -999 and records -908 as the
                // detailed code on both the manager and the END event.
                Logger.debugWithStack(e, "Failed to deserialize auth request");
                AuthorizationManager.getInstance(this)
                        .setErrorCode(-908);
                if (mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("onCreate");
                    mApiEnd.setDetailedErrorCode(-908);
                }
                finish(-999);
                return;
            }

            mIsWebView = savedInstanceState.getBoolean(KEY_IS_WEB_VIEW, false);
            mHideWebViewActionBar = savedInstanceState.getBoolean(KEY_HIDE_WEB_VIEW_ACTION_BAR, false);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest delivery instead of the original launch
        // intent.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume starts the flow; any resume after that, with or without a redirect,
        // ends it.
        if (!mAuthorizationStarted) {
            mAuthorizationStarted = true;

            if (mApiEnd != null) {
                EventSender connectionStart = EventSender.startAuth(EventSender.Type.CONNECTION_START);
                // The CONNECTION_START event carries the request's server parameters and is sent
                // only when an END event exists.
                mAuthRequest.addServerParameter(connectionStart, null);
                connectionStart.eventSend(this);
            }

            if (Utils.isConnected(this)) {
                // This activity is passed to the check and its dispatcher;
                // onCompleteCheckRevokedSsl then opens the login page or finishes. Without a
                // connection the result is -2.
                new CheckRevokedSslTasks(this,
                        mAuthRequest.toUri().toString(),
                        new FetchAndRevokedSslCallbackDispatcher(this, 3));
            } else {
                finish(-2);
            }
        } else {
            final int result;
            // A null value makes extractResponseData report a cancel with -1011.
            final Uri redirectedData = AuthorizationManager.sRedirectedUri;
            if (redirectedData != null) {
                result = extractResponseData(redirectedData);
            } else {
                result = extractResponseData(null);
            }
            finish(result);
        }
    }

    @Override
    public void onBackPressed() {
        //Do nothing. Disable backward navigation.
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(KEY_AUTHORIZATION_STARTED, mAuthorizationStarted);
        // The request round-trips as JSON; the restore path in onCreate turns it back with
        // jsonDeserialize.
        outState.putString(KEY_AUTH_REQUEST, mAuthRequest.jsonSerializeString());
        outState.putBoolean(KEY_IS_WEB_VIEW, mIsWebView);
        outState.putBoolean(KEY_HIDE_WEB_VIEW_ACTION_BAR, mHideWebViewActionBar);

        if (mApiEnd != null) {
            mApiEnd.saveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.unregisterBackDisableCallback(this);
    }

    /**
     * Outcomes are tried in order: a null URI gives -1011 as a cancel, an "error" query parameter
     * gives that exception's code, a URI the response builder rejects gives -999 with detail -919,
     * a state mismatch gives the CHECK_ERROR code, and otherwise the response is stored and 0
     * returned. Each path updates AuthorizationManager with either a response or an exception.
     */
    private int extractResponseData(Uri responseData) {
        if (responseData == null) {
            AuthorizationException ex = AuthorizationException.AuthorizationRequestErrors.CANCEL;
            AuthorizationManager.getInstance(this).updateAfterAuthorization(null, ex);
            return -1011;
        }

        // The CONNECTION_END event is sent before the URI is classified, so error redirects are
        // reported too.
        responseSend(responseData);

        if (responseData.getQueryParameterNames().contains("error")) {
            AuthorizationException ex = AuthorizationException.fromOAuthRedirect(responseData);
            AuthorizationManager.getInstance(this).updateAfterAuthorization(null, ex);
            return ex.code;
        }

        AuthorizationResponse response;
        try {
            response = new AuthorizationResponse.Builder(mAuthRequest)
                    .fromUri(responseData)
                    .build();
        } catch (RuntimeException e) {
            Logger.debugWithStack(e, "Failed to extract auth response");
            AuthorizationException ex = AuthorizationException.AuthorizationRequestErrors.OTHER;
            AuthorizationManager.getInstance(this).updateAfterAuthorization(null, ex);
            AuthorizationManager.getInstance(this).setErrorCode(-919);
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("extractResponseData");
                mApiEnd.setDetailedErrorCode(-919);
            }
            return -999;
        }

        // State is compared only when either side has one: request "s1" with response "s1" passes,
        // "s1" with "s2" or with none fails, and none with "s1" also fails.
        if (mAuthRequest.state != null || response.state != null) {
            if (mAuthRequest.state == null ||
                    !mAuthRequest.state.equals(response.state)) {
                AuthorizationException ex = AuthorizationException.AuthorizationRequestErrors.CHECK_ERROR;
                AuthorizationManager.getInstance(this).updateAfterAuthorization(null, ex);
                return ex.code;
            }
        }

        AuthorizationManager.getInstance(this).updateAfterAuthorization(response, null);
        return 0;
    }

    /**
     * Every exit goes through here: the END event gets the result, the last auth state is reset,
     * and the code travels in the "result" extra while the activity result itself is always
     * RESULT_OK.
     */
    private void finish(int result) {
        if (mApiEnd != null) {
            mApiEnd.addParameter("result", String.valueOf(result));
            mApiEnd.eventSend(this);
        }
        AuthorizationManager.initializeLastAuthState();
        Logger.debug("auth finished:" + result);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void responseSend(final Uri responseUri) {
        Logger.enter(TAG, "responseSend", responseUri);
        // Nothing is sent for a null URI or when no END event exists.
        if (responseUri != null && mApiEnd != null) {
            EventSender connectionEnd = EventSender.startAuth(EventSender.Type.CONNECTION_END);
            connectionEnd.addServerRespons(responseUri, EventSender.ServerResponse.START_AUTH_EXCEPTS);
            connectionEnd.eventSend(this);
        }
        Logger.exit(TAG, "responseSend", this);
    }

    /**
     * Custom Tabs are used when the WebView was not requested and Utils allows them; otherwise the
     * WebView is tried, so a device without Custom Tabs falls back to it. Returns false when
     * neither path is allowed or launching throws.
     */
    private boolean startWebViewActivity() {
        boolean result = false;
        try {
            if (!mIsWebView && Utils.isUseChromeCustomTabs(this)) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .setShowTitle(true)
                        .build();
                customTabsIntent.launchUrl(this, Uri.parse(mAuthRequest.toUri().toString()));
            } else if (Utils.isUseWebView(this)) {
                Intent intent = new Intent(AuthorizationActivity.this, AuthWebViewActivity.class);
                intent.putExtra(AuthWebViewActivity.KEY_REQUEST_URI,
                        mAuthRequest.toUri().toString());
                intent.putExtra(AuthWebViewActivity.KEY_REDIRECT_URI,
                        mAuthRequest.redirectUri.toString());
                // AuthWebViewActivity needs both URIs non-empty or it closes immediately.
                intent.putExtra(AuthWebViewActivity.KEY_HIDE_ACTION_BAR, mHideWebViewActionBar);
                startActivity(intent);
            } else {
                return result;
            }
            result = true;
        } catch (Exception e) {
            Logger.debugWithStack(e, "Failed to start activity");
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("startWebViewActivity");
            }
        }
        return result;
    }

    /**
     * Called with the result of the revoked SSL certificate check; starts the auth on success.
     *
     * @param result true if check succeeded
     */
    public void onCompleteCheckRevokedSsl(boolean result) {
        // -1006 means the certificate check failed and -1013 that no browser could be launched;
        // after a successful launch the activity waits for its next onResume to collect the
        // redirect.
        if (!result) {
            finish(-1006);
            return;
        }

        if (!startWebViewActivity()) {
            finish(-1013);
        }
    }
}
