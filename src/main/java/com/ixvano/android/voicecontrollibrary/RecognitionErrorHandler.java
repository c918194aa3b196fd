package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.exception.VCLException;

/**
 * Takes the failure of a mode controller in the recognition loop, as VoiceRecognitionLoopErrorListener routes it
 * (handler 0 or any other). VoiceRecognitionController is the one that handles it.
 */
public interface RecognitionErrorHandler {
    void handleLoopError0(RecognitionRequest request, BaseRecognitionModeController controller, VCLException e);

    void handleLoopErrorDefault(RecognitionRequest request, BaseRecognitionModeController controller, VCLException e);
}
