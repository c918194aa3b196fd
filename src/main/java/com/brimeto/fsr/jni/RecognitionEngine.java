/*
 * Translates values between the service-level enums nested in FSRServiceEnum and the enums of this
 * package, each conversion a static method with no shared state, so calls can come in any order.
 * Each method starts from a fallback value or null and overwrites it when the argument matches a
 * known constant; an unmatched constant leaves the fallback. Methods written as if-chains compare
 * by reference and so return the fallback on a null argument, while methods written as switch
 * statements throw NullPointerException on null. Several mappings are many-to-one, so a round trip
 * through a pair of methods need not return the starting constant.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRServiceEnum.BackendState;
import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.CharSet;
import com.brimeto.fsr.FSRServiceEnum.DDPCommand;
import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.FSRServiceEnum.DDPResponseCause;
import com.brimeto.fsr.FSRServiceEnum.EncryptType;
import com.brimeto.fsr.FSRServiceEnum.EventType;
import com.brimeto.fsr.FSRServiceEnum.ResultState;
import com.brimeto.fsr.FSRServiceEnum.ResultType;
import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.FSRServiceEnum.State;
import com.brimeto.fsr.FSRServiceEnum.TestDtypeMsg;
import com.brimeto.fsr.FSRServiceEnum.TestEtypeMsg;
import com.brimeto.fsr.FSRServiceEnum.TestFsrMsg;
import com.brimeto.fsr.FSRServiceEnum.VoiceDetectType;

/**
 * Holds no fields; every member is static and depends only on its argument, so no instance is ever
 * needed.
 */
public class RecognitionEngine {
    /**
     * Maps a StatusCode to BackendState, starting from DESTROYED so that null or any StatusCode
     * not listed below yields DESTROYED rather than null. DISCONNECT becomes DISCON, and the two
     * model codes become RESETMODEL and SETMODEL; the other matched codes keep their names.
     */
    public static BackendState toBackendState(StatusCode arg) {
        BackendState ret = null;
        ret = BackendState.DESTROYED;
        if (arg == StatusCode.NONE) {
            ret = BackendState.NONE;
        } else if (arg == StatusCode.CONNECT) {
            ret = BackendState.CONNECT;
        } else if (arg == StatusCode.DISCONNECT) {
            ret = BackendState.DISCON;
        } else if (arg == StatusCode.RESET_MODEL) {
            ret = BackendState.RESETMODEL;
        } else if (arg == StatusCode.SET_MODEL) {
            ret = BackendState.SETMODEL;
        } else if (arg == StatusCode.READY) {
            ret = BackendState.READY;
        } else if (arg == StatusCode.FEATURE) {
            ret = BackendState.FEATURE;
        } else if (arg == StatusCode.START) {
            ret = BackendState.START;
        } else if (arg == StatusCode.RESULT) {
            ret = BackendState.RESULT;
        } else if (arg == StatusCode.CANCEL) {
            ret = BackendState.CANCEL;
        } else if (arg == StatusCode.IDLE) {
            ret = BackendState.IDLE;
        } else if (arg == StatusCode.ABORT) {
            ret = BackendState.ABORT;
        }
        return ret;
    }

    /**
     * Only BACKEND_E and BACKEND_D have a BackendType; any other FsrKind, such as NONE, or null
     * gives null, so callers must handle a null result. toFsrKind goes the other way and maps
     * unmatched types to FsrKind.NONE instead.
     */
    public static BackendType toBackendType(FsrKind arg) {
        BackendType ret = null;
        if (arg == FsrKind.BACKEND_E) {
            ret = BackendType.E;
        } else if (arg == FsrKind.BACKEND_D) {
            ret = BackendType.D;
        }
        return ret;
    }

