package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultRecognitionInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.RecognitionResultType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class LocalRecognitionModeController2 extends BaseRecognitionModeController implements SpeechRecognizerEventListener,
        VoiceExtractorDefaultEventListener {
    public ErrorInfoEntity errorInfo;
    public SpeechRecognizer recognizer = null;
    public RecognitionParameterEntity recognitionParameter;
    public BaseRecognizer activeRecognizer;

    // Handles a recognized result: checks the recognizer state, switches the mode,
    // parses the result and notifies the listener.
    public final void handleRecognizedResult(final RecognizerResultDefault resultDefault) {
        DcmLog.enter(StringDecoder.decode("", 1927), StringDecoder.decode("", 43));
        final SpeechRecognizer current = recognizer;
        logRecognizerState(StringDecoder.decode("", 110), current);
        if (!isRunning && current != null) {
            final SpeechRecognizer.State state = current.getState();
            if (state != SpeechRecognizer.State.READY) {
                DcmLog.debug(StringDecoder.decode("", 155), StringDecoder.decode("", 56),
                        new StringBuilder().append(StringDecoder.decode("", 137)).append(state).toString());
                DcmLog.exit(StringDecoder.decode("", 171), StringDecoder.decode("", -94));
                return;
            }
            if (resultDefault == null) {
                DcmLog.debug(StringDecoder.decode("", 6), StringDecoder.decode("", 100), StringDecoder.decode("", 1127));
                DcmLog.exit(StringDecoder.decode("", 4), StringDecoder.decode("", 25));
                return;
            }
            setMode(RecognitionState.SPEECH_RECOGNITION_END);
            final Charset toCharset = this.toCharset(this.recognitionParameter.getCharacterCode());
            ArrayList parseResults = this.parseResults(resultDefault, toCharset);
            this.listener.notifyEvent(EventType.NOTIFY_RECOGNIZED_DATA, new ResultRecognitionInfoEntity(RecognitionResultType.SENTENCE_END, parseResults));
            DcmLog.exit(StringDecoder.decode("", 6), StringDecoder.decode("", 141));
            return;
        }
        DcmLog.debug(StringDecoder.decode("", 6), StringDecoder.decode("", 16), StringDecoder.decode("", 72));
        DcmLog.exit(StringDecoder.decode("", 875), StringDecoder.decode("", 112));
    }
}
