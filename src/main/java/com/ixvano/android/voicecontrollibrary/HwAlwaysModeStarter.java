/*
 * Switches a voice recognition controller into the hardware always-on recognition mode when run.
 * It installs the status listener singleton, saves the current mode as the previous one and sets
 * the new mode. It then builds a hardware always-mode controller from the target controller's
 * stored parameter entities and attaches it. If building throws any of the caught library
 * exceptions, the controller is cleared, marked not running and given the failure. In every case
 * the run ends by sending an error event with null arguments.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.exception.HwSvaConflictException;
import com.ixvano.android.voicecontrollibrary.exception.HwUnExecutableException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.MemoryFaultException;
import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.RecognitionEngineAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.SvaSoundModelVersionUnmatchException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class HwAlwaysModeStarter implements Runnable {

    /**
     * The controller whose mode, stored parameters and listeners are read and changed; every
     * change goes through static setters of its class.
     */
    private final VoiceRecognitionController recognitionController;

    /**
     * Handed to the new hardware mode controller as its error listener; the catch block reports
     * failures without it.
     */
    private final BaseRecognitionModeController.WeakErrorListener listener;

    public HwAlwaysModeStarter(VoiceRecognitionController recognitionController, BaseRecognitionModeController.WeakErrorListener listener) {
        this.recognitionController = recognitionController;
        this.listener = listener;
    }


    @Override
    public void run() {
        try {
            VoiceRecognitionController.setHwAlwaysStatusListener(this.recognitionController, HWAlwaysStatusListener.getInstance());

            // The previous mode must be saved before setRecognitionMode overwrites
            // mRecognitionMode, or the old mode would be lost.
            VoiceRecognitionController.setPreviousRecognitionMode(this.recognitionController, this.recognitionController.mRecognitionMode);
            VoiceRecognitionController.setRecognitionMode(this.recognitionController, RecognitionMode.HW_ALWAYS_RECOGNITION_MODE);

            HWAlwaysRecognitionModeController hwAlwaysRecognitionModeController;

            DcmLog.debug(
                    StringDecoder.toString("", 23),
                    StringDecoder.toString("", 315),
                    new StringBuilder()
                            .append(StringDecoder.toString("", 455))
                            .append(this.recognitionController.mRecognitionMode)
                            .toString()
            );

            // The status listener argument is read back from the controller after the first step
            // set it, so that step must come before this one.
            hwAlwaysRecognitionModeController = new HWAlwaysRecognitionModeController(this.recognitionController.mAppContext,
                    this.recognitionController,
                    this.recognitionController.mStoreHWAlwaysWaitModeParameterEntity,
                    this.recognitionController.mStoreRecognitionParamEntity,
                    this.recognitionController.mStoreCommunicationParameterEntity,
                    VoiceRecognitionController.sStoreDebugParameter,
                    listener,
                    this.recognitionController.mHWAlwaysStatusListener);

            // Attached only when construction succeeds; after an exception the mode has already
            // been switched, but no controller is set.
            VoiceRecognitionController.setHwAlwaysController(this.recognitionController, hwAlwaysRecognitionModeController);
        } catch (final IllegalParameterException
                | IllegalOperationException
                | MemoryFaultException
                | RecognitionEngineAbnormalityException
                | ResourceAbnormalityException
                | SvaSoundModelVersionUnmatchException
                | OtherAbnormalityException
                | HwUnExecutableException
                | HwSvaConflictException exception) {
            DcmLog.error(
                    StringDecoder.toString("", 6),
                    StringDecoder.toString("", 99),
                    StringDecoder.toString("", 153),
                    exception);
            // The controller is cleared and its running flag dropped before notifyFailed, so the
            // failure is reported for a controller that is already stopped.
            this.recognitionController.clear();

            VoiceRecognitionController.setRunning(this.recognitionController, false);

            VoiceRecognitionController.notifyFailed(this.recognitionController, exception);
        } finally {
            DcmLog.debug(
                    StringDecoder.toString("", 425),
                    StringDecoder.toString("", 1275),
                    StringDecoder.toString("", 833)
            );

            // Runs after both success and failure, sending an error event whose three arguments
            // are all null.
            VoiceRecognitionController.notifyErrorEvent(this.recognitionController, null, null, null);
        }
    }
}
