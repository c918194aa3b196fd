/*
 * Deferred reset of a stored ReadAloudFetchSubscriber: kind 0 calls resetTypeQuietly, and every
 * other kind calls resetTypeSafely. Both are static helpers that receive the subscriber.
 */
package com.ixvano.android.mascot.readaloud;

public final class ReadAloudServiceRunnable implements Runnable {
    public final ReadAloudFetchSubscriber service;

    public final int kind;

    public ReadAloudServiceRunnable(ReadAloudFetchSubscriber service,
                                    int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ReadAloudFetchSubscriber.resetTypeQuietly(service);
                break;
            default:
                ReadAloudFetchSubscriber.resetTypeSafely(service);
                break;
        }
    }
}
