/*
 * Adapts one RxJava subscription to a static emitter method on either a LocationHistoryFragment or
 * a LocationSettingSendExecutor, picked by kind.
 */
package com.ixvano.android.mascot.location;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class DelegatingSubscriber implements ObservableOnSubscribe {

    /**
     * 0 means target is a LocationHistoryFragment and any other value means a
     * LocationSettingSendExecutor; a mismatch fails the cast in subscribe.
     */
    public final int kind;
    public final Object target;

    public DelegatingSubscriber(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        if (this.kind == 0) {
            LocationHistoryFragment.emitLocationData((LocationHistoryFragment) this.target, emitter);
            return;
        }
        LocationSettingSendExecutor.subscribeSettingSend((LocationSettingSendExecutor) this.target, emitter);
    }
}
