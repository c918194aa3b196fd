package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.privacysandbox.ads.adservices.java.internal.a_2;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

/**
 * All state is static, so every instance shares one context, one pending RP cookie run and one
 * multi-account request code. Starting a new cookie run supersedes the previous one.
 */
public class AuthorizationManager {

    private static final String TAG;
    private static Context mContext;

    private static int sStateNumber;
    private static int sStateNumberComplete;

    private static List<String> sDomainList;
    private static int sDomainListIndex;

    private static Object sCurrentCallback;

    private static int sUnkownErrorDetailCode;

    private static Map<String, Integer> sIssuedResultDomainMap;

    // Event API Trigger of Collecting Data
    private static EventSender sApiEnd;

    private static String sRequestCode;

    private static String sRpOtp;

    private static String sRpOtpMulti;
    private static String sRpAuthStateMulti;
    private static String sCurrentAliasMulti;


    public interface RefreshTokenCallback {
        void onCompleteRefreshToken(int resultCode);
    }

    public interface SetRPCookieCallback {
        void onCompleteSetRPCookie(int resultCode, Map<String, Integer> issuedTargetList);
    }

    public static class TokenRequestTask extends AsyncTask<Void, Void, JSONObject> {
        public TokenRequestTask(Context context, TokenRequest request, @NonNull ClientAuthentication clientAuthentication,
                                Clock clock, String issuer,
                                GetTokenCallback getTokenCallback,
                                RefreshTokenCallback refreshTokenCallback) {
            mContext = context;
            mRequest = request;
            mClientAuthentication = clientAuthentication;
            mClock = clock;
            mIssuer = issuer;
            mGetTokenCallback = getTokenCallback;
            mRefreshTokenCallback = refreshTokenCallback;
            // Set default value
            mError = 0;
        }

        public JSONObject doInBackground(Void... voids) {
            return commonDoInBackground();
        }

        public void onPostExecute(JSONObject postResult) {
            commonOnPostExecute(postResult);
        }
    }

