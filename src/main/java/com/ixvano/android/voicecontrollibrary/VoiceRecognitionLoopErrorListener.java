/*
 * Weak-error listener that hands each failure to a RecognitionErrorHandler instance, together with
 * the RecognitionRequest it was bound to. The final id chooses between handleLoopError0 and
 * handleLoopErrorDefault for every call.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.exception.VCLException;

public final class VoiceRecognitionLoopErrorListener implements BaseRecognitionModeController.WeakErrorListener {
    public final RecognitionErrorHandler errorHandler;
    public final RecognitionRequest request;
    public final int id;


    public VoiceRecognitionLoopErrorListener(RecognitionErrorHandler recognitionErrorHandler, RecognitionRequest recognitionRequest, int id) {
        this.id = id;
        this.errorHandler = recognitionErrorHandler;
        this.request = recognitionRequest;
    }

    @Override
    public final void onFailed(BaseRecognitionModeController baseRecognitionModeController, VCLException vCLException) {
        // Only id 0 goes to handleLoopError0; any other value uses handleLoopErrorDefault.
        switch (id) {
            case 0:
                errorHandler.handleLoopError0(request, baseRecognitionModeController, vCLException);
                break;

            default:
                errorHandler.handleLoopErrorDefault(request, baseRecognitionModeController, vCLException);
                break;
        }
    }
}
