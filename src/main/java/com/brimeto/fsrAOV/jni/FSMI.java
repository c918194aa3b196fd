/*
 * Exposes the native recognition calls as static Java methods that forward straight to FSMIJNI and
 * keep no state of their own. Handle and struct arguments travel as the raw address from their
 * getCPtr method plus the Java object itself, which keeps that object reachable during the native
 * call. Enum arguments travel as their swigValue integers. Most integer results are mapped back by
 * swigToEnum into TFSR_Ret or TFSR_Bool. Most calls come in pairs, a plain form and a W form,
 * whose argument lists match or differ in a few places noted below.
 */
package com.brimeto.fsrAOV.jni;

public class FSMI implements FSMIConstants {
  /**
   * BaseTime goes through as an int here, while the W form below takes a short. Only this form can
   * pass values outside the range -32768 to 32767.
   */
  public static TFSR_Ret fsmifExt_SetDelaySkipTime(TFSR_Handle handle, int BaseTime) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifExt_SetDelaySkipTime(TFSR_Handle.getCPtr(handle), handle, BaseTime));
  }

  public static TFSR_Ret fsmifExt_SetDelaySkipTimeW(TFSR_Handle handle, short BaseTime) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifExt_SetDelaySkipTimeW(TFSR_Handle.getCPtr(handle), handle, BaseTime));
  }

  /**
   * Both cancel forms take only the handle, sent as its native address plus the object. No backend
   * is named, unlike connect, start and disconnect.
   */
  public static TFSR_Ret fsmif_CancelRecognition(TFSR_Handle Instance) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_CancelRecognition(TFSR_Handle.getCPtr(Instance), Instance));
  }

  public static TFSR_Ret fsmif_CancelRecognitionW(TFSR_Handle Instance) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_CancelRecognitionW(TFSR_Handle.getCPtr(Instance), Instance));
  }

  /**
   * Backend is converted with swigValue before the native call, so a null Backend throws
   * NullPointerException in Java without reaching native code. The W form takes identical
   * arguments.
   */
  public static TFSR_Ret fsmif_ConnectSession(TFSR_Handle Instance, TFSR_BackendType Backend, TFSR_DtypeInfo DtypeInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_ConnectSession(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue(), TFSR_DtypeInfo.getCPtr(DtypeInfo), DtypeInfo));
  }

  public static TFSR_Ret fsmif_ConnectSessionW(TFSR_Handle Instance, TFSR_BackendType Backend, TFSR_DtypeInfo DtypeInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_ConnectSessionW(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue(), TFSR_DtypeInfo.getCPtr(DtypeInfo), DtypeInfo));
  }

  /**
   * Unlike the other calls, this returns a new TFSR_Handle built from the native result with true
   * as its second constructor argument, where GetAvailableCodecs and ByteArray.cast pass false.
   * There is no zero check, so a 0 result still yields a non-null object.
   */
  public static TFSR_Handle fsmif_Create(TFSR_Handle Instance, TFSR_CallBack CallBack, TFSR_CreateParam Param) {
    return new TFSR_Handle(FSMIJNI.fsmif_Create(TFSR_Handle.getCPtr(Instance), Instance, TFSR_CallBack.getCPtr(CallBack), CallBack, TFSR_CreateParam.getCPtr(Param), Param), true);
  }

  /**
   * Returns a status code instead of a new handle. instance_num goes as a plain int, vData by its
   * address alone with no Java object beside it, and FsrLogLevel as its swigValue, so a null level
   * throws before the native call.
   */
  public static TFSR_Ret fsmif_CreateW(int instance_num, TFSR_Handle Instance, SWIGTYPE_p_f_int_int_long__void vData, TFSR_CreateParam Param, TFSR_LogLevel FsrLogLevel) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_CreateW(instance_num, TFSR_Handle.getCPtr(Instance), Instance, SWIGTYPE_p_f_int_int_long__void.getCPtr(vData), TFSR_CreateParam.getCPtr(Param), Param, FsrLogLevel.swigValue()));
  }

  /**
   * Only the native side is called; nothing here clears or marks the Java TFSR_Handle passed in.
   */
  public static TFSR_Ret fsmif_Destroy(TFSR_Handle Instance) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_Destroy(TFSR_Handle.getCPtr(Instance), Instance));
  }

  public static TFSR_Ret fsmif_DestroyW(TFSR_Handle Instance) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_DestroyW(TFSR_Handle.getCPtr(Instance), Instance));
  }

  /**
   * Takes the same handle and Backend pair as connect, without DtypeInfo.
   */
  public static TFSR_Ret fsmif_DisconnectSession(TFSR_Handle Instance, TFSR_BackendType Backend) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_DisconnectSession(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue()));
  }

  public static TFSR_Ret fsmif_DisconnectSessionW(TFSR_Handle Instance, TFSR_BackendType Backend) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_DisconnectSessionW(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue()));
  }

  /**
   * A zero native result becomes null. Otherwise the address is wrapped with false as the second
   * constructor argument, the same way ByteArray.frompointer and ByteArray.cast wrap theirs.
   */
  public static SWIGTYPE_p_p_char fsmif_GetAvailableCodecs() {
    long cPtr = FSMIJNI.fsmif_GetAvailableCodecs();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_char(cPtr, false);
  }

  /**
   * The W form gets the codec list back as one Java String built by the native method, so there is
   * no pointer to wrap and no zero check.
   */
  public static String fsmif_GetAvailableCodecsW() {
    return FSMIJNI.fsmif_GetAvailableCodecsW();
  }

  public static TFSR_Ret fsmif_GetCapability(TFSR_Handle Instance, TFSR_Capability Data) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetCapability(TFSR_Handle.getCPtr(Instance), Instance, TFSR_Capability.getCPtr(Data), Data));
  }

  public static TFSR_Ret fsmif_GetCapabilityW(TFSR_Handle Instance, TFSR_Capability Data) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetCapabilityW(TFSR_Handle.getCPtr(Instance), Instance, TFSR_Capability.getCPtr(Data), Data));
  }

  public static TFSR_Ret fsmif_GetCustomInfo(TFSR_Handle Instance, TFSR_CustomInfo info) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetCustomInfo(TFSR_Handle.getCPtr(Instance), Instance, TFSR_CustomInfo.getCPtr(info), info));
  }

  public static TFSR_Ret fsmif_GetCustomInfoW(TFSR_Handle Instance, TFSR_CustomInfo info) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetCustomInfoW(TFSR_Handle.getCPtr(Instance), Instance, TFSR_CustomInfo.getCPtr(info), info));
  }

  /**
   * This is the only method here with no return value, so the native outcome cannot be read from
   * the call itself.
   */
  public static void fsmif_GetEtypeTestMode(TFSR_Handle Instance, TFSMIF_Etype_Cntl Etype_Cntl) {
    FSMIJNI.fsmif_GetEtypeTestMode(TFSR_Handle.getCPtr(Instance), Instance, TFSMIF_Etype_Cntl.getCPtr(Etype_Cntl), Etype_Cntl);
  }

  /**
   * Needs no handle, only the TFSR_ModuleInfo passed by address plus object, and it has no W form.
   */
  public static TFSR_Ret fsmif_GetModuleInfo(TFSR_ModuleInfo ModuleInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetModuleInfo(TFSR_ModuleInfo.getCPtr(ModuleInfo), ModuleInfo));
  }

  /**
   * The plain form works from the data area and an offset alone, with no handle. The W form puts
   * the instance first and otherwise passes the same arguments in the same order.
   */
  public static TFSR_Ret fsmif_GetRecognitionAdditional(TFSR_DataArea data, long offset, TFSR_DataArea DataArea) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionAdditional(TFSR_DataArea.getCPtr(data), data, offset, TFSR_DataArea.getCPtr(DataArea), DataArea));
  }

  public static TFSR_Ret fsmif_GetRecognitionAdditionalW(TFSR_Handle instance, TFSR_DataArea data, long offset, TFSR_DataArea DataArea) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionAdditionalW(TFSR_Handle.getCPtr(instance), instance, TFSR_DataArea.getCPtr(data), data, offset, TFSR_DataArea.getCPtr(DataArea), DataArea));
  }

  public static TFSR_Ret fsmif_GetRecognitionInfo(TFSR_DataArea data, TFSR_RecognitionInfo Info) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionInfo(TFSR_DataArea.getCPtr(data), data, TFSR_RecognitionInfo.getCPtr(Info), Info));
  }

  public static TFSR_Ret fsmif_GetRecognitionInfoW(TFSR_Handle instance, TFSR_DataArea data, TFSR_RecognitionInfo Info) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionInfoW(TFSR_Handle.getCPtr(instance), instance, TFSR_DataArea.getCPtr(data), data, TFSR_RecognitionInfo.getCPtr(Info), Info));
  }

  /**
   * Order is a Java long passed unchanged; the W form again adds the instance in front.
   */
  public static TFSR_Ret fsmif_GetRecognitionResultInfo(TFSR_DataArea data, long Order, TFSR_ResultInfo ResultInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionResultInfo(TFSR_DataArea.getCPtr(data), data, Order, TFSR_ResultInfo.getCPtr(ResultInfo), ResultInfo));
  }

  public static TFSR_Ret fsmif_GetRecognitionResultInfoW(TFSR_Handle instance, TFSR_DataArea data, long Order, TFSR_ResultInfo ResultInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionResultInfoW(TFSR_Handle.getCPtr(instance), instance, TFSR_DataArea.getCPtr(data), data, Order, TFSR_ResultInfo.getCPtr(ResultInfo), ResultInfo));
  }

  /**
   * The plain form takes a TFSR_TextInfo, while the W form below takes a second TFSR_DataArea in
   * its place, so the two forms are not interchangeable.
   */
  public static TFSR_Ret fsmif_GetRecognitionText(TFSR_DataArea data, long Order, TFSR_TextInfo TextInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionText(TFSR_DataArea.getCPtr(data), data, Order, TFSR_TextInfo.getCPtr(TextInfo), TextInfo));
  }

  public static TFSR_Ret fsmif_GetRecognitionTextW(TFSR_Handle instance, TFSR_DataArea data, long Order, TFSR_DataArea DataArea) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionTextW(TFSR_Handle.getCPtr(instance), instance, TFSR_DataArea.getCPtr(data), data, Order, TFSR_DataArea.getCPtr(DataArea), DataArea));
  }

  public static TFSR_Ret fsmif_GetSessionAdditionalResult(TFSR_Handle Instance, TFSR_BackendType Backend, long Order, TFSR_DataArea DataArea) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetSessionAdditionalResult(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue(), Order, TFSR_DataArea.getCPtr(DataArea), DataArea));
  }

  public static TFSR_Ret fsmif_GetSessionAdditionalResultW(TFSR_Handle Instance, TFSR_BackendType Backend, long Order, TFSR_DataArea DataArea) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetSessionAdditionalResultW(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue(), Order, TFSR_DataArea.getCPtr(DataArea), DataArea));
  }

  /**
   * Same split as the recognition text pair: the plain form takes a TFSR_TextInfo and the W form a
   * TFSR_DataArea. Handle, Backend and Order are alike in both.
   */
  public static TFSR_Ret fsmif_GetSessionResult(TFSR_Handle Instance, TFSR_BackendType Backend, long Order, TFSR_TextInfo TextInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetSessionResult(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue(), Order, TFSR_TextInfo.getCPtr(TextInfo), TextInfo));
  }

  public static TFSR_Ret fsmif_GetSessionResultW(TFSR_Handle Instance, TFSR_BackendType Backend, long Order, TFSR_DataArea DataArea) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetSessionResultW(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue(), Order, TFSR_DataArea.getCPtr(DataArea), DataArea));
  }

  /**
   * Four status calls exist, GetStatus and GetStatusReal each with a W form, and all four take the
   * same handle and TFSR_StateInfo pair.
   */
  public static TFSR_Ret fsmif_GetStatus(TFSR_Handle Instance, TFSR_StateInfo StateInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetStatus(TFSR_Handle.getCPtr(Instance), Instance, TFSR_StateInfo.getCPtr(StateInfo), StateInfo));
  }

  public static TFSR_Ret fsmif_GetStatusReal(TFSR_Handle Instance, TFSR_StateInfo StateInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetStatusReal(TFSR_Handle.getCPtr(Instance), Instance, TFSR_StateInfo.getCPtr(StateInfo), StateInfo));
  }

  public static TFSR_Ret fsmif_GetStatusRealW(TFSR_Handle Instance, TFSR_StateInfo StateInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetStatusRealW(TFSR_Handle.getCPtr(Instance), Instance, TFSR_StateInfo.getCPtr(StateInfo), StateInfo));
  }

  public static TFSR_Ret fsmif_GetStatusW(TFSR_Handle Instance, TFSR_StateInfo StateInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetStatusW(TFSR_Handle.getCPtr(Instance), Instance, TFSR_StateInfo.getCPtr(StateInfo), StateInfo));
  }

  /**
   * Reset takes only the handle, while ResetModelData below also names a Backend and has no W
   * form.
   */
  public static TFSR_Ret fsmif_Reset(TFSR_Handle Instance) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_Reset(TFSR_Handle.getCPtr(Instance), Instance));
  }

  public static TFSR_Ret fsmif_ResetModelData(TFSR_Handle Instance, TFSR_BackendType Backend) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_ResetModelData(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue()));
  }

  /**
   * The test control resets and the test mode and test control setters return TFSR_Bool instead of
   * TFSR_Ret, mapped from the native integer by TFSR_Bool.swigToEnum.
   */
  public static TFSR_Bool fsmif_ResetTestControl_Dtype(TFSR_Handle handle) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_ResetTestControl_Dtype(TFSR_Handle.getCPtr(handle), handle));
  }

  public static TFSR_Bool fsmif_ResetTestControl_FSR(TFSR_Handle handle) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_ResetTestControl_FSR(TFSR_Handle.getCPtr(handle), handle));
  }

  public static TFSR_Ret fsmif_ResetW(TFSR_Handle Instance) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_ResetW(TFSR_Handle.getCPtr(Instance), Instance));
  }

  public static TFSR_Bool fsmif_SetDtypeTestModeW(TFSR_Handle handle, TFSMIF_TestControl_Dtype DtypeTCntl) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_SetDtypeTestModeW(TFSR_Handle.getCPtr(handle), handle, TFSMIF_TestControl_Dtype.getCPtr(DtypeTCntl), DtypeTCntl));
  }

  /**
   * Both Etype setters pass the control struct as address plus object. GetEtypeTestMode above
   * takes the same struct type but returns nothing.
   */
  public static TFSR_Bool fsmif_SetEtypeTestMode(TFSR_Handle handle, TFSMIF_Etype_Cntl EtypeTCntl) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_SetEtypeTestMode(TFSR_Handle.getCPtr(handle), handle, TFSMIF_Etype_Cntl.getCPtr(EtypeTCntl), EtypeTCntl));
  }

  public static TFSR_Bool fsmif_SetEtypeTestModeW(TFSR_Handle handle, TFSMIF_Etype_Cntl EtypeTCntl) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_SetEtypeTestModeW(TFSR_Handle.getCPtr(handle), handle, TFSMIF_Etype_Cntl.getCPtr(EtypeTCntl), EtypeTCntl));
  }

  public static TFSR_Bool fsmif_SetFsrTestModeW(TFSR_Handle handle, TFSMIF_TestControl_FSR TCntl) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_SetFsrTestModeW(TFSR_Handle.getCPtr(handle), handle, TFSMIF_TestControl_FSR.getCPtr(TCntl), TCntl));
  }

  /**
   * Takes only the level and no handle, so it is not tied to any instance. A null level throws
   * NullPointerException at swigValue.
   */
  public static TFSR_Ret fsmif_SetLogLevelW(TFSR_LogLevel FsrLogLevel) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetLogLevelW(FsrLogLevel.swigValue()));
  }

  /**
   * Here the model arrives as a native TFSR_DataArea, whereas the W form below takes it as a Java
   * byte array.
   */
  public static TFSR_Ret fsmif_SetModelData(TFSR_Handle Instance, TFSR_BackendType Backend, TFSR_DataArea DataArea) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetModelData(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue(), TFSR_DataArea.getCPtr(DataArea), DataArea));
  }

  /**
   * inData is handed to the native method as a Java byte array with no wrapper or address,
   * alongside an Order index and isFile as its swigValue integer. A null isFile or Backend throws
   * before the call.
   */
  public static TFSR_Ret fsmif_SetModelDataW(TFSR_Handle instance, TFSR_BackendType Backend, long Order, TFSR_Bool isFile, byte[] inData) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetModelDataW(TFSR_Handle.getCPtr(instance), instance, Backend.swigValue(), Order, isFile.swigValue(), inData));
  }

  /**
   * isIPCM is sent as its swigValue integer, and DataArea is passed as address plus object.
   */
  public static TFSR_Ret fsmif_SetPcmFileNameW(TFSR_Handle Instance, TFSR_DataArea DataArea, TFSR_Bool isIPCM) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetPcmFileNameW(TFSR_Handle.getCPtr(Instance), Instance, TFSR_DataArea.getCPtr(DataArea), DataArea, isIPCM.swigValue()));
  }

  public static TFSR_Ret fsmif_SetRecFileNameW(TFSR_Handle Instance, TFSR_DataArea DataArea) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetRecFileNameW(TFSR_Handle.getCPtr(Instance), Instance, TFSR_DataArea.getCPtr(DataArea), DataArea));
  }

  public static TFSR_Ret fsmif_SetTerminalInfo(TFSR_Handle Instance, TFSR_TerminalInfo TerminalInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetTerminalInfo(TFSR_Handle.getCPtr(Instance), Instance, TFSR_TerminalInfo.getCPtr(TerminalInfo), TerminalInfo));
  }

  public static TFSR_Ret fsmif_SetTerminalInfoW(TFSR_Handle Instance, TFSR_TerminalInfo TerminalInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetTerminalInfoW(TFSR_Handle.getCPtr(Instance), Instance, TFSR_TerminalInfo.getCPtr(TerminalInfo), TerminalInfo));
  }

  /**
   * The non-W test control setters take the same argument types as their W test mode counterparts
   * above but go to separate native entry points.
   */
  public static TFSR_Bool fsmif_SetTestControl_Dtype(TFSR_Handle handle, TFSMIF_TestControl_Dtype DtypeTCntl) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_SetTestControl_Dtype(TFSR_Handle.getCPtr(handle), handle, TFSMIF_TestControl_Dtype.getCPtr(DtypeTCntl), DtypeTCntl));
  }

  public static TFSR_Bool fsmif_SetTestControl_FSR(TFSR_Handle handle, TFSMIF_TestControl_FSR TCntl) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_SetTestControl_FSR(TFSR_Handle.getCPtr(handle), handle, TFSMIF_TestControl_FSR.getCPtr(TCntl), TCntl));
  }

  /**
   * Both continuous starts take a backend plus two parameter structs, each sent as address plus
   * object.
   */
  public static TFSR_Ret fsmif_StartContinuous(TFSR_Handle Instance, TFSR_BackendType Backend, TFSR_ContinuousParam continuous_param, TFSR_StartParam start_param) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_StartContinuous(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue(), TFSR_ContinuousParam.getCPtr(continuous_param), continuous_param, TFSR_StartParam.getCPtr(start_param), start_param));
  }

  public static TFSR_Ret fsmif_StartContinuousW(TFSR_Handle Instance, TFSR_BackendType Backend, TFSR_ContinuousParam continuous_param, TFSR_StartParam start_param) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_StartContinuousW(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue(), TFSR_ContinuousParam.getCPtr(continuous_param), continuous_param, TFSR_StartParam.getCPtr(start_param), start_param));
  }

  /**
   * Recognition start differs from continuous start only in taking TFSR_VoiceControl where
   * continuous start takes TFSR_ContinuousParam.
   */
  public static TFSR_Ret fsmif_StartRecognition(TFSR_Handle Instance, TFSR_BackendType Backend, TFSR_VoiceControl VoiceControl, TFSR_StartParam StartParam) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_StartRecognition(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue(), TFSR_VoiceControl.getCPtr(VoiceControl), VoiceControl, TFSR_StartParam.getCPtr(StartParam), StartParam));
  }

  public static TFSR_Ret fsmif_StartRecognitionW(TFSR_Handle Instance, TFSR_BackendType Backend, TFSR_VoiceControl VoiceControl, TFSR_StartParam StartParam) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_StartRecognitionW(TFSR_Handle.getCPtr(Instance), Instance, Backend.swigValue(), TFSR_VoiceControl.getCPtr(VoiceControl), VoiceControl, TFSR_StartParam.getCPtr(StartParam), StartParam));
  }

  /**
   * Stop takes only the handle, like cancel; no backend is named.
   */
  public static TFSR_Ret fsmif_StopRecognition(TFSR_Handle Instance) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_StopRecognition(TFSR_Handle.getCPtr(Instance), Instance));
  }

  public static TFSR_Ret fsmif_StopRecognitionW(TFSR_Handle Instance) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_StopRecognitionW(TFSR_Handle.getCPtr(Instance), Instance));
  }

}
