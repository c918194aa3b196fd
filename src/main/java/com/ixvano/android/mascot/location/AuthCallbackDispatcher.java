/*
 * Routes an authentication result to one of two subscription handlers, chosen by the kind set at
 * construction. The stored emitter and flag are handed back unchanged so that handler can resume
 * the same emission.
 */
package com.ixvano.android.mascot.location;

import com.ixvano.android.mascot.auth.AuthenticationCallback;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;

public final class AuthCallbackDispatcher implements AuthenticationCallback {

    /**
     * 0 selects RequestOnSubscribe and any other value selects SuspendSubscriber, which passes 1.
     */
    public final int kind;
    /**
     * This must be an instance of the class that kind selects, or the cast in
     * onCompleteGetAuthentication throws ClassCastException.
     */
    public final ObservableOnSubscribe subscriber;
    public final ObservableEmitter emitter;
    /**
     * For SuspendSubscriber this carries whether the request was a re-authentication.
     */
    public final boolean flag;

    public AuthCallbackDispatcher(
            final ObservableOnSubscribe subscriber,
            final ObservableEmitter emitter,
            final boolean flag,
            final int kind) {

        this.kind = kind;
        this.subscriber = subscriber;
        this.emitter = emitter;
        this.flag = flag;

    }

    @Override
    public final void onCompleteGetAuthentication(final int code,
                                                  final ArrayList list,
                                                  boolean lp) {
        if (this.kind == 0) {
            RequestOnSubscribe.runSubscribeExecution((RequestOnSubscribe) this.subscriber,
                    this.emitter, this.flag,
                    code, list, lp);
            return;
        }
        SuspendSubscriber.dispatchAuthResult((SuspendSubscriber) this.subscriber, this.emitter, this.flag,
                code, list, lp);
    }

}
