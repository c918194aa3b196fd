package com.ixvano.android.mascot.interactive.model.synthesis;

/**
 * Request of a fixed (prerecorded) mascot voice: the sound id, the mascot's cfd id and its voice
 * password.
 */
public class FixedSpeechRequestEntity {
    private String mSoundId;
    private String mCfdId;
    private String mPass;

    public String getSoundId() {
        return mSoundId;
    }

    public void setSoundId(String soundId) {
        mSoundId = soundId;
    }

    public String getCfdId() {
        return mCfdId;
    }

    public void setCfdId(String cfdId) {
        mCfdId = cfdId;
    }

    public String getPass() {
        return mPass;
    }

    public void setPass(String pass) {
        mPass = pass;
    }
}
