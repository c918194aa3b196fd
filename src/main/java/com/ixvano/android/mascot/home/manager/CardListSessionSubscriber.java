/*
 * Bridges RxJava and the authentication callback by forwarding each to a static method of
 * MinusOneContentsCreateSupporter. Each role only works with its matching constructor: subscribe
 * casts owner to the supporter, while the authentication callback casts owner to an emitter.
 */
package com.ixvano.android.mascot.home.manager;

import com.ixvano.android.mascot.auth.AuthenticationCallback;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;

public final class CardListSessionSubscriber implements AuthenticationCallback, ObservableOnSubscribe {

    // either the supporter or a second emitter, depending on the constructor used
    public final Object owner;

    public final ObservableEmitter emitter;

    public CardListSessionSubscriber(MinusOneContentsCreateSupporter supporter, ObservableEmitter observableEmitter) {
        this.owner = supporter;
        this.emitter = observableEmitter;
    }

    public CardListSessionSubscriber(ObservableEmitter observableEmitter, ObservableEmitter obj) {
        this.emitter = observableEmitter;
        this.owner = obj;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Passes the emitter stored at construction together with the subscriber's own emitter, so
        // the supporter can drive both.
        MinusOneContentsCreateSupporter.invokeGetCardListSessionIdForceSync((MinusOneContentsCreateSupporter) this.owner, this.emitter, observableEmitter);
    }

    @Override
    public final void onCompleteGetAuthentication(int i10, ArrayList arrayList, boolean z10) {
        // Forwards the authentication result with both emitters; owner must have come from the
        // two-emitter constructor.
        MinusOneContentsCreateSupporter.invokeCardListSessionIdResult(this.emitter, (ObservableEmitter) this.owner, i10, arrayList, z10);
    }
}
