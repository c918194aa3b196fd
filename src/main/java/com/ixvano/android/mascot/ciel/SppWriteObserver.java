/*
 * Observer for the step that must finish before a pending SPP write is sent. onSubscribe stores
 * the Disposable in the owner's mWriteDisposable so the controller can cancel it. The socket
 * emitted is ignored. When the stream completes, the saved buffer and flags are handed to
 * owner.write, but only if the owner still has a socket. An error is only logged as a warning and
 * no write is attempted.
 */
package com.ixvano.android.mascot.ciel;

import android.bluetooth.BluetoothSocket;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * SPPライタのコールバック
 */
class SppWriteObserver implements Observer<BluetoothSocket> {
    private final CielSppController owner;
    private final byte[] buffer;
    private final boolean waitAck;
    private final boolean isRetry;

    /**
     * コンストラクタ
     *
     * @param owner SPPコントローラ
     * @param buffer バッファ
     * @param waitAck ACK待ち？
     * @param isRetry リトライなら真
     */
    public SppWriteObserver(CielSppController owner, byte[] buffer, boolean waitAck, boolean isRetry) {
        this.owner = owner;
        this.buffer = buffer;
        this.waitAck = waitAck;
        this.isRetry = isRetry;
    }

    @Override
    public void onSubscribe(Disposable d) {
        try {
            // Storing the disposable on the owner lets the controller cancel this pending write
            // from outside.
            owner.mWriteDisposable = d;
        } catch (SppControllerException e) {
        }
    }

    @Override
    public void onNext(BluetoothSocket bluetoothSocket) {
        // 受け取ったBluetoothSocketは使用しない
    }

    @Override
    public void onError(Throwable e) {
        // 難読化された文字列からログのタグとメッセージを得る
        int tagSeed;
        int tagDivisor;
        int tagKey;
        if (Integer.parseInt("") != 0) {
            tagSeed = 1;
            tagDivisor = 1;
            tagKey = 1;
        } else {
            tagSeed = XorStringDecoder.lastIndexOf();
            tagKey = 5;
            tagDivisor = tagSeed;
        }
        // The tag and message both come from the helper calls and not from literals.
        String tag = XorStringDecoder.lastIndexOf(tagKey,
                tagSeed * 3 % tagDivisor != 0 ? TimerTextHelper.insert("", 101) : "");
        int messageKey = Integer.parseInt("") != 0 ? 1 : 64;
        int messageSeed = XorStringDecoder.lastIndexOf();
        // The error is logged with its throwable and not passed on, so the caller sees no failure
        // signal.
        DcmLog.warning(tag,
                XorStringDecoder.lastIndexOf(messageKey,
                        messageSeed * 4 % messageSeed == 0 ? "" : TimerTextHelper.insert("", 76)), e);
    }

    @Override
    public void onComplete() {
        // The socket may have been cleared before completion; in that case the write is dropped
        // silently.
        if (owner.mBluetoothSocket != null) {
            owner.write(buffer, waitAck, isRetry);
        }
    }
}
