/*
 * Finishes a stop or destroy request for a LocalRecognitionModeController, taking exactly one
 * branch chosen from the controller's state in a fixed order. Without a speech recognizer it only
 * logs; a running controller has its resources released and reports DESTROY_COMPLETE; a pending
 * destroy turns recognition off, stops a Sebastien recognizer, moves to STOPPED and reports
 * DESTROY_COMPLETE; an active controller moves to STOPPED silently; otherwise it moves to STOPPED
 * and reports STOP_COMPLETE unless an error is recorded. A ControllerNullPointerException from any
 * branch ends the run with no further action.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Recognizer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.speak.SebastienWrapper;

public class StopAndDestroyTask implements Runnable {
    /**
     * Controller whose state selects the branch and whose listener receives the completion event.
     */
    public final LocalRecognitionModeController controller;
    /**
     * Recognizer given at construction; it is only used in the pending-destroy branch, where a
     * RecognizerSebastien instance is stopped.
     */
    public final Recognizer recognizer;

    public StopAndDestroyTask(final LocalRecognitionModeController controller, final Recognizer recognizer) {
        this.controller = controller;
        this.recognizer = recognizer;
    }

    @Override
    public void run() {
        try {
            if (this.controller.getSpeechRecognizer() == null) {
                // Recognizer already released: only write a debug log.
                int key;
                int keyDivisor;
                int tagKey;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    keyDivisor = 1;
                    tagKey = 1;
                } else {
                    key = StringSlicer.seedValue();
                    keyDivisor = key;
                    tagKey = 25;
                }
                final String tag = StringSlicer.unscramble(tagKey,
                        key * 3 % keyDivisor == 0 ? "" : StringSlicer.unscramble(75, ""));
                final int categoryKey = StringSlicer.seedValue();
                final String category = StringSlicer.unscramble(36,
                        categoryKey * 5 % categoryKey != 0 ? StringSlicer.unscramble(25, "") : "");
                final int messageKey = StringSlicer.seedValue();
                DcmLog.debug(tag, category,
                        StringSlicer.unscramble(1419,
                        messageKey * 5 % messageKey != 0 ? StringDecoder.decode("", 97) : ""));
                return;
            }

            // This is checked before destroyPending, so a controller that is both running and
            // pending destroy takes this branch and skips the Sebastien cleanup.
            if (this.controller.isRunning) {

                if (Integer.parseInt("") == 0) {
                    this.controller.releaseResources();
                }

                this.controller.listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
                return;
            }

            if (this.controller.destroyPending) {
                LocalRecognitionModeController.setRecognitionActive(controller, false);
                // SebastienWrapper is cleared before the recognizer is stopped; other recognizer
                // types skip both calls.
                if (recognizer != null && recognizer instanceof RecognizerSebastien) {
                    SebastienWrapper.clear();
                    ((RecognizerSebastien)recognizer).stopSebastien();
                }
                if (Integer.parseInt("") == 0) {
                    LocalRecognitionModeController.setStateSafely(this.controller, RecognitionState.STOPPED);
                }

                this.controller.listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
                return;
            }

            // No event goes to the listener here, unlike the other branches that change state.
            if (this.controller.active) {
                LocalRecognitionModeController.setStateSafely(this.controller, RecognitionState.STOPPED);
                return;
            }

            LocalRecognitionModeController.setStateSafely(this.controller, RecognitionState.STOPPED);

            // STOPPED is set even when an error is present; only the STOP_COMPLETE notification is
            // withheld.
            if (!this.controller.hasError()) {
                this.controller.listener.notifyEvent(EventType.STOP_COMPLETE, null);
            }
        }
        catch(ControllerNullPointerException e) {
        }
    }
}
