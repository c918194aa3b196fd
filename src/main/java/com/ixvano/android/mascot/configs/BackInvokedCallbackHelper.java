/*
 * Registers back-navigation callbacks on a window's OnBackInvokedDispatcher at default priority.
 * The two methods make the same call and differ only by name.
 */
package com.ixvano.android.mascot.configs;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/** Registers the back callbacks of VoiceAgentConfigFragment's dialogs (API 33+). */
@RequiresApi(33)
final class BackInvokedCallbackHelper {

    private BackInvokedCallbackHelper() {
    }

    /** The assist description dialog. */
    static void registerDescriptionBackCallback(@NonNull final OnBackInvokedDispatcher dispatcher,
                                                @NonNull final OnBackInvokedCallback callback) {
        // The dispatcher keeps the callback until it is unregistered with the same object. While
        // it is registered, a back gesture goes to it instead of the default back handling.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    /** The run-in-background guidance dialog. */
    static void registerGuidanceBackCallback(@NonNull final OnBackInvokedDispatcher dispatcher,
                                             @NonNull final OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
