package com.ixvano.android.mascot.spf;

import android.content.Context;

/**
 * Arbitrates the microphone between the users of voice recognition (the voice agent, always-on recognition,
 * read-aloud and the sound-model training) and holds the terminal information sent with each recognition.
 * The hardware keyword detector (HVA) is a vendor chip that this device does not have: its queries answer
 * "not enabled" and "not trained".
 */
public final class VoiceRecognitionConflictControl {

    /** Users of voice recognition, by priority of the microphone. */
    public enum UserKind {
        VOICE_AGENT,
        TRAINING,
        ALWAYS_RECOGNITION,
        READ_ALOUD
    }

    private static VoiceRecognitionConflictControl sInstance;

    private final Context mContext;
    private final TerminalInfo mTerminalInfo = new TerminalInfo();
    private UserKind mCurrentUser;

    private VoiceRecognitionConflictControl(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized VoiceRecognitionConflictControl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VoiceRecognitionConflictControl(context);
        }
        return sInstance;
    }

    /** Takes the microphone for a user; a user of lower priority loses it. */
    public synchronized boolean acquire(UserKind user) {
        if (mCurrentUser != null && mCurrentUser.ordinal() < user.ordinal()) {
            return false;
        }
        mCurrentUser = user;
        return true;
    }

    public synchronized void release(UserKind user) {
        if (mCurrentUser == user) {
            mCurrentUser = null;
        }
    }

    /** @return true while the sound-model training holds the microphone. */
    public synchronized boolean isTraining() {
        return mCurrentUser == UserKind.TRAINING;
    }

    public TerminalInfo getTerminalInfo() {
        return mTerminalInfo;
    }

    /** Tells whether the hardware keyword detector is enabled (never on this device). */
    public void getHwAlwaysEnableHva(VoiceRecognitionHvaEnableListener listener) {
        if (listener != null) {
            listener.onNotifyHvaEnableEvent(Boolean.FALSE);
        }
    }

    /** Tells whether the hardware keyword detector holds a trained model (never on this device). */
    public void getHwTrainingHva(VoiceRecognitionHvaTrainingListener listener) {
        if (listener != null) {
            listener.onNotifyHvaTrainingEvent(Boolean.FALSE);
        }
    }
}
