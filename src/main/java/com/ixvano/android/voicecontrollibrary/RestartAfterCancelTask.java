package com.ixvano.android.voicecontrollibrary;

/**
 * The recognizer of the hardware always-on mode has been cancelled while restarting: listening for the wake word starts
 * again.
 */
class RestartAfterCancelTask implements Runnable {
    private final RecognitionResultHandler handler;

    RestartAfterCancelTask(RecognitionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        HWAlwaysRecognitionModeController.restartListening(handler.outer);
    }
}
