/*
 * Holds a melody file path plus an interval and an echo canceller level. The interval starts at 0
 * and the level at -1, and setters can change all three.
 */
package com.ixvano.android.voicecontrollibrary.entity;

/**
 * メロディーファイル用パラメータEntity
 */
public class MelodyFileParameterEntity {
    private String mMelodyPath;
    private int mMelodyInterval;
    private int mEchoCancellerLevel;

    public MelodyFileParameterEntity(String melodyPath) {
        this.mMelodyPath = melodyPath;
        // Only the path comes from the caller; the interval defaults to 0 until setMelodyInterval
        // is called.
        this.mMelodyInterval = 0;
        // The echo canceller level starts at -1 and keeps that value until setEchoCancellerLevel
        // is called.
        this.mEchoCancellerLevel = -1;
    }

    public int getEchoCancellerLevel() {
        return this.mEchoCancellerLevel;
    }

    public int getMelodyInterval() {
        return this.mMelodyInterval;
    }

    public String getMelodyPath() {
        return this.mMelodyPath;
    }

    /**
     * Stores any int, negatives included; no range is enforced here.
     */
    public void setEchoCancellerLevel(int echoCancellerLevel) {
        try {
            this.mEchoCancellerLevel = echoCancellerLevel;
        } catch (MelodyFileParameterEntityException e) {
        }
    }

    public void setMelodyInterval(int melodyInterval) {
        try {
            this.mMelodyInterval = melodyInterval;
        } catch (MelodyFileParameterEntityException e) {
        }
    }

    public void setMelodyPath(String melodyPath) {
        try {
            this.mMelodyPath = melodyPath;
        } catch (MelodyFileParameterEntityException e) {
        }
    }
}
