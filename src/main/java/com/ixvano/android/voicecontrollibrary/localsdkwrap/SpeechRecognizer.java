/*
 * Drives the local speech engine's SimpleRecognizer through a state machine. Each control method
 * turns into an Event, which is handed to EngineStateManager together with the SimpleRecognizer.
 * Engine notices come back through onCompletedNotify and the recorder wrapper. A recognition ends
 * when CompletedManager reports that every required part has completed: the recording stop and the
 * VAD completion registered in start. The listener then receives recognizeCompleted. start, stop,
 * cancel and the add and remove methods throw on failure, while reset, dispose and engine-driven
 * events report failures to the listener. After dispose the engine reference is null.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.CompletedKind;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.CompletedManager;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineEventParser;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineStateManager;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.Event;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.states.IdleState;

import jp.co.brimeto.vgate.asr.ModuleType;
import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.garrebex.vrg.local.SimpleRecognizer;
import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.common.AudioRecorderResultListener;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.NoResourceException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;
import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.garrebex.vrg.local.logger.Logger;

/**
 * The voice control library's local speech recognizer: the API of the vgate SpeechRecognizer over the local
 * engine jp.co.garrebex SimpleRecognizer. Each call becomes an Event for the EngineStateManager's current
 * state; the engine's notices come back through SpeechRecognizerListener. Its original was not in the
 * sources; written from its callers, the states and AudioRecorderAdapter.
 */
public class SpeechRecognizer implements EngineStateManager.EngineCommandCallback {

    /**
     * These are the values getState reports, taken from the EngineStateManager's current state
     * object.
     */
    public enum State {
        NONE,
        IDLE,
        READY,
        START,
        LISTENING,
        STOP,
        CANCEL
    }

    /** Notices of the engine ("notify" of its JSON events). */
    public enum SimpleRecognizerEvent {
        initialized,
        completed;

        /**
         * Names are matched exactly and case-sensitively. An unknown or null name returns null,
         * which callers treat as a notice to ignore.
         */
        public static SimpleRecognizerEvent eventEquals(String name) {
            for (SimpleRecognizerEvent e : values()) {
                if (e.name().equals(name)) {
                    return e;
                }
            }
            return null;
        }
    }

    /** Passes the recorder's events to the engine and reports them to the listener. */
    public class RecorderResultListener implements AudioRecorderResultListener {
        /**
         * This is the engine's own recorder listener; each recorder event is forwarded to it
         * before anything else.
         */
        private final AudioRecorderResultListener engine;

        public RecorderResultListener(AudioRecorderResultListener engine) {
            this.engine = engine;
        }

        @Override
        public void recordStarted(jp.co.garrebex.vrg.local.Ret result, int time) {
            // Each recorder event follows the same order: the engine first, then the library
            // listener, then the state machine event.
            engine.recordStarted(result, time);
            listener.recordStarted(Ret.valueOf(result.name()), moduleInfo(ModuleType.AUDIO_RECORDER, audioRecorder));
            handle(Event.RECORD_STARTED);
        }

        @Override
        public void recordStopped(jp.co.garrebex.vrg.local.Ret result, jp.co.garrebex.vrg.local.StopCause cause, int time) {
            engine.recordStopped(result, cause, time);
            // The engine's and middleware's StopCause and Ret types are bridged by constant name
            // through valueOf.
            StopCause stopCause = StopCause.valueOf(cause.name());
            // Marks the recording part as done for the completion check that start sets up. The
            // time is passed as 0 and no callback is given.
            completedManager.setResult(CompletedKind.KIND_RECORD_STOPPED, Ret.valueOf(result.name()), stopCause, 0, null);
            listener.recordStopped(stopCause, moduleInfo(ModuleType.AUDIO_RECORDER, audioRecorder));
            handle(Event.RECORD_STOPPED);
        }
    }

