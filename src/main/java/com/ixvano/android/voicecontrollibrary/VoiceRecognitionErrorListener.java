/*
 * Reports a failure from a recognition mode controller back to the owning controller. onFailed
 * logs the error's simple class name, or a fixed text when the error is null, together with
 * mReservedHVA. It then clears the controller, marks it not running and forwards the error, in
 * that order.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * error event listener
 *
 */
public class VoiceRecognitionErrorListener implements BaseRecognitionModeController.WeakErrorListener {

    private final VoiceRecognitionController recognitionController;

    public VoiceRecognitionErrorListener(VoiceRecognitionController recognitionController) {
        this.recognitionController = recognitionController;
    }

    @Override
    public void onFailed(BaseRecognitionModeController recognitionModeController, VCLException error) {
        DcmLog.debug(
                StringDecoder.toString("", 875),
                StringDecoder.toString("", -4),
                new StringBuilder()
                        .append(StringDecoder.toString("", 621))
                        .append(error != null ? error.getClass().getSimpleName()
                                : StringDecoder.toString("", 68))
                        .append(StringDecoder.toString("", 2961))
                        .append(this.recognitionController.mReservedHVA)
                        .toString()
        );

        // Cleanup and the running flag come before forwarding, so whatever handles the failure
        // finds the controller already stopped.
        this.recognitionController.clear();
        VoiceRecognitionController.setRunning(this.recognitionController, false);

        VoiceRecognitionController.notifyFailed(recognitionController, error);
    }
}
