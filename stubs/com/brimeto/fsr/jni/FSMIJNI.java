/*
 * A SWIG JNI class declares its methods native and reaches C memory through them, but every method
 * here is plain Java. Two static fields, shared by all threads and callers in the process, take
 * the place of the heap. alloc hands out the next pointer with an empty field map, and each setter
 * stores a boxed value under the struct's field name. Each getter falls back to the default it
 * passes in, which for many fields is an enum constant's value rather than 0.
 */
package com.brimeto.fsr.jni;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the SWIG JNI binding FSMIJNI of the FSR recognition engine (native library of the older "DDP" SDK version, whose name is hidden in FSRService),
 * which is not available here. Only the native methods that the SDK's Java wrappers call are
 * declared, with their signatures.
 * <p>
 * Behaviour: the structs (new_/delete_, field _get/_set, array items) are kept on the Java side,
 * one field map per pointer, so the wrappers read back what they wrote (0/null for fields never
 * set). The engine functions report that no engine is available: the "no resource" return code,
 * a false flag, a 0 handle or null; no recognition results are produced.
 */
public class FSMIJNI {
  /**
   * Deleted pointers are not handed out again, so reading through one gives the defaults instead
   * of a newer struct's fields.
   */
  private static final AtomicLong NEXT_POINTER = new AtomicLong(0x1000L);
  private static final Map<Long, Map<String, Object>> STRUCTS = new ConcurrentHashMap<>();

  private static long alloc() {
    long p = NEXT_POINTER.getAndAdd(8L);
    STRUCTS.put(p, new ConcurrentHashMap<>());
    return p;
  }

  private static void free(long cPtr) {
    STRUCTS.remove(cPtr);
  }

