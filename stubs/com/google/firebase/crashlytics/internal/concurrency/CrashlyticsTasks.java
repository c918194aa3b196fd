// Stand-in for Firebase Crashlytics' CrashlyticsTasks (firebase-crashlytics, not served): the step of its task
// race that the app's shared callback (a_2, kind 0) runs when one of the raced tasks completes. The first
// completion wins: its result or failure goes to the shared completion source, and the other task is cancelled.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashlyticsTasks {
    private CrashlyticsTasks() {
    }

    @SuppressWarnings("unchecked")
    public static Object a(TaskCompletionSource source, AtomicBoolean otherFinished, CancellationTokenSource cancel, Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        } else if (otherFinished.getAndSet(true)) {
            cancel.cancel();
        }
        return null;
    }
}
