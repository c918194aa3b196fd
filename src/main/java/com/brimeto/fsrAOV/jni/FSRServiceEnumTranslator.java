/*
 * Converts status, result, event and option values one at a time between the native-side TFSR_ and
 * TFSMIF_ types and the Java-side types nested in FSRServiceEnum. The toAnrd/toArnd methods read
 * native values, and the toNtv methods produce them. Every method is static and keeps no state, so
 * calls may come in any order. The native-to-Java methods test their argument with identity
 * comparisons in an if-else chain, so a null or unlisted value never throws and yields a fixed
 * fallback or null. Each Java-to-native method except toNtvBool switches on a Java enum, which
 * throws NullPointerException for null, and falls back to a preset native value or null for cases
 * it does not list.
 */
package com.brimeto.fsrAOV.jni;

import com.brimeto.fsrAOV.FSRServiceEnum.BackendState;
import com.brimeto.fsrAOV.FSRServiceEnum.BackendType;
import com.brimeto.fsrAOV.FSRServiceEnum.CharSet;
import com.brimeto.fsrAOV.FSRServiceEnum.EncryptType;
import com.brimeto.fsrAOV.FSRServiceEnum.EventType;
import com.brimeto.fsrAOV.FSRServiceEnum.ResultState;
import com.brimeto.fsrAOV.FSRServiceEnum.ResultType;
import com.brimeto.fsrAOV.FSRServiceEnum.Ret;
import com.brimeto.fsrAOV.FSRServiceEnum.State;
import com.brimeto.fsrAOV.FSRServiceEnum.TestDtypeMsg;
import com.brimeto.fsrAOV.FSRServiceEnum.TestEtypeMsg;
import com.brimeto.fsrAOV.FSRServiceEnum.TestFsrMsg;
import com.brimeto.fsrAOV.FSRServiceEnum.VoiceDetectType;
import com.brimeto.fsrAOV.FSRServiceEnum.WordStopMode;

/**
 * Holds only static conversion methods and declares no fields, so nothing is carried between calls
 * and no instance is needed to use it.
 */
public class FSRServiceEnumTranslator {

    /**
     * ネイティブ側のTFSR_BackendStateからJava側のBackendStateに変換します。
     * @param nativeBackendState 変換前のBackendState
     * @return                   変換後のBackendState
     */
    public static BackendState toAnrdBackendState(TFSR_BackendState nativeBackendState) {
        // Preset to DESTROYED so that any value not matched below, including null, comes back as
        // DESTROYED; no native constant is tested for DESTROYED itself.
        BackendState result = BackendState.DESTROYED;

        // Each branch maps one native constant to the Java constant with the same stem, e.g.
        // EFSR_BackendSetModel to SETMODEL; every test compares against a different constant, so
        // the order of the tests does not change the result.
        if (nativeBackendState == TFSR_BackendState.EFSR_BackendNone) {
            result = BackendState.NONE;

        } else if (nativeBackendState == TFSR_BackendState.EFSR_BackendIdle) {
            result = BackendState.IDLE;

        } else if (nativeBackendState == TFSR_BackendState.EFSR_BackendConnect) {
            result = BackendState.CONNECT;

        } else if (nativeBackendState == TFSR_BackendState.EFSR_BackendReady) {
            result = BackendState.READY;

        } else if (nativeBackendState == TFSR_BackendState.EFSR_BackendSetModel) {
            result = BackendState.SETMODEL;

        } else if (nativeBackendState == TFSR_BackendState.EFSR_BackendResetModel) {
            result = BackendState.RESETMODEL;

        } else if (nativeBackendState == TFSR_BackendState.EFSR_BackendStart) {
            result = BackendState.START;

        } else if (nativeBackendState == TFSR_BackendState.EFSR_BackendFeature) {
            result = BackendState.FEATURE;

        } else if (nativeBackendState == TFSR_BackendState.EFSR_BackendResult) {
            result = BackendState.RESULT;

        } else if (nativeBackendState == TFSR_BackendState.EFSR_BackendCancel) {
            result = BackendState.CANCEL;

        } else if (nativeBackendState == TFSR_BackendState.EFSR_BackendDiscon) {
            result = BackendState.DISCON;

        } else if (nativeBackendState == TFSR_BackendState.EFSR_BackendAbort) {
            result = BackendState.ABORT;
        }

        return result;
    }

