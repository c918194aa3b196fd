/*
 * Meant to run on a worker thread: it polls the model's engine until the voice input is over,
 * verifies the recording, and then takes one of two endings.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;

/**
 * Runs the analysis of a recorded audio file against the sound model once the voice input has ended,
 * and reports the result as NOTIFY_SOUNDMODEL_EXECUTE.
 */
class SoundModelRunnable implements Runnable {

    /**
     * Pause between two reads of the engine state, so a long utterance costs one sleep per 50 ms
     * instead of a busy loop.
     */
    private static final long POLL_INTERVAL_MS = 50L;

    private final SoundModel model;
    private final String audioDataStr;

    SoundModelRunnable(SoundModel model, String audioDataStr) {
        this.model = model;
        this.audioDataStr = audioDataStr;
    }

    @Override
    public void run() {
        // wait for the voice input to end
        SoundModelEngine engine = SoundModel.accessEngine(model);
        // A null engine skips the wait entirely and verification starts at once.
        while (engine != null) {
            SpeechRecognizer.State state = engine.getState();
            if (state != SpeechRecognizer.State.LISTENING && state != SpeechRecognizer.State.START) {
                break;
            }
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                // An interrupt ends the task silently: no verification, no state change and no
                // event.
                return;
            }
        }
        int result = SoundModelUtil.verifyRecording(SoundModel.accessContext(model), SoundModel.accessModelName(model),
                SoundModel.accessKeyphrase(model), SoundModel.accessClassificationType(model), audioDataStr);
        // Any non-zero verification result is handed to accessNotifyExecute; only 0 moves the
        // model to IDLE and then reports TRUE, so the listener sees the new state.
        if (result != 0) {
            SoundModel.accessNotifyExecute(model);
            return;
        }
        SoundModel.accessChangeState(model, RecognitionState.IDLE, audioDataStr);
        SoundModel.getListener(model).notifyEvent(EventType.NOTIFY_SOUNDMODEL_EXECUTE, Boolean.TRUE, model);
    }
}
