package com.ixvano.android.mascot.ciel;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * Sends commands to the Ciel headset over a Bluetooth serial (SPP/RFCOMM) connection. The
 * connection is opened on the headset that the headset profile reports connected, retried by
 * SppRetryHandler; writes go through SppWriteObserver, the cleanup actions through
 * SppControllerAction. Needs Bluetooth hardware: without a connected headset nothing is sent.
 */
public class CielSppController {
    /** The serial port profile. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int READ_BUFFER_SIZE = 64;

    /** The commands the app sends to the headset. */
    public enum DataType {
        /** The phone is in a call: the headset goes to its call mode. */
        CALL_MODE(new byte[]{0x01});

        private final byte[] mCommand;

        DataType(final byte[] command) {
            mCommand = command;
        }

        public byte[] getCommand() {
            return mCommand.clone();
        }
    }

    private final Context mContext;
    BluetoothSocket mBluetoothSocket;
    Disposable mConnectionDisposable;
    Disposable mWriteDisposable;
    Disposable mReadDisposable;
    byte[] mPendingWrite;

    public CielSppController(final Context context) {
        mContext = context;
    }

    /** Opens the connection to the headset (once). */
    public void start() {
        if (mConnectionDisposable != null || mBluetoothSocket != null) {
            return;
        }
        mConnectionDisposable = CielRxFunctionFactory.createBluetoothHeadsetProxyOpener(mContext, false)
                .flatMap(new SppFunction(this, 1))
                .retryWhen(new SppRetryHandler(this))
                .subscribeOn(Schedulers.io())
                .doFinally(new SppControllerAction(this, 0))
                .doOnDispose(new SppControllerAction(this, 1))
                .subscribe(socket -> {
                    mBluetoothSocket = (BluetoothSocket) socket;
                    startRead();
                    final byte[] pending = mPendingWrite;
                    mPendingWrite = null;
                    if (pending != null) {
                        write(pending, false, true);
                    }
                }, error -> { });
    }

    /** Connects to the first connected headset: the socket, or an error to retry. */
    @SuppressLint("MissingPermission")
    static ObservableSource start(final CielSppController controller, final BluetoothHeadset headset) {
        return Observable.fromCallable(() -> {
            List<BluetoothDevice> devices = headset == null ? null : headset.getConnectedDevices();
            if (devices == null || devices.isEmpty()) {
                throw new IOException("no headset connected");
            }
            BluetoothSocket socket = devices.get(0).createRfcommSocketToServiceRecord(SPP_UUID);
            try {
                socket.connect();
            } catch (IOException e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // already closed
                }
                throw e;
            }
            return socket;
        });
    }

    private void startRead() {
        final BluetoothSocket socket = mBluetoothSocket;
        if (socket == null) {
            return;
        }
        mReadDisposable = Observable.create(emitter ->
                        CielRxFunctionFactory.emitFromStream(READ_BUFFER_SIZE, socket.getInputStream(), emitter))
                .subscribeOn(Schedulers.io())
                .doFinally(new SppControllerAction(this, 4))
                .doOnDispose(new SppControllerAction(this, 5))
                .subscribe(data -> { }, error -> { });
    }

    /** Sends a command; without a connection it connects first and sends once connected. */
    public void write(final DataType type) {
        write(type.getCommand(), false, false);
    }

    void write(final byte[] buffer, final boolean waitAck, final boolean isRetry) {
        final BluetoothSocket socket = mBluetoothSocket;
        if (socket == null) {
            if (isRetry) {
                return;
            }
            mPendingWrite = buffer;
            start();
            return;
        }
        Completable.fromAction(() -> {
                    socket.getOutputStream().write(buffer);
                    socket.getOutputStream().flush();
                })
                .subscribeOn(Schedulers.io())
                .doFinally(new SppControllerAction(this, 2))
                .doOnDispose(new SppControllerAction(this, 3))
                .subscribe(() -> { }, error -> { });
    }

    /** Closes the connection. */
    public void stop() {
        if (mConnectionDisposable != null) {
            mConnectionDisposable.dispose();
        }
        if (mReadDisposable != null) {
            mReadDisposable.dispose();
        }
        closeSocket();
    }

    private synchronized void closeSocket() {
        if (mBluetoothSocket != null) {
            try {
                mBluetoothSocket.close();
            } catch (IOException ignored) {
                // already closed
            }
            mBluetoothSocket = null;
        }
    }

    static void handleConnectionClosed(final CielSppController controller) {
        controller.mConnectionDisposable = null;
    }

    static void handleConnectionDisposed(final CielSppController controller) {
        controller.mConnectionDisposable = null;
        controller.closeSocket();
    }

    static void handleWriteClosed(final CielSppController controller) {
        controller.mWriteDisposable = null;
    }

    static void handleWriteDisposed(final CielSppController controller) {
        controller.mWriteDisposable = null;
    }

    /** The headset closed the stream: the connection is over. */
    static void handleReadClosed(final CielSppController controller) {
        controller.mReadDisposable = null;
        controller.closeSocket();
    }

    static void handleReadDisposed(final CielSppController controller) {
        controller.mReadDisposable = null;
    }
}
