/*
 * Runs the hand-off to idApp for identification and reports one error code back to its caller as
 * an activity result. On the first resume it checks whether idApp is installed and up to date. It
 * then uses a single-thread executor to bind idApp's service and ask it to check the service key;
 * when the check returns -10, it first registers the key over a second binding tagged with an
 * action. Each service call blocks the worker on two latches: the connection callback opens one,
 * and the binder callback opens the other after storing its result code in a shared field. After a
 * passing check, idApp's identification activity is launched for result with a new UUID, and its
 * reply is accepted only when that UUID comes back unchanged.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.ixvano.android.idmanager.IDimServiceAppCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppService;
import com.ixvano.android.idmanager.IDimServiceAppServiceCustom;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Activity for OIDC identification
 * <p/>
 * Launches the OIDC identification activity of idApp and returns its result.
 */
public class OIDCIdentificationActivity extends Activity {
    /** Intent key for the authType parameter. */
    private static final String KEY_AUTHTYPE = "authType";
    /** A key for an activity to save/restore 'OpenID'. */
    private static final String KEY_OPENID = "OpenID";
    /** Intent key for the error code of the result. */
    private static final String KEY_ERROR_CODE = "errorCode";
    /** A key for an activity to save/restore 'sessionParam'. */
    private static final String KEY_SESSION_PARAM = "sessionParam";
    /** A key for an activity to save/restore 'ServiceKey'. */
    private static final String KEY_SERVICEKEY = "SERVICE_KEY";

    /** Intent key for passing the authType to idApp */
    private static final String KEY_IDAPP_AUTH_TYPE = "AUTH_TYPE";
    /** Intent key for the OpenID check result */
    private static final String KEY_OPENID_CHECK_ERROR = "openIDCheckResult";
    /**
     * Request code for the idApp launch; onActivityResult handles only this code.
     */
    private static final int REQ_IDAPP_AUTH = 3;

    /**
     * Flag for whether the authorization procedure is started.
     */
    private boolean mAuthorizationStarted = false;

    /**
     * Flag for whether idApp's identification activity has been launched.
     */
    private volatile boolean mIdAppLaunched = false;

    /**
     * A key for an activity to save/restore the started flag.
     */
    private static final String KEY_AUTHORIZATION_STARTED = "authStarted";

    /**
     * Auth type for open id connect start.
     */
    private int mAuthType;
    /**
     * Open id.
     */
    private String mOpenId = null;

    /**
     * Single worker thread for the blocking service calls, created in onCreate and shut down with
     * interruption in onDestroy.
     */
    private ExecutorService mExecutor;

