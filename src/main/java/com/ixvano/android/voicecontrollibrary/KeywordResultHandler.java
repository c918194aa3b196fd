package com.ixvano.android.voicecontrollibrary;

import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import jp.co.garrebex.vrg.local.ext.Ret;

/**
 * What the software always-on (wake word) recognition takes from the word spotter, as DistributedATSREventListener
 * forwards it in SW_ALWAYS_RECOGNITION_MODE: the keyword model loaded, an engine error, a recognition result.
 */
public interface KeywordResultHandler {
    void onResult(Ret ret);

    void onEngineError(int utteranceId, Ret error, int errorReason);

    void handleRecognitionResult(int utteranceId, RecognizerResultDefault result);
}
