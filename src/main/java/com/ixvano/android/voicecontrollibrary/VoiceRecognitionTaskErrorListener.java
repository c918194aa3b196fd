/*
 * Uses the same dispatch shape for a RecognitionStateHandler. onFailed passes the bound request,
 * the failing mode controller and the exception to handleStateError0 when handlerId is 0, and to
 * handleStateErrorDefault for any other id.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.exception.VCLException;

public final class VoiceRecognitionTaskErrorListener implements BaseRecognitionModeController.WeakErrorListener {
    public final RecognitionRequest request;
    public final RecognitionStateHandler stateHandler;
    public final int handlerId;


    /**
     * All three fields are final, so the target handler, request and branch are fixed for the
     * listener's whole lifetime.
     */
    public VoiceRecognitionTaskErrorListener(RecognitionStateHandler recognitionStateHandler, RecognitionRequest request, int handlerId) {
        this.handlerId = handlerId;
        this.stateHandler = recognitionStateHandler;
        this.request = request;
    }

    @Override
    public final void onFailed(BaseRecognitionModeController baseRecognitionModeController, VCLException vCLException) {
        switch (handlerId) {
            case 0:
                stateHandler.handleStateError0(request, baseRecognitionModeController, vCLException);
                break;

            default:
                stateHandler.handleStateErrorDefault(request, baseRecognitionModeController, vCLException);
                break;
        }
    }
}
