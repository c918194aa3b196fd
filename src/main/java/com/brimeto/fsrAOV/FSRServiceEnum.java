package com.brimeto.fsrAOV;

/**
 * Enumerations of the FSR recognition library's Java API (FSRServiceAOV).
 * The native TFSR_* / TFSAIF_* codes are converted to and from these by
 * jni.FSRServiceEnumTranslator and device.AudioInputProxy; the constants follow
 * the order of their native counterparts.
 */
public class FSRServiceEnum {

    /** Result of an audio device (FSRServiceAudioListener) operation. */
    public enum AudioRet {
        RetOk,
        ErrorMemory,
        ErrorParameter,
        ErrorOperation,
        ErrorNoResource,
        ErrorTimeout,
        ErrorAbnormal,
    }

    /** State of a backend session (TFSR_BackendState); DESTROYED when there is no instance. */
    public enum BackendState {
        NONE,
        IDLE,
        CONNECT,
        READY,
        SETMODEL,
        RESETMODEL,
        START,
        FEATURE,
        RESULT,
        CANCEL,
        DISCON,
        ABORT,
        DESTROYED,
    }

    /** Recognition backend (TFSR_BackendType). */
    public enum BackendType {
        D,
        E,
    }

    /** Character set of result texts (TFSR_CharSet). */
    public enum CharSet {
        SJIS,
        UTF8,
    }

    /** Voice encryption (TFSR_EncryptType). */
    public enum EncryptType {
        NONE,
        DS,
    }

    /** Events given to FSRServiceEventListener (TFSR_CbWrapEventType). */
    public enum EventType {
        CompleteConnect,
        CompleteDisconnect,
        CompleteStart,
        CompleteStop,
        CompleteCancel,
        CompleteSetModel,
        NotifyAutoStart,
        NotifyVoiceInfo,
        NotifyLevel,
        NotifyAutoStopTimeout,
        NotifyAutoStopSilence,
        NotifyAutoStopFromAudio,
        NotifyAutoStopBackendError,
        NotifyAutoStopOverflow,
        NotifyAutoStopHitKeyword,
        NotifySessionResult,
        NotifyEndRecognition,
        NotifyResultData,
    }

    /** Voice input mode (setIOSource). */
    public enum IOMode {
        ModePcmMic,
        ModePcmFile,
        ModeNonInterval,
    }

    /** Log output level (TFSR_LogLevel: 0, 1, 2). */
    public enum LogLevel {
        None,
        Normal,
        Debug,
    }

    /** State of a recognition result (TFSR_ResultState). */
    public enum ResultState {
        NORMAL,
        NOTEXT,
        NODATA,
        TIMEOUT,
        NET_TIMEOUT,
        INVALID_ID,
        BACKEND_BUSY,
        BACKEND_ERROR,
        OVERFLOW,
        ERROR,
    }

    /** Kind of a result (TFSR_ResultType). */
    public enum ResultType {
        NORMAL,
        PROGRESS,
        SENTENCE,
        RTF_INFO,
        KEYWORD,
        DELAY_SKIP,
    }

    /** Return code of the library (TFSR_Ret). */
    public enum Ret {
        RetOk,
        RetASync,
        ErrorAbort,
        ErrorMemory,
        ErrorParameter,
        ErrorOperation,
        ErrorNoResource,
        ErrorTimeout,
        ErrorFormat,
        ErrorIllegalModel,
        ErrorHandle,
        ErrorNoData,
        ErrorTooManyData,
        ErrorInvalidData,
        ErrorProtocol,
        ErrorAbnormal,
        ErrorUnknown,
    }

    /** State of the library (TFSR_State; native Start is LISTEN); DESTROYED when there is no instance. */
    public enum State {
        IDLE,
        WAIT,
        READY,
        LISTEN,
        FEATURE,
        STOP,
        RESULT,
        CANCEL,
        ABORT,
        DESTROYED,
    }

    /** Test message numbers of the D-type backend (TFSMIF_TestMsg_Dtype). */
    public enum TestDtypeMsg {
        Disable,
        Create,
        Destroy,
        Reset,
        Connect,
        Disconnect,
        Start,
        Feature,
        GetResult,
        Cancel,
        SetModel,
        ResetModel,
        FsspSendPing,
        FsspSendStart,
        FsspSendExec,
        FsspSendResult,
        FsspSendStop,
        FsspResPing,
        FsspResStart,
        FsspResExec,
        FsspResStop,
        CompleteDisconnect,
        CompleteStart,
        CompleteCancel,
        CompleteSetModel,
        CompleteResetModel,
        FsspResResult,
        FsspSendStopBefore,
        FsspSendExecBeforeFirst,
        FsspSendExecBeforeSinceSecond,
        FsspSendExecResultBefore,
    }

    /** Test message numbers of the E-type backend (TFSMIF_Etype_Msg). */
    public enum TestEtypeMsg {
        NONE,
        RESET,
        CONNECT,
        DISCONNECT,
        START,
        FEATURE,
        GETRESULT,
        CANCEL,
        SETMODEL,
        RESETMODEL,
    }

    /** Test message numbers of the built-in recognition (TFSMIF_TestMsg_FSR). */
    public enum TestFsrMsg {
        Disable,
        Create,
        Destroy,
        Reset,
        Connect,
        Disconnect,
        Start,
        Stop,
        Cancel,
        GetResult,
        GetAdditional,
        SetModel,
        ResetModel,
        GetCustomInfo,
        CompleteConnect,
        CompleteDisconnect,
        CompleteStart,
        CompleteStartRapid,
        CompleteCancel,
        CompleteSetModel,
        CompleteResetModel,
    }

    /** Voice detection event (TFSR_VoiceDetectType). */
    public enum VoiceDetectType {
        START_OF_SPEECH,
        END_OF_SPEECH,
    }

    /** Stop mode of word spotting (TFSR_KeywordStopMode). */
    public enum WordStopMode {
        MANUAL,
        KEYWORD,
        KEYWORD_SENTENCE,
    }
}
