/*
 * Runs each start request's work one at a time on a dedicated HandlerThread and stops the service
 * once every queued request has finished. onStartCommand counts the request and posts its Intent
 * to ServiceHandler. The handler calls the subclass's onHandleIntent on the worker thread, then
 * decrements the count and calls stopSelf when it reaches zero. onCreate must run before
 * onStartCommand because it creates the handler.
 */
package com.ixvano.android.mascot.info.util;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.ixvano.android.mascot.frameworks.service.LocalService;

/**
 * 単発で終わるバックグラウンド処理を行う、ローカルサービスです。
 *
 */
public abstract class LocalIntentService extends LocalService {
    /**
     * This lock is static, so one lock is shared by every instance of every subclass. It guards
     * changes to mStartCount.
     */
    private static final Object mLock = new Object();
    private volatile Looper mServiceLooper;
    private volatile ServiceHandler mServiceHandler;
    /**
     * Counts start requests that are posted but not yet handled. For example, two quick starts
     * give 2, and the service stops only after both are handled.
     */
    private int mStartCount;

    /**
     * Is Processing the service.
     *
     * @return true: processing, false: no processing.
     */
    public final synchronized boolean isProcessing() {
        return mStartCount > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Requests run serially on this one thread, in the order they were posted.
        final HandlerThread thread = new HandlerThread(getThreadName());
        thread.start();
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    @Override
    public void onDestroy() {
        if (mServiceLooper != null) {
            // Quitting the looper ends the worker thread. Messages still queued are dropped
            // without being handled.
            mServiceLooper.quit();
        }
    }

    @Override
    public int onStartCommand(@Nullable final Intent intent, final int flags, final int startId) {
        synchronized (mLock) {
            ++mStartCount;

        }
        final Message msg;
        msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        mServiceHandler.sendMessage(msg);
        // With START_NOT_STICKY the system does not recreate the service after killing it, so
        // unhandled requests are lost.
        return Service.START_NOT_STICKY;
    }

    /**
     * 独自の処理を設定してください。ワーカースレッドで実行されます。
     *
     * @param intent intent
     */
    @WorkerThread
    public abstract void onHandleIntent(@Nullable final Intent intent);

    @NonNull
    public abstract String getThreadName();

    public class ServiceHandler extends Handler {

        public ServiceHandler(final Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // The count drops only after onHandleIntent returns, so isProcessing stays true during
            // the work. If onHandleIntent throws, the decrement is skipped.
            onHandleIntent((Intent) msg.obj);
            synchronized (mLock) {
                LocalIntentService.this.mStartCount--;
                if (LocalIntentService.this.mStartCount <= 0) {
                    stopSelf();
                }
            }
        }
    }
}
