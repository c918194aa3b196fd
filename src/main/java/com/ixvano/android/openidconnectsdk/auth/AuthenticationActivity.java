/*
 * Runs one authentication round for the SDK as an Android activity. onCreateMain reads
 * AuthorizationManager.getLastAuthState(): 1 builds an authorization-code request into
 * mAuthRequest, and 2 builds an RP-cookie OTP request into mRpAuthRequest, in each case after
 * validating the serialized request in the intent. onResumeMain then either opens the request URI
 * in a Custom Tab or in AuthWebViewActivity once CheckRevokedSslTasks reports back, or first goes
 * through the ID app. The ID app calls use bound AIDL services on the single-thread mExecutor and
 * wait on CountDownLatches that the connection and callback stubs release. The response comes back
 * as a redirect URI, read from AuthorizationManager.sRedirectedUri on a later resume or from
 * onActivityResult, and extractResponseData turns it into a code that finish(int) returns and
 * reports through mApiEnd. onSaveInstanceState keeps the request and the flags so that a recreated
 * instance carries on from where it stopped.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.WorkerThread;
import androidx.browser.customtabs.CustomTabsIntent;

import com.ixvano.android.idmanager.IDimServiceAppCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppOIDCCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppOIDCService;
import com.ixvano.android.idmanager.IDimServiceAppService;
import com.ixvano.android.idmanager.IDimServiceAppServiceCustom;
import com.ixvano.android.mascot.R;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.Key;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OpenID ConnectのI/Fに対応する認証制御を行う。
 */
public class AuthenticationActivity extends Activity {

    private static final String TAG = "AuthenticationActivity";

    /**
     * Extra set only by createStartForError; when it is present, onCreateMain skips all setup and
     * finishes at once with its int value.
     */
    private static final String KEY_ERROR_CODE = "errorCode";
    /**
     * This and the next four keys name Bundle entries written in onSaveInstanceState and read back
     * by the restore branches of onCreateByGetAuthCode and onCreateByGetRpCookieOtp;
     * KEY_AUTH_REQUEST holds whichever request mLastAuthState selects, as a JSON string.
     */
    private static final String KEY_AUTHENTICATION_STARTED = "authStarted";
    private static final String KEY_AUTH_REQUEST = "authRequest";
    private static final String KEY_IS_CHECKED_DONOTASKAGAIN = "IS_CHECKED_DONOTASKAGAIN";
    private static final String KEY_IS_SETTINGS_ID = "IS_SETTINGS_ID";
    private static final String KEY_IS_DISPLAYING_ID_INDUCTION = "IS_DISPLAYING_ID_INDUCTION";
    /**
     * Field names inside the small JSON object sent as the gap value: the calling app's package
     * name and the validated tag.
     */
    private static final String KEY_PACKAGE_NAME = "package";
    private static final String KEY_TAG = "Tag";
    /**
     * Additional-parameter names: gap carries that JSON text and app carries one of the ID_APP_*
     * state values.
     */
    private static final String KEY_GAP = "gap";
    private static final String KEY_APP = "app";

    /**
     * Request parameter names for optional values that are copied from the request only when
     * non-empty; authtpl always receives one of the two screen templates below.
     */
    private static final String KEY_AUTHIF = "authif";
    private static final String KEY_IDAUTH = "idauth";
    private static final String KEY_AUTHSP = "authsp";
    private static final String KEY_AUTHIDEN = "authiden";
    private static final String KEY_AUTHTPL = "authtpl";
    /**
     * Only an exact, case-sensitive match of request.mAuthtpl with SCREEN_TEMPLATE_NORMAL selects
     * it; null, empty or any other text falls back to SCREEN_TEMPLATE_MINIMAM, so for example "sp"
     * in lower case becomes "IP".
     */
    private static final String SCREEN_TEMPLATE_NORMAL = "SP";
    private static final String SCREEN_TEMPLATE_MINIMAM = "IP";
    private static final String KEY_AUTHORIZATION_CODE = "authorizationCode";
    /**
     * Name of the one-time token parameter in the outgoing request; when the request already holds
     * it, onResumeMain skips the ID app path entirely.
     */
    private static final String KEY_AUTH_OTP = "authotp";
    /**
     * Query parameter on the ID app's response URI that hands back a one-time token;
     * extractResponseData turns its presence into result 1 so that the browser flow is retried
     * with the token.
     */
    private static final String KEY_AUTH_OTP_ID_APP = "AuthOtp";
    /**
     * Key of the nested parameter map inside AuthorizationRequest's JSON form; setAuthOtpParameter
     * edits the token inside it.
     */
    private static final String KEY_ADDITIONAL_PARAMETERS = "additionalParameters";

    /**
     * Saved-state keys for the browser options derived from request.mStartOptions.
     */
    private static final String KEY_IS_WEB_VIEW = "IS_WEB_VIEW";
    private static final String KEY_IS_SET_USER_AGENT = "IS_SET_USER_AGENT";
    private static final String KEY_HIDE_WEB_VIEW_ACTION_BAR = "HIDE_WEB_VIEW_ACTION_BAR";

    /**
     * Prefix that the issuer and endpoint strings must start with, checked with String.startsWith
     * on the raw text.
     */
    protected static final String SCHEME_HTTPS = "https";
    private static final String SCHEME_HTTP = "http";

    /**
     * Query parameter that carries a numeric error from the ID app; extractResponseData parses it
     * and returns it as the result code.
     */
    private static final String KEY_ID_APP_ERROR = "id_error";
    /**
     * Values of the app parameter, picked from the ID setting state: resultCode -11003 or -4001
     * gives ID_APP_ID_GET_SETTING_STATUS_ERROR, resultCode 0 with idState 0 gives ID_APP_ID_SET,
     * resultCode 0 with any other idState gives ID_APP_NO_ID_SET, and other results keep
     * ID_APP_NOT_INSTALLED.
     */
    private static final String ID_APP_ID_SET = "1";
    private static final String ID_APP_NO_ID_SET = "2";
    private static final String ID_APP_ID_GET_SETTING_STATUS_ERROR = "3";
    private static final String ID_APP_NOT_INSTALLED = "0";

    protected static final String UTF_8 = "UTF-8";
    /**
     * Applied with String.matches, which must cover the whole tag, so it allows 0 to 8 ASCII
     * letters or digits: "abc123" passes, while "abc-1" and the nine-character "abcdefghi" fail
     * and end the flow with -1.
     */
    private static final String TAG_REGEX = "[0-9a-zA-Z]{0,8}";
    /**
     * Package that the Custom Tabs intent is pinned to in startInAppBrowser.
     */
    private static final String COM_ANDROID_CHROME_PACKAGE_NAME = "com.android.chrome";
    /**
     * Fallbacks for the authorization-code flow, used in place of any issuer or endpoint that the
     * request leaves null or empty.
     */
    private static final String DEFAULT_GET_AUTH_CODE_ISSUER = "https://conf.provider.example/";
    private static final String DEFAULT_GET_AUTH_CODE_AUTHORIZATION_ENDPOINT_URI =
            "https://id.provider.example/cgi8/oidc/v2_0/authorize";
    private static final String DEFAULT_GET_AUTH_CODE_TOKEN_ENDPOINT_URI =
            "https://id.provider.example/cgi8/oidc/v2_0/token";
    private static final String DEFAULT_GET_AUTH_CODE_USER_INFO_ENDPOINT_URI =
            "https://id.provider.example/cgi8/oidc/userinfo";
    private static final String DEFAULT_GET_AUTH_CODE_SERVICE_KEY = "";
    private static final String DEFAULT_GET_AUTH_CODE_CLIENT_SECRET = "";
    private static final String DEFAULT_TAG = "";
    private static final int RESULT_ID_APP_STATE_ID_SET = 0;
    private static final int RESULT_ID_APP_PROCESS_COMPLETE = 1;
    /**
     * Fallback authentication endpoint for the RP-cookie flow when
     * request.mAuthenticationEndpointUri is null or empty.
     */
    private static final String DEFAULT_RP_COOKIE_AUTHENTICATION_ENDPOINT_URI =
            "https://cfg.provider.example/auth/cgi/rpauthentication";
    /**
     * Token value substituted in onCompleteGetOneTimeTokenOIDC when the callback's session
     * parameter does not match mSessionParam.
     */
    private static final String ONE_TIME_TOKEN_DEFAULT = "";
    /**
     * Activity in the ID app that startIdApp launches for a result under REQ_ID_APP.
     */
    private static final String IDAPP_OIDC_ACTIVITY =
            "com.ixvano.android.idmanager.activity.OIDCAuthActivity";

    /**
     * The same service class is bound in three ways: with no action it yields
     * IDimServiceAppService, with IDAPP_SERVICE_OIDC_ACTION it yields IDimServiceAppOIDCService,
     * and with IDAPP_SERVICE_CUSTOM_ACTION it yields IDimServiceAppServiceCustom.
     */
    protected static final String IDAPP_PACKAGE = "com.ixvano.android.idmanager";
    protected static final String IDAPP_SERVICE =
            IDAPP_PACKAGE + ".DimServiceAppService";
    protected static final String IDAPP_SERVICE_OIDC_ACTION =
            "DimServiceAppOIDCService";
    protected static final String IDAPP_SERVICE_CUSTOM_ACTION =
            "DimServiceAppServiceCustom";
    /**
     * Extras for the ID app activity; KEY_IDAPP_SERVICE_KEY also stores mServiceKey in the saved
     * state.
     */
    protected static final String KEY_IDAPP_SERVICE_KEY = "SERVICE_KEY";
    private static final String KEY_IDAPP_AUTH_TYPE = "AUTH_TYPE";
    private static final String KEY_IDAPP_REQUEST_URI = "REQUEST_URI";

    /**
     * Auth type handed to the ID app. Value 2 travels inside AuthorizationServiceConfiguration and
     * is read back as configuration.authType, while 3 is put on the intent directly for the
     * RP-cookie flow.
     */
    private static final int AUTH_TYPE_GET_AUTH_CODE_AUTH = 2;
    private static final int AUTH_TYPE_RP_COOKIE_AUTH = 3;

    /**
     * Extra that holds the serialized request object; onNewIntent treats a second intent carrying
     * it as an error.
     */
    protected static final String KEY_REQUEST = "request";
    /**
     * Int extra of the result intent, and also the parameter name for the result in the API_END
     * event.
     */
    private static final String KEY_RESULT = "result";
    /**
     * Extra for mRequestCode, added to the result intent only when mMultiStarted is true.
     */
    private static final String KEY_REQUESTCODE = "requestCode";

    protected static final String KEY_SESSION_PARAM = "sessionParam";
    protected static final String KEY_REQUIRE_AUTHENTICATION = "requireAuthentication";

    private static final String KEY_ALIAS = "ALIAS";
    private static final String KEY_UI_LOCALES = "ui_locales";

    /**
     * Boolean intent extras for the RP-cookie flow. The multi flag is checked first, so the
     * no-ID-app flag only counts when the multi flag is false or absent.
     */
    private static final String KEY_GET_RP_COOKIE_OTP_NO_ID_APP_FLAG = "isNoIdApp";
    private static final String KEY_GET_RP_COOKIE_OTP_MULTI_FLAG = "isMulti";

    /**
     * Request code of the ID app activity; onActivityResult ignores every other request code.
     */
    private static final int REQ_ID_APP = 1;

    /**
     * API_END event, created in onCreateMain for the chosen flow or restored from saved state. It
     * collects exceptions, method names and detailed codes along the way and is sent by
     * finish(int). On a fresh start that ends early, for an error intent or an unknown flow, it
     * stays null.
     */
    protected EventSender mApiEnd = null;
    /**
     * Key alias made for the multi RP-cookie flow; it is kept in the saved state and passed to
     * updateAfterRpCookieAuthenticationMulti once a valid response arrives.
     */
    private String mAlias = "";

    /**
     * In multi mode, holds the value returned by updateAfterRpCookieAuthenticationMulti, which the
     * caller receives under KEY_REQUESTCODE; it stays null if no valid response was processed.
     */
    private String mRequestCode = null;

    /**
     * マルチが開始されたかどうかのフラグ
     */
    private boolean mMultiStarted = false;

    private AlertDialog mAlertDialog;

    /**
     * Flow selector read once in onCreateMain: 1 uses mAuthRequest and 2 uses mRpAuthRequest.
     * Several methods branch on it and treat any other value as an illegal case, finishing with
     * -999 after recording -901.
     */
    private int mLastAuthState;
    /**
     * Set by startAuthenticationInAppBrowser and startIdApp. Once it is true, onResumeMain stops
     * starting flows and reads the response instead, unless mRequireAuthentication asks for
     * another browser round.
     */
    private boolean mAuthenticationStarted = false;
    /**
     * Set by onActivityResult when the ID app's response yields something other than 0, -1011 or
     * -999; the next onResumeMain clears it and starts the browser flow.
     */
    private boolean mRequireAuthentication = false;
    private AuthorizationRequest mAuthRequest;
    /**
     * State of the dialog's "do not ask again" checkbox. The dialog buttons send it to the ID app
     * as 1 or 0, and it becomes the checkbox's initial state when the dialog is built again.
     */
    private boolean mIsCheckedDoNotAskAgain;
    /**
     * Result of AuthorizationManager.getStateIdSettingConfirm(); its resultCode, idState and
     * idAuthState decide the app parameter and the branch taken in onResumeMain. It is not saved,
     * so after recreation onResumeMain fetches it again while it is null.
     */
    protected com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdSettingStateConfirm mIdSettingStateConfirm;
    /**
     * Choice made in the dialog with the checkbox. True, from the positive button, makes a
     * successful onCompleteSetHasIdInductionOIDC go on to prepareIdApp; false makes it start the
     * browser.
     */
    private boolean mIsSettingsId;
    /**
     * True from the moment the ID setting dialog is shown until one of its buttons is pressed. It
     * survives recreation, and induceIdSettings uses it to show the dialog again instead of asking
     * the ID app to update first.
     */
    private boolean mIsDisplayingIdInduction;
    /**
     * Browser options taken from request.mStartOptions: mIsWebView forces the WebView path, and
     * mIsSetUserAgent and mHideWebViewActionBar are passed on to AuthWebViewActivity.
     */
    private boolean mIsWebView = false;
    private boolean mIsSetUserAgent = false;
    private boolean mHideWebViewActionBar = false;

