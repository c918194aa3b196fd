/*
 * Process-wide singleton holding at most one waiting request and one binding to the account app's
 * service. Each public request method checks preconditions, wraps the service call in a Request
 * subclass and enqueues it. Enqueueing sends at once when the service is bound, or starts a bind
 * so that onServiceConnected sends it later. Answers arrive on binder threads and are posted to
 * the main looper, and a send that throws or returns non-zero is reported through the same
 * callback as a bind error. The service, binding flag and waiting slot are guarded by the instance
 * lock, while the IPC call itself runs outside it.
 */
package com.ixvano.android.mascot.auth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.ixvano.android.idmanager.IDimServiceAppCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppService;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;

/**
 * Asks the ID manager app (through its bound service) for a one-time password or the sign-in
 * status, and hands the answer to a {@link TokenCallback} on the main thread. A request made while
 * the service is not bound waits until it is; {@link #rebindServiceAndRetryPendingRequest} binds
 * again after the app came back to the foreground.
 */
public final class GetDocomoAccountToken {

    /** Request header that carries the app token from the ID manager app. */
    public static final String HTTPHEADER_APPTOKEN = "X-App-Token";

    /** A request was sent; the answer comes through the callback. */
    public static final int REQUEST_SENT = 0;
    /** The ID manager app is not installed: sign in with the SIM instead. */
    public static final int REQUEST_NO_ID_MANAGER = 1;
    /** The service could not be bound or refused the request. */
    public static final int REQUEST_ERROR = 2;
    /** The app signs in with RP cookies: use that sign-in instead. */
    public static final int REQUEST_RP_COOKIE = 6;

    /**
     * Used as an explicit component inside the account app's package, so the bind reaches only
     * that service class.
     */
    static final String SERVICE_CLASS = "com.ixvano.android.idmanager.DimServiceAppService";

    /**
     * Created on first use in getInstance, whose static synchronization makes the null check and
     * creation one step.
     */
    private static GetDocomoAccountToken sInstance;

