/*
 * Registers predictive-back callbacks on an OnBackInvokedDispatcher at one of two fixed
 * priorities, one static helper per screen or situation, plus a helper that builds typed
 * package-query flags. The Alarm helpers and registerDownloadPriorityCallback use
 * PRIORITY_OVERLAY; all the others use PRIORITY_DEFAULT. The dispatcher calls higher priorities
 * first and, within one priority, the most recently registered callback first. As a result, an
 * overlay callback takes a back gesture ahead of any default-priority callback on the same
 * dispatcher. No helper unregisters anything; a callback stays active until
 * unregisterOnBackInvokedCallback is called on the same dispatcher.
 */
package com.ixvano.android.mascot.configs;

import android.content.pm.PackageManager;
import android.os.Build;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;


/**
 * Keeps no state; each register helper only forwards its callback with a fixed priority, so the
 * dispatcher alone tracks what is registered.
 */
public final class BackCallbackRegistry {

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static void registerStartupCallback(@NonNull final OnBackInvokedDispatcher dispatcher,
                                        @NonNull android.window.OnBackInvokedCallback launcherBackInvokedCallback) {
        // At PRIORITY_DEFAULT this callback receives back in place of the activity's default back
        // handling, unless an overlay-priority callback is present or a default-priority callback
        // was registered after it.
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                launcherBackInvokedCallback);
    }

    /**
     * Same registration as registerStartupCallback; if both are used on one dispatcher, the one
     * registered last handles back first.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static void registerTopCallback(@NonNull final OnBackInvokedDispatcher dispatcher,
                                    @NonNull android.window.OnBackInvokedCallback backInvokedListener) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backInvokedListener);
    }

    /**
     * Makes exactly the call registerTopCallback makes.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static void registerTopCallbackForRefresh(@NonNull final OnBackInvokedDispatcher dispatcher,
                                              @NonNull android.window.OnBackInvokedCallback backInvokedListener) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backInvokedListener);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static void registerAlarmCallback(@NonNull final OnBackInvokedDispatcher dispatcher,
                                      @NonNull android.window.OnBackInvokedCallback backInvokedRouter) {
        // PRIORITY_OVERLAY ranks above PRIORITY_DEFAULT, so while this callback is registered it
        // takes back gestures ahead of a callback added through registerTopCallback, whatever the
        // order of registration.
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                backInvokedRouter);
    }

    /**
     * Same overlay registration as registerAlarmCallback; among overlay callbacks, the latest one
     * registered is called first.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static void registerAlarmCallbackForSync(@NonNull final OnBackInvokedDispatcher dispatcher,
                                             @NonNull android.window.OnBackInvokedCallback backInvokedRouter) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                backInvokedRouter);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static void registerAlarmPriorityCallback(@NonNull final OnBackInvokedDispatcher dispatcher,
                                              @NonNull android.window.OnBackInvokedCallback backInvokedRouter) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                backInvokedRouter);
    }

    /**
     * OnBackInvokedDispatcher exists only from API 33, so this helper and the other Download and
     * Location helpers need such a device, just as the annotated ones do.
     */
    public static void registerDownloadCallbackForSave(
            @NonNull final OnBackInvokedDispatcher dispatcher,
            @NonNull android.window.OnBackInvokedCallback activityBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                activityBackInvokedCallback);
    }

    /**
     * The ForStart, ForResume, ForPause, ForLoad, ForStop and ForRefresh variants all make the
     * same default-priority call as registerDownloadCallbackForSave.
     */
    public static void registerDownloadCallbackForStart(
            @NonNull final OnBackInvokedDispatcher dispatcher,
            @NonNull android.window.OnBackInvokedCallback activityBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                activityBackInvokedCallback);
    }

    public static void registerDownloadCallbackForResume(
            @NonNull final OnBackInvokedDispatcher dispatcher,
            @NonNull android.window.OnBackInvokedCallback activityBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                activityBackInvokedCallback);
    }

    public static void registerDownloadCallbackForPause(
            @NonNull final OnBackInvokedDispatcher dispatcher,
            @NonNull android.window.OnBackInvokedCallback activityBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                activityBackInvokedCallback);
    }

    public static void registerDownloadCallbackForLoad(
            @NonNull final OnBackInvokedDispatcher dispatcher,
            @NonNull android.window.OnBackInvokedCallback activityBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                activityBackInvokedCallback);
    }

    public static void registerDownloadCallbackForStop(
            @NonNull final OnBackInvokedDispatcher dispatcher,
            @NonNull android.window.OnBackInvokedCallback activityBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                activityBackInvokedCallback);
    }

    public static void registerDownloadCallbackForRefresh(
            @NonNull final OnBackInvokedDispatcher dispatcher,
            @NonNull android.window.OnBackInvokedCallback activityBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                activityBackInvokedCallback);
    }

    /**
     * Unlike the other Download helpers, this one uses PRIORITY_OVERLAY, so its callback is called
     * ahead of any default-priority Download callback on the same dispatcher.
     */
    public static void registerDownloadPriorityCallback(
            @NonNull final OnBackInvokedDispatcher dispatcher,
            @NonNull android.window.OnBackInvokedCallback activityBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                activityBackInvokedCallback);
    }

    public static void registerLocationCallback(
            @NonNull final OnBackInvokedDispatcher dispatcher,
            @NonNull android.window.OnBackInvokedCallback locationHistoryBackCallback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                locationHistoryBackCallback);
    }

    /**
     * PackageInfoFlags is the long-valued flag wrapper that API 33 package queries such as
     * getPackageInfo accept; asking for GET_META_DATA makes the returned info carry the meta-data
     * bundles.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        PackageManager.PackageInfoFlags flags =
                PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA);
        return flags;
    }
}
