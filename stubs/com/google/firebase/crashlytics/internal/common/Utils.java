// Stand-in for Firebase Crashlytics' common Utils (firebase-crashlytics, not served): the continuation that
// releases a waiting thread once a task has completed.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {
    private Utils() {
    }

    public static Object a(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
