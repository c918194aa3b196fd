package com.ixvano.android.openidconnectsdk.auth.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@link AsyncTaskExecutor} whose tasks run side by side on a pool of their own.
 */
public abstract class AsyncTaskExecutorParallel<Params, Progress, Result>
        extends AsyncTaskExecutor<Params, Progress, Result> {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    @Override
    protected Executor getExecutor() {
        return POOL;
    }
}
