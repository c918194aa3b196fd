package com.ixvano.android.mascot.interactive.model.synthesis;

/**
 * What a {@link SpeechSynthesisProcess} tells its owner.
 */
public interface SpeechSynthesisListener {
    void onConnected();

    void onPlayStarted(int textLength);

    void onPlayCompleted();

    void onResultData(SpeechSynthesisResponseEntity resultEntity);

    void onErrorNotification(int error);
}