    /**
     * Starts at DDPCommand.Unknown, so null, Choice.UNKNOWN and any unlisted Choice all yield
     * Unknown; the empty UNKNOWN branch only ends the chain.
     */
    public static DDPCommand toDdpCommand(Choice arg) {
        DDPCommand ret = null;
        ret = DDPCommand.Unknown;
        if (arg == Choice.GET_RESULT) {
            ret = DDPCommand.GetResult;
        } else if (arg == Choice.CANCEL) {
            ret = DDPCommand.Cancel;
        } else if (arg == Choice.NEGOTIATE) {
            ret = DDPCommand.Negotiate;
        } else if (arg == Choice.RECOGNIZE) {
            ret = DDPCommand.Recognize;
        } else if (arg == Choice.CLOSE) {
            ret = DDPCommand.Close;
        } else if (arg == Choice.UNKNOWN) {
        }
        return ret;
    }

    /**
     * NoiseSuppressorUnknown is the result for null, NoiseSuppressor2.UNKNOWN and any unlisted
     * value; NONE, ON and OFF map to their namesakes.
     */
    public static DDPNoiseSuppressor toDdpNoiseSuppressor(NoiseSuppressor2 arg) {
        DDPNoiseSuppressor ret = null;
        ret = DDPNoiseSuppressor.NoiseSuppressorUnknown;
        if (arg == NoiseSuppressor2.NONE) {
            ret = DDPNoiseSuppressor.NoiseSuppressorNone;
        } else if (arg == NoiseSuppressor2.ON) {
            ret = DDPNoiseSuppressor.NoiseSuppressorOn;
        } else if (arg == NoiseSuppressor2.OFF) {
            ret = DDPNoiseSuppressor.NoiseSuppressorOff;
        } else if (arg == NoiseSuppressor2.UNKNOWN) {
        }
        return ret;
    }

    /**
     * Unlike the command and noise-suppressor mappings there is no fallback here: a Cause outside
     * the six listed, or null, returns null.
     */
    public static DDPResponseCause toDdpResponseCause(Cause arg) {
        DDPResponseCause ret = null;
        if (arg == Cause.NORMAL) {
            ret = DDPResponseCause.Normal;
        } else if (arg == Cause.HTTP_NG) {
            ret = DDPResponseCause.HttpNG;
        } else if (arg == Cause.HEADER_NG) {
            ret = DDPResponseCause.HeaderNG;
        } else if (arg == Cause.HEADER_SIZE_OVER) {
            ret = DDPResponseCause.HeaderSizeOver;
        } else if (arg == Cause.RESPONSE_NG) {
            ret = DDPResponseCause.ResponseNG;
        } else if (arg == Cause.BODY_SIZE_OVER) {
            ret = DDPResponseCause.BodySizeOver;
        }
        return ret;
    }

    /**
     * Returns null for null or any unlisted StatusCode2. The four NOTIFY_AUTO_STOP_TIMEOUT codes
     * all collapse to EventType.NotifyAutoStopTimeout, so which one arrived is lost after this
     * call; for example NOTIFY_AUTO_STOP_TIMEOUT_1 and NOTIFY_AUTO_STOP_TIMEOUT_3 give the same
     * event.
     */
    public static EventType toEventType(StatusCode2 arg) {
        EventType ret = null;
        if (arg == StatusCode2.COMPLETE_CONNECT) {
            ret = EventType.CompleteConnect;
        } else if (arg == StatusCode2.COMPLETE_DISCONNECT) {
            ret = EventType.CompleteDisconnect;
        } else if (arg == StatusCode2.COMPLETE_START) {
            ret = EventType.CompleteStart;
        } else if (arg == StatusCode2.COMPLETE_STOP) {
            ret = EventType.CompleteStop;
        } else if (arg == StatusCode2.COMPLETE_CANCEL) {
            ret = EventType.CompleteCancel;
        } else if (arg == StatusCode2.COMPLETE_SET_MODEL) {
            ret = EventType.CompleteSetModel;
        } else if (arg == StatusCode2.NOTIFY_END_RECOGNITION) {
            ret = EventType.NotifyEndRecognition;
        } else if (arg == StatusCode2.NOTIFY_AUTO_START) {
            ret = EventType.NotifyAutoStart;
        } else if (arg == StatusCode2.NOTIFY_AUTO_STOP_SILENCE) {
            ret = EventType.NotifyAutoStopSilence;
        } else if (arg == StatusCode2.NOTIFY_SESSION_RESULT) {
            ret = EventType.NotifySessionResult;
        } else if (arg == StatusCode2.NOTIFY_LEVEL) {
            ret = EventType.NotifyLevel;
        } else if (arg == StatusCode2.NOTIFY_RESULT_DATA) {
            ret = EventType.NotifyResultData;
        } else if (arg == StatusCode2.NOTIFY_AUTO_CANCEL) {
            ret = EventType.NotifyAutoCancel;
        } else if (arg == StatusCode2.NOTIFY_RESPONSE) {
            ret = EventType.NotifyResponse;
        } else if (arg == StatusCode2.NOTIFY_AUTO_STOP_TIMEOUT_1) {
            ret = EventType.NotifyAutoStopTimeout;
        } else if (arg == StatusCode2.NOTIFY_AUTO_STOP_TIMEOUT_2) {
            ret = EventType.NotifyAutoStopTimeout;
        } else if (arg == StatusCode2.NOTIFY_AUTO_STOP_TIMEOUT_3) {
            ret = EventType.NotifyAutoStopTimeout;
        } else if (arg == StatusCode2.NOTIFY_AUTO_STOP_TIMEOUT_4) {
            ret = EventType.NotifyAutoStopTimeout;
        }
        return ret;
    }

