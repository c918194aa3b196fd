/*
 * Drives a request to a separate ID app. It binds one of three AIDL interfaces of that app's
 * service and blocks on a latch until the connection callback arrives. It then issues a call and,
 * for asynchronous commands, blocks again until mServiceCallback reports a result. onResume queues
 * the work once on a single worker thread, and checkServiceAndStartApp checks the service,
 * registers it when asked to, then binds the OIDC interface for the subclass's startApi. Every
 * failure ends in errorFinish, which maps the code through the subclass and returns it as the
 * activity result.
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

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.ixvano.android.idmanager.IDimServiceAppCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppOIDCService;
import com.ixvano.android.idmanager.IDimServiceAppService;
import com.ixvano.android.idmanager.IDimServiceAppServiceCustom;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * define basic process of d auth.
 */
public abstract class OIDCBaseActivity extends Activity {

    private static final String IDAPP_PACKAGE = "com.ixvano.android.idmanager";
    private static final String IDAPP_SERVICE = "com.ixvano.android.idmanager.DimServiceAppService";
    private static final String IDAPP_SERVICE_CUSTOM_ACTION = "DimServiceAppServiceCustom";
    private static final String IDAPP_SERVICE_OIDC_ACTION = "DimServiceAppOIDCService";

    /**
     * Bundle key for mAuthorizationStarted, so a recreated activity does not launch the flow
     * again.
     */
    private static final String KEY_AUTHORIZATION_STARTED = "authStarted";

    private boolean mAuthorizationStarted = false;

    /* For bind service/connection */
    private IDimServiceAppService mIdAppService;
    private IDimServiceAppServiceCustom mIdAppServiceCustom;
    protected IDimServiceAppOIDCService mIdAppOIDCService;
    /**
     * Shared by all three connections. Each caller creates a new latch of count one just before
     * binding and waits on it until a connect or disconnect callback counts it down.
     */
    private CountDownLatch mConnServiceLatch;
    /**
     * Single worker thread for the blocking flow, created in onCreate and shut down in onDestroy.
     */
    private ExecutorService mExecutor;
    /**
     * Released by onCompleteCheckService or onCompleteRegistService when the ID app answers an
     * asynchronous command.
     */
    protected CountDownLatch mCommandLatch;
    /**
     * Reset to -1 before each command and overwritten only by a callback, so -1 means no answer
     * arrived.
     */
    protected int mCommandResult;

    protected static final String KEY_ERROR_CODE = "errorCode";
    protected static final String KEY_SESSION_PARAM = "sessionParam";
    protected static final String KEY_SERVICEKEY = "SERVICE_KEY";

    /**
     * A new random UUID for a fresh activity, restored from saved state after recreation.
     */
    protected String mSessionParam = null; //session param
    protected String mServiceKey = null; //service key
    protected String mOpenId = null;

    /**
     * Called by startApp once the OIDC interface is bound. Any non-zero return makes startApp
     * report -1.
     */
    public abstract int startApi() throws RemoteException;
    /**
     * Maps an internal code to the value errorFinish puts under KEY_ERROR_CODE.
     */
    public abstract int changeErrorResultCode(int errorCode);

    /**
     * Back key is disabled.
     */
    @Override
    public void onBackPressed() {
        // Do Nothing!
    }

    /**
     * Values for the check-result extras. Error results always carry NO_CHECK (-1).
     */
    public enum OIDCIDCheckResultCode {
        NO_CHECK(-1),
        CHECK_NG(0),
        CHECK_OK(1);

        private final int mResultValue;

        OIDCIDCheckResultCode(int resultCode) {
            mResultValue = resultCode;
        }

        /**
         * Get result of check.
         *
         * @return int result.
         */
        public int getValue() {
            return mResultValue;
        }
    }

