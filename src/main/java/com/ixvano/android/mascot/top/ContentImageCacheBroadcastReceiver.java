/*
 * Listens on the app's LocalBroadcastManager for one action with two categories and, on a matching
 * intent, starts cache cleanup work off the main thread. onReceive reads type flags from the
 * intent through DataLifecycleManager and builds a ContentImageCacheTask with mode 3 or 4, wrapped
 * by createSubThreadObservable. Each task runs on a new thread and delivers results on the main
 * thread, and one intent can start both tasks. The static helpers forward to the ContentImageCache
 * singleton for full removal and legacy-directory removal.
 */
package com.ixvano.android.mascot.top;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ContentImageCacheBroadcastReceiver extends BroadcastReceiver {
    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    /**
     * Deletes every cached image through the singleton, whose removeAllCaches logs its own I/O
     * failures.
     */
    public static void removeAllCachesInBackground(final Context context, ObservableEmitter<Boolean> observableEmitter) {
        try {
            ContentImageCache.getInstance().removeAllCaches(context);
        } catch (ContentImageCacheBroadcastReceiver$ParseException ignore) {
        }
    }

    /**
     * Deletes the legacy directory through the singleton, which logs its own I/O failures.
     */
    public static void removeLegacyVersionCaches(final Context context, ObservableEmitter<Boolean> observableEmitter) {
        try {
            ContentImageCache.getInstance().removeLegacyVersionCacheDirectory(context);
        } catch (ContentImageCacheBroadcastReceiver$ParseException ignore) {
        }
    }

    /**
     * subscribeOn(Schedulers.newThread()) runs the subscribe body on a fresh thread, and observeOn
     * moves emissions to the Android main thread.
     */
    private Observable<Boolean> createSubThreadObservable(ObservableOnSubscribe<Boolean> obj) {
        try {
            return Observable.create(obj).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        } catch (ContentImageCacheBroadcastReceiver$ParseException ignore) {
            return null;
        }
    }

    /**
     * Registers a new receiver instance on the application context's LocalBroadcastManager, so
     * only in-process broadcasts reach it; each call adds one more receiver.
     */
    public static void register(final Context context) {
        final IntentFilter filter = new IntentFilter(TimerTextHelper.decode("", 175));
        filter.addCategory(TimerTextHelper.decode("", -13));
        filter.addCategory(TimerTextHelper.decode("", 3));
        final LocalBroadcastManager crossContextBroadcastManager =
                LocalBroadcastManager.getInstance(context.getApplicationContext());
        crossContextBroadcastManager
                .registerReceiver(new ContentImageCacheBroadcastReceiver(), filter);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        final String action = intent.getAction();
        // The hash comparison rejects most actions cheaply, and equals confirms the match, because
        // equal hashes alone do not prove equal strings.
        if (action.hashCode() == -142532408 && action.equals(TimerTextHelper.decode("", 73))) {
            // Flag 32 or 262144 starts the mode 3 task once, even when both flags are set.
            if (DataLifecycleManager.checkTypeFromIntent(intent, 32) ||
                    DataLifecycleManager.checkTypeFromIntent(intent, 262144)) {
                ObservableOnSubscribe<Boolean> callback = new ContentImageCacheTask(context, 3);
                Observable<Boolean> obj = createSubThreadObservable(callback);
                // Fire-and-forget: the returned Disposable is not kept.
                obj.subscribe();
            }

            // Checked separately, so an intent carrying flag 4 together with 32 or 262144 starts
            // two tasks.
            if (DataLifecycleManager.checkTypeFromIntent(intent, 4)) {
                ObservableOnSubscribe<Boolean> callback = new ContentImageCacheTask(context, 4);
                Observable<Boolean> obj = createSubThreadObservable(callback);
                obj.subscribe();
            }
        }
    }
}