    /**
     * Collapses the thirteen listed ResultState2 constants into six ResultState groups: NORMAL_1
     * and NORMAL_2 to NORMAL, ERROR_1 through ERROR_3 to ERROR, NETWORK_1 through NETWORK_3 to
     * NETWORK, COM_ERROR_1 through COM_ERROR_3 to COMERROR, plus NO_DATA and TIMEOUT. Null or an
     * unlisted constant gives null. Paired with toResultState2, ERROR_1 comes back as ERROR_3,
     * since the reverse mapping picks the third variant for the error, network and communication
     * groups.
     */
    public static ResultState toResultState(ResultState2 arg) {
        ResultState ret = null;
        if (arg == ResultState2.NORMAL_1) {
            ret = ResultState.NORMAL;
        } else if (arg == ResultState2.NORMAL_2) {
            ret = ResultState.NORMAL;
        } else if (arg == ResultState2.ERROR_1) {
            ret = ResultState.ERROR;
        } else if (arg == ResultState2.NO_DATA) {
            ret = ResultState.NODATA;
        } else if (arg == ResultState2.TIMEOUT) {
            ret = ResultState.TIMEOUT;
        } else if (arg == ResultState2.COM_ERROR_1) {
            ret = ResultState.COMERROR;
        } else if (arg == ResultState2.NETWORK_1) {
            ret = ResultState.NETWORK;
        } else if (arg == ResultState2.NETWORK_2) {
            ret = ResultState.NETWORK;
        } else if (arg == ResultState2.COM_ERROR_2) {
            ret = ResultState.COMERROR;
        } else if (arg == ResultState2.ERROR_2) {
            ret = ResultState.ERROR;
        } else if (arg == ResultState2.ERROR_3) {
            ret = ResultState.ERROR;
        } else if (arg == ResultState2.NETWORK_3) {
            ret = ResultState.NETWORK;
        } else if (arg == ResultState2.COM_ERROR_3) {
            ret = ResultState.COMERROR;
        }
        return ret;
    }

    /**
     * Four OutputFormat constants map by name to ResultType; anything else, or null, returns null.
     */
    public static ResultType toResultType(OutputFormat arg) {
        ResultType ret = null;
        if (arg == OutputFormat.NORMAL) {
            ret = ResultType.NORMAL;
        } else if (arg == OutputFormat.PROGRESS) {
            ret = ResultType.PROGRESS;
        } else if (arg == OutputFormat.SENTENCE) {
            ret = ResultType.SENTENCE;
        } else if (arg == OutputFormat.RTF_INFO) {
            ret = ResultType.RTF_INFO;
        }
        return ret;
    }