  private static void put(long cPtr, String field, Object value) {
    Map<String, Object> fields = STRUCTS.computeIfAbsent(cPtr, k -> new ConcurrentHashMap<>());
    if (value == null) {
      fields.remove(field);
    } else {
      fields.put(field, value);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T> T get(long cPtr, String field, T def) {
    Map<String, Object> fields = STRUCTS.get(cPtr);
    Object v = (fields == null) ? null : fields.get(field);
    return (v == null) ? def : (T) v;
  }

  public static void delete_TFSR_Handle(long cPtr) {
    free(cPtr);
  }

  public static long new_TFSR_Handle() {
    return alloc();
  }

  public static long new_TFSR_StartParam() {
    return alloc();
  }

  public static void delete_TFSR_StartParam(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_StartParam_dTypeResultProgress_set(long cPtr, StartParam self, int arg2) {
    put(cPtr, "TFSR_StartParam_dTypeResultProgress", arg2);
  }

  public static void TFSR_StartParam_charSet_set(long cPtr, StartParam self, int arg2) {
    put(cPtr, "TFSR_StartParam_charSet", arg2);
  }

  public static void TFSR_StartParam_dTypeOption_set(long cPtr, StartParam self, long arg2, DataArea arg3) {
    put(cPtr, "TFSR_StartParam_dTypeOption", arg2);
  }

  public static void TFSR_StartParam_dTypeVoiceEncrypt_set(long cPtr, StartParam self, long arg2, VoiceEncrypt arg3) {
    put(cPtr, "TFSR_StartParam_dTypeVoiceEncrypt", arg2);
  }

  public static void TFSR_StartParam_dTypeService_set(long cPtr, StartParam self, String arg2) {
    put(cPtr, "TFSR_StartParam_dTypeService", arg2);
  }

  public static int TFSR_StartParam_charSet_get(long cPtr, StartParam self) {
    return get(cPtr, "TFSR_StartParam_charSet", (int) ModeFlag.FLAG_A.getValue());
  }

  public static String TFSR_StartParam_dTypeService_get(long cPtr, StartParam self) {
    return get(cPtr, "TFSR_StartParam_dTypeService", null);
  }

  public static long TFSR_StartParam_dTypeOption_get(long cPtr, StartParam self) {
    return get(cPtr, "TFSR_StartParam_dTypeOption", (long) 0L);
  }

  public static int TFSR_StartParam_dTypeResultProgress_get(long cPtr, StartParam self) {
    return get(cPtr, "TFSR_StartParam_dTypeResultProgress", (int) ModeKind.MODE_A.getValue());
  }

  public static long TFSR_StartParam_dTypeVoiceEncrypt_get(long cPtr, StartParam self) {
    return get(cPtr, "TFSR_StartParam_dTypeVoiceEncrypt", (long) 0L);
  }

  public static long new_TFSR_DataArea() {
    return alloc();
  }

  public static void delete_TFSR_DataArea(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_DataArea_size_set(long cPtr, DataArea self, long arg2) {
    put(cPtr, "TFSR_DataArea_size", arg2);
  }

  public static void TFSR_DataArea_data_set(long cPtr, DataArea self, long arg2) {
    put(cPtr, "TFSR_DataArea_data", arg2);
  }

  public static long TFSR_DataArea_size_get(long cPtr, DataArea self) {
    return get(cPtr, "TFSR_DataArea_size", (long) 0L);
  }

  public static long TFSR_DataArea_data_get(long cPtr, DataArea self) {
    return get(cPtr, "TFSR_DataArea_data", (long) 0L);
  }

  public static long new_TFSR_VoiceEncrypt() {
    return alloc();
  }

  public static void delete_TFSR_VoiceEncrypt(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_VoiceEncrypt_encryptData_set(long cPtr, VoiceEncrypt self, long arg2, DataArea arg3) {
    put(cPtr, "TFSR_VoiceEncrypt_encryptData", arg2);
  }

  public static void TFSR_VoiceEncrypt_type_set(long cPtr, VoiceEncrypt self, int arg2) {
    put(cPtr, "TFSR_VoiceEncrypt_type", arg2);
  }

  public static int TFSR_VoiceEncrypt_type_get(long cPtr, VoiceEncrypt self) {
    return get(cPtr, "TFSR_VoiceEncrypt_type", (int) VoiceEncryptType.MODE_0.getCode());
  }

  public static long TFSR_VoiceEncrypt_encryptData_get(long cPtr, VoiceEncrypt self) {
    return get(cPtr, "TFSR_VoiceEncrypt_encryptData", (long) 0L);
  }

  public static long new_TFSRDcm_VoiceControl() {
    return alloc();
  }

  public static void delete_TFSRDcm_VoiceControl(long cPtr) {
    free(cPtr);
  }

  public static void TFSRDcm_VoiceControl_dummy_set(long cPtr, DcmVoiceControl self, char arg2) {
    put(cPtr, "TFSRDcm_VoiceControl_dummy", arg2);
  }

  public static char TFSRDcm_VoiceControl_dummy_get(long cPtr, DcmVoiceControl self) {
    return get(cPtr, "TFSRDcm_VoiceControl_dummy", (char) '\0');
  }

  public static void TFSRDcm_VoiceControl_levelSensibility_set(long cPtr, DcmVoiceControl self, char arg2) {
    put(cPtr, "TFSRDcm_VoiceControl_levelSensibility", arg2);
  }

  public static char TFSRDcm_VoiceControl_levelSensibility_get(long cPtr, DcmVoiceControl self) {
    return get(cPtr, "TFSRDcm_VoiceControl_levelSensibility", (char) '\0');
  }

  public static void TFSRDcm_VoiceControl_listenTime_set(long cPtr, DcmVoiceControl self, int arg2) {
    put(cPtr, "TFSRDcm_VoiceControl_listenTime", arg2);
  }

  public static int TFSRDcm_VoiceControl_listenTime_get(long cPtr, DcmVoiceControl self) {
    return get(cPtr, "TFSRDcm_VoiceControl_listenTime", (int) 0);
  }

  public static void TFSRDcm_VoiceControl_vadOffTime_set(long cPtr, DcmVoiceControl self, int arg2) {
    put(cPtr, "TFSRDcm_VoiceControl_vadOffTime", arg2);
  }

  public static int TFSRDcm_VoiceControl_vadOffTime_get(long cPtr, DcmVoiceControl self) {
    return get(cPtr, "TFSRDcm_VoiceControl_vadOffTime", (int) 0);
  }

  public static void TFSRDcm_VoiceControl_autoStop_set(long cPtr, DcmVoiceControl self, int arg2) {
    put(cPtr, "TFSRDcm_VoiceControl_autoStop", arg2);
  }

  public static int TFSRDcm_VoiceControl_autoStop_get(long cPtr, DcmVoiceControl self) {
    return get(cPtr, "TFSRDcm_VoiceControl_autoStop", (int) ModeKind.MODE_A.getValue());
  }

  public static void TFSRDcm_VoiceControl_autoStart_set(long cPtr, DcmVoiceControl self, int arg2) {
    put(cPtr, "TFSRDcm_VoiceControl_autoStart", arg2);
  }

  public static int TFSRDcm_VoiceControl_autoStart_get(long cPtr, DcmVoiceControl self) {
    return get(cPtr, "TFSRDcm_VoiceControl_autoStart", (int) ModeKind.MODE_A.getValue());
  }

  public static void delete_TFSR_Individual(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_Individual_terminalType_set(long cPtr, Individual self, String arg2) {
    put(cPtr, "TFSR_Individual_terminalType", arg2);
  }

  public static String TFSR_Individual_terminalType_get(long cPtr, Individual self) {
    return get(cPtr, "TFSR_Individual_terminalType", null);
  }

  public static void TFSR_Individual_terminalId_set(long cPtr, Individual self, String arg2) {
    put(cPtr, "TFSR_Individual_terminalId", arg2);
  }

  public static String TFSR_Individual_terminalId_get(long cPtr, Individual self) {
    return get(cPtr, "TFSR_Individual_terminalId", null);
  }

  public static void TFSR_Individual_application_set(long cPtr, Individual self, String arg2) {
    put(cPtr, "TFSR_Individual_application", arg2);
  }

  public static String TFSR_Individual_application_get(long cPtr, Individual self) {
    return get(cPtr, "TFSR_Individual_application", null);
  }

  public static long new_TFSR_Individual() {
    return alloc();
  }

  public static long new_TFSR_TextInfo() {
    return alloc();
  }

  public static void delete_TFSR_TextInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_TextInfo_size_set(long cPtr, TextInfo self, long arg2) {
    put(cPtr, "TFSR_TextInfo_size", arg2);
  }

  public static void TFSR_TextInfo_textData_set(long cPtr, TextInfo self, String arg2) {
    put(cPtr, "TFSR_TextInfo_textData", arg2);
  }

  public static long TFSR_TextInfo_size_get(long cPtr, TextInfo self) {
    return get(cPtr, "TFSR_TextInfo_size", (long) 0L);
  }

  public static String TFSR_TextInfo_textData_get(long cPtr, TextInfo self) {
    return get(cPtr, "TFSR_TextInfo_textData", null);
  }

  public static long new_TFSMIF_CallbackVoiceInfo() {
    return alloc();
  }

  public static void delete_TFSMIF_CallbackVoiceInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_CallbackVoiceInfo_detectTime_set(long cPtr, CallbackVoiceInfo self, long arg2) {
    put(cPtr, "TFSMIF_CallbackVoiceInfo_detectTime", arg2);
  }

  public static void TFSMIF_CallbackVoiceInfo_detectType_set(long cPtr, CallbackVoiceInfo self, int arg2) {
    put(cPtr, "TFSMIF_CallbackVoiceInfo_detectType", arg2);
  }

  public static int TFSMIF_CallbackVoiceInfo_detectType_get(long cPtr, CallbackVoiceInfo self) {
    return get(cPtr, "TFSMIF_CallbackVoiceInfo_detectType", (int) ControlMode.MODE_0.getCode());
  }

  public static long TFSMIF_CallbackVoiceInfo_detectTime_get(long cPtr, CallbackVoiceInfo self) {
    return get(cPtr, "TFSMIF_CallbackVoiceInfo_detectTime", (long) 0L);
  }

  public static long new_TFSMIF_CallbackDDPResponseInfo() {
    return alloc();
  }

  public static void delete_TFSMIF_CallbackDDPResponseInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_CallbackDDPResponseInfo_aDDPResponse_set(long cPtr, CallbackDdpResponseInfo self, long arg2, DdpResponseInfo arg3) {
    put(cPtr, "TFSMIF_CallbackDDPResponseInfo_aDDPResponse", arg2);
  }

  public static long TFSMIF_CallbackDDPResponseInfo_aDDPResponse_get(long cPtr, CallbackDdpResponseInfo self) {
    return get(cPtr, "TFSMIF_CallbackDDPResponseInfo_aDDPResponse", (long) 0L);
  }

  public static void delete_TFSRDcm_DDPResponseInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSRDcm_DDPResponseInfo_statusCode_set(long cPtr, DdpResponseInfo self, long arg2) {
    put(cPtr, "TFSRDcm_DDPResponseInfo_statusCode", arg2);
  }

  public static long TFSRDcm_DDPResponseInfo_statusCode_get(long cPtr, DdpResponseInfo self) {
    return get(cPtr, "TFSRDcm_DDPResponseInfo_statusCode", (long) 0L);
  }

  public static void TFSRDcm_DDPResponseInfo_code_set(long cPtr, DdpResponseInfo self, long arg2) {
    put(cPtr, "TFSRDcm_DDPResponseInfo_code", arg2);
  }

  public static long TFSRDcm_DDPResponseInfo_code_get(long cPtr, DdpResponseInfo self) {
    return get(cPtr, "TFSRDcm_DDPResponseInfo_code", (long) 0L);
  }

  public static void TFSRDcm_DDPResponseInfo_command_set(long cPtr, DdpResponseInfo self, int arg2) {
    put(cPtr, "TFSRDcm_DDPResponseInfo_command", arg2);
  }

  public static int TFSRDcm_DDPResponseInfo_command_get(long cPtr, DdpResponseInfo self) {
    return get(cPtr, "TFSRDcm_DDPResponseInfo_command", (int) Choice.option01.getCode());
  }

  public static void TFSRDcm_DDPResponseInfo_gainInfo_set(long cPtr, DdpResponseInfo self, long arg2, DdpGainInfo arg3) {
    put(cPtr, "TFSRDcm_DDPResponseInfo_gainInfo", arg2);
  }

  public static long TFSRDcm_DDPResponseInfo_gainInfo_get(long cPtr, DdpResponseInfo self) {
    return get(cPtr, "TFSRDcm_DDPResponseInfo_gainInfo", (long) 0L);
  }

  public static void TFSRDcm_DDPResponseInfo_cause_set(long cPtr, DdpResponseInfo self, int arg2) {
    put(cPtr, "TFSRDcm_DDPResponseInfo_cause", arg2);
  }

  public static int TFSRDcm_DDPResponseInfo_cause_get(long cPtr, DdpResponseInfo self) {
    return get(cPtr, "TFSRDcm_DDPResponseInfo_cause", (int) Cause.OPTION_A.getValue());
  }

  public static void TFSRDcm_DDPResponseInfo_noiseSuppressor_set(long cPtr, DdpResponseInfo self, int arg2) {
    put(cPtr, "TFSRDcm_DDPResponseInfo_noiseSuppressor", arg2);
  }

  public static int TFSRDcm_DDPResponseInfo_noiseSuppressor_get(long cPtr, DdpResponseInfo self) {
    return get(cPtr, "TFSRDcm_DDPResponseInfo_noiseSuppressor", (int) NoiseSuppressor2.OPTION_A.getValue());
  }

  public static void TFSRDcm_DDPResponseInfo_header_set(long cPtr, DdpResponseInfo self, long arg2, DataArea arg3) {
    put(cPtr, "TFSRDcm_DDPResponseInfo_header", arg2);
  }

  public static long TFSRDcm_DDPResponseInfo_header_get(long cPtr, DdpResponseInfo self) {
    return get(cPtr, "TFSRDcm_DDPResponseInfo_header", (long) 0L);
  }

  public static long new_TFSRDcm_DDPResponseInfo() {
    return alloc();
  }

  public static void delete_TFSRDcm_DDPGainInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSRDcm_DDPGainInfo_level_set(long cPtr, DdpGainInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPGainInfo_level", arg2);
  }

  public static String TFSRDcm_DDPGainInfo_level_get(long cPtr, DdpGainInfo self) {
    return get(cPtr, "TFSRDcm_DDPGainInfo_level", null);
  }

  public static void TFSRDcm_DDPGainInfo_release_set(long cPtr, DdpGainInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPGainInfo_release", arg2);
  }

  public static String TFSRDcm_DDPGainInfo_release_get(long cPtr, DdpGainInfo self) {
    return get(cPtr, "TFSRDcm_DDPGainInfo_release", null);
  }

  public static void TFSRDcm_DDPGainInfo_offtime_set(long cPtr, DdpGainInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPGainInfo_offtime", arg2);
  }

  public static String TFSRDcm_DDPGainInfo_offtime_get(long cPtr, DdpGainInfo self) {
    return get(cPtr, "TFSRDcm_DDPGainInfo_offtime", null);
  }

  public static void TFSRDcm_DDPGainInfo_rewind_set(long cPtr, DdpGainInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPGainInfo_rewind", arg2);
  }

  public static String TFSRDcm_DDPGainInfo_rewind_get(long cPtr, DdpGainInfo self) {
    return get(cPtr, "TFSRDcm_DDPGainInfo_rewind", null);
  }

  public static void TFSRDcm_DDPGainInfo_target_set(long cPtr, DdpGainInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPGainInfo_target", arg2);
  }

  public static String TFSRDcm_DDPGainInfo_target_get(long cPtr, DdpGainInfo self) {
    return get(cPtr, "TFSRDcm_DDPGainInfo_target", null);
  }

  public static void TFSRDcm_DDPGainInfo_gain_set(long cPtr, DdpGainInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPGainInfo_gain", arg2);
  }

  public static String TFSRDcm_DDPGainInfo_gain_get(long cPtr, DdpGainInfo self) {
    return get(cPtr, "TFSRDcm_DDPGainInfo_gain", null);
  }

  public static long new_TFSRDcm_DDPGainInfo() {
    return alloc();
  }

  public static long new_TFSRDcm_StartParam() {
    return alloc();
  }

  public static void delete_TFSRDcm_StartParam(long cPtr) {
    free(cPtr);
  }

  public static void TFSRDcm_StartParam_resultProgress_set(long cPtr, DcmStartParam self, int arg2) {
    put(cPtr, "TFSRDcm_StartParam_resultProgress", arg2);
  }

  public static int TFSRDcm_StartParam_resultProgress_get(long cPtr, DcmStartParam self) {
    return get(cPtr, "TFSRDcm_StartParam_resultProgress", (int) ModeKind.MODE_A.getValue());
  }

  public static void TFSRDcm_StartParam_charSet_set(long cPtr, DcmStartParam self, int arg2) {
    put(cPtr, "TFSRDcm_StartParam_charSet", arg2);
  }

  public static int TFSRDcm_StartParam_charSet_get(long cPtr, DcmStartParam self) {
    return get(cPtr, "TFSRDcm_StartParam_charSet", (int) ModeFlag.FLAG_A.getValue());
  }

  public static void TFSRDcm_StartParam_dTypeOption_set(long cPtr, DcmStartParam self, long arg2, DataArea arg3) {
    put(cPtr, "TFSRDcm_StartParam_dTypeOption", arg2);
  }

  public static long TFSRDcm_StartParam_dTypeOption_get(long cPtr, DcmStartParam self) {
    return get(cPtr, "TFSRDcm_StartParam_dTypeOption", (long) 0L);
  }

  public static void TFSRDcm_StartParam_dTypeVoiceEncrypt_set(long cPtr, DcmStartParam self, long arg2, VoiceEncrypt arg3) {
    put(cPtr, "TFSRDcm_StartParam_dTypeVoiceEncrypt", arg2);
  }

  public static long TFSRDcm_StartParam_dTypeVoiceEncrypt_get(long cPtr, DcmStartParam self) {
    return get(cPtr, "TFSRDcm_StartParam_dTypeVoiceEncrypt", (long) 0L);
  }

  public static void TFSRDcm_StartParam_dTypeService_set(long cPtr, DcmStartParam self, String arg2) {
    put(cPtr, "TFSRDcm_StartParam_dTypeService", arg2);
  }

  public static String TFSRDcm_StartParam_dTypeService_get(long cPtr, DcmStartParam self) {
    return get(cPtr, "TFSRDcm_StartParam_dTypeService", null);
  }

  public static long fsmifDcm_Create(long cPtr, Handle self, long arg2, DcmCallBack arg3, long arg4, CreateParam arg5) {
    return 0L;
  }

  public static int fsmifDcm_Destroy(long cPtr, Handle self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmifDcm_ConnectSession(long cPtr, Handle self, int arg2, long arg3, ConnectionConfig arg4, long arg5, DdpConnectInfo arg6) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmifDcm_DisconnectSession(long cPtr, Handle self, int arg2) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmifDcm_Reset(long cPtr, Handle self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static long fsmifDcm_GetAvailableCodecs() {
    return 0L;
  }

  public static int fsmifDcm_StartRecognition(long cPtr, Handle self, int arg2, long arg3, DcmVoiceControl arg4, long arg5, DcmStartParam arg6) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmifDcm_StopRecognition(long cPtr, Handle self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmifDcm_CancelRecognition(long cPtr, Handle self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmifDcm_SetTerminalInfo(long cPtr, Handle self, long arg2, TerminalInfo2 arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmifDcm_SetNoiseSuppressor(long cPtr, Handle self, int arg2) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmifDcm_StartContinuous(long cPtr, Handle self, int arg2, long arg3, ContinuousParam arg4, long arg5, DcmStartParam arg6) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_ConnectSessionW(long cPtr, Handle self, int arg2, long arg3, ConnectionConfig arg4, long arg5, DdpConnectInfo arg6) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_SetTerminalInfoW(long cPtr, Handle self, long arg2, TerminalInfo2 arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_DisconnectSessionW(long cPtr, Handle self, int arg2) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_CreateW(int arg0, long arg1, Handle arg2, long arg3, long arg4, CreateParam arg5, int arg6) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_StartRecognitionW(long cPtr, Handle self, int arg2, long arg3, DcmVoiceControl arg4, long arg5, DcmStartParam arg6) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_StopRecognitionW(long cPtr, Handle self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_CancelRecognitionW(long cPtr, Handle self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmifDcm_SetNoiseSuppressorW(long cPtr, Handle self, int arg2) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_Destroy(long cPtr, Handle self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static long fsmif_Create(long cPtr, Handle self, long arg2, SpeechCallback2 arg3, long arg4, CreateParam arg5) {
    return 0L;
  }

  public static int fsmif_SetModelDataW(long cPtr, Handle self, int arg2, long arg3, int arg4, byte[] arg5) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_DestroyW(long cPtr, Handle self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_SetTerminalInfo(long cPtr, Handle self, long arg2, TerminalInfo2 arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_Reset(long cPtr, Handle self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_ResetW(long cPtr, Handle self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_ConnectSession(long cPtr, Handle self, int arg2, long arg3, ConnectionConfig arg4) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_StartRecognition(long cPtr, Handle self, int arg2, long arg3, VoiceControl arg4, long arg5, StartParam arg6) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_DisconnectSession(long cPtr, Handle self, int arg2) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_SetModelData(long cPtr, Handle self, int arg2, long arg3, DataArea arg4) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_StopRecognition(long cPtr, Handle self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_CancelRecognition(long cPtr, Handle self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static long fsmif_GetAvailableCodecs() {
    return 0L;
  }

  public static String fsmif_GetAvailableCodecsW() {
    return null;
  }

  public static int fsmif_GetCapability(long cPtr, Handle self, long arg2, Capability arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetCapabilityW(long cPtr, Handle self, long arg2, Capability arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetRecognitionInfo(long cPtr, DataArea self, long arg2, RecognitionInfo arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetRecognitionInfoW(long cPtr, Handle self, long arg2, DataArea arg3, long arg4, RecognitionInfo arg5) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetRecognitionAdditional(long cPtr, DataArea self, long arg2, long arg3, DataArea arg4) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetRecognitionAdditionalW(long cPtr, Handle self, long arg2, DataArea arg3, long arg4, long arg5, DataArea arg6) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetRecognitionResultInfo(long cPtr, DataArea self, long arg2, long arg3, ResultInfo arg4) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetRecognitionResultInfoW(long cPtr, Handle self, long arg2, DataArea arg3, long arg4, long arg5, ResultInfo arg6) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetRecognitionText(long cPtr, DataArea self, long arg2, long arg3, TextInfo arg4) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetRecognitionTextW(long cPtr, Handle self, long arg2, DataArea arg3, long arg4, long arg5, DataArea arg6) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetSessionAdditionalResult(long cPtr, Handle self, int arg2, long arg3, long arg4, DataArea arg5) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetSessionAdditionalResultW(long cPtr, Handle self, int arg2, long arg3, long arg4, DataArea arg5) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetSessionResult(long cPtr, Handle self, int arg2, long arg3, long arg4, TextInfo arg5) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetSessionResultW(long cPtr, Handle self, int arg2, long arg3, long arg4, DataArea arg5) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_SetTestControl_Dtype(long cPtr, Handle self, long arg2, DtypeTestControl arg3) {
    return ModeKind.OFF.getValue();
  }

  public static int fsmif_SetPcmFileNameW(long cPtr, Handle self, long arg2, DataArea arg3, int arg4) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_SetRecFileNameW(long cPtr, Handle self, long arg2, DataArea arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetModuleInfo(long cPtr, ModuleInfo2 self) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetStatusReal(long cPtr, Handle self, long arg2, StateInfo arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetStatus(long cPtr, Handle self, long arg2, StateInfo arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetStatusRealW(long cPtr, Handle self, long arg2, StateInfo arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetStatusW(long cPtr, Handle self, long arg2, StateInfo arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_SetLogLevelW(int arg0) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_SetTestControl_FSR(long cPtr, Handle self, long arg2, FsrTestControl arg3) {
    return ModeKind.OFF.getValue();
  }

  public static int fsmif_SetDtypeTestModeW(long cPtr, Handle self, long arg2, DtypeTestControl arg3) {
    return ModeKind.OFF.getValue();
  }

  public static int fsmif_SetEtypeTestModeW(long cPtr, Handle self, long arg2, EtypeControl arg3) {
    return ModeKind.OFF.getValue();
  }

  public static void fsmif_GetEtypeTestMode(long cPtr, Handle self, long arg2, EtypeControl arg3) {
    // no engine: nothing is filled in
  }

  public static int fsmif_SetEtypeTestMode(long cPtr, Handle self, long arg2, EtypeControl arg3) {
    return ModeKind.OFF.getValue();
  }

  public static int fsmif_SetFsrTestModeW(long cPtr, Handle self, long arg2, FsrTestControl arg3) {
    return ModeKind.OFF.getValue();
  }

  public static int fsmif_GetCustomInfo(long cPtr, Handle self, long arg2, CustomInfo arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_GetCustomInfoW(long cPtr, Handle self, long arg2, CustomInfo arg3) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_StartContinuous(long cPtr, Handle self, int arg2, long arg3, ContinuousParam arg4, long arg5, StartParam arg6) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_StartContinuousW(long cPtr, Handle self, int arg2, long arg3, ContinuousParam arg4, long arg5, DcmStartParam arg6) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_ResetTestControl_Dtype(long cPtr, Handle self) {
    return ModeKind.OFF.getValue();
  }

  public static int fsmif_ResetTestControl_FSR(long cPtr, Handle self) {
    return ModeKind.OFF.getValue();
  }

  public static int fsmif_SetAudioFilterType(long cPtr, Handle self, int arg2) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  public static int fsmif_ResetModelData(long cPtr, Handle self, int arg2) {
    return CodeEnum.NO_RESOURCE.getCode();
  }

  /**
   * The log-level global is kept under key 0, which alloc never returns, so it cannot clash with
   * any struct's fields.
   */
  public static void mLogLevel_set(int arg0) {
    put(0L, "mLogLevel", arg0);
  }

  public static int mLogLevel_get() {
    return get(0L, "mLogLevel", (int) StatusKind.STATUS_A.getValue());
  }

  public static long new_TFSRDcm_CallBack() {
    return alloc();
  }

  public static void delete_TFSRDcm_CallBack(long cPtr) {
    free(cPtr);
  }

  public static void TFSRDcm_CallBack_cbDcmDDPResponse_set(long cPtr, DcmCallBack self, long arg2) {
    put(cPtr, "TFSRDcm_CallBack_cbDcmDDPResponse", arg2);
  }

  public static void TFSRDcm_CallBack_cbBase_set(long cPtr, DcmCallBack self, long arg2, SpeechCallback2 arg3) {
    put(cPtr, "TFSRDcm_CallBack_cbBase", arg2);
  }

  public static void TFSRDcm_CallBack_cbDcmAutoCancel_set(long cPtr, DcmCallBack self, long arg2) {
    put(cPtr, "TFSRDcm_CallBack_cbDcmAutoCancel", arg2);
  }

  public static long TFSRDcm_CallBack_cbBase_get(long cPtr, DcmCallBack self) {
    return get(cPtr, "TFSRDcm_CallBack_cbBase", (long) 0L);
  }

  public static long TFSRDcm_CallBack_cbDcmAutoCancel_get(long cPtr, DcmCallBack self) {
    return get(cPtr, "TFSRDcm_CallBack_cbDcmAutoCancel", (long) 0L);
  }

  public static long TFSRDcm_CallBack_cbDcmDDPResponse_get(long cPtr, DcmCallBack self) {
    return get(cPtr, "TFSRDcm_CallBack_cbDcmDDPResponse", (long) 0L);
  }

  public static long new_TFSR_CreateParam() {
    return alloc();
  }

  public static void delete_TFSR_CreateParam(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_CreateParam_maxSpeechTime_set(long cPtr, CreateParam self, long arg2) {
    put(cPtr, "TFSR_CreateParam_maxSpeechTime", arg2);
  }

  public static void TFSR_CreateParam_maxRecognizeTime_set(long cPtr, CreateParam self, long arg2) {
    put(cPtr, "TFSR_CreateParam_maxRecognizeTime", arg2);
  }

  public static void TFSR_CreateParam_recordTime_set(long cPtr, CreateParam self, long arg2) {
    put(cPtr, "TFSR_CreateParam_recordTime", arg2);
  }

  public static void TFSR_CreateParam_individual_set(long cPtr, CreateParam self, long arg2, Individual arg3) {
    put(cPtr, "TFSR_CreateParam_individual", arg2);
  }

  public static void TFSR_CreateParam_isRapidMode_set(long cPtr, CreateParam self, int arg2) {
    put(cPtr, "TFSR_CreateParam_isRapidMode", arg2);
  }

  public static void TFSR_CreateParam_codec_set(long cPtr, CreateParam self, String arg2) {
    put(cPtr, "TFSR_CreateParam_codec", arg2);
  }

  public static long TFSR_CreateParam_recordTime_get(long cPtr, CreateParam self) {
    return get(cPtr, "TFSR_CreateParam_recordTime", (long) 0L);
  }

  public static long TFSR_CreateParam_maxSpeechTime_get(long cPtr, CreateParam self) {
    return get(cPtr, "TFSR_CreateParam_maxSpeechTime", (long) 0L);
  }

  public static long TFSR_CreateParam_individual_get(long cPtr, CreateParam self) {
    return get(cPtr, "TFSR_CreateParam_individual", (long) 0L);
  }

  public static long TFSR_CreateParam_maxRecognizeTime_get(long cPtr, CreateParam self) {
    return get(cPtr, "TFSR_CreateParam_maxRecognizeTime", (long) 0L);
  }

  public static int TFSR_CreateParam_isRapidMode_get(long cPtr, CreateParam self) {
    return get(cPtr, "TFSR_CreateParam_isRapidMode", (int) ModeKind.MODE_A.getValue());
  }

  public static String TFSR_CreateParam_codec_get(long cPtr, CreateParam self) {
    return get(cPtr, "TFSR_CreateParam_codec", null);
  }

  public static long new_TFSR_DtypeInfo() {
    return alloc();
  }

  public static String TFSR_DtypeInfo_backend_get(long cPtr, ConnectionConfig self) {
    return get(cPtr, "TFSR_DtypeInfo_backend", null);
  }

  public static void delete_TFSR_DtypeInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_DtypeInfo_dummy_set(long cPtr, ConnectionConfig self, int arg2) {
    put(cPtr, "TFSR_DtypeInfo_dummy", arg2);
  }

  public static void TFSR_DtypeInfo_portNo_set(long cPtr, ConnectionConfig self, int arg2) {
    put(cPtr, "TFSR_DtypeInfo_portNo", arg2);
  }

  public static void TFSR_DtypeInfo_connectLimit_set(long cPtr, ConnectionConfig self, long arg2) {
    put(cPtr, "TFSR_DtypeInfo_connectLimit", arg2);
  }

  public static void TFSR_DtypeInfo_encrypt_set(long cPtr, ConnectionConfig self, int arg2) {
    put(cPtr, "TFSR_DtypeInfo_encrypt", arg2);
  }

  public static void TFSR_DtypeInfo_backend_set(long cPtr, ConnectionConfig self, String arg2) {
    put(cPtr, "TFSR_DtypeInfo_backend", arg2);
  }

  public static int TFSR_DtypeInfo_portNo_get(long cPtr, ConnectionConfig self) {
    return get(cPtr, "TFSR_DtypeInfo_portNo", (int) 0);
  }

  public static int TFSR_DtypeInfo_dummy_get(long cPtr, ConnectionConfig self) {
    return get(cPtr, "TFSR_DtypeInfo_dummy", (int) 0);
  }

  public static long TFSR_DtypeInfo_connectLimit_get(long cPtr, ConnectionConfig self) {
    return get(cPtr, "TFSR_DtypeInfo_connectLimit", (long) 0L);
  }

  public static int TFSR_DtypeInfo_encrypt_get(long cPtr, ConnectionConfig self) {
    return get(cPtr, "TFSR_DtypeInfo_encrypt", (int) ModeKind.MODE_A.getValue());
  }

  public static long new_TFSRDcm_DDPConnectInfo() {
    return alloc();
  }

  public static int TFSRDcm_DDPConnectInfo_doNegotiate_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_doNegotiate", (int) ModeKind.MODE_A.getValue());
  }

  public static String TFSRDcm_DDPConnectInfo_modelName_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_modelName", null);
  }

  public static String TFSRDcm_DDPConnectInfo_osName_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_osName", null);
  }

  public static String TFSRDcm_DDPConnectInfo_osVer_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_osVer", null);
  }

  public static String TFSRDcm_DDPConnectInfo_charSet_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_charSet", null);
  }

  public static String TFSRDcm_DDPConnectInfo_userAgent_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_userAgent", null);
  }

  public static String TFSRDcm_DDPConnectInfo_appInfo_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_appInfo", null);
  }

  public static String TFSRDcm_DDPConnectInfo_authAppVersion_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_authAppVersion", null);
  }

  public static String TFSRDcm_DDPConnectInfo_authAppName_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_authAppName", null);
  }

  public static String TFSRDcm_DDPConnectInfo_authParentName_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_authParentName", null);
  }

  public static String TFSRDcm_DDPConnectInfo_authExtraDate_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_authExtraDate", null);
  }

  public static String TFSRDcm_DDPConnectInfo_msnNumEncrypt_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_msnNumEncrypt", null);
  }

  public static String TFSRDcm_DDPConnectInfo_msnNumID_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_msnNumID", null);
  }

  public static String TFSRDcm_DDPConnectInfo_msnNumHashCode_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_msnNumHashCode", null);
  }

  public static void delete_TFSRDcm_DDPConnectInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSRDcm_DDPConnectInfo_osName_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_osName", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_osVer_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_osVer", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_charSet_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_charSet", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_userAgent_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_userAgent", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_appInfo_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_appInfo", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_authAppVersion_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_authAppVersion", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_authAppName_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_authAppName", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_authParentName_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_authParentName", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_authExtraDate_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_authExtraDate", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_msnNumEncrypt_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_msnNumEncrypt", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_msnNumID_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_msnNumID", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_msnNumHashCode_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_msnNumHashCode", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_imei_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_imei", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_language_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_language", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_enhancement_set(long cPtr, DdpConnectInfo self, long arg2, DdpEnhancement arg3) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_enhancement", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_doNegotiate_set(long cPtr, DdpConnectInfo self, int arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_doNegotiate", arg2);
  }

  public static void TFSRDcm_DDPConnectInfo_modelName_set(long cPtr, DdpConnectInfo self, String arg2) {
    put(cPtr, "TFSRDcm_DDPConnectInfo_modelName", arg2);
  }

  public static String TFSRDcm_DDPConnectInfo_imei_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_imei", null);
  }

  public static String TFSRDcm_DDPConnectInfo_language_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_language", null);
  }

  public static long TFSRDcm_DDPConnectInfo_enhancement_get(long cPtr, DdpConnectInfo self) {
    return get(cPtr, "TFSRDcm_DDPConnectInfo_enhancement", (long) 0L);
  }

  public static long TFSR_TerminalInfo_volume_get(long cPtr, TerminalInfo2 self) {
    return get(cPtr, "TFSR_TerminalInfo_volume", (long) 0L);
  }

  public static long new_TFSR_TerminalInfo() {
    return alloc();
  }

  public static void delete_TFSR_TerminalInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_TerminalInfo_offsetTime_set(long cPtr, TerminalInfo2 self, long arg2) {
    put(cPtr, "TFSR_TerminalInfo_offsetTime", arg2);
  }

  public static void TFSR_TerminalInfo_volume_set(long cPtr, TerminalInfo2 self, long arg2) {
    put(cPtr, "TFSR_TerminalInfo_volume", arg2);
  }

  public static long TFSR_TerminalInfo_offsetTime_get(long cPtr, TerminalInfo2 self) {
    return get(cPtr, "TFSR_TerminalInfo_offsetTime", (long) 0L);
  }

  public static long new_TFSR_ContinuousParam() {
    return alloc();
  }

  public static void delete_TFSR_ContinuousParam(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_ContinuousParam_dummy_set(long cPtr, ContinuousParam self, int arg2) {
    put(cPtr, "TFSR_ContinuousParam_dummy", arg2);
  }

  public static void TFSR_ContinuousParam_vadGapTime_set(long cPtr, ContinuousParam self, int arg2) {
    put(cPtr, "TFSR_ContinuousParam_vadGapTime", arg2);
  }

  public static void TFSR_ContinuousParam_setGapFlag_set(long cPtr, ContinuousParam self, int arg2) {
    put(cPtr, "TFSR_ContinuousParam_setGapFlag", arg2);
  }

  public static int TFSR_ContinuousParam_vadGapTime_get(long cPtr, ContinuousParam self) {
    return get(cPtr, "TFSR_ContinuousParam_vadGapTime", (int) 0);
  }

  public static int TFSR_ContinuousParam_setGapFlag_get(long cPtr, ContinuousParam self) {
    return get(cPtr, "TFSR_ContinuousParam_setGapFlag", (int) ModeKind.MODE_A.getValue());
  }

  public static int TFSR_ContinuousParam_dummy_get(long cPtr, ContinuousParam self) {
    return get(cPtr, "TFSR_ContinuousParam_dummy", (int) 0);
  }

  public static long new_TFSR_CallBack() {
    return alloc();
  }

  public static void delete_TFSR_CallBack(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_CallBack_cbNotifyEnd_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyEnd", arg2);
  }

  public static void TFSR_CallBack_cbCompleteSetModel_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteSetModel", arg2);
  }

  public static void TFSR_CallBack_cbCompleteResetModel_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteResetModel", arg2);
  }

  public static void TFSR_CallBack_cbNotifyVoiceInfo_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyVoiceInfo", arg2);
  }

  public static void TFSR_CallBack_cbCompleteDisconnect_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteDisconnect", arg2);
  }

  public static void TFSR_CallBack_cbCompleteCancel_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteCancel", arg2);
  }

  public static void TFSR_CallBack_cbNotifyAbort_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyAbort", arg2);
  }

  public static void TFSR_CallBack_cbCompleteStop_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteStop", arg2);
  }

  public static void TFSR_CallBack_cbNotifyLevel_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyLevel", arg2);
  }

  public static void TFSR_CallBack_cbNotifyAutoStart_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyAutoStart", arg2);
  }

  public static void TFSR_CallBack_cbCompleteConnect_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteConnect", arg2);
  }

  public static void TFSR_CallBack_cbNotifyResultData_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyResultData", arg2);
  }

  public static void TFSR_CallBack_cbNotifyResult_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyResult", arg2);
  }

  public static void TFSR_CallBack_cbCompleteStart_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteStart", arg2);
  }

  public static void TFSR_CallBack_cbNotifyAutoStop_set(long cPtr, SpeechCallback2 self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyAutoStop", arg2);
  }

  public static long TFSR_CallBack_cbCompleteStop_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteStop", (long) 0L);
  }