    /**
     * Service answers come in on binder threads; posting through this handler makes every
     * TokenCallback method run on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Application context saved by enqueue and reused by the rebind method, so no screen is held.
     */
    private Context mContext;
    private IDimServiceAppService mService;
    /**
     * True from a successful bindService until the connection comes up or drops; it stops bind
     * from binding a second time.
     */
    private boolean mBinding;
    /**
     * A single slot: a request enqueued before the previous one was sent replaces it, and the
     * replaced request gets no answer.
     */
    private Request mPending;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Locks the outer instance, the same monitor as the synchronized(this) blocks of the
            // outer methods.
            synchronized (GetDocomoAccountToken.this) {
                mService = IDimServiceAppService.Stub.asInterface(binder);
                mBinding = false;
            }
            // Called outside the lock because runPending takes the lock itself and then makes a
            // blocking IPC call.
            runPending();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (GetDocomoAccountToken.this) {
                // With the service gone, the next enqueue binds again; a binding made with
                // BIND_AUTO_CREATE can also receive onServiceConnected again when the service
                // restarts.
                mService = null;
                mBinding = false;
            }
        }
    };

    private GetDocomoAccountToken() {
    }

    public static synchronized GetDocomoAccountToken getInstance() {
        if (sInstance == null) {
            sInstance = new GetDocomoAccountToken();
        }
        return sInstance;
    }

    /**
     * Requests a one-time password.
     *
     * @return {@link #REQUEST_SENT}, {@link #REQUEST_NO_ID_MANAGER}, {@link #REQUEST_ERROR} or
     * {@link #REQUEST_RP_COOKIE}
     */
    public int getOneTimePassword(Context context, int requestCode, String id, String serviceKey, int option,
                                  String checkKey, TokenCallback tokenCallback,
                                  AuthenticationCallback authenticationCallback) {
        // Checked first, so on an RP-cookie device REQUEST_RP_COOKIE is returned even when the
        // account app is missing.
        if (AuthenticationUtils.isRpCookie(context)) {
            return REQUEST_RP_COOKIE;
        }
        // Only the not-installed state stops here; a disabled app still goes on, and the bind
        // decides.
        if (DocomoAccountAppValidator.checkDocomoAccount(context) == DocomoAccountAppValidator.STATE_NOT_INSTALLED) {
            return REQUEST_NO_ID_MANAGER;
        }
        // The trigger stays null, which is what makes deliverFailure report a failure as a
        // one-time password answer.
        Request request = new Request(context, requestCode, tokenCallback, authenticationCallback, null, null) {
            @Override
            int send(IDimServiceAppService service) throws RemoteException {
                // The service's return value counts as accepted only when it is 0, as runPending
                // checks.
                return service.getOneTimePassword(requestCode, id, serviceKey, option, checkKey, callbacks());
            }
        };
        // REQUEST_SENT also covers a bind that has only started; every later failure arrives
        // through tokenCallback instead.
        return enqueue(context, request) ? REQUEST_SENT : REQUEST_ERROR;
    }

    /**
     * Requests the sign-in status; the answer goes to
     * {@link TokenCallback#onCompleteGetIdStatus}.
     */
    public int getIdStatus(Context context, int requestCode, String id, String serviceKey, String tokenStatusCode,
                           TokenCallback tokenCallback, AuthenticationCallback authenticationCallback,
                           UserInformationCallback userInformationCallback, boolean isRetry,
                           IDimDefines.GetIdStatusTrigger trigger) {
        // Unlike the one-time password request, there is no RP-cookie check here.
        if (DocomoAccountAppValidator.checkDocomoAccount(context) == DocomoAccountAppValidator.STATE_NOT_INSTALLED) {
            return REQUEST_NO_ID_MANAGER;
        }
        // A non-null trigger is what routes a failure of this request to onCompleteGetIdStatus.
        Request request = new Request(context, requestCode, tokenCallback, authenticationCallback,
                userInformationCallback, trigger) {
            @Override
            int send(IDimServiceAppService service) throws RemoteException {
                // The answer comes back through callbacks(), which also stores it in
                // GetIdStatusCache.
                return service.getIdStatus(requestCode, id, serviceKey, tokenStatusCode, callbacks());
            }
        };
        return enqueue(context, request) ? REQUEST_SENT : REQUEST_ERROR;
    }

    /** Binds the service again and sends the request that waited for it, if any. */
    public void rebindServiceAndRetryPendingRequest() {
        Context context;
        synchronized (this) {
            // Nothing waits, or no request was ever made, so there is no context to bind with.
            if (mPending == null || mContext == null) {
                return;
            }
            context = mContext;
        }
        // If a bind is already in progress or the service is bound, this returns at once and the
        // waiting request is left for onServiceConnected.
        bind(context);
    }

    private boolean enqueue(Context context, Request request) {
        synchronized (this) {
            // The application context outlives the caller's screen, so the long-lived binding does
            // not keep a screen alive.
            mContext = context.getApplicationContext();
            mPending = request;
            if (mService == null) {
                // True when a bind started or was already running; the request stays in the slot
                // either way, so a failed bind leaves it there for a later rebind.
                return bind(mContext);
            }
        }
        // Sent outside the lock because the send is an IPC call.
        runPending();
        return true;
    }

    private boolean bind(Context context) {
        synchronized (this) {
            // Reports success without binding again when a bind is running or the service is
            // already bound.
            if (mBinding || mService != null) {
                return true;
            }
            Intent intent = new Intent();
            intent.setClassName(DocomoAccountAppValidator.PACKAGE_NAME, SERVICE_CLASS);
            try {
                // bindService returns false when the service cannot be found or bound; a
                // SecurityException, when binding is not allowed, is treated the same.
                mBinding = context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                mBinding = false;
            }
            return mBinding;
        }
    }

    private void runPending() {
        Request request;
        IDimServiceAppService service;
        synchronized (this) {
            // The request is taken and the slot cleared under the lock, so a request racing
            // between enqueue and onServiceConnected is sent at most once.
            request = mPending;
            service = mService;
            mPending = null;
        }
        if (request == null || service == null) {
            return;
        }
        int ret;
        try {
            // For example, a return of 0 ends here and the answer comes through the callbacks,
            // while 3 or a thrown exception (mapped to -1) becomes a failure.
            ret = request.send(service);
        } catch (RemoteException | RuntimeException e) {
            ret = -1;
        }
        if (ret != 0) {
            // Posted to the main thread like a real answer, carrying
            // IDM_DOCOMO_ACCOUNT_APP_BIND_ERROR as the result.
            request.deliverFailure(AuthenticationManager.IDM_DOCOMO_ACCOUNT_APP_BIND_ERROR);
        }
    }

    /** One request to the service and the callbacks its answer goes to. */
    private abstract class Request {
        final Context context;
        final int requestCode;
        final TokenCallback tokenCallback;
        final AuthenticationCallback authenticationCallback;
        final UserInformationCallback userInformationCallback;
        /**
         * Null for one-time password requests; deliverFailure uses it to choose which callback to
         * call.
         */
        final IDimDefines.GetIdStatusTrigger trigger;

        Request(Context context, int requestCode, TokenCallback tokenCallback,
                AuthenticationCallback authenticationCallback, UserInformationCallback userInformationCallback,
                IDimDefines.GetIdStatusTrigger trigger) {
            this.context = context.getApplicationContext();
            this.requestCode = requestCode;
            this.tokenCallback = tokenCallback;
            this.authenticationCallback = authenticationCallback;
            this.userInformationCallback = userInformationCallback;
            this.trigger = trigger;
        }

        abstract int send(IDimServiceAppService service) throws RemoteException;

        void deliverFailure(int result) {
            if (trigger != null) {
                mMainHandler.post(() -> tokenCallback.onCompleteGetIdStatus(context, requestCode, result, null,
                        false, false, false, authenticationCallback, userInformationCallback));
            } else {
                mMainHandler.post(() -> tokenCallback.onCompleteGetOneTimePassword(requestCode, result, null, null,
                        null));
            }
        }

        /**
         * Each request gets its own stub, so an answer reaches that request's callbacks; the code
         * passed on is the one the service sends back.
         */
        IDimServiceAppCallbacks callbacks() {
            return new IDimServiceAppCallbacks.Stub() {
                // Answers to calls this class never makes are ignored.
                @Override
                public void onCompleteRegistService(int requestCode, int result) {
                }

                @Override
                public void onCompleteCheckService(int requestCode, int result, String value1, String value2) {
                }

                @Override
                public void onCompleteGetAuthToken(int requestCode, int result, String value1, String value2,
                                                   String value3) {
                }

                @Override
                public void onCompleteGetIdStatus(int code, int result, String token, boolean notSetAccount,
                                                  boolean isMain, boolean notInit) {
                    // Cached on the binder thread before posting, so the cache already holds this
                    // result when the main-thread callback runs.
                    GetIdStatusCache.getInstance().putCache(context, result, token);
                    mMainHandler.post(() -> tokenCallback.onCompleteGetIdStatus(context, code, result, token,
                            notSetAccount, isMain, notInit, authenticationCallback, userInformationCallback));
                }

                @Override
                public void onCompleteGetOneTimePassword(int code, int result, String userInfo,
                                                         String oneTimePassword, String checkKey) {
                    // One-time password answers are passed on without caching.
                    mMainHandler.post(() -> tokenCallback.onCompleteGetOneTimePassword(code, result, userInfo,
                            oneTimePassword, checkKey));
                }

                @Override
                public void onCompleteIdentityVerification(int requestCode, int result, String value1,
                                                           String value2, String value3) {
                }
            };
        }
    }
}