    // iDアプリ連携
    protected String mServiceKey;
    /**
     * Proxies filled in by the matching ServiceConnection and cleared on disconnect or unbind;
     * callers use each one only after awaiting mConnServiceLatch and before the unbind in their
     * finally block.
     */
    protected IDimServiceAppOIDCService mIdAppOidcService;
    protected IDimServiceAppService mIdAppService;
    protected IDimServiceAppServiceCustom mIdAppServiceCustom;
    /**
     * Random UUID created before each OIDC request to the ID app; the OIDC callbacks compare the
     * sessionParam they receive against it and treat a mismatch as a failure.
     */
    protected String mSessionParam;
    /**
     * Response code written by mServiceCallback on a binder thread and read by checkService or
     * registerService after mCommandLatch.await(), which orders the write before the read.
     */
    protected int mCommandResult;
    /**
     * Single-thread executor created in onCreate, so the ID app tasks run one at a time, off the
     * main thread, in the order they were submitted.
     */
    protected ExecutorService mExecutor;
    /**
     * One-count latches made fresh at the start of each service call. mConnServiceLatch is
     * released by whichever ServiceConnection callback fires, and mCommandLatch by the service
     * callback that reports the command result.
     */
    protected CountDownLatch mConnServiceLatch;
    protected CountDownLatch mCommandLatch;

    /**
     * Request for the RP-cookie flow, set when mLastAuthState is 2.
     */
    private RpCookieAuthenticationRequest mRpAuthRequest;

