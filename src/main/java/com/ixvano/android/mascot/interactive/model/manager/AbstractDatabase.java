/*
 * Holds a cancellation flag for subclasses: cancel sets it, isCanceled reads it, and resetCancel
 * clears it again. The flag is volatile, so a cancel set on one thread is seen by reads on other
 * threads.
 */
package com.ixvano.android.mascot.interactive.model.manager;

/**
 * キャンセル状態を保持する抽象クラス.<br>
 */
abstract class AbstractDatabase {

    private static final String CLASS_TAG = "AbstractDatabase";
    private static final boolean DEBUG = false;
    private static final String TAG = "voiceservice";

    /**
     * キャンセル状態.<br>
     * true：キャンセル状態 false：キャンセルされていない状態<br>
     */
    private volatile boolean mCanceled = false;

    /**
     * コンストラクタ.<br>
     */
    public AbstractDatabase() {
    }

    public void cancel() {
        this.mCanceled = true;
    }

    public boolean isCanceled() {
        return this.mCanceled;
    }

    public void resetCancel() {
        this.mCanceled = false;
    }
}