    public void refreshToken(RefreshTokenCallback refreshTokenCallback) {
        // Ready to collect data
        EventSender eventSenderEnd = EventSender.refreshToken(EventSender.Type.API_END);
        EventSender eventSender = EventSender.refreshToken(EventSender.Type.API_START);
        eventSender.eventSend(mContext);

        // Callers get -1 through this wrapper, not directly, when the callback is missing or the
        // stored configuration has no issuer.
        a_2 resultCallback = new a_2(refreshTokenCallback, eventSenderEnd, 13);
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        AuthState authState = authStateManager.getCurrent();
        if (refreshTokenCallback == null ||
                authState.getAuthorizationServiceConfiguration() == null || TextUtils.isEmpty(
                authState.getAuthorizationServiceConfiguration().issuer)) {
            resultCallback.onCompleteRefreshToken(-1);
            return;
        }

        // This is stored only once the request will actually be issued.
        sApiEnd = eventSenderEnd;

        try {
            // API level 30 and above use the executor-based task
            if (Build.VERSION.SDK_INT >= 30) {
                new TokenRequestTaskExecutor(
                        mContext, authState.createTokenRefreshRequest()
                        , NoClientAuthentication.INSTANCE, SystemClock.INSTANCE,
                        authState.getAuthorizationServiceConfiguration().issuer,
                        null, resultCallback
                ).execute();
            } else {
                new TokenRequestTask(
                        mContext, authState.createTokenRefreshRequest()
                        , NoClientAuthentication.INSTANCE, SystemClock.INSTANCE,
                        authState.getAuthorizationServiceConfiguration().issuer,
                        null, resultCallback
                ).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR
                );
            }
        } catch (RuntimeException e) {
            Logger.debugWithStack(e, "createTokenRefreshRequest failed");
            eventSenderEnd.setException(e);
            eventSenderEnd.setMethodName("refreshToken");
            resultCallback.onCompleteRefreshToken(-1);
        }

    }

    @AnyThread
    @NonNull
    public AuthState replaceBeforeAuthorization(
            @Nullable AuthorizationServiceConfiguration authServiceConfig
    ) {

        AuthState authStateTmp = new AuthState(authServiceConfig);

        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        return authStateManager.replace(authStateTmp);
    }

    public int setDaccountIDMulti(String requestCode, String daccountId) {
        Logger.enter(TAG, "setDaccountIDMulti", this, requestCode, daccountId);
        int result = 0;
        EventSender eventSenderEnd = EventSender.setDaccountIDMulti(EventSender.Type.API_END);
        EventSender eventSender = EventSender.setDaccountIDMulti(EventSender.Type.API_START);
        eventSender.addParameter("requestCode", requestCode);
        eventSender.eventSend(mContext);
        try {

            // All three Multi statics are set only by updateAfterRpCookieAuthenticationMulti, so
            // calling this method before it returns -1.
            if (TextUtils.isEmpty(daccountId) ||
                    TextUtils.isEmpty(requestCode) ||
                    TextUtils.isEmpty(sRpOtpMulti) ||
                    TextUtils.isEmpty(sRpAuthStateMulti) ||
                    TextUtils.isEmpty(sCurrentAliasMulti)) {
                result = -1;
                return result;
            }
            // sRequestCode comes from the latest updateAfterRpCookieAuthenticationMulti call. A
            // code returned by an earlier call yields -15001.
            if (!requestCode.equals(sRequestCode)) {
                result = -15001;
                return result;
            }
            RpCookieMultiManager rpCookieMultiManager =
                    RpCookieMultiManager.getInstance(mContext);
            result = rpCookieMultiManager.setDaccountIdData(daccountId, sRpOtpMulti, sRpAuthStateMulti,
                    sCurrentAliasMulti);
            if (result == 0) {
                // The request code is cleared only on success, so a code can complete at most
                // once. A failed attempt may be retried with the same code.
                sRequestCode = "";
            }
            return result;
        } finally {
            Logger.exit(TAG, "setDaccountIDMulti", this, result);
            eventSenderEnd.addParameter("result", String.valueOf(result));
            eventSenderEnd.eventSend(mContext);
        }
    }

    public void setErrorCode(int errorCode) {
        Logger.enter(TAG, "setErrorCode", this, errorCode);
        // The code is stored in shared static state and affects all instances.
        sUnkownErrorDetailCode = errorCode;
        Logger.exit(TAG, "setErrorCode", this);
        return;
    }

    public void setRPCookie(WebView webView, String[] domains, SetRPCookieCallback setRpCookieCallback) {
        Logger.enter(TAG, "setRPCookie", this, webView, domains, setRpCookieCallback);
        final EventSender eventSenderEnd = EventSender.setRPCookieWebView(EventSender.Type.API_END);
        EventSender eventSender =
                EventSender.setRPCookieWebView(EventSender.Type.API_START);
        eventSender.addParameter("domains", domains);
        eventSender.eventSend(mContext);

        SetRPCookieDispatchCallback dispatchCallback = new SetRPCookieDispatchCallback(setRpCookieCallback,
                eventSenderEnd, 1);
        final SetRPCookieCallback setRPCookieSwitchCallback =
                new SetRPCookieSwitchCallback(dispatchCallback, 1);

        // This must be read before updateStateNumber() so that it reflects a run that was still
        // pending before this call. When that run has not completed, its callback is
        // force-cancelled even if this call then fails its own checks.
        boolean bCallbackForceCancel = (sStateNumber != sStateNumberComplete);

        final int stateNumber = updateStateNumber();

        if (bCallbackForceCancel) {
            callbackForceCancel();
        }

        // No RP OTP has been stored yet. This check runs before argument validation, so null
        // arguments still yield -14011 in that case.
        if (sRpOtp == null) {
            setRPCookieSwitchCallback.onCompleteSetRPCookie(
                    -14011, new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookie", this);
            return;
        }

        List<String> domainList;

        try {
            // The copy is unmodifiable and detached from the caller's array, so later changes to
            // domains do not affect the run. A null array makes Arrays.asList throw, and that case
            // is reported as -1 below.
            domainList = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(domains)));
        } catch (NullPointerException e) {
            eventSenderEnd.setException(e);
            eventSenderEnd.setMethodName("setRPCookie");
            Logger.debug(TAG, "setRPCookie", new Object[]{"domains is null"});
            domainList = null;
        }

        if (webView == null || isArrayNullOrEmpty(domainList)
                || setRpCookieCallback == null) {
            setRPCookieSwitchCallback.onCompleteSetRPCookie(
                    -1, new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookie", this);
            return;
        }

        // Only availability is checked here; the instance itself is not kept. A failure is
        // reported as -14008.
        try {
            // Fails when the WebView cookie store is unavailable
            CookieManager.getInstance();
        } catch (Exception e) {
            eventSenderEnd.setException(e);
            eventSenderEnd.setMethodName("setRPCookie");
            setRPCookieSwitchCallback.onCompleteSetRPCookie(
                    -14008, new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookie", this);
            return;
        }

        // Assigned only after all validation has passed, so a rejected call never replaces the
        // callback of a running request.
        sCurrentCallback = dispatchCallback;

        sIssuedResultDomainMap = new HashMap<>();
        // Domains are loaded one at a time. onPageFinished records the result for the current
        // index, advances it, and loads the next entry.
        sDomainList = domainList;
        sDomainListIndex = 0;
        webView.setWebViewClient(new WebViewClient() {
            private int mResultCode = 0;
            private int mHttpCode = HttpURLConnection.HTTP_OK;

            @SuppressWarnings("deprecation")
            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.enter(TAG, "onPageFinished", this, view, url);
                super.onPageFinished(view, url);
                // Ready to collect data
                EventSender connectionEndSender =
                        EventSender.setRPCookieWebView(EventSender.Type.CONNECTION_END);
                // Zero means a network error occurred, so no status code is attached to the event.
                if (mHttpCode != 0) {
                        connectionEndSender.setHttpStatusCode(mHttpCode);
                }
                connectionEndSender.eventSend(mContext);
                // A later setRPCookie or setRPCookieParallel call assigns a new sStateNumber.
                // Pages that finish for a superseded run are then ignored, after their
                // CONNECTION_END event has already been sent.
                if (stateNumber != sStateNumber) {
                    Logger.exit(TAG, "onPageFinished", this);
                    return;
                }

                if (sDomainListIndex >= sDomainList.size()) {
                    // The plain client is installed before reporting, so later navigations in this
                    // WebView no longer update the shared statics. The map passed to the callback
                    // holds one result per finished page, where 0 means success.
                    view.setWebViewClient(new WebViewClient());
                    Logger.debug(TAG, "onCompleteSetRPCookie",
                            new Object[]{Integer.valueOf(0), sIssuedResultDomainMap});
                    setRPCookieSwitchCallback.onCompleteSetRPCookie(
                            0, sIssuedResultDomainMap);
                    Logger.debug(TAG, "onPageFinished", new Object[]{"domain index is out of bounds"});
                    Logger.exit(TAG, "onPageFinished", this);
                    return;
                }

                // Falls back to the full URL when the authority cannot be parsed
                String domain = url;
                try {
                    domain = Uri.parse(url).getAuthority();
                } catch (Exception e) {
                    Logger.error(TAG, "onPageFinished", this, e);
                    mResultCode = -14004;
                    eventSenderEnd.setException(e);
                    eventSenderEnd.setMethodName("setRPCookie");
                }

                // The key is the authority of the URL that actually finished loading, not the
                // entry in sDomainList. The codes set by the error callbacks for this page are
                // then reset, so they do not leak into the next domain.
                sIssuedResultDomainMap.put(domain, mResultCode);
                mResultCode = 0;
                mHttpCode = HttpURLConnection.HTTP_OK;
                ++sDomainListIndex;
                loadRpCookieSettingUrl(view, stateNumber,
                        setRPCookieSwitchCallback, eventSenderEnd);

                Logger.exit(TAG, "onPageFinished", this);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                Logger.enter(TAG, "onReceivedError", this, view, request, error);
                super.onReceivedError(view, request, error);

                if (!request.isForMainFrame()) {
                    Logger.exit(TAG, "onReceivedError", this);
                    return;
                }

                mResultCode = -14003;
                // A zero status tells onPageFinished to report no HTTP status code for this page.
                // Errors from subresources are ignored above, so they never mark a domain as
                // failed.
                mHttpCode = 0;
                Logger.exit(TAG, "onReceivedError", this);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                Logger.enter(TAG, "onReceivedHttpError", this, view, request, errorResponse);
                super.onReceivedHttpError(view, request, errorResponse);

                if (!request.isForMainFrame()) {
                    Logger.exit(TAG, "onReceivedHttpError", this);
                    return;
                }

                mHttpCode = errorResponse.getStatusCode();
                // Example: 403 or 409 gives -14001, 500 or 503 gives -14002, and any other error
                // status such as 404 gives -14004.
                switch (mHttpCode) {
                    case HttpURLConnection.HTTP_FORBIDDEN:	// 403
                    case HttpURLConnection.HTTP_CONFLICT:	// 409
                        mResultCode = -14001;
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR: // 500
                    case HttpURLConnection.HTTP_UNAVAILABLE:	// 503
                        mResultCode = -14002;
                        break;
                    default:
                        mResultCode = -14004;
                        break;
                }
                Logger.exit(TAG, "onReceivedHttpError", this);
            }
        });
        loadRpCookieSettingUrl(webView, stateNumber,
                setRPCookieSwitchCallback, eventSenderEnd);
        Logger.exit(TAG, "setRPCookie", this);
        return;
    }

    public void setRPCookieParallel(String[] domains,
                                    SetRPCookieCallback setRpCookieCallback) {
        Logger.enter(TAG, "setRPCookieParallel", this, domains, setRpCookieCallback);
        final EventSender eventSenderEnd =
                EventSender.setRPCookieParallel(EventSender.Type.API_END);
        EventSender eventSender =
                EventSender.setRPCookieParallel(EventSender.Type.API_START);
        eventSender.addParameter("domains", domains);
        eventSender.eventSend(mContext);
        SetRPCookieDispatchCallback dispatchCallback = new SetRPCookieDispatchCallback(setRpCookieCallback,
                eventSenderEnd, 2);
        SetRPCookieCallback setRPCookieSwitchCallback =
                new SetRPCookieSwitchCallback(dispatchCallback, 2);

        boolean bCallbackForceCancel = (sStateNumber != sStateNumberComplete);

        final int stateNumber = updateStateNumber();

        if (bCallbackForceCancel) {
            callbackForceCancel();
        }

        if (sRpOtp == null) {
            setRPCookieSwitchCallback.onCompleteSetRPCookie(
                    -14011, new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookieParallel", this);
            return;
        }

        final ArrayList<String> domainList;

        try {
            // Duplicate domains are dropped
            domainList = new ArrayList<>(new HashSet<>(Arrays.asList(domains)));
        } catch (NullPointerException e) {
            eventSenderEnd.setException(e);
            eventSenderEnd.setMethodName("setRPCookieParallel");
            setRPCookieSwitchCallback.onCompleteSetRPCookie(-1,
                    new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookieParallel", this);
            return;
        }

        if (isArrayNullOrEmpty(domainList) || setRpCookieCallback == null) {
            setRPCookieSwitchCallback.onCompleteSetRPCookie(
                    -1, new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookieParallel", this);
            return;
        }

        CookieManager cookieManager;

        try {
            cookieManager = CookieManager.getInstance();
        } catch (Exception e) {
            eventSenderEnd.setException(e);
            eventSenderEnd.setMethodName("setRPCookieParallel");
            setRPCookieSwitchCallback.onCompleteSetRPCookie(
                    -14008, new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookieParallel", this);
            return;
        }
        // The instance is handed to the forwarder, which receives results from every task.
        final CookieManager finalCookieManager = cookieManager;

        sCurrentCallback = dispatchCallback;

        final HashMap<String, Integer> issuedResultDomainMap = new HashMap<>();
        final HashMap<String, Integer> httpResultDomainMap = new HashMap<>();
        SetRpCookieParallelForwarder setRpCookieParallelForwarder =
                new SetRpCookieParallelForwarder(this, stateNumber,
                        issuedResultDomainMap, httpResultDomainMap, domainList, finalCookieManager, eventSenderEnd,
                        setRPCookieSwitchCallback
                );

        // Each task reports to the shared forwarder, which receives stateNumber so that results
        // from a superseded run can be told apart.
        for (String domain : domainList) {
            new SetRPCookieParallelTaskExecutor(domain, setRpCookieParallelForwarder).execute();
        }

        Logger.exit(TAG, "setRPCookieParallel", this);
    }

    public void startAuth(Activity activity, int requestCode, int activityType, String clientId,
                          String redirectUri, String scope, String state,
                          String nonce, String loginState, String loginHint, String subLocale,
                          String acrValues, String displayType, String codeVerifier, String codeChallengeMethod,
                          String idTokenResponseType, String responseMode, String resource,
                          int smartCardServiceIdentityIndex) {
        // The last authorization state is reset before either activity is started.
        setLastAuthState(0);

        // Type 2 opens AuthorizationActivity, which takes resource and
        // smartCardServiceIdentityIndex but not subLocale. Every other value opens
        // IdAppAuthorizationActivity, which takes subLocale and activityType.
        Intent intent =
                activityType == 2 ? AuthorizationActivity.createStartForResultIntent(
                        mContext, clientId, redirectUri, scope, state, nonce, loginState, loginHint, acrValues,
                        displayType, codeVerifier, codeChallengeMethod, idTokenResponseType, responseMode, resource,
                        smartCardServiceIdentityIndex) :
                        IdAppAuthorizationActivity.createStartForResultIntent(mContext, activityType, clientId
                                , redirectUri, scope, state, nonce, loginState, loginHint, subLocale, acrValues,
                                displayType, codeVerifier, codeChallengeMethod, idTokenResponseType, responseMode);

        activity.startActivityForResult(intent, requestCode);
    }

    public void startIden(Activity activity, int requestCode, int idenType, String openId, String loginHint) {
        // Both null and empty openId fall back to the stored OpenID.
        if (TextUtils.isEmpty(openId)) {
            openId = getOpenID();
        }
        Intent intent = OIDCIdentificationActivity.createStartForResultIntent(mContext, idenType, openId, loginHint);
        activity.startActivityForResult(intent, requestCode);
    }

    @AnyThread
    @NonNull
    public AuthState updateAfterAuthorization(
            @Nullable AuthorizationResponse response,
            @Nullable AuthorizationException ex
    ) {
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        return authStateManager.updateAfterAuthorization(response, ex);
    }

    @AnyThread
    @NonNull
    public RpAuthState updateAfterRpCookieAuthentication(@NonNull RpCookieAuthenticationResponse response) {
        Logger.enter(TAG, "updateAfterRpCookieAuthentication", this, response);
        KeyStoreAliasManager keyStoreAliasManager = KeyStoreAliasManager.getInstance(mContext);
        // The key store alias is switched before the new RP state is stored.
        keyStoreAliasManager.changeCurrentKeyStoreAlias();
        RpAuthState rpAuthState;
        setRpOtp(response.getRpOtp());
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        rpAuthState = authStateManager.updateAfterRpCookieAuthentication(response);
        Logger.exit(TAG, "updateAfterRpCookieAuthentication", this, rpAuthState);
        return rpAuthState;
    }

    @AnyThread
    @NonNull
    public String updateAfterRpCookieAuthenticationMulti(
            @NonNull RpCookieAuthenticationResponse response, @NonNull String alias) {
        Logger.enter(TAG, "updateAfterRpCookieAuthenticationMulti", this, response);
        sCurrentAliasMulti = alias;
        sRpOtpMulti = response.getRpOtp();
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        RpAuthState rpAuthState = authStateManager.updateAfterRpCookieAuthentication(response);
        RpCookieMultiData data = new RpCookieMultiData(null, rpAuthState, null, mContext);
        sRpAuthStateMulti = data.getRpAuthState();
        // Each call issues a fresh code and overwrites the previous one, so only the most recent
        // code is accepted by setDaccountIDMulti.
        sRequestCode = UUID.randomUUID().toString();
        Logger.exit(TAG, "updateAfterRpCookieAuthenticationMulti", this, sRequestCode);
        return sRequestCode;
    }

    public void updateFinished() {
        Logger.enter(TAG, "updateFinished", this);
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        AuthState current = authStateManager.getCurrent();
        if (current != null) {
            AuthorizationServiceConfiguration serviceConfig = current.getAuthorizationServiceConfiguration();
            // The secret is cleared only when one is present. The cleared state is written back
            // through replace so that it persists.
            if (serviceConfig != null && !TextUtils.isEmpty(serviceConfig.clientSecret)) {
                Logger.debug(TAG, "updateFinished",
                        new Object[]{"Delete client secret."});
                current.update("");
                authStateManager.replace(current);
            }
        }
        Logger.exit(TAG, "updateFinished", this);
    }

    public boolean verifyAccessToken() {
        EventSender eventSenderEnd =
                EventSender.verifyAccessToken(EventSender.Type.API_END);
        EventSender eventSender =
                EventSender.verifyAccessToken(EventSender.Type.API_START);
        eventSender.eventSend(mContext);
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        // This returns true when the current access token does not yet need a refresh.
        boolean returnCode = !authStateManager.getCurrent().getNeedsTokenRefresh();
        eventSenderEnd.addParameter("verifyAccessToken", String.valueOf(returnCode));
        eventSenderEnd.eventSend(mContext);
        return returnCode;
    }

    public List<String> verifyRPCookie(String[] domains) {
        Logger.enter(TAG, "verifyRPCookie", this);
        EventSender eventSenderEnd =
                EventSender.verifyRPCookie(EventSender.Type.API_END);
        EventSender eventSender =
                EventSender.verifyRPCookie(EventSender.Type.API_START);
        eventSender.addParameter("domains", domains);
        eventSender.eventSend(mContext);
        ArrayList<String> returnValue = new ArrayList<>();
        // A null array gives an empty list rather than an error, and the end event is still sent.
        if (domains == null) {
            eventSenderEnd.addValidDomains(returnValue);
            eventSenderEnd.eventSend(mContext);
            Logger.exit(TAG, "verifyRPCookie", this, returnValue);
            return returnValue;
        }

        // The authority is replaced by each checked domain
        final String schemeName = "https";
        final String domainName = "rpcookie.example";
        final String pathName = "/aif/pub/rpapl/v1.0/rpcookieset";

        Uri setRPCookieWebviewPageUri;
        String authority;
        String cookies;
        String[] splitCookiesBuf;
        String[] splitCookieBuf;

        try {
            CookieManager cookieManager;
            try {
                // Returning from inside the outer try still runs the finally block, so the end
                // event reports an empty list.
                cookieManager = CookieManager.getInstance();
            } catch (Exception e) {
                eventSenderEnd.setException(e);
                eventSenderEnd.setMethodName("verifyRPCookie");
                return returnValue;
            }

            for (String domain : domains) {
                setRPCookieWebviewPageUri = Uri.parse(schemeName +
                        "://" + domainName + pathName)
                        .buildUpon()
                        .authority(domain)
                        .build();
                authority = setRPCookieWebviewPageUri.toString();
                cookies = cookieManager.getCookie(authority);
                if (!TextUtils.isEmpty(cookies)) {
                    // A cookie entry without "=" splits into a single part and is skipped.
                    splitCookiesBuf = cookies.split("; ");
                    for (String cookie : splitCookiesBuf) {
                        splitCookieBuf = cookie.split("=");
                        // A valid RP cookie value is 87 characters long
                        if (splitCookieBuf.length >= 2) {
                            if (splitCookieBuf[0].equals("g_smt_pasrp") &&
                                    splitCookieBuf[1].length() == 87) {
                                returnValue.add(domain);
                                // A domain is added at most once, even if several cookies match.
                                break;
                            }
                        }
                    }
                }
            }
        } finally {
            eventSenderEnd.addValidDomains(returnValue);
            eventSenderEnd.eventSend(mContext);
            Logger.exit(TAG, "verifyRPCookie", this, returnValue);
        }

        return returnValue;
    }

    public boolean verifyRefreshToken() {
        EventSender eventSenderEnd =
                EventSender.verifyRefreshToken(EventSender.Type.API_END);
        EventSender eventSender =
                EventSender.verifyRefreshToken(EventSender.Type.API_START);
        eventSender.eventSend(mContext);
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        // This returns true when a non-empty refresh token is stored.
        boolean returnCode = !TextUtils.isEmpty(authStateManager.getCurrent().getRefreshToken());
        eventSenderEnd.addParameter("verifyRefreshToken", String.valueOf(returnCode));
        eventSenderEnd.eventSend(mContext);
        return returnCode;
    }

    public void startAuth(ComponentActivity activity, int type,
                          String clientId, String redirectUri, String scope,
                          String state, String nonce, String loginState, String loginHint,
                          String subLocale, String acrValues, String displayType, String codeVerifier,
                          String codeChallengeMethod, String idTokenResponseType, String responseMode,
                          String resource, ActivityResultLauncher<Intent> authIntentLauncher,
                          int smartCardServiceIdentityIndex) {
        setLastAuthState(0);
        // The type is mapped to an activity in the same way as in the Activity-based startAuth
        // above.
        Intent intent =
                type == 2 ? AuthorizationActivity.createStartForResultIntent(
                        mContext, clientId, redirectUri, scope, state, nonce, loginState, loginHint, acrValues,
                        displayType, codeVerifier, codeChallengeMethod, idTokenResponseType, responseMode, resource,
                        smartCardServiceIdentityIndex) :
                        IdAppAuthorizationActivity.createStartForResultIntent(mContext, type, clientId
                                , redirectUri, scope, state, nonce, loginState, loginHint, subLocale, acrValues,
                                displayType, codeVerifier, codeChallengeMethod, idTokenResponseType, responseMode);

        authIntentLauncher.launch(intent);
    }

}
