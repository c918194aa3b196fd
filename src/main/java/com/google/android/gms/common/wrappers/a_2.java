/*
 * Holds static one-line wrappers around Android framework calls: reading or building a
 * notification channel under one fixed id, registering broadcast receivers with flag value 4, a
 * repeating vibration waveform, a thirty-minute Duration, and a strict mode and a view setting.
 */
package com.google.android.gms.common.wrappers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.StrictMode;
import android.os.VibrationEffect;
import android.view.View;

import java.time.Duration;

public final class a_2 {

    /**
     * Looks up the channel by the same fixed id that f uses to build one, so the two pair up; the
     * framework returns null when no channel has that id.
     */
    public static NotificationChannel e(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel f(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static Intent g(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    /**
     * With a null receiver nothing stays registered; the call only returns the current sticky
     * intent matching the filter, if there is one.
     */
    public static Intent i(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, 4);
    }

    /**
     * Repeat index 0 makes the waveform loop back to its first element and keep vibrating until
     * cancelled.
     */
    public static VibrationEffect k(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 0);
    }

    public static Duration n() {
        return Duration.ofMinutes(30);
    }

    public static void v(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void w(View view) {
        view.setImportantForAutofill(8);
    }
}
