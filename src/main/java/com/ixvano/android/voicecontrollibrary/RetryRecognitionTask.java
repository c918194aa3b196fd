/*
 * Sends a recognition outcome to the controller's listener as an error. It is started by
 * RecognitionResultHandler on a new thread when the recognizer builds no error entity for a failed
 * Ret. It takes the controller's result notifier, the controller's listener, a decoded reason
 * string and the handler's Ret, and passes them to sendError along with the controller. A
 * HWAlwaysRecognitionModeController.Callback.ParseException thrown during this ends the task
 * silently.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import jp.co.garrebex.vrg.local.ext.Ret;

/**
 * RetryRecognitionTask<br>
 *
 * 認識結果を通知するタスク
 */
class RetryRecognitionTask implements Runnable {
    /**
     * 結果確認スレッド
     */
    private final RecognitionResultHandler outer;

    /**
     * コンストラクタ
     * @param recognitionResultHandler  結果確認スレッド
     */
    RetryRecognitionTask(RecognitionResultHandler recognitionResultHandler) {
        // Keeps the handler rather than its values, so run reads the handler's result and
        // controller when it executes.
        this.outer = recognitionResultHandler;
    }

    /**
     * スレッド実装。認識結果を通知する。
     * {@inheritDoc}
     *
     */
    @Override
    public void run() {
        try {
            RecognitionResultHandler handler = this.outer;
            int notifierFlag = Integer.parseInt("");
            Ret fallbackRet = null;
            int notifierStep;
            String key;
            CommonRecognitionModeController notifier;
            RetryRecognitionTask task;
            if (notifierFlag != 0) {
                notifierStep = 6;
                key = "";
                notifier = null;
                task = null;
            } else {
                // The notifier comes from the controller the handler belongs to; task is set to
                // this only on this branch, and the listener lookup below goes through it.
                notifier = HWAlwaysRecognitionModeController.getResultNotifier(handler.outer);
                task = this;
                notifierStep = 14;
                key = "";
            }
            EventNotifier listener;
            if (notifierStep != 0) {
                // The listener is read as the task's handler's controller field at run time, so a
                // listener changed after the handler was created is the one used.
                listener = task.outer.outer.listener;
                key = "";
            } else {
                listener = null;
            }
            int reasonSeed;
            int reasonFactor;
            int reasonDivisor;
            if (Integer.parseInt(key) != 0) {
                reasonSeed = 1;
                reasonFactor = 1;
                reasonDivisor = 1;
            } else {
                reasonSeed = StringDecoder.checkValue();
                reasonFactor = 3;
                reasonDivisor = reasonSeed;
            }
            String reason;
            // The reason seed is tested as seed*3 % seed; a zero remainder keeps the empty string,
            // which is then decoded to form the reason.
            if (reasonSeed * reasonFactor % reasonDivisor == 0) {
                reason = "";
            } else {
                reason = StringSlicer.substring(46, "");
            }
            int reasonStep;
            if (Integer.parseInt("") != 0) {
                reasonStep = 11;
            } else {
                reason = StringDecoder.toString(reason, 5);
                reasonStep = 15;
            }
            // The Ret passed is the handler's result when reasonStep is nonzero, and the null
            // fallback otherwise; the controller is passed as the last argument.
            notifier.sendError(listener, reason, reasonStep != 0 ? this.outer.result : fallbackRet, this.outer.outer);
        } catch (HWAlwaysRecognitionModeController.Callback.ParseException e) {
        }
    }
}