  public static long TFSR_CallBack_cbCompleteCancel_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteCancel", (long) 0L);
  }

  public static long TFSR_CallBack_cbCompleteSetModel_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteSetModel", (long) 0L);
  }

  public static long TFSR_CallBack_cbCompleteResetModel_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteResetModel", (long) 0L);
  }

  public static long TFSR_CallBack_cbNotifyAutoStart_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyAutoStart", (long) 0L);
  }

  public static long TFSR_CallBack_cbNotifyVoiceInfo_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyVoiceInfo", (long) 0L);
  }

  public static long TFSR_CallBack_cbNotifyAutoStop_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyAutoStop", (long) 0L);
  }

  public static long TFSR_CallBack_cbNotifyResult_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyResult", (long) 0L);
  }

  public static long TFSR_CallBack_cbNotifyEnd_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyEnd", (long) 0L);
  }

  public static long TFSR_CallBack_cbCompleteDisconnect_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteDisconnect", (long) 0L);
  }

  public static long TFSR_CallBack_cbNotifyAbort_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyAbort", (long) 0L);
  }

  public static long TFSR_CallBack_cbNotifyLevel_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyLevel", (long) 0L);
  }

  public static long TFSR_CallBack_cbCompleteStart_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteStart", (long) 0L);
  }

  public static long TFSR_CallBack_cbNotifyResultData_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyResultData", (long) 0L);
  }

  public static long TFSR_CallBack_cbCompleteConnect_get(long cPtr, SpeechCallback2 self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteConnect", (long) 0L);
  }

  public static long new_TFSR_VoiceControl() {
    return alloc();
  }

  public static int TFSR_VoiceControl_autoStart_get(long cPtr, VoiceControl self) {
    return get(cPtr, "TFSR_VoiceControl_autoStart", (int) ModeKind.MODE_A.getValue());
  }

  public static void delete_TFSR_VoiceControl(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_VoiceControl_dummy_set(long cPtr, VoiceControl self, char arg2) {
    put(cPtr, "TFSR_VoiceControl_dummy", arg2);
  }

  public static void TFSR_VoiceControl_levelSensibility_set(long cPtr, VoiceControl self, char arg2) {
    put(cPtr, "TFSR_VoiceControl_levelSensibility", arg2);
  }

  public static void TFSR_VoiceControl_autoStop_set(long cPtr, VoiceControl self, int arg2) {
    put(cPtr, "TFSR_VoiceControl_autoStop", arg2);
  }

  public static void TFSR_VoiceControl_vadOffTime_set(long cPtr, VoiceControl self, int arg2) {
    put(cPtr, "TFSR_VoiceControl_vadOffTime", arg2);
  }

  public static void TFSR_VoiceControl_autoStart_set(long cPtr, VoiceControl self, int arg2) {
    put(cPtr, "TFSR_VoiceControl_autoStart", arg2);
  }

  public static int TFSR_VoiceControl_autoStop_get(long cPtr, VoiceControl self) {
    return get(cPtr, "TFSR_VoiceControl_autoStop", (int) ModeKind.MODE_A.getValue());
  }

  public static int TFSR_VoiceControl_vadOffTime_get(long cPtr, VoiceControl self) {
    return get(cPtr, "TFSR_VoiceControl_vadOffTime", (int) 0);
  }

  public static char TFSR_VoiceControl_levelSensibility_get(long cPtr, VoiceControl self) {
    return get(cPtr, "TFSR_VoiceControl_levelSensibility", (char) '\0');
  }

  public static char TFSR_VoiceControl_dummy_get(long cPtr, VoiceControl self) {
    return get(cPtr, "TFSR_VoiceControl_dummy", (char) '\0');
  }

  public static long new_TFSR_Capability() {
    return alloc();
  }

  public static void delete_TFSR_Capability(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_Capability_recordCount_set(long cPtr, Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_recordCount", arg2);
  }

  public static void TFSR_Capability_recordUnit_set(long cPtr, Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_recordUnit", arg2);
  }

  public static void TFSR_Capability_featureSize_set(long cPtr, Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_featureSize", arg2);
  }

  public static void TFSR_Capability_featureCount_set(long cPtr, Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_featureCount", arg2);
  }

  public static void TFSR_Capability_featureUnit_set(long cPtr, Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_featureUnit", arg2);
  }

  public static void TFSR_Capability_customSize_set(long cPtr, Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_customSize", arg2);
  }

  public static void TFSR_Capability_maxSpeechTime_set(long cPtr, Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_maxSpeechTime", arg2);
  }

  public static void TFSR_Capability_maxResultTime_set(long cPtr, Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_maxResultTime", arg2);
  }

  public static void TFSR_Capability_dTypeReceive_set(long cPtr, Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_dTypeReceive", arg2);
  }

  public static void TFSR_Capability_dTypeRetry_set(long cPtr, Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_dTypeRetry", arg2);
  }

  public static void TFSR_Capability_recordSize_set(long cPtr, Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_recordSize", arg2);
  }

  public static long TFSR_Capability_recordSize_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_recordSize", (long) 0L);
  }

  public static long TFSR_Capability_recordCount_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_recordCount", (long) 0L);
  }

  public static long TFSR_Capability_recordUnit_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_recordUnit", (long) 0L);
  }

  public static long TFSR_Capability_featureSize_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_featureSize", (long) 0L);
  }

  public static long TFSR_Capability_featureCount_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_featureCount", (long) 0L);
  }

  public static long TFSR_Capability_featureUnit_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_featureUnit", (long) 0L);
  }

  public static long TFSR_Capability_customSize_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_customSize", (long) 0L);
  }

  public static void TFSR_Capability_codec_set(long cPtr, Capability self, String arg2) {
    put(cPtr, "TFSR_Capability_codec", arg2);
  }

  public static String TFSR_Capability_codec_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_codec", null);
  }

  public static void TFSR_Capability_eTypeEngine_set(long cPtr, Capability self, String arg2) {
    put(cPtr, "TFSR_Capability_eTypeEngine", arg2);
  }

  public static String TFSR_Capability_eTypeEngine_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_eTypeEngine", null);
  }

  public static void TFSR_Capability_fsspVersion_set(long cPtr, Capability self, String arg2) {
    put(cPtr, "TFSR_Capability_fsspVersion", arg2);
  }

  public static String TFSR_Capability_fsspVersion_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_fsspVersion", null);
  }

  public static void TFSR_Capability_frontend_set(long cPtr, Capability self, String arg2) {
    put(cPtr, "TFSR_Capability_frontend", arg2);
  }

  public static long TFSR_Capability_maxSpeechTime_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_maxSpeechTime", (long) 0L);
  }

  public static long TFSR_Capability_maxResultTime_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_maxResultTime", (long) 0L);
  }

  public static long TFSR_Capability_dTypeReceive_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_dTypeReceive", (long) 0L);
  }

  public static long TFSR_Capability_dTypeRetry_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_dTypeRetry", (long) 0L);
  }

  public static String TFSR_Capability_frontend_get(long cPtr, Capability self) {
    return get(cPtr, "TFSR_Capability_frontend", null);
  }

  public static void delete_TFSR_RecognitionInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_RecognitionInfo_resultType_set(long cPtr, RecognitionInfo self, int arg2) {
    put(cPtr, "TFSR_RecognitionInfo_resultType", arg2);
  }

  public static int TFSR_RecognitionInfo_resultType_get(long cPtr, RecognitionInfo self) {
    return get(cPtr, "TFSR_RecognitionInfo_resultType", (int) OutputFormat.FORMAT_0.getCode());
  }

  public static void TFSR_RecognitionInfo_resultState_set(long cPtr, RecognitionInfo self, int arg2) {
    put(cPtr, "TFSR_RecognitionInfo_resultState", arg2);
  }

  public static int TFSR_RecognitionInfo_resultState_get(long cPtr, RecognitionInfo self) {
    return get(cPtr, "TFSR_RecognitionInfo_resultState", (int) ResultState2.STATE_0.getCode());
  }

  public static void TFSR_RecognitionInfo_resultCount_set(long cPtr, RecognitionInfo self, long arg2) {
    put(cPtr, "TFSR_RecognitionInfo_resultCount", arg2);
  }

  public static long TFSR_RecognitionInfo_resultCount_get(long cPtr, RecognitionInfo self) {
    return get(cPtr, "TFSR_RecognitionInfo_resultCount", (long) 0L);
  }

  public static void TFSR_RecognitionInfo_sequenceNo_set(long cPtr, RecognitionInfo self, long arg2) {
    put(cPtr, "TFSR_RecognitionInfo_sequenceNo", arg2);
  }

  public static long TFSR_RecognitionInfo_sequenceNo_get(long cPtr, RecognitionInfo self) {
    return get(cPtr, "TFSR_RecognitionInfo_sequenceNo", (long) 0L);
  }

  public static long new_TFSR_RecognitionInfo() {
    return alloc();
  }

  public static long new_TFSR_ResultInfo() {
    return alloc();
  }

  public static long TFSR_ResultInfo_textLength_get(long cPtr, ResultInfo self) {
    return get(cPtr, "TFSR_ResultInfo_textLength", (long) 0L);
  }

  public static void delete_TFSR_ResultInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_ResultInfo_binaryLength_set(long cPtr, ResultInfo self, long arg2) {
    put(cPtr, "TFSR_ResultInfo_binaryLength", arg2);
  }

  public static void TFSR_ResultInfo_numberInfo_set(long cPtr, ResultInfo self, int arg2) {
    put(cPtr, "TFSR_ResultInfo_numberInfo", arg2);
  }

  public static void TFSR_ResultInfo_textLength_set(long cPtr, ResultInfo self, long arg2) {
    put(cPtr, "TFSR_ResultInfo_textLength", arg2);
  }

  public static long TFSR_ResultInfo_binaryLength_get(long cPtr, ResultInfo self) {
    return get(cPtr, "TFSR_ResultInfo_binaryLength", (long) 0L);
  }

  public static int TFSR_ResultInfo_numberInfo_get(long cPtr, ResultInfo self) {
    return get(cPtr, "TFSR_ResultInfo_numberInfo", (int) 0);
  }

  public static long new_TFSMIF_TestControl_Dtype() {
    return alloc();
  }

  public static void delete_TFSMIF_TestControl_Dtype(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_TestControl_Dtype_param_set(long cPtr, DtypeTestControl self, int arg2) {
    put(cPtr, "TFSMIF_TestControl_Dtype_param", arg2);
  }

  public static void TFSMIF_TestControl_Dtype_testMsg_set(long cPtr, DtypeTestControl self, int arg2) {
    put(cPtr, "TFSMIF_TestControl_Dtype_testMsg", arg2);
  }

  public static void TFSMIF_TestControl_Dtype_ret_set(long cPtr, DtypeTestControl self, int arg2) {
    put(cPtr, "TFSMIF_TestControl_Dtype_ret", arg2);
  }

  public static int TFSMIF_TestControl_Dtype_testMsg_get(long cPtr, DtypeTestControl self) {
    return get(cPtr, "TFSMIF_TestControl_Dtype_testMsg", (int) TestMsg.KIND_1.getValue());
  }

  public static int TFSMIF_TestControl_Dtype_ret_get(long cPtr, DtypeTestControl self) {
    return get(cPtr, "TFSMIF_TestControl_Dtype_ret", (int) CodeEnum.NONE.getCode());
  }

  public static int TFSMIF_TestControl_Dtype_param_get(long cPtr, DtypeTestControl self) {
    return get(cPtr, "TFSMIF_TestControl_Dtype_param", (int) 0);
  }

  public static void delete_TFSR_ModuleInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_ModuleInfo_version_set(long cPtr, ModuleInfo2 self, String arg2) {
    put(cPtr, "TFSR_ModuleInfo_version", arg2);
  }

  public static String TFSR_ModuleInfo_version_get(long cPtr, ModuleInfo2 self) {
    return get(cPtr, "TFSR_ModuleInfo_version", null);
  }

  public static void TFSR_ModuleInfo_fsspVersion_set(long cPtr, ModuleInfo2 self, String arg2) {
    put(cPtr, "TFSR_ModuleInfo_fsspVersion", arg2);
  }

  public static String TFSR_ModuleInfo_fsspVersion_get(long cPtr, ModuleInfo2 self) {
    return get(cPtr, "TFSR_ModuleInfo_fsspVersion", null);
  }

  public static void TFSR_ModuleInfo_lsrNames_set(long cPtr, ModuleInfo2 self, String arg2) {
    put(cPtr, "TFSR_ModuleInfo_lsrNames", arg2);
  }

  public static String TFSR_ModuleInfo_lsrNames_get(long cPtr, ModuleInfo2 self) {
    return get(cPtr, "TFSR_ModuleInfo_lsrNames", null);
  }

  public static void TFSR_ModuleInfo_fsfeInfo_set(long cPtr, ModuleInfo2 self, long arg2, FrontEndInfo arg3) {
    put(cPtr, "TFSR_ModuleInfo_fsfeInfo", arg2);
  }

  public static long TFSR_ModuleInfo_fsfeInfo_get(long cPtr, ModuleInfo2 self) {
    return get(cPtr, "TFSR_ModuleInfo_fsfeInfo", (long) 0L);
  }

  public static long new_TFSR_ModuleInfo() {
    return alloc();
  }

  public static int TFSR_StateInfo_fsrState_get(long cPtr, StateInfo self) {
    return get(cPtr, "TFSR_StateInfo_fsrState", (int) FsrState.NONE_STATE.getCode());
  }

  public static long new_TFSR_StateInfo() {
    return alloc();
  }

  public static void delete_TFSR_StateInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_StateInfo_dTypeState_set(long cPtr, StateInfo self, int arg2) {
    put(cPtr, "TFSR_StateInfo_dTypeState", arg2);
  }

  public static void TFSR_StateInfo_eTypeState_set(long cPtr, StateInfo self, int arg2) {
    put(cPtr, "TFSR_StateInfo_eTypeState", arg2);
  }

  public static void TFSR_StateInfo_fsrState_set(long cPtr, StateInfo self, int arg2) {
    put(cPtr, "TFSR_StateInfo_fsrState", arg2);
  }

  public static int TFSR_StateInfo_eTypeState_get(long cPtr, StateInfo self) {
    return get(cPtr, "TFSR_StateInfo_eTypeState", (int) StatusCode.CODE_0.getValue());
  }

  public static int TFSR_StateInfo_dTypeState_get(long cPtr, StateInfo self) {
    return get(cPtr, "TFSR_StateInfo_dTypeState", (int) StatusCode.CODE_0.getValue());
  }

  public static long new_TFSMIF_TestControl_FSR() {
    return alloc();
  }

  public static void delete_TFSMIF_TestControl_FSR(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_TestControl_FSR_param_set(long cPtr, FsrTestControl self, int arg2) {
    put(cPtr, "TFSMIF_TestControl_FSR_param", arg2);
  }

  public static void TFSMIF_TestControl_FSR_testMsg_set(long cPtr, FsrTestControl self, int arg2) {
    put(cPtr, "TFSMIF_TestControl_FSR_testMsg", arg2);
  }

  public static void TFSMIF_TestControl_FSR_ret_set(long cPtr, FsrTestControl self, int arg2) {
    put(cPtr, "TFSMIF_TestControl_FSR_ret", arg2);
  }

  public static int TFSMIF_TestControl_FSR_testMsg_get(long cPtr, FsrTestControl self) {
    return get(cPtr, "TFSMIF_TestControl_FSR_testMsg", (int) ResultCode2.entry01.getCode());
  }

  public static int TFSMIF_TestControl_FSR_ret_get(long cPtr, FsrTestControl self) {
    return get(cPtr, "TFSMIF_TestControl_FSR_ret", (int) CodeEnum.NONE.getCode());
  }

  public static int TFSMIF_TestControl_FSR_param_get(long cPtr, FsrTestControl self) {
    return get(cPtr, "TFSMIF_TestControl_FSR_param", (int) 0);
  }

  public static long new_TFSMIF_Etype_Cntl() {
    return alloc();
  }

  public static void delete_TFSMIF_Etype_Cntl(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_Etype_Cntl_count_set(long cPtr, EtypeControl self, long arg2) {
    put(cPtr, "TFSMIF_Etype_Cntl_count", arg2);
  }

  public static void TFSMIF_Etype_Cntl_msgNo_set(long cPtr, EtypeControl self, int arg2) {
    put(cPtr, "TFSMIF_Etype_Cntl_msgNo", arg2);
  }

  public static void TFSMIF_Etype_Cntl_testOn_set(long cPtr, EtypeControl self, int arg2) {
    put(cPtr, "TFSMIF_Etype_Cntl_testOn", arg2);
  }

  public static void TFSMIF_Etype_Cntl_errorNo_set(long cPtr, EtypeControl self, int arg2) {
    put(cPtr, "TFSMIF_Etype_Cntl_errorNo", arg2);
  }

  public static int TFSMIF_Etype_Cntl_testOn_get(long cPtr, EtypeControl self) {
    return get(cPtr, "TFSMIF_Etype_Cntl_testOn", (int) ModeKind.MODE_A.getValue());
  }

  public static int TFSMIF_Etype_Cntl_msgNo_get(long cPtr, EtypeControl self) {
    return get(cPtr, "TFSMIF_Etype_Cntl_msgNo", (int) ResultCode.ENTRY_A.getSwigValue());
  }

  public static int TFSMIF_Etype_Cntl_errorNo_get(long cPtr, EtypeControl self) {
    return get(cPtr, "TFSMIF_Etype_Cntl_errorNo", (int) CodeEnum.NONE.getCode());
  }

  public static long TFSMIF_Etype_Cntl_count_get(long cPtr, EtypeControl self) {
    return get(cPtr, "TFSMIF_Etype_Cntl_count", (long) 0L);
  }

  public static long new_TFSR_CustomInfo() {
    return alloc();
  }

  public static void delete_TFSR_CustomInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_CustomInfo_customData_set(long cPtr, CustomInfo self, long arg2, DataArea arg3) {
    put(cPtr, "TFSR_CustomInfo_customData", arg2);
  }

  public static void TFSR_CustomInfo_backend_set(long cPtr, CustomInfo self, long arg2, TextInfo arg3) {
    put(cPtr, "TFSR_CustomInfo_backend", arg2);
  }

  public static long TFSR_CustomInfo_customData_get(long cPtr, CustomInfo self) {
    return get(cPtr, "TFSR_CustomInfo_customData", (long) 0L);
  }

  public static long TFSR_CustomInfo_backend_get(long cPtr, CustomInfo self) {
    return get(cPtr, "TFSR_CustomInfo_backend", (long) 0L);
  }

  public static long new_TFSR_FSFEInfo() {
    return alloc();
  }

  public static String TFSR_FSFEInfo_version_get(long cPtr, FrontEndInfo self) {
    return get(cPtr, "TFSR_FSFEInfo_version", null);
  }

  public static void delete_TFSR_FSFEInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_FSFEInfo_config_set(long cPtr, FrontEndInfo self, String arg2) {
    put(cPtr, "TFSR_FSFEInfo_config", arg2);
  }

  public static void TFSR_FSFEInfo_version_set(long cPtr, FrontEndInfo self, String arg2) {
    put(cPtr, "TFSR_FSFEInfo_version", arg2);
  }

  public static String TFSR_FSFEInfo_config_get(long cPtr, FrontEndInfo self) {
    return get(cPtr, "TFSR_FSFEInfo_config", null);
  }

  public static void delete_TFSRDcm_DDPEnhancement(long cPtr) {
    free(cPtr);
  }

  public static void TFSRDcm_DDPEnhancement_negotiate_set(long cPtr, DdpEnhancement self, String arg2) {
    put(cPtr, "TFSRDcm_DDPEnhancement_negotiate", arg2);
  }

  public static String TFSRDcm_DDPEnhancement_negotiate_get(long cPtr, DdpEnhancement self) {
    return get(cPtr, "TFSRDcm_DDPEnhancement_negotiate", null);
  }

  public static void TFSRDcm_DDPEnhancement_recognize_set(long cPtr, DdpEnhancement self, String arg2) {
    put(cPtr, "TFSRDcm_DDPEnhancement_recognize", arg2);
  }

  public static String TFSRDcm_DDPEnhancement_recognize_get(long cPtr, DdpEnhancement self) {
    return get(cPtr, "TFSRDcm_DDPEnhancement_recognize", null);
  }

  public static void TFSRDcm_DDPEnhancement_recognizeCont_set(long cPtr, DdpEnhancement self, String arg2) {
    put(cPtr, "TFSRDcm_DDPEnhancement_recognizeCont", arg2);
  }

  public static String TFSRDcm_DDPEnhancement_recognizeCont_get(long cPtr, DdpEnhancement self) {
    return get(cPtr, "TFSRDcm_DDPEnhancement_recognizeCont", null);
  }

  public static void TFSRDcm_DDPEnhancement_getResult_set(long cPtr, DdpEnhancement self, String arg2) {
    put(cPtr, "TFSRDcm_DDPEnhancement_getResult", arg2);
  }

  public static String TFSRDcm_DDPEnhancement_getResult_get(long cPtr, DdpEnhancement self) {
    return get(cPtr, "TFSRDcm_DDPEnhancement_getResult", null);
  }

  public static void TFSRDcm_DDPEnhancement_getResultCont_set(long cPtr, DdpEnhancement self, String arg2) {
    put(cPtr, "TFSRDcm_DDPEnhancement_getResultCont", arg2);
  }

  public static String TFSRDcm_DDPEnhancement_getResultCont_get(long cPtr, DdpEnhancement self) {
    return get(cPtr, "TFSRDcm_DDPEnhancement_getResultCont", null);
  }

  public static void TFSRDcm_DDPEnhancement_cancel_set(long cPtr, DdpEnhancement self, String arg2) {
    put(cPtr, "TFSRDcm_DDPEnhancement_cancel", arg2);
  }

  public static String TFSRDcm_DDPEnhancement_cancel_get(long cPtr, DdpEnhancement self) {
    return get(cPtr, "TFSRDcm_DDPEnhancement_cancel", null);
  }

  public static void TFSRDcm_DDPEnhancement_close_set(long cPtr, DdpEnhancement self, String arg2) {
    put(cPtr, "TFSRDcm_DDPEnhancement_close", arg2);
  }

  public static String TFSRDcm_DDPEnhancement_close_get(long cPtr, DdpEnhancement self) {
    return get(cPtr, "TFSRDcm_DDPEnhancement_close", null);
  }

  public static long new_TFSRDcm_DDPEnhancement() {
    return alloc();
  }

  /**
   * The size is ignored: any index can be written and read back with no bound, whereas a native
   * array made for n items holds exactly n.
   */
  public static long new_ByteArray(int arg0) {
    return alloc();
  }

  public static long ByteArray_frompointer(long cPtr) {
    return cPtr;
  }

  /**
   * An item never set reads as 0 here, because each index is a map key rather than a slot in an
   * allocated block.
   */
  public static short ByteArray_getitem(long cPtr, ByteArray self, int arg2) {
    return get(cPtr, "[" + arg2 + "]", (short) (short) 0);
  }

  public static void delete_ByteArray(long cPtr) {
    free(cPtr);
  }

  public static void ByteArray_setitem(long cPtr, ByteArray self, int arg2, short arg3) {
    put(cPtr, "[" + arg2 + "]", arg3);
  }

  public static long ByteArray_cast(long cPtr, ByteArray self) {
    return cPtr;
  }

  public static long new_TFSMIF_CallbackLevelData() {
    return alloc();
  }

  public static void delete_TFSMIF_CallbackLevelData(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_CallbackLevelData_level_set(long cPtr, CallbackLevelData self, long arg2) {
    put(cPtr, "TFSMIF_CallbackLevelData_level", arg2);
  }

  public static long TFSMIF_CallbackLevelData_level_get(long cPtr, CallbackLevelData self) {
    return get(cPtr, "TFSMIF_CallbackLevelData_level", (long) 0L);
  }

  public static void TFSMIF_CallbackLevelData_pcmData_set(long cPtr, CallbackLevelData self, long arg2, DataArea arg3) {
    put(cPtr, "TFSMIF_CallbackLevelData_pcmData", arg2);
  }

  public static long TFSMIF_CallbackLevelData_pcmData_get(long cPtr, CallbackLevelData self) {
    return get(cPtr, "TFSMIF_CallbackLevelData_pcmData", (long) 0L);
  }

  public static long new_TFSMIF_SessionResultStatus() {
    return alloc();
  }

  public static void delete_TFSMIF_SessionResultStatus(long cPtr) {
    free(cPtr);
  }

  public static long new_TFSMIF_CallbackSessionResult() {
    return alloc();
  }

  public static void delete_TFSMIF_CallbackSessionResult(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_CallbackSessionResult_aType_set(long cPtr, CallbackSessionResult self, int arg2) {
    put(cPtr, "TFSMIF_CallbackSessionResult_aType", arg2);
  }

  public static int TFSMIF_CallbackSessionResult_aType_get(long cPtr, CallbackSessionResult self) {
    return get(cPtr, "TFSMIF_CallbackSessionResult_aType", (int) FsrKind.FIRST.swigValue());
  }

  public static void TFSMIF_CallbackSessionResult_aResultInfo_set(long cPtr, CallbackSessionResult self, long arg2, RecognizeOutcome arg3) {
    put(cPtr, "TFSMIF_CallbackSessionResult_aResultInfo", arg2);
  }

  public static long TFSMIF_CallbackSessionResult_aResultInfo_get(long cPtr, CallbackSessionResult self) {
    return get(cPtr, "TFSMIF_CallbackSessionResult_aResultInfo", (long) 0L);
  }

  public static long new_TFSR_Recognize() {
    return alloc();
  }

  public static int TFSR_Recognize_resultState_get(long cPtr, RecognizeOutcome self) {
    return get(cPtr, "TFSR_Recognize_resultState", (int) ResultState2.STATE_0.getCode());
  }

  public static long TFSR_Recognize_responseTime_get(long cPtr, RecognizeOutcome self) {
    return get(cPtr, "TFSR_Recognize_responseTime", (long) 0L);
  }

  public static void delete_TFSR_Recognize(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_Recognize_speechTime_set(long cPtr, RecognizeOutcome self, long arg2) {
    put(cPtr, "TFSR_Recognize_speechTime", arg2);
  }

  public static void TFSR_Recognize_count_set(long cPtr, RecognizeOutcome self, long arg2) {
    put(cPtr, "TFSR_Recognize_count", arg2);
  }

  public static void TFSR_Recognize_responseTime_set(long cPtr, RecognizeOutcome self, long arg2) {
    put(cPtr, "TFSR_Recognize_responseTime", arg2);
  }

  public static void TFSR_Recognize_result_set(long cPtr, RecognizeOutcome self, long arg2, ResultInfo arg3) {
    put(cPtr, "TFSR_Recognize_result", arg2);
  }

  public static void TFSR_Recognize_resultState_set(long cPtr, RecognizeOutcome self, int arg2) {
    put(cPtr, "TFSR_Recognize_resultState", arg2);
  }

  public static long TFSR_Recognize_speechTime_get(long cPtr, RecognizeOutcome self) {
    return get(cPtr, "TFSR_Recognize_speechTime", (long) 0L);
  }

  public static long TFSR_Recognize_count_get(long cPtr, RecognizeOutcome self) {
    return get(cPtr, "TFSR_Recognize_count", (long) 0L);
  }

  public static long TFSR_Recognize_result_get(long cPtr, RecognizeOutcome self) {
    return get(cPtr, "TFSR_Recognize_result", (long) 0L);
  }

  public static long new_TFSR_RecognitionResult() {
    return alloc();
  }

  public static void delete_TFSR_RecognitionResult(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_RecognitionResult_resultInfo_set(long cPtr, RecognitionResult self, long arg2, RecognitionInfo arg3) {
    put(cPtr, "TFSR_RecognitionResult_resultInfo", arg2);
  }

  public static void TFSR_RecognitionResult_resultData_set(long cPtr, RecognitionResult self, long arg2, DataArea arg3) {
    put(cPtr, "TFSR_RecognitionResult_resultData", arg2);
  }

  public static void TFSR_RecognitionResult_firstResult_set(long cPtr, RecognitionResult self, long arg2, ResultInfo arg3) {
    put(cPtr, "TFSR_RecognitionResult_firstResult", arg2);
  }

  public static long TFSR_RecognitionResult_resultInfo_get(long cPtr, RecognitionResult self) {
    return get(cPtr, "TFSR_RecognitionResult_resultInfo", (long) 0L);
  }

  public static long TFSR_RecognitionResult_resultData_get(long cPtr, RecognitionResult self) {
    return get(cPtr, "TFSR_RecognitionResult_resultData", (long) 0L);
  }

  public static long TFSR_RecognitionResult_firstResult_get(long cPtr, RecognitionResult self) {
    return get(cPtr, "TFSR_RecognitionResult_firstResult", (long) 0L);
  }

  public static long new_TFSMIF_CallbackResultData() {
    return alloc();
  }

  public static void delete_TFSMIF_CallbackResultData(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_CallbackResultData_aType_set(long cPtr, CallbackResultData self, int arg2) {
    put(cPtr, "TFSMIF_CallbackResultData_aType", arg2);
  }

  public static int TFSMIF_CallbackResultData_aType_get(long cPtr, CallbackResultData self) {
    return get(cPtr, "TFSMIF_CallbackResultData_aType", (int) FsrKind.FIRST.swigValue());
  }

  public static void TFSMIF_CallbackResultData_aRecogResult_set(long cPtr, CallbackResultData self, long arg2, RecognitionResult arg3) {
    put(cPtr, "TFSMIF_CallbackResultData_aRecogResult", arg2);
  }

  public static long TFSMIF_CallbackResultData_aRecogResult_get(long cPtr, CallbackResultData self) {
    return get(cPtr, "TFSMIF_CallbackResultData_aRecogResult", (long) 0L);
  }

  public static long new_ResultInfoArray(int arg0) {
    return alloc();
  }

  public static long ResultInfoArray_frompointer(long cPtr, ResultInfo self) {
    return cPtr;
  }

  public static long ResultInfoArray_cast(long cPtr, ResultInfoArray self) {
    return cPtr;
  }

  public static long ResultInfoArray_getitem(long cPtr, ResultInfoArray self, int arg2) {
    return get(cPtr, "[" + arg2 + "]", (long) 0L);
  }

  /**
   * Only the pointer arg3 is stored, not a copy of the struct, so this slot and the struct passed
   * in share fields; SWIG's array classes copy struct values in and out.
   */
  public static void ResultInfoArray_setitem(long cPtr, ResultInfoArray self, int arg2, long arg3, ResultInfo arg4) {
    put(cPtr, "[" + arg2 + "]", arg3);
  }

  public static void delete_ResultInfoArray(long cPtr) {
    free(cPtr);
  }

  public static long new_TFSMIF_WrapperInstance() {
    return alloc();
  }

  public static void delete_TFSMIF_WrapperInstance(long cPtr) {
    free(cPtr);
  }

  public static long TFSMIF_WrapperInstance_aFsrHandle_get(long cPtr, FsmiWrapper self) {
    return get(cPtr, "TFSMIF_WrapperInstance_aFsrHandle", (long) 0L);
  }

  public static long TFSMIF_WrapperInstance_appHandle_get(long cPtr, FsmiWrapper self) {
    return get(cPtr, "TFSMIF_WrapperInstance_appHandle", (long) 0L);
  }

  public static long TFSMIF_WrapperInstance_customData_get(long cPtr, FsmiWrapper self) {
    return get(cPtr, "TFSMIF_WrapperInstance_customData", (long) 0L);
  }

  public static long TFSMIF_WrapperInstance_textData_get(long cPtr, FsmiWrapper self) {
    return get(cPtr, "TFSMIF_WrapperInstance_textData", (long) 0L);
  }

  public static void TFSMIF_WrapperInstance_appHandle_set(long cPtr, FsmiWrapper self, long arg2, AppHandle arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_appHandle", arg2);
  }

  public static void TFSMIF_WrapperInstance_textData_set(long cPtr, FsmiWrapper self, long arg2, DataArea arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_textData", arg2);
  }

  public static void TFSMIF_WrapperInstance_binaryData_set(long cPtr, FsmiWrapper self, long arg2, DataArea arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_binaryData", arg2);
  }

  public static void TFSMIF_WrapperInstance_resultDataText_set(long cPtr, FsmiWrapper self, long arg2, DataArea arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_resultDataText", arg2);
  }

  public static void TFSMIF_WrapperInstance_resultDataBinary_set(long cPtr, FsmiWrapper self, long arg2, DataArea arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_resultDataBinary", arg2);
  }

  public static void TFSMIF_WrapperInstance_aFsrHandle_set(long cPtr, FsmiWrapper self, long arg2, Handle arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_aFsrHandle", arg2);
  }

  public static void TFSMIF_WrapperInstance_customData_set(long cPtr, FsmiWrapper self, long arg2, DataArea arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_customData", arg2);
  }

  public static long TFSMIF_WrapperInstance_binaryData_get(long cPtr, FsmiWrapper self) {
    return get(cPtr, "TFSMIF_WrapperInstance_binaryData", (long) 0L);
  }

  public static long TFSMIF_WrapperInstance_resultDataText_get(long cPtr, FsmiWrapper self) {
    return get(cPtr, "TFSMIF_WrapperInstance_resultDataText", (long) 0L);
  }

  public static long TFSMIF_WrapperInstance_resultDataBinary_get(long cPtr, FsmiWrapper self) {
    return get(cPtr, "TFSMIF_WrapperInstance_resultDataBinary", (long) 0L);
  }

  public static long new_TFSMIF_AppHandle() {
    return alloc();
  }

  public static void delete_TFSMIF_AppHandle(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_AppHandle_waitCallback_set(long cPtr, AppHandle self, int arg2) {
    put(cPtr, "TFSMIF_AppHandle_waitCallback", arg2);
  }

  public static int TFSMIF_AppHandle_waitCallback_get(long cPtr, AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_waitCallback", (int) 0);
  }

  public static void TFSMIF_AppHandle_aAppHandle_set(long cPtr, AppHandle self, int arg2) {
    put(cPtr, "TFSMIF_AppHandle_aAppHandle", arg2);
  }

  public static int TFSMIF_AppHandle_aAppHandle_get(long cPtr, AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_aAppHandle", (int) 0);
  }

  public static void TFSMIF_AppHandle_isAutoStart_set(long cPtr, AppHandle self, int arg2) {
    put(cPtr, "TFSMIF_AppHandle_isAutoStart", arg2);
  }

  public static int TFSMIF_AppHandle_isAutoStart_get(long cPtr, AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_isAutoStart", (int) ModeKind.MODE_A.getValue());
  }

  public static void TFSMIF_AppHandle_modelAllocSize_set(long cPtr, AppHandle self, long arg2) {
    put(cPtr, "TFSMIF_AppHandle_modelAllocSize", arg2);
  }

  public static long TFSMIF_AppHandle_modelAllocSize_get(long cPtr, AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_modelAllocSize", (long) 0L);
  }

  public static void TFSMIF_AppHandle_modelData_set(long cPtr, AppHandle self, long arg2, DataArea arg3) {
    put(cPtr, "TFSMIF_AppHandle_modelData", arg2);
  }

  public static long TFSMIF_AppHandle_modelData_get(long cPtr, AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_modelData", (long) 0L);
  }

  public static void TFSMIF_AppHandle_sessionResultInfo_set(long cPtr, AppHandle self, long arg2, SessionResultInfo arg3) {
    put(cPtr, "TFSMIF_AppHandle_sessionResultInfo", arg2);
  }

  public static long TFSMIF_AppHandle_sessionResultInfo_get(long cPtr, AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_sessionResultInfo", (long) 0L);
  }

  public static void TFSMIF_AppHandle_cbFunc_set(long cPtr, AppHandle self, long arg2) {
    put(cPtr, "TFSMIF_AppHandle_cbFunc", arg2);
  }

  public static long TFSMIF_AppHandle_cbFunc_get(long cPtr, AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_cbFunc", (long) 0L);
  }

  public static void TFSMIF_AppHandle_isListenComplete_set(long cPtr, AppHandle self, int arg2) {
    put(cPtr, "TFSMIF_AppHandle_isListenComplete", arg2);
  }

  public static int TFSMIF_AppHandle_isListenComplete_get(long cPtr, AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_isListenComplete", (int) ModeKind.MODE_A.getValue());
  }

  public static void TFSMIF_AppHandle_commonInfo_set(long cPtr, AppHandle self, long arg2) {
    put(cPtr, "TFSMIF_AppHandle_commonInfo", arg2);
  }

  public static long TFSMIF_AppHandle_commonInfo_get(long cPtr, AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_commonInfo", (long) 0L);
  }

  public static long new_TFSMIF_SessionResultInfo() {
    return alloc();
  }

  public static void delete_TFSMIF_SessionResultInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_SessionResultInfo_next_set(long cPtr, SessionResultInfo self, long arg2, SessionResultInfo arg3) {
    put(cPtr, "TFSMIF_SessionResultInfo_next", arg2);
  }

  public static void TFSMIF_SessionResultInfo_count_set(long cPtr, SessionResultInfo self, long arg2) {
    put(cPtr, "TFSMIF_SessionResultInfo_count", arg2);
  }

  public static void TFSMIF_SessionResultInfo_binLength_set(long cPtr, SessionResultInfo self, long arg2) {
    put(cPtr, "TFSMIF_SessionResultInfo_binLength", arg2);
  }

  public static void TFSMIF_SessionResultInfo_aType_set(long cPtr, SessionResultInfo self, int arg2) {
    put(cPtr, "TFSMIF_SessionResultInfo_aType", arg2);
  }

  public static void TFSMIF_SessionResultInfo_resultState_set(long cPtr, SessionResultInfo self, int arg2) {
    put(cPtr, "TFSMIF_SessionResultInfo_resultState", arg2);
  }

  public static int TFSMIF_SessionResultInfo_aType_get(long cPtr, SessionResultInfo self) {
    return get(cPtr, "TFSMIF_SessionResultInfo_aType", (int) FsrKind.FIRST.swigValue());
  }

  public static long TFSMIF_SessionResultInfo_count_get(long cPtr, SessionResultInfo self) {
    return get(cPtr, "TFSMIF_SessionResultInfo_count", (long) 0L);
  }

  public static int TFSMIF_SessionResultInfo_resultState_get(long cPtr, SessionResultInfo self) {
    return get(cPtr, "TFSMIF_SessionResultInfo_resultState", (int) ResultState2.STATE_0.getCode());
  }

  public static long TFSMIF_SessionResultInfo_binLength_get(long cPtr, SessionResultInfo self) {
    return get(cPtr, "TFSMIF_SessionResultInfo_binLength", (long) 0L);
  }

  public static long TFSMIF_SessionResultInfo_next_get(long cPtr, SessionResultInfo self) {
    return get(cPtr, "TFSMIF_SessionResultInfo_next", (long) 0L);
  }

  public static long new_TFSMIF_CallbackCommonData() {
    return alloc();
  }

  public static void delete_TFSMIF_CallbackCommonData(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_CallbackCommonData_aType_set(long cPtr, CallbackCommonData self, int arg2) {
    put(cPtr, "TFSMIF_CallbackCommonData_aType", arg2);
  }

  public static int TFSMIF_CallbackCommonData_aType_get(long cPtr, CallbackCommonData self) {
    return get(cPtr, "TFSMIF_CallbackCommonData_aType", (int) FsrKind.FIRST.swigValue());
  }

  public static void TFSMIF_CallbackCommonData_aRet_set(long cPtr, CallbackCommonData self, int arg2) {
    put(cPtr, "TFSMIF_CallbackCommonData_aRet", arg2);
  }

  public static int TFSMIF_CallbackCommonData_aRet_get(long cPtr, CallbackCommonData self) {
    return get(cPtr, "TFSMIF_CallbackCommonData_aRet", (int) CodeEnum.NONE.getCode());
  }

  public static long new_TFSR_AbortInfo() {
    return alloc();
  }

  public static void delete_TFSR_AbortInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_AbortInfo_code_set(long cPtr, AbortInfo self, int arg2) {
    put(cPtr, "TFSR_AbortInfo_code", arg2);
  }

  public static int TFSR_AbortInfo_code_get(long cPtr, AbortInfo self) {
    return get(cPtr, "TFSR_AbortInfo_code", (int) CodeEnum.NONE.getCode());
  }

  public static void TFSR_AbortInfo_threadName_set(long cPtr, AbortInfo self, String arg2) {
    put(cPtr, "TFSR_AbortInfo_threadName", arg2);
  }

  public static String TFSR_AbortInfo_threadName_get(long cPtr, AbortInfo self) {
    return get(cPtr, "TFSR_AbortInfo_threadName", null);
  }
}
