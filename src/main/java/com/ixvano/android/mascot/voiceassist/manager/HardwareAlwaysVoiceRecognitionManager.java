/*
 * Runs always-on keyword listening in the hardware recognition mode through three shared states
 * whose enter actions drive the engine: entering STARTED creates and initialises it, entering
 * IDLE_STOP stops it and entering IDLE destroys it. Requests from the service and callbacks from
 * the library both become Event values applied to one RxStateMachine. After INIT_COMPLETE arrives
 * in STARTED the keyword model is started, and each detected keyword opens the voice agent and
 * records the detection time.
 */
package com.ixvano.android.mascot.voiceassist.manager;

import android.content.Context;
import android.os.PowerManager;

import com.ixvano.android.mascot.frameworks.rx.RxStateMachine;
import com.ixvano.android.mascot.frameworks.rx.RxStateMachine.EventIntent;
import com.ixvano.android.mascot.frameworks.rx.RxStateMachine.State;
import com.ixvano.android.mascot.voiceassist.manager.AlwaysVoiceRecognitionValue.Event;
import com.ixvano.android.mascot.voiceassist.manager.AlwaysVoiceRecognitionValue.StateCode;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;

/**
 * Always-on recognition on the vendor keyword chip (HW_ALWAYS_RECOGNITION_MODE of the voice control library).
 * A small state machine: IDLE (engine released) → STARTED (engine set up and listening) ⇄ IDLE_STOP (engine
 * stopped, e.g. while the screen is off; HardwareAlwaysBroadcastReceiver sends STOP/RESTART_BY_BROADCAST).
 * Without the chip the library answers with an error and the machine falls back to IDLE.
 */
public class HardwareAlwaysVoiceRecognitionManager extends AlwaysVoiceRecognitionManagerBase {

    /**
     * The states are static and shared by every instance; each action receives the manager as m,
     * so no per-manager data lives in them.
     */
    private static final State<HardwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> IDLE =
            new State<>(StateCode.IDLE);
    private static final State<HardwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> STARTED =
            new State<>(StateCode.STARTED);
    private static final State<HardwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> IDLE_STOP =
            new State<>(StateCode.IDLE_STOP);

    static {
        // In IDLE, FINISH has a null target and is answered by onRun telling the service that the
        // manager has finished.
        IDLE.onEnter(m -> { m.destroyAlwaysRecognition(); return null; })
                .onExit(m -> null)
                .onRun((m, e) -> { if (e.getEvent() == Event.FINISH) { m.notifyAlwaysFinish(); } return null; })
                .transition(Event.CREATE, STARTED)
                .transition(Event.START, STARTED)
                .transition(Event.RESTART_BY_BROADCAST, STARTED)
                .transition(Event.FINISH, null);
        // INIT_COMPLETE, START_COMPLETE and NOTIFY_DETECT_KEYWORD have null targets and are
        // handled by runInStarted; the STOP events pause the engine via IDLE_STOP, while FINISH
        // and every listed error lead to IDLE, which destroys it.
        STARTED.onEnter(m -> { m.createAlwaysRecognitionEngine(); return null; })
                .onExit(m -> null)
                .onRun((m, e) -> { m.runInStarted(e.getEvent()); return null; })
                .transition(Event.INIT_COMPLETE, null)
                .transition(Event.START_COMPLETE, null)
                .transition(Event.NOTIFY_DETECT_KEYWORD, null)
                .transition(Event.STOP, IDLE_STOP)
                .transition(Event.STOP_BY_BROADCAST, IDLE_STOP)
                .transition(Event.STOP_BY_DETERRENCE_START, IDLE_STOP)
                .transition(Event.FINISH, IDLE)
                .transition(Event.RECOGNITION_ENGINE_ABNORMALITY, IDLE)
                .transition(Event.HW_ALWAYS_RECOGNITION_UNEXECUTABLE, IDLE)
                .transition(Event.SVA_CONFLICT, IDLE)
                .transition(Event.ILLEGAL_OPERATION, IDLE)
                .transition(Event.MICROPHONE_RESOURCE_ABNORMALITY, IDLE)
                .transition(Event.OTHER_ABNORMALITY, IDLE);
        // Returning to STARTED runs its enter action, which initialises the engine again rather
        // than only restarting it.
        IDLE_STOP.onEnter(m -> { m.stopAlwaysRecognition(); return null; })
                .onExit(m -> null)
                .onRun((m, e) -> { if (e.getEvent() == Event.FINISH) { m.notifyAlwaysFinish(); } return null; })
                .transition(Event.START, STARTED)
                .transition(Event.RESTART_BY_BROADCAST, STARTED)
                .transition(Event.RESTART_BY_DETERRENCE_CANCEL, STARTED)
                .transition(Event.FINISH, IDLE);
    }

