/*
 * Serializes the host's init, start, stop and destroy requests through QueueManager and keeps one
 * mode controller for the mode chosen at init. Each *Inner method reports exactly one outcome,
 * either an event through notifyEvent or an error through notifyError. Both paths tell
 * QueueManager and run its current entry, which is how the next queued request gets to go. The
 * state shared by the queued work is mModeController (non-null once initialized), mRunning (set
 * between start and stop), and the current and previous modes. A start is refused until an init
 * has built a controller, and a second init is refused until destroy clears it.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.HWAlwaysWaitModeParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerATSR;
import com.ixvano.android.voicecontrollibrary.queue.DestroyQueue;
import com.ixvano.android.voicecontrollibrary.queue.InitQueue;
import com.ixvano.android.voicecontrollibrary.queue.QueueManager;
import com.ixvano.android.voicecontrollibrary.queue.StartQueue;
import com.ixvano.android.voicecontrollibrary.queue.StopQueue;

import java.util.List;

/**
 * Facade of the voice control library (its original was not in the sources; rebuilt from the queues,
 * the error routers, HwAlwaysModeStarter and the host's calls). The host calls init/start/stop/destroy;
 * each call becomes a queue entry (queue/*Queue) that QueueManager runs one after another, calling back
 * initInner/startInner/stopInner/destroyInner here. Results reach the host through
 * VoiceRecognitionControllerEventListener on the main thread.
 */
public class VoiceRecognitionController implements RecognitionStateHandler, RecognitionErrorHandler {

    /** Debug parameters shared by every mode controller (HwAlwaysModeStarter reads them). */
    public static DebugParameterEntity sStoreDebugParameter;
    /**
     * Process-wide flag shared by every instance; it is only written and read through the two
     * static accessors below.
     */
    private static boolean sEnableSpeakFullEvent;

    /**
     * The application context is used instead of the caller's, so the mode controllers built at
     * init get a context that lives as long as the process.
     */
    public final Context mAppContext;
    /**
     * Set by a successful init, set early for the HW always-on mode, and reset to IDLE_MODE by
     * destroyInner; it is public, so anything can overwrite it.
     */
    public RecognitionMode mRecognitionMode = RecognitionMode.IDLE_MODE;
    /**
     * The mode that held just before the last init or destroy changed mRecognitionMode.
     */
    public RecognitionMode mPreviousRecognitionMode = RecognitionMode.IDLE_MODE;
    /**
     * initMode overwrites this field and the next two on every init, including with null: for
     * example, initInner(mode, communication) leaves the recognition parameters null.
     */
    public RecognitionParameterEntity mStoreRecognitionParamEntity;
    public CommunicationParameterEntity mStoreCommunicationParameterEntity;
    public HWAlwaysWaitModeParameterEntity mStoreHWAlwaysWaitModeParameterEntity;
    /**
     * Set only through setHwAlwaysStatusListener in this class.
     */
    public HWAlwaysStatusListener mHWAlwaysStatusListener;
    /** An HVA init is waiting for the HW always-on recognition to finish. */
    public boolean mReservedHVA;
    /** Told of the results of text categorizing (VoiceRecognitionHandler hands them over on the main thread). */
    public CategorizeEventListener mCategorizeEventListener;

    /**
     * May be null; notifyEvent and notifyError both check for that and still advance the queue.
     */
    private final VoiceRecognitionControllerEventListener mListener;
    /**
     * The manager receives this instance so that its queue entries can call back the *Inner
     * methods.
     */
    private final QueueManager mQueueManager;
    /**
     * Bound to the main looper whichever thread builds the controller; events from other threads
     * and every abort are posted through it.
     */
    private final Handler mHandler;
    /**
     * True from the start of startMode until stop, destroy, a failed start or a routed error
     * resets it.
     */
    private boolean mRunning;
    /**
     * Non-null means an init succeeded; checkInit and initHVAInner refuse a new init while it is
     * set, and startMode and stopInner need it set.
     */
    private BaseRecognitionModeController mModeController;
    /**
     * Set only by setHwAlwaysController, which makes it the same object as mModeController; while
     * it is set, initHVAInner defers the HVA init.
     */
    private BaseRecognitionModeController mHwAlwaysController;

