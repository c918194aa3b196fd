/*
 * Runs wake-word detection in the device's sound trigger hardware. The constructor checks its
 * parameters and the hardware version found by reflection, then loads the keyphrase model.
 * startRecognition sets RECOGNIZING and registers this controller as delegate of the
 * HWAlwaysStatusListener, whose callbacks land in onRecognition, onModelUnloaded,
 * onResourcesAvailable and onServiceDied. A recognition while listening is reported on a new event
 * thread; a model unload or service death ends listening, keeps a pending error and reports
 * NOTIFY_STOP_HW_ALWAYS_RECOGNITION. The static accessors share state and flags with code outside
 * the instance, releaseRecognizer drops the recognizer pair it is handed, and melody, echo
 * canceller and meta requests are refused.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import android.hardware.soundtrigger.SoundTrigger;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.HWAlwaysWaitModeParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultKeywordInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.KeywordType;
import com.ixvano.android.voicecontrollibrary.exception.HwSvaConflictException;
import com.ixvano.android.voicecontrollibrary.exception.HwUnExecutableException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.MemoryFaultException;
import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.RecognitionEngineAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.SvaSoundModelVersionUnmatchException;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Recognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.util.SoundTriggerWrapper;

/**
 * Hardware wake word mode (HW_ALWAYS_RECOGNITION_MODE): the device's sound trigger listens for the keyphrase
 * of the sound model named by {@link HWAlwaysWaitModeParameterEntity}; a hit is reported as
 * NOTIFY_RECOGNIZED_DATA with a MAGIC_WORD keyword. Where the device has no sound trigger module the mode can't
 * run (HwUnExecutableException).
 */
