package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.exception.VCLException;

/**
 * Takes the failure of a queued request's mode controller, as VoiceRecognitionTaskErrorListener routes it
 * (handler 0 or any other). VoiceRecognitionController is the one that handles it.
 */
public interface RecognitionStateHandler {
    void handleStateError0(RecognitionRequest request, BaseRecognitionModeController controller, VCLException e);

    void handleStateErrorDefault(RecognitionRequest request, BaseRecognitionModeController controller, VCLException e);
}