    /** Error listener of the queued requests: routes a failure of a mode controller back here. */
    public interface WeakErrorForwarder {
        void onWeakError(RecognitionRequest request, BaseRecognitionModeController controller, VCLException e);
    }

    /** Error listener that only reports the failure. */
    public interface WeakErrorNotifier {
        void onWeakError(RecognitionRequest request, BaseRecognitionModeController controller, VCLException e);
    }

    /**
     * The context must be non-null, because getApplicationContext is called on it at once.
     */
    public VoiceRecognitionController(Context context, VoiceRecognitionControllerEventListener listener) {
        mAppContext = context.getApplicationContext();
        mListener = listener;
        mQueueManager = new QueueManager(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    // ---- public API: each call is queued ----

    public void init(RecognitionMode mode, RecognitionParameterEntity recognition) {
        // Returns at once; the init runs only when QueueManager reaches this entry and calls the
        // matching initInner.
        mQueueManager.registerQueue(new InitQueue(mode, recognition));
    }

    public void init(RecognitionMode mode, RecognitionParameterEntity recognition,
            CommunicationParameterEntity communication) {
        mQueueManager.registerQueue(new InitQueue(mode, recognition, communication));
    }

    public void init(RecognitionMode mode, HWAlwaysWaitModeParameterEntity hwAlways,
            RecognitionParameterEntity recognition, CommunicationParameterEntity communication) {
        mQueueManager.registerQueue(new InitQueue(mode, hwAlways, recognition, communication));
    }

    public void init(RecognitionMode mode, CommunicationParameterEntity communication) {
        mQueueManager.registerQueue(new InitQueue(mode, communication));
    }

    /**
     * Queues an HVA init, which carries no parameters beyond the mode and ends in initHVAInner.
     */
    public void initHVA(RecognitionMode mode) {
        mQueueManager.registerQueue(new InitQueue(mode));
    }

    /**
     * Each start overload queues its arguments, and startMode later receives null for any
     * parameter that the overload does not take.
     */
    public void start(ModelBaseEntity model) {
        mQueueManager.registerQueue(new StartQueue(model));
    }

    public void start(ModelBaseEntity model, RoamingParameterEntity roaming) {
        mQueueManager.registerQueue(new StartQueue(model, roaming));
    }

    public void start(ModelBaseEntity model, MelodyFileParameterEntity melody) {
        mQueueManager.registerQueue(new StartQueue(model, melody));
    }

    public void start(RoamingParameterEntity roaming) {
        mQueueManager.registerQueue(new StartQueue(roaming));
    }

    public void start(ModelBaseEntity model, RoamingParameterEntity roaming, SebastienParameterEntity sebastien) {
        mQueueManager.registerQueue(new StartQueue(model, roaming, sebastien));
    }

    public void start(RoamingParameterEntity roaming, SebastienParameterEntity sebastien) {
        mQueueManager.registerQueue(new StartQueue(roaming, sebastien));
    }

    public void start(SebastienParameterEntity sebastien) {
        mQueueManager.registerQueue(new StartQueue(sebastien));
    }

    /**
     * Queued like the rest of the API, so a stop never overtakes an init or start queued before
     * it.
     */
    public void stop() {
        mQueueManager.registerQueue(new StopQueue());
    }

    /**
     * Queued destroy; destroyInner never fails, so this always ends in DESTROY_COMPLETE.
     */
    public void destroy() {
        mQueueManager.registerQueue(new DestroyQueue());
    }

    /**
     * Unlike the API calls, this read is not queued; it shows the mode of the last completed init
     * or destroy.
     */
    public RecognitionMode getRecognitionMode() {
        return mRecognitionMode;
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Static, so it is shared by every instance, and it is only read when initMode builds a
     * controller: a change applies from the next init on.
     */
    public static void setDebugParameter(DebugParameterEntity debugParameter) {
        sStoreDebugParameter = debugParameter;
    }

    public static void setEnableSpeakFullEvent(boolean enable) {
        sEnableSpeakFullEvent = enable;
    }

    public static boolean isEnableSpeakFullEvent() {
        return sEnableSpeakFullEvent;
    }

    // ---- queued work (called by queue/*Queue) ----

    private boolean checkInit(RecognitionMode mode) {
        // Null or IDLE_MODE is a parameter error; checkInit is the only place that rejects them,
        // so initHVAInner does not.
        if (mode == null || mode == RecognitionMode.IDLE_MODE) {
            notifyFailed(this, new IllegalParameterException());
            return false;
        }
        // A running state or an existing controller makes the init an operation error, so the host
        // must destroy before it can re-init.
        if (mRunning || mModeController != null) {
            notifyFailed(this, new IllegalOperationException());
            return false;
        }
        return true;
    }

    private void initMode(RecognitionMode mode, HWAlwaysWaitModeParameterEntity hwAlways,
            RecognitionParameterEntity recognition, CommunicationParameterEntity communication) {
        // On a failed check, notifyFailed has already reported the error and advanced the queue.
        if (!checkInit(mode)) {
            return;
        }
        // The parameters are stored before a controller is built, so they stay stored even when
        // construction throws.
        mStoreHWAlwaysWaitModeParameterEntity = hwAlways;
        mStoreRecognitionParamEntity = recognition;
        mStoreCommunicationParameterEntity = communication;
        // One error listener per init, given to whichever controller or starter is built below.
        BaseRecognitionModeController.WeakErrorListener errors = new VoiceRecognitionErrorListener(this);
        EventNotifier notifier = new ControllerEventNotifier();
        try {
            switch (mode) {
                case VOICE_RECOGNITION_MODE:
                    mModeController = new LocalRecognitionModeController2(mAppContext, notifier, recognition,
                            communication, sStoreDebugParameter, errors);
                    break;
                case SEND_TEXT_MODE:
                    mModeController = new SendTextModeController(mAppContext, notifier, communication,
                            sStoreDebugParameter, errors);
                    break;
                // For the HW always-on mode, the mode is set before the starter runs, and this
                // branch returns without updating the previous mode and without sending
                // INIT_COMPLETE; setHwAlwaysController sends that event when it is called.
                case HW_ALWAYS_RECOGNITION_MODE:
                    setRecognitionMode(this, mode);
                    new HwAlwaysModeStarter(this, errors).run();
                    return;
                // The same spotterEvents object goes to both the recognizer and the controller, so
                // the events that the word spotter raises reach this controller.
                case RECORD_RECOGNITION_MODE: {
                    // record, then spot the keywords in the recording with the word spotter (ATSR)
                    DistributedATSREventListener spotterEvents = new DistributedATSREventListener();
                    mModeController = new VoiceRecordingModeController(mAppContext, notifier, recognition,
                            sStoreDebugParameter, new RecognizerATSR(spotterEvents), spotterEvents, errors);
                    break;
                }
                // IDLE_MODE never gets here, because checkInit has already rejected it.
                default:
                    // SW always-on mode has no controller in this build.
                    notifyFailed(this, new IllegalOperationException());
                    return;
            }
        } catch (VCLException e) {
            notifyFailed(this, e);
            return;
        }
        // The previous mode is captured before the overwrite: for example, a first init of
        // VOICE_RECOGNITION_MODE leaves previous IDLE_MODE and current VOICE_RECOGNITION_MODE.
        setPreviousRecognitionMode(this, mRecognitionMode);
        setRecognitionMode(this, mode);
        notifyEvent(EventType.INIT_COMPLETE, null);
    }

    /**
     * The four initInner overloads differ only in which parameters they pass as null to initMode.
     */
    public void initInner(RecognitionMode mode, RecognitionParameterEntity recognition) {
        initMode(mode, null, recognition, null);
    }

    public void initInner(RecognitionMode mode, RecognitionParameterEntity recognition,
            CommunicationParameterEntity communication) {
        initMode(mode, null, recognition, communication);
    }

    public void initInner(RecognitionMode mode, HWAlwaysWaitModeParameterEntity hwAlways,
            RecognitionParameterEntity recognition, CommunicationParameterEntity communication) {
        initMode(mode, hwAlways, recognition, communication);
    }

    public void initInner(RecognitionMode mode, CommunicationParameterEntity communication) {
        initMode(mode, null, null, communication);
    }

    public void initHVAInner(RecognitionMode mode) {
        // Returns with no event and no error; the only trace of the request is the mReservedHVA
        // flag.
        if (mHwAlwaysController != null) {
            // HVA waits until the HW always-on recognition has stopped.
            mReservedHVA = true;
            return;
        }
        // Other modes block HVA the same way checkInit does, with an operation error.
        if (mRunning || mModeController != null) {
            notifyFailed(this, new IllegalOperationException());
            return;
        }
        // Without a resolvable enroll service, the init fails before any controller is built.
        if (!isHWAlwaysRecognitionHVA(mAppContext)) {
            notifyFailed(this, new IllegalOperationException());
            return;
        }
        // The init now goes ahead, so the earlier reservation is cleared.
        mReservedHVA = false;
        // start binds the Huawei enroll service and turns its sound trigger on (EnrollServiceConnection)
        mModeController = new HVARecognitionModeController(mAppContext, new ControllerEventNotifier(), null,
                new VoiceRecognitionErrorListener(this));
        setPreviousRecognitionMode(this, mRecognitionMode);
        setRecognitionMode(this, mode);
        notifyEvent(EventType.INIT_COMPLETE, null);
    }

    private void startMode(ModelBaseEntity model, RoamingParameterEntity roaming, SebastienParameterEntity sebastien,
            MelodyFileParameterEntity melody) {
        // Works on a local copy, so the controller used throughout this call stays the same even
        // if the field is changed elsewhere.
        BaseRecognitionModeController controller = mModeController;
        // Start needs an initialized controller that is not already running; a second start
        // without a stop fails here.
        if (controller == null || mRunning) {
            notifyFailed(this, new IllegalOperationException());
            return;
        }
        // Running is set before the controller is called, and the catch below undoes it if the
        // controller throws.
        setRunning(this, true);
        BaseRecognitionModeController.WeakErrorListener errors = new VoiceRecognitionErrorListener(this);
        try {
            // Sebastien parameters without a model mean sendMeta: start(sebastien) and
            // start(roaming, sebastien) take this branch, while start(model, roaming, sebastien)
            // goes to startRecognition.
            if (sebastien != null && model == null) {
                controller.sendMeta(sebastien, errors);
            } else {
                controller.startRecognition(model, roaming, sebastien, false, errors);
            }
            // Only the start(model, melody) overload supplies a melody, which plays after the
            // recognition has been started.
            if (melody != null) {
                controller.playMelody(melody, errors);
            }
        } catch (VCLException e) {
            setRunning(this, false);
            notifyFailed(this, e);
            return;
        }
        notifyEvent(EventType.START_COMPLETE, null);
    }

    public void startInner(ModelBaseEntity model) {
        startMode(model, null, null, null);
    }

    public void startInner(ModelBaseEntity model, RoamingParameterEntity roaming) {
        startMode(model, roaming, null, null);
    }

    public void startInner(ModelBaseEntity model, MelodyFileParameterEntity melody) {
        startMode(model, null, null, melody);
    }

    public void startInner(RoamingParameterEntity roaming) {
        startMode(null, roaming, null, null);
    }

    public void startInner(ModelBaseEntity model, RoamingParameterEntity roaming, SebastienParameterEntity sebastien) {
        startMode(model, roaming, sebastien, null);
    }

    public void startInner(RoamingParameterEntity roaming, SebastienParameterEntity sebastien) {
        startMode(null, roaming, sebastien, null);
    }

    public void startInner(SebastienParameterEntity sebastien) {
        startMode(null, null, sebastien, null);
    }

    public void stopInner() {
        BaseRecognitionModeController controller = mModeController;
        // Stop needs a controller but not a running state, so stopping an idle, initialized
        // controller is passed on to it.
        if (controller == null) {
            notifyFailed(this, new IllegalOperationException());
            return;
        }
        try {
            // Only IllegalOperationException is caught here; the controller is kept, so a later
            // start can reuse it without a new init.
            controller.stopRecognition(new VoiceRecognitionErrorListener(this));
        } catch (IllegalOperationException e) {
            notifyFailed(this, e);
            return;
        }
        // Reached only when stopRecognition returned normally.
        setRunning(this, false);
        notifyEvent(EventType.STOP_COMPLETE, null);
    }

    public void destroyInner() {
        BaseRecognitionModeController controller = mModeController;
        // Only a running recognition is cancelled; an idle controller is just dropped by clear.
        if (controller != null && mRunning) {
            controller.cancelRecognition(new VoiceRecognitionErrorListener(this));
        }
        // destroyInner has no failure path, so it runs even without a prior init and always ends
        // in IDLE_MODE with DESTROY_COMPLETE.
        clear();
        setRunning(this, false);
        setPreviousRecognitionMode(this, mRecognitionMode);
        setRecognitionMode(this, RecognitionMode.IDLE_MODE);
        notifyEvent(EventType.DESTROY_COMPLETE, null);
    }

    /** Drops the mode controllers; the queue entry that waits for them is released by the event. */
    public void clear() {
        // The controller's timers are cancelled before the reference is dropped.
        if (mModeController != null) {
            mModeController.cancelVoiceRecognitionTimers();
        }
        mModeController = null;
        mHwAlwaysController = null;
    }

    /** Hands an event to the host and lets the queue go on with the next entry. */
    public void notifyEvent(EventType type, Object value) {
        // Called off the main thread, this method reposts itself as EventNotifyTask and returns,
        // so the host listener and QueueManager are only called from the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new EventNotifyTask(this, type, value));
            return;
        }
        if (mListener != null) {
            mListener.notifyEvent(type, value);
        }
        // The order is host first, then the queue learns the event type, then its current entry
        // runs.
        mQueueManager.notifyEvent(type);
        mQueueManager.executeCurrentQueue();
    }

    /**
     * Unlike notifyEvent, this does not switch threads itself; postError makes the switch for
     * aborts, while notifyFailed calls it on the caller's thread.
     */
    private void notifyError(ErrorInfoEntity error) {
        if (mListener != null) {
            mListener.notifyError(error);
        }
        // The queue is told the error type so that it can settle the waiting entry before running
        // the current one.
        mQueueManager.notifyDisposeError(error.getErrorType());
        mQueueManager.executeCurrentQueue();
    }

    /** The mode controllers' event notifier: forwards to the facade. */
    private final class ControllerEventNotifier implements EventNotifier {
        @Override
        public void notifyEvent(EventType event, Object result) {
            VoiceRecognitionController.this.notifyEvent(event, result);
        }

        /**
         * The SoundModel argument is dropped, so both overloads send the host the same event.
         */
        @Override
        public void notifyEvent(EventType event, Object result, SoundModel model) {
            VoiceRecognitionController.this.notifyEvent(event, result);
        }

        /**
         * Aborts are always posted, even from the main thread, so the error is delivered on a
         * later turn of the main loop.
         */
        @Override
        public void notifyAbort(ErrorInfoEntity error, BaseRecognitionModeController model) {
            postError(error);
        }

        @Override
        public void notifyAbort(ErrorInfoEntity error, SoundModel model) {
            postError(error);
        }
    }

    private void postError(final ErrorInfoEntity error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyError(error);
            }
        });
    }

    // ---- static helpers used by the starters and error routers ----

    static ErrorType errorTypeOf(Throwable e) {
        // The mapping goes by the prefix of the simple class name: for example,
        // RecognitionEngineAbnormalityException starts with "RecognitionEngine" and gives
        // RECOGNITION_ENGINE_ABNORMALITY. A null exception or an unmatched name gives
        // OTHER_ABNORMALITY.
        String name = e == null ? "" : e.getClass().getSimpleName();
        if (name.startsWith("IllegalParameter")) return ErrorType.ILLEGAL_PARAMETER;
        if (name.startsWith("IllegalOperation")) return ErrorType.ILLEGAL_OPERATION;
        if (name.startsWith("MemoryFault")) return ErrorType.MEMORY_FAULT;
        if (name.startsWith("RecognitionEngine")) return ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
        if (name.startsWith("MicrophoneResource")) return ErrorType.MICROPHONE_RESOURCE_ABNORMALITY;
        if (name.startsWith("ResourceAbnormality")) return ErrorType.RESOURCE_ABNORMALITY;
        if (name.startsWith("CommunicationAbnormality")) return ErrorType.COMMUNICATION_ABNORMALITY;
        if (name.startsWith("HwUnExecutable")) return ErrorType.HW_ALWAYS_RECOGNITION_UNEXECUTABLE;
        if (name.startsWith("HwSvaConflict")) return ErrorType.SVA_CONFLICT;
        if (name.startsWith("SvaSoundModelVersionUnmatch")) return ErrorType.SVA_SOUNDMODEL_VERSION_UNMATCH;
        return ErrorType.OTHER_ABNORMALITY;
    }

    public static void notifyFailed(VoiceRecognitionController controller, VCLException e) {
        // The code is always 0 and the detail is the exception's message, or null when there is no
        // exception.
        ErrorInfoEntity error = new ErrorInfoEntity(errorTypeOf(e), 0, e == null ? null : e.getMessage());
        controller.notifyError(error);
    }

    public static void notifyErrorEvent(VoiceRecognitionController controller, ErrorType type, Integer code,
            String detail) {
        // A null type reports nothing and does not advance the queue; a null code becomes 0.
        if (type != null) {
            controller.notifyError(new ErrorInfoEntity(type, code == null ? 0 : code, detail));
        }
    }

    public static void setRunning(VoiceRecognitionController controller, boolean running) {
        controller.mRunning = running;
    }

    public static void setRecognitionMode(VoiceRecognitionController controller, RecognitionMode mode) {
        controller.mRecognitionMode = mode;
    }

    public static void setPreviousRecognitionMode(VoiceRecognitionController controller, RecognitionMode mode) {
        controller.mPreviousRecognitionMode = mode;
    }

    /**
     * Installs the HW controller as the current one too, then sends INIT_COMPLETE, which advances
     * the queue; the previous mode is not updated here.
     */
    public static void setHwAlwaysController(VoiceRecognitionController controller,
            BaseRecognitionModeController hwAlwaysController) {
        controller.mHwAlwaysController = hwAlwaysController;
        controller.mModeController = hwAlwaysController;
        controller.notifyEvent(EventType.INIT_COMPLETE, null);
    }

    public static void setHwAlwaysStatusListener(VoiceRecognitionController controller, HWAlwaysStatusListener listener) {
        controller.mHWAlwaysStatusListener = listener;
    }

    /**
     * The controllers are cleared only when the failing controller is the current one; running is
     * reset and the error is reported in every case.
     */
    private static void handleError(VoiceRecognitionController controller, BaseRecognitionModeController mode,
            VCLException e) {
        if (mode != null && mode == controller.mModeController) {
            controller.clear();
        }
        setRunning(controller, false);
        notifyFailed(controller, e);
    }

    /**
     * All four interface handlers behave the same way: they ignore the request and call
     * handleError.
     */
    @Override
    public void handleStateError0(RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(this, m, e); }
    @Override
    public void handleStateErrorDefault(RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(this, m, e); }
    @Override
    public void handleLoopError0(RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(this, m, e); }
    @Override
    public void handleLoopErrorDefault(RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(this, m, e); }

    /**
     * Every numbered variant and handleErrorDefault does the same thing; the RecognitionRequest
     * argument is never read.
     */
    public static void handleError0(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError1(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError2(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError3(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError4(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError5(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError6(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError7(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError8(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError9(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError10(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError11(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError12(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError13(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError14(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError15(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleError16(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleErrorDefault(VoiceRecognitionController c, RecognitionRequest r, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }

    /**
     * The same handling as above, for routers that carry no request.
     */
    public static void handleWeakError0(VoiceRecognitionController c, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }
    public static void handleWeakErrorDefault(VoiceRecognitionController c, BaseRecognitionModeController m, VCLException e) { handleError(c, m, e); }

    /**
     * Sound-trigger hardware version as VoiceAssistUtils reads it (0, 3, 4: SVA2; 5, 6, 7: SVA3),
     * or -1 when the device has no sound-trigger module.
     */
    public static int isHWAlwaysRecognition() {
        return HWAlwaysRecognitionModeController.isHWAlwaysRecognition();
    }

    /** True when the Huawei enroll service (HVA) is installed and can be bound. */
    public static boolean isHWAlwaysRecognitionHVA(Context context) {
        // A null intent or an empty service query gives false; queryIntentServices is called with
        // no flags.
        Intent intent = Util.createPackageIntent(context);
        List<ResolveInfo> services = intent == null ? null : context.getPackageManager().queryIntentServices(intent, 0);
        return services != null && !services.isEmpty();
    }
}
