// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, not served): the installation id
// is a random id of the process, dropped by delete().
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public final class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();
    private String id;

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(id);
        return source.getTask();
    }

    public synchronized Task<Void> delete() {
        id = null;
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