    /**
     * iDアプリのOIDCサービスへの接続.
     */
    protected final ServiceConnection mAppConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.enter(TAG, "mAppConnection.onServiceConnected", this, name, service);
            mIdAppOidcService = IDimServiceAppOIDCService.Stub.asInterface(service);
            // Releases the worker thread waiting in getOneTimeTokenOidc, setHasIdInduction or
            // updateExecutionIdInduction; the proxy is assigned first, so that thread sees it once
            // it wakes.
            mConnServiceLatch.countDown();
            Logger.exit(TAG, "mAppConnection.onServiceConnected", this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            Logger.enter(TAG, "mAppConnection.onServiceDisconnected", this, name);
            mIdAppOidcService = null;
            // Counting down on disconnect as well wakes a thread still waiting for the connection,
            // which then finds the proxy null.
            mConnServiceLatch.countDown();
            Logger.exit(TAG, "mAppConnection.onServiceDisconnected", this);
        }
    };

    /**
     * iDアプリのサービスへの接続.
     * ※ checkService時に使用する
     */
    private final ServiceConnection mIdAppServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.enter(TAG, "mIdAppServiceConnection.onServiceConnected", this, name, service);
            mIdAppService = IDimServiceAppService.Stub.asInterface(service);
            // Releases checkService, which waits for this proxy before calling checkService on it.
            mConnServiceLatch.countDown();
            Logger.exit(TAG, "mIdAppServiceConnection.onServiceConnected", this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.enter(TAG, "mIdAppServiceConnection.onServiceDisconnected", this, name);
            mIdAppService = null;
            // Also counts down so that checkService does not stay blocked after a disconnect;
            // mIdAppService is null at that point.
            mConnServiceLatch.countDown();
            Logger.exit(TAG, "mIdAppServiceConnection.onServiceDisconnected", this);
        }
    };

    /**
     * Connection for the custom-action binding that registerService uses, with the same latch
     * handshake as the other two connections.
     */
    private final ServiceConnection mIdAppServiceCustomConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.enter(TAG, "mIdAppServiceCustomConnection.onServiceConnected", this, name, service);
            mIdAppServiceCustom = IDimServiceAppServiceCustom.Stub.asInterface(service);
            mConnServiceLatch.countDown();
            Logger.exit(TAG, "mIdAppServiceCustomConnection.onServiceConnected", this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.enter(TAG, "mIdAppServiceCustomConnection.onServiceDisconnected", this, name);
            mIdAppServiceCustom = null;
            mConnServiceLatch.countDown();
            Logger.exit(TAG, "mIdAppServiceCustomConnection.onServiceDisconnected", this);
        }
    };

    /**
     * Result sink for checkService and registServiceWithReceiver: their two completion methods
     * store responseCode and release mCommandLatch, and the other callbacks are left empty.
     */
    private final IDimServiceAppCallbacks.Stub mServiceCallback = new IDimServiceAppCallbacks.Stub() {
        @Override
        public void onCompleteCheckService(int requestCode, int responseCode, String serviceKey, String version) {
            Logger.enter(TAG, "mServiceCallback.onCompleteCheckService", this, requestCode, responseCode, serviceKey,
                    version);
            // Stored before countDown so that the thread returning from mCommandLatch.await()
            // reads this value.
            mCommandResult = responseCode;
            mCommandLatch.countDown();
            Logger.exit(TAG, "mServiceCallback.onCompleteCheckService", this);
        }

        @Override
        public void onCompleteRegistService(int requestCode, int responseCode) {
            Logger.enter(TAG, "mServiceCallback.onCompleteRegistService", this, requestCode, responseCode);
            mCommandResult = responseCode;
            mCommandLatch.countDown();
            Logger.exit(TAG, "mServiceCallback.onCompleteRegistService", this);
        }

        public void onCompleteIdentityVerification(int requestCode, int responseCode, String serviceKey,
                                                   String authCode, String userInfo) {
        }

        @Override
        public void onCompleteGetOneTimePassword(int requestCode, int responseCode, String serviceKey,
                                                 String sspToken, String otp) {
        }

        @Override
        public void onCompleteGetIdStatus(int requestCode, int responseCode, String serviceKey, boolean idValid,
                                          boolean otpTokenValid, boolean hasFido) {
        }

        @Override
        public void onCompleteGetAuthToken(int requestCode, int responseCode, String serviceKey,
                                           String refreshToken, String accessToken) {
        }
    };

    /**
     * Callbacks for the OIDC service requests. The worker that sent a request has already returned
     * by the time they run, so each handler checks the session parameter and then carries the flow
     * on itself.
     */
    private final IDimServiceAppOIDCCallbacks mIDimServiceAppOidcCallbacks = new IDimServiceAppOIDCCallbacks.Stub() {

        @Override
        public void onCompleteGetOneTimeTokenOIDC(int errorCode, String detail, String sessionParam) {
            Logger.enter(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC", this, errorCode, detail,
                    sessionParam);

            // A callback that belongs to another request is neutralised here: the token is cleared
            // and errorCode becomes -8003, so the code below neither sets a token nor starts ID
            // setup, and it just opens the browser.
            String oneTimeToken = detail;
            if (!mSessionParam.equals(sessionParam)) {
                Logger.debug(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC",
                        new Object[]{"sessionParam no match"});
                oneTimeToken = ONE_TIME_TOKEN_DEFAULT;
                errorCode = -8003;
            }
            // Success with a non-empty token adds the token to the request before the browser
            // starts; any error other than -8008, or success with an empty token, opens the
            // browser without a token.
            if (errorCode == 0
                    && !TextUtils.isEmpty(oneTimeToken)) {

                // OneTimeTokenを設定
                if (false == setAuthOtpParameter(oneTimeToken)) {
                    // トークン設定失敗
                    Logger.debug(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC",
                            new Object[]{-999});
                    // If the token cannot be added, the flow ends with -999, and -909 is recorded
                    // both in AuthorizationManager and in the API_END event.
                    AuthorizationManager.getInstance(getApplicationContext())
                            .setErrorCode(-909);
                    if (mApiEnd != null) {
                        mApiEnd.setDetailedErrorCode(-909);
                    }
                    finish(-999);
                    Logger.exit(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC", this);
                    return;
                }
            } else if (errorCode == -8008) { // IDが未設定
                // Error -8008 hands over to induceIdSettings, which chooses between the dialog,
                // the diagnosis update and the browser, so the browser must not be started here as
                // well.
                induceIdSettings();
                return;
            }

            startAuthenticationInAppBrowser();
            Logger.exit(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC", this);
        }

        @Override
        public void onCompleteCheckDAccountIDOIDC(int arg0, int arg1, String arg2) {
        }

        @Override
        public void onCompleteCheckOpenIDOIDC(int arg0, int arg1, String arg2) {
        }

        /**
         * IDアプリケーションから結果通知を受け取る。
         * @param errorCode ErrorCode
         * @param sessionParam セッションパラメータ
         */
        @Override
        public void onCompleteSetHasIdInductionOIDC(int errorCode, String sessionParam) {
            Logger.enter(TAG, "mIDimServiceAppOidcCallbacks.onCompleteSetHasIdInductionOIDC", this,
                    errorCode, sessionParam);

            // Only a matching session with errorCode 0 lets mIsSettingsId choose prepareIdApp;
            // every other outcome falls back to the browser.
            if (mSessionParam.equals(sessionParam) && errorCode == 0) {
                if (mIsSettingsId) {
                    // ID設定促進ダイアログでOKが押された場合
                    prepareIdApp();
                } else {
                    startAuthenticationInAppBrowser();
                }
            } else {
                // 設定に失敗した場合
                startAuthenticationInAppBrowser();
            }

            Logger.exit(TAG, "mIDimServiceAppOidcCallbacks.onCompleteSetHasIdInductionOIDC", this);
        }

        @Override
        public void onCompleteGetAuthTokenOIDC(int arg0, String arg1, String arg2) {
        }

        @Override
        public void onCompleteUpdateExecutionIdInductionOIDC(int errorCode, int executionCode, String sessionParam) {
            Logger.enter(TAG, "mIDimServiceAppOidcCallbacks.onCompleteUpdateExecutionIdInductionOIDC", this,
                    errorCode, executionCode, sessionParam);
            // Shows the dialog with the checkbox again only for a matching session, errorCode 0
            // and an executionCode equal to EXECUTE (0); for example, executionCode 1
            // (DO_NOT_EXECUTE) goes to the browser.
            if (mSessionParam.equals(sessionParam) && errorCode == 0
                    && UpdateExecutionIdInductionOIDCResultCode.EXECUTE.getValue() == executionCode) {
                // 更新成功かつ診断実行可能の場合は再診断
                showIdSettingConfirmDialog(true);
            } else {
                // 更新失敗・診断実行不可の場合はinappブラウザを起動する。
                startAuthenticationInAppBrowser();
            }
            Logger.exit(TAG, "mIDimServiceAppOidcCallbacks.onCompleteUpdateExecutionIdInductionOIDC", this);
        }
    };

    /**
     * Builds an intent whose only job is to make the activity finish with the given code, so the
     * caller receives the error through the normal activity result.
     */
    public static Intent createStartForError(Context context, int errorCode) {
        Logger.enter(TAG, "createStartForError", null, context, errorCode);
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra(KEY_ERROR_CODE, errorCode);
        Logger.exit(TAG, "createStartForError", null, intent);
        return intent;
    }

    /**
     * Start intent for the authorization-code flow. The flow itself is not stored in the intent,
     * because onCreateMain takes it from AuthorizationManager.getLastAuthState().
     */
    public static Intent createStartForResultIntentByGetAuthCode(Context context,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest request) {
        Logger.enter(TAG, "createStartForResultIntentByGetAuthCode", null, context, request);
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra(KEY_REQUEST, request);
        Logger.exit(TAG, "createStartForResultIntentByGetAuthCode", null, intent);
        return intent;
    }

    /**
     * Start intent for the RP-cookie OTP flow; the multi and no-ID-app flags are read from extras
     * that this method does not set.
     */
    public static Intent createStartForResultIntentByGetRpCookieOtp(Context context,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request) {
        Logger.enter(TAG, "createStartForResultIntentByGetRpCookieOtp", null, context, request);
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra(KEY_REQUEST, request);
        Logger.exit(TAG, "createStartForResultIntentByGetRpCookieOtp", null, intent);
        return intent;
    }

    /**
     * サービスの接続を解除する
     */
    private void unbindIdAppService() {
        Logger.enter(TAG, "unbindIdAppService", this);
        // Unbinds only when the proxy was received, then clears it, so a second call does nothing.
        if (mIdAppService != null) {
            getApplicationContext().unbindService(mIdAppServiceConnection);
            mIdAppService = null;
        }
        Logger.exit(TAG, "unbindIdAppService", this);
    }

    /**
     * サービスの接続を解除する
     */
    private void unbindIdAppServiceCustom() {
        Logger.enter(TAG, "unbindIdAppServiceCustom", this);
        // Same pattern for the custom-action binding that registerService uses.
        if (mIdAppServiceCustom != null) {
            getApplicationContext().unbindService(mIdAppServiceCustomConnection);
            mIdAppServiceCustom = null;
        }
        Logger.exit(TAG, "unbindIdAppServiceCustom", this);
    }

    /**
     * Left empty, so a back press does nothing; onCreate also registers
     * Utils.registerBackDisableCallback, and onDestroy removes it.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * ServiceConnectionによるiDアプリのOIDCサービスに接続する
     * @return 接続結果
     */
    public boolean bindAppServiceApp() {
        Logger.enter(TAG, "bindAppServiceApp", this);
        Intent intent = new Intent();
        intent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
        intent.setAction(IDAPP_SERVICE_OIDC_ACTION);
        try {
            // bindService returning true only means the request was accepted. The proxy arrives
            // later in mAppConnection, so callers create mConnServiceLatch first and await it.
            // Binding and unbindAppServiceApp both go through the application context, so the pair
            // matches. A SecurityException is recorded in mApiEnd and the method returns false.
            boolean isBound = this.getApplicationContext().bindService(intent, mAppConnection, Activity.BIND_AUTO_CREATE);
            if (isBound) {
                Logger.exit(TAG, "bindAppServiceApp", this, true);
                return true;
            }
        } catch (SecurityException ex) {
            Logger.error(TAG, "bindAppServiceApp", this, ex);
            if (mApiEnd != null) {
                mApiEnd.setException(ex);
                mApiEnd.setMethodName("bindAppServiceApp");
            }
        }
        Logger.exit(TAG, "bindAppServiceApp", this, false);
        return false;
    }

    /**
     * サービスの接続を解除する
     */
    public void unbindAppServiceApp() {
        Logger.enter(TAG, "unbindAppServiceApp", this);
        // Counterpart of bindAppServiceApp, called from the finally block of each OIDC request
        // method.
        if (mIdAppOidcService != null) {
            getApplicationContext().unbindService(mAppConnection);
            mIdAppOidcService = null;
        }
        Logger.exit(TAG, "unbindAppServiceApp", this);
    }

    /**
     * Creates mExecutor before onCreateMain runs; onDestroy shuts it down, so each activity
     * instance owns its own worker thread.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.enter(TAG, "onCreate", this, savedInstanceState);
        super.onCreate(savedInstanceState);
        Utils.registerBackDisableCallback(this);
        mExecutor = Executors.newSingleThreadExecutor();
        onCreateMain(savedInstanceState);
        Logger.exit(TAG, "onCreate", this);
    }

    /**
     * 初期化処理。OIDCのI/Fごとに処理を振り分け、各I/Fの初期化処理を実施する。
     * @param savedInstanceState savedInstanceState
     */
    public void onCreateMain(Bundle savedInstanceState) {
        Logger.enter(TAG, "onCreateMain", this, savedInstanceState);
        Intent intent = getIntent();
        // An error intent finishes at once. Otherwise the flow stored in AuthorizationManager
        // picks the initializer, and the API_END event is created here only on a fresh start.
        if (intent.hasExtra(KEY_ERROR_CODE)) {
            int errorCode = intent.getIntExtra(KEY_ERROR_CODE, 0);
            finish(errorCode);
        } else {
            // Restoring first keeps the parameters a recreated instance has already collected; the
            // branches below create a new event only when there is no saved state.
            if (null != savedInstanceState) {
                mApiEnd = EventSender.restore(savedInstanceState);
            }

            /* 最後に実行されたAPIを取得 */
            mLastAuthState = AuthorizationManager.getLastAuthState();

            // Flow 1 builds an authorization-code request. Flow 2 builds an RP-cookie request, and
            // one of three event kinds is chosen from the intent flags.
            if (mLastAuthState == 1) {
                // 最後に実行されたAPIが認可であること
                if (null == savedInstanceState) {
                    mApiEnd = EventSender.getAuthCode(EventSender.Type.API_END);
                }
                onCreateByGetAuthCode(intent, savedInstanceState);

            } else if (mLastAuthState == 2) {
                // 最後に実行されたAPIがRPcookie認証かつOTP取得であること
                if (intent.getBooleanExtra(KEY_GET_RP_COOKIE_OTP_MULTI_FLAG, false)) {
                    // マルチから呼び出された場合
                    mMultiStarted = true;
                    // Multi mode starts with no request code; one is filled in only after a valid
                    // response.
                    mRequestCode = null;
                    if (null == savedInstanceState) {
                        mApiEnd = EventSender.getRPCookieOTPMulti(EventSender.Type.API_END);
                    }
                } else {
                    mMultiStarted = false;
                    if (null == savedInstanceState) {
                        // Chooses the event kind for an RP-cookie flow that is not multi, based on
                        // whether the caller asked to bypass the ID app.
                        if (intent.getBooleanExtra(KEY_GET_RP_COOKIE_OTP_NO_ID_APP_FLAG, false)) {
                            mApiEnd = EventSender.getRPCookieOTPNoIdApp(EventSender.Type.API_END);
                        } else {
                            mApiEnd = EventSender.getRPCookieOTP(EventSender.Type.API_END);
                        }
                    }
                }
                onCreateByGetRpCookieOtp(intent, savedInstanceState);
            } else {
                // Any other flow value is an illegal start: -901 is recorded and the activity
                // finishes with -999.
                Logger.debug(TAG, "onCreateMain", new Object[]{-999});
                // 想定外の状況
                AuthorizationManager.getInstance(AuthenticationActivity.this)
                        .setErrorCode(-901);
                finish(-999);
            }
        }
        Logger.exit(TAG, "onCreateMain", this);
    }

    /**
     * GET_AUTH_CODEの初期化処理。
     * savedInstanceStateがnullでない場合（インスタンスの再生成時）は、フィールド値を復元するのみで、それ以外は
     * Intentに格納されているRequestからフィールド値を設定し、認可リクエストを生成する。
     *
     * @param intent         AuthenticationActivity起動時にセットしたIntent
     * @param savedInstanceState フィールド値を保持したオブジェクト
     */
    public void onCreateByGetAuthCode(Intent intent,
                                      Bundle savedInstanceState) {
        // On a fresh start, checks run in a fixed order and each failure finishes with its own
        // code: WebView support -17000, undefined path -17001, null request -999 (with -902),
        // missing clientId, redirectUri or scope or a bad tag -1, non-https address -1014,
        // conflicting start options -1, and exceptions while building -1. On recreation the method
        // only restores fields.
        Logger.enter(TAG, "onCreateByGetAuthCode", this, intent, savedInstanceState);

        if (savedInstanceState == null) {
            // アクティビティの初回起動時動作
            // IntentにセットされているRequestからAuthorizationRequestを生成して使用する
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest request =
                    Utils.getSerializableExtraWrapper(
                    intent, KEY_REQUEST,
                    com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest.class);

            // Sent before the null check, so a null request still produces an API_START event,
            // just without request parameters.
            sendApiStart(request);

            // Clears the shared redirect slot so that a response left over from an earlier run is
            // not read by onResumeMain for this one.
            AuthorizationManager.sRedirectedUri = null;

            if (!Utils.isAndroidXWebkitImplements(this)) {
                Logger.debug(TAG, "onCreateByGetAuthCode", new Object[]{-17000});
                finish(-17000);
                Logger.exit(TAG, "onCreateByGetAuthCode", this);
                return;
            } else if (Utils.isPathUndefined(this)) {
                Logger.debug(TAG, "onCreateByGetAuthCode", new Object[]{-17001});
                finish(-17001);
                Logger.exit(TAG, "onCreateByGetAuthCode", this);
                return;
            } else if (request == null) {
                Logger.debug(TAG, "onCreateByGetAuthCode", new Object[]{-999});
                AuthorizationManager.getInstance(AuthenticationActivity.this)
                        .setErrorCode(-902);
                if (null != mApiEnd) {
                    mApiEnd.setErrorMessage("Request is null.");
                    mApiEnd.setMethodName("onCreateByGetAuthCode");
                    mApiEnd.setDetailedErrorCode(-902);
                }
                finish(-999);
                Logger.exit(TAG, "onCreateByGetAuthCode", this);
                return;
            }

            // Null or empty addresses and keys fall back to the defaults, so only the
            // required-field and https checks below can reject them.
            String issuer = request.mIssuer;
            if (TextUtils.isEmpty(issuer)) {
                issuer = DEFAULT_GET_AUTH_CODE_ISSUER;
            }
            String authorizationEndpointUri = request.mAuthorizationEndpointUri;
            if (TextUtils.isEmpty(authorizationEndpointUri)) {
                authorizationEndpointUri = DEFAULT_GET_AUTH_CODE_AUTHORIZATION_ENDPOINT_URI;
            }
            String tokenEndpointUri = request.mTokenEndpointUri;
            if (TextUtils.isEmpty(tokenEndpointUri)) {
                tokenEndpointUri = DEFAULT_GET_AUTH_CODE_TOKEN_ENDPOINT_URI;
            }
            String userInfoEndpointUri = request.mUserInfoEndpointUri;
            if (TextUtils.isEmpty(userInfoEndpointUri)) {
                userInfoEndpointUri = DEFAULT_GET_AUTH_CODE_USER_INFO_ENDPOINT_URI;
            }
            String serviceKey = request.mServiceKey;
            if (TextUtils.isEmpty(serviceKey)) {
                serviceKey = DEFAULT_GET_AUTH_CODE_SERVICE_KEY;
            }

            String tag = request.mTag;
            if (TextUtils.isEmpty(tag)) {
                tag = DEFAULT_TAG;
            }

            // Required fields, checked after the defaults are applied; any failure, including a
            // tag that breaks TAG_REGEX, finishes with -1.
            if (TextUtils.isEmpty(request.mClientId)
                    || TextUtils.isEmpty(request.mRedirectUri)
                    || TextUtils.isEmpty(request.mScope)
                    || !tag.matches(TAG_REGEX)) {
                Logger.debug(TAG, "onCreateByGetAuthCode", new Object[]{-1});
                finish(-1);
                Logger.exit(TAG, "onCreateByGetAuthCode", this);
                return;
            }

            if (!issuer.startsWith(SCHEME_HTTPS)
                    || !authorizationEndpointUri.startsWith(SCHEME_HTTPS)
                    || !tokenEndpointUri.startsWith(SCHEME_HTTPS)
                    || !userInfoEndpointUri.startsWith(SCHEME_HTTPS)) {
                Logger.debug(TAG, "onCreateByGetAuthCode", new Object[]{-1014});
                finish(-1014);
                Logger.exit(TAG, "onCreateByGetAuthCode", this);
                return;
            }

            // 起動オプション1と4の同時指定は不可
            if (((request.mStartOptions & 1) != 0)
                    && ((request.mStartOptions & 4) != 0)) {
                // Example: 5 sets bits 1 and 4 and is rejected here with -1, while 3 (bits 1 and
                // 2) passes.
                Logger.debug(TAG, "onCreateByGetAuthCode", new Object[]{-1});
                finish(-1);
                Logger.exit(TAG, "onCreateByGetAuthCode", this);
                return;
            }

            String authtpl = SCREEN_TEMPLATE_MINIMAM;
            if (SCREEN_TEMPLATE_NORMAL.equals(request.mAuthtpl)) {
                authtpl = SCREEN_TEMPLATE_NORMAL;
            }

            try {
                // This one configuration goes both to AuthorizationManager, through
                // replaceBeforeAuthorization, and into the request builder;
                // AUTH_TYPE_GET_AUTH_CODE_AUTH in it is what startIdApp later sends as the auth
                // type.
                AuthorizationServiceConfiguration serviceConfig =
                        new AuthorizationServiceConfiguration(
                                Uri.parse(authorizationEndpointUri),
                                Uri.parse(tokenEndpointUri),
                                Uri.parse(userInfoEndpointUri),
                                issuer,
                                DEFAULT_GET_AUTH_CODE_CLIENT_SECRET,
                                AUTH_TYPE_GET_AUTH_CODE_AUTH,
                                serviceKey
                        );

                AuthorizationManager.getInstance(AuthenticationActivity.this)
                        .replaceBeforeAuthorization(serviceConfig);

                // Response type "code" asks for an authorization code; clientId, redirectUri and
                // scope were already required to be non-empty above.
                AuthorizationRequest.Builder builder =
                        new AuthorizationRequest.Builder(
                                serviceConfig,
                                request.mClientId,
                                "code",
                                Uri.parse(request.mRedirectUri))
                                .setScope(request.mScope);

                // Gapデータ
                JSONObject jsonObjectGap = new JSONObject();
                // The gap value is a two-field JSON object with the calling package and the tag,
                // serialized to text when it is added to the parameters.
                jsonObjectGap.put(KEY_PACKAGE_NAME, getApplicationContext().getPackageName());
                jsonObjectGap.put(KEY_TAG, tag);

                // iDアプリ連携のID設定状態取得処理
                AuthorizationManager authorizationManager =
                        AuthorizationManager.getInstance(AuthenticationActivity.this);
                // Fetched here for the app parameter and kept in mIdSettingStateConfirm, so that
                // onResumeMain reuses it instead of asking again.
                mIdSettingStateConfirm = authorizationManager.getStateIdSettingConfirm();
                int stateIdAppCooperation = mIdSettingStateConfirm.resultCode;
                String app;
                // Maps the setting state to the app value; in this flow any result code not listed
                // falls to ID_APP_NOT_INSTALLED through the default branch.
                switch (stateIdAppCooperation) {
                    case -11003:
                    case -4001:
                        app = ID_APP_ID_GET_SETTING_STATUS_ERROR;
                        break;
                    case 0:
                        if (mIdSettingStateConfirm.idState == 0) {
                            app = ID_APP_ID_SET;
                        } else {
                            app = ID_APP_NO_ID_SET;
                        }
                        break;
                    default:
                        app = ID_APP_NOT_INSTALLED;
                }

                // promptの判定
                if (!TextUtils.isEmpty(request.mPrompt)) {
                    builder.setPrompt(request.mPrompt);
                }

                // 特殊パラメータ
                HashMap<String, String> parameters = new HashMap<>();
                // Optional parameters are added only when non-empty, so an empty field never
                // reaches the URI as a blank parameter.
                if (!TextUtils.isEmpty(request.mAuthif)) {
                    parameters.put(KEY_AUTHIF, request.mAuthif);
                }
                if (!TextUtils.isEmpty(request.mIdauth)) {
                    parameters.put(KEY_IDAUTH, request.mIdauth);
                }
                if (!TextUtils.isEmpty(request.mAuthsp)) {
                    parameters.put(KEY_AUTHSP, request.mAuthsp);
                }
                if (!TextUtils.isEmpty(request.mAuthiden)) {
                    parameters.put(KEY_AUTHIDEN, request.mAuthiden);
                }
                if (!TextUtils.isEmpty(request.mUiLocales)) {
                    parameters.put(KEY_UI_LOCALES, request.mUiLocales);
                }
                if (!TextUtils.isEmpty(request.mAuthOtp)) {
                    // The caller supplies the token URL-encoded, and it is decoded before storage:
                    // "ab%2Bc" becomes "ab+c", while a literal "+" would become a space.
                    parameters.put(KEY_AUTH_OTP, URLDecoder.decode(request.mAuthOtp, UTF_8));
                }
                // authtpl is always one of the two template values, so this parameter is always
                // present.
                if (!TextUtils.isEmpty(authtpl)) {
                    parameters.put(KEY_AUTHTPL, authtpl);
                }
                // gap and app are sent whatever the other fields hold.
                parameters.put(KEY_GAP, jsonObjectGap.toString());
                parameters.put(KEY_APP, app);
                builder.setAdditionalParameters(parameters);

                // Copied raw, without the default; a null or empty value makes onResumeMain skip
                // the ID app and go straight to the browser.
                mServiceKey = request.mServiceKey;

                // 作成したAuthorizationRequestを格納
                mAuthRequest = builder.build();

                // mStartOptions is a bit mask: bit 1 selects WebView with the custom user agent,
                // bit 2 hides the WebView action bar, and bit 4 selects WebView without the custom
                // user agent. For example, 3 gives WebView with user agent and a hidden bar.
                if ((request.mStartOptions & 1) != 0) {
                    mIsWebView = true;
                    mIsSetUserAgent = true;
                }
                if ((request.mStartOptions & 2) != 0) {
                    mHideWebViewActionBar = true;
                }
                if ((request.mStartOptions & 4) != 0) {
                    mIsWebView = true;
                    mIsSetUserAgent = false;
                }

                // 各種フラグ初期化
                mIsCheckedDoNotAskAgain = false;
                // Dialog flags start cleared on every fresh start.
                mIsSettingsId = false;
                mIsDisplayingIdInduction = false;
            } catch (NullPointerException | IllegalArgumentException |
                    UnsupportedEncodingException | JSONException e) {
                // Catches builder, URI, decoding and JSON failures; each ends with -1 after the
                // exception is recorded.
                Logger.error(TAG, "onCreateByGetAuthCode", this, e);
                if (null != mApiEnd) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("onCreateByGetAuthCode");
                }
                finish(-1);
            }

        } else {
            // アクティビティが再生成される場合の復元処理
            mAuthenticationStarted =
                    savedInstanceState.getBoolean(KEY_AUTHENTICATION_STARTED, false);
            // Only the fields saved in onSaveInstanceState come back; mIdSettingStateConfirm does
            // not, and onResumeMain fetches it again if it is needed.
            mServiceKey = savedInstanceState.getString(KEY_IDAPP_SERVICE_KEY, null);
            mSessionParam = savedInstanceState.getString(KEY_SESSION_PARAM, null);
            mRequireAuthentication =
                    savedInstanceState.getBoolean(KEY_REQUIRE_AUTHENTICATION, false);

            String strAuthRequest = savedInstanceState.getString(KEY_AUTH_REQUEST, null);
            try {
                // A missing or corrupt saved request, whether a null string or bad JSON, ends the
                // flow with -999 after recording -908.
                mAuthRequest = AuthorizationRequest.jsonDeserialize(strAuthRequest);
            } catch (JSONException | NullPointerException e) {
                Logger.error(TAG, "onCreateByGetAuthCode", this, e);
                AuthorizationManager.getInstance(AuthenticationActivity.this)
                        .setErrorCode(-908);
                if (null != mApiEnd) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("onCreateByGetAuthCode");
                    mApiEnd.setDetailedErrorCode(-908);
                }
                finish(-999);
            }

            // 各種フラグ復元
            mIsCheckedDoNotAskAgain = savedInstanceState.getBoolean(KEY_IS_CHECKED_DONOTASKAGAIN, false);
            mIsSettingsId = savedInstanceState.getBoolean(KEY_IS_SETTINGS_ID, false);
            mIsDisplayingIdInduction =
                    savedInstanceState.getBoolean(KEY_IS_DISPLAYING_ID_INDUCTION, false);
            mIsWebView = savedInstanceState.getBoolean(KEY_IS_WEB_VIEW, false);
            mIsSetUserAgent = savedInstanceState.getBoolean(KEY_IS_SET_USER_AGENT, false);
            mHideWebViewActionBar = savedInstanceState.getBoolean(KEY_HIDE_WEB_VIEW_ACTION_BAR, false);
        }

        Logger.exit(TAG, "onCreateByGetAuthCode", this);
    }

    /**
     * 初期化処理。
     * savedInstanceStateがnullでない場合はフィールド値を復元するのみで、それ以外は
     * Intentに格納されているRequest、RPcookie認証サーバーURIからフィールド値を設定する。
     *
     * @param intent         AuthenticationActivity起動時にセットしたIntent
     * @param savedInstanceState フィールド値を保持したオブジェクト
     */
    public void onCreateByGetRpCookieOtp(Intent intent, Bundle savedInstanceState) {

        // Follows onCreateByGetAuthCode for the RP-cookie request with the same checks and codes,
        // and -903 for a null request. Here only redirectUri and authLevelUri are required, only
        // the authentication endpoint must be https, and a public key looked up by key alias is
        // sent in the request.
        Logger.enter(TAG, "onCreateByGetRpCookieOtp", this, intent, savedInstanceState);
        if (savedInstanceState == null) {
            // アクティビティの初回起動時動作
            // IntentにセットされているGetRPCookieOTPRequestから
            // RpCookieAuthenticationRequestを生成して使用する
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request =
                    Utils.getSerializableExtraWrapper(
                    intent, KEY_REQUEST,
                    com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest.class);
            // Uses the GetRPCookieOTPRequest overload, which also copies prompt and authtpl into
            // mApiEnd.
            sendApiStart(request);
            AuthorizationManager.sRedirectedUri = null;

            if (!Utils.isAndroidXWebkitImplements(this)) {
                Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[]{-17000});
                finish(-17000);
                Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                return;
            } else if (Utils.isPathUndefined(this)) {
                Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[]{-17001});
                finish(-17001);
                Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                return;
            } else if (request == null) {
                Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[]{-999});
                AuthorizationManager.getInstance(AuthenticationActivity.this)
                        .setErrorCode(-903);
                if (null != mApiEnd) {
                    mApiEnd.setErrorMessage("Request is null.");
                    mApiEnd.setMethodName("onCreateByGetRpCookieOtp");
                    mApiEnd.setDetailedErrorCode(-903);
                }
                finish(-999);
                Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                return;
            }

            String authenticationEndpointUri = request.mAuthenticationEndpointUri;
            if (TextUtils.isEmpty(authenticationEndpointUri)) {
                authenticationEndpointUri = DEFAULT_RP_COOKIE_AUTHENTICATION_ENDPOINT_URI;
            }

            String tag = request.mTag;
            if (TextUtils.isEmpty(tag)) {
                tag = DEFAULT_TAG;
            }

            // Required fields for this flow; a missing one or a bad tag ends with -1.
            if (TextUtils.isEmpty(request.mRedirectUri)
                    || TextUtils.isEmpty(request.mAuthLevelUri)
                    || !tag.matches(TAG_REGEX)) {
                Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[]{-1});
                finish(-1);
                Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                return;
            }

            // Here only the authentication endpoint is checked for the https prefix.
            if (!authenticationEndpointUri.startsWith(SCHEME_HTTPS)) {
                Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[]{-1014});
                finish(-1014);
                Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                return;
            }

            // 起動オプション1と4の同時指定は不可
            if (((request.mStartOptions & 1) != 0)
                    && ((request.mStartOptions & 4) != 0)) {
                // Same conflict rule as the authorization-code flow, so a value of 5 ends here
                // with -1.
                Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[]{-1});
                finish(-1);
                Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                return;
            }

            String authtpl = SCREEN_TEMPLATE_MINIMAM;
            if (SCREEN_TEMPLATE_NORMAL.equals(request.mAuthtpl)) {
                authtpl = SCREEN_TEMPLATE_NORMAL;
            }

            try {
                // マルチから呼び出された場合は新しいエイリアスを使用する
                String keyAlias;
                // Multi mode derives a new alias from the current multi alias and keeps it in
                // mAlias, which onSaveInstanceState saves. Otherwise the temporary alias from
                // KeyStoreAliasManager is used and is not stored.
                if (intent.getBooleanExtra(KEY_GET_RP_COOKIE_OTP_MULTI_FLAG, false)) {
                    RpCookieMultiManager multiManager =
                            RpCookieMultiManager.getInstance(getApplicationContext());
                    keyAlias = multiManager.getNewAlias(
                            AuthorizationManager.getInstance(this).getCurrentKeyAliasMulti());
                    // アプリが再起動されたときの考慮のためにフィールドとして保持する
                    mAlias = keyAlias;
                } else {
                    KeyStoreAliasManager callManager =
                            KeyStoreAliasManager.getInstance(getApplicationContext());
                    keyAlias = callManager.getTempKeyStoreAlias();
                }
                // A missing key, or one with no encoded form, ends with -999 after recording -904,
                // before any request is built.
                Key publicKey = JwtSignRsaKeyStoreUtil.getPublicKey(keyAlias);
                if ((publicKey == null) || (publicKey.getEncoded() == null)) {
                    Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[]{-999});
                    AuthorizationManager.getInstance(AuthenticationActivity.this)
                            .setErrorCode(-904);
                    if (null != mApiEnd) {
                        mApiEnd.setErrorMessage("PublicKey invalid.");
                        mApiEnd.setMethodName("onCreateByGetRpCookieOtp");
                        mApiEnd.setDetailedErrorCode(-904);
                    }
                    finish(-999);
                    Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                    return;
                }
                byte[] keyValue = publicKey.getEncoded();
                // NO_WRAP produces a single line of Base64 with no line breaks, for use as a
                // request value.
                String encodePublicKey = Base64.encodeToString(keyValue, Base64.NO_WRAP);

                // Starts at ID_APP_NOT_INSTALLED and is replaced only in the case that is neither
                // multi nor no-ID-app; the empty default branch keeps that value for result codes
                // that are not listed.
                String app = ID_APP_NOT_INSTALLED;
                // iDアプリ非連携・マルチの場合はID設定状態を取得しない
                if ((!intent.getBooleanExtra(KEY_GET_RP_COOKIE_OTP_NO_ID_APP_FLAG, false))
                        && (!intent.getBooleanExtra(KEY_GET_RP_COOKIE_OTP_MULTI_FLAG, false))) {
                    // iDアプリ連携のID設定状態取得処理
                    AuthorizationManager authorizationManager = AuthorizationManager.getInstance(this);

                    mIdSettingStateConfirm = authorizationManager.getStateIdSettingConfirm();
                    int stateIdAppCooperation = mIdSettingStateConfirm.resultCode;

                    switch (stateIdAppCooperation) {
                        case -11003:
                        case -4001:
                            app = ID_APP_ID_GET_SETTING_STATUS_ERROR;
                            break;
                        case 0:
                            if (mIdSettingStateConfirm.idState == 0) {
                                app = ID_APP_ID_SET;
                            } else {
                                app = ID_APP_NO_ID_SET;
                            }
                            break;
                        default:
                            // Do nothing.
                    }
                }

                RpCookieAuthenticationRequest.Builder builder =
                        new RpCookieAuthenticationRequest.Builder(
                                Uri.parse(authenticationEndpointUri),
                                Uri.parse(request.mRedirectUri),
                                Uri.parse(request.mAuthLevelUri),
                                encodePublicKey);
                JSONObject jsonObjectGap = new JSONObject();
                jsonObjectGap.put(KEY_PACKAGE_NAME, getApplicationContext().getPackageName());
                jsonObjectGap.put(KEY_TAG, tag);
                // In this flow the gap and app values are set on the builder rather than through a
                // parameter map.
                builder.setGap(jsonObjectGap.toString());
                builder.setApp(app);

                if (!TextUtils.isEmpty(request.mPrompt)) {
                    builder.setPrompt(request.mPrompt);
                }
                // Optional values are set only when non-empty, and the token is URL-decoded as in
                // the authorization-code flow.
                if (!TextUtils.isEmpty(request.mServiceKey)) {
                    builder.setServiceKey(request.mServiceKey);
                }
                if (!TextUtils.isEmpty(request.mUiLocale)) {
                    builder.setUiLocales(request.mUiLocale);
                }
                if (!TextUtils.isEmpty(request.mAuthOtp)) {
                    builder.setAuthOtp(URLDecoder.decode(request.mAuthOtp, UTF_8));
                }
                // Decoding leaves the template unchanged, because neither template value contains
                // an escape.
                builder.setAuthtpl(URLDecoder.decode(authtpl, UTF_8));

                // The raw service key decides whether onResumeMain goes through the ID app, as in
                // the other flow.
                mServiceKey = request.mServiceKey;
                // 作成したRpCookieAuthenticationRequestを格納
                mRpAuthRequest = builder.build();

                // In this flow bits 1 and 4 both only switch on the WebView; mIsSetUserAgent is
                // not set here and keeps its default false.
                if ((request.mStartOptions & 1) != 0) {
                    mIsWebView = true;
                }
                if ((request.mStartOptions & 2) != 0) {
                    mHideWebViewActionBar = true;
                }
                if ((request.mStartOptions & 4) != 0) {
                    mIsWebView = true;
                }

                // 各種フラグ初期化
                mIsCheckedDoNotAskAgain = false;
                mIsSettingsId = false;
                mIsDisplayingIdInduction = false;

            } catch (NullPointerException | IllegalArgumentException
                    | UnsupportedEncodingException | JSONException e) {
                // Same failure handling as on the authorization-code side: the exception is
                // recorded and the activity finishes with -1.
                Logger.error(TAG, "onCreateByGetRpCookieOtp", this, e);
                if (null != mApiEnd) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("onCreateByGetRpCookieOtp");
                }
                finish(-1);
            }

        } else {
            // アクティビティが再生成される場合の復元処理
            mAuthenticationStarted = savedInstanceState.getBoolean(KEY_AUTHENTICATION_STARTED, false);
            // Besides the shared fields, this restore brings back mAlias, so a multi flow that
            // finishes after recreation still stores the result under the right alias.
            mSessionParam = savedInstanceState.getString(KEY_SESSION_PARAM, null);
            mServiceKey = savedInstanceState.getString(KEY_IDAPP_SERVICE_KEY, null);
            mRequireAuthentication = savedInstanceState.getBoolean(KEY_REQUIRE_AUTHENTICATION, false);

            String strAuthRequest = savedInstanceState.getString(KEY_AUTH_REQUEST, null);
            try {
                // Same failure handling as the authorization-code restore: -999 after recording
                // -908.
                mRpAuthRequest = RpCookieAuthenticationRequest.jsonDeserialize(strAuthRequest);
            } catch (JSONException | NullPointerException e) {
                Logger.error(TAG, "onCreateByGetRpCookieOtp", this, e);
                AuthorizationManager.getInstance(AuthenticationActivity.this)
                        .setErrorCode(-908);
                if (null != mApiEnd) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("onCreateByGetRpCookieOtp");
                    mApiEnd.setDetailedErrorCode(-908);
                }
                finish(-999);
            }
            // 各種フラグ復元
            mIsCheckedDoNotAskAgain = savedInstanceState.getBoolean(KEY_IS_CHECKED_DONOTASKAGAIN, false);
            mIsSettingsId = savedInstanceState.getBoolean(KEY_IS_SETTINGS_ID, false);
            mIsDisplayingIdInduction = savedInstanceState.getBoolean(KEY_IS_DISPLAYING_ID_INDUCTION, false);
            mAlias = savedInstanceState.getString(KEY_ALIAS, "");
            mIsWebView = savedInstanceState.getBoolean(KEY_IS_WEB_VIEW, false);
            mHideWebViewActionBar = savedInstanceState.getBoolean(KEY_HIDE_WEB_VIEW_ACTION_BAR, false);

        }
        Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
    }

    /**
     * A second request delivered to a running instance is refused with -999 after recording -905;
     * any other new intent replaces getIntent() without restarting the flow.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Logger.enter(TAG, "onNewIntent", this, intent);
        super.onNewIntent(intent);
        if (intent.hasExtra(KEY_REQUEST)) {
            Logger.debug(TAG, "onNewIntent", new Object[]{-999});
            AuthorizationManager.getInstance(AuthenticationActivity.this)
                    .setErrorCode(-905);
            finish(-999);
        } else {
            setIntent(intent);
        }
        Logger.exit(TAG, "onNewIntent", this);
    }

    @Override
    public void onResume() {
        Logger.enter(TAG, "onResume", this);
        super.onResume();
        onResumeMain();
        Logger.exit(TAG, "onResume", this);
    }

    /**
     * 再開処理。
     * 認証未開始であればiDアプリ連携フローまたは認証を開始し、
     * 認証開始済みであれば外部アプリからのレスポンス受信処理を行う。
     */
    public void onResumeMain() {
        // Decision order on each resume: a showing dialog waits; a started flow that needs a retry
        // restarts the browser; an unstarted flow with a service key and no token goes through the
        // ID app; any other unstarted flow opens the browser; a started flow reads the redirect
        // and finishes.
        Logger.enter(TAG, "onResumeMain", this);

        // Whether the request already carries a one-time token; if it does, the ID app path below
        // is skipped.
        boolean hasAuthOtp = false;
        if (mLastAuthState == 1) {
            hasAuthOtp = mAuthRequest.additionalParameters.containsKey(KEY_AUTH_OTP);
        } else {
            hasAuthOtp = mRpAuthRequest.hasAuthOtp();
        }

        // While the dialog is showing, resume does nothing and the dialog's buttons carry the flow
        // on.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            // ダイアログ表示中は何もしない
            Logger.exit(TAG, "onResumeMain", this);
            return;
        } else if (mAuthenticationStarted && mRequireAuthentication) {
            // Cleared before starting, so that the next resume, after the browser returns, reads
            // the response instead of starting again.
            mRequireAuthentication = false;
            startAuthenticationInAppBrowser();
            Logger.exit(TAG, "onResumeMain", this);
            return;
        } else if (!mAuthenticationStarted && !TextUtils.isEmpty(mServiceKey) && !hasAuthOtp) {
            // 以下の条件を満たす場合、iDアプリ連携を実行する。
            // ・認証未開始
            // ・サービスキーが設定されている
            // ・リクエストにOTPが設定されていない
            if (mIdSettingStateConfirm == null) {
                // Null after recreation, or in the multi and no-ID-app cases where
                // onCreateByGetRpCookieOtp skipped the lookup, so it is fetched here.
                AuthorizationManager authorizationManager =
                        AuthorizationManager.getInstance(AuthenticationActivity.this);
                mIdSettingStateConfirm = authorizationManager.getStateIdSettingConfirm();
            }

            // After a successful lookup, idState 0 with idAuthState 0 goes straight to the
            // browser, idState 0 with any other idAuthState fetches a one-time token, and a
            // non-zero idState leads to ID setup induction; a failed lookup opens the browser.
            if (mIdSettingStateConfirm.resultCode == 0) {
                // ID設定状態の取得に成功した場合
                if (mIdSettingStateConfirm.idState == 0 &&
                        mIdSettingStateConfirm.idAuthState == 0) {
                    startAuthenticationInAppBrowser();
                } else {
                    startGetOtt(mIdSettingStateConfirm.idState == 0);
                }
            } else {
                startAuthenticationInAppBrowser();
            }
            Logger.exit(TAG, "onResumeMain", this);
            return;
        } else if (!mAuthenticationStarted) {
            startAuthenticationInAppBrowser();
            Logger.exit(TAG, "onResumeMain", this);
            return;
        }

        // Reached only once the flow has started. The redirect captured in
        // AuthorizationManager.sRedirectedUri while the activity was away is the response, and
        // null means the user came back without one, which is reported as -1011.
        Uri response = AuthorizationManager.sRedirectedUri;
        if (response == null) {
            // レスポンスがない場合はキャンセルとして判定する。
            finish(extractResponseData(null, false));
        } else {
            finish(extractResponseData(response, false));
        }

        Logger.exit(TAG, "onResumeMain", this);
    }

    /**
     * レスポンスデータから認証結果情報を抽出し、処理結果を返却する。
     * OAuth仕様に違反したレスポンスを受信した場合は想定のエラーとして、OAuth定義のエラー識別コードを返却する。
     * OAuth仕様に準拠している場合は、想定のフローであれば0、想定外のフローである場合はエラー識別コードを返却する。
     *
     * @param resp      ブラウザ・CustomTabs・iDアプリ復帰後のレスポンス
     * @param isAuthorizationApp iDアプリからのレスポンスか否か
     * @return リクエスト処理結果
     */
    private int extractResponseData(Uri resp, boolean isAuthorizationApp) {
        // Checks run in this order: a null response is a cancel (-1011); a token from the ID app
        // returns 1 for a retry; an error parameter returns its OAuth code; an id_error parameter
        // returns its number; otherwise the response must match the request's state. The method
        // returns 0 only after AuthorizationManager has stored the result.
        Logger.enter(TAG, "extractResponseData", this, resp, isAuthorizationApp);
        if (resp == null) {
            AuthorizationException ex =
                    AuthorizationException.AuthorizationRequestErrors.CANCEL;
            // Only flow 1 reports the cancel to updateAfterAuthorization; flow 2 just returns the
            // code.
            if (mLastAuthState == 1) {
                AuthorizationManager.getInstance(this).updateAfterAuthorization(null, ex);
            }
            Logger.exit(TAG, "extractResponseData", this, -1011);
            return -1011;
        }

        // Records the end of either the ID app step or the browser step, depending on where the
        // response came from.
        if (isAuthorizationApp) {
            sendDacEnd(resp);
        } else {
            sendConnectionEnd(resp);
        }

        // iDアプリからワンタイムトークンが返却された場合
        if (resp.getQueryParameterNames().contains(KEY_AUTH_OTP_ID_APP)
                && !TextUtils.isEmpty(resp.getQueryParameter(KEY_AUTH_OTP_ID_APP))) {
            // A non-empty AuthOtp parameter takes precedence over any error or state check below.
            String onceToken =
                    resp.getQueryParameter(KEY_AUTH_OTP_ID_APP);

            try {
                // Encoded again because setAuthOtpParameter decodes what it receives, so the token
                // survives the round trip: "a b" becomes "a+b" here and "a b" again there.
                onceToken = URLEncoder.encode(onceToken, UTF_8);
            } catch (UnsupportedEncodingException e) {
                Logger.error(TAG, "extractResponseData", this, e);
                if (null != mApiEnd) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("extractResponseData");
                }
                Logger.exit(TAG, "extractResponseData", this, 1);
                return 1;
            }

            // 設定成功時は再度認証を行うため1を返却する
            int result = 1;

            // Returning 1 leads onActivityResult to set mRequireAuthentication, so onResumeMain
            // restarts the browser with the token now in the request; a failure to add the token
            // gives -999 after recording -910.
            if (!setAuthOtpParameter(onceToken)) {
                // トークンの設定に失敗
                AuthorizationManager.getInstance(AuthenticationActivity.this)
                        .setErrorCode(-910);
                if (null != mApiEnd) {
                    mApiEnd.setDetailedErrorCode(-910);
                }
                result = -999;
            }

            Logger.exit(TAG, "extractResponseData", this, result);
            return result;
        }

        // A standard OAuth error parameter is checked before id_error, and
        // AuthorizationException.fromOAuthRedirect supplies the code returned.
        if (resp.getQueryParameterNames().contains("error")) {
            AuthorizationException ex = AuthorizationException.fromOAuthRedirect(resp);
            if (mLastAuthState == 1) {
                AuthorizationManager.getInstance(this).updateAfterAuthorization(null, ex);
            }
            Logger.exit(TAG, "extractResponseData", this, ex.code);
            return ex.code;
        } else if (resp.getQueryParameterNames().contains(KEY_ID_APP_ERROR)) {
            if (mLastAuthState == 1) {
                AuthorizationException ex =
                        AuthorizationException.AuthorizationRequestErrors.OTHER;
                AuthorizationManager.getInstance(this).updateAfterAuthorization(null, ex);
            }

            String errorString = resp.getQueryParameter(KEY_ID_APP_ERROR);
            int errorCode = -999;
            try {
                errorCode = Integer.parseInt(errorString);
            } catch (NumberFormatException e) {
                Logger.error(TAG, "extractResponseData", this, e);
                // 数値以外が設定されていた場合
                AuthorizationManager.getInstance(AuthenticationActivity.this)
                        .setErrorCode(-911);
                if (null != mApiEnd) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("extractResponseData");
                    mApiEnd.setDetailedErrorCode(-911);
                }
            }
            Logger.exit(TAG, "extractResponseData", this, errorCode);
            return errorCode;
        } else {
            try {
                // OAuthレスポンスのフォーマット検証
                if (mLastAuthState == 1) {
                    // Flow 1: the parsed response must echo the request's state; a mismatch or a
                    // missing state is recorded as CHECK_ERROR, and that code is returned.
                    AuthorizationResponse authResp =
                            new AuthorizationResponse.Builder(mAuthRequest).fromUri(resp).build();

                    if (mAuthRequest == null ||
                            mAuthRequest.state == null ||
                            !mAuthRequest.state.equals(authResp.state)) {
                        AuthorizationException ex =
                                AuthorizationException.AuthorizationRequestErrors.CHECK_ERROR;
                        AuthorizationManager.getInstance(this).updateAfterAuthorization(null, ex);
                        Logger.exit(TAG, "extractResponseData", this, ex.code);
                        return ex.code;
                    } else {
                        // 正常終了
                        AuthorizationManager.getInstance(this)
                                .updateAfterAuthorization(authResp, null);
                    }

                } else if (mLastAuthState == 2) {
                    // Flow 2: the state must match, and both the OTP and the token must be
                    // present. A state mismatch returns CHECK_ERROR's code without notifying
                    // AuthorizationManager, and missing values give -999 after recording -912.
                    RpCookieAuthenticationResponse rpResp =
                            new RpCookieAuthenticationResponse.Builder().fromUri(resp).build();

                    if (mRpAuthRequest == null ||
                            !mRpAuthRequest.getState().equals(rpResp.getState())) {
                        // レスポンスの検証に失敗した場合
                        AuthorizationException ex =
                                AuthorizationException.AuthorizationRequestErrors.CHECK_ERROR;
                        Logger.exit(TAG, "extractResponseData", this, ex.code);
                        return ex.code;
                    } else if (TextUtils.isEmpty(rpResp.getRpOtp()) || TextUtils.isEmpty(rpResp.getToken())) {
                        // 想定外の状況
                        Logger.exit(TAG, "extractResponseData", this, -999);
                        AuthorizationManager.getInstance(AuthenticationActivity.this)
                                .setErrorCode(-912);
                        if (null != mApiEnd) {
                            mApiEnd.setErrorMessage("Illegal case.");
                            mApiEnd.setMethodName("extractResponseData");
                            mApiEnd.setDetailedErrorCode(-912);
                        }
                        return -999;
                    } else {
                        // 正常終了(mLastAuthState=2)
                        // マルチ時は生成したキーのエイリアスを返却用のrequestCodeに代入する
                        if (mMultiStarted) {
                            // Multi mode stores the result under mAlias and keeps the returned
                            // value in mRequestCode for the result intent.
                            mRequestCode = AuthorizationManager.getInstance(this)
                                            .updateAfterRpCookieAuthenticationMulti(rpResp, mAlias);
                        } else {
                            AuthorizationManager.getInstance(this)
                                            .updateAfterRpCookieAuthentication(rpResp);
                        }
                        Logger.debug(TAG, "extractResponseData",
                                new Object[]{"RefreshToken received"});
                    }
                } else {
                    // 呼出し元が原因の想定外の状況
                    Logger.debug(TAG, "extractResponseData", new Object[]{-999});
                    AuthorizationManager.getInstance(AuthenticationActivity.this)
                            .setErrorCode(-901);
                    if (null != mApiEnd) {
                        mApiEnd.setErrorMessage("Illegal case.");
                        mApiEnd.setMethodName("extractResponseData");
                        mApiEnd.setDetailedErrorCode(-901);
                    }
                    return -999;
                }
            } catch (RuntimeException e) {
                // Any runtime failure while parsing or storing the response ends with -999 after
                // recording -918.
                Logger.error(TAG, "extractResponseData", this, e);
                Logger.exit(TAG, "extractResponseData", this, -999);
                AuthorizationManager.getInstance(AuthenticationActivity.this)
                        .setErrorCode(-918);
                if (null != mApiEnd) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("extractResponseData");
                    mApiEnd.setDetailedErrorCode(-918);
                }
                return -999;
            }
        }

        Logger.exit(TAG, "extractResponseData", this, 0);
        return 0;
    }

    /**
     * iDアプリの状態に応じてID設定促進ダイアログの表示、ID設定促進診断の更新、またはWeb認証を行う。
     */
    public void induceIdSettings() {
        Logger.enter(TAG, "induceIdSettings", this);

        // If getVersionRpCookieIdSettingCheck does not report INSTALLED, the browser opens. If
        // getIdAppInstallStateWithDontAskAgain then reports INSTALLED, the dialog with the
        // checkbox is shown again when it was pending, or else the diagnosis update is requested;
        // any other state shows the dialog without the checkbox.
        IdAppUtil.IdAppInstallState isd =
                IdAppUtil.getVersionRpCookieIdSettingCheck(getApplicationContext());
        if (isd == IdAppUtil.IdAppInstallState.INSTALLED) {
            isd = IdAppUtil.getIdAppInstallStateWithDontAskAgain(getApplicationContext());
            if (isd == IdAppUtil.IdAppInstallState.INSTALLED) {
                if (mIsDisplayingIdInduction) {
                    showIdSettingConfirmDialog(true);
                } else {
                    // ID促進診断APIを直接実行。
                    prepareUpdateExecutionIdInduction();
                }
            } else {
                showIdSettingConfirmDialog(false);
            }
        } else {
            // Web認証
            startAuthenticationInAppBrowser();
        }

        Logger.exit(TAG, "induceIdSettings", this);
    }

    /**
     * Common exit point. It sends mApiEnd with the result, resets the stored flow through
     * initializeLastAuthState, and returns RESULT_OK with the code under KEY_RESULT, so callers
     * read the extra rather than the result code; for example, a cancel arrives as RESULT_OK with
     * -1011.
     */
    public void finish(int errorCode) {
        Logger.enter(TAG, "finish", this, errorCode);
        if (null != mApiEnd) {
            mApiEnd.addParameter(KEY_RESULT, String.valueOf(errorCode));
            mApiEnd.eventSend(this);
        }

        AuthorizationManager.initializeLastAuthState();

        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT, errorCode);
        setResult(RESULT_OK, intent);
        /** マルチで使用するrequestCodeを返却する */
        if (mMultiStarted) {
            intent.putExtra(KEY_REQUESTCODE, mRequestCode);
        }
        finish();
        Logger.exit(TAG, "finish", this);
    }

    /**
     * iDアプリからワンタイムトークンを取得する
     * @return 0:要求成功 -1:失敗
     */
    public synchronized int getOneTimeTokenOidc() {
        Logger.enter(TAG, "getOneTimeTokenOidc", this);
        int returnCode = -1;
        try {
            // The connection latch exists before binding, so the connection callback cannot be
            // missed. 0 means the ID app accepted the token request, and the token itself arrives
            // later in onCompleteGetOneTimeTokenOIDC; a bind failure, a non-zero reply or an
            // exception gives -1.
            mConnServiceLatch = new CountDownLatch(1);

            boolean isBindOk = bindAppServiceApp();
            if (!isBindOk) {
                Logger.exit(TAG, "getOneTimeTokenOidc", this, -1);
                return -1;
            }
            mConnServiceLatch.await();

            returnCode = startGetOneTimeTokenApi();
            if (returnCode == 0) {
                return returnCode;
            }
            Logger.exit(TAG, "getOneTimeTokenOidc", this, 0);
            return -1;
        } catch (InterruptedException | RemoteException e) {
            Logger.error(TAG, "getOneTimeTokenOidc", this, e);
            if (null != mApiEnd) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("getOneTimeTokenOidc");
            }
        } finally {
            // Unbinds on every exit path, including the early returns inside the try block.
            unbindAppServiceApp();
        }

        Logger.exit(TAG, "getOneTimeTokenOidc", this, returnCode);
        return returnCode;
    }

    /**
     * ID設定促進
     */
    public void prepareIdApp() {  // ID設定促進
        Logger.enter(TAG, "prepareIdApp", this);

        // Queued on mExecutor because the check, register and launch sequence blocks on service
        // latches.
        mExecutor.execute(this::runPrepareIdApp);

        Logger.exit(TAG, "prepareIdApp", this);
    }

    /**
     * ID設定促進処理
     */
    private void runPrepareIdApp() {  // ID設定促進
        Logger.enter(TAG, "Runnable.run", this);

        int result = checkService();

        // A checkService result of 1 or -12 is treated as registered, and -10 triggers
        // registration, where a registerService result of 0 or 2 counts as success. Each
        // successful path tries startIdApp and falls back to the browser if the launch fails;
        // every other result opens the browser.
        if (result == 1 ||
            result == -12) {
            // 登録済み
            if (!startIdApp()) {
                startAuthenticationInAppBrowser();
            }
        } else if (result == -10) {
            // 未登録(登録処理実施)
            int registResult = registerService();
            if (registResult == 0 ||
                registResult == 2) {
                if (!startIdApp()) {
                    startAuthenticationInAppBrowser();
                }
            } else {
                startAuthenticationInAppBrowser();
            }
        } else {
            // Web認証
            startAuthenticationInAppBrowser();
        }

        Logger.exit(TAG, "Runnable.run", this);
    }

    /**
     * ID設定促進有無をiDアプリに設定する。
     * @param isSetting true:ID設定を行う、false:ID設定を行わない
     * @param isDoNotAsk 1：今後表示しないにチェックあり　0：チェックなし
     */
    public void prepareSetHasIdInduction(boolean isSetting, int isDoNotAsk) {
        Logger.enter(TAG, "prepareSetHasIdInduction", this, isSetting, isDoNotAsk);

        // The session UUID and mIsSettingsId are set on the calling thread before the task is
        // queued, so onCompleteSetHasIdInductionOIDC can compare and branch on them.
        mSessionParam = UUID.randomUUID().toString();
        mIsSettingsId = isSetting;
        mExecutor.execute(() -> runSetHasIdInduction(isDoNotAsk));

        Logger.exit(TAG, "prepareSetHasIdInduction", this);
    }

    /**
     * setHasIdInduction API実行
     */
    private void runSetHasIdInduction(int hasIdInductionOidcKind) {
        Logger.enter(TAG, "Runnable.run", this);

        int result = setHasIdInduction(hasIdInductionOidcKind,
                mSessionParam, mIDimServiceAppOidcCallbacks);
        // A result other than 0, from a bind failure, a refused request or an exception, starts
        // the browser directly; on 0 the flow continues in onCompleteSetHasIdInductionOIDC.
        if (result != 0) {
            startAuthenticationInAppBrowser();
        }

        Logger.exit(TAG, "Runnable.run", this);
    }

    /**
     * updateExecutionIdInduction API実行
     */
    public void prepareUpdateExecutionIdInduction() {
        Logger.enter(TAG, "prepareUpdateExecutionIdInduction", this);

        // New session UUID, then the update runs on mExecutor; the answer arrives in
        // onCompleteUpdateExecutionIdInductionOIDC.
        mSessionParam = UUID.randomUUID().toString();
        mExecutor.execute(this::runUpdateExecutionIdInduction);

        Logger.exit(TAG, "prepareUpdateExecutionIdInduction", this);
    }

    /**
     * updateExecutionIdInduction API実行
     */
    private void runUpdateExecutionIdInduction() {
        Logger.enter(TAG, "Runnable.run", this);

        int result = updateExecutionIdInduction(mSessionParam, mIDimServiceAppOidcCallbacks);
        // A result other than 0 starts the browser directly; on 0 the flow continues in the OIDC
        // callback.
        if (result != 0) {
            startAuthenticationInAppBrowser();
        }

        Logger.exit(TAG, "Runnable.run", this);
    }

    /**
     * ID設定促進ダイアログの表示
     */
    private void showIdSettingConfirmDialog(boolean isDoNotAsk) {
        Logger.enter(TAG, "showIdSettingConfirmDialog", this, isDoNotAsk);

        // Posts to the main looper, because the callers include binder-thread callbacks and
        // executor tasks, and the dialog has to be built on the main thread.
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(() -> displayIdSettingConfirmDialog(isDoNotAsk));

        Logger.exit(TAG, "showIdSettingConfirmDialog", this);
    }

    /** ConfigActionRunnable kind 1: the ID-setting confirmation, shown on the main thread. */
    public static void showConfirmDialogOnMain(AuthenticationActivity activity, boolean isDoNotAsk) {
        // Calls displayIdSettingConfirmDialog directly, so the caller must already be on the main
        // thread.
        activity.displayIdSettingConfirmDialog(isDoNotAsk);
    }

    /**
     * ID設定促進ダイアログをメインスレッドで表示する
     * @param isDoNotAsk true:「今後表示しない」チェックボックス付きで表示する
     */
    private void displayIdSettingConfirmDialog(boolean isDoNotAsk) {
        Logger.enter(TAG, "Runnable.run", this);
        try {
            // Does nothing when a dialog is already showing or the activity is finishing. Any
            // exception while building or showing the dialog is recorded and falls back to the
            // browser.
            if ((mAlertDialog == null || !mAlertDialog.isShowing()) && !isFinishing()) {
                if (isDoNotAsk) {
                    // Dialog with the checkbox, which starts from mIsCheckedDoNotAskAgain. Its
                    // listener writes every change back, and both buttons report the choice and
                    // the checkbox state to the ID app through prepareSetHasIdInduction.
                    mAlertDialog = DialogUtil.generateAlertDialog(this,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_title,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_message,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_positive,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_negative,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_checkbox,
                            mIsCheckedDoNotAskAgain,
                            (dialog, which) -> {
                                Logger.enter(TAG, "OnClickListener.onClick", this, dialog, which);
                                mIsDisplayingIdInduction = false;
                                prepareSetHasIdInduction(true, mIsCheckedDoNotAskAgain ? 1 : 0);
                                Logger.exit(TAG, "OnClickListener.onClick", this);
                            },
                            (dialog, which) -> {
                                Logger.enter(TAG, "OnClickListener.onClick", this, dialog, which);
                                mIsDisplayingIdInduction = false;
                                prepareSetHasIdInduction(false, mIsCheckedDoNotAskAgain ? 1 : 0);
                                Logger.exit(TAG, "OnClickListener.onClick", this);
                            },
                            (buttonView, isChecked) -> mIsCheckedDoNotAskAgain = isChecked);
                } else {
                    // Dialog without the checkbox: the positive button goes to prepareIdApp, and
                    // the negative button goes to the browser.
                    mAlertDialog = DialogUtil.generateAlertDialog(this,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_title,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_message,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_positive,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_negative,
                            (dialog, which) -> {
                                Logger.enter(TAG, "OnClickListener.onClick", this, dialog, which);
                                mIsDisplayingIdInduction = false;
                                prepareIdApp();
                                Logger.exit(TAG, "OnClickListener.onClick", this);
                            },
                            (dialog, which) -> {
                                Logger.enter(TAG, "OnClickListener.onClick", this, dialog, which);
                                mIsDisplayingIdInduction = false;
                                startAuthenticationInAppBrowser();
                                Logger.exit(TAG, "OnClickListener.onClick", this);
                            });
                }
                mAlertDialog.show();
                // Set after show, so the saved state records that a choice is still pending.
                mIsDisplayingIdInduction = true;
                Logger.exit(TAG, "Runnable.run", this);
            }
        } catch (Exception e) {
            if (null != mApiEnd) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("showIdSettingConfirmDialog");
            }
            startAuthenticationInAppBrowser();
        }
    }

    /**
     * iDアプリのOIDC認証画面を起動する。
     * @return 起動成否
     */
    private boolean startIdApp() {
        Logger.enter(TAG, "startIdApp", this);

        boolean isSuccess = false;
        // Launches the ID app's OIDC activity for a result, passing the current flow's request
        // URI, auth type and service key, and sends a DAC_START event. Any exception returns false
        // so that callers fall back to the browser, while an unknown flow finishes the activity.
        try {
            Intent intent = new Intent();
            intent.setClassName(IDAPP_PACKAGE, IDAPP_OIDC_ACTIVITY);
            intent.setAction(Intent.ACTION_VIEW);

            String appUrl;
            if (mLastAuthState == 1) {
                intent.putExtra(KEY_IDAPP_AUTH_TYPE, mAuthRequest.configuration.authType);
                appUrl = mAuthRequest.toUri().toString();
                intent.putExtra(KEY_IDAPP_REQUEST_URI, appUrl);
                intent.putExtra(KEY_IDAPP_SERVICE_KEY, mAuthRequest.configuration.serviceKey);
            } else if (mLastAuthState == 2) {
                intent.putExtra(KEY_IDAPP_AUTH_TYPE, AUTH_TYPE_RP_COOKIE_AUTH);
                appUrl = mRpAuthRequest.toUri().toString();
                intent.putExtra(KEY_IDAPP_REQUEST_URI, appUrl);
                intent.putExtra(KEY_IDAPP_SERVICE_KEY, mRpAuthRequest.getServiceKey());
            } else {
                Logger.debug(TAG, "startIdApp", new Object[]{-999});
                // 想定外の状況
                AuthorizationManager.getInstance(AuthenticationActivity.this)
                        .setErrorCode(-901);
                if (null != mApiEnd) {
                    mApiEnd.setErrorMessage("Illegal case.");
                    mApiEnd.setMethodName("startIdApp");
                    mApiEnd.setDetailedErrorCode(-901);
                }
                finish(-999);
                return false;
            }

            if (mApiEnd != null) {
                // iDアプリ遷移開始イベント発行
                EventSender eventSender = new EventSender(mApiEnd, EventSender.Type.DAC_START);
                eventSender.addServerParameter(intent);
                eventSender.eventSend(AuthenticationActivity.this);
            }

            // mAuthenticationStarted is set only after the launch call returns, so a failed launch
            // leaves the flow unstarted.
            startActivityForResult(intent, REQ_ID_APP);
            mAuthenticationStarted = true;
            isSuccess = true;
        } catch (Exception e) {
            Logger.error(TAG, "startIdApp", this, e);
            if (null != mApiEnd) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("startIdApp");
            }
        }

        Logger.enter(TAG, "startIdApp", this, isSuccess);
        return isSuccess;
    }

    /**
     * checkService
     * @return 設定結果
     */
    @WorkerThread
    public synchronized int checkService() {
        Logger.enter(TAG, "checkService", this);

        // Reset first, so that a failed bind returns -1 rather than a stale result from an earlier
        // command.
        mCommandResult = -1;
        try {
            // Meant for executor threads: it waits on latches released by ServiceConnection
            // callbacks, which Android delivers on the main thread, so calling it on the main
            // thread would block forever. It returns the responseCode from onCompleteCheckService,
            // or -1 when binding fails or the service refuses the call.
            mConnServiceLatch = new CountDownLatch(1);

            boolean isBindOk = bindIdAppService();
            if (isBindOk) {
                mConnServiceLatch.await();

                mCommandLatch = new CountDownLatch(1);
                // A non-zero immediate reply means the request was refused, so no completion
                // callback is awaited.
                if (mIdAppService.checkService(0, mServiceKey, mServiceCallback) != 0) {
                    Logger.exit(TAG, "checkService", this, -1);
                    return -1;
                }
                mCommandLatch.await();

                Logger.exit(TAG, "checkService", this, mCommandResult);
                return mCommandResult;
            }
        } catch (InterruptedException | RemoteException e) {
            Logger.error(TAG, "checkService", this, e);
            if (null != mApiEnd) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("checkService");
            }
        } finally {
            unbindIdAppService();
        }

        Logger.exit(TAG, "checkService", this, mCommandResult);
        return mCommandResult;
    }

    /**
     * registService
     * @return 設定結果
     */
    @WorkerThread
    public synchronized int registerService() {
        Logger.enter(TAG, "registerService", this);

        mCommandResult = -1;
        try {
            mConnServiceLatch = new CountDownLatch(1);

            // Same handshake as checkService over the custom binding. It registers mServiceKey
            // with the SDK's receiver class name in all four receiver slots and returns the
            // responseCode from onCompleteRegistService.
            boolean isBindOk = bindIdAppServiceCustom();
            if (isBindOk) {
                mConnServiceLatch.await();

                mCommandLatch = new CountDownLatch(1);
                String receiver = DocomoIdEventReceiver.class.getName();
                if (mIdAppServiceCustom.registServiceWithReceiver(0, mServiceKey, receiver,
                        receiver, receiver, receiver, mServiceCallback) != 0) {
                    Logger.exit(TAG, "registerService", this, -1);
                    return -1;
                }
                mCommandLatch.await();

                Logger.exit(TAG, "registerService", this, mCommandResult);
                return mCommandResult;
            }
        } catch (InterruptedException | RemoteException e) {
            Logger.error(TAG, "registerService", this, e);
            if (null != mApiEnd) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("registerService");
            }
        } finally {
            unbindIdAppServiceCustom();
        }

        Logger.exit(TAG, "registerService", this, mCommandResult);
        return mCommandResult;
    }

    /**
     * サービスの接続を開始する
     * @return 接続結果
     */
    private boolean bindIdAppService() {
        Logger.enter(TAG, "bindIdAppService", this);
        Intent intent = new Intent();
        // Binds without an action, which selects the plain service interface that checkService
        // uses.
        intent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
        try {
            boolean isBound = this.getApplicationContext().bindService(
                    intent, mIdAppServiceConnection, Activity.BIND_AUTO_CREATE);
            if (isBound) {
                Logger.exit(TAG, "bindIdAppService", this, true);
                return true;
            }
        } catch (SecurityException ex) {
            Logger.error(TAG, "bindIdAppService", this, ex);
            if (mApiEnd != null) {
                mApiEnd.setException(ex);
                mApiEnd.setMethodName("bindIdAppService");
            }
        }
        Logger.exit(TAG, "bindIdAppService", this, false);
        return false;
    }

    /**
     * サービスの接続を開始する
     * @return 接続結果
     */
    private boolean bindIdAppServiceCustom() {
        Logger.enter(TAG, "bindIdAppServiceCustom", this);
        Intent intent = new Intent();
        intent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
        // Binds with the custom action, which selects the interface that registerService uses.
        intent.setAction(IDAPP_SERVICE_CUSTOM_ACTION);
        try {
            boolean isBound = this.getApplicationContext().bindService(
                    intent, mIdAppServiceCustomConnection, Activity.BIND_AUTO_CREATE);
            if (isBound) {
                Logger.exit(TAG, "bindIdAppServiceCustom", this, true);
                return true;
            }
        } catch (SecurityException ex) {
            Logger.error(TAG, "bindIdAppServiceCustom", this, ex);
            if (mApiEnd != null) {
                mApiEnd.setException(ex);
                mApiEnd.setMethodName("bindIdAppServiceCustom");
            }
        }
        Logger.exit(TAG, "bindIdAppServiceCustom", this, false);
        return false;
    }

    /**
     * 認証開始処理。
     * リクエストから呼び出しURIを生成し、SSL失効チェックの後にInAppBrowserを起動する。
     */
    private void startAuthenticationInAppBrowser() {
        Logger.enter(TAG, "startAuthenticationInAppBrowser", this);

        // Set first, so a resume during the revocation check or the browser session reads the
        // response instead of starting a second flow.
        mAuthenticationStarted = true;
        // A CONNECTION_START event carrying the request's server parameters is sent only when
        // mApiEnd exists.
        EventSender eventSender =
                (mApiEnd != null) ?
                        new EventSender(mApiEnd, EventSender.Type.CONNECTION_START) :
                        null;

        String requestUri = "";
        if (mLastAuthState == 1) {
            requestUri = mAuthRequest.toUri().toString();
            Logger.debug(TAG, "startAuthenticationInAppBrowser", new Object[]{"URL = " + requestUri});
            if (null != eventSender) {
                mAuthRequest.addServerParameter(eventSender, mApiEnd);
                eventSender.eventSend(this);
            }
        } else if (mLastAuthState == 2) {
            requestUri = mRpAuthRequest.toUri().toString();
            if (null != eventSender) {
                mRpAuthRequest.addServerParameter(eventSender, mApiEnd);
                eventSender.eventSend(this);
            }
        } else {
            // 想定外の状況
            Logger.debug(TAG, "startAuthenticationInAppBrowser", new Object[]{-999});
            AuthorizationManager.getInstance(AuthenticationActivity.this)
                    .setErrorCode(-901);
            if (null != mApiEnd) {
                mApiEnd.setErrorMessage("Illegal case.");
                mApiEnd.setMethodName("startAuthenticationInAppBrowser");
                mApiEnd.setDetailedErrorCode(-901);
            }
            finish(-999);
            return;
        }

        if (Utils.isConnected(this)) {
            // The browser opens only after CheckRevokedSslTasks calls onCompleteCheckRevokedSsl;
            // when there is no connection, the activity ends with -2 instead.
            new CheckRevokedSslTasks(this,
                    requestUri, this::onCompleteCheckRevokedSsl);

        } else {
            Logger.debug(TAG, "startAuthenticationInAppBrowser", new Object[]{-2});
            finish(-2);
        }
        Logger.exit(TAG, "startAuthenticationInAppBrowser", this);
    }

    /**
     * inappbrowser呼び出し
     * @return 起動成否
     */
    private boolean startInAppBrowser() {
        Logger.enter(TAG, "startInAppBrowser", this);
        boolean ret = false;
        try {
            Uri uri;
            Uri redirectUri;
            if (mLastAuthState == 1) {
                uri = mAuthRequest.toUri();
                redirectUri = mAuthRequest.redirectUri;
            } else if (mLastAuthState == 2) {
                uri = mRpAuthRequest.toUri();
                redirectUri = mRpAuthRequest.getRedirectUri();
            } else {
                // 想定外の状況
                Logger.debug(TAG, "startInAppBrowser", new Object[]{-999});
                AuthorizationManager.getInstance(AuthenticationActivity.this)
                        .setErrorCode(-901);
                if (null != mApiEnd) {
                    mApiEnd.setErrorMessage("Illegal case.");
                    mApiEnd.setMethodName("startInAppBrowser");
                    mApiEnd.setDetailedErrorCode(-901);
                }
                finish(-999);
                return false;
            }

            // chrome custom tabs or WebView
            if (!mIsWebView && Utils.isUseChromeCustomTabs(this)) {
                // A Custom Tab pinned to COM_ANDROID_CHROME_PACKAGE_NAME is used unless a WebView
                // option was chosen or Utils reports Custom Tabs as unusable.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .setShowTitle(true)
                        .build();

                customTabsIntent.intent.setPackage(COM_ANDROID_CHROME_PACKAGE_NAME);
                customTabsIntent.launchUrl(this, uri);
                ret = true;
            } else if (Utils.isUseWebView(this)) {
                Intent intent = new Intent(this, AuthWebViewActivity.class);
                intent.putExtra("requestUri", uri.toString());
                intent.putExtra("redirectUri",
                        redirectUri.toString());
                intent.putExtra("hideActionBar", mHideWebViewActionBar);
                intent.putExtra("isSetUserAgent", mIsSetUserAgent);
                startActivity(intent);
                ret = true;
            }

        } catch (Exception e) {
            Logger.error(TAG, "startInAppBrowser", this, e);
            if (null != mApiEnd) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("startInAppBrowser");
            }
        }
        Logger.exit(TAG, "startInAppBrowser", this, ret);
        return ret;
    }

    /**
     * A failed revocation check ends with -1006, and a browser that cannot be opened ends with
     * -1013.
     */
    public void onCompleteCheckRevokedSsl(boolean isCheckRevokedSsl) {
        Logger.enter(TAG, "onCompleteCheckRevokedSsl", this, isCheckRevokedSsl);
        // CheckRevokedSslTasksからのコールバック
        if (!isCheckRevokedSsl) {
            Logger.debug(TAG, "onCompleteCheckRevokedSsl", new Object[]{-1006});
            finish(-1006);
            Logger.exit(TAG, "onCompleteCheckRevokedSsl", this);
            return;
        } else {
            boolean isSuccessStartInAppBrowser = startInAppBrowser();
            if (!isSuccessStartInAppBrowser) {
                Logger.debug(TAG, "onCompleteCheckRevokedSsl", new Object[]{-1013});
                finish(-1013);
            }
        }

        Logger.exit(TAG, "onCompleteCheckRevokedSsl", this);
    }

    /**
     * shutdown lets queued tasks finish but rejects new ones; the back-disable callback registered
     * in onCreate is removed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.unregisterBackDisableCallback(this);
        mExecutor.shutdown();
    }

    /**
     * ワンタイムトークンの取得処理を開始する
     */
    public void prepareGetOneTimeToken() {
        Logger.enter(TAG, "prepareGetOneTimeToken", this);
        // New session UUID for the token request, then the check, register and fetch sequence runs
        // on mExecutor.
        mSessionParam = UUID.randomUUID().toString();
        mExecutor.execute(this::runGetOneTimeToken);
        Logger.exit(TAG, "prepareGetOneTimeToken", this);
    }

    /**
     * ワンタイムトークン取得API実行
     * **/
    private void runGetOneTimeToken() {
        Logger.enter(TAG, "Runnable.run", this);

        // Same check and registration rules as runPrepareIdApp, but the last step asks for a
        // one-time token. A refused request opens the browser, and an accepted one waits for
        // onCompleteGetOneTimeTokenOIDC.
        int result = checkService();
        if (result == 1 ||
            result == -12) {
            // ワンタイムトークン取得
            int getOttResult = getOneTimeTokenOidc();
            if (getOttResult != 0) {
                startAuthenticationInAppBrowser();
            }
        } else if (result == -10) {
            // 未登録(登録処理実施)
            int registResult = registerService();
            if (registResult == 0 ||
                registResult == 2) {
                // ワンタイムトークン取得
                int getOttResult = getOneTimeTokenOidc();
                if (getOttResult != 0) {
                    startAuthenticationInAppBrowser();
                }
            } else {
                startAuthenticationInAppBrowser();
            }
        } else {
            // Web認証
            startAuthenticationInAppBrowser();
        }

        Logger.exit(TAG, "Runnable.run", this);
    }

    /**
     * ワンタイムトークン取得要求を実行する
     */
    public synchronized int startGetOneTimeTokenApi() throws RemoteException {
        Logger.enter(TAG, "startGetOneTimeTokenApi", this);
        // Requires mIdAppOidcService to be connected already; it sends the service key and the
        // current session UUID with the OIDC callbacks and returns the service's immediate reply.
        int result = mIdAppOidcService.getOneTimeTokenOIDC(mServiceKey,
                mSessionParam, mIDimServiceAppOidcCallbacks);
        Logger.exit(TAG, "startGetOneTimeTokenApi", this, result);
        return result;
    }

    /**
     * OTPの取得フローを開始する
     * @param isIdSetting ID設定状態
     */
    public void startGetOtt(boolean isIdSetting) {
        Logger.enter(TAG, "startGetOtt", this, isIdSetting);
        // idState 0 leads to fetching a one-time token, and any other idState leads to ID setup
        // induction.
        if (isIdSetting) {
            // ワンタイムトークン取得
            prepareGetOneTimeToken();
        } else {
            // ID設定促進
            induceIdSettings();
        }
        Logger.exit(TAG, "startGetOtt", this);
    }

    /**
     * リクエストのパラメータにワンタイムトークンを追加する。
     * ※ AuthorizationRequestクラスのadditionalParametersはnullにならないので
     *    nullチェックは不要。
     *
     * @param authOtp ワンタイムトークン
     */
    public boolean setAuthOtpParameter(String authOtp) {
        Logger.enter(TAG, "setAuthOtpParameter", this, authOtp);
        // Rebuilds the request with the token added by passing it through its JSON form, after
        // URL-decoding the token. It returns false, leaving the request unchanged, for an unknown
        // flow or a JSON or encoding failure.
        boolean ret = true;
        try {
            if (mLastAuthState == 1) {
                // AuthorizationRequestをシリアライズし、パラメータを追加して再設定する
                JSONObject jsonObject = mAuthRequest.jsonSerialize();
                // In flow 1 the token goes into the nested additional-parameters object, replacing
                // any earlier token.
                jsonObject.put(KEY_ADDITIONAL_PARAMETERS,
                        jsonObject.getJSONObject(KEY_ADDITIONAL_PARAMETERS).put(KEY_AUTH_OTP,
                                URLDecoder.decode(authOtp, UTF_8)));
                mAuthRequest = AuthorizationRequest.jsonDeserialize(jsonObject);
            } else if (mLastAuthState == 2) {
                // In flow 2 the token is a top-level field of the request's JSON.
                JSONObject jsonObject = mRpAuthRequest.jsonSerialize();
                jsonObject.put(KEY_AUTH_OTP, URLDecoder.decode(authOtp, UTF_8));
                mRpAuthRequest = RpCookieAuthenticationRequest.jsonDeserialize(jsonObject);
            } else {
                // 想定外の状況
                ret = false;
                if (null != mApiEnd) {
                    mApiEnd.setErrorMessage("Illegal case.");
                    mApiEnd.setMethodName("setAuthOtpParameter");
                }
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            ret = false;
            Logger.error(TAG, "setAuthOtpParameter", this, e);
            if (null != mApiEnd) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("setAuthOtpParameter");
            }
        }

        Logger.exit(TAG, "setAuthOtpParameter", this, ret);
        return ret;
    }

    /**
     * ID設定促進有無の設定APIを実行する
     * @return 0:要求成功 -1:失敗
     */
    public synchronized int setHasIdInduction(int hasIdInductionOidcKind, String sessionParam,
                                              IDimServiceAppOIDCCallbacks callbacks) {
        Logger.enter(TAG, "setHasIdInduction", this, hasIdInductionOidcKind, sessionParam, callbacks);
        int result = -1;
        try {
            // Same latch handshake as getOneTimeTokenOidc over the OIDC binding; it returns 0 only
            // when the service accepts the request, -1 otherwise, and unbinds in every case.
            mConnServiceLatch = new CountDownLatch(1);
            if (bindAppServiceApp()) {
                mConnServiceLatch.await();
                int setResult = mIdAppOidcService.setHasIdInductionOIDC(hasIdInductionOidcKind, sessionParam,
                        callbacks);
                if (setResult == 0) {
                    result = setResult;
                }
            }
        } catch (InterruptedException | RemoteException e) {
            Logger.error(TAG, "setHasIdInduction", this, e);
            if (null != mApiEnd) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("setHasIdInduction");
            }
        } finally {
            unbindAppServiceApp();
        }
        Logger.exit(TAG, "setHasIdInduction", this, result);
        return result;
    }

    /**
     * ID設定促進診断の更新APIを実行する
     * @return 0:要求成功 -1:失敗
     */
    public synchronized int updateExecutionIdInduction(String sessionParam, IDimServiceAppOIDCCallbacks callbacks) {
        Logger.enter(TAG, "updateExecutionIdInduction", this, sessionParam, callbacks);
        int result = -1;
        try {
            // Same handshake and return rule as setHasIdInduction, for the diagnosis update
            // request.
            mConnServiceLatch = new CountDownLatch(1);
            if (bindAppServiceApp()) {
                mConnServiceLatch.await();
                int updateResult = mIdAppOidcService.updateExecutionIdInductionOIDC(sessionParam, callbacks);
                if (updateResult == 0) {
                    result = updateResult;
                }
            }
        } catch (InterruptedException | RemoteException e) {
            Logger.error(TAG, "updateExecutionIdInduction", this, e);
            if (null != mApiEnd) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("updateExecutionIdInduction");
            }
        } finally {
            unbindAppServiceApp();
        }
        Logger.exit(TAG, "updateExecutionIdInduction", this, result);
        return result;
    }

    /**
     * API開始イベントを送信する
     * @param request GetAuthCodeRequestオブジェクト
     */
    private void sendApiStart(
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest request) {
        Logger.enter(TAG, "sendApiStart", request);

        // Sends API_START built from mApiEnd, adding the request's own parameters when there is a
        // request; with no mApiEnd nothing is sent.
        if (mApiEnd != null) {
            EventSender eventSendStart = new EventSender(mApiEnd, EventSender.Type.API_START);
            if (request != null) {
                request.addApiParameter(eventSendStart, mApiEnd);
            }
            eventSendStart.eventSend(this);
        }
        Logger.exit(TAG, "sendApiStart", this);
    }

    /**
     * API開始イベントを送信する
     * @param request GetRPCookieOTPRequestオブジェクト
     */
    private void sendApiStart(
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request) {
        Logger.enter(TAG, "sendApiStart", request);

        // RP-cookie variant: it lists the request fields in the API_START event and sends it, and
        // with no mApiEnd nothing is sent.
        if (mApiEnd != null) {
            EventSender eventSendStart = new EventSender(mApiEnd, EventSender.Type.API_START);
            if (request != null) {
                eventSendStart.addParameter("redirectUri",
                        request.mRedirectUri, 2);
                eventSendStart.addParameter("authLevelUri", request.mAuthLevelUri);
                eventSendStart.addParameter("serviceKey", request.mServiceKey);
                eventSendStart.addParameter("prompt", request.mPrompt);
                eventSendStart.addParameter("uiLocales", request.mUiLocale);
                eventSendStart.addParameter("authenticationEndpointUri",
                        request.mAuthenticationEndpointUri);
                eventSendStart.addParameter("tag", request.mTag);
                eventSendStart.addParameter("startOptions",
                        String.valueOf(request.mStartOptions));
                eventSendStart.addParameter("authtpl", request.mAuthtpl);

                // Copying prompt and authtpl into mApiEnd makes them appear in the final API_END
                // event as well.
                mApiEnd.addParameter("promptApiStart", request.mPrompt);
                mApiEnd.addParameter("authtplApiStart", request.mAuthtpl);
            }
            eventSendStart.eventSend(this);
        }
        Logger.exit(TAG, "sendApiStart", this);
    }

    /**
     * レスポンスのUriを取得し、connectionEndイベントを送信する
     * @param responseUri Uri
     */
    private void sendConnectionEnd(Uri responseUri) {
        Logger.enter(TAG, "sendConnectionEnd", responseUri);

        // Sends CONNECTION_END; only flow 1 attaches the server response, filtered by
        // START_AUTH_EXCEPTS.
        if ((responseUri != null) && (mApiEnd != null)) {
            EventSender eventSendEnd =
                    new EventSender(mApiEnd, EventSender.Type.CONNECTION_END);
            if (mLastAuthState == 1) {
                eventSendEnd.addServerRespons(responseUri,
                        EventSender.ServerResponse.START_AUTH_EXCEPTS);
            }
            eventSendEnd.eventSend(this);
        }
        Logger.exit(TAG, "sendConnectionEnd", this);
    }

    /**
     * レスポンスのUriを取得し、DAC終了イベントを送信する
     * @param responseUri Uri
     */
    private void sendDacEnd(Uri responseUri) {
        Logger.enter(TAG, "sendDacEnd", responseUri);
        // Sends DAC_END with the ID app's response filtered by GET_AUTH_CODE_DAC_EXCEPTS, in
        // either flow.
        if ((responseUri != null) && (mApiEnd != null)) {
            EventSender eventSendEnd =
                    new EventSender(mApiEnd, EventSender.Type.DAC_END);
            eventSendEnd.addServerRespons(responseUri,
                    EventSender.ServerResponse.GET_AUTH_CODE_DAC_EXCEPTS);
            eventSendEnd.eventSend(this);
        }
        Logger.exit(TAG, "sendDacEnd", this);
    }

    /**
     * Saves everything that the initializers' restore branches read back. The request is stored as
     * JSON under one key for either flow, and an unknown flow finishes the activity instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.enter(TAG, "onSaveInstanceState", this, outState);
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_AUTHENTICATION_STARTED, mAuthenticationStarted);
        outState.putBoolean(KEY_REQUIRE_AUTHENTICATION, mRequireAuthentication);
        outState.putString(KEY_SESSION_PARAM, mSessionParam);
        outState.putString(KEY_IDAPP_SERVICE_KEY, mServiceKey);

        if (mLastAuthState == 1) {
            outState.putString(KEY_AUTH_REQUEST,
                    mAuthRequest.jsonSerializeString());
        } else if (mLastAuthState == 2) {
            outState.putString(KEY_AUTH_REQUEST,
                    mRpAuthRequest.jsonSerializeString());
        } else {
            Logger.debug(TAG, "onSaveInstanceState", new Object[]{-999});
            // 想定外の状況
            AuthorizationManager.getInstance(AuthenticationActivity.this)
                    .setErrorCode(-901);
            if (null != mApiEnd) {
                mApiEnd.setErrorMessage("Illegal case.");
                mApiEnd.setMethodName("onSaveInstanceState");
                mApiEnd.setDetailedErrorCode(-901);
            }
            finish(-999);
        }

        // 各種フラグ保存
        outState.putBoolean(KEY_IS_CHECKED_DONOTASKAGAIN, mIsCheckedDoNotAskAgain);
        outState.putBoolean(KEY_IS_SETTINGS_ID, mIsSettingsId);
        outState.putBoolean(KEY_IS_DISPLAYING_ID_INDUCTION, mIsDisplayingIdInduction);
        outState.putString(KEY_ALIAS, mAlias);
        outState.putBoolean(KEY_IS_WEB_VIEW, mIsWebView);
        outState.putBoolean(KEY_IS_SET_USER_AGENT, mIsSetUserAgent);
        outState.putBoolean(KEY_HIDE_WEB_VIEW_ACTION_BAR, mHideWebViewActionBar);

        /**
         * apiEndのparameterをOutStateに入れる
         */
        if (mApiEnd != null) {
            mApiEnd.saveInstanceState(outState);
        }

        Logger.exit(TAG, "onSaveInstanceState", this);
    }

    /**
     * @param requestCode which request did we just finish
     * @param responseCode whether the request was successful
     * @param data the result data of the activity
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        Logger.enter(TAG, "onActivityResult", this, requestCode, responseCode, data);

        super.onActivityResult(requestCode, responseCode, data);

        // Handles only the ID app's result; a result code other than RESULT_OK is treated as a
        // cancel.
        switch (requestCode) {
            case REQ_ID_APP:
                int result;
                if (responseCode == RESULT_OK) {

                    // Here the redirect arrives as the result intent's data URI rather than
                    // through sRedirectedUri.
                    Uri response = data.getData();

                    int processResponseCode = extractResponseData(response, true);

                    // Only success (0), cancel (-1011) and -999 end the activity here. Every
                    // other result, including 1 and OAuth error codes, sets mRequireAuthentication
                    // so that onResumeMain restarts the browser flow.
                    switch (processResponseCode) {
                        case 0:
                        case -1011:
                        case -999:
                            finish(processResponseCode);
                            break;
                        default:
                            mRequireAuthentication = true;
                            Logger.exit(TAG, "onActivityResult", this);
                            return;
                    }
                } else {
                    // extractResponseData with a null URI returns -1011 and, in flow 1, records
                    // the cancel.
                    result = extractResponseData(null, true);
                    finish(result);
                }
                break;
            default:
                // Do nothing.
        }
        Logger.exit(TAG, "onActivityResult", this);
    }

    /**
     * ID設定促進有無の種別。
     */
    public static class HasIdInductionOIDCKind {
        /**
         * Kinds of ID setting induction choice, with values 0 and 1.
         */
        public static final int HAS_ID_INDUCTION = 0;
        public static final int HAS_NOT_ID_INDUCTION = 1;
    }

    /**
     * ID設定促進診断の更新結果コード。
     */
    public enum UpdateExecutionIdInductionOIDCResultCode {
        // 不正値
        DEFAULT_VALUE(-1),
        // update済みかつ診断実行可能
        EXECUTE(0),
        // update済みかつ診断実行不可
        DO_NOT_EXECUTE(1);

        /**
         * Raw code compared with executionCode in onCompleteUpdateExecutionIdInductionOIDC.
         */
        private final int mResultValue;

        UpdateExecutionIdInductionOIDCResultCode(int value) {
            mResultValue = value;
        }

        public int getValue() {
            return mResultValue;
        }
    }

    // Static entry points of the shared dispatchers (AuthenticationActivityRunnable,
    // AuthenticationDialogClickListener, AuthActivityCheckedChangeListener): each does what the
    // matching task or dialog listener of this activity does.
    static void runPrepareIdApp(AuthenticationActivity activity) {
        // Runs the task on the caller's thread, so it must be called from a worker thread such as
        // mExecutor, because the task blocks on service latches.
        activity.runPrepareIdApp();
    }

    static void runGetOneTimeToken(AuthenticationActivity activity) {
        // Same threading rule: it waits on checkService and on the OIDC binding.
        activity.runGetOneTimeToken();
    }

    static void runUpdateExecutionIdInduction(AuthenticationActivity activity) {
        // Same threading rule: it waits on the OIDC binding.
        activity.runUpdateExecutionIdInduction();
    }

    /** Positive button of the dialog with the "do not ask again" box. */
    static void onIdInductionConfirmed(AuthenticationActivity activity, android.content.DialogInterface dialog, int which) {
        Logger.enter(TAG, "OnClickListener.onClick", activity, dialog, which);
        // Clears mIsDisplayingIdInduction before queuing, so a state saved afterwards no longer
        // reports the dialog as pending.
        activity.mIsDisplayingIdInduction = false;
        activity.prepareSetHasIdInduction(true, activity.mIsCheckedDoNotAskAgain ? 1 : 0);
        Logger.exit(TAG, "OnClickListener.onClick", activity);
    }

    /** Negative button of the dialog with the "do not ask again" box. */
    static void onIdInductionDeclined(AuthenticationActivity activity, android.content.DialogInterface dialog, int which) {
        Logger.enter(TAG, "OnClickListener.onClick", activity, dialog, which);
        // Sends the refusal with the current checkbox state; the callback then opens the browser,
        // because mIsSettingsId is false.
        activity.mIsDisplayingIdInduction = false;
        activity.prepareSetHasIdInduction(false, activity.mIsCheckedDoNotAskAgain ? 1 : 0);
        Logger.exit(TAG, "OnClickListener.onClick", activity);
    }

    /** Positive button of the dialog without the box: registration and the ID-app launch. */
    static void onIdSettingAccepted(AuthenticationActivity activity, android.content.DialogInterface dialog, int which) {
        Logger.enter(TAG, "OnClickListener.onClick", activity, dialog, which);
        // Goes straight to the check, register and launch sequence without telling the ID app
        // about the choice.
        activity.mIsDisplayingIdInduction = false;
        activity.prepareIdApp();
        Logger.exit(TAG, "OnClickListener.onClick", activity);
    }

    /** Negative button of the dialog without the box: the browser. */
    static void onIdInductionSkipped(AuthenticationActivity activity, android.content.DialogInterface dialog, int which) {
        Logger.enter(TAG, "OnClickListener.onClick", activity, dialog, which);
        // Skips the ID app and opens the browser directly.
        activity.mIsDisplayingIdInduction = false;
        activity.startAuthenticationInAppBrowser();
        Logger.exit(TAG, "OnClickListener.onClick", activity);
    }

    /**
     * Records each checkbox change, the same way the listener in displayIdSettingConfirmDialog
     * does.
     */
    static void onDoNotAskAgainChanged(AuthenticationActivity activity, android.widget.CompoundButton buttonView, boolean isChecked) {
        activity.mIsCheckedDoNotAskAgain = isChecked;
    }

}
