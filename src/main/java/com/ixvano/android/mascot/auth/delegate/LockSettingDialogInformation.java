/*
 * Immutable holder describing a lock-setting dialog: its title and text, and which optional
 * controls appear. The optional controls are a don't-show-again option tied to a preference key, a
 * cancel button and a skip button. All values are set once in the constructor and returned
 * unchanged by the getters.
 */
package com.ixvano.android.mascot.auth.delegate;

public class LockSettingDialogInformation {
    private final String mTitle;
    private final String mText;
    private final boolean mEnableDontShowAgain;
    /**
     * Stored even when mEnableDontShowAgain is false; nothing here requires it to be non-null or
     * to agree with that flag.
     */
    private final String mDontShowAgainPrefKey;
    private final boolean mEnableButtonCancel;
    private final boolean mEnableButtonSkip;

    /**
     * The arguments run String, String, boolean, String, boolean, boolean, so swapping two
     * arguments of the same type still compiles.
     */
    public LockSettingDialogInformation(String title, String text, boolean enableDontShowAgain, String dontShowAgainPrefKey, boolean enableButtonCancel, boolean enableButtonSkip) {
        this.mTitle = title;
        this.mText = text;
        this.mEnableDontShowAgain = enableDontShowAgain;
        this.mDontShowAgainPrefKey = dontShowAgainPrefKey;
        this.mEnableButtonCancel = enableButtonCancel;
        this.mEnableButtonSkip = enableButtonSkip;
    }

    public boolean enableButtonCancel() {
        return this.mEnableButtonCancel;
    }

    public boolean enableButtonSkip() {
        return this.mEnableButtonSkip;
    }

    public boolean enableDontShowAgain() {
        return this.mEnableDontShowAgain;
    }

    public String getDontShowAgainPrefKey() {
        return this.mDontShowAgainPrefKey;
    }

    public String getText() {
        return this.mText;
    }

    public String getTitle() {
        return this.mTitle;
    }
}