    /**
     * Starts at Ret.RetOk, so null, CodeEnum.OK (the empty branch) and any unlisted code all
     * report RetOk; each other listed code maps to its Error constant, and ASYNC to RetASync.
     * toCodeEnum covers the same eighteen non-OK constants in reverse, so a round trip returns the
     * starting value, e.g. CodeEnum.MEMORY to ErrorMemory and back to MEMORY.
     */
    public static Ret toRet(CodeEnum arg) {
        Ret ret = null;
        ret = Ret.RetOk;
        if (arg == CodeEnum.ABORT) {
            ret = Ret.ErrorAbort;
        } else if (arg == CodeEnum.ABNORMAL) {
            ret = Ret.ErrorAbnormal;
        } else if (arg == CodeEnum.FORMAT) {
            ret = Ret.ErrorFormat;
        } else if (arg == CodeEnum.HANDLE) {
            ret = Ret.ErrorHandle;
        } else if (arg == CodeEnum.ILLEGAL_MODEL) {
            ret = Ret.ErrorIllegalModel;
        } else if (arg == CodeEnum.INVALID_DATA) {
            ret = Ret.ErrorInvalidData;
        } else if (arg == CodeEnum.MEMORY) {
            ret = Ret.ErrorMemory;
        } else if (arg == CodeEnum.NO_DATA) {
            ret = Ret.ErrorNoData;
        } else if (arg == CodeEnum.NO_RESOURCE) {
            ret = Ret.ErrorNoResource;
        } else if (arg == CodeEnum.OPERATION) {
            ret = Ret.ErrorOperation;
        } else if (arg == CodeEnum.PARAMETER) {
            ret = Ret.ErrorParameter;
        } else if (arg == CodeEnum.PROTOCOL) {
            ret = Ret.ErrorProtocol;
        } else if (arg == CodeEnum.TIMEOUT) {
            ret = Ret.ErrorTimeout;
        } else if (arg == CodeEnum.TOO_MANY_DATA) {
            ret = Ret.ErrorTooManyData;
        } else if (arg == CodeEnum.OK) {
        } else if (arg == CodeEnum.UNKNOWN) {
            ret = Ret.ErrorUnknown;
        } else if (arg == CodeEnum.ASYNC) {
            ret = Ret.RetASync;
        } else if (arg == CodeEnum.ILLEGAL_CERT) {
            ret = Ret.ErrorIllegalCert;
        } else if (arg == CodeEnum.VERIFY_SERVER) {
            ret = Ret.ErrorVerifyServer;
        }
        return ret;
    }

    /**
     * Reverse of toFsrState: each of the nine matched FsrState constants returns the State that
     * toFsrState maps to it, e.g. CLOSED gives ABORT because toFsrState maps ABORT to CLOSED. The
     * state names differ between the two enums, so the pairing has to be changed in both methods
     * together. NONE_STATE, null and unlisted values keep the DESTROYED default.
     */
    public static State toState(FsrState arg) {
        State ret = State.DESTROYED;
        if (arg == FsrState.CLOSED) {
            ret = State.ABORT;
        } else if (arg == FsrState.WAITING) {
            ret = State.CANCEL;
        } else if (arg == FsrState.ABORTED) {
            ret = State.FEATURE;
        } else if (arg == FsrState.READY) {
            ret = State.IDLE;
        } else if (arg == FsrState.NONE_STATE) {
        } else if (arg == FsrState.PAUSED) {
            ret = State.READY;
        } else if (arg == FsrState.ERROR) {
            ret = State.RESULT;
        } else if (arg == FsrState.DONE) {
            ret = State.LISTEN;
        } else if (arg == FsrState.TIMEOUT) {
            ret = State.STOP;
        } else if (arg == FsrState.RUNNING) {
            ret = State.WAIT;
        }
        return ret;
    }

    /**
     * Only ControlMode.END_OF_SPEECH changes the result; START_OF_SPEECH (the empty branch), null
     * and any other mode give START_OF_SPEECH.
     */
    public static VoiceDetectType toVoiceDetectType(ControlMode arg) {
        VoiceDetectType ret = null;
        ret = VoiceDetectType.START_OF_SPEECH;
        if (arg == ControlMode.START_OF_SPEECH) {
        } else if (arg == ControlMode.END_OF_SPEECH) {
            ret = VoiceDetectType.END_OF_SPEECH;
        }
        return ret;
    }

