/*
 * Receives a broadcast and passes the received intent unchanged to the listener given at
 * construction. A null intent is dropped, and a null listener makes each broadcast a no-op. The
 * nested interface is the single callback used for this.
 */
package com.ixvano.android.mascot.configs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * ハード音声認識サービスの衝突状態のブロードキャストを受信するクラス
 */
public class HardwareAlwaysVoiceServiceConflictReceiver extends BroadcastReceiver {

    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    private HardwareAlwaysVoiceServiceConflictListener mListener;



    /**
     * ハード音声認識サービスの衝突を受け取るインターフェース
     */
    public interface HardwareAlwaysVoiceServiceConflictListener {
        /**
         * ハード音声認識サービスの衝突を通知する
         *
         * @param intent Intent 受信したインテント
         */
        public void hardwareAlwaysVoiceServiceConflict(Intent intent);
    }

    public HardwareAlwaysVoiceServiceConflictReceiver(HardwareAlwaysVoiceServiceConflictListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents are ignored, so the listener never receives null.
        if (null == intent) {
            return;
        }
        // The listener may be null, in which case the broadcast is ignored.
        if (null != mListener) {
            mListener.hardwareAlwaysVoiceServiceConflict(intent);
        }
    }

}
