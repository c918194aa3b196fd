/*
 * Runs one RP cookie one-time-password request as a screenless activity and returns an integer
 * result in the result extra. onCreate checks the request from the start intent, or restores saved
 * fields. Each onResume queues a worker task that builds the authentication request once. It then
 * picks the next step on the main thread: the ID app (service check or registration, one-time
 * token, ID-setting dialog) or an in-app browser. Replies arrive through onActivityResult or
 * AuthorizationManager.sRedirectedUri and are parsed by extractResponseData. Every step requires
 * the cached last auth state to be 2. Binder calls are paired with latches and a per-call session
 * UUID.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.CompoundButton;

import androidx.annotation.WorkerThread;
import androidx.browser.customtabs.CustomTabsIntent;

import com.ixvano.android.idmanager.IDimServiceAppCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppOIDCCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppOIDCService;
import com.ixvano.android.idmanager.IDimServiceAppService;
import com.ixvano.android.idmanager.IDimServiceAppServiceCustom;
import com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest;
import com.ixvano.android.mascot.R;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.Key;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RpCookieAuthenticationActivity extends Activity {

    /**
     * Prefix that a caller-supplied authentication endpoint must start with;
     * onCreateByGetRpCookieOtp rejects any other value with -1014.
     */
    protected static final String SCHEME_HTTPS = "https";

    /** Intent Extras. IdApp Auth Type*/
    private static final int AUTH_TYPE_GET_AUTH_CODE_AUTH = 2;

    /** Intent Extras. IdApp Auth Type*/
    private static final int AUTH_TYPE_RP_COOKIE_AUTH = 3;

    /** Intent Extras. key of Start Intent */
    private static final String KEY_IDAPP_AUTH_TYPE                = "AUTH_TYPE";

    /** Intent Extras. key of Start Intent */
    private static final String KEY_IDAPP_REQUEST_URI              = "REQUEST_URI";

    private static final String KEY_GAP                            = "gap";

    /** Intent Extras. key of GAP */
    private static final String KEY_PACKAGE_NAME                   = "package";

    private static final String KEY_APP                            = "app";

    /** key of result Uri */
    private static final String KEY_AUTH_OTP_ID_APP                = "AuthOtp";

    /**
     * When this extra is present in the start intent, onCreateMain finishes at once with its
     * integer value and starts no request.
     */
    private static final String KEY_ERROR_CODE                     = "errorCode";

    /** Intent Extras. key of Result Intent */
    private static final String KEY_RESULT                         = "result";

    /**
     * Result-intent extra added only for multi requests; its value is the request code that
     * AuthorizationManager returns after storing a successful multi response.
     */
    private static final String KEY_REQUESTCODE                    = "requestCode";

    /**
     * Key under which the caller's tag is placed in the gap JSON built by
     * createGetRpCookieOtpRequest, next to the package name.
     */
    private static final String KEY_TAG                            = "Tag";

    /**
     * Query parameter with which an ID app reply carries an integer error; extractResponseData
     * returns that integer, or -999 when it does not parse.
     */
    private static final String KEY_ID_APP_ERROR                   = "id_error";

    private static final String KEY_AUTHIF                         = "authif";

    private static final String KEY_AUTHTPL                        = "authtpl";

    private static final String KEY_AUTHSP                         = "authsp";

    private static final String KEY_IDAUTH                         = "idauth";

    private static final String KEY_AUTHIDEN                       = "authiden";

    /** key of AuthOtp */
    private static final String KEY_AUTH_OTP                       = "authotp";

    /** Intent Extras. key of AdditionalParameters */
    private static final String KEY_ADDITIONAL_PARAMETERS          = "additionalParameters";

    /** Intent Extras. key of ui_locales */
    private static final String KEY_UI_LOCALES                     = "ui_locales";

    /** Intent Extras. key of AuthorizationCode */
    private static final String KEY_AUTHORIZATION_CODE             = "authorizationCode";

    /**
     * Boolean start extra that selects the multi variant: a new key alias from
     * RpCookieMultiManager, the multi API_END event, no ID app state lookup, and the request code
     * in the result.
     */
    private static final String KEY_GET_RP_COOKIE_OTP_MULTI_FLAG   = "isMulti";

    /**
     * Boolean start extra that selects the no-ID-app API_END event and skips the ID app state
     * lookup, so the app parameter stays 0.
     */
    private static final String KEY_GET_RP_COOKIE_OTP_NO_ID_APP_FLAG = "isNoIdApp";

    /**
     * The saved-state keys from here on mirror the fields of the same meaning; onSaveInstanceState
     * writes them and onCreateByGetRpCookieOtp reads them back.
     */
    private static final String KEY_AUTHENTICATION_STARTED         = "authStarted";

    protected static final String KEY_REQUIRE_AUTHENTICATION       = "requireAuthentication";

    /** key of RpCookieAuthenticationRequest */
    private static final String KEY_AUTH_REQUEST                   = "authRequest";

    protected static final String KEY_SESSION_PARAM                = "sessionParam";

    protected static final String KEY_IDAPP_SERVICE_KEY            = "SERVICE_KEY";

    protected static final String KEY_REQUEST                      = "request";

    private static final String KEY_IS_CHECKED_DONOTASKAGAIN       = "IS_CHECKED_DONOTASKAGAIN";

    private static final String KEY_IS_SETTINGS_ID                 = "IS_SETTINGS_ID";

    private static final String KEY_ALIAS                          = "ALIAS";

    private static final String KEY_IS_DISPLAYING_ID_INDUCTION     = "IS_DISPLAYING_ID_INDUCTION";

    private static final String KEY_IS_WEB_VIEW                    = "IS_WEB_VIEW";

    /** Intent Extras. key of WebView Option */
    private static final String KEY_IS_SET_USER_AGENT              = "IS_SET_USER_AGENT";

    /**
     * Tells a recreated activity whether the request was built. A missing value restores as
     * CREATING, which makes requestAuthOrExtractResponse finish with the cancel code.
     */
    protected static final String KEY_CREATE_REQUEST_STATE         = "CREATE_REQUEST_STATE";

    private static final String KEY_HIDE_WEB_VIEW_ACTION_BAR       = "HIDE_WEB_VIEW_ACTION_BAR";

    /** Intent Extras. switch ReqCode */
    private static final int REQ_ID_APP                            = 1;

    /** Intent Extras. IdApp result code */
    private static final int RESULT_ID_APP_PROCESS_COMPLETE        = 1;

    /** Intent Extras. IdApp result code */
    private static final int RESULT_ID_APP_STATE_ID_SET            = 0;

    /**
     * Values of the app parameter, chosen in createGetRpCookieOtpRequest from the ID app setting
     * state: 0 not installed or unknown, 1 ID set, 2 no ID set, 3 state lookup unavailable.
     */
    private static final String ID_APP_NOT_INSTALLED               = "0";

    private static final String ID_APP_ID_SET                      = "1";

    private static final String ID_APP_NO_ID_SET                   = "2";

    private static final String ID_APP_ID_GET_SETTING_STATUS_ERROR = "3";

    protected static final String UTF_8                            = "UTF-8";

    /**
     * Package and service class of the ID app. checkService binds it with no action,
     * registerService with the custom action, and the token and induction calls with the OIDC
     * action.
     */
    protected static final String IDAPP_PACKAGE                    = "com.ixvano.android.idmanager";

    protected static final String IDAPP_SERVICE                    = "com.ixvano.android.idmanager.DimServiceAppService";

    protected static final String IDAPP_SERVICE_CUSTOM_ACTION      = "DimServiceAppServiceCustom";

    protected static final String IDAPP_SERVICE_OIDC_ACTION        = "DimServiceAppOIDCService";

    /**
     * ID app activity that startIdApp launches for a result.
     */
    private static final String IDAPP_OIDC_ACTIVITY                = "com.ixvano.android.idmanager.activity.OIDCAuthActivity";

    private static final String SCHEME_HTTP                        = "http";

    /**
     * Screen template sent as authtpl: SP only when the caller passed exactly SP, and IP for
     * anything else, null included.
     */
    private static final String SCREEN_TEMPLATE_NORMAL             = "SP";

    private static final String SCREEN_TEMPLATE_MINIMAM            = "IP";

    /**
     * Used when the request carries no authentication endpoint of its own.
     */
    private static final String DEFAULT_RP_COOKIE_AUTHENTICATION_ENDPOINT_URI = "https://rp-cookie.example/auth/cgi/rpauthentication";

    /**
     * startInAppBrowser pins its Custom Tabs intent to this package.
     */
    private static final String COM_ANDROID_CHROME_PACKAGE_NAME    = "com.android.chrome";

    private static final String DEFAULT_TAG = "";

    private static final String ONE_TIME_TOKEN_DEFAULT             = "";

    /**
     * A non-empty tag must be 0 to 8 ASCII letters or digits as a whole, because String.matches
     * checks the full string: abc123 passes, while abc-1 or a nine-character tag fails with -1.
     */
    private static final String TAG_REGEX                          = "[0-9a-zA-Z]{0,8}";

    private static final String TAG = "RpCookieAuthenticationActivity";

    /**
     * State of the do-not-ask-again checkbox, turned into the value sent by setHasIdInduction:
     * checked gives 1, unchecked 0.
     */
    private boolean mIsCheckedDoNotAskAgain = false;

    /**
     * True while the ID-setting dialog is on screen. It is saved with the instance, so after
     * recreation induceIdSettings shows the dialog again instead of asking the service.
     */
    private boolean mIsDisplayingIdInduction = false;

    /**
     * RpCookieAuthenticationRequest for auth code result process after authentication
     */
    private RpCookieAuthenticationRequest mRpAuthRequest;

    /**
     * Key alias chosen for a multi request; it is passed to AuthorizationManager when a multi
     * response is stored.
     */
    private String mAlias = "";

    private AuthorizationRequest mAuthRequest;

    /**
     * Cached last auth state
     */
    private int mLastAuthState;

    /** Whether user has already started authentication */
    private boolean mAuthenticationStarted = false;

    /** Whether authentication is required */
    private boolean mRequireAuthentication = false;

    /** Field of InAppbrowser. use WebView start flag */
    private boolean mIsWebView = false;

    /** Field of InAppbrowser. setUserAgent flag */
    private boolean mIsSetUserAgent = false;

    /** Field of InAppbrowser. hide actionbar of WebView. */
    private boolean mHideWebViewActionBar = false;

    /**
     * Executor for the prepare tasks that talk to the ID app. onResumeMain replaces it on each
     * resume and onDestroy shuts it down.
     */
    protected ExecutorService mExecutor;

    /**
     * Main-thread handler through which worker tasks post UI steps and finish.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    private AlertDialog mAlertDialog;
    /**
     * True for a multi request. finish then adds mRequestCode to the result, and
     * extractResponseData stores the response through the multi path.
     */
    private boolean mMultiStarted = false;

    private String mRequestCode = null;

    /**
     * Connected IdAppのサービス
     */
    protected IDimServiceAppService mIdAppService;

    /**
     * Connected IdAppのサービス
     */
    protected IDimServiceAppServiceCustom mIdAppServiceCustom;

    protected IDimServiceAppOIDCService mIdAppOidcService;

    /**
     * Result written by the check or register callback before it releases mCommandLatch. It is
     * reset to -1 at the start of each call, so a failed or interrupted call returns -1.
     */
    protected int mCommandResult;

    /**
     * Single thread that runs doResumeRequest for each resume, so request creation and the step
     * after it run one resume at a time.
     */
    protected ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Recreated before each bind and released by whichever connection callback fires, connected or
     * disconnected, so the waiting worker thread wakes in both cases.
     */
    protected CountDownLatch mConnServiceLatch;

    /**
     * Recreated before each checkService or registerService call and released by mServiceCallback
     * when the ID app reports completion.
     */
    protected CountDownLatch mCommandLatch;

    /**
     * Service key from the request. doRequestAuthorization takes the ID app path only when it is
     * non-empty, and the check, register and token calls send it.
     */
    protected String mServiceKey;

    /**
     * Random UUID set before each OIDC service call. The OIDC callbacks compare it with the
     * sessionParam they receive and treat a mismatch as failure.
     */
    protected String mSessionParam;

    /**
     * ID app setting state, fetched in createGetRpCookieOtpRequest or, while still null, in
     * doRequestAuthorization.
     */
    protected com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdSettingStateConfirm mIdSettingStateConfirm;

    /**
     * Task of the current resume. finishAsync cancels it, and requestAuthOrExtractResponse checks
     * for that cancel before posting its next step.
     */
    protected Future<Void> mFutureTask;

    /**
     * Moves from BEFORE_CREATE to CREATING to CREATED, so the authentication request is built once
     * per activity.
     */
    protected int mCreateRequestState = CreateRequestStateKind.BEFORE_CREATE;

    /**
     * Records which button of the checkbox dialog was pressed; onCompleteSetHasIdInductionOIDC
     * opens the ID app only when it is true.
     */
    private boolean mIsSettingsId;

    /**
     * Event for the end of the API call. The other events are created from it, and finish sends it
     * with the result.
     */
    protected EventSender mApiEnd = null;

    /**
     * Set only when bindService succeeded, so the matching unbind is issued only for a live
     * binding.
     */
    private boolean mIdAppServiceBound = false;

    private boolean mIdAppServiceCustomBound = false;

    /**
     * MDC API利用コールバック処理
     */
    private final ServiceConnection mIdAppServiceConnection = new ServiceConnection() {

        /*
         * 接続完了
         */
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            Logger.enter(TAG, "mIdAppServiceConnection.onServiceConnected", this, name, service);
            // The latch is released after the binder is wrapped, so the waiting worker sees a
            // usable mIdAppService.
            mIdAppService = IDimServiceAppService.Stub.asInterface(service);
            mConnServiceLatch.countDown();
            Logger.exit(TAG, "mIdAppServiceConnection.onServiceConnected", this);
        }

        /*
         * 不慮の切断（正常にサービスが終了しないと発生）
         */
        @Override
        public void onServiceDisconnected(final ComponentName name) {
            Logger.enter(TAG, "mIdAppServiceConnection.onServiceDisconnected", this, name);
            // The latch is released on disconnect as well, so the worker waiting in checkService
            // is not left blocked; the service field is null at that point.
            mIdAppService = null;
            mConnServiceLatch.countDown();
            Logger.exit(TAG, "mIdAppServiceConnection.onServiceDisconnected", this);
        }

    };

    /**
     * MDC API利用コールバック処理
     */
    private final ServiceConnection mIdAppServiceCustomConnection = new ServiceConnection() {

        /*
         * 接続完了
         */
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            Logger.enter(TAG, "mIdAppServiceCustomConnection.onServiceConnected", this, name, service);
            // Same handshake as the plain connection, waking registerService once the custom
            // interface is available.
            mIdAppServiceCustom = IDimServiceAppServiceCustom.Stub.asInterface(service);
            mConnServiceLatch.countDown();
            Logger.exit(TAG, "mIdAppServiceCustomConnection.onServiceConnected", this);
        }

        /*
         * 不慮の切断（正常にサービスが終了しないと発生）
         */
        @Override
        public void onServiceDisconnected(final ComponentName name) {
            Logger.enter(TAG, "mIdAppServiceCustomConnection.onServiceDisconnected", this, name);
            mIdAppServiceCustom = null;
            mConnServiceLatch.countDown();
            Logger.exit(TAG, "mIdAppServiceCustomConnection.onServiceDisconnected", this);
        }

    };

    /**
     * API部分のコールバック処理
     */
    private final IDimServiceAppCallbacks.Stub mServiceCallback = new IDimServiceAppCallbacks.Stub() {

        // The status, token and verification callbacks are never requested by this activity and do
        // nothing.
        @Override
        public void onCompleteGetIdStatus(final int requestCode, final int commandResult, final String signature,
                final boolean regFlg, final boolean checkFlg, final boolean idpFlg) {

        }

        /* checkServiceのコールバック */
        @Override
        public void onCompleteCheckService(final int requestCode, final int commandResult, final String applicationId,
                final String appSignature) {
            Logger.enter(TAG, "mServiceCallback.onCompleteCheckService", this, requestCode, commandResult, applicationId,
                    appSignature);
            // The result is stored before the count-down, so checkService reads it as soon as its
            // await returns.
            mCommandResult = commandResult;
            mCommandLatch.countDown();
            Logger.exit(TAG, "mServiceCallback.onCompleteCheckService", this);
        }

        /* registServiceのコールバック */
        @Override
        public void onCompleteRegistService(final int requestCode, final int commandResult) {
            Logger.enter(TAG, "mServiceCallback.onCompleteRegistService", this, requestCode, commandResult);
            // Same handshake as the check callback, here waking registerService.
            mCommandResult = commandResult;
            mCommandLatch.countDown();
            Logger.exit(TAG, "mServiceCallback.onCompleteRegistService", this);
        }

        @Override
        public void onCompleteGetAuthToken(final int requestCode, final int commandResult, final String token,
                final String applicationId, final String signature) {
        }

        @Override
        public void onCompleteGetOneTimePassword(final int requestCode, final int commandResult,
                final String otp, final String signature, final String applicationId) {
        }

        public void onCompleteIdentityVerification(final int requestCode, final int commandResult,
                final String otp, final String signature, final String applicationId) {
        }
    };

    /**
     * 戻るキーは無視する<br>
     * <br>
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // nop
    }

    /**
     * onCreate<br>
     * <br>
     * {@inheritDoc}<br>
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Logger.enter(TAG, "onCreate", this, savedInstanceState);
        super.onCreate(savedInstanceState);

        // Blocks back navigation in the same way as onBackPressed; onDestroy removes the callback.
        Utils.registerBackDisableCallback(this);

        // Gives the prepare methods an executor from creation onward; onResumeMain replaces it.
        mExecutor = Executors.newSingleThreadExecutor();

        onCreateMain(savedInstanceState);

        Logger.exit(TAG, "onCreate", this);
    }

    public void onCreateMain(Bundle savedInstanceState) {
        Logger.enter(TAG, "onCreateMain", this, savedInstanceState);

        Intent intent = getIntent();
        // エラーがある場合
        if (intent.hasExtra(KEY_ERROR_CODE)) {
            finish(intent.getIntExtra(KEY_ERROR_CODE, 0));
            // 認証API呼び出し
        } else {
            if (savedInstanceState != null) {
                // The API_END event is restored before any branch, so errors raised while
                // restoring fields can still be recorded on it.
                mApiEnd = EventSender.restore(savedInstanceState);
            }
            // Only state 2 is accepted; any other value sets -901 on the manager and finishes with
            // -999.
            mLastAuthState = AuthorizationManager.getLastAuthState();

            // 実行中のAPIがRpCookieOTP取得でない場合終了
            if (mLastAuthState == 2) {
                // On recreation the event restored from the bundle is kept, so a new API_END event
                // is created only on a fresh start.
                if (intent.getBooleanExtra(KEY_GET_RP_COOKIE_OTP_MULTI_FLAG, false)) {
                    mMultiStarted = true;
                    mRequestCode = null;
                    if (savedInstanceState == null) {
                        mApiEnd = EventSender.getRPCookieOTPMulti(EventSender.Type.API_END);
                    }
                } else {
                    mMultiStarted = false;
                    if (savedInstanceState == null) {
                        if (intent.getBooleanExtra(KEY_GET_RP_COOKIE_OTP_NO_ID_APP_FLAG, false)) {
                            mApiEnd = EventSender.getRPCookieOTPNoIdApp(EventSender.Type.API_END);
                        } else {
                            mApiEnd = EventSender.getRPCookieOTP(EventSender.Type.API_END);
                        }
                    }
                }
                onCreateByGetRpCookieOtp(intent, savedInstanceState);
            } else {
                Logger.debug(TAG, "onCreateMain", new Object[] { -999 });
                AuthorizationManager.getInstance(this).setErrorCode(-901);
                finish(-999);
            }
        }

        Logger.exit(TAG, "onCreateMain", this);
    }

    /**
     * On a fresh start, checks the request in order and finishes at the first failure. The checks
     * are AndroidX WebKit present (-17000), path defined (-17001), request not null (-999),
     * redirect and auth level URIs set with a valid tag (-1), https endpoint (-1014), and not both
     * the WebView and Custom Tabs bits (-1). On recreation it restores the saved fields instead.
     */
    public void onCreateByGetRpCookieOtp(Intent startIntent, Bundle savedInstanceState) {
        Logger.enter(TAG, "onCreateByGetRpCookieOtp", this, startIntent, savedInstanceState);

        // 状態の復元
        if (savedInstanceState == null) {
            // IntentからGetRPCookieOTPRequestを取得
            GetRPCookieOTPRequest request = Utils.getSerializableExtraWrapper(startIntent, KEY_REQUEST,
                    GetRPCookieOTPRequest.class);

            // API_START is sent before validation, so even a rejected request is logged;
            // sendApiStart also accepts a null request.
            sendApiStart(request);

            // 初期化
            AuthorizationManager.sRedirectedUri = null;

            // AndroidX WebKitが使用できるか検査
            if (!Utils.isAndroidXWebkitImplements(this)) {
                Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[] { -17000 });
                finish(-17000);
                Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                return;
            }

            // pathの定義チェック
            if(Utils.isPathUndefined(this)) {
                Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[] { -17001 });
                finish(-17001);
                Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                return;
            }

            if (request == null) {
                Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[] { -999 });
                AuthorizationManager.getInstance(this).setErrorCode(-903);
                EventSender mApiEnd = this.mApiEnd;
                if (mApiEnd != null) {
                    mApiEnd.setErrorMessage("Request is null.");
                    mApiEnd.setMethodName("onCreateByGetRpCookieOtp");
                    mApiEnd.setDetailedErrorCode(-903);
                }
                finish(-999);
                Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                return;
            }

            // check request
            if (TextUtils.isEmpty(request.mRedirectUri) || TextUtils.isEmpty(request.mAuthLevelUri)
                    || (!TextUtils.isEmpty(request.mTag) && !request.mTag.matches(TAG_REGEX))) {
                Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[] { -1 });
                finish(-1);
                Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                return;
            }

            // check authenticationEndpointUri
            if (!TextUtils.isEmpty(request.mAuthenticationEndpointUri) && !request.mAuthenticationEndpointUri.startsWith(SCHEME_HTTPS)) {
                Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[] { -1014 });
                finish(-1014);
                Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                return;
            }

            // check android api option (WebView指定とCustomTabs指定の同時指定は不可)
            if ((request.mStartOptions & 1) != 0
                    && (request.mStartOptions & 4) != 0) {
                Logger.debug(TAG, "onCreateByGetRpCookieOtp", new Object[] { -1 });
                finish(-1);
                Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
                return;
            }

        } else {
            // Only fields are restored here; createGetRpCookieOtpRequest runs again only when the
            // restored creation state is BEFORE_CREATE.
            mAuthenticationStarted = savedInstanceState.getBoolean(KEY_AUTHENTICATION_STARTED, false);
            mSessionParam = savedInstanceState.getString(KEY_SESSION_PARAM, null);
            mServiceKey = savedInstanceState.getString(KEY_IDAPP_SERVICE_KEY, null);
            mRequireAuthentication = savedInstanceState.getBoolean(KEY_REQUIRE_AUTHENTICATION, false);
            String authRequestSerialize = savedInstanceState.getString(KEY_AUTH_REQUEST, null);
            if (authRequestSerialize != null) {

                try {
                    // A JSON or null failure records -908 and finishes with -999, but the fields
                    // below are still restored.
                    mRpAuthRequest = RpCookieAuthenticationRequest.jsonDeserialize(authRequestSerialize);
                } catch (JSONException e) {
                    Logger.error(TAG, "onCreateByGetRpCookieOtp", this, e);
                    AuthorizationManager.getInstance(this).setErrorCode(-908);
                    EventSender mApiEnd = this.mApiEnd;
                    if (mApiEnd != null) {
                        mApiEnd.setException(e);
                        mApiEnd.setMethodName("onCreateByGetRpCookieOtp");
                        mApiEnd.setDetailedErrorCode(-908);
                    }
                    finish(-999);
                } catch (NullPointerException e) {
                    Logger.error(TAG, "onCreateByGetRpCookieOtp", this, e);
                    AuthorizationManager.getInstance(this).setErrorCode(-908);
                    EventSender mApiEnd = this.mApiEnd;
                    if (mApiEnd != null) {
                        mApiEnd.setException(e);
                        mApiEnd.setMethodName("onCreateByGetRpCookieOtp");
                        mApiEnd.setDetailedErrorCode(-908);
                    }
                    finish(-999);
                }
            }
            mIsCheckedDoNotAskAgain = savedInstanceState.getBoolean(KEY_IS_CHECKED_DONOTASKAGAIN, false);
            mIsSettingsId = savedInstanceState.getBoolean(KEY_IS_SETTINGS_ID, false);
            mIsDisplayingIdInduction = savedInstanceState.getBoolean(KEY_IS_DISPLAYING_ID_INDUCTION, false);
            mAlias = savedInstanceState.getString(KEY_ALIAS, "");
            mIsWebView = savedInstanceState.getBoolean(KEY_IS_WEB_VIEW, false);
            mHideWebViewActionBar = savedInstanceState.getBoolean(KEY_HIDE_WEB_VIEW_ACTION_BAR, false);
            mCreateRequestState = savedInstanceState.getInt(KEY_CREATE_REQUEST_STATE, CreateRequestStateKind.CREATING);
        }

        Logger.exit(TAG, "onCreateByGetRpCookieOtp", this);
    }

    /**
     * onDestroy<br>
     * <br>
     * {@inheritDoc}<br>
     */
    @Override
    public void onDestroy() {
        // Both executors are shut down; shutdown stops new tasks but lets ones already queued run.
        super.onDestroy();
        Utils.unregisterBackDisableCallback(this);
        if (mExecutor != null) {
            mExecutor.shutdown();
        }
        mExecutorService.shutdown();
    }

    /**
     * Builds the start intent for this activity, with the request as a serializable extra under
     * KEY_REQUEST.
     */
    public static Intent createStartForResultIntentByGetRpCookieOtp(final Context context,
                                                                    final GetRPCookieOTPRequest request) {
        Logger.enter(TAG, "createStartForResultIntentByGetRpCookieOtp", null, context, request);
        // 認証 API 呼び出しの Activity の intent を作成
        Intent intent = new Intent(context, RpCookieAuthenticationActivity.class);
        // intentにリクエストを指定。
        intent.putExtra(KEY_REQUEST, request);
        Logger.exit(TAG, "createStartForResultIntentByGetRpCookieOtp", null, intent);
        return intent;
    }

    /**
     * OnNewIntent<br>
     * <br>
     * {@inheritDoc}<br>
     *
     * @param intent Intent
     */
    @Override
    public void onNewIntent(final Intent intent) {
        Logger.enter(TAG, "onNewIntent", this, intent);
        super.onNewIntent(intent);
        // A second request that arrives while this one runs is refused with -905 and -999. Any
        // other intent replaces the current one, so getIntent returns it afterwards.
        if (intent.hasExtra(KEY_REQUEST)) {
            // これが表示されるのはおかしい
            Logger.debug(TAG, "onNewIntent", new Object[] { -999 });
            AuthorizationManager.getInstance(this).setErrorCode(-905);
            finish(-999);
        } else {
            setIntent(intent);
        }
        Logger.exit(TAG, "onNewIntent", this);
    }

    /**
     * onActivityResult これは startForResult で呼び出されたIntentのREQで処理を分ける
     *
     * @param requestCode Requestコード
     * @param resultCode  Resultコード
     * @param data        Intent
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Logger.enter(TAG, "onActivityResult", this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_ID_APP:
                // IDアプリからのコールバック
                Uri idAppResultUri = null;
                int errCode;
                // With RESULT_OK, extractResponseData also sends the DAC_END event, because
                // useIdApp is true.
                if (resultCode == Activity.RESULT_OK) {
                    idAppResultUri = data.getData();
                    errCode = extractResponseData(idAppResultUri, true);
                    if (errCode == -1011) {
                        // 結果が取得できなかった
                        finish(errCode);
                    } else if (errCode == -999) {
                        // Otpが取得できなかった
                        finish(errCode);
                    } else if (errCode == 0) {
                        // 認証成功
                        finish(errCode);
                    } else {
                        // Any other code returns here and leaves the activity open, including 1
                        // for a stored OTP and OAuth or id_error codes. onResume then sees a
                        // started authentication that is still required, and it opens the in-app
                        // browser.
                        mRequireAuthentication = true;
                        Logger.exit(TAG, "onActivityResult", this);
                        return;
                    }
                } else {
                    // 認証画面でキャンセルされた場合
                    errCode = extractResponseData(idAppResultUri, true);
                    finish(errCode);
                }

                break;
            default:
                break;
        }
        Logger.exit(TAG, "onActivityResult", this);
    }

    /**
     * onResume<br>
     * {@inheritDoc}<br>
     */
    @Override
    public void onResume() {
        Logger.enter(TAG, "onResume", this);
        super.onResume();

        onResumeMain();

        Logger.exit(TAG, "onResume", this);
    }

    public void onResumeMain() {
        Logger.enter(TAG, "onResumeMain", this);
        // The previous prepare executor is shut down and a new one is made for this resume; later
        // prepare calls go to the new executor.
        if (mExecutor != null) {
            mExecutor.shutdown();
        }
        mExecutor = Executors.newSingleThreadExecutor();
        // Wrapped in a FutureTask instead of being submitted directly, so finishAsync can cancel
        // this resume's work through mFutureTask.
        final FutureTask<Void> task = new FutureTask<>(this::doResumeRequest);
        mFutureTask = task;
        mExecutorService.execute(task);
        Logger.exit(TAG, "onResumeMain", this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        Logger.enter(TAG, "onSaveInstanceState", this, outState);
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_AUTHENTICATION_STARTED, mAuthenticationStarted);
        outState.putBoolean(KEY_REQUIRE_AUTHENTICATION, mRequireAuthentication);
        outState.putString(KEY_SESSION_PARAM, mSessionParam);
        outState.putString(KEY_IDAPP_SERVICE_KEY, mServiceKey);
        // The serialized request is saved only in state 2; any other state finishes with -999
        // during the save.
        if (mLastAuthState == 2) {
            if (mRpAuthRequest != null) {
                outState.putString(KEY_AUTH_REQUEST, mRpAuthRequest.jsonSerializeString());
            }
        } else {
            Logger.debug(TAG, "onSaveInstanceState", new Object[] { -999 });
            AuthorizationManager.getInstance(this).setErrorCode(-901);
            EventSender mApiEnd = this.mApiEnd;
            if (mApiEnd != null) {
                mApiEnd.setErrorMessage("Illegal case.");
                mApiEnd.setMethodName("onSaveInstanceState");
                mApiEnd.setDetailedErrorCode(-901);
            }
            finish(-999);
        }
        outState.putBoolean(KEY_IS_CHECKED_DONOTASKAGAIN, mIsCheckedDoNotAskAgain);
        outState.putBoolean(KEY_IS_SETTINGS_ID, mIsSettingsId);
        outState.putBoolean(KEY_IS_DISPLAYING_ID_INDUCTION, mIsDisplayingIdInduction);
        outState.putString(KEY_ALIAS, mAlias);
        outState.putBoolean(KEY_IS_WEB_VIEW, mIsWebView);
        outState.putBoolean(KEY_HIDE_WEB_VIEW_ACTION_BAR, mHideWebViewActionBar);
        outState.putInt(KEY_CREATE_REQUEST_STATE, mCreateRequestState);
        // The event writes itself into the bundle so that EventSender.restore in onCreateMain can
        // rebuild it.
        final EventSender apiEnd = mApiEnd;
        if (apiEnd != null) {
            apiEnd.saveInstanceState(outState);
        }
        Logger.exit(TAG, "onSaveInstanceState", this);
    }

    // updateExecutionIdInductionOIDC
    public void prepareUpdateExecutionIdInduction() {
        Logger.enter(TAG, "prepareUpdateExecutionIdInduction", this);
        mSessionParam = UUID.randomUUID().toString();
        mExecutor.execute(this::doUpdateExecutionIdInduction);
        Logger.exit(TAG, "prepareUpdateExecutionIdInduction", this);
    }

    // setHasIdInductionOIDC
    public void prepareSetHasIdInduction(final boolean isSettingsId, final int isCheckedDoNotAskAgainValue) {
        Logger.enter(TAG, "prepareSetHasIdInduction", this, isSettingsId, isCheckedDoNotAskAgainValue);
        mSessionParam = UUID.randomUUID().toString();
        mIsSettingsId  = isSettingsId;
        mExecutor.execute(() -> doSetHasIdInduction(isCheckedDoNotAskAgainValue));
        Logger.exit(TAG, "prepareSetHasIdInduction", this);
    }

    // getOneTimeTokenOIDC
    public void prepareGetOneTimeToken() {
        Logger.enter(TAG, "prepareGetOneTimeToken", this);
        mSessionParam = UUID.randomUUID().toString();
        mExecutor.execute(this::doGetOneTimeToken);
        Logger.exit(TAG, "prepareGetOneTimeToken", this);
    }

    /**
     * Unlike the other prepare methods this leaves mSessionParam alone, since the ID app launch
     * path does not use the OIDC callbacks.
     */
    public void prepareIdApp() {
        Logger.enter(TAG, "prepareIdApp", this);
        mExecutor.execute(this::doPrepareIdApp);
        Logger.exit(TAG, "prepareIdApp", this);
    }

    /**
     * Acts on the checkService result. 1 or -12 go straight to the token request; -10 registers
     * first and goes on only if registration returns 0 or 2; anything else opens the browser. A
     * token request returning 0 leaves the next step to onCompleteGetOneTimeTokenOIDC, and any
     * other return opens the browser.
     */
    private void doGetOneTimeToken() {
        Logger.enter(TAG, "Runnable.run", this);
        // サービス確認結果に応じて、必要なら登録してからワンタイムトークンを取得する
        int checkResult = checkService();
        if (checkResult == 1 || checkResult == -12) {
            if (getOneTimeTokenOidc() != 0) {
                startAuthenticationInAppBrowser();
            }
        } else if (checkResult == -10) {
            int registerResult = registerService();
            if (registerResult == 0 || registerResult == 2) {
                if (getOneTimeTokenOidc() != 0) {
                    startAuthenticationInAppBrowser();
                }
            } else {
                startAuthenticationInAppBrowser();
            }
        } else {
            startAuthenticationInAppBrowser();
        }
        Logger.exit(TAG, "Runnable.run", this);
    }

    /**
     * Uses the same decision table as doGetOneTimeToken, but the last step launches the ID app and
     * falls back to the browser when startIdApp returns false.
     */
    private void doPrepareIdApp() {
        Logger.enter(TAG, "Runnable.run", this);
        // サービス確認結果に応じて、必要なら登録してからIDアプリを起動する
        int checkResult = checkService();
        if (checkResult == 1 || checkResult == -12) {
            if (!startIdApp()) {
                startAuthenticationInAppBrowser();
            }
        } else if (checkResult == -10) {
            int registerResult = registerService();
            if (registerResult == 0 || registerResult == 2) {
                if (!startIdApp()) {
                    startAuthenticationInAppBrowser();
                }
            } else {
                startAuthenticationInAppBrowser();
            }
        } else {
            startAuthenticationInAppBrowser();
        }
        Logger.exit(TAG, "Runnable.run", this);
    }

    /**
     * A return of 0 leaves the next step to onCompleteSetHasIdInductionOIDC; -1 opens the browser
     * here.
     */
    private void doSetHasIdInduction(final int isCheckedDoNotAskAgainValue) {
        Logger.enter(TAG, "Runnable.run", this);
        if (setHasIdInduction(isCheckedDoNotAskAgainValue, mSessionParam, mIDimServiceAppOidcCallbacks) != 0) {
            startAuthenticationInAppBrowser();
        }
        Logger.exit(TAG, "Runnable.run", this);
    }

    /**
     * A return of 0 leaves the next step to onCompleteUpdateExecutionIdInductionOIDC; -1 opens the
     * browser here.
     */
    private void doUpdateExecutionIdInduction() {
        Logger.enter(TAG, "Runnable.run", this);
        if (updateExecutionIdInduction(mSessionParam, mIDimServiceAppOidcCallbacks) != 0) {
            startAuthenticationInAppBrowser();
        }
        Logger.exit(TAG, "Runnable.run", this);
    }

    private void doFinishAsync(int result) {
        finish(result);
    }

    /**
     * For use off the main thread: cancels the current resume task, interrupting it if it is
     * running, and posts finish to the main thread.
     */
    public void finishAsync(final int result) {
        Logger.enter(TAG, "finish", this, result);
        if (mFutureTask != null) {
            mFutureTask.cancel(true);
        }
        mHandler.post(() -> doFinishAsync(result));
        Logger.exit(TAG, "finish", this);
    }

    /**
     * Sends API_END with the result, resets the manager's last auth state, and sets RESULT_OK with
     * the integer result in the result extra, so callers read success or error from that extra.
     * For example, no network in startAuthenticationInAppBrowser gives result -2.
     */
    public void finish(final int result) {
        Logger.enter(TAG, "finish", this, result);

        final EventSender apiEnd = mApiEnd;
        if (apiEnd != null) {
            apiEnd.addParameter(KEY_RESULT, String.valueOf(result));
            apiEnd.eventSend(this);
        }

        AuthorizationManager.initializeLastAuthState();

        final Intent finishIntent = new Intent();
        finishIntent.putExtra(KEY_RESULT, result);
        setResult(Activity.RESULT_OK, finishIntent);

        if (mMultiStarted) {
            finishIntent.putExtra(KEY_REQUESTCODE, mRequestCode);
        }
        finish();
        Logger.exit(TAG, "finish", this);
    }

    private Void doResumeRequest() {
        requestAuthOrExtractResponse();
        return null;
    }

    public void requestAuthOrExtractResponse() {
        Logger.enter(TAG, "requestAuthOrExtractResponse", this);
        // リクエスト作成は初回のみ実施するため、フラグで判断する
        if (mCreateRequestState == CreateRequestStateKind.BEFORE_CREATE) {
            mCreateRequestState = CreateRequestStateKind.CREATING;
            createGetRpCookieOtpRequest();
            mCreateRequestState = CreateRequestStateKind.CREATED;
        }
        // 後続処理は常に実行する
        if (!mFutureTask.isCancelled()) {
            if (mCreateRequestState == CreateRequestStateKind.CREATED) {
                mHandler.post(this::doRequestAuthorization);
            } else {
                finishAsync(extractResponseData(null, false));
            }
        }
        Logger.exit(TAG, "requestAuthOrExtractResponse", this);
    }

    private void doRequestAuthorization() {
        Logger.enter(TAG, "requestAuthOrExtractResponse + Post", this);
        boolean hasAuthOtp = mRpAuthRequest.hasAuthOtp();
        // ダイアログ表示中は何もしない
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            Logger.exit(TAG, "requestAuthOrExtractResponse + Post", this);
            return;
        }
        // Set by onActivityResult when the ID app returned an OTP or an error other than -1011,
        // -999 or 0. The browser is opened once with the current request and the flag is cleared.
        if (mAuthenticationStarted && mRequireAuthentication) {
            mRequireAuthentication = false;
            startAuthenticationInAppBrowser();
            Logger.exit(TAG, "requestAuthOrExtractResponse + Post", this);
            return;
        }
        // ID app path: taken only before any authentication has started, with a service key, and
        // while the request holds no OTP yet.
        if (!mAuthenticationStarted && !TextUtils.isEmpty(mServiceKey) && !hasAuthOtp) {
            if (mIdSettingStateConfirm == null) {
                mIdSettingStateConfirm = AuthorizationManager.getInstance(this).getStateIdSettingConfirm();
            }
            if (mIdSettingStateConfirm.resultCode == 0) {
                int idState = mIdSettingStateConfirm.idState;
                // When both states are zero the browser opens. Otherwise idState 0 means an ID is
                // set and a token is fetched, while a non-zero idState leads to the ID-setting
                // induction: idState 2 with idAuthState 0 gives startGetOtt(false), idState 0 with
                // idAuthState 1 gives startGetOtt(true).
                if (idState != 0 || mIdSettingStateConfirm.idAuthState != 0) {
                    startGetOtt(idState == 0);
                } else {
                    startAuthenticationInAppBrowser();
                }
            } else {
                startAuthenticationInAppBrowser();
            }
            Logger.exit(TAG, "requestAuthOrExtractResponse + Post", this);
            return;
        }
        if (!mAuthenticationStarted) {
            startAuthenticationInAppBrowser();
            Logger.exit(TAG, "requestAuthOrExtractResponse + Post", this);
            return;
        }
        // Authentication has started and nothing is pending, so this resume is the return from the
        // browser: the redirect Uri left in AuthorizationManager is parsed, and a missing one
        // yields -1011.
        Uri redirectedUri = AuthorizationManager.sRedirectedUri;
        finish(redirectedUri != null ? extractResponseData(redirectedUri, false) : extractResponseData(null, false));
        Logger.exit(TAG, "requestAuthOrExtractResponse + Post", this);
    }

    /**
     * @param request GetRPCookieOTPRequest
     */
    private void sendApiStart(GetRPCookieOTPRequest request) {
        // API_START is created from API_END and sent only when API_END exists; prompt and authtpl
        // are also copied onto API_END under ApiStart-suffixed names.
        Logger.enter(TAG, "sendApiStart", request);
        if (this.mApiEnd != null) {
            final EventSender apiStart = new EventSender(this.mApiEnd, EventSender.Type.API_START);
            if (request != null) {
                apiStart.addParameter("redirectUri", request.mRedirectUri, 2);
                apiStart.addParameter("authLevelUri", request.mAuthLevelUri);
                apiStart.addParameter("serviceKey", request.mServiceKey);
                apiStart.addParameter("prompt", request.mPrompt);
                apiStart.addParameter("uiLocales", request.mUiLocale);
                apiStart.addParameter("authenticationEndpointUri", request.mAuthenticationEndpointUri);
                apiStart.addParameter("tag", request.mTag);
                apiStart.addParameter("startOptions", String.valueOf(request.mStartOptions));
                apiStart.addParameter("authtpl", request.mAuthtpl);
                this.mApiEnd.addParameter("promptApiStart", request.mPrompt);
                this.mApiEnd.addParameter("authtplApiStart", request.mAuthtpl);
            }
            apiStart.eventSend(this);
        }
        Logger.exit(TAG, "sendApiStart", this);
    }

    /**
     * @param uri       Uri
     */
    private void sendConnectionEnd(Uri uri) {
        Logger.enter(TAG, "sendConnectionEnd", uri);
        // Sent only with a reply Uri, so a cancelled run logs no CONNECTION_END.
        if ((uri != null) && (this.mApiEnd != null)) {
            final EventSender connectionEnd = new EventSender(this.mApiEnd, EventSender.Type.CONNECTION_END);
            connectionEnd.eventSend(this);
        }
        Logger.exit(TAG, "sendConnectionEnd", this);
    }

    /**
     * @param uri       Uri
     */
    private void sendDacEnd(Uri uri) {
        Logger.enter(TAG, "sendDacEnd", uri);
        if ((uri != null) && (this.mApiEnd != null)) {
            final EventSender dacEnd = new EventSender(this.mApiEnd, EventSender.Type.DAC_END);
            dacEnd.addServerRespons(uri, EventSender.ServerResponse.GET_AUTH_CODE_DAC_EXCEPTS);
            dacEnd.eventSend(this);
        }
        Logger.exit(TAG, "sendDacEnd", this);
    }

    /**
     * Runs on the resume worker and builds mRpAuthRequest from the request in the start intent. It
     * combines the endpoint (the default when empty), the redirect and auth level URIs, the Base64
     * public key of a KeyStore alias, the gap JSON, the app state and the optional fields.
     * Failures end through finishAsync, so finish runs on the main thread.
     */
    private void createGetRpCookieOtpRequest() {
        // Intentに設定した値をセットする
        Intent intent = getIntent();
        final GetRPCookieOTPRequest request = Utils.getSerializableExtraWrapper(intent, KEY_REQUEST, GetRPCookieOTPRequest.class);
        String authenticationEndpointUri = request.mAuthenticationEndpointUri;
        if (TextUtils.isEmpty(authenticationEndpointUri)) {
            authenticationEndpointUri = DEFAULT_RP_COOKIE_AUTHENTICATION_ENDPOINT_URI;
        }

        String tag = request.mTag;
        if (TextUtils.isEmpty(tag)) {
            tag = DEFAULT_TAG;
        }

        final String authtplValue = request.mAuthtpl;
        final boolean isNormalTemplate = SCREEN_TEMPLATE_NORMAL.equals(authtplValue);
        final String updatedAuthtpl;
        try {
            if (isNormalTemplate) {
                updatedAuthtpl = SCREEN_TEMPLATE_NORMAL;
            } else {
                updatedAuthtpl = SCREEN_TEMPLATE_MINIMAM;
            }

            String alias;
            // Multi requests derive a new alias from the current multi key alias and keep it in
            // mAlias; single requests use the temporary KeyStore alias.
            if (intent.getBooleanExtra(KEY_GET_RP_COOKIE_OTP_MULTI_FLAG, false)) {
                final AuthorizationManager authorizationManager = AuthorizationManager.getInstance(this);
                String currentKeyAlias =  authorizationManager.getCurrentKeyAliasMulti();
                final RpCookieMultiManager rpCookieMultiManager = RpCookieMultiManager.getInstance(getApplicationContext());
                alias = rpCookieMultiManager.getNewAlias(currentKeyAlias);
                mAlias = alias;
            } else {
                final KeyStoreAliasManager aliasManager = KeyStoreAliasManager.getInstance(getApplicationContext());
                alias = aliasManager.getTempKeyStoreAlias();
            }

            final Key key = JwtSignRsaKeyStoreUtil.getPublicKey(alias);

            String publicKey;

            // NO_WRAP keeps the encoded key on one line. A missing key or encoding records -904
            // and finishes with -999.
            if (key != null && key.getEncoded() != null) {
                publicKey = Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
            } else {
                Logger.debug(TAG, "createGetRpCookieOtpRequest", new Object[] { -999 });
                AuthorizationManager.getInstance(this).setErrorCode(-904);
                EventSender mApiEnd = this.mApiEnd;
                if (mApiEnd != null) {
                    mApiEnd.setErrorMessage("PublicKey invalid.");
                    mApiEnd.setMethodName("createGetRpCookieOtpRequest");
                    mApiEnd.setDetailedErrorCode(-904);
                }
                finishAsync(-999);
                Logger.exit(TAG, "createGetRpCookieOtpRequest", this);
                return;
            }

            // IdApp状態取得
            String idState = ID_APP_NOT_INSTALLED; // 「0」:インストールなし
            // Skipped for no-ID-app and multi requests, which keep 0. Examples: resultCode 0 with
            // idState 0 sends 1, resultCode -4001 sends 3, and any unlisted resultCode sends 0.
            if (!intent.getBooleanExtra(KEY_GET_RP_COOKIE_OTP_NO_ID_APP_FLAG, false)
                    && !intent.getBooleanExtra(KEY_GET_RP_COOKIE_OTP_MULTI_FLAG, false)) {
                AuthorizationManager authorizationManager = AuthorizationManager.getInstance(this);
                mIdSettingStateConfirm = authorizationManager.getStateIdSettingConfirm();
                switch (mIdSettingStateConfirm.resultCode) {
                    case 0:
                        if (mIdSettingStateConfirm.idState == 0) {
                            // 「1」:ID設定済み
                            idState = ID_APP_ID_SET;
                        } else {
                            // 「2」:ID設定なし
                            idState = ID_APP_NO_ID_SET;
                        }
                        break;
                    case -11003:
                    case -4001:
                        // 「3」:設定状況機能利用不可
                        idState = ID_APP_ID_GET_SETTING_STATUS_ERROR;
                        break;
                    default:
                        // 「0」:インストールなしの扱い
                        idState = ID_APP_NOT_INSTALLED;
                        break;
                }
            }

            RpCookieAuthenticationRequest.Builder builder = new RpCookieAuthenticationRequest.Builder(Uri.parse(authenticationEndpointUri),
                    Uri.parse(request.mRedirectUri), Uri.parse(request.mAuthLevelUri), publicKey);

            // gapのセット
            JSONObject jsonObject = new JSONObject();
            // gap is a JSON object holding this app's package name under package and the tag under
            // Tag, passed to the builder as its string form.
            jsonObject.put(KEY_PACKAGE_NAME, getApplicationContext().getPackageName());
            jsonObject.put(KEY_TAG, tag);
            final String gap = jsonObject.toString();
            builder.setGap(gap);

            // appのセット
            builder.setApp(idState);

            if (!TextUtils.isEmpty(request.mPrompt)) {
                builder.setPrompt(request.mPrompt);
            }
            if (!TextUtils.isEmpty(request.mServiceKey)) {
                builder.setServiceKey(request.mServiceKey);
            }
            if (!TextUtils.isEmpty(request.mUiLocale)) {
                builder.setUiLocales(request.mUiLocale);
            }
            // The caller's OTP is URL-decoded once before use, so a plus sign in it becomes a
            // space.
            if (!TextUtils.isEmpty(request.mAuthOtp)) {
                builder.setAuthOtp(URLDecoder.decode(request.mAuthOtp, UTF_8));
            }
            builder.setAuthtpl(URLDecoder.decode(updatedAuthtpl, UTF_8));
            // Kept for the ID app path in doRequestAuthorization and for the check, register and
            // token calls.
            mServiceKey = request.mServiceKey;
            mRpAuthRequest = builder.build();

            // Start Option
            if ((request.mStartOptions & 1) != 0) {
                mIsWebView = true;
            }

            if ((request.mStartOptions & 2) != 0) {
                mHideWebViewActionBar = true;
            }

            if ((request.mStartOptions & 4) != 0) {
                mIsWebView = true;
            }
            // Dialog state for the new request starts cleared and is set again only by the dialog.
            mIsCheckedDoNotAskAgain = false;
            mIsSettingsId           = false;
            mIsDisplayingIdInduction = false;

        } catch (final NullPointerException | IllegalArgumentException | UnsupportedEncodingException | JSONException e) {
            Logger.error(TAG, "createGetRpCookieOtpRequest", this, e);
            final EventSender apiEnd = mApiEnd;
            if (apiEnd != null) {
                apiEnd.setException(e);
                apiEnd.setMethodName("createGetRpCookieOtpRequest");
            }
            finishAsync(-1);
        }

        Logger.exit(TAG, "createGetRpCookieOtpRequest", this);
    }

    /**
     * Callback from CheckRevokedSslTasks with the check result for the request URI. false finishes
     * with -1006, and a browser that cannot be started finishes with -1013.
     */
    public void onCompleteCheckRevokedSsl(final boolean result) {
        Logger.enter(TAG, "onCompleteCheckRevokedSsl", this, result);
        if (!result) {
            Logger.debug(TAG, "onCompleteCheckRevokedSsl", new Object[] { -1006 });
            finish(-1006);
            Logger.exit(TAG, "onCompleteCheckRevokedSsl", this);
            return;
        }

        /*
         * InAppWebBrowserが使用できない場合はエラー復帰
         */
        if (!startInAppBrowser()) {
            Logger.debug(TAG, "onCompleteCheckRevokedSsl", new Object[] { -1013 });
            finish(-1013);
        }
        Logger.exit(TAG, "onCompleteCheckRevokedSsl", this);
    }

    /**
     * Binds the OIDC action of the ID app service. Returns false when bindService returns false or
     * throws SecurityException, and callers then skip waiting on the latch.
     */
    public boolean bindAppServiceApp() {
        Logger.enter(TAG, "bindAppServiceApp", this);
        // IdAppに対するOidc機能API利用
        final Intent appServiceIntent = new Intent();
        appServiceIntent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
        appServiceIntent.setAction(IDAPP_SERVICE_OIDC_ACTION);
        try {
            if (getApplicationContext().bindService(appServiceIntent, mAppConnection, Context.BIND_AUTO_CREATE)) {
                Logger.exit(TAG, "bindAppServiceApp", this, true);
                return true;
            }
        } catch (SecurityException e) {
            Logger.error(TAG, "bindAppServiceApp", this, e);
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("bindAppServiceApp");
            }
        }
        Logger.exit(TAG, "bindAppServiceApp", this, false);
        return false;
    }

    /**
     * Keys on the service field rather than on a bound flag as unbindIdAppService does, and clears
     * the field after unbinding.
     */
    public void unbindAppServiceApp() {
        // IdAppに対するOidc機能API利用
        Logger.enter(TAG, "unbindAppServiceApp", this);

        if (mIdAppOidcService != null) {
            getApplicationContext().unbindService(mAppConnection);
            mIdAppOidcService = null;
        }
        Logger.exit(TAG, "unbindAppServiceApp", this);
    }

    /**
     * 接続Activityでのサービスとのコネクション
     */
    protected final ServiceConnection mAppConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(
                final ComponentName name, final IBinder service) {
            Logger.enter(TAG, "mAppConnection.onServiceConnected", this, name, service);
            // Shares mConnServiceLatch with the other connections. Every method that binds and
            // waits is synchronized on the activity, so only one of them waits on the latch at a
            // time.
            mIdAppOidcService = IDimServiceAppOIDCService.Stub.asInterface(service);
            mConnServiceLatch.countDown();
            Logger.exit(TAG, "mAppConnection.onServiceConnected", this);
        }

        @Override
        public void onServiceDisconnected(
                final ComponentName name) {
            Logger.enter(TAG, "mAppConnection.onServiceDisconnected", this, name);
            mIdAppOidcService = null;
            mConnServiceLatch.countDown();
            Logger.exit(TAG, "mAppConnection.onServiceDisconnected", this);
        }
    };

    /**
     * Binds, waits for the connection, starts the token request and unbinds in finally. Returns 0
     * when the request was accepted, with the token itself arriving in
     * onCompleteGetOneTimeTokenOIDC. Returns -1 on refusal, bind failure or exception.
     */
    public synchronized int getOneTimeTokenOidc() {
        Logger.enter(TAG, "getOneTimeTokenOidc", this);
        int result = -1;
        try {
            mConnServiceLatch = new CountDownLatch(1);
            // まず非同期処理を実行するServiceにバインドし接続完了を待つ
            if (!bindAppServiceApp()) {
                Logger.exit(TAG, "getOneTimeTokenOidc", this, -1);
                return -1;
            }
            mConnServiceLatch.await();

            result = startGetOneTimeTokenApi();
            if (result == 0) {
                return result;
            }
            Logger.exit(TAG, "getOneTimeTokenOidc", this, 0);
            return -1;

        } catch (final InterruptedException | RemoteException e) {
            Logger.error(TAG, "getOneTimeTokenOidc", this, e);
            EventSender mApiEnd = this.mApiEnd;
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("getOneTimeTokenOidc");
            }
        } finally {
            // 終わったらサービスを終わらせる
            unbindAppServiceApp();
        }
        Logger.exit(TAG, "getOneTimeTokenOidc", this, result);
        return result;
    }

    /**
     * Must run after the OIDC connection latch has opened, since it calls mIdAppOidcService
     * directly.
     */
    public synchronized int startGetOneTimeTokenApi() throws RemoteException {
        Logger.enter(TAG, "startGetOneTimeTokenApi", this);
        int result = mIdAppOidcService.getOneTimeTokenOIDC(mServiceKey, mSessionParam, mIDimServiceAppOidcCallbacks);
        Logger.exit(TAG, "startGetOneTimeTokenApi", this, result);
        return result;
    }

    /**
     * true fetches a one-time token; false starts the ID-setting induction.
     */
    public void startGetOtt(final boolean isIdSet) {
        Logger.enter(TAG, "startGetOtt", this, isIdSet);
        if (isIdSet) {
            prepareGetOneTimeToken();
        } else {
            induceIdSettings();
        }
        Logger.exit(TAG, "startGetOtt", this);
    }

    /**
     * Without an ID app version that supports the RP cookie ID setting check, the browser is used.
     * An app that supports do-not-ask-again either shows again a dialog that was up before
     * recreation, or asks the service whether to induce, and that reply shows the checkbox dialog.
     * Otherwise the dialog without a checkbox is shown.
     */
    public void induceIdSettings() {
        Logger.enter(TAG, "induceIdSettings", this);
        IdAppUtil.IdAppInstallState idAppInstallState = IdAppUtil
                .getVersionRpCookieIdSettingCheck(getApplicationContext());

        if (idAppInstallState != IdAppUtil.IdAppInstallState.INSTALLED) {
            startAuthenticationInAppBrowser();
        } else {
            IdAppUtil.IdAppInstallState idSettingInducionState = IdAppUtil
                    .getIdAppInstallStateWithDontAskAgain(getApplicationContext());
            if (idSettingInducionState == IdAppUtil.IdAppInstallState.INSTALLED) {
                if (mIsDisplayingIdInduction) {
                    // 導線ダイアログ表示中だった場合は再表示する
                    showIdSettingConfirmDialog(true);
                } else {
                    // 導線を実行するかを確認する
                    prepareUpdateExecutionIdInduction();
                }
            } else {
                // 「今後表示しない」に対応していない場合はチェックボックスなしのダイアログを表示
                showIdSettingConfirmDialog(false);
            }
        }
        Logger.exit(TAG, "induceIdSettings", this);
    }

    /**
     * Launches the ID app for a result with auth type 3, the request URI and the service key.
     * Returns false on any exception so the caller falls back to the browser; on success the reply
     * arrives in onActivityResult under REQ_ID_APP.
     */
    private boolean startIdApp() {
        Logger.enter(TAG, "startIdApp", this);
        boolean isSuccess = false;
        try {
            // IDアプリのIntentの作成
            Intent launchIntent = new Intent();
            launchIntent.setClassName(IDAPP_PACKAGE, IDAPP_OIDC_ACTIVITY);
            launchIntent.setAction(Intent.ACTION_VIEW);

            // 状態チェック
            if (mLastAuthState != 2) {
                Logger.debug(TAG, "startIdApp", new Object[] { -999 });
                AuthorizationManager.getInstance(this).setErrorCode(-901);
                EventSender mApiEnd = this.mApiEnd;
                if (mApiEnd != null) {
                    mApiEnd.setErrorMessage("Illegal case.");
                    mApiEnd.setMethodName("startIdApp");
                    mApiEnd.setDetailedErrorCode(-901);
                }
                finish(-999);
                return false;
            }
            // Intentに認証要求の種類を指定
            launchIntent.putExtra(KEY_IDAPP_AUTH_TYPE, AUTH_TYPE_RP_COOKIE_AUTH);
            // Intentに認証リクエストを指定
            launchIntent.putExtra(KEY_IDAPP_REQUEST_URI, mRpAuthRequest.toUri().toString());
            // サービスキーを指定
            launchIntent.putExtra(KEY_IDAPP_SERVICE_KEY, mRpAuthRequest.getServiceKey());

            final EventSender mApiEnd = this.mApiEnd;
            if (mApiEnd != null) {
                final EventSender dacStart = new EventSender(mApiEnd, EventSender.Type.DAC_START);
                dacStart.addServerParameter(launchIntent);
                dacStart.eventSend(this);
            }

            // IDアプリ起動
            startActivityForResult(launchIntent, REQ_ID_APP);
            // Marks authentication as started, so the next resume does not start the ID app path
            // again.
            mAuthenticationStarted = true;
            isSuccess = true;
        } catch (final Exception e) {
            Logger.error(TAG, "startIdApp", this, e);
            final EventSender apiEnd = mApiEnd;
            if (apiEnd != null) {
                apiEnd.setException(e);
                apiEnd.setMethodName("startIdApp");
            }
        }
        Logger.enter(TAG, "startIdApp", this, isSuccess);
        return isSuccess;
    }

    /**
     * Marks authentication as started first, so on the next resume doRequestAuthorization reads
     * the redirect instead of starting over. Sends CONNECTION_START, then checks the request URI
     * through CheckRevokedSslTasks, whose callback opens the browser; without a network connection
     * it finishes with -2. Callers include the main thread, executor threads and binder callbacks.
     */
    private void startAuthenticationInAppBrowser() {
        Logger.enter(TAG, "startAuthenticationInAppBrowser", this);

        mAuthenticationStarted = true;
        EventSender connectionStart = null;
        if (mApiEnd != null) {
            connectionStart = new EventSender(this.mApiEnd, EventSender.Type.CONNECTION_START);
        }
        if (mLastAuthState == 2) {
            String requestUri = mRpAuthRequest.toUri().toString();
            if (connectionStart != null) {
                mRpAuthRequest.addServerParameter(connectionStart, mApiEnd);
                connectionStart.eventSend(this);
            }
            /** InAppBrowserに処理を移行する */
            if (Utils.isConnected(this)) {
                // The task reports through onCompleteCheckRevokedSsl, which launches the browser
                // only when the check passes.
                new CheckRevokedSslTasks(this, requestUri, this::onCompleteCheckRevokedSsl);
            } else {
                Logger.debug(TAG, "startAuthenticationInAppBrowser", new Object[] { -2 });
                finish(-2);
            }
            Logger.exit(TAG, "startAuthenticationInAppBrowser", this);
            return;
        }
        else {
            Logger.debug(TAG, "startAuthenticationInAppBrowser", new Object[] { -999 });
            AuthorizationManager.getInstance(this).setErrorCode(-901);
            EventSender mApiEnd = this.mApiEnd;
            if (mApiEnd != null) {
                mApiEnd.setErrorMessage("Illegal case.");
                mApiEnd.setMethodName("startAuthenticationInAppBrowser");
                mApiEnd.setDetailedErrorCode(-901);
            }
            finish(-999);
            return;
        }
    }

    /**
     * Returns true once a browser was launched. It uses Custom Tabs unless WebView was requested,
     * and otherwise the library's WebView activity with the request and redirect URIs and display
     * flags. Returns false when neither can be used or the launch throws.
     */
    private boolean startInAppBrowser() {
        Logger.enter(TAG, "startInAppBrowser", this);

        boolean isSuccess = true;

        try {
            if (mLastAuthState != 2) {
                Logger.debug(TAG, "startInAppBrowser", new Object[] { -999 });
                AuthorizationManager.getInstance(this).setErrorCode(-901);
                EventSender mApiEnd = this.mApiEnd;
                if (mApiEnd != null) {
                    mApiEnd.setErrorMessage("Illegal case.");
                    mApiEnd.setMethodName("startInAppBrowser");
                    mApiEnd.setDetailedErrorCode(-901);
                }
                finish(-999);
                return false;
            }

            Uri requestUri = mRpAuthRequest.toUri();
            final Uri redirectUri = mRpAuthRequest.getRedirectUri();

            /**
             * InAppWebAuthが使用できるかどうかを判定する
             */
            if ((!mIsWebView) &&
                    Utils.isUseChromeCustomTabs(this)) {
                // Customtabsで認証
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setShowTitle(true);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage(COM_ANDROID_CHROME_PACKAGE_NAME);
                customTabsIntent.launchUrl(this, requestUri);
            }
            else if (Utils.isUseWebView(this)) {
                /**
                 * WebView表示のActivityを使用
                 */
                final Intent appIntent = new Intent(this, AuthWebViewActivity.class);
                appIntent.putExtra("requestUri", requestUri.toString());
                appIntent.putExtra("redirectUri", redirectUri.toString());
                appIntent.putExtra("hideActionBar", mHideWebViewActionBar);
                appIntent.putExtra("isSetUserAgent", mIsSetUserAgent);
                startActivity(appIntent);
            }
            else {
                // このブラウザは使用できない。
                isSuccess = false;
            }

        } catch (final Exception e) {
            Logger.error(TAG, "startInAppBrowser", this, e);
            final EventSender apiEnd = mApiEnd;
            if (apiEnd != null) {
                apiEnd.setException(e);
                apiEnd.setMethodName("startInAppBrowser");
            }
            isSuccess = false;
        }
        Logger.exit(TAG, "startInAppBrowser", this, isSuccess);
        return isSuccess;
    }

    /**
     * Turns a reply Uri into the activity's result code, checking in order. A null Uri gives
     * -1011; a non-empty AuthOtp stores the OTP in the request and gives 1; error gives that OAuth
     * error's code; id_error gives its integer. Otherwise the response must carry this request's
     * state plus both an RP OTP and a token, which are stored and give 0.
     */
    private int extractResponseData(Uri resultUri, boolean useIdApp) {
        Logger.enter(TAG, "extractResponseData", this, resultUri, useIdApp);
        int errorCode;

        if (resultUri == null) {
            AuthorizationException ex = AuthorizationException.AuthorizationRequestErrors.CANCEL;
            if (mLastAuthState == 1) {
                // 状態を更新する
                AuthorizationManager.getInstance(this).updateAfterAuthorization(null, ex);
            }
            errorCode = -1011;
            Logger.exit(TAG, "extractResponseData", this, errorCode);
            return errorCode;
        } else {
            // An ID app reply is logged as DAC_END and a browser reply as CONNECTION_END.
            if (useIdApp) {
                sendDacEnd(resultUri);
            } else {
                sendConnectionEnd(resultUri);
            }
        }
        Set<String> OtpSet = resultUri.getQueryParameterNames();
        if (OtpSet.contains(KEY_AUTH_OTP_ID_APP) && TextUtils.isEmpty(resultUri.getQueryParameter(KEY_AUTH_OTP_ID_APP)) == false) {
            String AuthOtp = null;
            try {
                // Encoded here and decoded again in setAuthOtpParameter, so the stored value
                // equals the query value: a b becomes a+b, then a b again.
                AuthOtp = URLEncoder.encode(resultUri.getQueryParameter(KEY_AUTH_OTP_ID_APP), UTF_8);
            } catch (UnsupportedEncodingException e) {
                Logger.error(TAG, "extractResponseData", this, e);
                EventSender apiEnd = mApiEnd;
                if (apiEnd != null) {
                    apiEnd.setException(e);
                    apiEnd.setMethodName("extractResponseData");
                }
                Logger.exit(TAG, "extractResponseData", this, 1);
                return 1;
            }
            if (this.setAuthOtpParameter(AuthOtp) == false) {
                AuthorizationManager.getInstance(this).setErrorCode(-910);
                EventSender mApiEnd = this.mApiEnd;
                if (mApiEnd != null) {
                    mApiEnd.setDetailedErrorCode(-910);
                }
                Logger.exit(TAG, "extractResponseData", this, -999);
                return -999;
            }
            Logger.exit(TAG, "extractResponseData", this, 1);
            // 1 is not a final result: onActivityResult keeps the activity open, and the next
            // resume opens the browser with this OTP in the request.
            return 1;
        }

        /**
         * InAppWebAuthによるエラー取得処理
         */
        if (resultUri.getQueryParameterNames().contains("error")) {
            AuthorizationException ex = AuthorizationException.fromOAuthRedirect(resultUri);
            if (mLastAuthState == 1) {
                // 状態を更新する
                AuthorizationManager.getInstance(this).updateAfterAuthorization(null, ex);
            }
            errorCode = ex.code;
            Logger.exit(TAG, "extractResponseData", this, errorCode);
            return errorCode;
        }
        // Uriに含まれるIdAppのエラーを確認する
        if (resultUri.getQueryParameterNames().contains(KEY_ID_APP_ERROR)) {
            if (mLastAuthState == 1) {
                AuthorizationException ex = AuthorizationException.AuthorizationRequestErrors.OTHER;
                AuthorizationManager.getInstance(this).updateAfterAuthorization(null, ex);
            }

            String idAppErrorText = resultUri.getQueryParameter(KEY_ID_APP_ERROR);
            int idAppError;
            try {
                // For example, id_error=12 returns 12, while id_error=abc records -911 and returns
                // -999.
                idAppError = Integer.parseInt(idAppErrorText);
            } catch (NumberFormatException e) {

                Logger.error(TAG, "extractResponseData", this, e);

                AuthorizationManager.getInstance(this).setErrorCode(-911);
                EventSender mApiEnd = this.mApiEnd;
                if (mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("extractResponseData");
                    mApiEnd.setDetailedErrorCode(-911);
                }
                idAppError = -999;

            }
            Logger.exit(TAG, "extractResponseData", this, idAppError);
            return idAppError;
        }

        try {
            if (mLastAuthState != 2) {
                Logger.debug(TAG, "extractResponseData", new Object[] { -999 });
                AuthorizationManager.getInstance(this).setErrorCode(-901);
                EventSender mApiEnd = this.mApiEnd;
                if (mApiEnd != null) {
                    mApiEnd.setErrorMessage("Illegal case.");
                    mApiEnd.setMethodName("extractResponseData");
                    mApiEnd.setDetailedErrorCode(-901);
                }
                return -999;
            }

            RpCookieAuthenticationResponse rpAuthResponse = new RpCookieAuthenticationResponse.Builder().fromUri(resultUri).build();
            // responseのstateが自分のstateと不一致
            if (mRpAuthRequest == null || !(mRpAuthRequest.getState().equals(rpAuthResponse.getState()))) {
                AuthorizationException ex = AuthorizationException.AuthorizationRequestErrors.CHECK_ERROR;
                Logger.exit(TAG, "extractResponseData", this, ex.code);
                return ex.code;
                /** レスポンスにOtpがない場合。 */
            } else if ((TextUtils.isEmpty(rpAuthResponse.getRpOtp())
                    || TextUtils.isEmpty(rpAuthResponse.getToken()))) {
                Logger.exit(TAG, "extractResponseData", this, -999);
                AuthorizationManager.getInstance(this).setErrorCode(-912);
                EventSender mApiEnd = this.mApiEnd;
                if (mApiEnd != null) {
                    mApiEnd.setErrorMessage("Illegal case.");
                    mApiEnd.setMethodName("extractResponseData");
                    mApiEnd.setDetailedErrorCode(-912);
                }
                return -999;

            } else {

                // Multi replies are stored under mAlias and yield the request code that finish
                // adds to the result.
                if (mMultiStarted) {
                    // 状態を更新する
                    mRequestCode = AuthorizationManager.getInstance(this).updateAfterRpCookieAuthenticationMulti(rpAuthResponse, mAlias);
                } else {
                    // 状態を更新する
                    AuthorizationManager.getInstance(this).updateAfterRpCookieAuthentication(rpAuthResponse);
                }
                Logger.debug(TAG, "extractResponseData", new Object[] { "RefreshToken received" });
            }
        } catch(RuntimeException e) {
            Logger.error(TAG, "extractResponseData", this, e);
            Logger.exit(TAG, "extractResponseData", this, -999);
            errorCode = -999;
            AuthorizationManager.getInstance(this).setErrorCode(-918);
            EventSender mApiEnd = this.mApiEnd;
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("extractResponseData");
                mApiEnd.setDetailedErrorCode(-918);
            }

            return errorCode;
        }

        Logger.exit(TAG, "extractResponseData", this, 0);
        return 0;
    }

    /**
     * Runs on a worker thread because it blocks twice: first until the plain service binds, then
     * until onCompleteCheckService reports. Returns that callback's result, or -1 when binding
     * fails, the call is refused or the wait is interrupted. The binding is dropped in finally in
     * every case.
     */
    @WorkerThread
    public synchronized int checkService() {
        Logger.enter(TAG, "checkService", this);
        mCommandResult = -1;
        try {
            // まず非同期処理を実行するServiceにバインドし接続完了を待つ
            mConnServiceLatch = new CountDownLatch(1);
            if (!bindIdAppService()) {
                Logger.exit(TAG, "checkService", this, -1);
                return -1;
            }
            mConnServiceLatch.await();

            mCommandLatch = new CountDownLatch(1);
            // 実行およびコールバックでの完了待ち
            int ret = mIdAppService.checkService(0, mServiceKey,
                    mServiceCallback);
            // The worker waits for the callback only when the call returned 0; any other return
            // ends at -1 without waiting.
            if (ret == 0) {
                mCommandLatch.await();
            } else {
                Logger.exit(TAG, "checkService", this, -1);
                return -1;
            }
        } catch (final InterruptedException | RemoteException e) {
            Logger.error(TAG, "checkService", this, e);
            EventSender mApiEnd = this.mApiEnd;
            if (mApiEnd != null) {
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
     * Follows the same two-latch pattern as checkService, on the custom action binding. The same
     * receiver class name is passed in all four receiver arguments.
     */
    @WorkerThread
    public synchronized int registerService() {
        Logger.enter(TAG, "registerService", this);
        mCommandResult = -1;
        try {
            // まず非同期処理を実行するServiceにバインドし接続完了を待つ
            mConnServiceLatch = new CountDownLatch(1);
            if (!bindIdAppServiceCustom()) {
                Logger.exit(TAG, "registerService", this, -1);
                return -1;
            }
            mConnServiceLatch.await();

            mCommandLatch = new CountDownLatch(1);
            // 実行およびコールバックでの完了待ち
            final String className = DocomoIdEventReceiver.class.getName();

            int ret = mIdAppServiceCustom.registServiceWithReceiver(0, mServiceKey,
                    className, className, className, className, mServiceCallback);
            if (ret == 0) {
                mCommandLatch.await();
            } else {
                Logger.exit(TAG, "registerService", this, -1);
                return -1;
            }
        } catch (final InterruptedException | RemoteException e) {
            Logger.error(TAG, "registerService", this, e);
            EventSender mApiEnd = this.mApiEnd;
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("registerService");
            }
        } finally {
            unbindIdAppServiceCustom();
        }
        Logger.exit(TAG, "registerService", this, mCommandResult);
        return mCommandResult;
    }

    private boolean bindIdAppService() {
        Logger.enter(TAG, "bindIdAppService", this);
        final Intent appServiceIntent = new Intent();
        appServiceIntent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
        try {
            if (getApplicationContext().bindService(appServiceIntent, mIdAppServiceConnection, Context.BIND_AUTO_CREATE)) {
                mIdAppServiceBound = true;
                Logger.exit(TAG, "bindIdAppService", this, true);
                return true;
            }
        } catch (SecurityException e) {
            Logger.error(TAG, "bindIdAppService", this, e);
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("bindIdAppService");
            }
        }
        Logger.exit(TAG, "bindIdAppService", this, false);
        return false;
    }

    /**
     * Unbinding happens whenever a bind succeeded, even after an unexpected disconnect has
     * already cleared the service field.
     */
    private void unbindIdAppService() {
        Logger.enter(TAG, "unbindIdAppService", this);
        if (mIdAppServiceBound) {
            getApplicationContext().unbindService(mIdAppServiceConnection);
            mIdAppServiceBound = false;
        }
        mIdAppService = null;
        Logger.exit(TAG, "unbindIdAppService", this);
    }

    private boolean bindIdAppServiceCustom() {
        Logger.enter(TAG, "bindIdAppServiceCustom", this);
        final Intent appServiceIntent = new Intent();
        appServiceIntent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
        // The custom action selects the registration interface of the same service class.
        appServiceIntent.setAction(IDAPP_SERVICE_CUSTOM_ACTION);
        try {
            if (getApplicationContext().bindService(appServiceIntent, mIdAppServiceCustomConnection, Context.BIND_AUTO_CREATE)) {
                mIdAppServiceCustomBound = true;
                Logger.exit(TAG, "bindIdAppServiceCustom", this, true);
                return true;
            }
        } catch (SecurityException e) {
            Logger.error(TAG, "bindIdAppServiceCustom", this, e);
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("bindIdAppServiceCustom");
            }
        }
        Logger.exit(TAG, "bindIdAppServiceCustom", this, false);
        return false;
    }

    private void unbindIdAppServiceCustom() {
        Logger.enter(TAG, "unbindIdAppServiceCustom", this);
        if (mIdAppServiceCustomBound) {
            getApplicationContext().unbindService(mIdAppServiceCustomConnection);
            mIdAppServiceCustomBound = false;
        }
        mIdAppServiceCustom = null;
        Logger.exit(TAG, "unbindIdAppServiceCustom", this);
    }

    /**
     * Asks the service whether induction should run. Returns 0 when the request was accepted, with
     * the answer arriving in onCompleteUpdateExecutionIdInductionOIDC; any non-zero service return
     * or failure becomes -1.
     */
    public synchronized int updateExecutionIdInduction(final String sessionParam,
                                                       final IDimServiceAppOIDCCallbacks callbacks) {
        Logger.enter(TAG, "updateExecutionIdInduction", this, sessionParam, callbacks);
        int result = -1;
        try {
            mConnServiceLatch = new CountDownLatch(1);
            if (bindAppServiceApp()) {
                // 非同期処理完了待ち
                mConnServiceLatch.await();
                result = mIdAppOidcService.updateExecutionIdInductionOIDC(sessionParam, callbacks);
                if (result != 0) {
                    result = -1;
                }
            }
        } catch (final InterruptedException | RemoteException e) {
            Logger.error(TAG, "updateExecutionIdInduction", this, e);
            if (mApiEnd != null) {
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
     * Rebuilds mRpAuthRequest through its JSON form: serializes it, puts the URL-decoded OTP under
     * authotp, and deserializes a new request. Returns false only when the last auth state is not
     * 2.
     */
    public boolean setAuthOtpParameter(final String authOtpValue) {
        Logger.enter(TAG, "setAuthOtpParameter", this, authOtpValue);
        boolean result = true;
        try {
            if (mLastAuthState == 2) {
                JSONObject newJsonObject = mRpAuthRequest.jsonSerialize().put(KEY_AUTH_OTP, URLDecoder.decode(authOtpValue, UTF_8));
                mRpAuthRequest = RpCookieAuthenticationRequest.jsonDeserialize(newJsonObject);
            } else {
                result = false;
                EventSender mApiEnd = this.mApiEnd;
                if (mApiEnd != null) {
                    mApiEnd.setErrorMessage("Illegal case.");
                    mApiEnd.setMethodName("setAuthOtpParameter");
                }
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            Logger.error(TAG, "setAuthOtpParameter", this, e);
            EventSender mApiEnd = this.mApiEnd;
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("setAuthOtpParameter");
            }
        }
        Logger.exit(TAG, "setAuthOtpParameter", this, result);
        return result;
    }

    /**
     * Receives replies from the OIDC service. Only the update-induction, set-induction and token
     * replies are acted on, and each is checked against mSessionParam.
     */
    private final IDimServiceAppOIDCCallbacks mIDimServiceAppOidcCallbacks = new IDimServiceAppOIDCCallbacks.Stub() {
        @Override
        public void onCompleteCheckOpenIDOIDC(int code, int result, String sessionParam) {
            return;
        };

        @Override
        public void onCompleteCheckDAccountIDOIDC(int code, int authState, String sessionParam) {
            return;
        };

        @Override
        public void onCompleteUpdateExecutionIdInductionOIDC(int code, int resultCode, String sessionParam) {
            Logger.enter(TAG, "mIDimServiceAppOidcCallbacks.onCompleteUpdateExecutionIdInductionOIDC", this,
                    code, resultCode, sessionParam);
            // The dialog is shown only for a matching session whose service reported success and
            // EXECUTE (0); DO_NOT_EXECUTE, errors or a stale session open the browser.
            if (mSessionParam.equals(sessionParam)) {
                if ((code == 0) && (resultCode == UpdateExecutionIdInductionOIDCResultCode.EXECUTE.getValue())) {
                    showIdSettingConfirmDialog(true);
                } else {
                    startAuthenticationInAppBrowser();
                }
            } else {
                startAuthenticationInAppBrowser();
            }
            Logger.exit(TAG, "mIDimServiceAppOidcCallbacks.onCompleteUpdateExecutionIdInductionOIDC", this);
        }

        @Override
        public void onCompleteSetHasIdInductionOIDC(int code, String sessionParam) {
            Logger.enter(TAG, "mIDimServiceAppOidcCallbacks.onCompleteSetHasIdInductionOIDC", this, code, sessionParam);
            // Only the accept button of the checkbox dialog, a matching session and success lead
            // to the ID app; declining or any failure opens the browser.
            if (mSessionParam.equals(sessionParam) && (code == 0) && mIsSettingsId) {
                prepareIdApp();
            } else {
                startAuthenticationInAppBrowser();
            }
            Logger.exit(TAG, "mIDimServiceAppOidcCallbacks.onCompleteSetHasIdInductionOIDC", this);
        }

        @Override
        public void onCompleteGetOneTimeTokenOIDC(final int code, String oneTimeToken, String sessionParam) {
            Logger.enter(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC", this, code, oneTimeToken, sessionParam);
            String tempOneTimeToken = oneTimeToken;
            int tempCode = code;
            // A stale reply becomes code -8003 with the default token, so it falls through to the
            // browser.
            if (!mSessionParam.equals(sessionParam)) {
                Logger.debug(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC", new Object[] { "sessionParam no match" });
                tempCode = -8003;
                tempOneTimeToken = ONE_TIME_TOKEN_DEFAULT;
            }
            // With a token the request is updated and the browser below opens carrying the OTP.
            // -8008 starts the ID-setting induction instead, and any other outcome opens the
            // browser without a token.
            if ((tempCode == 0) && !TextUtils.isEmpty(tempOneTimeToken)) {
                // otpをセットする
                if (!setAuthOtpParameter(tempOneTimeToken)) {
                    Logger.debug(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC", new Object[] { -999 });
                    AuthorizationManager.getInstance(getApplicationContext()).setErrorCode(-909);
                    EventSender mApiEnd = RpCookieAuthenticationActivity.this.mApiEnd;
                    if (mApiEnd != null) {
                        mApiEnd.setDetailedErrorCode(-909);
                    }
                    finish(-999);
                    Logger.exit(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC", this);
                    return;
                }
            } else if (tempCode == -8008) {
                induceIdSettings();
                return;
            }
            startAuthenticationInAppBrowser();
            Logger.exit(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC", this);
        }

        @Override
        public void onCompleteGetAuthTokenOIDC(int code, String idToken, String sessionParam) {
            return;
        };

    };

    /**
     * Has the ID app record the checkbox choice, 1 for do not ask again and 0 otherwise. Returns 0
     * when accepted, with the outcome arriving in onCompleteSetHasIdInductionOIDC, and -1
     * otherwise.
     */
    public synchronized int setHasIdInduction(final int isCheckedDoNotAskAgainValue,
            final String sessionParam, final IDimServiceAppOIDCCallbacks callbacks) {
        Logger.enter(TAG, "setHasIdInduction", this, isCheckedDoNotAskAgainValue, sessionParam, callbacks);
        int result = -1;
        try {
            mConnServiceLatch = new CountDownLatch(1);
            if (bindAppServiceApp()) {
                // 非同期処理完了待ち
                mConnServiceLatch.await();
                result = mIdAppOidcService.setHasIdInductionOIDC(isCheckedDoNotAskAgainValue, sessionParam, callbacks);
                if (result != 0) {
                    result = -1;
                }
            }
        } catch (final InterruptedException | RemoteException e) {
            Logger.error(TAG, "setHasIdInduction", this, e);
            if (mApiEnd != null) {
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
     * Posts to the main thread because callers include binder callbacks and executor threads.
     */
    private void showIdSettingConfirmDialog(final boolean hasIdAppInstalled) {
        Logger.enter(TAG, "showIdSettingConfirmDialog", this, hasIdAppInstalled);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> doShowIdSettingDialog(hasIdAppInstalled));
        Logger.exit(TAG, "showIdSettingConfirmDialog", this);
    }

    /** ConfigActionRunnable's other kind: the ID-setting dialog, shown on the main thread. */
    public static void runShowIdSettingDialog(RpCookieAuthenticationActivity activity, boolean hasIdApp) {
        activity.doShowIdSettingDialog(hasIdApp);
    }

    /**
     * Idsettingのダイアログを表示する (mainThreadで呼び出す)
     *
     * @param hasIdApp 真 ⇒ 「今後表示しない」チェックボックス付きで表示
     */
    private void doShowIdSettingDialog(final boolean hasIdApp) {
        Logger.enter(TAG, "Runnable.run", this);
        try {
            // Skipped while a dialog is already showing or the activity is finishing, so repeated
            // posts do not stack dialogs.
            if ((mAlertDialog == null || !mAlertDialog.isShowing()) && !isFinishing()) {
                // true gives the dialog with a do-not-ask-again checkbox, whose buttons record the
                // choice through the service. false gives a two-button dialog whose buttons open
                // the ID app or the browser directly.
                if (hasIdApp) {
                    mAlertDialog = DialogUtil.generateAlertDialog(this,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_title,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_message,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_positive,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_negative,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_checkbox,
                            mIsCheckedDoNotAskAgain,
                            (DialogInterface.OnClickListener) (this::doIdInductionAccepted),
                            (DialogInterface.OnClickListener) (this::doIdInductionDeclined),
                            (CompoundButton.OnCheckedChangeListener) (this::doSetDoNotAskAgain));
                } else {
                    mAlertDialog = DialogUtil.generateAlertDialog(this,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_title,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_message,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_positive,
                            R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_negative,
                            (DialogInterface.OnClickListener) (this::doIdInductionOpenIdApp),
                            (DialogInterface.OnClickListener) (this::doIdInductionSkipped));
                }
                mAlertDialog.show();
                // Saved with the instance, so a recreated activity shows the dialog again from
                // induceIdSettings.
                mIsDisplayingIdInduction = true;
                Logger.exit(TAG, "Runnable.run", this);
            }
        } catch (Exception e) {
            final EventSender apiEnd2 = mApiEnd;
            if (apiEnd2 != null) {
                apiEnd2.setException(e);
                apiEnd2.setMethodName("showIdSettingConfirmDialog");
            }
            // If the dialog cannot be built or shown, the flow falls back to the browser.
            startAuthenticationInAppBrowser();
        }
    }

    private void doIdInductionOpenIdApp(DialogInterface dialog, int which) {
        Logger.enter(TAG, "OnClickListener.onClick", this, dialog, which);
        mIsDisplayingIdInduction = false;
        prepareIdApp();
        Logger.exit(TAG, "OnClickListener.onClick", this);
    }

    private void doIdInductionSkipped(DialogInterface dialog, int which) {
        Logger.enter(TAG, "OnClickListener.onClick", this, dialog, which);
        mIsDisplayingIdInduction = false;
        startAuthenticationInAppBrowser();
        Logger.exit(TAG, "OnClickListener.onClick", this);
    }

    private void doSetDoNotAskAgain(CompoundButton view, boolean isChecked) {
        mIsCheckedDoNotAskAgain = isChecked;
    }

    private void doIdInductionAccepted(DialogInterface dialog, int which) {
        Logger.enter(TAG, "OnClickListener.onClick", this, dialog, which);
        mIsDisplayingIdInduction = false;
        // A ticked checkbox sends HAS_NOT_ID_INDUCTION (1) and an unticked one HAS_ID_INDUCTION
        // (0); true marks the accept button for the callback.
        prepareSetHasIdInduction(true, mIsCheckedDoNotAskAgain ? HasIdInductionOIDCKind.HAS_NOT_ID_INDUCTION : HasIdInductionOIDCKind.HAS_ID_INDUCTION);
        Logger.exit(TAG, "OnClickListener.onClick", this);
    }

    private void doIdInductionDeclined(DialogInterface dialog, int which) {
        Logger.enter(TAG, "OnClickListener.onClick", this, dialog, which);
        mIsDisplayingIdInduction = false;
        // Records the choice the same way as acceptance, but false makes the callback open the
        // browser.
        prepareSetHasIdInduction(false, mIsCheckedDoNotAskAgain ? HasIdInductionOIDCKind.HAS_NOT_ID_INDUCTION : HasIdInductionOIDCKind.HAS_ID_INDUCTION);
        Logger.exit(TAG, "OnClickListener.onClick", this);
    }

    /** OIDCの導線画面を表示するかどうかの値 */
    public static class HasIdInductionOIDCKind {
        /** OIDCの導線画面を表示しない */
        public static final int HAS_NOT_ID_INDUCTION  = 1;
        /** OIDCの導線画面を表示する */
        public static final int HAS_ID_INDUCTION      = 0;
    }

    /**
     * Values stored in mCreateRequestState and saved with the instance.
     */
    public static class CreateRequestStateKind {
        protected static final int BEFORE_CREATE = 0;
        protected static final int CREATING = 1;
        protected static final int CREATED = 2;
    }


    /** UpdateExecutionIdInductionOIDCの実行結果 */
    public enum UpdateExecutionIdInductionOIDCResultCode {
        /**
         * Of these values, this activity compares only EXECUTE against the service's result code.
         */
        DEFAULT_VALUE (-1),
        EXECUTE (0),
        DO_NOT_EXECUTE (1);

        private final int mResultValue;
        private UpdateExecutionIdInductionOIDCResultCode(final int resultValue) {
            mResultValue = resultValue;
        }
        public int getValue() {
            return mResultValue;
        }
    }

    // Static entry points of the shared dispatchers (RpCookieTask, RpCookieDialogListener,
    // ActivityCallbackRunnable, RpCookieActivityCallable, AuthActivityCheckedChangeListener): each
    // runs the task or dialog handler of this activity that it names.
    static void runUpdateExecutionIdInduction(RpCookieAuthenticationActivity activity) {
        activity.doUpdateExecutionIdInduction();
    }

    static void runRequestAuthOrExtractResponse(RpCookieAuthenticationActivity activity) {
        activity.requestAuthOrExtractResponse();
    }

    static void runPrepareGetOneTimeToken(RpCookieAuthenticationActivity activity) {
        activity.doGetOneTimeToken();
    }

    static void runPrepareIdApp(RpCookieAuthenticationActivity activity) {
        activity.doPrepareIdApp();
    }

    static void runFinishAsync(RpCookieAuthenticationActivity activity, int result) {
        activity.doFinishAsync(result);
    }

    static void runPrepareSetHasIdInduction(RpCookieAuthenticationActivity activity, int isCheckedDoNotAskAgainValue) {
        activity.doSetHasIdInduction(isCheckedDoNotAskAgainValue);
    }

    /**
     * Returns the null result of doResumeRequest.
     */
    static Object runResumeRequest(RpCookieAuthenticationActivity activity) {
        return activity.doResumeRequest();
    }

    static void onIdInductionSkipped(RpCookieAuthenticationActivity activity, DialogInterface dialog, int which) {
        activity.doIdInductionSkipped(dialog, which);
    }

    static void onIdInductionAccepted(RpCookieAuthenticationActivity activity, DialogInterface dialog, int which) {
        activity.doIdInductionAccepted(dialog, which);
    }

    static void onIdInductionDeclined(RpCookieAuthenticationActivity activity, DialogInterface dialog, int which) {
        activity.doIdInductionDeclined(dialog, which);
    }

    static void onIdInductionOpenIdApp(RpCookieAuthenticationActivity activity, DialogInterface dialog, int which) {
        activity.doIdInductionOpenIdApp(dialog, which);
    }

    static void onDoNotAskAgainChanged(RpCookieAuthenticationActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.doSetDoNotAskAgain(buttonView, isChecked);
    }
}
