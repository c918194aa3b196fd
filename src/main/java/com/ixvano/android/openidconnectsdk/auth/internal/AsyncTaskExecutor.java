package com.ixvano.android.openidconnectsdk.auth.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs {@link #doInBackground} on a worker thread and hands its result to {@link #onPostExecute}
 * on the main thread. Tasks run on a shared pool, so a task that waits (the flow-control fetch retries for up to
 * 91 s) holds up no other.
 */
public abstract class AsyncTaskExecutor<Params, Progress, Result> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final AtomicBoolean mCancelled = new AtomicBoolean(false);

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected Executor getExecutor() {
        return EXECUTOR;
    }

    public abstract Result doInBackground(Params... params);

    public void onPreExecute() {
    }

    public void onPostExecute(Result result) {
    }

    public void onCancelled() {
    }

    @SafeVarargs
    public final void execute(final Params... params) {
        onPreExecute();
        getExecutor().execute(() -> {
            final Result result = doInBackground(params);
            mHandler.post(() -> {
                if (mCancelled.get()) {
                    onCancelled();
                } else {
                    onPostExecute(result);
                }
            });
        });
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return mCancelled.compareAndSet(false, true);
    }

    public final boolean isCancelled() {
        return mCancelled.get();
    }
}
