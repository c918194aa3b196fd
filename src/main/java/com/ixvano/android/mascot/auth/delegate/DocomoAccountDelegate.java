package com.ixvano.android.mascot.auth.delegate;

/**
 * Tracks the account-information request that a screen started, so that the screen does not start
 * its own updates while the request is running.
 */
public final class DocomoAccountDelegate {

    private static final DocomoAccountDelegate INSTANCE = new DocomoAccountDelegate();

    private boolean mProcessing;
    private int mOwner;

    private DocomoAccountDelegate() {
    }

    public static DocomoAccountDelegate getInstance() {
        return INSTANCE;
    }

    /** Whether a request started by the owner with this hash code is running. */
    public synchronized boolean isProcessing(int ownerHashCode) {
        return mProcessing && mOwner == ownerHashCode;
    }

    /** The request answered: it no longer blocks its owner. */
    static void onAccountRequestCompleted(DocomoAccountDelegate delegate) {
        synchronized (delegate) {
            delegate.mProcessing = false;
        }
    }

    /** The request ended (answered or failed): the owner is forgotten. */
    static void onAccountRequestFinished(DocomoAccountDelegate delegate) {
        synchronized (delegate) {
            delegate.mProcessing = false;
            delegate.mOwner = 0;
        }
    }
}
