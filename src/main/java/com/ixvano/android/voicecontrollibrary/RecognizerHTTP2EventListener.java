package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.entity.NoticeRecognitionServer;

import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import jp.co.garrebex.vrg.local.ext.Ret;

/**
 * What RecognizerHTTP2 reports to the mode controller that drives it.
 */
public interface RecognizerHTTP2EventListener {

    /** A recognition result (partial or final) arrived from the server. */
    void recognized(int result, RecognizerResultDefault resultInfo, String sessionId);

    /** The utterance went on longer than the server accepts. */
    void notifyTooLongSpeech();

    /** The server session failed before its result was complete. */
    void recognizeError(int eventNo, Ret recognizerRet, ErrorType errorType, int httpStatusCode);

    /** The recognizer asks the controller to stop, reporting {@code event}. */
    void stopModeController(EventType event);

    /** A NOTICE frame of the server. */
    void notify(NoticeRecognitionServer notice);
}
