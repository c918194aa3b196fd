/*
 * Kotlin one-argument function that casts its argument to Throwable and returns
 * AlloxManager.handleError's result; a non-Throwable argument fails the cast.
 */
package com.ixvano.android.mascot.externals.ads;

import kotlin.jvm.functions.Function1;

public final class AlloxErrorHandler implements Function1<Object, Object> {
    @Override
    public final Object invoke(final Object o) {
        return AlloxManager.handleError((Throwable)o);
    }
}
