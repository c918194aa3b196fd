/*
 * Static one-line wrappers around Android platform calls used by the alarm code: building
 * foreground-service pending intents, audio focus request builders and vibration effects,
 * dismissing the keyguard, starting foreground services, registering a broadcast receiver, and
 * requesting or abandoning audio focus. The class keeps no state, and each call goes straight to
 * the given manager or context.
 */
package com.ixvano.android.mascot.alarm;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.top.ui.UiBaseActivity;

public final class AlarmSystemHelper {
    // Flags are FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE.
    public static PendingIntent createForegroundPendingIntent(Context mContext, Intent intent, int requestCode) {
        return PendingIntent.getForegroundService(mContext, requestCode, intent, 335544320);
    }

    public static AudioFocusRequest.Builder createDefaultFocusBuilder() {
        // 3 is AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, which asks for short-term focus
        // while other players may keep playing at a lower volume.
        return new AudioFocusRequest.Builder(3);
    }

    /**
     * speaker is passed through as the focus gain type, not as an output device.
     */
    public static AudioFocusRequest.Builder createFocusBuilder(int speaker) {
        return new AudioFocusRequest.Builder(speaker);
    }

    public static VibrationEffect createOneShotVibration() {
        // A single 500 ms pulse; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        return VibrationEffect.createOneShot(500, -1);
    }

    public static VibrationEffect createWaveformVibration(long[] timings) {
        // A repeat index of -1 plays the timings once without looping; the timings alternate off
        // and on durations in milliseconds, starting with off.
        return VibrationEffect.createWaveform(timings, -1);
    }

    public static void requestDismissKeyguard(KeyguardManager kgMgr, Activity activity) {
        // The null callback means the caller gets no notice of whether the keyguard was dismissed.
        kgMgr.requestDismissKeyguard(activity, null);
    }

    public static void requestDismissKeyguardForUi(KeyguardManager km, UiBaseActivity context) {
        km.requestDismissKeyguard(context, null);
    }

    public static void startForegroundServiceFromContext(Context context, Intent alarmService) {
        context.startForegroundService(alarmService);
    }

    public static void registerExportedReceiver(Context context, android.content.BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets the receiver get broadcasts sent by other apps, not only system
        // ones.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void requestAudioFocusRequest(AudioManager mAudioManager, AudioFocusRequest focusRequest) {
        // The result code of requestAudioFocus is not returned, so callers cannot tell granted
        // focus from failed or delayed focus.
        mAudioManager.requestAudioFocus(focusRequest);
    }

    public static void startForegroundServiceFromActivity(FragmentActivity activity, Intent startServiceIntent) {
        activity.startForegroundService(startServiceIntent);
    }

    public static void abandonFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        // The focus is released only if this is the same AudioFocusRequest that was passed to
        // requestAudioFocus.
        audioManager.abandonAudioFocusRequest(focusRequest);
    }
}
