/*
 * Adapts the wrapper's suspending calls to the two-argument block that kotlinx's future builder
 * expects. The builder invokes it with the coroutine scope and a continuation, and the stored
 * index picks which static method receives the stored request.
 */
package com.ixvano.android.mascot.utils.dappmodule;

import jp.co.ixvano.dappmodule.library.domain.request.DeleteMeasurementsRequest;
import jp.co.ixvano.dappmodule.library.domain.request.MeasureLocationAndNetworkRequest;
import jp.co.ixvano.dappmodule.library.domain.request.MeasureRttRequest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Coroutine body that forwards the request to the handler chosen by index.
public final class RequestDispatchFunction implements Function2 {
    public final int index;
    public final Object argument;

    public RequestDispatchFunction(Object argument, int index) {
        this.index = index;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object object1, Object continuation) {
        final CoroutineScope coroutineScope = (CoroutineScope) object1;
        final Continuation cont = (Continuation) continuation;
        // Index 0 routes to delete, 1 to RTT, and any other value to location-and-network. The
        // request's type must match its index, or the cast throws ClassCastException inside the
        // coroutine.
        switch (this.index) {
            case 0:
                return DAppModuleWrapper.DeleteMeasurementsThread.deleteMeasurementsCoroutine(
                        (DeleteMeasurementsRequest) this.argument, coroutineScope, cont);
            case 1:
                return DAppModuleWrapper.measureRttCoroutine((MeasureRttRequest) this.argument
                        , coroutineScope, cont);
            default:
                return DAppModuleWrapper.measureLocationAndNetworkCoroutine(
                        (MeasureLocationAndNetworkRequest) this.argument, coroutineScope, cont);
        }
    }
}
