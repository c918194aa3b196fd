/*
 * Forwards recognizer engine callbacks (model loaded, recognition error, recognition result) to
 * one of two handlers, picked by the current RecognitionMode. The owner registers handlers with
 * setSWEventListener and setRecordEventListener and selects the active one with changeMode. Each
 * callback reads mode, then calls the keyword handler in SW_ALWAYS_RECOGNITION_MODE or the
 * recording handler in RECORD_RECOGNITION_MODE. In any other mode, or when the matching handler is
 * null, the event is only logged and dropped, not queued. So handlers and mode must be set before
 * the engine delivers events that should reach them.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerATSREventListener;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import jp.co.garrebex.vrg.local.ext.Ret;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * ATSREvent Listener
 */
public class DistributedATSREventListener implements RecognizerATSREventListener {
    private static final String TAG = "";

    /**
     * Set to true by modelLoaded whatever the mode or handlers are, and nothing in this class sets
     * it back to false, so it stays true after the first load.
     */
    private boolean loaded = false;

    /**
     * Starts as IDLE_MODE, so until changeMode is called every engine callback falls into the
     * default branch and reaches no handler.
     */
    private RecognitionMode mode = RecognitionMode.IDLE_MODE;
    /**
     * Receives events only while mode is SW_ALWAYS_RECOGNITION_MODE; null means those events are
     * logged as errors and discarded.
     */
    private KeywordResultHandler swEventListener = null;
    /**
     * Receives events only while mode is RECORD_RECOGNITION_MODE; null means those events are
     * logged as errors and discarded.
     */
    private VoiceRecordingModeController.RecognizerEventHandler recordEventListener = null;
    /**
     * Change listener mode
     *
     * @param m mode
     */
    public void changeMode(RecognitionMode m) {
        try {
            // The old mode is logged before the assignment so the log shows the transition from
            // old to new.
            DcmLog.debug(TAG, StringDecoder.toString("", 50), this.mode + StringDecoder.toString("", 1485) + m);
            this.mode = m;
        } catch (DistributedATSREventListener$NullPointerException ue) {
        }
    }

    /**
     * Is listener set
     *
     * @param m mode
     * @return true if set, otherwise false
     */
    public boolean isListenerSet(RecognitionMode m) {
        try {
            boolean isSet = false;
            // Only the two recognition modes have a handler slot, so any other mode reports false
            // even when both handlers are registered.
            switch (m) {
                case SW_ALWAYS_RECOGNITION_MODE:
                    DcmLog.unitTest(TAG, StringSlicer.substring(79, ""), StringSlicer.substring(4, ""));
                    if (swEventListener != null) {
                        DcmLog.unitTest(TAG, StringSlicer.substring(-97, ""), StringSlicer.substring(371, ""));
                        isSet = true;
                    }
                    break;
                case RECORD_RECOGNITION_MODE:
                    DcmLog.unitTest(TAG, StringSlicer.substring(987, ""), StringSlicer.substring(165, ""));
                    if (recordEventListener != null) {
                        DcmLog.unitTest(TAG, StringSlicer.substring(99, ""), StringSlicer.substring(4, ""));
                        isSet = true;
                    }
                    break;
                default:
                    DcmLog.unitTest(TAG, StringSlicer.substring(-33, ""), StringSlicer.substring(35, ""));
                    DcmLog.debug(TAG, StringSlicer.substring(225, ""), m + StringSlicer.substring(68, ""));
                    break;
            }
            DcmLog.debug(TAG, StringSlicer.substring(3, ""), m + StringSlicer.substring(1519, "") + isSet);
            return isSet;
        } catch (DistributedATSREventListener$NullPointerException ue) {
            // A caught exception is reported as "not set" rather than passed on to the caller.
            return false;
        }
    }

    /**
     * Is model loaded
     *
     * @return true model is loaded, otherwise false
     */
    public boolean isModelLoaded() {
        // Reports only whether a load callback has arrived at some point, not whether the model is
        // still usable or which mode it was loaded for.
        return loaded;
    }

    /**
     * Model loaded
     *
     * @param result result
     */
    @Override
    public void modelLoaded(Ret result) {
        try {
            DcmLog.debug(TAG, StringDecoder.toString("", 9), mode.toString());
            // The flag is set before the mode check, so a load that arrives in IDLE_MODE still
            // counts as loaded even though no handler is told.
            loaded = true;
            // The same Ret goes to different methods per mode: onResult on the keyword handler,
            // onRecognizerResult on the recording handler.
            switch (mode) {
                case SW_ALWAYS_RECOGNITION_MODE:
                    DcmLog.unitTest(TAG, StringDecoder.toString("", 27), StringDecoder.toString("", 16));
                    if (swEventListener != null) {
                        swEventListener.onResult(result);
                    } else {
                        DcmLog.unitTest(TAG, StringDecoder.toString("", 10), StringDecoder.toString("", 1815));
                        DcmLog.error(TAG, StringDecoder.toString("", 4), StringDecoder.toString("", -44));
                    }
                    break;
                case RECORD_RECOGNITION_MODE:
                    DcmLog.unitTest(TAG, StringDecoder.toString("", 6), StringDecoder.toString("", -33));
                    if (recordEventListener != null) {
                        recordEventListener.onRecognizerResult(result);
                    } else {
                        DcmLog.unitTest(TAG, StringDecoder.toString("", 6), StringDecoder.toString("", 1053));
                        DcmLog.error(TAG, StringDecoder.toString("", 6), StringDecoder.toString("", 35));
                    }
                    break;
                default:
                    DcmLog.unitTest(TAG, StringDecoder.toString("", 4), StringDecoder.toString("", 4));
                    DcmLog.debug(TAG, StringDecoder.toString("", -24), mode + StringDecoder.toString("", 134));
                    break;
            }
        } catch (DistributedATSREventListener$NullPointerException ue) {
        }
    }

