/*
 * Writes a message to the Crashlytics log and initialises Firebase on demand when the first
 * attempt fails.
 */
package com.ixvano.android.mascot;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Crashlyticsに独自ログを埋め込むクラス
 */
public class CrashlyticsLog {
    private static final String CLASS_NAME = "CrashlyticsLog";
    private static final boolean DEBUG = false;


    /**
     * If the call throws IllegalStateException or NullPointerException, Firebase is initialised
     * with the given context and the log is retried once; with a null context the message is
     * dropped.
     */
    public static void crashLog(Context context, String msg) {
        try {
            FirebaseCrashlytics.getInstance().log(msg);
        } catch (IllegalStateException | NullPointerException e) {
            if (context == null) {
                return;
            }
            FirebaseApp.initializeApp(context);
            FirebaseCrashlytics.getInstance().log(msg);
        }
    }
}
