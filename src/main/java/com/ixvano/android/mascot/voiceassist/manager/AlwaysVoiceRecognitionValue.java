package com.ixvano.android.mascot.voiceassist.manager;

/**
 * Values of the always-on voice recognition state machines: the events they take, the states they pass
 * through and the recognition errors they report.
 */
public final class AlwaysVoiceRecognitionValue {

    private AlwaysVoiceRecognitionValue() {
    }

    /** Events applied to the always-on recognition state machine. */
    public enum Event {
        CREATE,
        CREATE_TO_STANDBY,
        RECREATE,
        START,
        STOP,
        FINISH,
        DIVEST,
        DOWNLOAD,
        COMPLETE_DOWNLOAD,
        FAILED_DOWNLOAD,
        INIT_COMPLETE,
        START_COMPLETE,
        STOP_COMPLETE,
        DESTROY_COMPLETE,
        SESSION_ID_CHANGE,
        CONNECTED_CIEL,
        DISCONNECTED_CIEL,
        CONNECTED_EXPECT_CIEL_DEVICE,
        DISCONNECTED_EXPECT_CIEL_DEVICE,
        START_WHILE_CONNECTED_CIEL,
        START_WHILE_CONNECTED_EXPECT_CIEL_DEVICE,
        STOP_BY_DETERRENCE_START,
        RESTART_BY_DETERRENCE_CANCEL,
        STOP_BY_BROADCAST,
        RESTART_BY_BROADCAST,
        NOTIFY_START_SPEECH,
        NOTIFY_END_SPEECH,
        NOTIFY_DETECT_KEYWORD,
        NOTIFY_RECOGNIZED_DATA,
        NOTIFY_TIMEOUT_DETECT_SPEECH,
        NOTIFY_TIMEOUT_TOOLONGSPEECH,
        NOTIFY_DEVICE_STATE_CHANGED,
        RECOGNITION_ENGINE_ABNORMALITY,
        HW_ALWAYS_RECOGNITION_UNEXECUTABLE,
        SVA_CONFLICT,
        COMMUNICATION_ABNORMALITY,
        COMMUNICATION_AUTHORIZE,
        ILLEGAL_OPERATION,
        MICROPHONE_RESOURCE_ABNORMALITY,
        NO_LICENSED_INTERNATIONAL_ROAMING,
        OTHER_ABNORMALITY
    }

    /** States of the always-on recognition state machine. */
    public enum StateCode {
        IDLE,
        IDLE_STOP,
        DOWNLOADING,
        DOWNLOADING_TO_STOP,
        DOWNLOADING_TO_FINISH,
        INITIALIZING,
        INITIALIZING_TO_RETRY,
        INITIALIZED,
        STARTING,
        STARTED,
        STOPPING,
        DESTROYING
    }

    /** Errors reported to the listeners of the recognition result. */
    public enum Error {
        COMMUNICATION_ABNORMALITY,
        COMMUNICATION_AUTHORIZE
    }
}