    /**
     * Recognize error
     *
     * @param cpu    first error value
     * @param result result
     * @param mem    second error value
     */
    @Override
    public void recognizeError(int cpu, Ret result, int mem) {
        try {
            // Logging the mode first records which branch the error is about to take.
            DcmLog.debug(TAG, StringSlicer.substring(32, ""), mode.toString());
            switch (mode) {
                case SW_ALWAYS_RECOGNITION_MODE:
                    DcmLog.unitTest(TAG, StringSlicer.substring(5, ""), StringSlicer.substring(228, ""));
                    if (swEventListener != null) {
                        // The three arguments are passed on unchanged and in the same order, for
                        // example recognizeError(2, r, 7) in this mode becomes onEngineError(2, r,
                        // 7).
                        swEventListener.onEngineError(cpu, result, mem);
                    } else {
                        DcmLog.unitTest(TAG, StringSlicer.substring(52, ""), StringSlicer.substring(-46, ""));
                        DcmLog.error(TAG, StringSlicer.substring(1755, ""), StringSlicer.substring(3, ""));
                    }
                    break;
                case RECORD_RECOGNITION_MODE:
                    DcmLog.unitTest(TAG, StringSlicer.substring(5, ""), StringSlicer.substring(4, ""));
                    if (recordEventListener != null) {
                        // The recording handler gets engine errors through onEngineStatus with the
                        // same argument order, so recognizeError(2, r, 7) becomes
                        // onEngineStatus(2, r, 7).
                        recordEventListener.onEngineStatus(cpu, result, mem);
                    } else {
                        DcmLog.unitTest(TAG, StringSlicer.substring(84, ""), StringSlicer.substring(26, ""));
                        DcmLog.error(TAG, StringSlicer.substring(3, ""), StringSlicer.substring(-17, ""));
                    }
                    break;
                // Errors that arrive in a mode with no handler slot are only logged at debug
                // level, so the error is not seen by any handler.
                default:
                    DcmLog.unitTest(TAG, StringSlicer.substring(48, ""), StringSlicer.substring(6, ""));
                    DcmLog.debug(TAG, StringSlicer.substring(4, ""), mode + StringSlicer.substring(-16, ""));
                    break;
            }
        } catch (DistributedATSREventListener$NullPointerException ue) {
        }
    }

    /**
     * Recognized
     *
     * @param resultLevel result level
     * @param result      result
     */
    @Override
    public void recognized(int resultLevel, RecognizerResultDefault result) {
        try {
            DcmLog.debug(TAG, StringDecoder.toString("", 3), mode.toString());
            // The mode is read at the moment the result arrives, so a changeMode call between
            // starting recognition and this callback sends the result to the handler of the new
            // mode.
            switch (mode) {
                case SW_ALWAYS_RECOGNITION_MODE:
                    DcmLog.unitTest(TAG, StringDecoder.toString("", 11), StringDecoder.toString("", 175));
                    if (swEventListener != null) {
                        // The result level and result object are passed on unchanged; this class
                        // does not filter by level.
                        swEventListener.handleRecognitionResult(resultLevel, result);
                    } else {
                        DcmLog.unitTest(TAG, StringDecoder.toString("", 33), StringDecoder.toString("", 186));
                        DcmLog.error(TAG, StringDecoder.toString("", -70), StringDecoder.toString("", 5));
                        // Returning here has the same effect as the break below, because nothing
                        // runs after the switch.
                        return;
                    }
                    break;
                case RECORD_RECOGNITION_MODE:
                    DcmLog.unitTest(TAG, StringDecoder.toString("", 113), StringDecoder.toString("", 1375));
                    if (recordEventListener != null) {
                        recordEventListener.onResult(resultLevel, result);
                    } else {
                        DcmLog.unitTest(TAG, StringDecoder.toString("", 21), StringDecoder.toString("", 6));
                        DcmLog.error(TAG, StringDecoder.toString("", 33), StringDecoder.toString("", 121));
                    }
                    break;
                default:
                    DcmLog.unitTest(TAG, StringDecoder.toString("", 897), StringDecoder.toString("", 5));
                    DcmLog.debug(TAG, StringDecoder.toString("", 6), mode + StringDecoder.toString("", 5));
                    break;
            }
        } catch (DistributedATSREventListener$NullPointerException ue) {
        }
    }

    /**
     * Set record event listener
     *
     * @param listener event listener
     */
    public void setRecordEventListener(VoiceRecordingModeController.RecognizerEventHandler listener) {
        try {
            // Replaces any earlier handler; passing null unregisters it, and later record-mode
            // events are then logged as errors.
            recordEventListener = listener;
        } catch (DistributedATSREventListener$NullPointerException ue) {
        }
    }

    /**
     * Set SW event listener
     *
     * @param listener event listener
     */
    public void setSWEventListener(KeywordResultHandler listener) {
        try {
            // Replaces any earlier keyword handler; passing null unregisters it, and isListenerSet
            // then returns false for SW_ALWAYS_RECOGNITION_MODE.
            swEventListener = listener;
        } catch (DistributedATSREventListener$NullPointerException ue) {
        }
    }
}
