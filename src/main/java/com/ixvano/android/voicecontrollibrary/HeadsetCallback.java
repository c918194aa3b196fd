package com.ixvano.android.voicecontrollibrary;

/**
 * Callback notified when Bluetooth is ready.
 */
public interface HeadsetCallback {
    /**
     * Notifies that recording by Bluetooth is ready.
     * @param destinationAddress : destinationAddress
     * @param sourceAddress : sourceAddress
     */
    void onReadyBluetooth(String destinationAddress, String sourceAddress);
}