    /**
     * ネイティブ側のTFSR_BackendTypeからJava側のBackendTypeに変換します。
     * @param nativeBackendType 変換前のBackendType
     * @return                  変換後のBackendType
     */
    public static BackendType toAnrdBackendType(TFSR_BackendType nativeBackendType) {
        // Only EFSR_TypeD and EFSR_TypeE have a Java counterpart; anything else, such as the
        // EFSR_TypeNone that toNtvBackendType can produce, or a null argument, reaches the final
        // return null, so callers must check the result for null.
        if(nativeBackendType == TFSR_BackendType.EFSR_TypeD ) {
            return BackendType.D;
        }
        else if(nativeBackendType == TFSR_BackendType.EFSR_TypeE ) {
            return BackendType.E;
        }

        return null;
    }

    /**
     * ネイティブ側のTFSR_BoolからJava側のBool値に変換します。
     * @param nativeTFSR_Bool 変換前のネイティブ型
     * @return                変換後のjava型
     */
    public static boolean toAnrdBool(TFSR_Bool nativeTFSR_Bool) {
        // Only the exact EFSR_True constant yields true; EFSR_False, any other value and null all
        // give false, so an unrecognized native value is read as false.
        if(nativeTFSR_Bool == TFSR_Bool.EFSR_True) {
            return true;
        }
        return false;
    }

    /**
     * ネイティブ側のTFSR_ResultStateからJava側のResultStateに変換します。
     * @param nativeResultState 変換前のResultState
     * @return                  変換後のResultState
     */
    public static ResultState toAnrdResultState(TFSR_ResultState nativeResultState) {
        // Identity tests with no preset result: a constant not listed here, or null, passes every
        // test and ends at return null, so callers must handle a null ResultState.
        if(nativeResultState == TFSR_ResultState.EFSR_ResultError ) {
            return ResultState.ERROR;
        }
        else if(nativeResultState == TFSR_ResultState.EFSR_ResultExec ) {
            return ResultState.ERROR;
        }
        else if(nativeResultState == TFSR_ResultState.EFSR_ResultNoData ) {
            return ResultState.NODATA;
        }
        else if(nativeResultState == TFSR_ResultState.EFSR_ResultNormal ) {
            return ResultState.NORMAL;
        }
        else if(nativeResultState == TFSR_ResultState.EFSR_ResultTimeout ) {
            return ResultState.TIMEOUT;
        }
        else if(nativeResultState == TFSR_ResultState.EFSR_ResultNoText ) {
            return ResultState.NOTEXT;
        }
        else if(nativeResultState == TFSR_ResultState.EFSR_ResultNetTimeout ) {
            return ResultState.NET_TIMEOUT;
        }
        else if(nativeResultState == TFSR_ResultState.EFSR_ResultInvalidID ) {
            return ResultState.INVALID_ID;
        }
        else if(nativeResultState == TFSR_ResultState.EFSR_ResultBackendBusy ) {
            return ResultState.BACKEND_BUSY;
        }
        else if(nativeResultState == TFSR_ResultState.EFSR_ResultBackendError ) {
            return ResultState.BACKEND_ERROR;
        }
        else if(nativeResultState == TFSR_ResultState.EFSR_ResultOverflow ) {
            return ResultState.OVERFLOW;
        }

        return null;
    }

