/*
 * Wraps a DreamBaseService in a Runnable that, when run, calls one of two static handlers chosen
 * by the kind code.
 */
package com.ixvano.android.mascot.dream;

/**
 * DreamBaseService の処理を種別ごとに実行する Runnable
 */
public final class DreamServiceTask implements Runnable {

    public final int kind;
    public final DreamBaseService service;

    public DreamServiceTask(final DreamBaseService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        // Only kind 0 picks the primary handler; any other value, negatives included, goes to the
        // secondary one.
        switch (kind) {
            case 0:
                DreamBaseService.handlePrimaryTask(service);
                return;
            default:
                DreamBaseService.handleSecondaryTask(service);
                return;
        }
    }
}
