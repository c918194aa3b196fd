package com.ixvano.android.mascot.ciel;

import android.bluetooth.BluetoothHeadset;

import io.reactivex.rxjava3.functions.Function;

/**
 * RxJava Function that picks its behaviour by caseIndex.
 */
public final class SppFunction implements Function {
    public final int caseIndex;
    public final Object target;

    public SppFunction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        switch (caseIndex) {
            case 0:
                // Index 0 casts target to SppRetryHandler and the input to Throwable, so a
                // mismatched pairing throws ClassCastException.
                return SppRetryHandler.applyRetry((SppRetryHandler) target, (Throwable) obj);
            default:
                // Any other index starts the SPP controller with the emitted headset.
                return CielSppController.start((CielSppController) target, (BluetoothHeadset) obj);
        }
    }
}
