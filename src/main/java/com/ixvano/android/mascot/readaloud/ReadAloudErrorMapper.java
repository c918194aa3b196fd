/*
 * RxJava Function that maps an error to whatever ReadAloudFetchSubscriber.createLocationOrNull
 * returns. Its input must be a Throwable, or the cast fails.
 */
package com.ixvano.android.mascot.readaloud;

import io.reactivex.rxjava3.functions.Function;

public final class ReadAloudErrorMapper implements Function {

    public ReadAloudErrorMapper() {}

    @Override
    public final Object apply(Object object) {
        return ReadAloudFetchSubscriber.createLocationOrNull((Throwable) object);
    }
}
