/*
 * Holds one chain step's position, the total step count and the per-step seconds array, so that a
 * concatMap layer built in RxTimer can map each incoming value through RxTimer.chainTimerStep.
 */
package com.ixvano.android.mascot.frameworks.rx;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public final class ChainTimerFunction implements Function<Integer, ObservableSource> {
    public final int[] unixTimeArray;
    public final int index;
    public final int count;

    public ChainTimerFunction(int index, int count, int[] unixTimeArray) {
        this.index = index;
        this.unixTimeArray = unixTimeArray;
        this.count = count;
    }

    @Override
    public final ObservableSource apply(Integer value) {
        int index = this.index;
        int count = this.count;
        int[] unixTimeArray = this.unixTimeArray;
        // A negative value starts the timer for step index, and any other value is re-emitted
        // unchanged.
        return RxTimer.chainTimerStep(index, unixTimeArray, count, value);
    }
}
