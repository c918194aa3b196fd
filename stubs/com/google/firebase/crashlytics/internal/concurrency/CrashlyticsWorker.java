// Stand-in for Firebase Crashlytics' CrashlyticsWorker (firebase-crashlytics, not served): its two continuation
// steps that run queued work after the previous task. d runs a Runnable and completes; e runs the next step with
// the previous task's result when it succeeded, and passes a failure on otherwise.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

public final class CrashlyticsWorker {
    private CrashlyticsWorker() {
    }

    public static Task<Void> d(Runnable runnable, Task<?> previous) {
        runnable.run();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    @SuppressWarnings("unchecked")
    public static Task<?> e(SuccessContinuation successContinuation, Task<?> previous) {
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        if (previous.isSuccessful()) {
            try {
                return successContinuation.then(previous.getResult());
            } catch (Exception ex) {
                failed.setException(ex);
                return failed.getTask();
            }
        }
        Exception cause = previous.getException();
        failed.setException(cause != null ? cause : new CancellationException("Task was cancelled"));
        return failed.getTask();
    }
}
