/*
 * Runs software always-on keyword recognition as a table-driven state machine with twelve static
 * states. A static block gives each state enter and exit callbacks, a run handler and a map from
 * events to next states; the constructor connects an RxStateMachine that starts in IDLE. Public
 * entry points (create, start, stop, finish, deterrence, Bluetooth and download callbacks, engine
 * events and errors) turn their inputs into EventIntent events and apply them with applySync. The
 * per-state handle* methods answer each event by calling base-class engine operations, moving
 * audio focus, downloading the model, showing toasts or applying follow-up events. Instances share
 * nothing but the static state graph; each manager keeps its own machine, focus controller,
 * config, download disposable and flags.
 */
package com.ixvano.android.mascot.voiceassist.manager;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.ciel.CielMonitorReceiver;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.dream.DreamBaseService;
import com.ixvano.android.mascot.frameworks.rx.RxStateMachine;
import com.ixvano.android.mascot.frameworks.rx.RxStateMachine.EventIntent;
import com.ixvano.android.mascot.frameworks.rx.RxStateMachine.State;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.media.ReadOutSpeechSynthesisThread;
import com.ixvano.android.mascot.voiceassist.auido.AudioFocusController;
import com.ixvano.android.mascot.voiceassist.keyword.KeyWordModelInfoManager;
import com.ixvano.android.mascot.voiceassist.manager.AlwaysVoiceRecognitionValue.Event;
import com.ixvano.android.mascot.voiceassist.manager.AlwaysVoiceRecognitionValue.StateCode;
import com.ixvano.android.voicecontrollibrary.RecognitionMode;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultRecognitionInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.RecognitionResultType;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Software flavour of the always-on manager: getAlwaysType reports SOFTWARE and isAllowDivest
 * always answers true, so a divest is always handed to the machine as a DIVEST event. All engine
 * work (create, start, stop, destroy) goes through inherited base-class methods called from the
 * state handlers.
 */
public class SoftwareAlwaysVoiceRecognitionManager extends AlwaysVoiceRecognitionManagerBase {

    private static final String CLASS = "";
    private static final String TAG = "";
    private static final boolean DEBUG = false;
    private static final String ACTION_SOFTWARE_ALWAYS_START_SUCCESSFUL = "";

    /**
     * Values held in mWaitingToast. TOAST_START_COMPLETE is stored when a CREATE or DOWNLOAD event
     * carries a true boolean extra, and TOAST_FINISH_COMPLETE when a FINISH event does. showToast
     * writes TOAST_NONE back each time it shows a toast.
     */
    private static final int TOAST_NONE = 0;
    private static final int TOAST_START_COMPLETE = 1;
    private static final int TOAST_FINISH_COMPLETE = 2;

    /**
     * Created in the constructor and never replaced. Focus is acquired only when a keyword is
     * detected in STARTED while an interactive screen shows. It is released on every entry to
     * STARTED and on the STOP_COMPLETE and DESTROY_COMPLETE paths.
     */
    private AudioFocusController mAudioFocusController = null;
    private VoiceAgentConfig mConfig = null;
    /**
     * Holds the handle of the running model download. The observer's onSubscribe stores it, and
     * onError and onComplete set it back to null, so it is non-null only while a download is in
     * flight.
     */
    private Disposable mDownloadDisposable = null;
    /**
     * Set to true when STARTED sees a keyword while an interactive screen shows, and cleared each
     * time STARTED is entered again. While it is true, a NOTIFY_DEVICE_STATE_CHANGED in STARTED
     * also shows the device-changed toast.
     */
    private boolean mIsOneShotRecognizing = false;
    /**
     * Pending-toast marker; starts at TOAST_NONE and takes one of the three TOAST_ values above.
     */
    private int mWaitingToast = TOAST_NONE;

    /**
     * The state objects are static, so the graph is built once and shared by every manager;
     * handlers reach per-instance data only through the manager argument the machine passes to
     * them.
     */
    private static final State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> IDLE;
    private static final State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> IDLE_STOP;
    private static final State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> DOWNLOADING;
    private static final State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> DOWNLOADING_TO_STOP;
    private static final State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> DOWNLOADING_TO_FINISH;
    private static final State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> INITIALIZING;
    private static final State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> INITIALIZING_TO_RETRY;
    private static final State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> INITIALIZED;
    private static final State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> STARTING;
    private static final State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> STARTED;
    private static final State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> STOPPING;
    private static final State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> DESTROYING;

    // Builds the state graph: every state gets its enter/run/exit handlers and its event transitions.
    static {
        IDLE = new State<>(StateCode.IDLE);
        IDLE_STOP = new State<>(StateCode.IDLE_STOP);
        DOWNLOADING = new State<>(StateCode.DOWNLOADING);
        DOWNLOADING_TO_STOP = new State<>(StateCode.DOWNLOADING_TO_STOP);
        DOWNLOADING_TO_FINISH = new State<>(StateCode.DOWNLOADING_TO_FINISH);
        INITIALIZING = new State<>(StateCode.INITIALIZING);
        INITIALIZING_TO_RETRY = new State<>(StateCode.INITIALIZING_TO_RETRY);
        INITIALIZED = new State<>(StateCode.INITIALIZED);
        STARTING = new State<>(StateCode.STARTING);
        STARTED = new State<>(StateCode.STARTED);
        STOPPING = new State<>(StateCode.STOPPING);
        DESTROYING = new State<>(StateCode.DESTROYING);

        // Scratch locals reused for every state below: builder holds the state code used in the
        // log text, seed feeds the string helper, and state keeps the object that the chained
        // onEnter and onRun calls return, so the next statement can add onExit and transitions to
        // it.
        StringBuilder builder;
        int seed;
        State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> state;

        // IDLE is the initial state. CREATE and START lead to INITIALIZING, STOP to IDLE_STOP and
        // DOWNLOAD to DOWNLOADING. FINISH, the two disconnect events, the deterrence restart and
        // both start-while-connected events are listed with a null target, and handleIdle acts on
        // each of them.
        builder = new StringBuilder().append(StateCode.IDLE);
        seed = XorStringDecoder.lastIndexOf();
        state = IDLE.onEnter(log(com.google.firebase.perf.transport.a_2.o(-40,
                seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(58, ""), builder)))
                .onRun(runInIdle());
        builder = new StringBuilder().append(StateCode.IDLE);
        seed = XorStringDecoder.lastIndexOf();
        state.onExit(log(com.google.firebase.perf.transport.a_2.o(1911,
                seed * 5 % seed != 0 ? TimerTextHelper.insert("", 78) : "", builder)))
                .transition(Event.CREATE, INITIALIZING)
                .transition(Event.START, INITIALIZING)
                .transition(Event.STOP, IDLE_STOP)
                .transition(Event.FINISH, null)
                .transition(Event.DISCONNECTED_CIEL, null)
                .transition(Event.DISCONNECTED_EXPECT_CIEL_DEVICE, null)
                .transition(Event.RESTART_BY_DETERRENCE_CANCEL, null)
                .transition(Event.START_WHILE_CONNECTED_CIEL, null)
                .transition(Event.START_WHILE_CONNECTED_EXPECT_CIEL_DEVICE, null)
                .transition(Event.DOWNLOAD, DOWNLOADING);

        // IDLE_STOP is reached once a stop finishes (from STOPPING) or a download started before a
        // stop ends. It differs from IDLE in that both start-while-connected events move back to
        // IDLE, while STOP and FINISH have null targets.
        builder = new StringBuilder().append(StateCode.IDLE_STOP);
        seed = XorStringDecoder.lastIndexOf();
        state = IDLE_STOP.onEnter(log(com.google.firebase.perf.transport.a_2.o(78,
                seed * 4 % seed != 0 ? TimerTextHelper.insert("", 72) : "", builder)))
                .onRun(runInIdleStop());
        builder = new StringBuilder().append(StateCode.IDLE_STOP);
        seed = XorStringDecoder.lastIndexOf();
        state.onExit(log(com.google.firebase.perf.transport.a_2.o(6,
                seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(5, "") : "", builder)))
                .transition(Event.CREATE, INITIALIZING)
                .transition(Event.START, INITIALIZING)
                .transition(Event.STOP, null)
                .transition(Event.FINISH, null)
                .transition(Event.START_WHILE_CONNECTED_CIEL, IDLE)
                .transition(Event.START_WHILE_CONNECTED_EXPECT_CIEL_DEVICE, IDLE)
                .transition(Event.DOWNLOAD, DOWNLOADING);

        // While DOWNLOADING, STOP and FINISH do not cancel the download. They move to
        // DOWNLOADING_TO_STOP or DOWNLOADING_TO_FINISH, so the later COMPLETE_DOWNLOAD or
        // FAILED_DOWNLOAD lands in IDLE_STOP or IDLE instead. Bluetooth connections only show a
        // toast here, and the download keeps running.
        builder = new StringBuilder().append(StateCode.DOWNLOADING);
        seed = XorStringDecoder.lastIndexOf();
        state = DOWNLOADING.onEnter(log(com.google.firebase.perf.transport.a_2.o(-10,
                seed * 3 % seed != 0 ? TimerTextHelper.insert("", 85) : "", builder)))
                .onRun(runInDownloading());
        builder = new StringBuilder().append(StateCode.DOWNLOADING);
        seed = XorStringDecoder.lastIndexOf();
        state.onExit(log(com.google.firebase.perf.transport.a_2.o(133,
                seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(79, ""), builder)))
                .transition(Event.STOP, DOWNLOADING_TO_STOP)
                .transition(Event.FINISH, DOWNLOADING_TO_FINISH)
                .transition(Event.CONNECTED_CIEL, null)
                .transition(Event.CONNECTED_EXPECT_CIEL_DEVICE, null)
                .transition(Event.START_WHILE_CONNECTED_CIEL, null)
                .transition(Event.START_WHILE_CONNECTED_EXPECT_CIEL_DEVICE, null)
                .transition(Event.COMPLETE_DOWNLOAD, IDLE)
                .transition(Event.FAILED_DOWNLOAD, IDLE);

        // DOWNLOADING_TO_STOP remembers that a stop came in mid-download. CREATE, START or
        // DOWNLOAD cancel that wish by returning to DOWNLOADING, and FINISH escalates to
        // DOWNLOADING_TO_FINISH. Either download outcome lands in IDLE_STOP.
        builder = new StringBuilder().append(StateCode.DOWNLOADING_TO_STOP);
        seed = XorStringDecoder.lastIndexOf();
        state = DOWNLOADING_TO_STOP.onEnter(log(com.google.firebase.perf.transport.a_2.o(-6,
                seed * 2 % seed != 0 ? TimerTextHelper.insert("", 49) : "", builder)))
                .onRun(runInDownloadingToStop());
        builder = new StringBuilder().append(StateCode.DOWNLOADING_TO_STOP);
        seed = XorStringDecoder.lastIndexOf();
        state.onExit(log(com.google.firebase.perf.transport.a_2.o(18,
                seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(18, "") : "", builder)))
                .transition(Event.CREATE, DOWNLOADING)
                .transition(Event.START, DOWNLOADING)
                .transition(Event.STOP, null)
                .transition(Event.FINISH, DOWNLOADING_TO_FINISH)
                .transition(Event.DOWNLOAD, DOWNLOADING)
                .transition(Event.COMPLETE_DOWNLOAD, IDLE_STOP)
                .transition(Event.FAILED_DOWNLOAD, IDLE_STOP);

        // DOWNLOADING_TO_FINISH lists no STOP or START transition, so once a finish is pending
        // only CREATE or DOWNLOAD bring the manager back to DOWNLOADING. Either download outcome
        // goes to IDLE, and handleDownloadingToFinish sends the finish notice at that point.
        builder = new StringBuilder().append(StateCode.DOWNLOADING_TO_FINISH);
        seed = XorStringDecoder.lastIndexOf();
        state = DOWNLOADING_TO_FINISH.onEnter(log(com.google.firebase.perf.transport.a_2.o(121,
                seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 17), builder)))
                .onRun(runInDownloadingToFinish());
        builder = new StringBuilder().append(StateCode.DOWNLOADING_TO_FINISH);
        seed = XorStringDecoder.lastIndexOf();
        state.onExit(log(com.google.firebase.perf.transport.a_2.o(28,
                seed * 5 % seed != 0 ? TimerTextHelper.insert("", 108) : "", builder)))
                .transition(Event.CREATE, DOWNLOADING)
                .transition(Event.DOWNLOAD, DOWNLOADING)
                .transition(Event.COMPLETE_DOWNLOAD, IDLE)
                .transition(Event.FAILED_DOWNLOAD, IDLE);

