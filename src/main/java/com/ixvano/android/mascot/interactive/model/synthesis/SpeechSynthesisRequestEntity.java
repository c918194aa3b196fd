/*
 * Holds the parameters of one synthesis request as plain fields with getters and setters: a pass
 * value, a speaker id, speed, pitch and volume, the text, a text length limit and a temp file
 * path. SpeechSynthesisProcess.start hands an instance to the getter, and onRetry receives one
 * back for result type 1. No setter validates or converts what it stores.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;

public class SpeechSynthesisRequestEntity {
    private String mPass;
    private String mSpeakerId;
    /**
     * Speed, pitch and volume are kept as strings with no parsing or range check; every string
     * field stays null until its setter runs.
     */
    private String mSpeed;
    private String mPitch;
    private String mVolume;
    private String mText;
    /**
     * Defaults to 200; the entity only stores the limit and never checks mText against it.
     */
    private int mTextLimit = 200;
    /**
     * Null until setTempPath is called, so readers must handle a missing path.
     */
    private String mTempPath = null;
    public SpeechSynthesisRequestEntity() {}
    public final String getTempPath() {
        return mTempPath;
    }
    public final void setTempPath(final String TempPath) {
        try {
            mTempPath = TempPath;
        } catch (SpeechSynthesisRequestEntity$NullPointerException e) {}
    }
    public final String getPass() {
        return mPass;
    }
    public final void setPass(String Pass) {
        try {
            mPass = Pass;
        } catch (SpeechSynthesisRequestEntity$NullPointerException e) {}
    }
    public final String getSpeakerId() {
        return mSpeakerId;
    }
    public final void setSpeakerId(String SpeakerId) {
        try {
            mSpeakerId = SpeakerId;
        } catch (SpeechSynthesisRequestEntity$NullPointerException e) {}
    }
    public final String getText() {
        return mText;
    }
    public final void setText(String Text) {
        try {
            mText = Text;
        } catch (SpeechSynthesisRequestEntity$NullPointerException e) {}
    }
    public final String getSpeed() {
        return mSpeed;
    }
    public final void setSpeed(String Speed) {
        try {
            mSpeed = Speed;
        } catch (SpeechSynthesisRequestEntity$NullPointerException e) {}
    }
    public final String getPitch() {
        return mPitch;
    }
    public final void setPitch(String Pitch) {
        try {
            mPitch = Pitch;
        } catch (SpeechSynthesisRequestEntity$NullPointerException e) {}
    }
    public final String getVolume() {
        return mVolume;
    }
    public final void setVolume(String Volume) {
        try {
            mVolume = Volume;
        } catch (SpeechSynthesisRequestEntity$NullPointerException e) {}
    }
    public final int getTextLimit() {
        return mTextLimit;
    }
    public final void setTextLimit(int TextLimit) {
        try {
            mTextLimit = TextLimit;
        } catch (SpeechSynthesisRequestEntity$NullPointerException e) {}
    }
}
