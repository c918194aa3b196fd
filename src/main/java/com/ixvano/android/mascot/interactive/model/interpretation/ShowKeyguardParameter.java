/*
 * Carries a lock kind, LOCK_KIND_LOCK or LOCK_KIND_PV_LOCK, set at construction on a
 * GeneralParameter built with 4 and 0.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class ShowKeyguardParameter extends GeneralParameter {

    public static final int LOCK_KIND_LOCK = 1;
    public static final int LOCK_KIND_PV_LOCK = 2;

    private int mLockKind;

    public ShowKeyguardParameter(int lockKind) {
        super(4, 0);
        this.mLockKind = lockKind;
    }

    public int getLockKind() {
        return mLockKind;
    }
}
