/*
 * Routes each event from one of RxStateMachine's three subjects back into the machine, and every
 * route ends in onReceiveEvent. The route picks the dispatcher: 0 serves the sync stream and 1 the
 * background stream. Any other value serves the main-thread async stream, and connectStreams
 * passes 2 for it.
 */
package com.ixvano.android.mascot.frameworks.rx;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public final class EventConsumer implements Consumer<RxStateMachine.EventIntent> {
    public final RxStateMachine machine;
    public final int route;

    public EventConsumer(RxStateMachine machine, int route) {
        this.route = route;
        this.machine = machine;
    }

    @Override
    public final void accept(RxStateMachine.EventIntent event) throws InterruptedException, ExecutionException, JSONException {
        switch (this.route) {

            case 1: {
                RxStateMachine.dispatchBackgroundEvent(this.machine, event);
                break;
            }

            case 0: {
                RxStateMachine.dispatchSyncEvent(this.machine, event);
                break;
            }
            default: {
                RxStateMachine.dispatchAsyncEvent(this.machine, event);
            }
        }

    }
}
