// Stand-in for Google Play services' Task API (com.google.android.gms:play-services-tasks), which no registry serves.
// A Task completes once, through TaskCompletionSource; listeners run on the main thread, as in Play services.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    boolean finish(TResult r, Exception e, boolean cancel) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = r;
            exception = e;
            canceled = cancel;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable x : run) post(x);
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private Task<TResult> whenDone(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                pending.add(r);
                return this;
            }
        }
        post(r);
        return this;
    }

    public boolean isComplete() {
        synchronized (lock) { return complete; }
    }

    public boolean isCanceled() {
        synchronized (lock) { return canceled; }
    }

    public boolean isSuccessful() {
        synchronized (lock) { return complete && !canceled && exception == null; }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // A canceled task gives IllegalStateException in this stub, unlike Play services,
            // which throws CancellationException.
            if (canceled) throw new IllegalStateException("Task is already canceled");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) { return exception; }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenDone(() -> { if (isSuccessful()) listener.onSuccess(result); });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return whenDone(() -> { if (exception != null) listener.onFailure(exception); });
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return whenDone(() -> { if (canceled) listener.onCanceled(); });
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return whenDone(() -> listener.onComplete(this));
    }
}
