/*
 * Wraps HeadsetMonitorReceiver cleanup as an RxJava Action, with the selector choosing which
 * static receiver method run invokes.
 */
package com.ixvano.android.mascot.readaloud.receiver;

import io.reactivex.rxjava3.functions.Action;

/**
 * ヘッドセット監視機能
 *
 *
 */
public final class HeadsetMonitorAction implements Action {
    public final int selector;
    public final HeadsetMonitorReceiver receiver;

    public HeadsetMonitorAction(HeadsetMonitorReceiver receiver, int selector) {
        this.selector = selector;
        this.receiver = receiver;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        // Selector 0 calls clearHeadsetProxyOnTerminate; any other value, negative ones included,
        // calls clearHeadsetProxy.
        switch (this.selector) {
            case 0:
                HeadsetMonitorReceiver.clearHeadsetProxyOnTerminate(this.receiver);
                return;
            default:
                HeadsetMonitorReceiver.clearHeadsetProxy(this.receiver);
                return;
        }
    }
}
