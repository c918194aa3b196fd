/*
 * Runs a revoked-certificate check for one URL off the main thread and reports the boolean outcome
 * through a callback. The constructor stores its inputs and then starts the work at once, so
 * creating an instance is what triggers the check. Both worker classes delegate to
 * commonDoInBackground and commonOnPostExecute, so a subclass that overrides those two methods
 * changes the behaviour on every API level at once.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.ixvano.android.openidconnectsdk.auth.internal.AsyncTaskExecutor;

/**
 * CheckRevokedSslTasks class
 *
 */
public class CheckRevokedSslTasks {

    private String mUrl;
    private Context mContext;
    protected CheckRevokedSslCallback mCheckRevokedSslCallback;

    /**
     * The callback interface used to indicate the eventual result of
     * CheckingRevokedSsl.
     */
    public interface CheckRevokedSslCallback {

        /**
         * Notification of the result of CheckingRevokedSsl.
         *
         * @param isSuccess isSuccess
         */
        void onCompleteCheckRevokedSsl(boolean isSuccess);
    }

    /**
     * Constructor
     *
     * @param context                 Context
     * @param url                     url
     * @param checkRevokedSslCallback checkRevokedSslCallback
     */
    public CheckRevokedSslTasks(Context context, String url, CheckRevokedSslCallback checkRevokedSslCallback) {
        mContext = context;
        mUrl = url;
        mCheckRevokedSslCallback = checkRevokedSslCallback;

        // From API level 30 (R) the AsyncTaskExecutor-based worker is used, and older devices use
        // android.os.AsyncTask. The fields are assigned before this point because the started task
        // reads them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            CheckRevokedSslTaskExecutor check = new CheckRevokedSslTaskExecutor();
            check.execute();
        } else {
            CheckRevokedSslTask check = new CheckRevokedSslTask();
            check.execute();
        }
    }

    /**
     * The result comes straight from Utils.checkRevokedSsl with the stored context and URL, and
     * this runs on the worker thread.
     */
    public boolean commonDoInBackground() {
        return Utils.checkRevokedSsl(mContext, mUrl);
    }

    public void commonOnPostExecute(Boolean result) {
        // A null callback is accepted, and the result is then dropped.
        if (null != mCheckRevokedSslCallback) {
            mCheckRevokedSslCallback.onCompleteCheckRevokedSsl(result);
        }
    }

    public class CheckRevokedSslTask extends AsyncTask<Void, Void, Boolean> {
        private CheckRevokedSslTask() {}

        @Override
        public Boolean doInBackground(Void... args) {
            return commonDoInBackground();
        }

        @Override
        public void onPostExecute(Boolean result) {
            commonOnPostExecute(result);
        }
    }

    public class CheckRevokedSslTaskExecutor extends AsyncTaskExecutor<Void, Void, Boolean> {
        private CheckRevokedSslTaskExecutor() {}

        @Override
        public Boolean doInBackground(Void... args) {
            return commonDoInBackground();
        }

        @Override
        public void onPostExecute(Boolean result) {
            commonOnPostExecute(result);
        }
    }
}
