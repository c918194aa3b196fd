/*
 * Kotlin no-argument function returning whatever AlloxManager.supplyValue produces.
 */
package com.ixvano.android.mascot.externals.ads;

import kotlin.jvm.functions.Function0;

public final class AlloxManagerSupplier implements Function0<Object> {
    @Override
    public final Object invoke() {
        return AlloxManager.supplyValue();
    }
}
