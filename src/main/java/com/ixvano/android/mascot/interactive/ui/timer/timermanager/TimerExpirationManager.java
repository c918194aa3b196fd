package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Rings and vibrates while an expired timer waits for the user; stops while a call is going on.
 */
public class TimerExpirationManager {
    /** Vibration pattern: off / on in milliseconds, repeated. */
    private static final long[] VIBRATION_PATTERN = {0L, 500L, 500L};

    private final Context mContext;
    private final CallStateListener mCallStateListener;
    private Ringtone mRingtone;
    private boolean mRumbling;
    private int mCallState = TelephonyManager.CALL_STATE_IDLE;

    public TimerExpirationManager(Context context) {
        mContext = context.getApplicationContext();
        mCallStateListener = new CallStateListener(this);
    }

    /** Starts ringing and vibrating (unless a call is going on) and watches the call state. */
    public void startRumbling() {
        mRumbling = true;
        TelephonyManager telephony = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            try {
                telephony.listen(mCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException e) {
                // no phone state permission: ring without watching calls
            }
        }
        if (mCallState == TelephonyManager.CALL_STATE_IDLE) {
            play();
        }
    }

    /** Stops ringing and vibrating; the user stopped the timer. */
    public void cancelRumbling() {
        mRumbling = false;
        stop();
    }

    /** Stops everything and the watching of calls; the service ends. */
    public void finishRumbling() {
        mRumbling = false;
        stop();
        TelephonyManager telephony = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            telephony.listen(mCallStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /** Whether the manager rings now. */
    public boolean isRumbling() {
        return mRumbling && mRingtone != null && mRingtone.isPlaying();
    }

    /** A call started: pause the ringing; the call ended: ring again while still expired. */
    void updateCallState(int state) {
        mCallState = state;
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (mRumbling) {
                play();
            }
        } else {
            stop();
        }
    }

    private void play() {
        if (mRingtone == null) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (uri == null) {
                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            mRingtone = uri == null ? null : RingtoneManager.getRingtone(mContext, uri);
            if (mRingtone != null) {
                mRingtone.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
                mRingtone.setLooping(true);
            }
        }
        if (mRingtone != null && !mRingtone.isPlaying()) {
            mRingtone.play();
        }
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createWaveform(VIBRATION_PATTERN, 0));
        }
    }

    private void stop() {
        if (mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
        }
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
