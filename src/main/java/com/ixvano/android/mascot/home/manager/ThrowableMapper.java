/*
 * RxJava function that maps a Throwable through the supporter's location-data creation.
 */
package com.ixvano.android.mascot.home.manager;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return MinusOneContentsCreateSupporter.invokeCreateLocationData((Throwable) obj);
    }
}