    // idApp login check
    private ServiceConnection mIdAppServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger.debug("mIdAppServiceConnection.onServiceConnected");
            // Stored before the latch opens, so the waiting worker finds the interface set when
            // await returns.
            mIdAppService = IDimServiceAppService.Stub.asInterface(iBinder);
            mConnServiceLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger.debug("mIdAppServiceConnection.onServiceDisconnected");
            mIdAppService = null;
            // Opening both latches on disconnect wakes a worker that is still waiting for the
            // connection or for a callback, rather than leaving it blocked.
            mConnServiceLatch.countDown();
            if (mCommandLatch != null) {
                mCommandLatch.countDown();
            }
        }
    };
    private IDimServiceAppService mIdAppService;
    private boolean mIdAppServiceBound;
    private CountDownLatch mConnServiceLatch;
    /**
     * Written on the binder callback thread and read by the worker after the command latch opens;
     * the countDown and await pairing makes the write visible to the reader.
     */
    int mCommandResult;
    private CountDownLatch mCommandLatch;
    /**
     * Only the registration and check callbacks store a result and open the command latch; the
     * other callbacks do nothing.
     */
    private final IDimServiceAppCallbacks.Stub mServiceCallback = new IDimServiceAppCallbacks.Stub() {
        public void onCompleteIdentityVerification(int requestCode, int retNum, String subscriberNum, String idStatus,
                String accountaliasname) {

        }

        @Override
        public void onCompleteGetAuthToken(int requestCode, int retNum, String authToken, String idpKey,
                String _accountaliasname) {

        }

        @Override
        public void onCompleteRegistService(int requestCode, int retnum) {
            Logger.debug(androidx.activity.result.b.c(retnum, "onCompleteRegistService:"));
            mCommandResult = retnum;
            mCommandLatch.countDown();
        }

        @Override
        public void onCompleteCheckService(int requestCode, int retnum, String subscriberNum, String openID) {
            Logger.debug(androidx.activity.result.b.c(retnum, "onCompleteCheckService:"));
            mCommandResult = retnum;
            mCommandLatch.countDown();
        }

        @Override
        public void onCompleteGetOneTimePassword(int i, int i1, String s, String s1, String s2) {

        }

        @Override
        public void onCompleteGetIdStatus(int i, int i1, String s, boolean b, boolean b1, boolean b2) {

        }
    };

    // idApp register service
    private IDimServiceAppServiceCustom mIdAppServiceCustom;
    /**
     * Set only when bindService returned true, so unbindIdAppServiceCustom unbinds only a binding
     * that was made.
     */
    private boolean mIdAppServiceCustomBound;
    private ServiceConnection mIdAppServiceCustomConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger.debug("mIdAppServiceCustomConnection.onServiceConnected");
            mIdAppServiceCustom = IDimServiceAppServiceCustom.Stub.asInterface(iBinder);
            mConnServiceLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger.debug("mIdAppServiceCustomConnection.onServiceDisconnected");
            mIdAppServiceCustom = null;
            mConnServiceLatch.countDown();
            if (mCommandLatch != null) {
                mCommandLatch.countDown();
            }
        }
    };

    /**
     * Targets for the explicit intents; the custom binding reuses IDAPP_SERVICE and differs from
     * the plain binding only by IDAPP_SERVICE_CUSTOM_ACTION.
     */
    private static final String IDAPP_PACKAGE = "com.ixvano.android.idmanager";
    private static final String IDAPP_SERVICE = "com.ixvano.android.idmanager.DimServiceAppService";
    private static final String IDAPP_OIDC_IDENTIFICATION_ACTIVITY =
            "com.ixvano.android.idmanager.activity.OIDCIdenActivity";
    private static final String IDAPP_SERVICE_CUSTOM_ACTION = "DimServiceAppServiceCustom";

    /**
     * Session parameter used to cross-check the result returned from idApp.
     */
    private String mSessionParam;
    /**
     * Service key passed to idApp.
     */
    private String mServiceKey;

    /**
     * Runs the check-and-launch sequence on the caller's thread; because it waits on service
     * callbacks, it must not be called on the main thread.
     */
    public static void invokePrepareStartIdApp(OIDCIdentificationActivity activity) {
        activity.runPrepareStartIdApp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Whether idApp was launched is saved and restored with the instance state. A recreated
        // activity after the launch, or a return from idApp, therefore does not start the flow a
        // second time.
        if (!mAuthorizationStarted) {
            mAuthorizationStarted = true;
            prepareStartIdApp();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled
    }

    /**
     * Returns idApp's check result, or -1 when binding fails or idApp does not accept the call. It
     * is synchronized with registerService, so the two never share the latches and mCommandResult
     * at the same time.
     */
    @WorkerThread
    private synchronized int checkService() {
        // Reset so that an early exit or an interrupted wait reports -1 unless a callback has
        // already stored a value.
        mCommandResult = -1;
        try {
            // A new latch for each call, because a CountDownLatch cannot be reset; the connection
            // callback counts it down.
            mConnServiceLatch = new CountDownLatch(1);
            if (!bindIdAppService()) {
                return -1;
            }
            mConnServiceLatch.await();
            mCommandLatch = new CountDownLatch(1);
            // A non-zero return means the call was not accepted, so the method returns -1 without
            // waiting for a callback.
            if (mIdAppService.checkService(0, mServiceKey, mServiceCallback) != 0) {
                return -1;
            }
            mCommandLatch.await();
            return mCommandResult;
        } catch (InterruptedException e) {
            Logger.debugWithStack(e, "Failed to complete checkService");
        } catch (RemoteException e) {
            Logger.debugWithStack(e, "Failed to complete checkService");
        } finally {
            // Runs on every path, including the early returns, so the binding is always released
            // after the call.
            unbindIdAppService();
        }

        // Reached only after an exception; an interruption can come from shutdownNow in onDestroy.
        return mCommandResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.registerBackDisableCallback(this);

        // One executor per instance; prepareStartIdApp queues its work on it.
        mExecutor = Executors.newSingleThreadExecutor();
        // 初期パラメータ適用判定
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // -1 when the caller passed no auth type.
            mAuthType = intent.getIntExtra(KEY_AUTHTYPE, -1);
            mOpenId = intent.getStringExtra(KEY_OPENID);
            // A new UUID for each fresh start; after recreation the saved value is kept, so
            // idApp's reply still matches.
            mSessionParam = UUID.randomUUID().toString();
            mServiceKey = intent.getStringExtra(KEY_SERVICEKEY);
        } else {
            mAuthType = savedInstanceState.getInt(KEY_AUTHTYPE);
            mOpenId = savedInstanceState.getString(KEY_OPENID);
            mSessionParam = savedInstanceState.getString(KEY_SESSION_PARAM);
            mServiceKey = savedInstanceState.getString(KEY_SERVICEKEY);
            mAuthorizationStarted = savedInstanceState.getBoolean(KEY_AUTHORIZATION_STARTED, false);
            // The restored flag is what onSaveInstanceState stored from mIdAppLaunched. It is
            // therefore true only if idApp was actually launched, and an activity recreated before
            // the launch starts the flow again in onResume.
            mIdAppLaunched = mAuthorizationStarted;
        }

        // Without an OpenId the identification cannot start, so finish with an error.
        if (TextUtils.isEmpty(this.mOpenId)) {
            Logger.debug("getOpenID Error");
            finish(-6010);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a worker blocked on a latch. That worker then takes the
        // InterruptedException path and unbinds in its finally block.
        mExecutor.shutdownNow();
        Utils.unregisterBackDisableCallback(this);
    }

    /**
     * Maps the check result to the next step. Example: the check returns -10, registration returns
     * 2, and identification starts; if registration returns -3 instead, the caller gets -4005. Any
     * value not listed, including the -1 from a failed bind, ends with -4003.
     */
    private void runPrepareStartIdApp() {
        int checkResult = checkService();
        switch (checkResult) {
        case 1:
        case -12:
            if (!startOIDCIdentification()) {
                // The manager's code shows which launch failed: -920 after a direct check and -921
                // after a registration. Both finish with -999.
                AuthorizationManager.getInstance(this).setErrorCode(-920);
                finish(-999);
            }
            return;

        case -10:
            int registResult = registerService();
            switch (registResult) {
            case 0:
            case 2:
                if (!startOIDCIdentification()) {
                    AuthorizationManager.getInstance(this).setErrorCode(-921);
                    finish(-999);
                }
                break;
            case -8:
                finish(-6004);
                break;
            case -3:
                finish(-4005);
                break;
            case -2:
                finish(-4006);
                break;
            default:
                finish(-4003);
                break;
            }
            return;

        case -7:
            finish(-4002);
            return;

        default:
            finish(-4003);
            return;
        }
    }

    /**
     * Uses the same latch sequence as checkService but over the custom binding. It returns idApp's
     * registration result, or -1 when binding fails or the call is not accepted.
     */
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
            // The fully qualified receiver class name is passed for all four receiver arguments.
            String callbackName = DocomoIdEventReceiver.class.getName();
            if (mIdAppServiceCustom.registServiceWithReceiver(0, mServiceKey, callbackName, callbackName,
                    callbackName, callbackName, mServiceCallback) != 0) {
                return -1;
            }
            mCommandLatch.await();
            return mCommandResult;
        } catch (InterruptedException e) {
            Logger.debugWithStack(e, "Failed to complete registerService");
        } catch (RemoteException e) {
            Logger.debugWithStack(e, "Failed to complete registerService");
        } finally {
            unbindIdAppServiceCustom();
        }

        return mCommandResult;
    }

    /**
     * Binds the explicit component with BIND_AUTO_CREATE. When bindService returns false or throws
     * SecurityException, it returns false and leaves the bound flag clear, so the later unbind
     * does nothing.
     */
    private boolean bindIdAppService() {
        Logger.debug("bindIdAppService");
        Intent intent = new Intent();
        intent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
        try {
            // Bound through the application context, and unbindIdAppService unbinds through the
            // same context.
            if (this.getApplicationContext().bindService(intent, mIdAppServiceConnection, Context.BIND_AUTO_CREATE)) {
                mIdAppServiceBound = true;
                return true;
            }

            Logger.debug("Failed to bindIdAppService");
        } catch (SecurityException e) {
            Logger.debugWithStack(e, "Failed to bindIdAppService");
        }
        return false;
    }

    private void unbindIdAppService() {
        Logger.debug("unbindIdAppService");
        // Unbinds whenever bindService succeeded. Clearing the flag means a second call does not
        // unbind again.
        if (mIdAppServiceBound) {
            this.getApplicationContext().unbindService(mIdAppServiceConnection);
            mIdAppServiceBound = false;
            mIdAppService = null;
        }
    }

    private void unbindIdAppServiceCustom() {
        Logger.debug("unbindIdAppServiceCustom");
        if (mIdAppServiceCustomBound) {
            this.getApplicationContext().unbindService(mIdAppServiceCustomConnection);
            mIdAppServiceCustomBound = false;
            mIdAppServiceCustom = null;
        }
    }

    /**
     * Used for outcomes that end before idApp replies. The OpenID check result is always 0 and the
     * result code is always RESULT_OK, so callers tell success from failure by the error code
     * extra.
     */
    private void finish(int errorCode) {
        Logger.debug(androidx.activity.result.b.c(errorCode, "auth finished:"));
        Intent resultIntent = new Intent();
        resultIntent.putExtra(KEY_ERROR_CODE, errorCode);
        resultIntent.putExtra(KEY_OPENID_CHECK_ERROR, 0);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    private boolean bindIdAppServiceCustom() {
        Logger.debug("bindIdAppServiceCustom");
        Intent intent = new Intent();
        intent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
        // The action makes this intent differ from the plain bind's intent, so the service sees a
        // separate binding and this connection receives its own binder.
        intent.setAction(IDAPP_SERVICE_CUSTOM_ACTION);

        try {
            if (this.getApplicationContext().bindService(intent, mIdAppServiceCustomConnection,
                    Context.BIND_AUTO_CREATE)) {
                mIdAppServiceCustomBound = true;
                return true;
            }

            Logger.debug("Failed to bindIdAppServiceCustom");
        } catch (SecurityException e) {
            Logger.debugWithStack(e, "Failed to bindIdAppServiceCustom");
        }
        return false;
    }

    /**
     * Runs on the main thread from onResume. It finishes early with -6000 when idApp is not
     * installed and with -4001 when idApp needs an update; only otherwise does it queue the
     * blocking work on the executor.
     */
    private void prepareStartIdApp() {
        IdAppUtil.IdAppInstallState installState = IdAppUtil.getIdAppInstallStateForIden(this);
        if (installState == IdAppUtil.IdAppInstallState.NOT_INSTALLED) {
            finish(-6000);
            return;
        }

        if (installState == IdAppUtil.IdAppInstallState.NEEDUPDATE) {
            finish(-4001);
            return;
        }

        // idApp連携処理をワーカースレッドで実行
        mExecutor.execute(new ActivityCallbackTask(this, 3));
    }

    /**
     * Called from the worker after a passing check or registration. The auth type goes under
     * AUTH_TYPE, while the OpenID, session parameter and service key use this activity's own keys.
     * Any exception from the launch is logged and reported as false.
     */
    private boolean startOIDCIdentification() {
        Logger.debug("startOIDCIdentification parameter :", Integer.valueOf(mAuthType), mOpenId, mSessionParam,
                mServiceKey);
        try {
            Intent idApp = new Intent();
            idApp.setClassName(IDAPP_PACKAGE, IDAPP_OIDC_IDENTIFICATION_ACTIVITY);
            idApp.setAction(Intent.ACTION_VIEW);
            idApp.putExtra(KEY_IDAPP_AUTH_TYPE, mAuthType);
            idApp.putExtra(KEY_OPENID, mOpenId);
            idApp.putExtra(KEY_SESSION_PARAM, mSessionParam);
            idApp.putExtra(KEY_SERVICEKEY, mServiceKey);
            startActivityForResult(idApp, REQ_IDAPP_AUTH);
            // Set only after startActivityForResult returns, so saved state records a launch only
            // when one happened.
            mIdAppLaunched = true;
            return true;
        } catch (Exception e) {
            Logger.debugWithStack(e, "Failed to startOIDCIdentification");
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug("onActivityResult");
        // -4 stays when idApp's reply has no error code extra.
        int errorCode = -4;
        int openIdCheckResult = 0;
        String sessionParam = null;

        switch (requestCode) {
        case REQ_IDAPP_AUTH:
            if (data != null) {
                if (data.hasExtra(KEY_SESSION_PARAM)) {
                    sessionParam = data.getStringExtra(KEY_SESSION_PARAM);
                    Logger.debug("sessionParam :", sessionParam);
                }
                if (data.hasExtra(KEY_OPENID_CHECK_ERROR)) {
                    openIdCheckResult = data.getIntExtra(KEY_OPENID_CHECK_ERROR, 0);
                    Logger.debug("openIdCheckResult :", openIdCheckResult);
                }
                if (data.hasExtra(KEY_ERROR_CODE)) {
                    errorCode = data.getIntExtra(KEY_ERROR_CODE, errorCode);
                    Logger.debug("errorCode :", errorCode);
                }
            }

            // Null data or a missing session extra leaves sessionParam null, which never equals
            // the stored UUID. errorCode then becomes -1 whatever idApp reported; for example, a
            // null intent gives -1 with openIdCheckResult 0.
            if (!mSessionParam.equals(sessionParam)) {
                Logger.error("sessionParam no match.");
                errorCode = -1;
            }
            break;
        default:
            // Other request codes return without finishing the activity.
            return;
        }

        Logger.debug("result :", Integer.valueOf(errorCode), Integer.valueOf(openIdCheckResult));
        finish(errorCode, openIdCheckResult);
    }

    /**
     * Gives the same result shape as finish(int), but passes idApp's OpenID check result through.
     */
    private void finish(int errorCode, int openIdCheckResult) {
        Logger.debug(androidx.activity.result.b.c(errorCode, "auth finished:"));
        Intent resultIntent = new Intent();
        resultIntent.putExtra(KEY_ERROR_CODE, errorCode);
        resultIntent.putExtra(KEY_OPENID_CHECK_ERROR, openIdCheckResult);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_AUTHTYPE, mAuthType);
        outState.putString(KEY_SESSION_PARAM, mSessionParam);
        outState.putString(KEY_OPENID, mOpenId);
        outState.putString(KEY_SERVICEKEY, mServiceKey);
        // The launched flag is saved under the started key, not mAuthorizationStarted, so a
        // recreation before the launch runs the flow again.
        outState.putBoolean(KEY_AUTHORIZATION_STARTED, mIdAppLaunched);
    }

    /**
     * Creates the intent to start this activity for result.
     *
     * @param context Context (mean Activity)
     * @param authType auth type passed to idApp
     * @param openId Open id for checking re-authentication
     * @param serviceKey service key passed to idApp
     * @return Intent to start for result
     */
    public static Intent createStartForResultIntent(Context context, int authType, String openId, String serviceKey) {
        // Carries the three extras that onCreate reads on a fresh start; the session parameter is
        // not passed in but generated in onCreate.
        Intent intent = new Intent(context, OIDCIdentificationActivity.class);
        intent.putExtra(KEY_AUTHTYPE, authType);
        intent.putExtra(KEY_OPENID, openId);
        intent.putExtra(KEY_SERVICEKEY, serviceKey);
        return intent;
    }
}