    private final SpeechRecognizerEventListener listener;
    private final AudioRecorder audioRecorder;
    private final VoiceExtractorDefault voiceExtractor;
    /**
     * Tracks which completion kinds a recognition must still see; start resets and refills it each
     * time.
     */
    private final CompletedManager completedManager = new CompletedManager();
    private final EngineStateManager engineStateManager;
    /**
     * Not final, because dispose sets it to null; handle and command use that null to detect a
     * disposed recognizer.
     */
    private SimpleRecognizer simpleRecognizer;

    public SpeechRecognizer(int audioRecordSize, SpeechRecognizerEventListener listener, AudioRecorder recorder,
            VoiceExtractorDefault voiceExtractor, Logger logger)
            throws OutOfMemoryException, NoResourceException, InvalidParameterException {
        // A zero audioRecordSize is accepted; only negative sizes and null collaborators are
        // rejected.
        if (audioRecordSize < 0 || listener == null || recorder == null || voiceExtractor == null) {
            throw new InvalidParameterException(null);
        }
        this.listener = listener;
        this.audioRecorder = recorder;
        this.voiceExtractor = voiceExtractor;
        // The same object is passed as both the first and the fourth argument. The state machine
        // begins in IdleState.
        engineStateManager = new EngineStateManager(this, audioRecordSize, voiceExtractor, this, completedManager,
                new IdleState());
        // SpeechRecognizerListener and AudioRecorderAdapter both receive this recognizer, so
        // engine callbacks lead back to it.
        simpleRecognizer = new SimpleRecognizer(new SpeechRecognizerListener(this), new AudioRecorderAdapter(this), logger);
    }

    private static ModuleInfo moduleInfo(ModuleType type, Object module) {
        ModuleInfo info = new ModuleInfo();
        info.setType(type);
        info.setModule(module);
        // The reported name is the module's simple class name, or null when the module is null.
        info.setName(module == null ? null : module.getClass().getSimpleName());
        return info;
    }

    /**
     * Used for events that must not throw. They are ignored once the engine is disposed. A state
     * machine exception is reported as recognizeCompleted with ERROR_INVALID_STATE from the
     * CONTROLLER module rather than propagating.
     */
    private void handle(Event event) {
        try {
            if (simpleRecognizer != null) {
                engineStateManager.handleEvent(event, simpleRecognizer);
            }
        } catch (InvalidParameterException | InvalidStateException | OutOfMemoryException e) {
            listener.recognizeCompleted(Ret.ERROR_INVALID_STATE, moduleInfo(ModuleType.CONTROLLER, this));
        }
    }

    /**
     * Used for caller commands. A disposed recognizer throws InvalidStateException, and parameter
     * or memory errors from the state machine are rethrown wrapped in InvalidStateException.
     */
    private void command(Event event) throws InvalidStateException {
        if (simpleRecognizer == null) {
            throw new InvalidStateException(null);
        }
        try {
            engineStateManager.handleEvent(event, simpleRecognizer);
        } catch (InvalidParameterException | OutOfMemoryException e) {
            throw new InvalidStateException(e);
        }
    }

    public void addRecognizer(Recognizer recognizer)
            throws InvalidStateException, InvalidParameterException, OutOfMemoryException, NoResourceException {
        if (recognizer == null) {
            throw new InvalidParameterException(null);
        }
        // The recognizer is registered with the state manager first; ADD_RECOGNIZER is then sent
        // to the current state.
        engineStateManager.addRecognizer(recognizer);
        command(Event.ADD_RECOGNIZER);
    }

    public void removeRecognizer(Recognizer recognizer) throws InvalidStateException, InvalidParameterException {
        if (recognizer == null) {
            throw new InvalidParameterException(null);
        }
        engineStateManager.removeRecognizer(recognizer);
        command(Event.REMOVE_RECOGNIZER);
    }

