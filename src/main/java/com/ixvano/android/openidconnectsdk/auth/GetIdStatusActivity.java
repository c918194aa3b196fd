/*
 * Asks the ID manager app for the status of one ID and hands it back to the launching activity as
 * a result Intent. Callers build the launch Intent with createStartForResultIntent, and onCreate
 * reads those extras, or restores them with mReqStarted after the activity is recreated. The first
 * onResume checks that the ID app is installed and queues ActivityCallbackTask on a single-thread
 * executor. startApp, reached through the static runStartAppTask, binds the app's service, blocks
 * on a latch until the connection arrives, calls getIdStatus with mServiceCallback, then unbinds.
 * The outcome reaches setResult either through onCompleteGetIdStatus or through errorFinish, both
 * with RESULT_OK and the same five extras.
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

import com.ixvano.android.idmanager.IDimServiceAppCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppService;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetIdStatusActivity extends Activity {
    /**
     * KEY_ID, KEY_SERVICE_KEY and KEY_TOKEN_STATUS_CODE name both the launch extras and the
     * saved-state entries, while KEY_REQUEST_STARTED and KEY_APP_REQ_ID appear only in saved
     * state.
     */
    private static final String KEY_REQUEST_STARTED = "REQUEST_STARTED";
    protected static final String KEY_APP_REQ_ID = "APP_REQ_ID";
    private static final String KEY_ID = "ID";
    private static final String KEY_SERVICE_KEY = "SERVICE_KEY";
    private static final String KEY_TOKEN_STATUS_CODE = "TOKEN_STATUS_CODE";

    /**
     * Package and class of the service in the ID manager app, which bindAppServiceApp sets
     * explicitly on its Intent.
     */
    private static final String IDAPP_PACKAGE = "com.ixvano.android.idmanager";
    private static final String IDAPP_SERVICE = "com.ixvano.android.idmanager.DimServiceAppService";

    private ExecutorService mExecutor;
    /**
     * Created fresh with a count of one by each bindAppServiceApp call, and either connection
     * callback releases the thread waiting on it.
     */
    private CountDownLatch mConnServiceLatch;
    /**
     * Set on the first onResume and saved across recreation, so a restored activity does not send
     * a second request.
     */
    private boolean mReqStarted = false;
    private int mAppReqId;
    private String mId;
    private String mServiceKey;
    private String mTokenStatusCode;
    protected IDimServiceAppService mIDimServiceAppService;
    /**
     * True only between a successful bindService and the matching unbind, so unbindAppServiceApp
     * never unbinds a connection that was not registered.
     */
    private boolean mServiceBound = false;

    private ServiceConnection mAppConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.debug("mIDimServiceAppService.onServiceConnected");
            // Wraps the binder in the AIDL proxy before releasing the latch, so the waiting thread
            // sees the interface already assigned.
            mIDimServiceAppService = IDimServiceAppService.Stub.asInterface(service);
            mConnServiceLatch.countDown();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug("mIDimServiceAppService.onServiceDisconnected");
            mIDimServiceAppService = null;
            // Also counts down, so a thread waiting in bindAppServiceApp is released when the
            // connection drops.
            mConnServiceLatch.countDown();

        }

    };
    /**
     * Only onCompleteGetIdStatus acts, and the other callbacks of the interface are left empty.
     */
    private final IDimServiceAppCallbacks.Stub mServiceCallback = new IDimServiceAppCallbacks.Stub() {

        @Override
        public void onCompleteRegistService(int appReqId, int result) {
        }

        @Override
        public void onCompleteCheckService(int appReqId, int result, String id, String msg) {
        }

        @Override
        public void onCompleteGetAuthToken(int appReqId, int result, String id, String token, String msg) {
        }

        @Override
        public void onCompleteGetOneTimePassword(int appReqId, int result, String id, String password, String msg) {
        }

        public void onCompleteIdentityVerification(int appReqId, int result, String id, String token, String msg) {
        };

        @Override
        public void onCompleteGetIdStatus(int appReqId,
                                          int result,
                                          String id,
                                          boolean isDefault,
                                          boolean hasMsn,
                                          boolean authStatus) {
            Logger.debug("onCompleteGetIdStatus appReqId: ", appReqId
                    + ", result: " + result
                    + ", isDefault: " + isDefault
                    + ", hasMsn: " + hasMsn
                    + ", authStatus: " + authStatus);
            finish(appReqId, result, id, isDefault, hasMsn, authStatus);
        }

    };

    /**
     * Static entry that runs the bind-and-request sequence, where a nonzero return from startApp
     * becomes error -10999.
     */
    public static void runStartAppTask(GetIdStatusActivity activity) {
        activity.runStartAppOrError();
    }

    private boolean bindAppServiceApp() throws InterruptedException {
        Logger.debug("bindAppServiceApp");
        mConnServiceLatch = new CountDownLatch(1);

        Intent intent = new Intent() {
            {
                setClassName(IDAPP_PACKAGE, IDAPP_SERVICE);
            }
        };
        boolean bindService = false;
        try {
            // A SecurityException from bindService is caught below and leaves bindService false,
            // so the method returns false without waiting.
            bindService = getApplicationContext().bindService(intent, mAppConnection, Context.BIND_AUTO_CREATE);
            mServiceBound = bindService;
            if (!bindService) {
                Logger.debug("Failed to bindAppServiceApp");
            }
        } catch (SecurityException e) {
            Logger.debugWithStack(e, "Failed to bindAppServiceApp");
        }
        // Only a successful bind will ever count the latch down.
        if (bindService) {
            // Blocks the caller, so this must run off the main thread, where onServiceConnected is
            // delivered; an interrupt from mExecutor.shutdownNow ends the wait with
            // InterruptedException.
            mConnServiceLatch.await();
        }

        return bindService;
    }

    /**
     * Builds the explicit launch Intent, and a null or empty serviceKey makes the activity finish
     * with -10998.
     */
    public static Intent createStartForResultIntent(
            Context context,
            String id,
            String serviceKey,
            String tokenStatusCode) {
        return new Intent(context, GetIdStatusActivity.class) {
            {
                putExtra(KEY_ID, id);
                putExtra(KEY_SERVICE_KEY, serviceKey);
                putExtra(KEY_TOKEN_STATUS_CODE, tokenStatusCode);
            }
        };
    }

    private void executeStartApp() {
        // Any install state other than INSTALLED finishes with -10997 without touching the
        // service.
        if (IdAppUtil.getIdAppInstallStateWithoutOidc(this) == IdAppUtil.IdAppInstallState.INSTALLED) {
            mExecutor.execute(new ActivityCallbackTask(this, 0));
        } else {
            errorFinish(-10997);
        }
    }

    /**
     * Always reports RESULT_OK, so success or failure is carried in the mapped result extra beside
     * the values from the service.
     */
    private void finish(
                        int appReqId,
                        int r,
                        final String id,
                        final boolean isDefault,
                        final boolean hasMsn,
                        final boolean authStatus) {
        Logger.debug(androidx.activity.result.b.c(r, "getIdStatus result: "));

        // For example, r = -3 becomes -10003, while r = 0 falls to the default -10001.
        int result = changeResultCode(r);
        setResult(RESULT_OK, new Intent() {
            {
                putExtra("result", result);
                putExtra("id", id);
                putExtra("isDefault", isDefault);
                putExtra("hasMsn", hasMsn);
                putExtra("authStatus", authStatus);
            }
        });
        finish();
    }

    private void runStartAppOrError() {
        int result = startApp();
        // Nonzero covers both the -1 default, after a failed bind or a caught exception, and any
        // nonzero code returned by getIdStatus.
        if (result != 0) {
            errorFinish(-10999);
        }
    }

    /**
     * Synchronized, so only one bind-request-unbind sequence runs at a time on this activity.
     */
    private synchronized int startApp() {
        Logger.debug("GetIdStatusActivity mAppReqId: " + mAppReqId
                + ", mId: " + mId
                + ", mServiceKey: " + mServiceKey
                + ", mTokenStatusCode: " + mTokenStatusCode);
        int ret = -1;
        try {
            if (bindAppServiceApp()) {
                ret = mIDimServiceAppService.getIdStatus(mAppReqId, mId, mServiceKey, mTokenStatusCode,
                        mServiceCallback);
            }
        } catch (InterruptedException | RemoteException e) {
            Logger.debugWithStack(e, "Failed to complete getIdStatus");
        } finally {
            // Unbinds whether or not the call succeeded, and the ID status itself is delivered
            // through mServiceCallback, not through ret.
            unbindAppServiceApp();
        }

        return ret;
    }

    private void unbindAppServiceApp() {
        Logger.debug("unbindIdAppServiceCustom");
        if (mServiceBound) {
            // Cleared before unbinding, so a repeated call does nothing.
            mServiceBound = false;
            getApplicationContext().unbindService(mAppConnection);
            mIDimServiceAppService = null;
        }
    }

    /**
     * The empty override ignores back presses, so back does not close the activity and it leaves
     * through finish or errorFinish.
     */
    @Override
    public void onBackPressed() {
        // Nothing to do
    }

    /**
     * Uses the same extras as finish, with id null and all flags false; the codes passed here are
     * -10997 for an ID app that is not installed, -10998 for an empty service key and -10999 for a
     * failed request.
     */
    public void errorFinish(int errorCode) {
        final int result = errorCode;
        Logger.debug(androidx.activity.result.b.c(result, "error finished: "));

        setResult(RESULT_OK, new Intent() {
            {
                putExtra("result", result);
                putExtra("id", (String) null);
                putExtra("isDefault", false);
                putExtra("hasMsn", false);
                putExtra("authStatus", false);
            }
        });
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.registerBackDisableCallback(this);

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A fresh launch always uses request id 0.
            mAppReqId = 0;
            mId = intent.getStringExtra(KEY_ID);
            mServiceKey = intent.getStringExtra(KEY_SERVICE_KEY);
            mTokenStatusCode = intent.getStringExtra(KEY_TOKEN_STATUS_CODE);
        } else {
            mAppReqId = savedInstanceState.getInt(KEY_APP_REQ_ID, 0);
            mId = savedInstanceState.getString(KEY_ID, null);
            mServiceKey = savedInstanceState.getString(KEY_SERVICE_KEY, null);
            mTokenStatusCode = savedInstanceState.getString(KEY_TOKEN_STATUS_CODE, null);
            mReqStarted = savedInstanceState.getBoolean(KEY_REQUEST_STARTED, false);
        }

        // Checked after restore as well, since mServiceKey comes from either source.
        if (TextUtils.isEmpty(mServiceKey)) {
            errorFinish(-10998);
        }

        // A single thread keeps the service work serial and off the main thread.
        mExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a worker still blocked on the latch.
        mExecutor.shutdownNow();
        Utils.unregisterBackDisableCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mReqStarted) {
            mReqStarted = true;
            executeStartApp();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the launch values and mReqStarted so that onCreate can rebuild state when the
        // activity is recreated.
        outState.putInt(KEY_APP_REQ_ID, mAppReqId);
        outState.putString(KEY_ID, mId);
        outState.putString(KEY_SERVICE_KEY, mServiceKey);
        outState.putString(KEY_TOKEN_STATUS_CODE, mTokenStatusCode);
        outState.putBoolean(KEY_REQUEST_STARTED, mReqStarted);
    }

    /**
     * Translates service codes into SDK result codes: -12, -10, -3 and -2 gain a -10000 offset, 3
     * passes through unchanged, and any other value, including 0, becomes -10001.
     */
    public int changeResultCode(int source) {
        int result = -10001;
        switch (source) {
            case -12:
                result = -10012;
                break;
            case -10:
                result = -10010;
                break;
            case 3:
                result = 3;
                break;
            case -3:
                result = -10003;
                break;
            case -2:
                result = -10002;
                break;
        }

        return result;
    }
}