    /**
     * ネイティブ側のTFSR_ResultTypeからJava側のResultTypeに変換します。
     * @param nativeResultType 変換前のResultType
     * @return                 変換後のResultType
     */
    public static ResultType toAnrdResultType(TFSR_ResultType nativeResultType) {
        // Same shape as toAnrdResultState, e.g. EFSR_ResultTypeRTFInfo becomes RTF_INFO, while a
        // null or unlisted argument fails every test and returns null.
        if(nativeResultType == TFSR_ResultType.EFSR_ResultTypeNormal ) {
            return ResultType.NORMAL;
        }
        else if(nativeResultType == TFSR_ResultType.EFSR_ResultTypeProgress ) {
            return ResultType.PROGRESS;
        }
        else if(nativeResultType == TFSR_ResultType.EFSR_ResultTypeSentence ) {
            return ResultType.SENTENCE;
        }
        else if(nativeResultType == TFSR_ResultType.EFSR_ResultTypeRTFInfo ) {
            return ResultType.RTF_INFO;
        }
        else if(nativeResultType == TFSR_ResultType.EFSR_ResultTypeKeyword ) {
            return ResultType.KEYWORD;
        }
        else if(nativeResultType == TFSR_ResultType.EFSR_ResultTypeDelaySkip ) {
            return ResultType.DELAY_SKIP;
        }

        return null;
    }

    /**
     * ネイティブ側のTFSR_RetからJava側のRetに変換します。
     * @param nativeRet 変換前のRet
     * @return          変換後のRet
     */
    public static Ret toAnrdRet(TFSR_Ret nativeRet) {
        // RetOk is both the preset and the mapping for EFSR_RetOk, so an unlisted native code or
        // null is reported as RetOk; only the error and async codes tested below change the
        // result.
        Ret result = Ret.RetOk;

        if (nativeRet == TFSR_Ret.EFSR_ErrorAbnormal) {
            result = Ret.ErrorAbnormal;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorAbort) {
            result = Ret.ErrorAbort;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorFormat) {
            result = Ret.ErrorFormat;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorHandle) {
            result = Ret.ErrorHandle;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorIllegalModel) {
            result = Ret.ErrorIllegalModel;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorInvalidData) {
            result = Ret.ErrorInvalidData;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorMemory) {
            result = Ret.ErrorMemory;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorNoData) {
            result = Ret.ErrorNoData;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorNoResource) {
            result = Ret.ErrorNoResource;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorOperation) {
            result = Ret.ErrorOperation;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorParameter) {
            result = Ret.ErrorParameter;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorProtocol) {
            result = Ret.ErrorProtocol;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorTimeout) {
            result = Ret.ErrorTimeout;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorTooManyData) {
            result = Ret.ErrorTooManyData;

        } else if (nativeRet == TFSR_Ret.EFSR_ErrorUnknown) {
            result = Ret.ErrorUnknown;

        } else if (nativeRet == TFSR_Ret.EFSR_RetASync) {
            result = Ret.RetASync;

        }  else if (nativeRet == TFSR_Ret.EFSR_RetOk) {
            // デフォルトでOKなのでここでは何もしない.
        }

        return result;
    }

    /**
     * ネイティブ側のTFSR_StateからJava側のStateに変換します。
     * @param nativeState 変換前のState
     * @return            変換後のState
     */
    public static State toAnrdState(TFSR_State nativeState) {
        // DESTROYED is the result for EFSR_StateNone, for any unlisted value and for null;
        // toNtvState sends DESTROYED, which its switch does not list, back to EFSR_StateNone, so
        // that pair round-trips.
        State result = State.DESTROYED;

        if (nativeState == TFSR_State.EFSR_StateAbort) {
            result = State.ABORT;

        } else if (nativeState == TFSR_State.EFSR_StateCancel) {
            result = State.CANCEL;

        } else if (nativeState == TFSR_State.EFSR_StateFeature) {
            result = State.FEATURE;

        } else if (nativeState == TFSR_State.EFSR_StateIdle) {
            result = State.IDLE;

        } else if (nativeState == TFSR_State.EFSR_StateNone) {
            // ここではすることなし.

        } else if (nativeState == TFSR_State.EFSR_StateReady) {
            result = State.READY;

        } else if (nativeState == TFSR_State.EFSR_StateResult) {
            result = State.RESULT;

        } else if (nativeState == TFSR_State.EFSR_StateStart) {
            // The native start state is named LISTEN on the Java side, and toNtvState maps LISTEN
            // back to EFSR_StateStart.
            result = State.LISTEN;

        } else if (nativeState == TFSR_State.EFSR_StateStop) {
            result = State.STOP;

        } else if (nativeState == TFSR_State.EFSR_StateWait) {
            result = State.WAIT;
        }

        return result;
    }

