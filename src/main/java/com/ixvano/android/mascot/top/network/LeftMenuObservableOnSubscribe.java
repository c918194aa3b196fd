/*
 * Supplies the subscribe logic for two LeftMenuRequestHelper observables. When a subscriber
 * arrives, the emitter is handed to the helper, either to register a resource listener (selector
 * 0) or to be kept as the completion emitter (1 and any other value).
 */
package com.ixvano.android.mascot.top.network;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class LeftMenuObservableOnSubscribe implements ObservableOnSubscribe {
    public final LeftMenuRequestHelper helper;
    public final int selector;

    public LeftMenuObservableOnSubscribe(final LeftMenuRequestHelper helper, final int selector) {
        this.selector = selector;
        this.helper = helper;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (selector) {
            case 0:
                LeftMenuRequestHelper.registerResourceListener(helper, emitter);
                break;
            case 1:
            default:
                LeftMenuRequestHelper.setCompleteEmitter(helper, emitter);
                break;
        }
    }
}