    /**
     * Switch-based, so a null TestEtypeMsg throws NullPointerException; constants without a case
     * fall to default and return ResultCode.NONE. SETMODEL and RESETMODEL become SET_MODEL and
     * RESET_MODEL; the rest keep their names.
     */
    public static ResultCode toEtypeMsg(TestEtypeMsg arg) {
        ResultCode ret = null;
        ret = ResultCode.NONE;
        switch (arg) {
            case CONNECT:
                ret = ResultCode.CONNECT;
                break;
            case DISCONNECT:
                ret = ResultCode.DISCONNECT;
                break;
            case CANCEL:
                ret = ResultCode.CANCEL;
                break;
            case FEATURE:
                ret = ResultCode.FEATURE;
                break;
            case RESET:
                ret = ResultCode.RESET;
                break;
            case START:
                ret = ResultCode.START;
                break;
            case SETMODEL:
                ret = ResultCode.SET_MODEL;
                break;
            case RESETMODEL:
                ret = ResultCode.RESET_MODEL;
                break;
            case GETRESULT:
                ret = ResultCode.GET_RESULT;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * A null argument throws NullPointerException from the switch; a BackendType other than E or D
     * yields FsrKind.NONE, whereas toBackendType returns null for FsrKind.NONE.
     */
    public static FsrKind toFsrKind(BackendType arg) {
        FsrKind ret = null;
        ret = FsrKind.NONE;
        switch (arg) {
            case E:
                ret = FsrKind.BACKEND_E;
                break;
            case D:
                ret = FsrKind.BACKEND_D;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Maps the mixed-case TestDtypeMsg constants to upper-case TestMsg constants, in most cases
     * the same words split by underscores, e.g. FsspSendExecBeforeFirst to
     * FSSP_SEND_EXEC_BEFORE_FIRST. Null throws NullPointerException, and constants without a case
     * return TestMsg.NONE.
     */
    public static TestMsg toTestMsg(TestDtypeMsg arg) {
        TestMsg ret = null;
        ret = TestMsg.NONE;
        switch (arg) {
            case Create:
                ret = TestMsg.CREATE;
                break;
            case Destroy:
                ret = TestMsg.DESTROY;
                break;
            case Connect:
                ret = TestMsg.CONNECT;
                break;
            case Disconnect:
                ret = TestMsg.DISCONNECT;
                break;
            case CompleteDisconnect:
                ret = TestMsg.COMPLETE_DISCONNECT;
                break;
            case Reset:
                ret = TestMsg.RESET;
                break;
            case Start:
                ret = TestMsg.START;
                break;
            case CompleteStart:
                ret = TestMsg.COMPLETE_START;
                break;
            case Cancel:
                ret = TestMsg.CANCEL;
                break;
            case CompleteCancel:
                ret = TestMsg.COMPLETE_CANCEL;
                break;
            case Feature:
                ret = TestMsg.FEATURE;
                break;
            case GetResult:
                ret = TestMsg.START;
                break;
            case SetModel:
                ret = TestMsg.SET_MODEL;
                break;
            case CompleteSetModel:
                ret = TestMsg.COMPLETE_SET_MODEL;
                break;
            case ResetModel:
                ret = TestMsg.RESET_MODEL;
                break;
            case CompleteResetModel:
                ret = TestMsg.COMPLETE_RESET_MODEL;
                break;
            case FsspResPing:
                ret = TestMsg.FSSP_RES_PING;
                break;
            case FsspSendPing:
                ret = TestMsg.FSSP_SEND_PING;
                break;
            case FsspResStart:
                ret = TestMsg.FSSP_RES_START;
                break;
            case FsspSendStart:
                ret = TestMsg.FSSP_SEND_START;
                break;
            case FsspResExec:
                ret = TestMsg.FSSP_RES_EXEC;
                break;
            case FsspSendExec:
                ret = TestMsg.FSSP_SEND_EXEC;
                break;
            case FsspSendResult:
                ret = TestMsg.FSSP_SEND_RESULT;
                break;
            case FsspResStop:
                ret = TestMsg.FSSP_RES_STOP;
                break;
            case FsspSendStop:
                ret = TestMsg.FSSP_SEND_STOP;
                break;
            case FsspResResult:
                ret = TestMsg.FSSP_RES_RESULT;
                break;
            case FsspSendStopBefore:
                ret = TestMsg.FSSP_SEND_STOP_BEFORE;
                break;
            case FsspSendExecBeforeFirst:
                ret = TestMsg.FSSP_SEND_EXEC_BEFORE_FIRST;
                break;
            case FsspSendExecBeforeSinceSecond:
                ret = TestMsg.FSSP_SEND_EXEC_BEFORE_SINCE_SECOND;
                break;
            case FsspSendExecResultBefore:
                ret = TestMsg.FSSP_SEND_EXEC_RESULT_BEFORE;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Same scheme for TestFsrMsg to ResultCode2: each listed constant maps to its upper-case,
     * underscore-separated name, e.g. CompleteStartRapid to COMPLETE_START_RAPID; the
     * ResultCode2.NONE fallback covers constants without a case, and null throws
     * NullPointerException.
     */
    public static ResultCode2 toTestFsrMsgCode(TestFsrMsg arg) {
        ResultCode2 ret = null;
        ret = ResultCode2.NONE;
        switch (arg) {
            case Create:
                ret = ResultCode2.CREATE;
                break;
            case Destroy:
                ret = ResultCode2.DESTROY;
                break;
            case Connect:
                ret = ResultCode2.CONNECT;
                break;
            case Disconnect:
                ret = ResultCode2.DISCONNECT;
                break;
            case Reset:
                ret = ResultCode2.RESET;
                break;
            case Start:
                ret = ResultCode2.START;
                break;
            case CompleteStart:
                ret = ResultCode2.COMPLETE_START;
                break;
            case Cancel:
                ret = ResultCode2.CANCEL;
                break;
            case CompleteCancel:
                ret = ResultCode2.COMPLETE_CANCEL;
                break;
            case GetResult:
                ret = ResultCode2.GET_RESULT;
                break;
            case GetCustomInfo:
                ret = ResultCode2.GET_CUSTOM_INFO;
                break;
            case Stop:
                ret = ResultCode2.STOP;
                break;
            case SetModel:
                ret = ResultCode2.SET_MODEL;
                break;
            case CompleteSetModel:
                ret = ResultCode2.COMPLETE_SET_MODEL;
                break;
            case ResetModel:
                ret = ResultCode2.RESET_MODEL;
                break;
            case CompleteResetModel:
                ret = ResultCode2.COMPLETE_RESET_MODEL;
                break;
            case CompleteConnect:
                ret = ResultCode2.COMPLETE_CONNECT;
                break;
            case CompleteDisconnect:
                ret = ResultCode2.COMPLETE_DISCONNECT;
                break;
            case GetAdditional:
                ret = ResultCode2.GET_ADDITIONAL;
                break;
            case CompleteStartRapid:
                ret = ResultCode2.COMPLETE_START_RAPID;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Maps true to ModeKind.ON and false to OFF; a boolean has only these two values, so the ON
     * fallback only serves the empty true branch. isSet performs the reverse test.
     */
    public static ModeKind toModeKind(boolean arg) {
        ModeKind ret = null;
        ret = ModeKind.ON;
        if (arg == true) {
        } else if (arg == false) {
            ret = ModeKind.OFF;
        }
        return ret;
    }

    /**
     * No fallback is set before the switch, so a CharSet other than UTF8 or SJIS returns null, and
     * a null CharSet throws NullPointerException.
     */
    public static ModeFlag toModeFlag(CharSet arg) {
        ModeFlag ret = null;
        switch (arg) {
            case UTF8:
                ret = ModeFlag.UTF8;
                break;
            case SJIS:
                ret = ModeFlag.SJIS;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Only EncryptType.DS maps to VoiceEncryptType.DS; every other non-null EncryptType gets
     * VoiceEncryptType.NONE, and null throws NullPointerException.
     */
    public static VoiceEncryptType toVoiceEncryptType(EncryptType arg) {
        VoiceEncryptType ret = null;
        ret = VoiceEncryptType.NONE;
        switch (arg) {
            case DS:
                ret = VoiceEncryptType.DS;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Reverse of toResultState, choosing one constant per group: NORMAL and any other uncased
     * value fall to the NORMAL_1 default, and ERROR, COMERROR and NETWORK pick the _3 variants. So
     * toResultState(toResultState2(x)) returns x for NORMAL, ERROR, NODATA, TIMEOUT, COMERROR and
     * NETWORK, while a ResultState2 such as NETWORK_1 comes back as NETWORK_3.
     */
    public static ResultState2 toResultState2(ResultState arg) {
        ResultState2 ret = null;
        ret = ResultState2.NORMAL_1;
        switch (arg) {
            case ERROR:
                ret = ResultState2.ERROR_3;
                break;
            case NODATA:
                ret = ResultState2.NO_DATA;
                break;
            case TIMEOUT:
                ret = ResultState2.TIMEOUT;
                break;
            case COMERROR:
                ret = ResultState2.COM_ERROR_3;
                break;
            case NETWORK:
                ret = ResultState2.NETWORK_3;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Reverse of toRet for the listed Ret constants; RetOk has no case and, like any other
     * unlisted constant, falls to the CodeEnum.OK default. A null Ret throws NullPointerException
     * here, while toRet accepts null.
     */
    public static CodeEnum toCodeEnum(Ret arg) {
        CodeEnum ret = null;
        ret = CodeEnum.OK;
        switch (arg) {
            case ErrorTimeout:
                ret = CodeEnum.TIMEOUT;
                break;
            case ErrorAbnormal:
                ret = CodeEnum.ABNORMAL;
                break;
            case ErrorFormat:
                ret = CodeEnum.FORMAT;
                break;
            case ErrorHandle:
                ret = CodeEnum.HANDLE;
                break;
            case ErrorAbort:
                ret = CodeEnum.ABORT;
                break;
            case ErrorIllegalCert:
                ret = CodeEnum.ILLEGAL_CERT;
                break;
            case ErrorVerifyServer:
                ret = CodeEnum.VERIFY_SERVER;
                break;
            case ErrorOperation:
                ret = CodeEnum.OPERATION;
                break;
            case ErrorMemory:
                ret = CodeEnum.MEMORY;
                break;
            case ErrorNoData:
                ret = CodeEnum.NO_DATA;
                break;
            case ErrorParameter:
                ret = CodeEnum.PARAMETER;
                break;
            case ErrorIllegalModel:
                ret = CodeEnum.ILLEGAL_MODEL;
                break;
            case ErrorNoResource:
                ret = CodeEnum.NO_RESOURCE;
                break;
            case ErrorTooManyData:
                ret = CodeEnum.TOO_MANY_DATA;
                break;
            case ErrorInvalidData:
                ret = CodeEnum.INVALID_DATA;
                break;
            case ErrorProtocol:
                ret = CodeEnum.PROTOCOL;
                break;
            case ErrorUnknown:
                ret = CodeEnum.UNKNOWN;
                break;
            case RetASync:
                ret = CodeEnum.ASYNC;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Reverse of toState; State constants without a case, such as DESTROYED, return
     * FsrState.NONE_STATE, and toState turns NONE_STATE back into DESTROYED, so DESTROYED survives
     * a round trip. Null throws NullPointerException.
     */
    public static FsrState toFsrState(State arg) {
        FsrState ret = FsrState.NONE_STATE;
        switch (arg) {
            case ABORT:
                ret = FsrState.CLOSED;
                break;
            case CANCEL:
                ret = FsrState.WAITING;
                break;
            case FEATURE:
                ret = FsrState.ABORTED;
                break;
            case IDLE:
                ret = FsrState.READY;
                break;
            case READY:
                ret = FsrState.PAUSED;
                break;
            case RESULT:
                ret = FsrState.ERROR;
                break;
            case LISTEN:
                ret = FsrState.DONE;
                break;
            case STOP:
                ret = FsrState.TIMEOUT;
                break;
            case WAIT:
                ret = FsrState.RUNNING;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * True only for ModeKind.ON; OFF, null and any other ModeKind give false.
     */
    public static boolean isSet(ModeKind arg) {
        boolean ret = false;
        ret = false;
        if (arg == ModeKind.ON) {
            ret = true;
        } else if (arg == ModeKind.OFF) {
            ret = false;
        }
        return ret;
    }
}
