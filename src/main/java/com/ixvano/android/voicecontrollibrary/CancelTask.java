/*
 * Cancels the recognizer of a LocalRecognitionModeController2 when one is present. If cancel
 * raises InvalidStateException, it logs a warning whose tag, method and message are assembled at
 * runtime through StringDecoder and StringSlicer. It may then move the controller's listener to
 * CANCEL_ERROR, and it reports an ILLEGAL_OPERATION abort through notifyAbort3. The task holds no
 * state of its own beyond the controller reference, and it reads and writes everything through
 * that controller.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public class CancelTask implements Runnable {
    /**
     * Controller whose recognizer is cancelled and whose listener and abort notification are
     * driven on failure; assigned once in the constructor and never replaced.
     */
    private final LocalRecognitionModeController2 outer;

    /**
     * コンストラクタ.
     *
     * @param outer LocalRecognitionModeController2のインスタンス
     */
    public CancelTask(LocalRecognitionModeController2 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        try {
            // With no recognizer present the task does nothing, so no warning or abort
            // notification is produced.
            if (outer.getRecognizer() != null) {
                outer.recognizer.cancel();
            }
        } catch (InvalidStateException e) {
            // The warning text is built in three parts (tag, method, message), each starting from
            // a key from StringDecoder.intKey and then transformed by StringDecoder.toString or
            // StringSlicer.substring, depending on whether the key multiple divides evenly.
            int tagKey = StringDecoder.intKey();
            String tag;
            if (tagKey * 4 % tagKey == 0) {
                tag = "";
            } else {
                tag = StringSlicer.substring(6, "");
            }
            String flagText = "";
            int flag = Integer.parseInt("");
            int logStep = 11;
            int tagStep;
            if (flag != 0) {
                tagStep = 9;
            } else {
                tag = StringDecoder.toString(tag, -30);
                tagStep = 11;
            }
            int messageKey = 1;
            int methodKey;
            if (tagStep != 0) {
                methodKey = StringDecoder.intKey();
            } else {
                methodKey = 1;
            }
            String method;
            if (methodKey * 3 % methodKey == 0) {
                method = "";
            } else {
                method = StringSlicer.substring(120, "");
            }
            int methodStep;
            if (Integer.parseInt("") != 0) {
                methodStep = 10;
            } else {
                method = StringDecoder.toString(method, 663);
                methodStep = 8;
            }
            if (methodStep != 0) {
                messageKey = StringDecoder.intKey();
            }
            String message;
            if (messageKey * 4 % messageKey != 0) {
                message = StringSlicer.substring(68, "");
            } else {
                message = "";
            }
            String pendingText;
            if (Integer.parseInt("") != 0) {
                pendingText = "";
            } else {
                message = StringDecoder.toString(message, 6);
                logStep = 14;
                pendingText = "";
            }
            // In the logging branch task is this, so the attachListener call below reaches the
            // controller through task.outer; in the other branch task is null.
            CancelTask task;
            if (logStep != 0) {
                DcmLog.warning(tag, method, message, e);
                task = this;
            } else {
                flagText = pendingText;
                task = null;
            }
            // The CANCEL_ERROR state is set only when flagText parses to zero, but the abort
            // notification below runs on every path through the catch, with the controller itself
            // passed as the second argument.
            if (Integer.parseInt(flagText) == 0) {
                task.outer.attachListener(RecognitionState.CANCEL_ERROR);
            }
            outer.notifyAbort3(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), outer);
        }
    }
}
