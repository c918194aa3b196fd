/*
 * Adapts a weak-error callback into a call to one of two static handlers on
 * VoiceRecognitionController. The handler is chosen by the handlerId fixed at construction, and
 * the bound controller is passed along with the failing mode controller and exception.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.exception.VCLException;

public final class VoiceRecognitionErrorHandler implements BaseRecognitionModeController.WeakErrorListener {

    public final VoiceRecognitionController recognitionController;
    public final int handlerId;

    public VoiceRecognitionErrorHandler(VoiceRecognitionController recognitionController, int handlerId) {
        this.handlerId = handlerId;
        this.recognitionController = recognitionController;
    }

    @Override
    public final void onFailed(BaseRecognitionModeController baseRecognitionModeController, VCLException vCLException) {
        // Only id 0 has its own handler; every other value, including negatives, goes to
        // handleWeakErrorDefault.
        switch (handlerId) {
            case 0:
                VoiceRecognitionController.handleWeakError0(recognitionController, baseRecognitionModeController, vCLException);
                break;

            default:
                VoiceRecognitionController.handleWeakErrorDefault(recognitionController, baseRecognitionModeController, vCLException);
        }
    }
}