public class HWAlwaysRecognitionModeController extends BaseRecognitionModeController
        implements SoundTrigger.StatusListener {

    /** Thrown and caught by the mode's tasks. */
    public static class NullPointerException extends RuntimeException {
    }

    /** Result callbacks of the mode's tasks. */
    public static class Callback {
        /**
         * Unchecked exception with no state of its own.
         */
        public static class ParseException extends RuntimeException {
        }
    }

    /** Sound trigger versions the mode supports (see isHWAlwaysRecognition). */
    private static final int[] SUPPORTED_VERSIONS = {0, 3, 4, 5, 6, 7};

    /**
     * Source of the sound model path, which the constructor requires to be non-empty.
     */
    private final HWAlwaysWaitModeParameterEntity waitParameter;
    private final RecognitionParameterEntity recognitionParameter;
    private final CommunicationParameterEntity communicationParameter;
    private final DebugParameterEntity debugParameter;
    /**
     * May be null; each use checks for it, so with null no delegate is ever set.
     */
    private final HWAlwaysStatusListener statusListener;

    /**
     * INITIAL only until the constructor finishes; then INITIALIZED, RECOGNIZING while listening,
     * STOPPED after stop, cancel or service loss.
     */
    private RecognitionState state = RecognitionState.INITIAL;
    /**
     * Loaded once in the constructor; startRecognition refuses to run while it is null, and
     * onRecognition reads its first keyphrase.
     */
    private SoundTrigger.KeyphraseSoundModel soundModel;
    private SpeechRecognizer speechRecognizer;
    private VoiceExtractorDefault voiceExtractor;
    private BaseRecognizer recognizer;
    /**
     * Error kept for later pickup through getPendingError: set on service loss or a failed
     * removeRecognizer, cleared only by startRecognition.
     */
    private ErrorInfoEntity pendingError;
    /**
     * Set only through setBusy; while true, startRecognition throws.
     */
    private boolean busy;
    /**
     * Gates the hardware callbacks, as onRecognition and serviceLost do nothing unless it is true,
     * and decides what getState returns.
     */
    private boolean listening;
    /**
     * Set only through setStopping; together with stopRequested it makes isFinishing true.
     */
    private boolean stopping;
    private boolean stopRequested;
    /**
     * Becomes a copy of resumePending each time onResourcesAvailable runs; read through
     * isResumeRequested.
     */
    private boolean resumeRequested;
    private boolean resumePending;
    /**
     * True after stopRecognition, false after startRecognition; cancel and service loss leave it
     * unchanged.
     */
    private boolean normalStop;

    /**
     * @param owner the facade that runs this mode (VoiceRecognitionController); untyped so that the mode
     *              controllers don't depend on the facade
     */
    public HWAlwaysRecognitionModeController(Context context, Object owner,
            HWAlwaysWaitModeParameterEntity waitParameter, RecognitionParameterEntity recognitionParameter,
            CommunicationParameterEntity communicationParameter, DebugParameterEntity debugParameter,
            WeakErrorListener listener, HWAlwaysStatusListener statusListener)
            throws IllegalParameterException, IllegalOperationException, MemoryFaultException,
            RecognitionEngineAbnormalityException, ResourceAbnormalityException, SvaSoundModelVersionUnmatchException,
            OtherAbnormalityException, HwUnExecutableException, HwSvaConflictException {
        super(context, listener);
        // Order: arguments, then hardware support, then model loading; any failure throws before a
        // field is set.
        if (context == null || waitParameter == null || waitParameter.getSoundModelFilePath() == null
                || waitParameter.getSoundModelFilePath().isEmpty()) {
            throw new IllegalParameterException();
        }
        // A device with no module gives -1 and fails here, and so does an unlisted version such as
        // 1 or 2.
        if (!isSupported(isHWAlwaysRecognition())) {
            throw new HwUnExecutableException();
        }
        this.waitParameter = waitParameter;
        this.recognitionParameter = recognitionParameter;
        this.communicationParameter = communicationParameter;
        this.debugParameter = debugParameter;
        this.statusListener = statusListener;
        // state becomes INITIALIZED only if loading returns without throwing.
        this.soundModel = HWAlwaysRecognitionModeControllerUtil.getKeyphraseSoundModel(context,
                waitParameter.getSoundModelFilePath());
        this.state = RecognitionState.INITIALIZED;
    }

    /**
     * Sound-trigger hardware version of the device (0, 3, 4: SVA2; 5, 6, 7: SVA3), or -1 when the device has no
     * sound-trigger module.
     */
    public static int isHWAlwaysRecognition() {
        // SoundTrigger is reached by reflection, so a missing class or method, or a call the
        // platform refuses, lands in the catch and gives -1.
        try {
            Class<?> soundTrigger = Class.forName("android.hardware.soundtrigger.SoundTrigger");
            java.util.ArrayList<Object> modules = new java.util.ArrayList<>();
            Object status = soundTrigger.getMethod("listModules", java.util.ArrayList.class).invoke(null, modules);
            // listModules fills the list and returns a status; anything but 0, or an empty list,
            // means no usable module.
            if (!Integer.valueOf(0).equals(status) || modules.isEmpty()) {
                return -1;
            }
            // Only the first module is read; its version field is the returned value.
            return modules.get(0).getClass().getField("version").getInt(modules.get(0));
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return -1;
        }
    }

    /**
     * Linear search of SUPPORTED_VERSIONS: 5 passes, while 1 and -1 fail.
     */
    private static boolean isSupported(int version) {
        for (int v : SUPPORTED_VERSIONS) {
            if (v == version) {
                return true;
            }
        }
        return false;
    }

    // ---- accessors used by the mode's tasks ----

    public static RecognitionState getState(HWAlwaysRecognitionModeController c) {
        return c.state;
    }

    /**
     * No transition check; callers are responsible for the order of states.
     */
    public static void setState(HWAlwaysRecognitionModeController c, RecognitionState state) {
        c.state = state;
    }

    public static BaseRecognizer getRecognizer(HWAlwaysRecognitionModeController c) {
        return c.recognizer;
    }

    public static SpeechRecognizer getSpeechRecognizer(HWAlwaysRecognitionModeController c) {
        return c.speechRecognizer;
    }

    public static VoiceExtractorDefault getVoiceExtractor(HWAlwaysRecognitionModeController c) {
        return c.voiceExtractor;
    }

    public static ErrorInfoEntity getPendingError(HWAlwaysRecognitionModeController c) {
        return c.pendingError;
    }

    public static void setBusy(HWAlwaysRecognitionModeController c, boolean busy) {
        c.busy = busy;
    }

    public static void setListening(HWAlwaysRecognitionModeController c, boolean listening) {
        c.listening = listening;
    }

    public static void setStopping(HWAlwaysRecognitionModeController c, boolean stopping) {
        c.stopping = stopping;
    }

    public static void setResumePending(HWAlwaysRecognitionModeController c, boolean pending) {
        c.resumePending = pending;
    }

    public static boolean isNormalStop(HWAlwaysRecognitionModeController c) {
        return c.normalStop;
    }

    public static boolean isStopRequested(HWAlwaysRecognitionModeController c) {
        return c.stopRequested;
    }

    public static boolean isResumeRequested(HWAlwaysRecognitionModeController c) {
        return c.resumeRequested;
    }

    /** Takes the recognizer off the speech recognizer that the reset task has reset, and drops both. */
    public static void releaseRecognizer(HWAlwaysRecognitionModeController c, SpeechRecognizer speechRecognizer,
            Recognizer recognizer) {
        // Removal is tried only when both are given; a failure is kept as pendingError instead of
        // thrown, and the fields are still dropped below.
        if (speechRecognizer != null && recognizer != null) {
            try {
                speechRecognizer.removeRecognizer(recognizer);
            } catch (jp.co.garrebex.vrg.local.exception.InvalidStateException
                    | jp.co.garrebex.vrg.local.exception.InvalidParameterException e) {
                c.pendingError = new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, e.toString());
            }
        }
        // Each field is cleared only if it still holds the object passed in, so a newer recognizer
        // set in between survives.
        if (c.speechRecognizer == speechRecognizer) {
            c.speechRecognizer = null;
        }
        if (c.recognizer == recognizer) {
            c.recognizer = null;
        }
    }

    /** Sends the recognition outcomes (Ret) to the host as aborts (RetryRecognitionTask). */
    private final CommonRecognitionModeController resultNotifier = new CommonRecognitionModeController();

    public static CommonRecognitionModeController getResultNotifier(HWAlwaysRecognitionModeController c) {
        return c.resultNotifier;
    }

    /** Listens for the wake word again after a stop or cancel made to restart. */
    public static void restartListening(HWAlwaysRecognitionModeController c) {
        // Unlike startRecognition, there is no state or busy check, no reset of normalStop or
        // pendingError, and no START_COMPLETE event.
        c.stopRequested = false;
        c.listening = true;
        c.state = RecognitionState.RECOGNIZING;
        if (c.statusListener != null) {
            c.statusListener.setDelegate(c);
        }
    }

    /**
     * stopRecognition and cancelRecognition set stopRequested, and only startRecognition and
     * restartListening clear it again.
     */
    public boolean isFinishing() {
        return stopping || stopRequested;
    }

    /**
     * Exposes the base class's notify thread; the caller must start the returned thread itself.
     */
    public Thread createEventThread(EventType eventType, Object data) {
        return createNotifyEventThread(eventType, data);
    }

    // ---- BaseRecognitionModeController ----

    @Override
    public void startRecognition(ModelBaseEntity modelBaseEntity, RoamingParameterEntity roamingParameterEntity,
            SebastienParameterEntity sebastienParameterEntity, boolean flag, WeakErrorListener listener)
            throws HwUnExecutableException, IllegalOperationException, IllegalParameterException,
            MemoryFaultException, RecognitionEngineAbnormalityException {
        // Only from INITIALIZED or STOPPED and not while busy, so a second start while RECOGNIZING
        // throws.
        if (busy || (state != RecognitionState.INITIALIZED && state != RecognitionState.STOPPED)) {
            throw new IllegalOperationException();
        }
        if (soundModel == null) {
            throw new RecognitionEngineAbnormalityException();
        }
        // Reset for each run, so a previous stop, normal flag or error doesn't carry over.
        stopRequested = false;
        normalStop = false;
        pendingError = null;
        if (statusListener != null) {
            // Becomes delegate before listening is set; a recognition arriving in between is
            // dropped by onRecognition's check.
            statusListener.setDelegate(this);
        }
        listening = true;
        state = RecognitionState.RECOGNIZING;
        // Reported on its own thread rather than on the caller's.
        createNotifyEventThread(EventType.START_COMPLETE, null).start();
    }

    @Override
    public void stopRecognition(WeakErrorListener listener) {
        // A stop outside RECOGNIZING is reported to the listener rather than thrown.
        if (state != RecognitionState.RECOGNIZING) {
            notifyFailed(listener, new IllegalOperationException());
            return;
        }
        stopRequested = true;
        // Marks a stop the host asked for; cancel leaves this flag unchanged and sends no
        // STOP_COMPLETE.
        normalStop = true;
        endListening();
        createNotifyEventThread(EventType.STOP_COMPLETE, null).start();
    }

    @Override
    public void cancelRecognition(WeakErrorListener listener) {
        // No state check: in any state it marks the stop and ends listening, with no event sent.
        stopRequested = true;
        endListening();
    }

    /**
     * Shared by stop, cancel and service loss: closes the callback gate, detaches from the status
     * listener and moves to STOPPED.
     */
    private void endListening() {
        listening = false;
        if (statusListener != null) {
            statusListener.setDelegate(null);
        }
        state = RecognitionState.STOPPED;
    }

    @Override
    public void playMelody(MelodyFileParameterEntity melodyFileParameterEntity, WeakErrorListener listener) {
        // Reported through notifyFailed, whereas stopMelody and sendMeta throw instead.
        notifyFailed(listener, new IllegalOperationException());
    }

    @Override
    public void stopMelody(WeakErrorListener listener) throws IllegalOperationException {
        throw new IllegalOperationException();
    }

    @Override
    public int startEchoCanceller(MelodyFileParameterEntity melodyFileParameterEntity, WeakErrorListener listener) {
        notifyFailed(listener, new IllegalOperationException());
        // -1 is returned after the failure has been reported.
        return -1;
    }

    @Override
    public void stopEchoCanceller(WeakErrorListener listener) {
        notifyFailed(listener, new IllegalOperationException());
    }

    @Override
    public void sendMeta(SebastienParameterEntity sebastienParameterEntity, WeakErrorListener listener)
            throws IllegalOperationException {
        throw new IllegalOperationException();
    }

    @Override
    public void cancelSpeechRequest() {
        // the wake word is spotted on the device; no server request is open
    }

    @Override
    public void cancelVoiceRecognitionTimers() {
        // this mode runs no timers
    }

    @Override
    public SpeechRecognizer.State getState() {
        // Derived from the listening flag alone, whatever the RecognitionState.
        return listening ? SpeechRecognizer.State.LISTENING : SpeechRecognizer.State.IDLE;
    }

    @Override
    public boolean isUseDSR() {
        return false;
    }

    // ---- SoundTrigger.StatusListener (through HWAlwaysStatusListener) ----

    @Override
    public void onRecognition(SoundTrigger.RecognitionEvent recognitionEvent) {
        // Callbacks arriving after stop, cancel or service loss are ignored.
        if (!listening) {
            return;
        }
        // Only the model's first keyphrase is used, and nothing from the hardware event; the same
        // text fills both string arguments of the result.
        String keyphrase = SoundTriggerWrapper.KeyphraseWrapper.getText(
                SoundTriggerWrapper.KeyphraseSoundModelWrapper.getKeyphrases(soundModel)[0]);
        createNotifyEventThread(EventType.NOTIFY_RECOGNIZED_DATA,
                new ResultKeywordInfoEntity(KeywordType.MAGIC_WORD, keyphrase, keyphrase)).start();
    }

    @Override
    public void onModelUnloaded(int modelHandle) {
        // Any unload is treated as losing the service, whatever the handle.
        serviceLost();
    }

    @Override
    public void onResourcesAvailable() {
        // Copies rather than sets: resumeRequested becomes true only if setResumePending(true) was
        // called earlier.
        resumeRequested = resumePending;
    }

    @Override
    public void onServiceDied() {
        serviceLost();
    }

    /**
     * Runs only while listening, so a second loss, or a loss after stop, sends no second event;
     * normalStop is left as it was.
     */
    private void serviceLost() {
        if (!listening) {
            return;
        }
        endListening();
        pendingError = new ErrorInfoEntity(ErrorType.HW_ALWAYS_RECOGNITION_UNEXECUTABLE, "sound trigger lost");
        createNotifyEventThread(EventType.NOTIFY_STOP_HW_ALWAYS_RECOGNITION, null).start();
    }
}
