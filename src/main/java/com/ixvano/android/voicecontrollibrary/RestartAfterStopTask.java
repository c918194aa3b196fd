package com.ixvano.android.voicecontrollibrary;

/**
 * The recognizer of the hardware always-on mode has stopped while restarting: listening for the wake word starts
 * again.
 */
class RestartAfterStopTask implements Runnable {
    private final RecognitionResultHandler handler;

    RestartAfterStopTask(RecognitionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        HWAlwaysRecognitionModeController.restartListening(handler.outer);
    }
}