    private final RxStateMachine<HardwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>>
            mStateMachine = new RxStateMachine<>(this, IDLE);
    /**
     * Starts as true and is refreshed from the PowerManager in the constructor and on each screen
     * broadcast; create reads it.
     */
    private boolean mIsScreenOn = true;

    public HardwareAlwaysVoiceRecognitionManager(Context context) {
        super(context);
        // Connects the machine before any request is applied; setIsScreenOn follows so that create
        // sees the current screen state.
        mStateMachine.connect().subscribe();
        setIsScreenOn();
    }

    /**
     * Starting the model waits until the engine reports INIT_COMPLETE. For FINISH this also asks
     * the service to stop itself when this is its manager.
     */
    private void runInStarted(Event event) {
        if (event == Event.INIT_COMPLETE) {
            startAlwaysRecognition();
        } else if (event == Event.NOTIFY_DETECT_KEYWORD) {
            notifyDetectKeyword();
            updateTerminalInfo();
        } else if (event == Event.FINISH) {
            notifyAlwaysFinish();
        }
    }

    public RxStateMachine<HardwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> getStateMachine() {
        return mStateMachine;
    }

    /** Reads the screen state (called on screen on/off broadcasts). */
    public void setIsScreenOn() {
        PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as screen on.
        mIsScreenOn = pm == null || pm.isInteractive();
    }

    public boolean isIsScreenOn() {
        return mIsScreenOn;
    }

    /** The log step of a state as an Rx map function (interactive.audio.MultiTargetFunction); logs nothing in release. */
    public static Void mapWithString(final String log, final HardwareAlwaysVoiceRecognitionManager manager) {
        return null;
    }

    private void apply(Event event) {
        mStateMachine.applySync(new EventIntent<>(event));
    }

    @Override public AlwaysType getAlwaysType() { return AlwaysType.HARDWARE; }
    /**
     * With the screen off it applies STOP instead of CREATE, leaving engine creation to a later
     * START or RESTART_BY_BROADCAST; the toast flag is not used.
     */
    @Override public void create(boolean didNotifyStartedToast) { apply(mIsScreenOn ? Event.CREATE : Event.STOP); }
    /**
     * Both events run in order: from STARTED, FINISH moves to IDLE, destroying the engine, and
     * CREATE re-enters STARTED, creating it again.
     */
    @Override public void recreate() { apply(Event.FINISH); apply(Event.CREATE); }
    @Override public void start() { apply(Event.START); }
    @Override public void stop() { apply(Event.STOP); }
    @Override public void finish(boolean didNotifyFinishedToast) { apply(Event.FINISH); }
    @Override public void startDeterrence() { apply(Event.STOP_BY_DETERRENCE_START); }
    @Override public void cancelDeterrence() { apply(Event.RESTART_BY_DETERRENCE_CANCEL); }
    /**
     * Divesting is never allowed for this manager, and the user, session, download and connection
     * callbacks below change nothing.
     */
    @Override public boolean isAllowDivest() { return false; }
    @Override public void onDivest() { }
    @Override public void onOptout() { apply(Event.FINISH); }
    @Override public void onUserChanged() { }
    @Override public void onSessionIdChanged() { }
    @Override public void onDownloadCompleate() { }
    @Override public void onDownloadError() { }
    @Override public void onCielConnected() { }
    @Override public void onCielDisconnected() { }
    @Override public void onExpectCielConnected() { }
    @Override public void onExpectCielDisconnected() { }

    @Override
    public void onVoiceRecognitionEvent(EventType eventType, Object object) {
        // Only these three library events are forwarded; START_COMPLETE reaches the machine, but
        // runInStarted ignores it.
        if (eventType == EventType.INIT_COMPLETE) {
            apply(Event.INIT_COMPLETE);
        } else if (eventType == EventType.START_COMPLETE) {
            apply(Event.START_COMPLETE);
        } else if (Event.NOTIFY_DETECT_KEYWORD.name().equals(eventType.name())) {
            // the keyword event of the library (named like the state machine's event)
            apply(Event.NOTIFY_DETECT_KEYWORD);
        }
    }

    @Override
    public void onVoiceRecognitionError(ErrorInfoEntity errorInfoEntity) {
        // Error types without a case of their own become OTHER_ABNORMALITY, which in STARTED leads
        // to IDLE like the named errors.
        switch (errorInfoEntity.getErrorType()) {
            case HW_ALWAYS_RECOGNITION_UNEXECUTABLE: apply(Event.HW_ALWAYS_RECOGNITION_UNEXECUTABLE); break;
            case SVA_CONFLICT: apply(Event.SVA_CONFLICT); break;
            case RECOGNITION_ENGINE_ABNORMALITY: apply(Event.RECOGNITION_ENGINE_ABNORMALITY); break;
            case MICROPHONE_RESOURCE_ABNORMALITY: apply(Event.MICROPHONE_RESOURCE_ABNORMALITY); break;
            default: apply(Event.OTHER_ABNORMALITY); break;
        }
    }
}