    /**
     * Runs the blocking check-and-start flow. It waits on latches while connection callbacks
     * arrive on the main thread, so calling it there would block forever.
     */
    public static void checkAndStartIdApp(@NonNull OIDCBaseActivity targetActivity) {
        targetActivity.checkServiceAndStartApp();
    }

    /**
     * define connection method of service app.
     */
    private ServiceConnection mAppConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.debug("mIdAppServiceConnection.onServiceConnected");
            // Assigned before the count down, so the worker sees the interface once await returns.
            mIdAppOIDCService = IDimServiceAppOIDCService.Stub.asInterface(service);
            mConnServiceLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug("mIdAppServiceConnection.onServiceDisconnected");
            mIdAppOIDCService = null;
            // Clearing the field and releasing the latch keeps startApp from waiting forever when
            // the connection drops before it connects.
            mConnServiceLatch.countDown();
        }
    };

    /**
     * define connection method of service.
     *
     * @return : binding result.
     */
    private boolean bindAppServiceApp() {
        Logger.debug("bindAppServiceApp");

        Intent intent = new Intent();
        intent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
        // Same component as the other bindings. bindService tells bindings apart by Intent filter
        // equality, so this action makes a binding separate from the other two.
        intent.setAction(IDAPP_SERVICE_OIDC_ACTION);

        try {
            // BIND_AUTO_CREATE starts the service if it is not running. A false return is treated
            // as failure, and the caller returns without waiting on the latch.
            boolean isBind = getApplicationContext().bindService(intent,
                    mAppConnection,
                    Context.BIND_AUTO_CREATE);
            if (!isBind) {
                Logger.debug("Failed to bindAppServiceApp");
                return false;
            }
            return true;

        } catch (SecurityException e) {
            Logger.debugWithStack(e, "Failed to bindAppServiceApp");
            return false;
        }
    }


    /**
     * define connection method of service.
     */
    private ServiceConnection mIdAppServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.debug("mIdAppServiceConnection.onServiceConnected");
            // The worker in checkService reads this after its await returns.
            mIdAppService = IDimServiceAppService.Stub.asInterface(service);
            mConnServiceLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug("mIdAppServiceConnection.onServiceDisconnected");
            mIdAppService = null;
            // Counting down on disconnect releases a waiting checkService, which then finds the
            // interface null and returns -1.
            mConnServiceLatch.countDown();
        }
    };


    /**
     * define connection method of service.
     *
     * @return : binding result.
     */
    private boolean bindIdAppService() {
        Logger.debug("bindIdAppService");

        Intent intent = new Intent();
        // No action is set; this is the binding checkService uses.
        intent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);

        try {
            boolean isBind = getApplicationContext().bindService(intent,
                    mIdAppServiceConnection,
                    Context.BIND_AUTO_CREATE);
            if (!isBind) {
                Logger.debug("Failed to bindIdAppService");
                return false;
            }
            return true;

        } catch (SecurityException e) {
            Logger.debugWithStack(e, "Failed to bindIdAppService");
            return false;
        }
    }


    /**
     * define connection method of service.
     */
    private ServiceConnection mIdAppServiceCustomConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.debug("mIdAppServiceCustomConnection.onServiceConnected");
            // Read by registerService after its await, which returns -1 if the field is null.
            mIdAppServiceCustom = IDimServiceAppServiceCustom.Stub.asInterface(service);
            mConnServiceLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug("mIdAppServiceCustomConnection.onServiceDisconnected");
            mIdAppServiceCustom = null;
            mConnServiceLatch.countDown();
        }
    };

    /**
     * define connection method of service.
     *
     * @return : binding result.
     */
    private boolean bindIdAppServiceCustom() {
        Logger.debug("bindIdAppServiceCustom");

        Intent intent = new Intent();
        intent.setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
        intent.setAction(IDAPP_SERVICE_CUSTOM_ACTION);

        try {
            boolean isBind = getApplicationContext().bindService(intent,
                    mIdAppServiceCustomConnection,
                    Context.BIND_AUTO_CREATE);
            if (!isBind) {
                Logger.debug("Failed to bindIdAppServiceCustom");
                return false;
            }
            return true;

        } catch (SecurityException e) {
            Logger.debugWithStack(e, "Failed to bindIdAppServiceCustom");
            return false;
        }
    }

    /**
     * define callback class.
     */
    private final IDimServiceAppCallbacks.Stub mServiceCallback = new IDimServiceAppCallbacks.Stub() {
        // Runs on a binder thread, not the worker. It stores the result before the count down so
        // the worker waiting in checkService or registerService reads it after await.
        @Override
        public void onCompleteCheckService(int transactionID, int resultCode,
                                           String sessionParam, String param2) {
            Logger.debug("onCompleteCheckService:" + resultCode);
            mCommandResult = resultCode;
            mCommandLatch.countDown();
        }

        /**
         * define callback of regist.
         */
        @Override
        public void onCompleteRegistService(int transactionID, int resultCode) {
            Logger.debug("onCompleteRegistService:" + resultCode);
            mCommandResult = resultCode;
            mCommandLatch.countDown();
        }

        // Leaves mCommandLatch untouched, so a result of this kind would not release a waiting
        // worker.
        @Override
        public void onCompleteGetIdStatus(int transactionID, int resultCode,
                                          String sessionParam, boolean isExistDacc, boolean isExistDid,
                                          boolean isExistLinkage) {
            // not happen
        }

        @Override
        public void onCompleteGetAuthToken(int transactionID, int resultCode, String sessionParam,
                                           String type, String value) {
            // not happen
        }

        @Override
        public void onCompleteGetOneTimePassword(int transactionID, int resultCode,
                                                 String sessionParam, String otpType, String otp) {
            // not happen
        }

        public void onCompleteIdentityVerification(int transactionID, int resultCode,
                                                   String sessionParam, String flg, String text) {
            // not happen
        }
    };

    /**
     * process of regist service.
     *
     * @return: result.
     */
    @WorkerThread
    private synchronized int registerService() {
        Logger.debug("registerService");

        // Reset so an interrupted or remote-failed call returns -1 rather than a stale result.
        mCommandResult = -1;
        // for regist service
        try {
            // Bind ID Application Custom
            mConnServiceLatch = new CountDownLatch(1);
            if (!bindIdAppServiceCustom()) {
                return -1;
            }
            // Blocks until either connection callback runs; the null check then catches the
            // disconnect case.
            mConnServiceLatch.await();
            if (mIdAppServiceCustom == null) {
                return -1;
            }

            // Created before the remote call, so a callback that fires at once already finds the
            // new latch.
            mCommandLatch = new CountDownLatch(1);
            // This receiver class name fills all four name arguments of the registration call.
            String serviceName = DocomoIdEventReceiver.class.getName();

            int ret = mIdAppServiceCustom.registServiceWithReceiver(0, mServiceKey,
                    serviceName, serviceName, serviceName, serviceName, mServiceCallback);
            // A non-zero synchronous return is treated as failure without waiting for a callback.
            if (ret != 0) {
                return -1;
            }
            mCommandLatch.await();
        } catch (InterruptedException e) {
            Logger.debugWithStack(e, "Failed to complete registerService");
        } catch (RemoteException e) {
            Logger.debugWithStack(e, "Failed to complete registerService");
        } finally {
            // Runs on every exit, including the early returns, so the binding is always released.
            unbindIdAppServiceCustom();
        }

        return mCommandResult;
    }

    /**
     * process of start drransaccount app.
     *
     * @return : processing result.
     */
    private synchronized int startApp() {
        Logger.debug("OIDCBaseActivity parameter :", mSessionParam, mServiceKey);
        // Stays -1 if the wait is interrupted or startApi throws.
        int res = -1;
        try {
            mConnServiceLatch = new CountDownLatch(1);
            if (!bindAppServiceApp()) {
                return -1;
            }
            mConnServiceLatch.await();

            // The subclass calls through mIdAppOIDCService, which mAppConnection set before the
            // latch released.
            res = startApi();
            if (res != 0) {
                return -1;
            }

        } catch (InterruptedException e) {
            Logger.debugWithStack(e, "Failed to complete registerService");
        } catch (RemoteException e) {
            Logger.debugWithStack(e, "Failed to complete registerService");
        } finally {
            // Unbinding also clears mIdAppOIDCService, so startApi must finish using the binder
            // before it returns.
            unbindAppServiceApp();
        }
        return res;
    }

    /**
     * process for check service.
     *
     * @return : result
     */
    @WorkerThread
    private synchronized int checkService() {
        Logger.debug("checkService");

        mCommandResult = -1;
        // for check service
        try {
            // Bind ID Application
            mConnServiceLatch = new CountDownLatch(1);
            if (!bindIdAppService()) {
                return -1;
            }
            mConnServiceLatch.await();
            if (mIdAppService == null) {
                return -1;
            }

            mCommandLatch = new CountDownLatch(1);
            int ret = mIdAppService.checkService(0, mServiceKey, mServiceCallback);
            if (ret != 0) {
                return -1;
            }
            mCommandLatch.await();
        } catch (InterruptedException e) {
            Logger.debugWithStack(e, "Failed to complete checkService");
        } catch (RemoteException e) {
            Logger.debugWithStack(e, "Failed to complete checkService");
        } finally {
            unbindIdAppService();
        }

        return mCommandResult;
    }

    /**
     * check status of service and start service.
     */
    private void checkServiceAndStartApp() {
        // Example: a check result of 1 goes straight to startApp, while -10 first calls
        // registerService and starts the app only if that returns 0 or 2.
        int result = checkService();
        // -12 goes to errorFinish unchanged, before any other mapping.
        if(result == -12) {
            errorFinish(result);
            return;
        }
        if (result == 1) {
            // start drransaccount app
            int ret = startApp();
            if (ret != 0) {
                // AuthorizationManager records -914 for a start failure after the check, while the
                // activity result carries -999. -915 below marks the same failure after
                // registration.
                AuthorizationManager.getInstance(this)
                        .setErrorCode(-914);
                errorFinish(-999);
            }
        } else if (result == -10) {
            result = registerService();
            if ((result == 0) || (result == 2)) {
                // start drransaccount app
                int ret = startApp();
                if (ret != 0) {
                    AuthorizationManager.getInstance(this)
                            .setErrorCode(-915);
                    errorFinish(-999);
                }
            } else if (result == -8) {
                errorFinish(-6004);
            } else if (result == -3) {
                errorFinish(-4005);
            } else if (result == -2) {
                errorFinish(-4006);
            } else {
                errorFinish(-4003);
            }
        } else if (result == -7) {
            errorFinish(-4002);
        } else {
            errorFinish(-4003);
        }
    }


    /**
     * unbind service.
     */
    private void unbindIdAppService() {
        Logger.debug("unbindIdAppService");
        // Unbinds even when the connection never arrived or was lost, since the binding may still
        // be registered. An unregistered connection only raises IllegalArgumentException.
        try {
            getApplicationContext().unbindService(mIdAppServiceConnection);
        } catch (IllegalArgumentException e) {
            Logger.debug("unbindIdAppService not bound");
        }
        // Cleared so later code cannot reach a binder from a connection that is no longer bound.
        mIdAppService = null;
    }

    /**
     * process of unbind service.
     */
    private void unbindAppServiceApp() {
        Logger.debug("unbindIdAppServiceCustom");
        try {
            getApplicationContext().unbindService(mAppConnection);
        } catch (IllegalArgumentException e) {
            Logger.debug("unbindAppServiceApp not bound");
        }
        mIdAppOIDCService = null;
    }

    /**
     * unbind service.
     */
    private void unbindIdAppServiceCustom() {
        Logger.debug("unbindIdAppServiceCustom");
        try {
            getApplicationContext().unbindService(mIdAppServiceCustomConnection);
        } catch (IllegalArgumentException e) {
            Logger.debug("unbindIdAppServiceCustom not bound");
        }
        mIdAppServiceCustom = null;
    }

    /**
     * set error code.
     *
     * @param intent : Intent
     */
    private void setErrorResultData(Intent intent) {
        // Adds an empty token or NO_CHECK under the key that matches the concrete subclass. Any
        // other subclass gets only the error code.
        if (this instanceof OIDCGetAuthTokenActivity) {
            intent.putExtra("auth_token_key", "");
        } else if (this instanceof OIDCGetOneTimeTokenActivity) {
            intent.putExtra("one_time_token_key", "");
        } else if (this instanceof OIDCCheckDAccountIDActivity) {
            intent.putExtra("d_account_id_check_result", OIDCIDCheckResultCode.NO_CHECK.getValue());
        } else if (this instanceof OIDCCheckOpenIDActivity) {
            intent.putExtra("open_id_check_result", OIDCIDCheckResultCode.NO_CHECK.getValue());
        } else {
            Logger.debug("Failed to setErrorResultData");
        }
    }

    /**
     * error process.
     *
     * @param errorCode : error code
     */
    public void errorFinish(int errorCode) {

        Logger.debug("error finished:" + errorCode);
        // The subclass decides the code that is actually returned.
        int errCode = changeErrorResultCode(errorCode);
        // errorFinish
        Intent intent = new Intent();
        intent.putExtra(KEY_ERROR_CODE, errCode);

        setErrorResultData(intent);

        // RESULT_OK is set even on failure, so callers tell the outcome from the errorCode extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.registerBackDisableCallback(this);
        mExecutor = Executors.newSingleThreadExecutor();
        // savedInstanceState is null on first creation: a new session UUID is made and the service
        // key is read from the launching Intent. Otherwise both are restored from saved state,
        // together with the started flag.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mSessionParam = UUID.randomUUID().toString();

            mServiceKey = intent.getStringExtra(KEY_SERVICEKEY);
        } else {
            mSessionParam = savedInstanceState.getString(KEY_SESSION_PARAM);
            mServiceKey = savedInstanceState.getString(KEY_SERVICEKEY);
            mAuthorizationStarted = savedInstanceState.getBoolean(KEY_AUTHORIZATION_STARTED, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.debug("onDestroy mExecutor.shutdownNow");
        // shutdownNow interrupts a worker blocked on a latch. Its await throws
        // InterruptedException, and the finally blocks still unbind.
        mExecutor.shutdownNow();
        Utils.unregisterBackDisableCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is set before starting and is saved and restored, so later resumes and
        // recreations do not start a second flow.
        if (!mAuthorizationStarted) {

            mAuthorizationStarted = true;

            prepareStartIdApp();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SESSION_PARAM,mSessionParam);
        outState.putString(KEY_SERVICEKEY,mServiceKey);
        outState.putBoolean(KEY_AUTHORIZATION_STARTED,mAuthorizationStarted);
    }

    /**
     * Checks the install state of the ID app and starts it on a worker thread.
     */
    private void prepareStartIdApp() {
        IdAppUtil.IdAppInstallState installStateForToken = IdAppUtil.getIdAppInstallStateForTokenAndCheck(this);
        // Not installed ends with -6000 and needs-update with -4001, both on the calling thread
        // without the executor. Any other state queues ActivityCallbackTask with argument 2 on the
        // single worker thread.
        if (installStateForToken == IdAppUtil.IdAppInstallState.NOT_INSTALLED){
            errorFinish(-6000);
        } else if (installStateForToken == IdAppUtil.IdAppInstallState.NEEDUPDATE){
            errorFinish(-4001);
        } else {
            mExecutor.execute(new ActivityCallbackTask(this, 2));
        }
    }
}
