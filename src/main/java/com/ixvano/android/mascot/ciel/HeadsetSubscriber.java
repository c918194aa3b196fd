/*
 * Adapts the Bluetooth headset profile proxy to an RxJava Observable. On each subscribe it gets
 * the BluetoothManager and its adapter, then asks for a HEADSET proxy with a
 * HeadsetServiceListener as the callback. The headset is delivered later from that listener's
 * callback, not from subscribe itself. isKeep decides whether the proxy is held in
 * mBluetoothHeadset until the subscriber disposes.
 */
package com.ixvano.android.mascot.ciel;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * BluetoothHeadsetをRxJavaのObservableで発行するクラス
 * subscribe()時にプロファイルプロキシを作り、isKeep指定時はunsubscribe時にプロファイルプロキシを破棄する
 */
class HeadsetSubscriber implements ObservableOnSubscribe<BluetoothHeadset> {
    final boolean isKeep;
    final Context context;

    /**
     * Holds the proxy only in keep mode, and only HeadsetServiceListener sets or clears it.
     */
    BluetoothHeadset mBluetoothHeadset;

    public HeadsetSubscriber(Context context, boolean isKeep) {
        this.context = context;
        this.isKeep = isKeep;
        mBluetoothHeadset = null;
    }

    @Override
    public void subscribe(ObservableEmitter<BluetoothHeadset> e) {
        // 難読化されたシステムサービス名を得る
        int seed;
        int divisor;
        int factor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = TimerTextHelper.insert();
            divisor = seed;
            factor = 3;
        }
        String serviceName = seed * factor % divisor != 0 ? XorStringDecoder.lastIndexOf(98, "") : "";
        if (Integer.parseInt("") == 0) {
            serviceName = TimerTextHelper.insert(serviceName, 1247);
        }
        // serviceName comes from the helper calls above; the cast expects the service found to be
        // a BluetoothManager.
        BluetoothManager bm = (BluetoothManager) context.getSystemService(serviceName);
        BluetoothAdapter ba = bm.getAdapter();
        // With Bluetooth off no proxy is requested and subscribers get an empty, completed stream.
        if (! ba.isEnabled()) {
            e.onComplete();
        } else {
            // A false return means the request was not started, so no callback will come, and
            // completing here keeps the stream from hanging.
            if (! ba.getProfileProxy(context, new HeadsetServiceListener(this, e, ba), BluetoothProfile.HEADSET)) {
                e.onComplete();
            }
        }
    }
}
