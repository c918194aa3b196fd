/*
 * Puts a time limit on the parent's revoked-certificate check and tells the caller whether the
 * check timed out. The parent's background step runs as a FutureTask on its own single-thread
 * executor while the worker thread waits for it, and a timeout or any other failure yields false.
 * The post-execute step then passes the timeout flag to callbacks that implement the extended
 * interface.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * CheckRevokedSslTasksEx class
 *
 */
public class CheckRevokedSslTasksEx extends CheckRevokedSslTasks {

    private static final String TAG = "CheckRevokedSslTasksEx";

    private boolean mTimeout;
    private final int mTimeoutsec;

    public interface CheckRevokedSslCallbackEx extends CheckRevokedSslCallback {
        /**
         * The empty default lets an Ex callback implement only onCompleteCheckRevokedSslEx,
         * because commonOnPostExecute below calls only the Ex method on such callbacks.
         */
        @Override
        default void onCompleteCheckRevokedSsl(boolean isSuccess) {}

        void onCompleteCheckRevokedSslEx(boolean isSuccess, boolean timeout);
    }

    public CheckRevokedSslTasksEx(Context context, String url, CheckRevokedSslCallback checkRevokedSslCallback,
                                  int timeoutsec) {
        super(context, url, checkRevokedSslCallback);
        Logger.construct(TAG, "CheckRevokedSslTasksEx", this,
                         context, url, checkRevokedSslCallback, timeoutsec);
        mTimeout = false;
        mTimeoutsec = timeoutsec;
    }

    @Override
    public boolean commonDoInBackground() {
        Logger.enter(TAG, "commonDoInBackground", this);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Stays false unless the check finishes within the limit, so timeouts and exceptions both
        // report failure.
        Boolean isSuccess = false;
        FutureTask<Boolean> task = new FutureTask<Boolean>(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The qualified super call reaches the parent's check, whereas a plain call would
                // recurse into this override.
                return CheckRevokedSslTasksEx.super.commonDoInBackground();
            }
        });
        executor.execute(task);
        try {
            // Blocks for up to mTimeoutsec seconds. For example, with 5 a check that takes 8
            // seconds ends here with a TimeoutException and a false result.
            isSuccess = task.get(mTimeoutsec, TimeUnit.SECONDS);
        } catch(TimeoutException e) {
            // cancel(true) requests an interrupt of the check thread, and its result is no longer
            // read.
            task.cancel(true);
            Logger.debug(TAG, "commonDoInBackground", "Timeout : " + e.getLocalizedMessage());
            mTimeout = true;
        } catch(Exception e) {
            // Execution and interruption failures land here, and they are logged without setting
            // the timeout flag.
            Logger.error(TAG, "commonDoInBackground", e.getLocalizedMessage());
        } finally {
            // shutdown lets the executor's thread end once the task stops, so that repeated calls
            // do not leave idle threads behind.
            executor.shutdown();
        }
        Logger.exit(TAG, "commonDoInBackground", this, isSuccess);
        return isSuccess;
    }

    @Override
    public void commonOnPostExecute(Boolean result) {
        Logger.enter(TAG, "commonOnPostExecute", this);
        if (null != mCheckRevokedSslCallback) {
            // An Ex callback is notified with the timeout flag. A plain CheckRevokedSslCallback
            // receives only the result.
            if (mCheckRevokedSslCallback instanceof CheckRevokedSslCallbackEx) {
                ((CheckRevokedSslCallbackEx) mCheckRevokedSslCallback).onCompleteCheckRevokedSslEx(result, mTimeout);
            } else {
                mCheckRevokedSslCallback.onCompleteCheckRevokedSsl(result);
            }
        }
        Logger.exit(TAG, "commonOnPostExecute", this);
    }
}
