package com.brimeto.fsr;

/**
 * Enumerations of the FSR recognition library's Java API (FSRService). The native codes of
 * package jni are converted to and from these by jni.RecognitionEngine (EnumConverter); the
 * constants follow the order of their native counterparts.
 */
public class FSRServiceEnum {

	/** State of a backend session; DESTROYED when there is no instance. */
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

	/** Recognition backend. */
	public enum BackendType {
		E,
		D,
	}

	/** Character set of result texts. */
	public enum CharSet {
		SJIS,
		UTF8,
	}

	/** Command of a DDP backend response. */
	public enum DDPCommand {
		GetResult,
		Cancel,
		Negotiate,
		Recognize,
		Close,
		Unknown,
	}

	/** Noise suppressor setting given by the DDP backend. */
	public enum DDPNoiseSuppressor {
		NoiseSuppressorNone,
		NoiseSuppressorOn,
		NoiseSuppressorOff,
		NoiseSuppressorUnknown,
	}

	/** Cause of a DDP backend response. */
	public enum DDPResponseCause {
		Normal,
		HttpNG,
		HeaderNG,
		HeaderSizeOver,
		ResponseNG,
		BodySizeOver,
	}

	/** Voice encryption. */
	public enum EncryptType {
		NONE,
		DS,
	}

	/** Events given to FSRServiceEventListener. */
	public enum EventType {
		CompleteConnect,
		CompleteDisconnect,
		CompleteStart,
		CompleteStop,
		CompleteCancel,
		CompleteSetModel,
		NotifyAutoStart,
		NotifyLevel,
		NotifyAutoStopTimeout,
		NotifyAutoStopSilence,
		NotifySessionResult,
		NotifyEndRecognition,
		NotifyResultData,
		NotifyAutoCancel,
		NotifyResponse,
	}

	/** Voice input mode (setIOSource). */
	public enum IOMode {
		ModePcmMic,
		ModePcmFile,
		ModeNonInterval,
	}

	/** Log output level. */
	public enum LogLevel {
		None,
		Normal,
		Debug,
	}

	/** State of a recognition result. */
	public enum ResultState {
		NORMAL,
		NODATA,
		TIMEOUT,
		COMERROR,
		NETWORK,
		CANCEL,
		ERROR,
	}

	/** Kind of a result. */
	public enum ResultType {
		NORMAL,
		PROGRESS,
		SENTENCE,
		RTF_INFO,
	}

	/** Return code of the library. */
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
		ErrorIllegalCert,
		ErrorVerifyServer,
	}

	/** State of the library (native Start is LISTEN); DESTROYED when there is no instance. */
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

	/** Test message numbers of the D-type backend. */
	public enum TestDtypeMsg {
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

	/** Test message numbers of the E-type backend. */
	public enum TestEtypeMsg {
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

	/** Test message numbers of the built-in recognition. */
	public enum TestFsrMsg {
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

	/** Voice detection event. */
	public enum VoiceDetectType {
		START_OF_SPEECH,
		END_OF_SPEECH,
	}
}