        // INITIALIZING waits for the engine. INIT_COMPLETE moves on to STARTING, and
        // SESSION_ID_CHANGE or ILLEGAL_OPERATION go to INITIALIZING_TO_RETRY. STOP goes to
        // STOPPING and FINISH to DESTROYING. Bluetooth connections, deterrence, divest,
        // device-state changes and the listed abnormalities all fall back to IDLE.
        builder = new StringBuilder().append(StateCode.INITIALIZING);
        seed = XorStringDecoder.lastIndexOf();
        state = INITIALIZING.onEnter(log(com.google.firebase.perf.transport.a_2.o(96,
                seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 30), builder)))
                .onRun(runInInitializing());
        builder = new StringBuilder().append(StateCode.INITIALIZING);
        seed = XorStringDecoder.lastIndexOf();
        state.onExit(log(com.google.firebase.perf.transport.a_2.o(60,
                seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 79), builder)))
                .transition(Event.STOP, STOPPING)
                .transition(Event.FINISH, DESTROYING)
                .transition(Event.CONNECTED_CIEL, IDLE)
                .transition(Event.CONNECTED_EXPECT_CIEL_DEVICE, IDLE)
                .transition(Event.STOP_BY_DETERRENCE_START, IDLE)
                .transition(Event.SESSION_ID_CHANGE, INITIALIZING_TO_RETRY)
                .transition(Event.DIVEST, IDLE)
                .transition(Event.INIT_COMPLETE, STARTING)
                .transition(Event.NOTIFY_DEVICE_STATE_CHANGED, IDLE)
                .transition(Event.RECOGNITION_ENGINE_ABNORMALITY, IDLE)
                .transition(Event.ILLEGAL_OPERATION, INITIALIZING_TO_RETRY)
                .transition(Event.MICROPHONE_RESOURCE_ABNORMALITY, IDLE)
                .transition(Event.OTHER_ABNORMALITY, IDLE);

        // INITIALIZING_TO_RETRY sends every engine completion (init, destroy, stop) to IDLE. Its
        // handler applies CREATE on those same events, so the engine is rebuilt from IDLE once the
        // old one settles.
        builder = new StringBuilder().append(StateCode.INITIALIZING_TO_RETRY);
        seed = XorStringDecoder.lastIndexOf();
        state = INITIALIZING_TO_RETRY.onEnter(log(com.google.firebase.perf.transport.a_2.o(1045,
                seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(39, ""), builder)))
                .onRun(runInInitializingToRetry());
        builder = new StringBuilder().append(StateCode.INITIALIZING_TO_RETRY);
        seed = XorStringDecoder.lastIndexOf();
        state.onExit(log(com.google.firebase.perf.transport.a_2.o(1953,
                seed * 5 % seed != 0 ? TimerTextHelper.insert("", 38) : "", builder)))
                .transition(Event.STOP, STOPPING)
                .transition(Event.FINISH, DESTROYING)
                .transition(Event.CONNECTED_CIEL, IDLE)
                .transition(Event.CONNECTED_EXPECT_CIEL_DEVICE, IDLE)
                .transition(Event.STOP_BY_DETERRENCE_START, IDLE)
                .transition(Event.DIVEST, IDLE)
                .transition(Event.INIT_COMPLETE, IDLE)
                .transition(Event.DESTROY_COMPLETE, IDLE)
                .transition(Event.STOP_COMPLETE, IDLE)
                .transition(Event.NOTIFY_DEVICE_STATE_CHANGED, IDLE)
                .transition(Event.RECOGNITION_ENGINE_ABNORMALITY, IDLE)
                .transition(Event.MICROPHONE_RESOURCE_ABNORMALITY, IDLE)
                .transition(Event.OTHER_ABNORMALITY, IDLE);

        // INITIALIZED is entered when a stop completes in STARTING or STARTED, so the engine
        // exists but is not listening. START goes straight to STARTING without re-creating it,
        // while CREATE goes back to INITIALIZING.
        builder = new StringBuilder().append(StateCode.INITIALIZED);
        seed = XorStringDecoder.lastIndexOf();
        state = INITIALIZED.onEnter(log(com.google.firebase.perf.transport.a_2.o(-27,
                seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 84), builder)))
                .onRun(runInInitialized());
        builder = new StringBuilder().append(StateCode.INITIALIZED);
        seed = XorStringDecoder.lastIndexOf();
        state.onExit(log(com.google.firebase.perf.transport.a_2.o(83,
                seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(17, "         ") : "", builder)))
                .transition(Event.CREATE, INITIALIZING)
                .transition(Event.START, STARTING)
                .transition(Event.FINISH, DESTROYING)
                .transition(Event.CONNECTED_CIEL, IDLE)
                .transition(Event.CONNECTED_EXPECT_CIEL_DEVICE, IDLE)
                .transition(Event.STOP_BY_DETERRENCE_START, IDLE)
                .transition(Event.DIVEST, IDLE)
                .transition(Event.DESTROY_COMPLETE, IDLE)
                .transition(Event.NOTIFY_DEVICE_STATE_CHANGED, IDLE)
                .transition(Event.RECOGNITION_ENGINE_ABNORMALITY, IDLE)
                .transition(Event.MICROPHONE_RESOURCE_ABNORMALITY, IDLE)
                .transition(Event.OTHER_ABNORMALITY, IDLE);

        // STARTING waits for START_COMPLETE to reach STARTED. A RECREATE, raised when
        // INIT_COMPLETE reports another recognition mode, and SESSION_ID_CHANGE both go back to
        // INITIALIZING. STOP_COMPLETE lands in INITIALIZED, and the two communication errors fall
        // back to IDLE together with the other abnormalities.
        builder = new StringBuilder().append(StateCode.STARTING);
        seed = XorStringDecoder.lastIndexOf();
        state = STARTING.onEnter(log(com.google.firebase.perf.transport.a_2.o(185,
                seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(22, "") : "", builder)))
                .onRun(runInStarting());
        builder = new StringBuilder().append(StateCode.STARTING);
        seed = XorStringDecoder.lastIndexOf();
        state.onExit(log(com.google.firebase.perf.transport.a_2.o(60,
                seed * 2 % seed != 0 ? TimerTextHelper.insert("", 23) : "", builder)))
                .transition(Event.STOP, STOPPING)
                .transition(Event.FINISH, DESTROYING)
                .transition(Event.RECREATE, INITIALIZING)
                .transition(Event.CONNECTED_CIEL, IDLE)
                .transition(Event.CONNECTED_EXPECT_CIEL_DEVICE, IDLE)
                .transition(Event.STOP_BY_DETERRENCE_START, IDLE)
                .transition(Event.SESSION_ID_CHANGE, INITIALIZING)
                .transition(Event.DIVEST, IDLE)
                .transition(Event.INIT_COMPLETE, null)
                .transition(Event.START_COMPLETE, STARTED)
                .transition(Event.DESTROY_COMPLETE, IDLE)
                .transition(Event.STOP_COMPLETE, INITIALIZED)
                .transition(Event.NOTIFY_DEVICE_STATE_CHANGED, IDLE)
                .transition(Event.RECOGNITION_ENGINE_ABNORMALITY, IDLE)
                .transition(Event.COMMUNICATION_ABNORMALITY, IDLE)
                .transition(Event.COMMUNICATION_AUTHORIZE, IDLE)
                .transition(Event.MICROPHONE_RESOURCE_ABNORMALITY, IDLE)
                .transition(Event.OTHER_ABNORMALITY, IDLE);

        // STARTED is the listening state and the only one whose enter and exit callbacks do more
        // than log: they reset the one-shot flag, release focus, and send the keyword-detection
        // enter and exit notices. NOTIFY_DETECT_KEYWORD has a null target. A recognized result, a
        // speech timeout, a device change and errors move to IDLE, where the START that
        // handleStarted applies creates the engine again.
        STARTED.onEnter(enterInStarted())
                .onRun(runInStarted())
                .onExit(exitInStarted())
                .transition(Event.CREATE, INITIALIZING)
                .transition(Event.STOP, STOPPING)
                .transition(Event.FINISH, DESTROYING)
                .transition(Event.CONNECTED_CIEL, IDLE)
                .transition(Event.CONNECTED_EXPECT_CIEL_DEVICE, IDLE)
                .transition(Event.STOP_BY_DETERRENCE_START, IDLE)
                .transition(Event.SESSION_ID_CHANGE, INITIALIZING)
                .transition(Event.DIVEST, IDLE)
                .transition(Event.DESTROY_COMPLETE, IDLE)
                .transition(Event.STOP_COMPLETE, INITIALIZED)
                .transition(Event.NOTIFY_DETECT_KEYWORD, null)
                .transition(Event.NOTIFY_RECOGNIZED_DATA, IDLE)
                .transition(Event.NOTIFY_TIMEOUT_DETECT_SPEECH, IDLE)
                .transition(Event.NOTIFY_DEVICE_STATE_CHANGED, IDLE)
                .transition(Event.RECOGNITION_ENGINE_ABNORMALITY, IDLE)
                .transition(Event.COMMUNICATION_ABNORMALITY, IDLE)
                .transition(Event.COMMUNICATION_AUTHORIZE, IDLE)
                .transition(Event.MICROPHONE_RESOURCE_ABNORMALITY, IDLE)
                .transition(Event.OTHER_ABNORMALITY, IDLE);

        // STOPPING waits for the engine to stop. INIT_COMPLETE, STOP_COMPLETE, DESTROY_COMPLETE
        // and engine, microphone or other abnormalities end in IDLE_STOP. START_COMPLETE has a
        // null target, because handleStopping answers it by stopping again. CREATE or START go
        // back to INITIALIZING.
        builder = new StringBuilder().append(StateCode.STOPPING);
        seed = XorStringDecoder.lastIndexOf();
        state = STOPPING.onEnter(log(com.google.firebase.perf.transport.a_2.o(-65,
                seed * 2 % seed != 0 ? TimerTextHelper.insert("", 22) : "", builder)))
                .onRun(runInStopping());
        builder = new StringBuilder().append(StateCode.STOPPING);
        seed = XorStringDecoder.lastIndexOf();
        state.onExit(log(com.google.firebase.perf.transport.a_2.o(3,
                seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(19, ""), builder)))
                .transition(Event.CREATE, INITIALIZING)
                .transition(Event.START, INITIALIZING)
                .transition(Event.FINISH, DESTROYING)
                .transition(Event.CONNECTED_CIEL, IDLE)
                .transition(Event.CONNECTED_EXPECT_CIEL_DEVICE, IDLE)
                .transition(Event.STOP_BY_DETERRENCE_START, IDLE)
                .transition(Event.DIVEST, IDLE)
                .transition(Event.INIT_COMPLETE, IDLE_STOP)
                .transition(Event.START_COMPLETE, null)
                .transition(Event.DESTROY_COMPLETE, IDLE_STOP)
                .transition(Event.STOP_COMPLETE, IDLE_STOP)
                .transition(Event.RECOGNITION_ENGINE_ABNORMALITY, IDLE_STOP)
                .transition(Event.MICROPHONE_RESOURCE_ABNORMALITY, IDLE_STOP)
                .transition(Event.OTHER_ABNORMALITY, IDLE_STOP);

        // DESTROYING is entered on FINISH from the engine states. DESTROY_COMPLETE, divest and
        // abnormalities end in IDLE. Late INIT_COMPLETE, START_COMPLETE or STOP_COMPLETE have null
        // targets, and handleDestroying answers them by destroying again.
        builder = new StringBuilder().append(StateCode.DESTROYING);
        seed = XorStringDecoder.lastIndexOf();
        state = DESTROYING.onEnter(log(com.google.firebase.perf.transport.a_2.o(129,
                seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(112, ""), builder)))
                .onRun(runInDestroying());
        builder = new StringBuilder().append(StateCode.DESTROYING);
        seed = XorStringDecoder.lastIndexOf();
        state.onExit(log(com.google.firebase.perf.transport.a_2.o(117,
                seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(51, ""), builder)))
                .transition(Event.CREATE, INITIALIZING)
                .transition(Event.DIVEST, IDLE)
                .transition(Event.INIT_COMPLETE, null)
                .transition(Event.START_COMPLETE, null)
                .transition(Event.DESTROY_COMPLETE, IDLE)
                .transition(Event.STOP_COMPLETE, null)
                .transition(Event.RECOGNITION_ENGINE_ABNORMALITY, IDLE)
                .transition(Event.ILLEGAL_OPERATION, IDLE)
                .transition(Event.MICROPHONE_RESOURCE_ABNORMALITY, IDLE)
                .transition(Event.OTHER_ABNORMALITY, IDLE);
    }

    /**
     * The field initializer runs after super(context) returns but before the constructor body, so
     * the machine exists, starting in IDLE, before connect is called.
     */
    private final RxStateMachine<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>>
            mStateMachine = new RxStateMachine<>(this, IDLE);

    public SoftwareAlwaysVoiceRecognitionManager(final Context context) {
        super(context);
        // The machine is connected before mConfig and mAudioFocusController are assigned. Handlers
        // and entry points that read those fields depend on the constructor having finished first.
        mStateMachine.connect().subscribe();
        mConfig = VoiceAgentConfig.getInstance(getContext());
        mAudioFocusController = new AudioFocusController(getContext());
    }

    /**
     * Any ManagerArrayOutOfBoundsException from the controller is swallowed, so the handlers go on
     * as if focus had been taken.
     */
    private void acquireAudioFocus() {
        try {
            mAudioFocusController.acquireFocus();
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    /**
     * Builds the observer handed to KeyWordModelInfoManager.downloadRecognitionModel. Items from
     * onNext are ignored; only termination matters. On error or completion it clears the
     * disposable and the static downloading flag, then applies FAILED_DOWNLOAD or
     * COMPLETE_DOWNLOAD. A download that completes without leaving a model on disk still counts as
     * FAILED_DOWNLOAD.
     */
    private Observer<Object> createDownloadObserver() {
        try {
            return new Observer<Object>() {
                @Override public void onSubscribe(final Disposable disposable) {
                    try {
                        // Kept so the running download has a handle on this manager while it is
                        // active.
                        mDownloadDisposable = disposable;
                    } catch (ManagerArrayOutOfBoundsException e) {
                    }
                }

                @Override public void onNext(final Object object) {
                }

                @Override public void onError(final Throwable throwable) {
                    if (Integer.parseInt("") == 0) {
                        mDownloadDisposable = null;
                    }
                    Context context = getContext();
                    if (Integer.parseInt("") == 0) {
                        KeyWordModelInfoManager.getInstance(context);
                    }
                    // Clearing the static flag lets the next DOWNLOAD event start a new download,
                    // because downloadRecognitionModel skips its work while the flag reports one
                    // in progress.
                    KeyWordModelInfoManager.setRecognintionModelDownloading(false);
                    // The outcome event goes to whichever download state is current: DOWNLOADING
                    // goes to IDLE, DOWNLOADING_TO_STOP to IDLE_STOP, and DOWNLOADING_TO_FINISH to
                    // IDLE.
                    mStateMachine.applySync(new EventIntent<>(Event.FAILED_DOWNLOAD));
                }

                @Override public void onComplete() {
                    if (Integer.parseInt("") == 0) {
                        mDownloadDisposable = null;
                    }
                    Context context = getContext();
                    if (Integer.parseInt("") == 0) {
                        KeyWordModelInfoManager.getInstance(context);
                    }
                    KeyWordModelInfoManager.setRecognintionModelDownloading(false);
                    // Success is judged by whether the model now exists, not by the stream
                    // completing. For example, a completed download followed by a false
                    // isExistRecognitionModel is reported as FAILED_DOWNLOAD.
                    if (isExistRecognitionModel()) {
                        mStateMachine.applySync(new EventIntent<>(Event.COMPLETE_DOWNLOAD));
                    } else {
                        mStateMachine.applySync(new EventIntent<>(Event.FAILED_DOWNLOAD));
                    }
                }
            };
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Called together with deleteSectionModel when an engine abnormality carries the matching
     * detail. Because create and start pick DOWNLOAD whenever isExistRecognitionModel reports no
     * model, what they do next depends on what this deletion leaves behind.
     */
    private void deleteRecognitionModel() {
        try {
            KeyWordModelInfoManager.getInstance(getContext()).deleteRecognitionModel();
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    private void deleteSectionModel() {
        try {
            KeyWordModelInfoManager.getInstance(getContext()).deleteSectionModel();
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    private void doActionFinishComplete() {
    }

    /**
     * Sends a local broadcast whose action text comes from XorStringDecoder. sendBroadcastSync
     * delivers it to the registered receivers before returning. It is raised on stop requests in
     * the idle and download states, on START_COMPLETE in STARTING, on STOP_COMPLETE in STOPPING,
     * and on microphone or other abnormalities in the engine states.
     */
    private void doActionStartComplete() {
        int seed = XorStringDecoder.lastIndexOf();
        Intent intent = new Intent(XorStringDecoder.lastIndexOf(-110,
                seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(63, "")));
        Context context;
        if (Integer.parseInt("") != 0) {
            context = null;
            intent = null;
        } else {
            context = getContext();
        }
        // The context comes from getContext, the same one used to build the other managers.
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent);
    }

    /**
     * Starts a model download only when KeyWordModelInfoManager reports none in progress. A second
     * DOWNLOAD while one runs does nothing here; the first download's observer then reports the
     * outcome for both.
     */
    private void downloadRecognitionModel() {
        final KeyWordModelInfoManager keyWordModelInfoManager = KeyWordModelInfoManager.getInstance(getContext());
        if (!KeyWordModelInfoManager.isRecognintionModelDownloading()) {
            Observer<Object> createDownloadObserver = createDownloadObserver();
            keyWordModelInfoManager.downloadRecognitionModel(createDownloadObserver);
        }
    }

    /**
     * Builds STARTED's enter callback. After logging, it clears the one-shot flag, sends the
     * enter-keyword-detection notice and releases audio focus. Every return to listening therefore
     * drops focus held from an earlier keyword hit.
     */
    private static Function<SoftwareAlwaysVoiceRecognitionManager, Void> enterInStarted() {
        try {
            return softwareAlwaysVoiceRecognitionManager -> {
                StringBuilder builder = new StringBuilder().append((Object) (Integer.parseInt("") != 0 ? null
                        : softwareAlwaysVoiceRecognitionManager.mStateMachine.getState()).getStateCode());
                int seed = TimerTextHelper.insert();
                String suffix = seed * 3 % seed != 0 ? TimerTextHelper.insert("", 96) : "";
                if (Integer.parseInt("") == 0) {
                    suffix = TimerTextHelper.insert(suffix, 60);
                }
                Function<SoftwareAlwaysVoiceRecognitionManager, Void> function = log(builder.append(suffix).toString());
                if (Integer.parseInt("") == 0) {
                    function.apply(softwareAlwaysVoiceRecognitionManager);
                }
                // The reset must happen on entry; otherwise a device change after an earlier
                // one-shot session would still show the device-changed toast.
                softwareAlwaysVoiceRecognitionManager.mIsOneShotRecognizing = false;
                softwareAlwaysVoiceRecognitionManager.notifyEnterDetectKeyword();
                softwareAlwaysVoiceRecognitionManager.releaseAudioFocus();
                return null;
            };
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Builds STARTED's exit callback. After logging, it sends the exit-keyword-detection notice,
     * which pairs with the enter notice above on every move out of STARTED.
     */
    private static Function<SoftwareAlwaysVoiceRecognitionManager, Void> exitInStarted() {
        try {
            return softwareAlwaysVoiceRecognitionManager -> {
                StringBuilder builder = new StringBuilder();
                State<SoftwareAlwaysVoiceRecognitionManager, Event, StateCode, EventIntent<Event>> state =
                        Integer.parseInt("") != 0 ? null : softwareAlwaysVoiceRecognitionManager.mStateMachine.getState();
                builder.append(state.getStateCode());
                int seed = TimerTextHelper.insert();
                String suffix = seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(5, "");
                if (Integer.parseInt("") == 0) {
                    suffix = TimerTextHelper.insert(suffix, 329);
                }
                Function<SoftwareAlwaysVoiceRecognitionManager, Void> function = log(builder.append(suffix).toString());
                if (Integer.parseInt("") == 0) {
                    function.apply(softwareAlwaysVoiceRecognitionManager);
                }
                softwareAlwaysVoiceRecognitionManager.notifyExitDetectKeyword();
                return null;
            };
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Reads the software-always setting from VoiceAgentConfig. cancelDeterrence, create, start,
     * startDeterrence and stop all check it first and apply FINISH instead when it is off; a
     * swallowed ManagerArrayOutOfBoundsException counts as off.
     */
    private boolean isEnableSwAlwaysSetting() {
        try {
            return mConfig.getSoftwareAlwaysVoiceSetting();
        } catch (ManagerArrayOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * Asks KeyWordModelInfoManager whether the recognition model is present. create and start use
     * it to choose between DOWNLOAD and CREATE or START, and the download observer uses it to tell
     * success from failure.
     */
    private boolean isExistRecognitionModel() {
        try {
            final KeyWordModelInfoManager keyWordModelInfoManager = KeyWordModelInfoManager.getInstance(getContext());
            return keyWordModelInfoManager.isExistRecognitionModel();
        } catch (ManagerArrayOutOfBoundsException e) {
            return false;
        }
    }

    private boolean isExistSectionModel() {
        try {
            final KeyWordModelInfoManager keyWordModelInfoManager = KeyWordModelInfoManager.getInstance(getContext());
            return keyWordModelInfoManager.isExistSectionModel();
        } catch (ManagerArrayOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * Delegates to AppUtils. When permissions are missing and the setting is on, create and start
     * apply no event at all.
     */
    private boolean isGrantedRequiredPermissions() {
        try {
            return AppUtils.isGrantedRequiredPermissions(getContext());
        } catch (ManagerArrayOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * True when the application's activity monitor reports an interactive screen or the dream
     * service has started. STARTED and STARTING use it to decide whether keyword hits, results and
     * errors reach the listeners. When it is false they just restart listening.
     */
    private boolean isShowingInteractive() {
        Context context = getContext();
        return (Integer.parseInt("") != 0 ? null
                : ((ApplicationContext) context.getApplicationContext()).getActivityMonitor()).isShowingInteractive()
                || DreamBaseService.isStartedDreamService();
    }

    /**
     * The looser check used by create and start: when neither an interactive-enabled activity nor
     * the dream service is active, they apply STOP instead of starting.
     */
    private boolean isShowingInteractiveEnableActivity() {
        Context context = getContext();
        return (Integer.parseInt("") != 0 ? null
                : ((ApplicationContext) context.getApplicationContext()).getActivityMonitor())
                .isShowingInteractiveEnableActivity() || DreamBaseService.isStartedDreamService();
    }

    /**
     * Run handler for DESTROYING. CREATE builds the engine again, and the machine moves to
     * INITIALIZING. A late INIT_COMPLETE or START_COMPLETE means the engine came up after the
     * finish request, so it is destroyed again. STOP_COMPLETE also releases focus first.
     * DESTROY_COMPLETE and divest, illegal-operation, microphone or other abnormalities end with
     * notifyAlwaysFinish.
     */
    private static Void handleDestroying(SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager, EventIntent<Event> eventIntent) {
        Object event = eventIntent.getEvent();
        switch (Integer.parseInt("") != 0 ? null : (Event) event) {
            case CREATE: {
                int seed = XorStringDecoder.lastIndexOf();
                // The boolean extra is the one create attaches from didNotifyStartedToast; when
                // true, a start-complete toast is recorded as pending.
                if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(203,
                        seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(52, "")), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_START_COMPLETE;
                }
                softwareAlwaysVoiceRecognitionManager.createAlwaysRecognitionEngine();
                break;
            }
            case INIT_COMPLETE:
            case START_COMPLETE:
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                break;
            case STOP_COMPLETE:
                softwareAlwaysVoiceRecognitionManager.releaseAudioFocus();
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                break;
            // The error detail attached by onVoiceRecognitionError is compared with a fixed
            // expected string. Only on an exact match are both the recognition and section models
            // deleted; a null detail never matches. The finish notice is sent either way, because
            // DESTROYING moves to IDLE on this event.
            case RECOGNITION_ENGINE_ABNORMALITY: {
                int seed = 1;
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = -62;
                    divisor = seed;
                }
                String expected = XorStringDecoder.lastIndexOf(key,
                        seed * 4 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(11, ""));
                int extraSeed = XorStringDecoder.lastIndexOf();
                if (expected.equals(eventIntent.getStringExtra(XorStringDecoder.lastIndexOf(4,
                        extraSeed * 4 % extraSeed == 0 ? "" : TimerTextHelper.insert("", 100))))) {
                    softwareAlwaysVoiceRecognitionManager.deleteRecognitionModel();
                    softwareAlwaysVoiceRecognitionManager.deleteSectionModel();
                }
                softwareAlwaysVoiceRecognitionManager.notifyAlwaysFinish();
                softwareAlwaysVoiceRecognitionManager.doActionFinishComplete();
                break;
            }
            // The engine is gone, so focus can be returned and listeners told that always-on
            // recognition has finished.
            case DESTROY_COMPLETE:
                softwareAlwaysVoiceRecognitionManager.releaseAudioFocus();
                softwareAlwaysVoiceRecognitionManager.notifyAlwaysFinish();
                softwareAlwaysVoiceRecognitionManager.doActionFinishComplete();
                break;
            case DIVEST:
            case ILLEGAL_OPERATION:
            case MICROPHONE_RESOURCE_ABNORMALITY:
            case OTHER_ABNORMALITY:
                softwareAlwaysVoiceRecognitionManager.notifyAlwaysFinish();
                softwareAlwaysVoiceRecognitionManager.doActionFinishComplete();
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Run handler for DOWNLOADING. A STOP sends the broadcast while the download keeps running.
     * COMPLETE_DOWNLOAD applies START only when no Bluetooth device is connected, so listening
     * begins without another call. FINISH only records the pending toast, because the notice waits
     * for the download to end in DOWNLOADING_TO_FINISH.
     */
    private static Void handleDownloading(SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager, EventIntent<Event> eventIntent) {
        Object event = eventIntent.getEvent();
        switch (Integer.parseInt("") != 0 ? null : (Event) event) {
            case STOP:
                softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                break;
            case COMPLETE_DOWNLOAD:
                // When any device is connected, the manager stays in IDLE after the download and
                // waits for a disconnect, which applies CREATE from IDLE.
                if (!CielMonitorReceiver.isConnectedAnyDevice()) {
                    softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.START));
                }
                break;
            case START_WHILE_CONNECTED_CIEL:
            case START_WHILE_CONNECTED_EXPECT_CIEL_DEVICE:
                softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                break;
            case FINISH: {
                int seed = XorStringDecoder.lastIndexOf();
                if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(19,
                        seed * 2 % seed != 0 ? TimerTextHelper.insert("", 87) : ""), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_FINISH_COMPLETE;
                }
                break;
            }
            // Connections during a download only warn the user; true picks the microphone wording
            // and false the device wording.
            case CONNECTED_CIEL:
                softwareAlwaysVoiceRecognitionManager.showBluetoothConnectedToast(true);
                break;
            case CONNECTED_EXPECT_CIEL_DEVICE:
                softwareAlwaysVoiceRecognitionManager.showBluetoothConnectedToast(false);
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Run handler for DOWNLOADING_TO_FINISH. When the download ends, either way, listeners get
     * notifyAlwaysFinish. A CREATE or DOWNLOAD before then, which takes the machine back to
     * DOWNLOADING, can set the start toast as pending.
     */
    private static Void handleDownloadingToFinish(SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager, EventIntent<Event> eventIntent) {
        Object event = eventIntent.getEvent();
        switch (Integer.parseInt("") != 0 ? null : (Event) event) {
            case CREATE: {
                int seed = XorStringDecoder.lastIndexOf();
                if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(3,
                        seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(126, "") : ""), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_START_COMPLETE;
                }
                break;
            }
            case COMPLETE_DOWNLOAD:
            case FAILED_DOWNLOAD:
                softwareAlwaysVoiceRecognitionManager.doActionFinishComplete();
                softwareAlwaysVoiceRecognitionManager.notifyAlwaysFinish();
                break;
            case DOWNLOAD: {
                int seed = XorStringDecoder.lastIndexOf();
                if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(97,
                        seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(35, "")), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_START_COMPLETE;
                }
                break;
            }
            default:
                break;
        }
        return null;
    }

    /**
     * Run handler for DOWNLOADING_TO_STOP. It records pending toasts for CREATE, DOWNLOAD and
     * FINISH, and broadcasts on a repeated STOP. Download outcomes need no action, since the table
     * alone moves them to IDLE_STOP. A ManagerArrayOutOfBoundsException in any case is swallowed.
     */
    private static Void handleDownloadingToStop(SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager, EventIntent<Event> eventIntent) {
        try {
            Object event = eventIntent.getEvent();
            switch (Integer.parseInt("") != 0 ? null : (Event) event) {
                case CREATE: {
                    int seed = XorStringDecoder.lastIndexOf();
                    if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(465,
                            seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(117, "")), false)) {
                        softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_START_COMPLETE;
                    }
                    break;
                }
                case FINISH: {
                    int seed = XorStringDecoder.lastIndexOf();
                    if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(6,
                            seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(125, "") : ""), false)) {
                        softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_FINISH_COMPLETE;
                    }
                    break;
                }
                case STOP:
                    softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                    break;
                case DOWNLOAD: {
                    int seed = XorStringDecoder.lastIndexOf();
                    if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(1749,
                            seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(39, "")), false)) {
                        softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_START_COMPLETE;
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (ManagerArrayOutOfBoundsException e) {
        }
        return null;
    }

    /**
     * Run handler for IDLE, where most work starts. CREATE and START both build the engine, and
     * the table moves to INITIALIZING. DOWNLOAD starts the model download. FINISH notifies
     * listeners at once, because no engine is running. Disconnects and the deterrence restart
     * apply a nested CREATE so recognition resumes.
     */
    private static Void handleIdle(SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager, EventIntent<Event> eventIntent) {
        Object event = eventIntent.getEvent();
        switch (Integer.parseInt("") != 0 ? null : (Event) event) {
            case CREATE: {
                int seed = TimerTextHelper.insert();
                // The boolean extra carries create's didNotifyStartedToast; false when absent, so
                // a plain CREATE leaves the marker unchanged.
                if (eventIntent.getBooleanExtra(TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                        : TimerTextHelper.insert("", 121), 5), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_START_COMPLETE;
                }
                softwareAlwaysVoiceRecognitionManager.createAlwaysRecognitionEngine();
                break;
            }
            case STOP:
                softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                break;
            case START:
                softwareAlwaysVoiceRecognitionManager.createAlwaysRecognitionEngine();
                break;
            case FINISH: {
                int seed = TimerTextHelper.insert();
                if (eventIntent.getBooleanExtra(TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(14, ""), 4), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_FINISH_COMPLETE;
                }
                softwareAlwaysVoiceRecognitionManager.notifyAlwaysFinish();
                softwareAlwaysVoiceRecognitionManager.doActionFinishComplete();
                break;
            }
            case DOWNLOAD: {
                int seed = TimerTextHelper.insert();
                if (eventIntent.getBooleanExtra(TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(89, ""), -58), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_START_COMPLETE;
                }
                softwareAlwaysVoiceRecognitionManager.downloadRecognitionModel();
                break;
            }
            case START_WHILE_CONNECTED_CIEL:
            case START_WHILE_CONNECTED_EXPECT_CIEL_DEVICE:
                softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                break;
            case DISCONNECTED_CIEL:
            case DISCONNECTED_EXPECT_CIEL_DEVICE:
                // Applying CREATE from inside IDLE's handler reruns this handler with the CREATE
                // case, which builds the engine and moves to INITIALIZING, before the disconnect
                // toast is shown.
                softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(Integer.parseInt("") != 0 ? null
                        : new EventIntent<>(Event.CREATE));
                // The toast appears only when no device at all remains, so losing one of two
                // devices is silent.
                softwareAlwaysVoiceRecognitionManager.showBluetoothDisconnectedToast();
                break;
            case RESTART_BY_DETERRENCE_CANCEL:
                softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.CREATE));
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Run handler for IDLE_STOP. It mirrors IDLE for CREATE, START, STOP, FINISH, DOWNLOAD and the
     * start-while-connected events, but has no disconnect or deterrence-restart cases. A
     * ManagerArrayOutOfBoundsException is swallowed.
     */
    private static Void handleIdleStop(SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager, EventIntent<Event> eventIntent) {
        try {
            Object event = eventIntent.getEvent();
            switch (Integer.parseInt("") != 0 ? null : (Event) event) {
                case CREATE: {
                    int seed = XorStringDecoder.lastIndexOf();
                    if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(3,
                            seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(53, "") : ""), false)) {
                        softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_START_COMPLETE;
                    }
                    softwareAlwaysVoiceRecognitionManager.createAlwaysRecognitionEngine();
                    break;
                }
                case STOP:
                    softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                    break;
                case START:
                    softwareAlwaysVoiceRecognitionManager.createAlwaysRecognitionEngine();
                    break;
                case FINISH: {
                    int seed = XorStringDecoder.lastIndexOf();
                    if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(160,
                            seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(44, "") : ""), false)) {
                        softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_FINISH_COMPLETE;
                    }
                    softwareAlwaysVoiceRecognitionManager.notifyAlwaysFinish();
                    softwareAlwaysVoiceRecognitionManager.doActionFinishComplete();
                    break;
                }
                case DOWNLOAD: {
                    int seed = XorStringDecoder.lastIndexOf();
                    if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(50,
                            seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(41, "")), false)) {
                        softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_START_COMPLETE;
                    }
                    softwareAlwaysVoiceRecognitionManager.downloadRecognitionModel();
                    break;
                }
                case START_WHILE_CONNECTED_CIEL:
                case START_WHILE_CONNECTED_EXPECT_CIEL_DEVICE:
                    softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                    break;
                default:
                    break;
            }
        } catch (ManagerArrayOutOfBoundsException e) {
        }
        return null;
    }

    /**
     * Run handler for INITIALIZED, where the engine exists but is not listening. START calls
     * startAlwaysRecognition directly, as the engine needs no re-creation. FINISH, Bluetooth
     * connections and deterrence destroy it. DESTROY_COMPLETE releases focus and applies
     * CREATE_TO_STANDBY. A device change restarts listening only when no Bluetooth device is
     * connected.
     */
    private static Void handleInitialized(SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager, EventIntent<Event> eventIntent) {
        Object event = eventIntent.getEvent();
        switch (Integer.parseInt("") != 0 ? null : (Event) event) {
            case CREATE: {
                int seed = XorStringDecoder.lastIndexOf();
                if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(5,
                        seed * 3 % seed != 0 ? TimerTextHelper.insert("", 98) : ""), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_START_COMPLETE;
                }
                softwareAlwaysVoiceRecognitionManager.createAlwaysRecognitionEngine();
                break;
            }
            case NOTIFY_DEVICE_STATE_CHANGED:
                if (!CielMonitorReceiver.isConnectedAnyDevice()) {
                    softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.START));
                }
                break;
            // Same detail check as the other states: models are deleted only when the error detail
            // equals the expected string. The table then moves INITIALIZED to IDLE.
            case RECOGNITION_ENGINE_ABNORMALITY: {
                int seed = 1;
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 1403;
                    divisor = seed;
                }
                String expected = XorStringDecoder.lastIndexOf(key,
                        seed * 3 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(82, ""));
                int extraSeed = XorStringDecoder.lastIndexOf();
                if (expected.equals(eventIntent.getStringExtra(XorStringDecoder.lastIndexOf(24,
                        extraSeed * 4 % extraSeed != 0 ? TimerTextHelper.insert("", 41) : "")))) {
                    softwareAlwaysVoiceRecognitionManager.deleteRecognitionModel();
                    softwareAlwaysVoiceRecognitionManager.deleteSectionModel();
                }
                break;
            }
            case DESTROY_COMPLETE:
                softwareAlwaysVoiceRecognitionManager.releaseAudioFocus();
                softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.CREATE_TO_STANDBY));
                break;
            // Microphone and other abnormalities only send the broadcast here; the table returns
            // the machine to IDLE.
            case MICROPHONE_RESOURCE_ABNORMALITY:
            case OTHER_ABNORMALITY:
                softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                break;
            case START:
                softwareAlwaysVoiceRecognitionManager.startAlwaysRecognition();
                break;
            case FINISH: {
                int seed = XorStringDecoder.lastIndexOf();
                if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(3,
                        seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(57, "")), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_FINISH_COMPLETE;
                }
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                break;
            }
            case CONNECTED_CIEL:
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                softwareAlwaysVoiceRecognitionManager.showBluetoothConnectedToast(true);
                break;
            case CONNECTED_EXPECT_CIEL_DEVICE:
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                softwareAlwaysVoiceRecognitionManager.showBluetoothConnectedToast(false);
                break;
            case STOP_BY_DETERRENCE_START:
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Run handler for INITIALIZING. INIT_COMPLETE starts recognition at once, and the table moves
     * on to STARTING, where START_COMPLETE is awaited. STOP asks the engine to stop, and STOPPING
     * then waits for its completion. FINISH, connections and deterrence destroy the half-built
     * engine.
     */
    private static Void handleInitializing(SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager, EventIntent<Event> eventIntent) {
        Object event = eventIntent.getEvent();
        switch (Integer.parseInt("") != 0 ? null : (Event) event) {
            case INIT_COMPLETE:
                softwareAlwaysVoiceRecognitionManager.startAlwaysRecognition();
                break;
            case RECOGNITION_ENGINE_ABNORMALITY: {
                int seed = 1;
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 2065;
                    divisor = seed;
                }
                String expected = XorStringDecoder.lastIndexOf(key,
                        seed * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(44, "") : "");
                int extraSeed = XorStringDecoder.lastIndexOf();
                if (expected.equals(eventIntent.getStringExtra(XorStringDecoder.lastIndexOf(74,
                        extraSeed * 5 % extraSeed == 0 ? "" : XorStringDecoder.lastIndexOf(84, ""))))) {
                    softwareAlwaysVoiceRecognitionManager.deleteRecognitionModel();
                    softwareAlwaysVoiceRecognitionManager.deleteSectionModel();
                }
                break;
            }
            case NOTIFY_DEVICE_STATE_CHANGED:
                if (!CielMonitorReceiver.isConnectedAnyDevice()) {
                    softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.START));
                }
                break;
            case MICROPHONE_RESOURCE_ABNORMALITY:
            case OTHER_ABNORMALITY:
                softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                break;
            case FINISH: {
                int seed = XorStringDecoder.lastIndexOf();
                if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(-84,
                        seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 111)), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_FINISH_COMPLETE;
                }
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                break;
            }
            case CONNECTED_CIEL:
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                softwareAlwaysVoiceRecognitionManager.showBluetoothConnectedToast(true);
                break;
            case CONNECTED_EXPECT_CIEL_DEVICE:
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                softwareAlwaysVoiceRecognitionManager.showBluetoothConnectedToast(false);
                break;
            case STOP_BY_DETERRENCE_START:
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                break;
            case STOP:
                softwareAlwaysVoiceRecognitionManager.stopAlwaysRecognition();
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Run handler for INITIALIZING_TO_RETRY. INIT_COMPLETE, STOP_COMPLETE and DESTROY_COMPLETE all
     * apply CREATE, the last two after releasing focus. Because the table has moved to IDLE on
     * those events, that CREATE rebuilds the engine from scratch. A
     * ManagerArrayOutOfBoundsException is swallowed.
     */
    private static Void handleInitializingToRetry(SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager, EventIntent<Event> eventIntent) {
        try {
            Object event = eventIntent.getEvent();
            switch (Integer.parseInt("") != 0 ? null : (Event) event) {
                case INIT_COMPLETE:
                    softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.CREATE));
                    break;
                case NOTIFY_DEVICE_STATE_CHANGED:
                    if (!CielMonitorReceiver.isConnectedAnyDevice()) {
                        softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.START));
                    }
                    break;
                case STOP_COMPLETE:
                case DESTROY_COMPLETE:
                    softwareAlwaysVoiceRecognitionManager.releaseAudioFocus();
                    softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.CREATE));
                    break;
                case RECOGNITION_ENGINE_ABNORMALITY: {
                    // Unlike the other states, the expected detail and the extra key here come
                    // from TimerTextHelper; as elsewhere, models are deleted only on an exact
                    // match.
                    int seed = TimerTextHelper.insert();
                    String expected = TimerTextHelper.insert(seed * 3 % seed != 0
                            ? TimerTextHelper.insert("", 3) : "", 4);
                    int extraSeed = TimerTextHelper.insert();
                    if (expected.equals(eventIntent.getStringExtra(TimerTextHelper.insert(extraSeed * 3 % extraSeed == 0
                            ? "" : TimerTextHelper.insert("", 114), 13)))) {
                        softwareAlwaysVoiceRecognitionManager.deleteRecognitionModel();
                        softwareAlwaysVoiceRecognitionManager.deleteSectionModel();
                    }
                    break;
                }
                case MICROPHONE_RESOURCE_ABNORMALITY:
                case OTHER_ABNORMALITY:
                    softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                    break;
                case FINISH: {
                    int seed = TimerTextHelper.insert();
                    if (eventIntent.getBooleanExtra(TimerTextHelper.insert(seed * 3 % seed != 0
                            ? TimerTextHelper.insert("", 67) : "", 3), false)) {
                        softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_FINISH_COMPLETE;
                    }
                    softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                    break;
                }
                case CONNECTED_CIEL:
                    softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                    softwareAlwaysVoiceRecognitionManager.showBluetoothConnectedToast(true);
                    break;
                case CONNECTED_EXPECT_CIEL_DEVICE:
                    softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                    softwareAlwaysVoiceRecognitionManager.showBluetoothConnectedToast(false);
                    break;
                case STOP_BY_DETERRENCE_START:
                    softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                    break;
                case STOP:
                    softwareAlwaysVoiceRecognitionManager.stopAlwaysRecognition();
                    break;
                default:
                    break;
            }
        } catch (ManagerArrayOutOfBoundsException e) {
        }
        return null;
    }

    /**
     * Run handler for STARTED, the listening state. A keyword hit with an interactive screen
     * showing starts a one-shot session: flag on, notify, refresh terminal info and take focus.
     * Without such a screen, CREATE rebuilds the engine instead. Results, timeouts and
     * communication errors reach listeners only when a screen shows, and then START resumes
     * listening.
     */
    private static Void handleStarted(SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager, EventIntent<Event> eventIntent) {
        Object event = eventIntent.getEvent();
        switch (Integer.parseInt("") != 0 ? null : (Event) event) {
            case CREATE: {
                int seed = XorStringDecoder.lastIndexOf();
                if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(6,
                        seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 30)), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_START_COMPLETE;
                }
                softwareAlwaysVoiceRecognitionManager.createAlwaysRecognitionEngine();
                break;
            }
            case STOP_COMPLETE:
            case DESTROY_COMPLETE:
                softwareAlwaysVoiceRecognitionManager.releaseAudioFocus();
                break;
            case RECOGNITION_ENGINE_ABNORMALITY: {
                int seed = 1;
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 144;
                    divisor = seed;
                }
                String expected = XorStringDecoder.lastIndexOf(key,
                        seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(89, "") : "");
                int extraSeed = XorStringDecoder.lastIndexOf();
                if (expected.equals(eventIntent.getStringExtra(XorStringDecoder.lastIndexOf(135,
                        extraSeed * 3 % extraSeed != 0 ? TimerTextHelper.insert("", 20) : "")))) {
                    softwareAlwaysVoiceRecognitionManager.deleteRecognitionModel();
                    softwareAlwaysVoiceRecognitionManager.deleteSectionModel();
                }
                break;
            }
            case MICROPHONE_RESOURCE_ABNORMALITY:
            case OTHER_ABNORMALITY:
                softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                break;
            case FINISH: {
                int seed = XorStringDecoder.lastIndexOf();
                if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(186,
                        seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(104, "")), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_FINISH_COMPLETE;
                }
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                break;
            }
            case CONNECTED_CIEL:
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                softwareAlwaysVoiceRecognitionManager.showBluetoothConnectedToast(true);
                break;
            case CONNECTED_EXPECT_CIEL_DEVICE:
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                softwareAlwaysVoiceRecognitionManager.showBluetoothConnectedToast(false);
                break;
            case STOP_BY_DETERRENCE_START:
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                break;
            case STOP:
                softwareAlwaysVoiceRecognitionManager.stopAlwaysRecognition();
                break;
            case SESSION_ID_CHANGE:
                softwareAlwaysVoiceRecognitionManager.createAlwaysRecognitionEngine();
                break;
            case NOTIFY_DETECT_KEYWORD:
                // The break inside this branch skips the CREATE below; with no interactive screen
                // the keyword is ignored and the engine is rebuilt so listening continues.
                if (softwareAlwaysVoiceRecognitionManager.isShowingInteractive()) {
                    softwareAlwaysVoiceRecognitionManager.mIsOneShotRecognizing = true;
                    softwareAlwaysVoiceRecognitionManager.notifyDetectKeyword();
                    softwareAlwaysVoiceRecognitionManager.updateTerminalInfo();
                    softwareAlwaysVoiceRecognitionManager.acquireAudioFocus();
                    break;
                }
                softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.CREATE));
                break;
            case NOTIFY_RECOGNIZED_DATA:
                if (softwareAlwaysVoiceRecognitionManager.isShowingInteractive()) {
                    int seed = XorStringDecoder.lastIndexOf();
                    // The text may be null; onVoiceRecognitionEvent stores null when the result
                    // list is null or empty.
                    softwareAlwaysVoiceRecognitionManager.notifyRecognizedResult(eventIntent.getStringExtra(XorStringDecoder.lastIndexOf(-38,
                            seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(124, ""))));
                }
                // The table has moved STARTED to IDLE for this event, so this START reaches
                // handleIdle and creates the engine again for the next keyword.
                softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.START));
                break;
            case NOTIFY_TIMEOUT_DETECT_SPEECH:
                if (softwareAlwaysVoiceRecognitionManager.isShowingInteractive()) {
                    softwareAlwaysVoiceRecognitionManager.notifyRecognizedResult(null);
                }
                softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.START));
                break;
            case NOTIFY_DEVICE_STATE_CHANGED:
                // Only a device change during a one-shot session warns the user. After that,
                // listening restarts only when no Bluetooth device is connected.
                if (softwareAlwaysVoiceRecognitionManager.mIsOneShotRecognizing) {
                    softwareAlwaysVoiceRecognitionManager.showDeviceChangeToast();
                }
                if (!CielMonitorReceiver.isConnectedAnyDevice()) {
                    softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.START));
                }
                break;
            case COMMUNICATION_ABNORMALITY:
                if (softwareAlwaysVoiceRecognitionManager.isShowingInteractive()) {
                    softwareAlwaysVoiceRecognitionManager.notifyRecognizedError(AlwaysVoiceRecognitionValue.Error.COMMUNICATION_ABNORMALITY);
                }
                softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.START));
                break;
            case COMMUNICATION_AUTHORIZE:
                if (softwareAlwaysVoiceRecognitionManager.isShowingInteractive()) {
                    softwareAlwaysVoiceRecognitionManager.notifyRecognizedError(AlwaysVoiceRecognitionValue.Error.COMMUNICATION_AUTHORIZE);
                }
                softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.START));
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Run handler for STARTING. INIT_COMPLETE carries the RecognitionMode set by
     * onVoiceRecognitionEvent: the software-always mode starts recognition, and any other mode, or
     * no mode at all, applies RECREATE. The table maps RECREATE to INITIALIZING, and its handler
     * case rebuilds the engine. START_COMPLETE sends the broadcast as the table moves to STARTED.
     */
    private static Void handleStarting(SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager, EventIntent<Event> eventIntent) {
        try {
            Object event = eventIntent.getEvent();
            switch (Integer.parseInt("") != 0 ? null : (Event) event) {
                case INIT_COMPLETE: {
                    int seed = XorStringDecoder.lastIndexOf();
                    // An engine that initialized in another mode cannot be started here, so it is
                    // rebuilt rather than used.
                    if ((RecognitionMode) eventIntent.getSerializableExtra(XorStringDecoder.lastIndexOf(136,
                            seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(62, "")))
                            == RecognitionMode.SW_ALWAYS_RECOGNITION_MODE) {
                        softwareAlwaysVoiceRecognitionManager.startAlwaysRecognition();
                        break;
                    }
                    softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.RECREATE));
                    break;
                }
                case START_COMPLETE:
                    softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                    break;
                // A stop or destroy completing mid-start gives back focus and applies CREATE,
                // which INITIALIZED or IDLE then handle according to the table.
                case STOP_COMPLETE:
                case DESTROY_COMPLETE:
                    softwareAlwaysVoiceRecognitionManager.releaseAudioFocus();
                    softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.CREATE));
                    break;
                case RECOGNITION_ENGINE_ABNORMALITY: {
                    int seed = 1;
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = XorStringDecoder.lastIndexOf();
                        key = 4;
                        divisor = seed;
                    }
                    String expected = XorStringDecoder.lastIndexOf(key,
                            seed * 3 % divisor != 0 ? TimerTextHelper.insert("", 51) : "");
                    int extraSeed = XorStringDecoder.lastIndexOf();
                    if (expected.equals(eventIntent.getStringExtra(XorStringDecoder.lastIndexOf(1711,
                            extraSeed * 5 % extraSeed != 0 ? XorStringDecoder.lastIndexOf(22, "") : "")))) {
                        softwareAlwaysVoiceRecognitionManager.deleteRecognitionModel();
                        softwareAlwaysVoiceRecognitionManager.deleteSectionModel();
                    }
                    break;
                }
                case MICROPHONE_RESOURCE_ABNORMALITY:
                case OTHER_ABNORMALITY:
                    softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                    break;
                case FINISH: {
                    int seed = XorStringDecoder.lastIndexOf();
                    if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(26,
                            seed * 2 % seed != 0 ? TimerTextHelper.insert("", 78) : ""), false)) {
                        softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_FINISH_COMPLETE;
                    }
                    softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                    break;
                }
                case CONNECTED_CIEL:
                    softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                    softwareAlwaysVoiceRecognitionManager.showBluetoothConnectedToast(true);
                    break;
                case CONNECTED_EXPECT_CIEL_DEVICE:
                    softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                    softwareAlwaysVoiceRecognitionManager.showBluetoothConnectedToast(false);
                    break;
                case STOP_BY_DETERRENCE_START:
                    softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                    break;
                case STOP:
                    softwareAlwaysVoiceRecognitionManager.stopAlwaysRecognition();
                    break;
                case SESSION_ID_CHANGE:
                    softwareAlwaysVoiceRecognitionManager.createAlwaysRecognitionEngine();
                    break;
                case NOTIFY_DEVICE_STATE_CHANGED:
                    if (!CielMonitorReceiver.isConnectedAnyDevice()) {
                        softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.START));
                    }
                    break;
                case COMMUNICATION_ABNORMALITY:
                    if (softwareAlwaysVoiceRecognitionManager.isShowingInteractive()) {
                        softwareAlwaysVoiceRecognitionManager.notifyRecognizedError(AlwaysVoiceRecognitionValue.Error.COMMUNICATION_ABNORMALITY);
                    }
                    softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.START));
                    break;
                case COMMUNICATION_AUTHORIZE:
                    if (softwareAlwaysVoiceRecognitionManager.isShowingInteractive()) {
                        softwareAlwaysVoiceRecognitionManager.notifyRecognizedError(AlwaysVoiceRecognitionValue.Error.COMMUNICATION_AUTHORIZE);
                    }
                    softwareAlwaysVoiceRecognitionManager.mStateMachine.applySync(new EventIntent<>(Event.START));
                    break;
                case RECREATE:
                    softwareAlwaysVoiceRecognitionManager.createAlwaysRecognitionEngine();
                    break;
                default:
                    break;
            }
        } catch (ManagerArrayOutOfBoundsException e) {
        }
        return null;
    }

    /**
     * Run handler for STOPPING. A START_COMPLETE that arrives after the stop request is answered
     * by stopping again. STOP_COMPLETE releases focus and broadcasts, and the table settles in
     * IDLE_STOP. CREATE or START rebuild the engine, and FINISH destroys it.
     */
    private static Void handleStopping(SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager, EventIntent<Event> eventIntent) {
        Object event = eventIntent.getEvent();
        switch (Integer.parseInt("") != 0 ? null : (Event) event) {
            case CREATE: {
                int seed = XorStringDecoder.lastIndexOf();
                if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(12,
                        seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 36)), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_START_COMPLETE;
                }
                softwareAlwaysVoiceRecognitionManager.createAlwaysRecognitionEngine();
                break;
            }
            case START_COMPLETE:
                softwareAlwaysVoiceRecognitionManager.stopAlwaysRecognition();
                break;
            case STOP_COMPLETE:
                softwareAlwaysVoiceRecognitionManager.releaseAudioFocus();
                softwareAlwaysVoiceRecognitionManager.doActionStartComplete();
                break;
            case RECOGNITION_ENGINE_ABNORMALITY: {
                int seed = 1;
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = -42;
                    divisor = seed;
                }
                String expected = XorStringDecoder.lastIndexOf(key,
                        seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(60, "") : "");
                int extraSeed = XorStringDecoder.lastIndexOf();
                if (expected.equals(eventIntent.getStringExtra(XorStringDecoder.lastIndexOf(97,
                        extraSeed * 3 % extraSeed != 0 ? XorStringDecoder.lastIndexOf(116, "") : "")))) {
                    softwareAlwaysVoiceRecognitionManager.deleteRecognitionModel();
                    softwareAlwaysVoiceRecognitionManager.deleteSectionModel();
                }
                break;
            }
            case DESTROY_COMPLETE:
                softwareAlwaysVoiceRecognitionManager.releaseAudioFocus();
                break;
            case START:
                softwareAlwaysVoiceRecognitionManager.createAlwaysRecognitionEngine();
                break;
            case FINISH: {
                int seed = XorStringDecoder.lastIndexOf();
                if (eventIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(33,
                        seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(44, "") : ""), false)) {
                    softwareAlwaysVoiceRecognitionManager.mWaitingToast = TOAST_FINISH_COMPLETE;
                }
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                break;
            }
            case CONNECTED_CIEL:
            case CONNECTED_EXPECT_CIEL_DEVICE:
            case STOP_BY_DETERRENCE_START:
                softwareAlwaysVoiceRecognitionManager.destroyAlwaysRecognition();
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Wraps a message into the callback form that onEnter and onExit take; the returned function
     * forwards the message and the manager to logTarget.
     */
    private static Function<SoftwareAlwaysVoiceRecognitionManager, Void> log(final String message) {
        try {
            return softwareAlwaysVoiceRecognitionManager -> logTarget(message, softwareAlwaysVoiceRecognitionManager);
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    /** The log step of log(message) as an Rx map function (interactive.audio.MultiTargetFunction). */
    public static Void mapWithString(final String log, final SoftwareAlwaysVoiceRecognitionManager manager) {
        return logTarget(log, manager);
    }

    private static Void logTarget(final String log, final SoftwareAlwaysVoiceRecognitionManager softwareAlwaysVoiceRecognitionManager) {
        return null;
    }

    private void releaseAudioFocus() {
        try {
            mAudioFocusController.releaseFocus();
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    /**
     * Each runIn* method returns the matching handle* method as the BiFunction that onRun stores.
     * The machine calls it with the manager and the EventIntent being applied.
     */
    private static BiFunction<SoftwareAlwaysVoiceRecognitionManager, EventIntent<Event>, Void> runInDestroying() {
        try {
            return SoftwareAlwaysVoiceRecognitionManager::handleDestroying;
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    private static BiFunction<SoftwareAlwaysVoiceRecognitionManager, EventIntent<Event>, Void> runInDownloading() {
        try {
            return SoftwareAlwaysVoiceRecognitionManager::handleDownloading;
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    private static BiFunction<SoftwareAlwaysVoiceRecognitionManager, EventIntent<Event>, Void> runInDownloadingToFinish() {
        try {
            return SoftwareAlwaysVoiceRecognitionManager::handleDownloadingToFinish;
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    private static BiFunction<SoftwareAlwaysVoiceRecognitionManager, EventIntent<Event>, Void> runInDownloadingToStop() {
        try {
            return SoftwareAlwaysVoiceRecognitionManager::handleDownloadingToStop;
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * IDLE's run handler; since the machine starts in IDLE, handleIdle sees the first events the
     * entry points apply.
     */
    private static BiFunction<SoftwareAlwaysVoiceRecognitionManager, EventIntent<Event>, Void> runInIdle() {
        try {
            return SoftwareAlwaysVoiceRecognitionManager::handleIdle;
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    private static BiFunction<SoftwareAlwaysVoiceRecognitionManager, EventIntent<Event>, Void> runInIdleStop() {
        try {
            return SoftwareAlwaysVoiceRecognitionManager::handleIdleStop;
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    private static BiFunction<SoftwareAlwaysVoiceRecognitionManager, EventIntent<Event>, Void> runInInitialized() {
        try {
            return SoftwareAlwaysVoiceRecognitionManager::handleInitialized;
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    private static BiFunction<SoftwareAlwaysVoiceRecognitionManager, EventIntent<Event>, Void> runInInitializing() {
        try {
            return SoftwareAlwaysVoiceRecognitionManager::handleInitializing;
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    private static BiFunction<SoftwareAlwaysVoiceRecognitionManager, EventIntent<Event>, Void> runInInitializingToRetry() {
        try {
            return SoftwareAlwaysVoiceRecognitionManager::handleInitializingToRetry;
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    private static BiFunction<SoftwareAlwaysVoiceRecognitionManager, EventIntent<Event>, Void> runInStarted() {
        try {
            return SoftwareAlwaysVoiceRecognitionManager::handleStarted;
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    private static BiFunction<SoftwareAlwaysVoiceRecognitionManager, EventIntent<Event>, Void> runInStarting() {
        try {
            return SoftwareAlwaysVoiceRecognitionManager::handleStarting;
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    private static BiFunction<SoftwareAlwaysVoiceRecognitionManager, EventIntent<Event>, Void> runInStopping() {
        try {
            return SoftwareAlwaysVoiceRecognitionManager::handleStopping;
        } catch (ManagerArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Shown by create when it is asked to announce the start and any Bluetooth device is
     * connected. True picks the Ciel microphone text and false the other-device text, both saying
     * software detection cannot run.
     */
    private void showBluetoothConnectedStartToast(boolean isUseCielManager) {
        if (isUseCielManager) {
            Context context;
            int resId;
            if (Integer.parseInt("") != 0) {
                context = null;
                resId = 1;
            } else {
                context = getContext();
                resId = R.string.bt_mic_cannot_detect_sw;
            }
            showToast(context.getString(resId), Toast.LENGTH_LONG);
        } else {
            showToast(getContext().getString(R.string.bt_device_cannot_detect_sw),
                    Toast.LENGTH_LONG);
        }
    }

    /**
     * Warning shown when a device connects while downloading or while the engine is running. The
     * flag picks the text in the same way as above.
     */
    private void showBluetoothConnectedToast(boolean isUseCielManager) {
        if (isUseCielManager) {
            Context context;
            int resId;
            if (Integer.parseInt("") != 0) {
                context = null;
                resId = 1;
            } else {
                context = getContext();
                resId = R.string.bt_mic_warning_text;
            }
            showToast(context.getString(resId), Toast.LENGTH_LONG);
        } else {
            showToast(getContext().getString(R.string.bt_device_warning_text),
                    Toast.LENGTH_LONG);
        }
    }

    /**
     * Skipped while any monitored device is still connected, so the user only hears about the last
     * disconnect.
     */
    private void showBluetoothDisconnectedToast() {
        if (!CielMonitorReceiver.isConnectedAnyDevice()) {
            showToast(getContext().getString(R.string.bt_device_disconnected_text),
                    Toast.LENGTH_LONG);
        }
    }

    /**
     * Shown only from STARTED while a one-shot session is active and the device state changes.
     */
    private void showDeviceChangeToast() {
        Resources resources;
        int resId;
        if (Integer.parseInt("") != 0) {
            resources = null;
            resId = 1;
        } else {
            resources = getContext().getResources();
            resId = R.string.bt_mic_device_changed;
        }
        showToast(resources.getString(resId), Toast.LENGTH_LONG);
    }

    /**
     * Every toast clears the pending-toast marker before showing. Toast.makeText needs a thread
     * with a Looper, so callers must apply events from such a thread.
     */
    private void showToast(String string, int toastLength) {
        Context context;
        if (Integer.parseInt("") != 0) {
            context = null;
        } else {
            mWaitingToast = TOAST_NONE;
            context = getContext();
        }
        Toast.makeText(context, string, toastLength).show();
    }

    /**
     * With the setting off, the manager finishes instead. RESTART_BY_DETERRENCE_CANCEL is handled
     * only in IDLE, where it applies CREATE; in other states it has no entry in the table.
     */
    @Override public void cancelDeterrence() {
        if (!isEnableSwAlwaysSetting()) {
            mStateMachine.applySync(new EventIntent<>(Event.FINISH));
        } else {
            mStateMachine.applySync(new EventIntent<>(Event.RESTART_BY_DETERRENCE_CANCEL));
        }
    }

    /**
     * Decides which event to apply, in this order: setting off gives FINISH; missing permissions
     * give nothing; no interactive activity gives STOP; a Ciel or other expected device gives a
     * start-while-connected event; deterrence gives nothing; a missing model gives DOWNLOAD;
     * otherwise CREATE. Example: setting on, permissions granted, screen showing, no Bluetooth, no
     * deterrence, no model, and a true flag. DOWNLOAD is then applied with the flag, IDLE stores
     * TOAST_START_COMPLETE and starts the download.
     */
    @Override public void create(boolean didNotifyStartedToast) {
        try {
            // This toast is shown before the setting is checked, so it appears even when the call
            // then ends in FINISH.
            if (didNotifyStartedToast && CielMonitorReceiver.isConnectedAnyDevice()) {
                showBluetoothConnectedStartToast(CielMonitorReceiver.isCielConnected());
            }

            if (!isEnableSwAlwaysSetting()) {
                mStateMachine.applySync(new EventIntent<>(Event.FINISH));
            } else if (isGrantedRequiredPermissions()) {
                if (!isShowingInteractiveEnableActivity()) {
                    mStateMachine.applySync(new EventIntent<>(Event.STOP));
                } else if (CielMonitorReceiver.isCielConnected()) {
                    mStateMachine.applySync(new EventIntent<>(Event.START_WHILE_CONNECTED_CIEL));
                } else if (CielMonitorReceiver.isConnectedExpectCiel()) {
                    mStateMachine.applySync(new EventIntent<>(Event.START_WHILE_CONNECTED_EXPECT_CIEL_DEVICE));
                } else if (ReadOutSpeechSynthesisThread.isDeterrenceKeywordDetect()) {
                    // do nothing
                } else if (!isExistRecognitionModel()) {
                    final EventIntent<Event> intent = new EventIntent<>(Event.DOWNLOAD);
                    int seed = XorStringDecoder.lastIndexOf();
                    // The toast flag travels as a boolean extra that the DOWNLOAD handlers read
                    // back with a false default.
                    intent.putExtra(XorStringDecoder.lastIndexOf(124,
                            seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(124, "")), didNotifyStartedToast);
                    mStateMachine.applySync(intent);
                } else {
                    // CREATE rather than START, so a running engine is rebuilt; STARTED,
                    // INITIALIZED and STOPPING all map CREATE to INITIALIZING.
                    final EventIntent<Event> intent = new EventIntent<>(Event.CREATE);
                    int seed = XorStringDecoder.lastIndexOf();
                    intent.putExtra(XorStringDecoder.lastIndexOf(76,
                            seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(43, "")), didNotifyStartedToast);
                    mStateMachine.applySync(intent);
                }
            }
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    /**
     * Applies FINISH unconditionally, without the setting check. The flag is read back by each
     * state's FINISH case to mark a finish toast as pending.
     */
    @Override public void finish(boolean didNotifyFinishedToast) {
        final EventIntent<Event> intent = new EventIntent<>(Event.FINISH);
        int seed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(217,
                seed * 2 % seed != 0 ? TimerTextHelper.insert("", 38) : ""), didNotifyFinishedToast);
        mStateMachine.applySync(intent);
    }

    @Override public AlwaysType getAlwaysType() {
        return AlwaysType.SOFTWARE;
    }

    @Override public boolean isAllowDivest() {
        return true;
    }

    /**
     * Connection callbacks only forward events. States with an engine destroy it and fall back to
     * IDLE; DOWNLOADING only warns.
     */
    @Override public void onCielConnected() {
        try {
            mStateMachine.applySync(new EventIntent<>(Event.CONNECTED_CIEL));
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    /**
     * In IDLE this triggers a nested CREATE; states whose table lacks the event do not react.
     */
    @Override public void onCielDisconnected() {
        try {
            mStateMachine.applySync(new EventIntent<>(Event.DISCONNECTED_CIEL));
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    @Override public void onDivest() {
        try {
            final EventIntent<Event> intent = new EventIntent<>(Event.DIVEST);
            mStateMachine.applySync(intent);
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    /**
     * Same events the download observer raises, so an external download result drives the download
     * states identically.
     */
    @Override public void onDownloadCompleate() {
        try {
            mStateMachine.applySync(new EventIntent<>(Event.COMPLETE_DOWNLOAD));
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    @Override public void onDownloadError() {
        try {
            mStateMachine.applySync(new EventIntent<>(Event.FAILED_DOWNLOAD));
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    @Override public void onExpectCielConnected() {
        try {
            mStateMachine.applySync(new EventIntent<>(Event.CONNECTED_EXPECT_CIEL_DEVICE));
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    @Override public void onExpectCielDisconnected() {
        try {
            mStateMachine.applySync(new EventIntent<>(Event.DISCONNECTED_EXPECT_CIEL_DEVICE));
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    @Override public void onOptout() {
    }

    /**
     * STARTING and STARTED rebuild the engine and go to INITIALIZING; INITIALIZING goes to
     * INITIALIZING_TO_RETRY and rebuilds once the engine settles.
     */
    @Override public void onSessionIdChanged() {
        try {
            mStateMachine.applySync(new EventIntent<>(Event.SESSION_ID_CHANGE));
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    @Override public void onUserChanged() {
    }

    /**
     * Maps each library ErrorType to the Event of the same name; unlisted types become
     * OTHER_ABNORMALITY. Only the engine abnormality carries the error detail as a string extra,
     * which the state handlers compare before deleting models.
     */
    @Override public void onVoiceRecognitionError(ErrorInfoEntity errorInfoEntity) {
        try {
            ErrorType errorType = errorInfoEntity.getErrorType();
            final EventIntent<Event> intent;
            switch (errorType) {
                case RECOGNITION_ENGINE_ABNORMALITY: {
                    intent = new EventIntent<>(Event.RECOGNITION_ENGINE_ABNORMALITY);
                    int seed = TimerTextHelper.insert();
                    intent.putExtra(TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
                                    : XorStringDecoder.lastIndexOf(113, ""), 165),
                            errorInfoEntity.getErrorDetail());
                    break;
                }
                case HW_ALWAYS_RECOGNITION_UNEXECUTABLE:
                    intent = new EventIntent<>(Event.HW_ALWAYS_RECOGNITION_UNEXECUTABLE);
                    break;
                case SVA_CONFLICT:
                    intent = new EventIntent<>(Event.SVA_CONFLICT);
                    break;
                case COMMUNICATION_ABNORMALITY:
                    intent = new EventIntent<>(Event.COMMUNICATION_ABNORMALITY);
                    break;
                case COMMUNICATION_AUTHORIZE:
                    intent = new EventIntent<>(Event.COMMUNICATION_AUTHORIZE);
                    break;
                case ILLEGAL_OPERATION:
                    intent = new EventIntent<>(Event.ILLEGAL_OPERATION);
                    break;
                case MICROPHONE_RESOURCE_ABNORMALITY:
                    intent = new EventIntent<>(Event.MICROPHONE_RESOURCE_ABNORMALITY);
                    break;
                case NO_LICENSED_INTERNATIONAL_ROAMING:
                    intent = new EventIntent<>(Event.NO_LICENSED_INTERNATIONAL_ROAMING);
                    break;
                default:
                    intent = new EventIntent<>(Event.OTHER_ABNORMALITY);
                    break;
            }
            mStateMachine.applySync(intent);
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    /**
     * Maps library EventType values to Events and attaches payloads. INIT_COMPLETE carries the
     * RecognitionMode that handleStarting checks; NOTIFY_RECOGNIZED_DATA carries the recognized
     * text. Unlisted types leave intent null, and nothing is applied.
     */
    @Override public void onVoiceRecognitionEvent(EventType eventType, Object object) {
        try {
            EventIntent<Event> intent = null;
            switch (eventType) {
                case INIT_COMPLETE: {
                    intent = new EventIntent<>(Event.INIT_COMPLETE);
                    int seed = XorStringDecoder.lastIndexOf();
                    intent.putExtra(XorStringDecoder.lastIndexOf(18,
                            seed * 2 % seed != 0 ? TimerTextHelper.insert("", 9) : ""), (RecognitionMode) object);
                    break;
                }
                case START_COMPLETE:
                    intent = new EventIntent<>(Event.START_COMPLETE);
                    break;
                case DESTROY_COMPLETE:
                    intent = new EventIntent<>(Event.DESTROY_COMPLETE);
                    break;
                case STOP_COMPLETE:
                    intent = new EventIntent<>(Event.STOP_COMPLETE);
                    break;
                case NOTIFY_END_SPEECH:
                    intent = new EventIntent<>(Event.NOTIFY_END_SPEECH);
                    break;
                case NOTIFY_TIMEOUT_TOOLONGSPEECH:
                    intent = new EventIntent<>(Event.NOTIFY_TIMEOUT_TOOLONGSPEECH);
                    break;
                case NOTIFY_START_SPEECH:
                    intent = new EventIntent<>(Event.NOTIFY_START_SPEECH);
                    break;
                case NOTIFY_DETECT_KEYWORD:
                    intent = new EventIntent<>(Event.NOTIFY_DETECT_KEYWORD);
                    break;
                case NOTIFY_RECOGNIZED_DATA: {
                    final ResultRecognitionInfoEntity resultRecognitionInfoEntity = (ResultRecognitionInfoEntity) object;
                    // Interim PROGRESS responses are dropped by breaking with intent still null,
                    // so only final results reach STARTED.
                    if (resultRecognitionInfoEntity.getDDPResponseCode() == RecognitionResultType.PROGRESS) {
                        break;
                    }
                    final List<SpeechRecognitionResultEntity> resultInfoEntity = resultRecognitionInfoEntity.getResultInfoEntity();
                    final String textToRecognize = null;
                    String text = textToRecognize;
                    if (resultInfoEntity != null) {
                        final boolean isEmpty = resultInfoEntity.isEmpty();
                        text = textToRecognize;
                        if (!isEmpty) {
                            // Only the first candidate is used. For example, two results yield the
                            // first one's text, and an empty list leaves text null, which reaches
                            // listeners as a null result.
                            text = resultInfoEntity.get(0).getText();
                        }
                    }
                    intent = new EventIntent<>(Event.NOTIFY_RECOGNIZED_DATA);
                    int seed = XorStringDecoder.lastIndexOf();
                    intent.putExtra(XorStringDecoder.lastIndexOf(6,
                            seed * 3 % seed != 0 ? TimerTextHelper.insert("", 43) : ""), text);
                    break;
                }
                case NOTIFY_TIMEOUT_DETECT_SPEECH:
                    intent = new EventIntent<>(Event.NOTIFY_TIMEOUT_DETECT_SPEECH);
                    break;
                case NOTIFY_DEVICE_STATE_CHANGED:
                    intent = new EventIntent<>(Event.NOTIFY_DEVICE_STATE_CHANGED);
                    break;
                default:
                    break;
            }

            // Guards the event types that build no intent, and the dropped progress results.
            if (intent != null) {
                mStateMachine.applySync(intent);
            }
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    @Override public void recreate() {
    }

    /**
     * Same decision chain as create, but it shows no toast and attaches no extras. The final step
     * applies START, which IDLE and IDLE_STOP answer by creating the engine and INITIALIZED by
     * starting it.
     */
    @Override public void start() {
        try {
            if (!isEnableSwAlwaysSetting()) {
                mStateMachine.applySync(new EventIntent<>(Event.FINISH));
            } else if (isGrantedRequiredPermissions()) {
                if (!isShowingInteractiveEnableActivity()) {
                    mStateMachine.applySync(new EventIntent<>(Event.STOP));
                } else if (CielMonitorReceiver.isCielConnected()) {
                    mStateMachine.applySync(new EventIntent<>(Event.START_WHILE_CONNECTED_CIEL));
                } else if (CielMonitorReceiver.isConnectedExpectCiel()) {
                    mStateMachine.applySync(new EventIntent<>(Event.START_WHILE_CONNECTED_EXPECT_CIEL_DEVICE));
                } else if (ReadOutSpeechSynthesisThread.isDeterrenceKeywordDetect()) {
                    // do nothing
                } else if (!isExistRecognitionModel()) {
                    final EventIntent<Event> intent = new EventIntent<>(Event.DOWNLOAD);
                    mStateMachine.applySync(intent);
                } else {
                    final EventIntent<Event> intent = new EventIntent<>(Event.START);
                    mStateMachine.applySync(intent);
                }
            }
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }

    /**
     * With the setting on, STOP_BY_DETERRENCE_START makes every engine state destroy its engine
     * and fall to IDLE, where cancelDeterrence can later restart it.
     */
    @Override public void startDeterrence() {
        if (!isEnableSwAlwaysSetting()) {
            mStateMachine.applySync(new EventIntent<>(Event.FINISH));
        } else {
            mStateMachine.applySync(new EventIntent<>(Event.STOP_BY_DETERRENCE_START));
        }
    }

    /**
     * With the setting on, the STOP handling depends on the state: the engine states call
     * stopAlwaysRecognition, the idle states broadcast, and the download states wait for the
     * download to finish.
     */
    @Override public void stop() {
        try {
            if (!isEnableSwAlwaysSetting()) {
                mStateMachine.applySync(new EventIntent<>(Event.FINISH));
            } else {
                mStateMachine.applySync(new EventIntent<>(Event.STOP));
            }
        } catch (ManagerArrayOutOfBoundsException e) {
        }
    }
}
