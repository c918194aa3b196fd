/*
 * Runs an OpenID Connect authorization by handing it to a separate identity app instead of a
 * browser. onCreate validates the launch extras and builds an AuthorizationRequest, or restores it
 * after recreation. onResume starts the flow once: it checks the app's install state, then a
 * single worker thread binds to the app's service, checks registration, registers if needed, and
 * launches its activity for result. Binder callbacks hand results back to the worker through
 * CountDownLatch fields and mCommandResult. Every outcome ends in finish(int), which returns an
 * integer code in the "result" extra and sends the API-end event.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.ixvano.android.idmanager.IDimServiceAppCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppService;
import com.ixvano.android.idmanager.IDimServiceAppServiceCustom;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class IdAppAuthorizationActivity extends Activity {
    private static final String TAG = "AuthorizationActivity";

    /**
     * Package and component names in the identity app. The service and the OIDC activity are
     * addressed explicitly with setClassName, not by intent resolution.
     */
    private static final String IDAPP_PACKAGE = "com.ixvano.android.idmanager";
    private static final String IDAPP_SERVICE = "com.ixvano.android.idmanager.DimServiceAppService";
    private static final String IDAPP_OIDC_ACTIVITY = "com.ixvano.android.idmanager.activity.OIDCAuthActivity";
    /**
     * Action set on the same service component so that binding returns the custom interface
     * instead of the plain one.
     */
    private static final String IDAPP_SERVICE_CUSTOM_ACTION = "DimServiceAppServiceCustom";

    /**
     * Bundle keys for onSaveInstanceState, so that a recreated activity keeps its request and does
     * not start the flow again.
     */
    private static final String KEY_AUTHORIZATION_STARTED = "authStarted";
    private static final String KEY_AUTH_REQUEST = "authRequest";

    /**
     * Extra keys written by createStartForResultIntent and read back in onCreate. The two sides
     * must stay in sync.
     */
    private static final String KEY_AUTHTYPE = "authType";
    private static final String KEY_ISSUER = "issuer";
    private static final String KEY_CLIENTID = "clientId";
    private static final String KEY_REDIRECTURI = "redirectUri";
    private static final String KEY_SCOPE = "scope";
    private static final String KEY_AUTHORIZATIONENDPOINTURI = "authorizationEndpointUri";
    private static final String KEY_TOKENENDPOINTURI = "tokenEndpointUri";
    private static final String KEY_USERINFOENDPOINTURI = "userInfoEndpointUri";
    private static final String KEY_SERVICEKEY = "serviceKey";
    private static final String KEY_PROMPT = "prompt";
    private static final String KEY_AUTHIF = "authif";
    private static final String KEY_IDAUTH = "idauth";
    private static final String KEY_AUTHSP = "authsp";
    private static final String KEY_AUTHIDEN = "authiden";
    private static final String KEY_UILOCALES = "uiLocales";
    /**
     * Extra keys read by the identity app's activity, filled in startIdApp.
     */
    private static final String KEY_IDAPP_AUTH_TYPE = "AUTH_TYPE";
    private static final String KEY_IDAPP_REQUEST_URI = "REQUEST_URI";
    private static final String KEY_IDAPP_SERVICE_KEY = "SERVICE_KEY";

    private static final String SCHEME_HTTPS = "https";
    /**
     * Request code that onActivityResult matches. Results for other codes are ignored.
     */
    private static final int REQ_IDAPP_AUTH = 1;

    /**
     * Set in onResume before the flow starts and saved in the bundle, so a recreated activity
     * waiting for the identity app's result does not launch it a second time.
     */
    private boolean mAuthorizationStarted = false;
    private AuthorizationRequest mAuthRequest;
    /**
     * A single thread, because checkService and registerService block on latches whose countdowns
     * arrive through callbacks on the main thread. Awaiting them on the main thread would never
     * return.
     */
    private ExecutorService mExecutor;

    private IDimServiceAppService mIdAppService;
    private IDimServiceAppServiceCustom mIdAppServiceCustom;
    private boolean mIdAppServiceBound;
    private boolean mIdAppServiceCustomBound;
    /**
     * Replaced before each bind and released by onServiceConnected or onServiceDisconnected of the
     * connection in use.
     */
    private CountDownLatch mConnServiceLatch;
    /**
     * Replaced before each remote call and released by the matching IDimServiceAppCallbacks
     * method, which first stores its result in mCommandResult. The worker reads that field only
     * after the await.
     */
    private CountDownLatch mCommandLatch;
    /*package*/ int mCommandResult;

    /**
     * API-end event. Errors along the way attach exception, method name and detailed code to it,
     * and finish(int) adds the result and sends it. It is null only when restore yields null.
     */
    private EventSender mApiEnd = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy. onBackPressed is also emptied, so the user
        // cannot leave mid-flow with the back key.
        Utils.registerBackDisableCallback(this);

        mExecutor = Executors.newSingleThreadExecutor();

        // A null bundle means a fresh launch, which reads the intent. Otherwise the state saved by
        // onSaveInstanceState is restored.
        if (savedInstanceState == null) {
            // Created before validation, so that even the early finish(-1) paths report through
            // it.
            mApiEnd = EventSender.startAuth(EventSender.Type.API_END);
            Intent intent = getIntent();
            // A missing extra defaults to -1, which fails the 0-or-1 check below.
            int authType = intent.getIntExtra(KEY_AUTHTYPE, -1);

            EventSender apiStart = EventSender.startAuth(EventSender.Type.API_START);
            apiStart.addApiParameter(getIntent(), authType);
            apiStart.eventSend(this);

            String issuer = intent.getStringExtra(KEY_ISSUER);
            String clientId = intent.getStringExtra(KEY_CLIENTID);
            String redirectUri = intent.getStringExtra(KEY_REDIRECTURI);
            String scope = intent.getStringExtra(KEY_SCOPE);
            String authorizationEndpointUri = intent.getStringExtra(KEY_AUTHORIZATIONENDPOINTURI);
            String tokenEndpointUri = intent.getStringExtra(KEY_TOKENENDPOINTURI);
            String userInfoEndpointUri = intent.getStringExtra(KEY_USERINFOENDPOINTURI);
            String serviceKey = intent.getStringExtra(KEY_SERVICEKEY);
            String prompt = intent.getStringExtra(KEY_PROMPT);
            String authif = intent.getStringExtra(KEY_AUTHIF);
            String idauth = intent.getStringExtra(KEY_IDAUTH);
            String authsp = intent.getStringExtra(KEY_AUTHSP);
            String authiden = intent.getStringExtra(KEY_AUTHIDEN);
            String uiLocales = intent.getStringExtra(KEY_UILOCALES);

            // Prompt and the five optional extras may be empty. Everything else is required, and
            // any missing value ends with -1 before anything else is set up.
            if ((authType != 0
                    && authType != 1)
                    || TextUtils.isEmpty(issuer)
                    || TextUtils.isEmpty(clientId)
                    || TextUtils.isEmpty(redirectUri)
                    || TextUtils.isEmpty(scope)
                    || TextUtils.isEmpty(authorizationEndpointUri)
                    || TextUtils.isEmpty(tokenEndpointUri)
                    || TextUtils.isEmpty(userInfoEndpointUri)
                    || TextUtils.isEmpty(serviceKey)) {
                finish(-1);
                return;
            }

            if (!(issuer.startsWith(SCHEME_HTTPS)
                    && authorizationEndpointUri.startsWith(SCHEME_HTTPS)
                    && tokenEndpointUri.startsWith(SCHEME_HTTPS)
                    && userInfoEndpointUri.startsWith(SCHEME_HTTPS))) {
                finish(-1014);
                return;
            }

            try {
                AuthorizationServiceConfiguration authorizationService =
                        new AuthorizationServiceConfiguration(
                                Uri.parse(authorizationEndpointUri),
                                Uri.parse(tokenEndpointUri),
                                Uri.parse(userInfoEndpointUri),
                                issuer, "", authType, serviceKey);
                // Stored in the AuthorizationManager singleton before the request is built.
                // checkService and registerService later read the service key from there rather
                // than from the intent.
                AuthorizationManager.getInstance(this).replaceBeforeAuthorization(authorizationService);

                // Response type "code", so the identity app is asked for an authorization code.
                AuthorizationRequest.Builder authReqBuilder =
                        new AuthorizationRequest.Builder(
                                authorizationService,
                                clientId,
                                "code",
                                Uri.parse(redirectUri))
                        .setScope(scope);

                if (!TextUtils.isEmpty(prompt)) {
                    authReqBuilder.setPrompt(prompt);
                }

                // Empty values are skipped, and the map is attached only when at least one entry
                // exists.
                HashMap<String, String> additionalParameters = new HashMap<>();
                if (!TextUtils.isEmpty(authif)) {
                    additionalParameters.put(KEY_AUTHIF, authif);
                }
                if (!TextUtils.isEmpty(idauth)) {
                    additionalParameters.put(KEY_IDAUTH, idauth);
                }
                if (!TextUtils.isEmpty(authsp)) {
                    additionalParameters.put(KEY_AUTHSP, authsp);
                }
                if (!TextUtils.isEmpty(authiden)) {
                    additionalParameters.put(KEY_AUTHIDEN, authiden);
                }
                if (!TextUtils.isEmpty(uiLocales)) {
                    // Sent under "ui_locales", not under the extra's own key.
                    additionalParameters.put("ui_locales", uiLocales);
                }
                if (additionalParameters.size() > 0) {
                    authReqBuilder.setAdditionalParameters(additionalParameters);
                }

                mAuthRequest = authReqBuilder.build();
            } catch (NullPointerException | IllegalArgumentException e) {
                Logger.debugWithStack(e, "Failed to complete auth request");
                if (mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("onCreate");
                }
                finish(-1);
                return;
            }
        }
        else {
            // Restores the event state written by mApiEnd.saveInstanceState, then the started
            // flag, then the request.
            mApiEnd = EventSender.restore(savedInstanceState);
            mAuthorizationStarted = savedInstanceState.getBoolean(
                    KEY_AUTHORIZATION_STARTED, false);
            // A missing or unreadable saved request records detailed code -908 and ends the
            // activity with -999.
            String authRequestJson = savedInstanceState.getString(KEY_AUTH_REQUEST, null);
            try {
                mAuthRequest = AuthorizationRequest.jsonDeserialize(authRequestJson);
            } catch (JSONException | NullPointerException e) {
                Logger.debugWithStack(e, "Failed to deserialize auth request");
                AuthorizationManager.getInstance(this).setErrorCode(-908);
                if (mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("onCreate");
                    mApiEnd.setDetailedErrorCode(-908);
                }
                finish(-999);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a worker blocked in await. The InterruptedException branches then
        // record the error and let mCommandResult stay at -1.
        mExecutor.shutdownNow();
        Utils.unregisterBackDisableCallback(this);
    }

    @Override
    public void onBackPressed() {
        // Ignore back key operation
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before the work is queued, so later resumes, for example returning from
        // the identity app, do not start a second flow.
        if (!mAuthorizationStarted) {
            mAuthorizationStarted = true;
            prepareStartIdApp();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean(KEY_AUTHORIZATION_STARTED, mAuthorizationStarted);
        // The request is kept as JSON, which the restore branch of onCreate reads back with
        // jsonDeserialize.
        state.putString(KEY_AUTH_REQUEST, mAuthRequest.jsonSerializeString());

        if (mApiEnd != null) {
            mApiEnd.saveInstanceState(state);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_IDAPP_AUTH) {
            // A result other than RESULT_OK passes null, which extractResponseData maps to a
            // cancel with -1011.
            int result = extractResponseData(resultCode == RESULT_OK? data.getData(): null);
            finish(result);
        }
    }

    /**
     * Builds the launch intent for this activity. Each argument goes into the extra that onCreate
     * reads, and null optionals simply leave those extras unset for the validation there.
     */
    public static Intent createStartForResultIntent(
            Context context,
            int authType,
            String issuer,
            String clientId,
            String redirectUri,
            String scope,
            String authorizationEndpointUri,
            String tokenEndpointUri,
            String userInfoEndpointUri,
            String serviceKey,
            String prompt,
            String authif,
            String idauth,
            String authsp,
            String authiden,
            String uiLocales) {
        Intent tmpIntent = new Intent(context, IdAppAuthorizationActivity.class);
        tmpIntent.putExtra(KEY_AUTHTYPE, authType);
        tmpIntent.putExtra(KEY_ISSUER, issuer);
        tmpIntent.putExtra(KEY_CLIENTID, clientId);
        tmpIntent.putExtra(KEY_REDIRECTURI, redirectUri);
        tmpIntent.putExtra(KEY_SCOPE, scope);
        tmpIntent.putExtra(KEY_AUTHORIZATIONENDPOINTURI, authorizationEndpointUri);
        tmpIntent.putExtra(KEY_TOKENENDPOINTURI, tokenEndpointUri);
        tmpIntent.putExtra(KEY_USERINFOENDPOINTURI, userInfoEndpointUri);
        tmpIntent.putExtra(KEY_SERVICEKEY, serviceKey);
        tmpIntent.putExtra(KEY_PROMPT, prompt);
        tmpIntent.putExtra(KEY_AUTHIF, authif);
        tmpIntent.putExtra(KEY_IDAUTH, idauth);
        tmpIntent.putExtra(KEY_AUTHSP, authsp);
        tmpIntent.putExtra(KEY_AUTHIDEN, authiden);
        tmpIntent.putExtra(KEY_UILOCALES, uiLocales);
        return tmpIntent;
    }

    /**
     * Runs on the main thread from onResume. Install problems end at once with -4000 or -4001, and
     * only an installed, current app moves on to the blocking service work on the executor.
     */
    private void prepareStartIdApp() {
        IdAppUtil.IdAppInstallState state = IdAppUtil.getIdAppInstallState(this);
        if (state == IdAppUtil.IdAppInstallState.NOT_INSTALLED) {
            finish(-4000);
        } else if (state == IdAppUtil.IdAppInstallState.NEEDUPDATE) {
            finish(-4001);
        } else {
            mExecutor.execute(() -> startIdAppFlow());
        }
    }

    /**
     * Runs the flow on the calling thread without the executor. The caller must not be the main
     * thread, because the flow awaits callbacks delivered there.
     */
    static void runStartIdAppFlow(IdAppAuthorizationActivity activity) {
        activity.startIdAppFlow();
    }

    /**
     * Maps service results to finish codes. Check result 1 or -12 launches the app directly. -10
     * registers first, and registration result 0 or 2 then launches, while -8, -3 and -2 map to
     * -4004, -4005 and -4006. Check result -7 gives -4002, and anything else, including the -1
     * from a failed bind or call, gives -4003.
     */
    private void startIdAppFlow() {
        int ret = checkService();
        if (ret == 1
                || ret == -12) {
            // Available
            if (!startIdApp()) {
                // A failed launch after a good check records detailed code -920. After
                // registration it is -921, so the two paths can be told apart.
                AuthorizationManager.getInstance(this).setErrorCode(-920);
                if (mApiEnd != null) {
                    mApiEnd.setDetailedErrorCode(-920);
                }
                finish(-999);
            }
        } else if (ret == -10) {
            ret = registerService();
            if (ret == 0
                    || ret == 2) {
                // After registration, start API flow
                if (!startIdApp()) {
                    AuthorizationManager.getInstance(this).setErrorCode(-921);
                    if (mApiEnd != null) {
                        mApiEnd.setDetailedErrorCode(-921);
                    }
                    finish(-999);
                }
            } else if (ret == -8) {
                finish(-4004);
            } else if (ret == -3) {
                finish(-4005);
            } else if (ret == -2) {
                finish(-4006);
            } else {
                finish(-4003);
            }
        } else if (ret == -7) {
            finish(-4002);
        } else {
            finish(-4003);
        }
    }

    /**
     * Returns true once the identity app's activity has been started. The final answer arrives
     * later in onActivityResult. Any exception, such as the activity not being found, is recorded
     * and gives false.
     */
    private boolean startIdApp() {
        boolean ret = false;
        Intent intent;
        try {
            intent = new Intent();
            intent.setClassName(IDAPP_PACKAGE, IDAPP_OIDC_ACTIVITY);
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra(KEY_IDAPP_AUTH_TYPE,
                    mAuthRequest.configuration.authType);
            // The whole authorization request is passed as a URI string, together with the
            // configuration's auth type and service key.
            intent.putExtra(KEY_IDAPP_REQUEST_URI,
                    mAuthRequest.toUri().toString());
            intent.putExtra(KEY_IDAPP_SERVICE_KEY,
                    mAuthRequest.configuration.serviceKey);

            // The DAC start event is sent before startActivityForResult, so it is sent even when
            // the launch then throws.
            EventSender authDacStart = EventSender.startAuth(EventSender.Type.DAC_START);
            authDacStart.addServerParameter(intent);
            authDacStart.eventSend(this);
            startActivityForResult(intent, REQ_IDAPP_AUTH);
            ret = true;
        } catch (Exception e) {
            Logger.debugWithStack(e, "Failed to startIdApp");
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("startIdApp");
            }
        }
        return ret;
    }

    private boolean bindIdAppService() {
        Logger.debug("bindIdAppService");
        Intent intent = new Intent();
        intent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
        try {
            // Bound through the application context. unbindIdAppService uses the same context,
            // which unbindService requires. A false return or a SecurityException leaves
            // mIdAppServiceBound false.
            if (getApplicationContext().bindService(intent,
                    mIdAppServiceConnection, Context.BIND_AUTO_CREATE)) {
                mIdAppServiceBound = true;
                return true;
            }
            Logger.debug("Failed to bindIdAppService");
        } catch (SecurityException e) {
            Logger.debugWithStack(e, "Failed to bindIdAppService");
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("bindIdAppService");
            }
        }
        return false;
    }

    /**
     * Safe to call after a failed bind, which is why the finally blocks call it on every path.
     */
    private void unbindIdAppService() {
        Logger.debug("unbindIdAppService");
        // If the bind call never succeeded, there is nothing to unbind.
        if (mIdAppServiceBound) {
            getApplicationContext().unbindService(mIdAppServiceConnection);
            mIdAppServiceBound = false;
            mIdAppService = null;
        }
    }

    /**
     * Same component as bindIdAppService, but with the custom action and its own connection, bound
     * flag and interface field.
     */
    private boolean bindIdAppServiceCustom() {
        Logger.debug("bindIdAppServiceCustom");
        Intent intent = new Intent();
        intent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
        intent.setAction(IDAPP_SERVICE_CUSTOM_ACTION);
        try {
            if (getApplicationContext().bindService(intent,
                    mIdAppServiceCustomConnection, Context.BIND_AUTO_CREATE)) {
                mIdAppServiceCustomBound = true;
                return true;
            }
            Logger.debug("Failed to bindIdAppServiceCustom");
        } catch (SecurityException e) {
            Logger.debugWithStack(e, "Failed to bindIdAppServiceCustom");
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("bindIdAppServiceCustom");
            }
        }
        return false;
    }

    private void unbindIdAppServiceCustom() {
        Logger.debug("unbindIdAppServiceCustom");
        if (mIdAppServiceCustomBound) {
            getApplicationContext().unbindService(mIdAppServiceCustomConnection);
            mIdAppServiceCustomBound = false;
            mIdAppServiceCustom = null;
        }
    }

    /**
     * Blocking check of this app's standing with the identity app. It binds, waits for the
     * connection, calls checkService, waits for the callback, and always unbinds before returning.
     * It is synchronized so that two flows cannot share the latch and result fields.
     */
    @WorkerThread
    private synchronized int checkService() {
        // Reset so that any path without a callback, such as an interruption, returns -1.
        mCommandResult = -1;
        try {
            // Created before binding, because onServiceConnected may fire as soon as bindService
            // has been called and must count down this instance.
            mConnServiceLatch = new CountDownLatch(1);
            if (!bindIdAppService()) {
                return -1;
            }
            mConnServiceLatch.await();

            // Created before the remote call for the same reason: the callback may arrive before
            // the call returns.
            mCommandLatch = new CountDownLatch(1);
            String serviceKey = AuthorizationManager.getInstance(this).getServiceKey();
            // A non-zero immediate return means the request was not accepted, so no callback is
            // awaited and -1 is returned.
            if (mIdAppService.checkService(0, serviceKey, mServiceCallback)
                    != 0) {
                return -1;
            }
            mCommandLatch.await();
        } catch (InterruptedException e) {
            Logger.debugWithStack(e, "Failed to complete checkService");
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("checkService");
            }
        } catch (RemoteException e) {
            Logger.debugWithStack(e, "Failed to complete checkService");
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("checkService");
            }
        }
        finally {
            // This runs on every path, including the early returns. It unbinds only if the
            // bind call succeeded.
            unbindIdAppService();
        }

        return mCommandResult;
    }

    @WorkerThread
    private synchronized int registerService() {
        mCommandResult = -1;
        try {
            mConnServiceLatch = new CountDownLatch(1);
            if (!bindIdAppServiceCustom()) {
                return -1;
            }
            mConnServiceLatch.await();

            mCommandLatch = new CountDownLatch(1);
            String serviceKey = AuthorizationManager.getInstance(this).getServiceKey();
            // This SDK's receiver class name fills all four receiver arguments.
            String receiverClassName = DocomoIdEventReceiver.class.getName();
            if (mIdAppServiceCustom.registServiceWithReceiver(0, serviceKey,
                        receiverClassName, receiverClassName, receiverClassName,
                        receiverClassName, mServiceCallback)
                    != 0) {
                return -1;
            }
            mCommandLatch.await();
        } catch (InterruptedException e) {
            Logger.debugWithStack(e, "Failed to complete registerService");
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("registerService");
            }
        } catch (RemoteException e) {
            Logger.debugWithStack(e, "Failed to complete registerService");
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("registerService");
            }
        }
        finally {
            unbindIdAppServiceCustom();
        }

        return mCommandResult;
    }

    /**
     * One callback object serves both commands. The two completion methods store the result and
     * release mCommandLatch, and the other methods are ignored.
     */
    private final IDimServiceAppCallbacks.Stub mServiceCallback =
            new IDimServiceAppCallbacks.Stub() {

        @Override
        public void onCompleteCheckService(
                int requestCode, int result, String userSId, String userPId) {
            Logger.debug("onCompleteCheckService:" + result);
            // Written on the binder thread before countDown, so the worker sees it after its await
            // returns.
            mCommandResult = result;
            mCommandLatch.countDown();
        }

        @Override
        public void onCompleteRegistService(int requestCode, int result) {
            Logger.debug("onCompleteRegistService:" + result);
            mCommandResult = result;
            mCommandLatch.countDown();
        }

        @Override
        public void onCompleteGetOneTimePassword(
                int requestCode, int result, String oneTimePw, String expireDate, String validDate) {
            // Ignore
        }

        public void onCompleteIdentityVerification(
                int requestCode, int result, String authToken, String userSid, String date) {
            // Ignore
        }

        @Override
        public void onCompleteGetAuthToken(
                int requestCode, int result, String authToken, String serviceKey, String dateS) {
            // Ignore
        }

        @Override
        public void onCompleteGetIdStatus(
                int requestCode, int result, String userSid, boolean isId, boolean isReg, boolean isPin) {
            // Ignore
        }

    };

    /**
     * Keeps the plain interface for checkService and releases mConnServiceLatch once it is
     * available.
     */
    private final ServiceConnection mIdAppServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.debug("mIdAppServiceConnection.onServiceConnected");
            mIdAppService = IDimServiceAppService.Stub.asInterface(service);
            mConnServiceLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug("mIdAppServiceConnection.onServiceDisconnected");
            mIdAppService = null;
            // The latches are also released on disconnect, so the worker does not wait forever once
            // the connection drops.
            mConnServiceLatch.countDown();
            if (mCommandLatch != null) {
                mCommandLatch.countDown();
            }
        }
    };

    /**
     * Counterpart of mIdAppServiceConnection for the custom interface used by registerService.
     */
    private final ServiceConnection mIdAppServiceCustomConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.debug("mIdAppServiceCustomConnection.onServiceConnected");
            mIdAppServiceCustom = IDimServiceAppServiceCustom.Stub.asInterface(service);
            mConnServiceLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug("mIdAppServiceCustomConnection.onServiceDisconnected");
            mIdAppServiceCustom = null;
            mConnServiceLatch.countDown();
            if (mCommandLatch != null) {
                mCommandLatch.countDown();
            }
        }
    };

    /**
     * Turns the identity app's redirect URI into a result code and stores the outcome in
     * AuthorizationManager. The order is null (cancel, -1011), then "error", then "id_error", then
     * parsing, then the state check, and 0 only on success.
     */
    private int extractResponseData(Uri result) {
        if (result == null) {
            AuthorizationException e = AuthorizationException.AuthorizationRequestErrors.CANCEL;
            AuthorizationManager.getInstance(this).updateAfterAuthorization(null, e);
            return -1011;
        }

        // The DAC end event is sent only when a URI came back, not on cancel.
        EventSender authDacEnd = EventSender.startAuth(EventSender.Type.DAC_END);
        authDacEnd.addServerRespons(result, EventSender.ServerResponse.START_AUTH_DAC_EXCEPTS);
        authDacEnd.eventSend(IdAppAuthorizationActivity.this);

        // "error" wins over "id_error" when both are present. Its code comes from the exception
        // built from the redirect.
        if (result.getQueryParameterNames().contains("error")) {
            AuthorizationException error = AuthorizationException.fromOAuthRedirect(result);
            AuthorizationManager.getInstance(this).updateAfterAuthorization(null, error);
            return error.code;
        } else if (result.getQueryParameterNames().contains(
                "id_error")) {
            AuthorizationException error = AuthorizationException.AuthorizationRequestErrors.OTHER;
            AuthorizationManager.getInstance(this).updateAfterAuthorization(null, error);
            String data = result.getQueryParameter("id_error");
            // "id_error=-5" returns -5. "id_error=abc" records detailed code -911 and returns
            // -999.
            int errorCode = -999;
            try {
                errorCode = Integer.parseInt(data);
            } catch (NumberFormatException e) {
                AuthorizationManager.getInstance(this).setErrorCode(-911);
                if (mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("extractResponseData");
                    mApiEnd.setDetailedErrorCode(-911);
                }
            }
            return errorCode;
        }

        AuthorizationResponse response;
        try {
            // A URI the builder rejects is treated as a generic error, with detailed code -919 and
            // result -999.
            response = new AuthorizationResponse.Builder(mAuthRequest)
                    .fromUri(result)
                    .build();
        } catch (RuntimeException e) {
            Logger.debugWithStack(e, "Failed to extract auth response");
            AuthorizationException error = AuthorizationException.AuthorizationRequestErrors.OTHER;
            AuthorizationManager.getInstance(this).updateAfterAuthorization(null, error);
            AuthorizationManager.getInstance(this).setErrorCode(-919);
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("extractResponseData");
                mApiEnd.setDetailedErrorCode(-919);
            }
            return -999;
        }

        // The returned state must equal the request's. If the request had none, any returned state
        // fails. For example, request "abc" with response null fails with the CHECK_ERROR code.
        String requestState = mAuthRequest.state;
        if ((requestState == null && response.state != null)
                || (requestState != null && !requestState.equals(response.state))) {
            AuthorizationException e = AuthorizationException.AuthorizationRequestErrors.CHECK_ERROR;
            AuthorizationManager.getInstance(this).updateAfterAuthorization(null, e);
            return e.code;
        }

        AuthorizationManager.getInstance(this).updateAfterAuthorization(response, null);
        return 0;
    }

    /**
     * Single exit for every outcome. It overloads Activity.finish() and calls it at the end.
     */
    private void finish(int result) {
        Logger.debug("auth finished:" + result);
        Intent tmpIntent = new Intent();
        tmpIntent.putExtra("result", result);
        // Always RESULT_OK. Success or failure is carried only by the integer "result" extra, with
        // 0 meaning success.
        setResult(RESULT_OK, tmpIntent);
        if (mApiEnd != null) {
            mApiEnd.addParameter("result", String.valueOf(result));
            mApiEnd.eventSend(this);
        }
        // Called on every exit, after the API-end event has been sent and before the activity
        // finishes.
        AuthorizationManager.initializeLastAuthState();
        finish();
    }
}
