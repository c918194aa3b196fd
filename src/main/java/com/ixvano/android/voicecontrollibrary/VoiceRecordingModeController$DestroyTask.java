/*
 * Runs once per destroy request, reading the controller's recognizer, idle flag and recognizing
 * flag in that order to pick one destroy path. A missing recognizer ends the task with logging
 * only. Otherwise exactly one outcome is reached: direct release, a started event thread, a stop
 * request, or an abort.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * Destroys the recognition of a VoiceRecordingModeController according to its current state
 * and reports DESTROY_COMPLETE, or an abort when stopping is not allowed.
 */
public class VoiceRecordingModeController$DestroyTask implements Runnable {

    /**
     * Controller whose state is read and changed. The task holds no state of its own.
     */
    public final VoiceRecordingModeController outer;

    /**
     * constructor
     * @param outer この Task を生成している VoiceRecordingModeController インスタンス
     */
    public VoiceRecordingModeController$DestroyTask(final VoiceRecordingModeController outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        final String tag = ServerRecognitionController$StringDecoder.toString("", 5);
        // No recognizer means nothing to destroy, so no event or abort reaches the listener.
        if (VoiceRecordingModeController.getRecognizer(outer) == null) {
            DcmLog.unitTest(tag, ServerRecognitionController$StringDecoder.toString("", 265),
                    ServerRecognitionController$StringDecoder.toString("", 627));
            DcmLog.debug(tag, ServerRecognitionController$StringDecoder.toString("", 1071),
                    ServerRecognitionController$StringDecoder.toString("", 195));
            return;
        }

        // The idle check comes before the recognizing check, so an idle controller is released
        // directly even if its recognizing flag is set.
        if (outer.idle) {
            DcmLog.unitTest(tag, ServerRecognitionController$StringDecoder.toString("", 5),
                    ServerRecognitionController$StringDecoder.toString("", -71));
            // Resources are released before DESTROY_COMPLETE is sent, on this same thread.
            VoiceRecordingModeController.releaseResources(outer);
            outer.listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
        } else if (VoiceRecordingModeController.isRecognizing(outer)) {
            DcmLog.unitTest(tag, ServerRecognitionController$StringDecoder.toString("", 7),
                    ServerRecognitionController$StringDecoder.toString("", 135));
            // The flag is cleared before the event thread starts, so that thread sees the
            // controller as no longer recognizing.
            VoiceRecordingModeController.setRecognizing(outer, false);
            outer.createEventThread(EventType.DESTROY_COMPLETE, null).start();
        } else {
            DcmLog.unitTest(tag, ServerRecognitionController$StringDecoder.toString("", 48),
                    ServerRecognitionController$StringDecoder.toString("", -74));
            try {
                // The null is cast so the overload taking a WeakErrorListener is chosen.
                outer.stopRecognition((BaseRecognitionModeController.WeakErrorListener) null);
            } catch (final IllegalOperationException e) {
                DcmLog.unitTest(tag, ServerRecognitionController$StringDecoder.toString("", 2067),
                        ServerRecognitionController$StringDecoder.toString("", 1089));
                // A refused stop becomes an ILLEGAL_OPERATION abort, sent with the controller
                // itself.
                outer.listener.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), outer);
            }
        }
    }

}
