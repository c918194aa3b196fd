/*
 * Callback that a start queue runs to begin recognition on the controller.
 */
package com.ixvano.android.voicecontrollibrary.queue;

import com.ixvano.android.voicecontrollibrary.VoiceRecognitionController;

public interface StartAction {
    public void execute(VoiceRecognitionController voiceRecognitionController);
}
