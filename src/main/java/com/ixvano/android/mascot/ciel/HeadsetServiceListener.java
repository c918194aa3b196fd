/*
 * Handles the adapter's callbacks for a headset profile proxy request started by HeadsetSubscriber
 * and relays the result into that subscription's emitter. It shares
 * HeadsetSubscriber.mBluetoothHeadset with its owner, and this listener is what sets and clears
 * it. In keep mode the proxy is stored and a cancellable is registered to release it when the
 * subscriber disposes. Otherwise the stream ends right after the headset is emitted. A later
 * service disconnect releases any stored proxy, emits null and completes.
 */
package com.ixvano.android.mascot.ciel;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import io.reactivex.rxjava3.core.ObservableEmitter;

class HeadsetServiceListener implements BluetoothProfile.ServiceListener {

    private final BluetoothAdapter adapter;
    private final ObservableEmitter emitter;
    private final HeadsetSubscriber outer;

    public HeadsetServiceListener(HeadsetSubscriber outer, ObservableEmitter e, BluetoothAdapter a) {
        this.outer = outer;
        this.emitter  = e;
        this.adapter = a;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        // The subscriber has already disposed, so no one will receive a proxy and the connection
        // is released at once.
        if (emitter.isDisposed()) {
            adapter.closeProfileProxy(BluetoothProfile.HEADSET, outer.mBluetoothHeadset);
            return;
        }
        if (profile == BluetoothProfile.HEADSET) {
            BluetoothHeadset bh = (BluetoothHeadset) proxy;
            emitter.onNext(bh);
            // Keep mode holds the proxy until disposal instead of ending the stream.
            if (outer.isKeep) {
                outer.mBluetoothHeadset = bh;
                // The cancellable runs on dispose; the null check covers the case where
                // onServiceDisconnected has already released and cleared the proxy.
                emitter.setCancellable(() -> {
                    if (outer.mBluetoothHeadset != null) {
                        adapter.closeProfileProxy(BluetoothProfile.HEADSET, outer.mBluetoothHeadset);
                        outer.mBluetoothHeadset = null;
                    }
                });
            } else {
                adapter.closeProfileProxy(BluetoothProfile.HEADSET, outer.mBluetoothHeadset);
                emitter.onComplete();
            }
        } else {
            // A callback for any profile other than HEADSET is not relayed; the stream just ends.
            adapter.closeProfileProxy(BluetoothProfile.HEADSET, outer.mBluetoothHeadset);
            emitter.onComplete();
        }
    }


    @Override
    public void onServiceDisconnected(int profile) {
        try {
            if (emitter.isDisposed()) {
                return;
            }
            // Only a proxy stored in keep mode is released here; in the other mode the field is
            // still null.
            if (outer.mBluetoothHeadset != null) {
                adapter.closeProfileProxy(BluetoothProfile.HEADSET, outer.mBluetoothHeadset);
                outer.mBluetoothHeadset = null;
            }

            // Disposal is checked again before signalling the loss of service.
            if (! emitter.isDisposed()) {
                emitter.onNext(null);
            }
            emitter.onComplete();
        } catch (HeadsetSubscriberException e) {
        }
    }
}