    /**
     * ネイティブ側のTFSR_VoiceDetectTypeからJava側のVoiceDetectTypeに変換します。
     * @param nativeVoiceDetectType 変換前のVoiceDetectType
     * @return                      変換後のVoiceDetectType
     */
    public static VoiceDetectType toAnrdVoiceDetectType(TFSR_VoiceDetectType nativeVoiceDetectType) {

        // START_OF_SPEECH is preset, so EFSR_StartOfSpeech, any unlisted value and null all return
        // it; only EFSR_EndOfSpeech changes the result.
        VoiceDetectType result = VoiceDetectType.START_OF_SPEECH;

        if (nativeVoiceDetectType == TFSR_VoiceDetectType.EFSR_StartOfSpeech) {
            // 何もしない.

        } else if (nativeVoiceDetectType == TFSR_VoiceDetectType.EFSR_EndOfSpeech) {
            result = VoiceDetectType.END_OF_SPEECH;
        }

        return result;
    }

    /**
     * ネイティブ側のTFSR_CbWrapEventTypeからJava側のEventTypeに変換します。
     * @param nativeEventType 変換前のEventType
     * @return                変換後のEventType
     */
    public static EventType toArndEventType(TFSR_CbWrapEventType nativeEventType) {
        // Each native callback event maps to the EventType constant carrying the same name without
        // the EFSR_ prefix, e.g. EFSR_NotifyAutoStopHitKeyword to NotifyAutoStopHitKeyword; an
        // unlisted value or null returns null.
        if(nativeEventType == TFSR_CbWrapEventType.EFSR_CompleteConnect ) {
            return EventType.CompleteConnect;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_CompleteDisconnect ) {
            return EventType.CompleteDisconnect;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_CompleteStart ) {
            return EventType.CompleteStart;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_CompleteStop ) {
            return EventType.CompleteStop;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_CompleteCancel ) {
            return EventType.CompleteCancel;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_CompleteSetModel ) {
            return EventType.CompleteSetModel;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_NotifyEndRecognition ) {
            return EventType.NotifyEndRecognition;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_NotifyAutoStart ) {
            return EventType.NotifyAutoStart;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_NotifyAutoStopTimeout ) {
            return EventType.NotifyAutoStopTimeout;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_NotifyAutoStopSilence ) {
            return EventType.NotifyAutoStopSilence;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_NotifyAutoStopFromAudio ) {
            return EventType.NotifyAutoStopFromAudio;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_NotifyAutoStopBackendError ) {
            return EventType.NotifyAutoStopBackendError;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_NotifyAutoStopOverflow ) {
            return EventType.NotifyAutoStopOverflow;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_NotifyAutoStopHitKeyword ) {
            return EventType.NotifyAutoStopHitKeyword;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_NotifySessionResult ) {
            return EventType.NotifySessionResult;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_NotifyLevel ) {
            return EventType.NotifyLevel;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_NotifyVoiceInfo ) {
            return EventType.NotifyVoiceInfo;
        }
        else if(nativeEventType == TFSR_CbWrapEventType.EFSR_NotifyResultData ) {
            return EventType.NotifyResultData;
        }

        return null;
    }

