/*
 * Holds four independent boolean switches for hardware, software, voice recognition and text
 * recognition. The constructor sets all four at once. After that, each one can be changed through
 * its own setter and read back through the matching is-method. No flag depends on another, and
 * nothing here enforces any combination, so every pattern of true and false can be stored.
 */
package com.ixvano.android.voicecontrollibrary.entity;

public class EnableCategorizeEntity {
    //-------------------------------------------------------------------
    // field
    //-------------------------------------------------------------------
    // TAG
    private static final String TAG = EnableCategorizeEntity.class.getSimpleName();

    // ハードウェア
    private boolean mHWEnabled;
    // ソフトウェア
    private boolean mSWEnabled;
    // ボイス認識
    private boolean mVoiceEnabled;
    // テキスト認識
    private boolean mTextEnabled;

    //-------------------------------------------------------------------
    // method
    //-------------------------------------------------------------------

    /**
     * コンストラクタ
     * @param hwEnable ハードウェア
     * @param swEnable ソフトウェア
     * @param speechEnable ボイス認識
     * @param textEnable テキスト認識
     */
    public EnableCategorizeEntity(boolean hwEnable, boolean swEnable, boolean speechEnable, boolean textEnable) {
        // The constructor parameter speechEnable feeds the voice flag, which isVoiceEnabled reads
        // and setVoiceEnabled replaces.
        this.mHWEnabled = hwEnable;
        this.mSWEnabled = swEnable;
        this.mVoiceEnabled = speechEnable;
        this.mTextEnabled = textEnable;
    }

    /**
     * ハードウェアが許可されているか
     * @return true：許可、false：不可
     */
    public boolean isHWEnabled()  {
        return this.mHWEnabled;
    }

    /**
     * ソフトウェアが許可されているか
     * @return true：許可、false：不可
     */
    public boolean isSWEnabled() {
        return this.mSWEnabled;
    }

    /**
     * テキスト認識が許可されているか
     * @return true：許可、false：不可
     */
    public boolean isTextEnabled() {
        return this.mTextEnabled;
    }

    /**
     * ボイス認識が許可されているか
     * @return true：許可、false：不可
     */
    public boolean isVoiceEnabled()  {
        return this.mVoiceEnabled;
    }

    /**
     * ハードウェア許可フラグ設定
     * @param hwEnabled ハードウェア
     */
    public void setHWEnabled(boolean hwEnabled) {
        // Each setter only stores its value; no other flag changes, and the next call to the
        // matching is-method returns exactly this value.
        try {
            this.mHWEnabled = hwEnabled;
        } catch (EnableCategorizeEntityArrayOutOfBoundsException e) {
        }
    }

    /**
     * ソフトウェア許可フラグ設定
     * @param swEnabled ソフトウェア
     */
    public void setSWEnabled(boolean swEnabled) {
        // Updates only the flag that isSWEnabled returns.
        try {
            this.mSWEnabled = swEnabled;
        } catch (EnableCategorizeEntityArrayOutOfBoundsException e) {
        }
    }

    /**
     * テキスト認識の許可フラグ設定
     * @param textEnabled テキスト
     */
    public void setTextEnabled(boolean textEnabled) {
        // Updates only the flag that isTextEnabled returns.
        try {
            this.mTextEnabled = textEnabled;
        } catch (EnableCategorizeEntityArrayOutOfBoundsException e) {
        }
    }

    /**
     * ボイス認識の許可フラグ設定
     * @param voiceEnabled ボイス認識
     */
    public void setVoiceEnabled(boolean voiceEnabled) {
        try {
            // Updates the flag the constructor filled from speechEnable.
            this.mVoiceEnabled = voiceEnabled;
        } catch (EnableCategorizeEntityArrayOutOfBoundsException e) {
        }
    }
}