    public void start(int samplingRate) throws InvalidParameterException, InvalidStateException {
        // Only 16000 and 8000 Hz are accepted. For example, 44100 throws InvalidParameterException
        // before any completion or state data is touched.
        if (samplingRate != 16000 && samplingRate != 8000) {
            throw new InvalidParameterException(null);
        }
        // Every start clears earlier completion results. It then registers the two kinds,
        // recording stopped and VAD, that the completion check waits for.
        completedManager.reset();
        completedManager.addNeedCheckCompletedKind(CompletedKind.KIND_RECORD_STOPPED);
        completedManager.addNeedCheckCompletedKind(CompletedKind.KIND_VRVAD);
        // The rate is stored before START is sent, so the state that handles START can read it.
        engineStateManager.setSampleRate(samplingRate);
        command(Event.START);
    }

    public void stop() throws InvalidStateException {
        command(Event.STOP);
    }

    public void cancel() throws InvalidStateException {
        command(Event.CANCEL);
    }

    /**
     * Unlike stop and cancel, failures here go to the listener instead of the caller.
     */
    public void reset() {
        handle(Event.RESET);
    }

    public synchronized void dispose() {
        // DISPOSE passes through the state machine while the engine still exists; the engine is
        // disposed and dropped afterwards. A second call only reaches handle, which ignores it.
        handle(Event.DISPOSE);
        if (simpleRecognizer != null) {
            simpleRecognizer.dispose();
            simpleRecognizer = null;
        }
    }

    public State getState() {
        return engineStateManager.getState().getState();
    }

    public static AudioRecorder getAudioRecorder(SpeechRecognizer recognizer) {
        return recognizer.audioRecorder;
    }

    public EngineStateManager getEngineStateManager() {
        return engineStateManager;
    }

    public static EngineStateManager getEngineStateManager(SpeechRecognizer recognizer) {
        return recognizer.engineStateManager;
    }

    public VoiceExtractorDefault getVoiceExtractor() {
        return voiceExtractor;
    }

    /** A notice of the engine (JSON): "initialized" moves the state on, "completed" is recorded. */
    public static void onCompletedNotify(SpeechRecognizer recognizer, String extraData, short[] pcmData) {
        JsonObject json;
        try {
            // Malformed or non-object JSON makes the notice silently ignored.
            json = JsonParser.parseString(extraData).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        SimpleRecognizerEvent event = EngineEventParser.parseEvent(json, pcmData);
        if (event == SimpleRecognizerEvent.initialized) {
            // INITIALIZED goes through handle, so a state machine failure reaches the listener
            // rather than the engine callback.
            recognizer.handle(Event.INITIALIZED);
        } else if (event == SimpleRecognizerEvent.completed) {
            // A completed notice records the VAD part. A detail that does not parse counts as
            // ERROR_ABNORMAL. A fresh SpeechRecognizerListener for this recognizer is passed as
            // the callback.
            Ret ret = EngineEventParser.parseCompletedDetail(extraData);
            recognizer.completedManager.setResult(CompletedKind.KIND_VRVAD, ret == null ? Ret.ERROR_ABNORMAL : ret,
                    StopCause.END_OF_DATA, 0, new SpeechRecognizerListener(recognizer));
        }
    }

    /** CompletedManager's answer: once every part has completed, recognition is over. */
    public static void onCompletedResult(SpeechRecognizer recognizer, Boolean allCompleted,
            CompletedManager.CompletedResult result) {
        // Boolean.TRUE.equals treats null as not completed, and a partial completion does nothing.
        if (Boolean.TRUE.equals(allCompleted)) {
            // The state machine moves on before the listener hears of it. A null result is
            // reported as OK.
            recognizer.handle(Event.RECOGNIZE_COMPLETED);
            recognizer.listener.recognizeCompleted(result == null ? Ret.OK : result.getRet(),
                    moduleInfo(ModuleType.CONTROLLER, recognizer));
        }
    }

    /**
     * State manager callback: it reports the given Ret with module type RECOGNIZER and sends no
     * event to the state machine.
     */
    @Override
    public void notifyOnlyRecognizedCompleted(Ret ret) {
        listener.recognizeCompleted(ret, moduleInfo(ModuleType.RECOGNIZER, this));
    }
}