    /**
     * [ANRD -> ネイティブ]
     * ANRD側のTypeからネイティブ側のTFSR_BackendTypeに変換します。
     * @param jBackendType 変換前のBackendType
     * @return             変換後のBackendType
     */
    public static TFSR_BackendType toNtvBackendType(BackendType jBackendType) {
        // EFSR_TypeNone is kept when jBackendType matches neither D nor E; a null jBackendType
        // throws NullPointerException at the switch instead of reaching the default.
        TFSR_BackendType result = TFSR_BackendType.EFSR_TypeNone;
        switch (jBackendType) {
            case D:
                result = TFSR_BackendType.EFSR_TypeD;
                break;
            case E:
                result = TFSR_BackendType.EFSR_TypeE;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * [ANRD -> ネイティブ]
     * ANRD側のbool値からネイティブ側のTFSR_Boolに変換します。
     * @param jBool 変換前のbool値
     * @return      変換後のネイティブ型のboolデータ
     */
    public static TFSR_Bool toNtvBool(boolean jBool) {
        // Starts at EFSR_True and is lowered only for false, so the two Java values map one-to-one
        // onto EFSR_True and EFSR_False, and toAnrdBool reverses either.
        TFSR_Bool result = TFSR_Bool.EFSR_True;
        if(jBool == false) {
            result = TFSR_Bool.EFSR_False;
        }
        return result;
    }

    /**
     * [ANRD -> ネイティブ]
     * ANRD側のCharSetからネイティブ側のTFSR_CharSetに変換します。
     * @param jCharSet 変換前のCharSet
     * @return 変換後のTFSR_CharSet
     */
    public static TFSR_CharSet toNtvCharSet(CharSet jCharSet) {
        // SJIS and UTF8 return directly; any other CharSet constant leaves the switch and returns
        // null, while a null argument throws NullPointerException.
        switch (jCharSet) {
            case SJIS:
                return TFSR_CharSet.EFSR_CharsetSJIS;
            case UTF8:
                return TFSR_CharSet.EFSR_CharsetUTF8;
        }
        return null;
    }

    /**
     * [ANRD -> ネイティブ]
     * ANRD側のシステム固有のDtype用テストメッセージ番号からTFSMIF_TestMsg_Dtypeに変換します。
     * @param jDtypeNo 変換前のシステム固有のDtype用テストメッセージ番号
     * @return 変換後のTFSMIF_TestMsg_Dtype
     */
    public static TFSMIF_TestMsg_Dtype toNtvDtypeMsgNo(TestDtypeMsg jDtypeNo){
        // Each listed constant returns its native message number directly, so no break statements
        // are needed; a null argument throws NullPointerException at the switch.
        switch(jDtypeNo){
            case Create:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Create;
            case Destroy:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Destroy;
            case Reset:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Reset;
            case Connect:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Connect;
            case Disconnect:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Disconnect;
            case Start:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Start;
            case Feature:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Feature;
            case GetResult:
                // 代用コードとしてETESTMSG_Dtype_Startを使用.
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Start;
            case Cancel:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Cancel;
            case SetModel:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_SetModel;
            case ResetModel:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_ResetModel;
            case FsspSendPing:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendPing;
            case FsspSendStart:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendStart;
            case FsspSendExec:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendExec;
            case FsspSendResult:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendResult;
            case FsspSendStop:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendStop;
            case FsspResPing:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspResPing;
            case FsspResStart:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspResStart;
            case FsspResExec:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspResExec;
            case FsspResStop:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspResStop;
            case CompleteDisconnect:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_CompleteDisconnect;
            case CompleteStart:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_CompleteStart;
            case CompleteSetModel:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_CompleteSetModel;
            case CompleteResetModel:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_CompleteResetModel;
            case CompleteCancel:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_CompleteCancel;
            case FsspResResult:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspResResult;
            // The Before variants map to native constants that set Before off with underscores,
            // e.g. FsspSendExecBeforeFirst becomes ETESTMSG_Dtype_FsspSendExec_Before_First.
            case FsspSendStopBefore:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendStop_Before;
            case FsspSendExecBeforeFirst:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendExec_Before_First;
            case FsspSendExecBeforeSinceSecond:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendExec_Before_SinceSecond;
            case FsspSendExecResultBefore:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendExecResult_Before;

            // Disable and, through default, any TestDtypeMsg constant not listed above both yield
            // ETESTMSG_Dtype_DISABLE.
            case Disable:
            default:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_DISABLE;
        }
    }

    /**
     * [ANRD -> ネイティブ]
     * ANRD側のEncryptTypeからネイティブ側のTFSR_EncryptTypeに変換します。
     * @param jEncryptType 変換前のEncryptType
     * @return 変換後のTFSR_EncryptType
     */
    public static TFSR_EncryptType toNtvEncryptType(EncryptType jEncryptType) {
        // EFSR_EncryptNone is preset, so NONE and any constant other than DS keep it; only DS
        // becomes EFSR_EncryptDS.
        TFSR_EncryptType result = TFSR_EncryptType.EFSR_EncryptNone;
        switch (jEncryptType) {
            case DS:
                result = TFSR_EncryptType.EFSR_EncryptDS;
                break;

            case NONE:
            default:
                break;
        }
        return result;
    }

    /**
     * [ANRD -> ネイティブ]
     * ANRD側のシステム共通のE-type用テストメッセージ番号からTFSMIF_Etype_Msgに変換します。
     * @param jEtypeNo 変換前のシステム共通のE-type用テストメッセージ番号
     * @return 変換後のTFSMIF_Etype_Msg
     */
    public static TFSMIF_Etype_Msg toNtvEtypeMsgNo(TestEtypeMsg jEtypeNo)
    {
        // ETEST_Etype_None is preset and NONE breaks without changing it; every other listed
        // constant replaces it. There is no default branch, so an unlisted constant also returns
        // ETEST_Etype_None rather than a DISABLE value as in the Dtype and FSR converters.
        TFSMIF_Etype_Msg result = TFSMIF_Etype_Msg.ETEST_Etype_None;
        switch(jEtypeNo){
            case NONE:
                break;
            case RESET:
                result = TFSMIF_Etype_Msg.ETEST_Etype_Reset;
                break;
            case CONNECT:
                result = TFSMIF_Etype_Msg.ETEST_Etype_Connect;
                break;
            case DISCONNECT:
                result = TFSMIF_Etype_Msg.ETEST_Etype_Disconnect;
                break;
            case START:
                result = TFSMIF_Etype_Msg.ETEST_Etype_Start;
                break;
            case FEATURE:
                result = TFSMIF_Etype_Msg.ETEST_Etype_Feature;
                break;
            case GETRESULT:
                result = TFSMIF_Etype_Msg.ETEST_Etype_GetResult;
                break;
            case CANCEL:
                result = TFSMIF_Etype_Msg.ETEST_Etype_Cancel;
                break;
            case SETMODEL:
                result = TFSMIF_Etype_Msg.ETEST_Etype_SetModel;
                break;
            case RESETMODEL:
                result = TFSMIF_Etype_Msg.ETEST_Etype_ResetModel;
                break;
        }
        return result;
    }

    /**
     * [ANRD -> ネイティブ]
     * ANRD側のFSR用テストメッセージ番号からTFSMIF_TestMsg_FSRに変換します。
     * @param jFsrNo 変換前のFSR用テストメッセージ番号
     * @return 変換後のTFSMIF_TestMsg_FSR
     */
    public static TFSMIF_TestMsg_FSR toNtvFsrMsgNo(TestFsrMsg jFsrNo){
        // Same shape as toNtvDtypeMsgNo: a direct return per constant, Disable and unlisted
        // constants giving ETESTMSG_FSR_DISABLE, and a null argument throwing
        // NullPointerException.
        switch(jFsrNo){
            case Create:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Create;
            case Destroy:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Destroy;
            case Reset:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Reset;
            case Connect:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Connect;
            case Disconnect:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Disconnect;
            case Start:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Start;
            case Stop:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Stop;
            case Cancel:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Cancel;
            case GetResult:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_GetResult;
            case GetAdditional:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_GetAdditional;
            case SetModel:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_SetModel;
            case ResetModel:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_ResetModel;
            case GetCustomInfo:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_GetCustomInfo;
            case CompleteConnect:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteConnect;
            case CompleteDisconnect:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteDisconnect;
            // CompleteStart and CompleteStartRapid map to two distinct native constants,
            // ETESTMSG_FSR_CompleteStart_FSBM and ETESTMSG_FSR_CompleteStart_FSRM, so the Java
            // names do not mirror the native suffixes.
            case CompleteStart:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteStart_FSBM;
            case CompleteStartRapid:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteStart_FSRM;
            case CompleteCancel:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteCancel;
            case CompleteSetModel:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteSetModel;
            case CompleteResetModel:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteResetModel;

            case Disable:
            default:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_DISABLE;
        }
    }

    /**
     * [ANRD -> ネイティブ]
     * ANRD側のResultStateからネイティブ側のTFSR_ResultStateに変換します。
     * @param jResultState 変換前のResultState
     * @return 変換後のTFSR_ResultState
     */
    public static TFSR_ResultState toNtvResultState(ResultState jResultState) {
        // EFSR_ResultNormal is preset and serves NORMAL; each other listed constant replaces it.
        // No Java constant produces EFSR_ResultExec, so a native Exec value that toAnrdResultState
        // turned into ERROR comes back here as EFSR_ResultError.
        TFSR_ResultState result = TFSR_ResultState.EFSR_ResultNormal;
        switch(jResultState){
            case NORMAL:
                // nop.(Init value)
                break;
            case NODATA:
                result = TFSR_ResultState.EFSR_ResultNoData;
                break;
            case TIMEOUT:
                result = TFSR_ResultState.EFSR_ResultTimeout;
                break;
            case NOTEXT:
                result = TFSR_ResultState.EFSR_ResultNoText;
                break;
            case NET_TIMEOUT:
                result = TFSR_ResultState.EFSR_ResultNetTimeout;
                break;
            case INVALID_ID:
                result = TFSR_ResultState.EFSR_ResultInvalidID;
                break;
            case BACKEND_BUSY:
                result = TFSR_ResultState.EFSR_ResultBackendBusy;
                break;
            case BACKEND_ERROR:
                result = TFSR_ResultState.EFSR_ResultBackendError;
                break;
            case OVERFLOW:
                result = TFSR_ResultState.EFSR_ResultOverflow;
                break;
            case ERROR:
                result = TFSR_ResultState.EFSR_ResultError;
                break;
        }
        return result;
    }

    /**
     * [ANRD -> ネイティブ]
     * ANRD側のRetからネイティブ側のTFSR_Retに変換します。
     * @param jRet 変換前のRet
     * @return 変換後のTFSR_Ret
     */
    public static TFSR_Ret toNtvRet(Ret jRet){
        // EFSR_RetOk is preset and kept for RetOk; each of the other listed Ret constants has its
        // own native code, and toAnrdRet tests the same seventeen codes, so every listed code
        // round-trips through both methods.
        TFSR_Ret result = TFSR_Ret.EFSR_RetOk;
        switch(jRet){
            case RetOk:
                // nop.
                break;
            case RetASync:
                result = TFSR_Ret.EFSR_RetASync;
                break;
            case ErrorAbort:
                result = TFSR_Ret.EFSR_ErrorAbort;
                break;
            case ErrorMemory:
                result = TFSR_Ret.EFSR_ErrorMemory;
                break;
            case ErrorParameter:
                result = TFSR_Ret.EFSR_ErrorParameter;
                break;
            case ErrorOperation:
                result = TFSR_Ret.EFSR_ErrorOperation;
                break;
            case ErrorNoResource:
                result = TFSR_Ret.EFSR_ErrorNoResource;
                break;
            case ErrorTimeout:
                result = TFSR_Ret.EFSR_ErrorTimeout;
                break;
            case ErrorFormat:
                result = TFSR_Ret.EFSR_ErrorFormat;
                break;
            case ErrorIllegalModel:
                result = TFSR_Ret.EFSR_ErrorIllegalModel;
                break;
            case ErrorHandle:
                result = TFSR_Ret.EFSR_ErrorHandle;
                break;
            case ErrorNoData:
                result = TFSR_Ret.EFSR_ErrorNoData;
                break;
            case ErrorTooManyData:
                result = TFSR_Ret.EFSR_ErrorTooManyData;
                break;
            case ErrorInvalidData:
                result = TFSR_Ret.EFSR_ErrorInvalidData;
                break;
            case ErrorProtocol:
                result = TFSR_Ret.EFSR_ErrorProtocol;
                break;
            case ErrorAbnormal:
                result = TFSR_Ret.EFSR_ErrorAbnormal;
                break;
            case ErrorUnknown:
                result = TFSR_Ret.EFSR_ErrorUnknown;
                break;
        }
        return result;
        }

    /**
     * [ANRD -> ネイティブ]
     * ANRD側のStateからネイティブ側のTFSR_Stateに変換します。
     * @param jState 変換前のState
     * @return 変換後のTFSR_State
     */
    public static TFSR_State toNtvState(State jState) {
        // EFSR_StateNone is preset and kept for any State not listed, such as DESTROYED, which
        // toAnrdState in turn produces from EFSR_StateNone.
        TFSR_State result = TFSR_State.EFSR_StateNone;
        switch(jState){
            case IDLE:
                result = TFSR_State.EFSR_StateIdle;
                break;
            case WAIT:
                result = TFSR_State.EFSR_StateWait;
                break;
            case READY:
                result = TFSR_State.EFSR_StateReady;
                break;
            // LISTEN is the Java name for the native start state; toAnrdState performs the reverse
            // mapping from EFSR_StateStart.
            case LISTEN:
                result = TFSR_State.EFSR_StateStart;
                break;
            case FEATURE:
                result = TFSR_State.EFSR_StateFeature;
                break;
            case STOP:
                result = TFSR_State.EFSR_StateStop;
                break;
            case RESULT:
                result = TFSR_State.EFSR_StateResult;
                break;
            case CANCEL:
                result = TFSR_State.EFSR_StateCancel;
                break;
            case ABORT:
                result = TFSR_State.EFSR_StateAbort;
                break;
        }
        return result;
        }

    /**
     * [ANRD -> ネイティブ]
     * ANRD側のWordStopModeからネイティブ側のTFSR_KeywordStopModeに変換します。
     * @param jWordStopMode 変換前のWordStopMode
     * @return 変換後のTFSR_KeywordStopMode
     */
    public static TFSR_KeywordStopMode toNtvWordStopMode(WordStopMode jWordStopMode) {
        // EFSR_WordStopManual is preset and set again for MANUAL, so MANUAL and any unlisted
        // constant both give manual stop; a null argument throws NullPointerException at the
        // switch.
        TFSR_KeywordStopMode result = TFSR_KeywordStopMode.EFSR_WordStopManual;
        switch (jWordStopMode) {
            case MANUAL:
                result = TFSR_KeywordStopMode.EFSR_WordStopManual;
                break;
            case KEYWORD:
                result = TFSR_KeywordStopMode.EFSR_WordStopKeyword;
                break;
            case KEYWORD_SENTENCE:
                result = TFSR_KeywordStopMode.EFSR_WordStopKeywordSentence;
                break;
        }
        return result;
    }
}
