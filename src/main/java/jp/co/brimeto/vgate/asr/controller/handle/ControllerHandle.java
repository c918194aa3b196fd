package jp.co.brimeto.vgate.asr.controller.handle;

import jp.co.brimeto.vgate.asr.SpeechRecognizerEventListener;

/** What the middleware hands back to ControllerCallback: the SpeechRecognizer's event listener. */
public class ControllerHandle {
    private final SpeechRecognizerEventListener listener;

    public ControllerHandle(SpeechRecognizerEventListener listener) {
        this.listener = listener;
    }

    public SpeechRecognizerEventListener getListener() {
        return listener;
    }
}
