/*
 * Dispatches message codes 1 to 5 on a worker looper to the matching step of a
 * ReadOutSpeechSynthesisThread: synthesis, playback, stop, error with its code in arg1, and
 * completion. The path-based start uses this handler, so playback can begin without synthesis.
 */
package com.ixvano.android.mascot.utils.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ReadOutHandler extends Handler {
    /*package*/ final ReadOutSpeechSynthesisThread outer;

    public ReadOutHandler(ReadOutSpeechSynthesisThread Synthesis, Looper looper) {
        super(looper);
        this.outer = Synthesis;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 音声合成開始
                outer.startSynthesis(msg);
                break;

            // Here code 2 needs a GuideanceData in obj, and its path goes straight to playback.
            case 2: // 再生開始
                outer.startPlay(((com.ixvano.android.mascot.utils.media.ReadOutSpeechSynthesisThread.GuideanceData)msg.obj).mTextPath);
                break;

            case 3: // スレッド停止
                outer.stopThread(msg);
                break;

            case 4: // エラー
                outer.handleError(msg.arg1);
                break;

            case 5: // 再生完了
                outer.completePlay();
                break;

            default:
                break;
        }
    }
}
