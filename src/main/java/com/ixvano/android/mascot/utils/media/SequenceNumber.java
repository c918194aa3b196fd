/*
 * Hands out read-out player ids from one process-wide atomic counter that starts at 1.
 */
package com.ixvano.android.mascot.utils.media;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids of the read-out players: positive, unique in the process.
 */
public final class SequenceNumber {

    private static final AtomicInteger sNext = new AtomicInteger(1);

    private SequenceNumber() {
    }

    public static int getSequenceNumber(Context context) {
        int id = sNext.getAndIncrement();
        // Once the counter wraps to negative, it restarts: this call returns 1 and the next
        // returns 2.
        if (id <= 0) {
            sNext.set(2);
            id = 1;
        }
        return id;
    }
}
