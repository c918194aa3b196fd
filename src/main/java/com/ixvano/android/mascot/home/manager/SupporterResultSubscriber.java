/*
 * Creates a Single whose subscription hands its emitter to the supporter's version-up check. The
 * check also gets a ResultString and a CountDownLatch fixed at construction, so it can write a
 * result and count down the latch for any thread waiting on it.
 */
package com.ixvano.android.mascot.home.manager;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.concurrent.CountDownLatch;

public final class SupporterResultSubscriber implements SingleOnSubscribe {

    public final MinusOneContentsCreateSupporter supporter;

    public final MinusOneContentsCreateSupporter.ResultString resultString;

    public final CountDownLatch latch;

    public SupporterResultSubscriber(MinusOneContentsCreateSupporter minusOneContentsCreateSupporter, MinusOneContentsCreateSupporter.ResultString resultString, CountDownLatch countDownLatch) {
        this.supporter = minusOneContentsCreateSupporter;
        this.resultString = resultString;
        this.latch = countDownLatch;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        MinusOneContentsCreateSupporter.ResultString resultString = this.resultString;
        CountDownLatch countDownLatch = this.latch;
        // All four values go to the static check; this class adds no logic of its own.
        MinusOneContentsCreateSupporter.invokeCheckVersionUpSync(this.supporter, singleEmitter, resultString, countDownLatch);
    }
}
