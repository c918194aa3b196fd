// Stands in for Firebase's FirebaseApp (com.google.firebase:firebase-common, not served here): the app's
// Firebase instance, created once per process.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    private static FirebaseApp sInstance;

    private final Context mContext;

    private FirebaseApp(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseApp(context);
        }
        return sInstance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized");
        }
        return sInstance;
    }
}
