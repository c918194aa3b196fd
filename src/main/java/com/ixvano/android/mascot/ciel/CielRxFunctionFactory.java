package com.ixvano.android.mascot.ciel;

import android.bluetooth.BluetoothHeadset;
import android.content.Context;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Rx sources of the Ciel headset: the headset profile proxy and the SPP input stream. */
public final class CielRxFunctionFactory {

    private CielRxFunctionFactory() {
    }

    /**
     * Opens the Bluetooth headset profile proxy (HeadsetSubscriber). With keep the proxy stays
     * open until the subscription is disposed; else it is closed after the first item.
     */
    public static Observable<BluetoothHeadset> createBluetoothHeadsetProxyOpener(final Context context, final boolean keep) {
        return Observable.create(new HeadsetSubscriber(context, keep));
    }

    /** Emits what the stream gives, in reads of at most bufferSize bytes, until it ends. */
    static void emitFromStream(final int bufferSize, final InputStream in, final ObservableEmitter emitter) throws IOException {
        byte[] buffer = new byte[bufferSize];
        int n;
        while (!emitter.isDisposed() && (n = in.read(buffer)) >= 0) {
            if (n > 0) {
                emitter.onNext(Arrays.copyOf(buffer, n));
            }
        }
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
