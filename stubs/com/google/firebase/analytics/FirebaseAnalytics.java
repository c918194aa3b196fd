// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served). Events and user properties
// go to the device log instead of Google's servers; the app instance id is a random id kept in the app's preferences.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final String PREFS = "firebase_analytics_stand_in";
    private static final String KEY_INSTANCE_ID = "app_instance_id";
    private static FirebaseAnalytics sInstance;

    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics(context);
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        // Any name is logged as given; Firebase drops events whose names break its naming rules.
        Log.i(TAG, "event " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }

    public void setUserId(String id) {
        Log.i(TAG, "user id " + id);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // Only logs the flag; later events are still logged, while Firebase stops collecting them
        // once disabled.
        Log.i(TAG, "collection enabled " + enabled);
    }

    public Task<String> getAppInstanceId() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_INSTANCE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_INSTANCE_ID, id).apply();
        }
        source.setResult(id);
        return source.getTask();
    }
}
