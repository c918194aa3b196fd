/*
 * Java-side fake of the engine binding, backed by one static map. new_* calls hand out numbered
 * keys into STRUCTS, field setters store boxed values under "Type_field" names, and getters read
 * them back. The fsmif_* engine calls never look at that map or at their arguments, so the structs
 * they would fill keep their stored or default values. Whether a wrapper's values are kept depends
 * only on whether delete_* has been called for its pointer, so values last beyond the wrapper
 * object itself.
 */
package com.brimeto.fsrAOV.jni;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the SWIG JNI binding FSMIJNI of the FSR recognition engine (native library "FSR_AOV"),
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
   * Pointers come from this counter as 0x1000, 0x1008, 0x1010 and so on. They are map keys only,
   * with no memory behind them, unlike the native binding, whose new_* functions return real
   * allocated addresses. Starting above 0 keeps every handed-out pointer distinct from 0, the null
   * pointer in SWIG's Java proxies.
   */
  private static final AtomicLong NEXT_POINTER = new AtomicLong(0x1000L);
  /**
   * Every struct of every type shares this one map, with each struct's fields kept in its own
   * inner map, where the native binding keeps each struct in its own block of native memory.
   * Concurrent maps let different threads allocate and access fields without extra locking.
   */
  private static final Map<Long, Map<String, Object>> STRUCTS = new ConcurrentHashMap<>();

  private static long alloc() {
    // getAndAdd returns the value before the step, so the first call yields 0x1000 and the counter
    // then reads 0x1008. Keys are never reused after free, whereas a native allocator may hand out
    // the address of a freed struct again.
    long p = NEXT_POINTER.getAndAdd(8L);
    STRUCTS.put(p, new ConcurrentHashMap<>());
    return p;
  }

  /**
   * Deleting a pointer that was never allocated, or was already deleted, does nothing here. With
   * the native binding, freeing such a pointer is undefined behaviour.
   */
  private static void free(long cPtr) {
    STRUCTS.remove(cPtr);
  }

  private static void put(long cPtr, String field, Object value) {
    // computeIfAbsent quietly creates a field map for a pointer that is unknown or already freed,
    // including 0. A write through a stale pointer therefore succeeds and can be read back. The
    // native setter would instead write to invalid memory.
    Map<String, Object> fields = STRUCTS.computeIfAbsent(cPtr, k -> new ConcurrentHashMap<>());
    if (value == null) {
      fields.remove(field);
    } else {
      fields.put(field, value);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T> T get(long cPtr, String field, T def) {
    // The default is chosen per field by each getter: 0, null, '\0' or some enum's swigValue. It
    // is returned when the pointer has no map or the field was never set or was cleared by a null
    // put. Native getters instead read whatever the struct's memory holds at that offset.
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

  public static void delete_TFSMIF_TestControl_FSR(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_TestControl_FSR_testMsg_set(long cPtr, TFSMIF_TestControl_FSR self, int arg2) {
    put(cPtr, "TFSMIF_TestControl_FSR_testMsg", arg2);
  }

  public static int TFSMIF_TestControl_FSR_testMsg_get(long cPtr, TFSMIF_TestControl_FSR self) {
    return get(cPtr, "TFSMIF_TestControl_FSR_testMsg", (int) TFSMIF_TestMsg_FSR.ETESTMSG_FSR_DISABLE.swigValue());
  }

  public static void TFSMIF_TestControl_FSR_param_set(long cPtr, TFSMIF_TestControl_FSR self, int arg2) {
    put(cPtr, "TFSMIF_TestControl_FSR_param", arg2);
  }

  public static int TFSMIF_TestControl_FSR_param_get(long cPtr, TFSMIF_TestControl_FSR self) {
    return get(cPtr, "TFSMIF_TestControl_FSR_param", (int) 0);
  }

  public static void TFSMIF_TestControl_FSR_ret_set(long cPtr, TFSMIF_TestControl_FSR self, int arg2) {
    put(cPtr, "TFSMIF_TestControl_FSR_ret", arg2);
  }

  public static int TFSMIF_TestControl_FSR_ret_get(long cPtr, TFSMIF_TestControl_FSR self) {
    return get(cPtr, "TFSMIF_TestControl_FSR_ret", (int) TFSR_Ret.EFSR_RetOk.swigValue());
  }

  public static long new_TFSMIF_TestControl_FSR() {
    return alloc();
  }

  public static void delete_TFSR_StartParam(long cPtr) {
    free(cPtr);
  }

  public static int TFSR_StartParam_charSet_get(long cPtr, TFSR_StartParam self) {
    return get(cPtr, "TFSR_StartParam_charSet", (int) TFSR_CharSet.EFSR_CharsetSJIS.swigValue());
  }

  public static long TFSR_StartParam_dTypeOption_get(long cPtr, TFSR_StartParam self) {
    return get(cPtr, "TFSR_StartParam_dTypeOption", (long) 0L);
  }

  public static int TFSR_StartParam_dTypeResultProgress_get(long cPtr, TFSR_StartParam self) {
    return get(cPtr, "TFSR_StartParam_dTypeResultProgress", (int) TFSR_Bool.EFSR_False.swigValue());
  }

  public static String TFSR_StartParam_dTypeService_get(long cPtr, TFSR_StartParam self) {
    return get(cPtr, "TFSR_StartParam_dTypeService", null);
  }

  public static long TFSR_StartParam_dTypeVoiceEncrypt_get(long cPtr, TFSR_StartParam self) {
    return get(cPtr, "TFSR_StartParam_dTypeVoiceEncrypt", (long) 0L);
  }

  public static void TFSR_StartParam_charSet_set(long cPtr, TFSR_StartParam self, int arg2) {
    put(cPtr, "TFSR_StartParam_charSet", arg2);
  }

  public static void TFSR_StartParam_dTypeOption_set(long cPtr, TFSR_StartParam self, long arg2, TFSR_DataArea arg3) {
    put(cPtr, "TFSR_StartParam_dTypeOption", arg2);
  }

  public static void TFSR_StartParam_dTypeResultProgress_set(long cPtr, TFSR_StartParam self, int arg2) {
    put(cPtr, "TFSR_StartParam_dTypeResultProgress", arg2);
  }

  public static void TFSR_StartParam_dTypeService_set(long cPtr, TFSR_StartParam self, String arg2) {
    put(cPtr, "TFSR_StartParam_dTypeService", arg2);
  }

  public static void TFSR_StartParam_dTypeVoiceEncrypt_set(long cPtr, TFSR_StartParam self, long arg2, TFSR_VoiceEncrypt arg3) {
    put(cPtr, "TFSR_StartParam_dTypeVoiceEncrypt", arg2);
  }

  public static long new_TFSR_StartParam() {
    return alloc();
  }

  public static void delete_TFSR_DataArea(long cPtr) {
    free(cPtr);
  }

  public static long TFSR_DataArea_data_get(long cPtr, TFSR_DataArea self) {
    return get(cPtr, "TFSR_DataArea_data", (long) 0L);
  }

  public static long TFSR_DataArea_size_get(long cPtr, TFSR_DataArea self) {
    return get(cPtr, "TFSR_DataArea_size", (long) 0L);
  }

  public static void TFSR_DataArea_data_set(long cPtr, TFSR_DataArea self, long arg2) {
    put(cPtr, "TFSR_DataArea_data", arg2);
  }

  public static void TFSR_DataArea_size_set(long cPtr, TFSR_DataArea self, long arg2) {
    put(cPtr, "TFSR_DataArea_size", arg2);
  }

  public static long new_TFSR_DataArea() {
    return alloc();
  }

  public static void delete_TFSR_VoiceEncrypt(long cPtr) {
    free(cPtr);
  }

  public static long TFSR_VoiceEncrypt_encryptData_get(long cPtr, TFSR_VoiceEncrypt self) {
    return get(cPtr, "TFSR_VoiceEncrypt_encryptData", (long) 0L);
  }

  public static int TFSR_VoiceEncrypt_type_get(long cPtr, TFSR_VoiceEncrypt self) {
    return get(cPtr, "TFSR_VoiceEncrypt_type", (int) TFSR_EncryptType.EFSR_EncryptNone.swigValue());
  }

  public static void TFSR_VoiceEncrypt_encryptData_set(long cPtr, TFSR_VoiceEncrypt self, long arg2, TFSR_DataArea arg3) {
    put(cPtr, "TFSR_VoiceEncrypt_encryptData", arg2);
  }

  public static void TFSR_VoiceEncrypt_type_set(long cPtr, TFSR_VoiceEncrypt self, int arg2) {
    put(cPtr, "TFSR_VoiceEncrypt_type", arg2);
  }

  public static long new_TFSR_VoiceEncrypt() {
    return alloc();
  }

  public static void delete_TFSR_Recognize(long cPtr) {
    free(cPtr);
  }

  public static long TFSR_Recognize_count_get(long cPtr, TFSR_Recognize self) {
    return get(cPtr, "TFSR_Recognize_count", (long) 0L);
  }

  public static long TFSR_Recognize_responseTime_get(long cPtr, TFSR_Recognize self) {
    return get(cPtr, "TFSR_Recognize_responseTime", (long) 0L);
  }

  public static long TFSR_Recognize_result_get(long cPtr, TFSR_Recognize self) {
    return get(cPtr, "TFSR_Recognize_result", (long) 0L);
  }

  public static int TFSR_Recognize_resultState_get(long cPtr, TFSR_Recognize self) {
    return get(cPtr, "TFSR_Recognize_resultState", (int) TFSR_ResultState.EFSR_ResultNormal.swigValue());
  }

  public static long TFSR_Recognize_speechTime_get(long cPtr, TFSR_Recognize self) {
    return get(cPtr, "TFSR_Recognize_speechTime", (long) 0L);
  }

  public static void TFSR_Recognize_count_set(long cPtr, TFSR_Recognize self, long arg2) {
    put(cPtr, "TFSR_Recognize_count", arg2);
  }

  public static void TFSR_Recognize_responseTime_set(long cPtr, TFSR_Recognize self, long arg2) {
    put(cPtr, "TFSR_Recognize_responseTime", arg2);
  }

  public static void TFSR_Recognize_result_set(long cPtr, TFSR_Recognize self, long arg2, TFSR_ResultInfo arg3) {
    put(cPtr, "TFSR_Recognize_result", arg2);
  }

  public static void TFSR_Recognize_resultState_set(long cPtr, TFSR_Recognize self, int arg2) {
    put(cPtr, "TFSR_Recognize_resultState", arg2);
  }

  public static void TFSR_Recognize_speechTime_set(long cPtr, TFSR_Recognize self, long arg2) {
    put(cPtr, "TFSR_Recognize_speechTime", arg2);
  }

  public static long new_TFSR_Recognize() {
    return alloc();
  }

  public static void delete_TFSR_ResultInfo(long cPtr) {
    free(cPtr);
  }

  public static long TFSR_ResultInfo_binaryLength_get(long cPtr, TFSR_ResultInfo self) {
    return get(cPtr, "TFSR_ResultInfo_binaryLength", (long) 0L);
  }

  public static int TFSR_ResultInfo_numberInfo_get(long cPtr, TFSR_ResultInfo self) {
    return get(cPtr, "TFSR_ResultInfo_numberInfo", (int) 0);
  }

  public static long TFSR_ResultInfo_textLength_get(long cPtr, TFSR_ResultInfo self) {
    return get(cPtr, "TFSR_ResultInfo_textLength", (long) 0L);
  }

  public static void TFSR_ResultInfo_binaryLength_set(long cPtr, TFSR_ResultInfo self, long arg2) {
    put(cPtr, "TFSR_ResultInfo_binaryLength", arg2);
  }

  public static void TFSR_ResultInfo_numberInfo_set(long cPtr, TFSR_ResultInfo self, int arg2) {
    put(cPtr, "TFSR_ResultInfo_numberInfo", arg2);
  }

  public static void TFSR_ResultInfo_textLength_set(long cPtr, TFSR_ResultInfo self, long arg2) {
    put(cPtr, "TFSR_ResultInfo_textLength", arg2);
  }

  public static long new_TFSR_ResultInfo() {
    return alloc();
  }

  public static void delete_TFSR_StateInfo(long cPtr) {
    free(cPtr);
  }

  public static int TFSR_StateInfo_dTypeState_get(long cPtr, TFSR_StateInfo self) {
    return get(cPtr, "TFSR_StateInfo_dTypeState", (int) TFSR_BackendState.EFSR_BackendNone.swigValue());
  }

  public static int TFSR_StateInfo_eTypeState_get(long cPtr, TFSR_StateInfo self) {
    return get(cPtr, "TFSR_StateInfo_eTypeState", (int) TFSR_BackendState.EFSR_BackendNone.swigValue());
  }

  public static int TFSR_StateInfo_fsrState_get(long cPtr, TFSR_StateInfo self) {
    return get(cPtr, "TFSR_StateInfo_fsrState", (int) TFSR_State.EFSR_StateNone.swigValue());
  }

  public static void TFSR_StateInfo_dTypeState_set(long cPtr, TFSR_StateInfo self, int arg2) {
    put(cPtr, "TFSR_StateInfo_dTypeState", arg2);
  }

  public static void TFSR_StateInfo_eTypeState_set(long cPtr, TFSR_StateInfo self, int arg2) {
    put(cPtr, "TFSR_StateInfo_eTypeState", arg2);
  }

  public static void TFSR_StateInfo_fsrState_set(long cPtr, TFSR_StateInfo self, int arg2) {
    put(cPtr, "TFSR_StateInfo_fsrState", arg2);
  }

  public static long new_TFSR_StateInfo() {
    return alloc();
  }

  public static void delete_TFSMIF_SessionResultStatus(long cPtr) {
    free(cPtr);
  }

  public static long new_TFSMIF_SessionResultStatus() {
    return alloc();
  }

  public static void delete_TFSMIF_CallbackLevelData(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_CallbackLevelData_level_set(long cPtr, TFSMIF_CallbackLevelData self, long arg2) {
    put(cPtr, "TFSMIF_CallbackLevelData_level", arg2);
  }

  public static long TFSMIF_CallbackLevelData_level_get(long cPtr, TFSMIF_CallbackLevelData self) {
    return get(cPtr, "TFSMIF_CallbackLevelData_level", (long) 0L);
  }

  public static void TFSMIF_CallbackLevelData_pcmData_set(long cPtr, TFSMIF_CallbackLevelData self, long arg2, TFSR_DataArea arg3) {
    put(cPtr, "TFSMIF_CallbackLevelData_pcmData", arg2);
  }

  public static long TFSMIF_CallbackLevelData_pcmData_get(long cPtr, TFSMIF_CallbackLevelData self) {
    return get(cPtr, "TFSMIF_CallbackLevelData_pcmData", (long) 0L);
  }

  public static long new_TFSMIF_CallbackLevelData() {
    return alloc();
  }

  public static void delete_TFSR_CustomInfo(long cPtr) {
    free(cPtr);
  }

  public static long TFSR_CustomInfo_backend_get(long cPtr, TFSR_CustomInfo self) {
    return get(cPtr, "TFSR_CustomInfo_backend", (long) 0L);
  }

  public static long TFSR_CustomInfo_customData_get(long cPtr, TFSR_CustomInfo self) {
    return get(cPtr, "TFSR_CustomInfo_customData", (long) 0L);
  }

  public static void TFSR_CustomInfo_backend_set(long cPtr, TFSR_CustomInfo self, long arg2, TFSR_TextInfo arg3) {
    put(cPtr, "TFSR_CustomInfo_backend", arg2);
  }

  public static void TFSR_CustomInfo_customData_set(long cPtr, TFSR_CustomInfo self, long arg2, TFSR_DataArea arg3) {
    put(cPtr, "TFSR_CustomInfo_customData", arg2);
  }

  public static long new_TFSR_CustomInfo() {
    return alloc();
  }

  public static void delete_TFSR_TextInfo(long cPtr) {
    free(cPtr);
  }

  public static long TFSR_TextInfo_size_get(long cPtr, TFSR_TextInfo self) {
    return get(cPtr, "TFSR_TextInfo_size", (long) 0L);
  }

  public static String TFSR_TextInfo_textData_get(long cPtr, TFSR_TextInfo self) {
    return get(cPtr, "TFSR_TextInfo_textData", null);
  }

  public static void TFSR_TextInfo_size_set(long cPtr, TFSR_TextInfo self, long arg2) {
    put(cPtr, "TFSR_TextInfo_size", arg2);
  }

  public static void TFSR_TextInfo_textData_set(long cPtr, TFSR_TextInfo self, String arg2) {
    put(cPtr, "TFSR_TextInfo_textData", arg2);
  }

  public static long new_TFSR_TextInfo() {
    return alloc();
  }

  public static void delete_TFSR_CreateParam(long cPtr) {
    free(cPtr);
  }

  public static String TFSR_CreateParam_codec_get(long cPtr, TFSR_CreateParam self) {
    return get(cPtr, "TFSR_CreateParam_codec", null);
  }

  public static long TFSR_CreateParam_individual_get(long cPtr, TFSR_CreateParam self) {
    return get(cPtr, "TFSR_CreateParam_individual", (long) 0L);
  }

  public static int TFSR_CreateParam_isRapidMode_get(long cPtr, TFSR_CreateParam self) {
    return get(cPtr, "TFSR_CreateParam_isRapidMode", (int) TFSR_Bool.EFSR_False.swigValue());
  }

  public static long TFSR_CreateParam_maxRecognizeTime_get(long cPtr, TFSR_CreateParam self) {
    return get(cPtr, "TFSR_CreateParam_maxRecognizeTime", (long) 0L);
  }

  public static long TFSR_CreateParam_maxSpeechTime_get(long cPtr, TFSR_CreateParam self) {
    return get(cPtr, "TFSR_CreateParam_maxSpeechTime", (long) 0L);
  }

  public static long TFSR_CreateParam_recordTime_get(long cPtr, TFSR_CreateParam self) {
    return get(cPtr, "TFSR_CreateParam_recordTime", (long) 0L);
  }

  public static void TFSR_CreateParam_codec_set(long cPtr, TFSR_CreateParam self, String arg2) {
    put(cPtr, "TFSR_CreateParam_codec", arg2);
  }

  public static void TFSR_CreateParam_individual_set(long cPtr, TFSR_CreateParam self, long arg2, TFSR_Individual arg3) {
    put(cPtr, "TFSR_CreateParam_individual", arg2);
  }

  public static void TFSR_CreateParam_isRapidMode_set(long cPtr, TFSR_CreateParam self, int arg2) {
    put(cPtr, "TFSR_CreateParam_isRapidMode", arg2);
  }

  public static void TFSR_CreateParam_maxRecognizeTime_set(long cPtr, TFSR_CreateParam self, long arg2) {
    put(cPtr, "TFSR_CreateParam_maxRecognizeTime", arg2);
  }

  public static void TFSR_CreateParam_maxSpeechTime_set(long cPtr, TFSR_CreateParam self, long arg2) {
    put(cPtr, "TFSR_CreateParam_maxSpeechTime", arg2);
  }

  public static void TFSR_CreateParam_recordTime_set(long cPtr, TFSR_CreateParam self, long arg2) {
    put(cPtr, "TFSR_CreateParam_recordTime", arg2);
  }

  public static long new_TFSR_CreateParam() {
    return alloc();
  }

  public static void delete_TFSR_Individual(long cPtr) {
    free(cPtr);
  }

  public static String TFSR_Individual_application_get(long cPtr, TFSR_Individual self) {
    return get(cPtr, "TFSR_Individual_application", null);
  }

  public static String TFSR_Individual_terminalId_get(long cPtr, TFSR_Individual self) {
    return get(cPtr, "TFSR_Individual_terminalId", null);
  }

  public static String TFSR_Individual_terminalType_get(long cPtr, TFSR_Individual self) {
    return get(cPtr, "TFSR_Individual_terminalType", null);
  }

  public static void TFSR_Individual_application_set(long cPtr, TFSR_Individual self, String arg2) {
    put(cPtr, "TFSR_Individual_application", arg2);
  }

  public static void TFSR_Individual_terminalId_set(long cPtr, TFSR_Individual self, String arg2) {
    put(cPtr, "TFSR_Individual_terminalId", arg2);
  }

  public static void TFSR_Individual_terminalType_set(long cPtr, TFSR_Individual self, String arg2) {
    put(cPtr, "TFSR_Individual_terminalType", arg2);
  }

  public static long new_TFSR_Individual() {
    return alloc();
  }

  public static void delete_TFSMIF_WrapperInstance(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_WrapperInstance_aFsrHandle_set(long cPtr, TFSMIF_WrapperInstance self, long arg2, TFSR_Handle arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_aFsrHandle", arg2);
  }

  public static long TFSMIF_WrapperInstance_aFsrHandle_get(long cPtr, TFSMIF_WrapperInstance self) {
    return get(cPtr, "TFSMIF_WrapperInstance_aFsrHandle", (long) 0L);
  }

  public static void TFSMIF_WrapperInstance_appHandle_set(long cPtr, TFSMIF_WrapperInstance self, long arg2, TFSMIF_AppHandle arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_appHandle", arg2);
  }

  public static long TFSMIF_WrapperInstance_appHandle_get(long cPtr, TFSMIF_WrapperInstance self) {
    return get(cPtr, "TFSMIF_WrapperInstance_appHandle", (long) 0L);
  }

  public static void TFSMIF_WrapperInstance_customData_set(long cPtr, TFSMIF_WrapperInstance self, long arg2, TFSR_DataArea arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_customData", arg2);
  }

  public static long TFSMIF_WrapperInstance_customData_get(long cPtr, TFSMIF_WrapperInstance self) {
    return get(cPtr, "TFSMIF_WrapperInstance_customData", (long) 0L);
  }

  public static void TFSMIF_WrapperInstance_binaryData_set(long cPtr, TFSMIF_WrapperInstance self, long arg2, TFSR_DataArea arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_binaryData", arg2);
  }

  public static long TFSMIF_WrapperInstance_binaryData_get(long cPtr, TFSMIF_WrapperInstance self) {
    return get(cPtr, "TFSMIF_WrapperInstance_binaryData", (long) 0L);
  }

  public static void TFSMIF_WrapperInstance_textData_set(long cPtr, TFSMIF_WrapperInstance self, long arg2, TFSR_DataArea arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_textData", arg2);
  }

  public static long TFSMIF_WrapperInstance_textData_get(long cPtr, TFSMIF_WrapperInstance self) {
    return get(cPtr, "TFSMIF_WrapperInstance_textData", (long) 0L);
  }

  public static void TFSMIF_WrapperInstance_resultDataText_set(long cPtr, TFSMIF_WrapperInstance self, long arg2, TFSR_DataArea arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_resultDataText", arg2);
  }

  public static long TFSMIF_WrapperInstance_resultDataText_get(long cPtr, TFSMIF_WrapperInstance self) {
    return get(cPtr, "TFSMIF_WrapperInstance_resultDataText", (long) 0L);
  }

  public static void TFSMIF_WrapperInstance_resultDataBinary_set(long cPtr, TFSMIF_WrapperInstance self, long arg2, TFSR_DataArea arg3) {
    put(cPtr, "TFSMIF_WrapperInstance_resultDataBinary", arg2);
  }

  public static long TFSMIF_WrapperInstance_resultDataBinary_get(long cPtr, TFSMIF_WrapperInstance self) {
    return get(cPtr, "TFSMIF_WrapperInstance_resultDataBinary", (long) 0L);
  }

  public static long new_TFSMIF_WrapperInstance() {
    return alloc();
  }

  public static void delete_TFSMIF_AppHandle(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_AppHandle_waitCallback_set(long cPtr, TFSMIF_AppHandle self, int arg2) {
    put(cPtr, "TFSMIF_AppHandle_waitCallback", arg2);
  }

  public static int TFSMIF_AppHandle_waitCallback_get(long cPtr, TFSMIF_AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_waitCallback", (int) 0);
  }

  public static void TFSMIF_AppHandle_aAppHandle_set(long cPtr, TFSMIF_AppHandle self, int arg2) {
    put(cPtr, "TFSMIF_AppHandle_aAppHandle", arg2);
  }

  public static int TFSMIF_AppHandle_aAppHandle_get(long cPtr, TFSMIF_AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_aAppHandle", (int) 0);
  }

  public static void TFSMIF_AppHandle_isAutoStart_set(long cPtr, TFSMIF_AppHandle self, int arg2) {
    put(cPtr, "TFSMIF_AppHandle_isAutoStart", arg2);
  }

  public static int TFSMIF_AppHandle_isAutoStart_get(long cPtr, TFSMIF_AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_isAutoStart", (int) TFSR_Bool.EFSR_False.swigValue());
  }

  public static void TFSMIF_AppHandle_modelAllocSize_set(long cPtr, TFSMIF_AppHandle self, long arg2) {
    put(cPtr, "TFSMIF_AppHandle_modelAllocSize", arg2);
  }

  public static long TFSMIF_AppHandle_modelAllocSize_get(long cPtr, TFSMIF_AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_modelAllocSize", (long) 0L);
  }

  public static void TFSMIF_AppHandle_modelData_set(long cPtr, TFSMIF_AppHandle self, long arg2, TFSR_DataArea arg3) {
    put(cPtr, "TFSMIF_AppHandle_modelData", arg2);
  }

  public static long TFSMIF_AppHandle_modelData_get(long cPtr, TFSMIF_AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_modelData", (long) 0L);
  }

  public static void TFSMIF_AppHandle_commonInfo_set(long cPtr, TFSMIF_AppHandle self, long arg2) {
    put(cPtr, "TFSMIF_AppHandle_commonInfo", arg2);
  }

  public static long TFSMIF_AppHandle_commonInfo_get(long cPtr, TFSMIF_AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_commonInfo", (long) 0L);
  }

  public static void TFSMIF_AppHandle_isListenComplete_set(long cPtr, TFSMIF_AppHandle self, int arg2) {
    put(cPtr, "TFSMIF_AppHandle_isListenComplete", arg2);
  }

  public static int TFSMIF_AppHandle_isListenComplete_get(long cPtr, TFSMIF_AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_isListenComplete", (int) TFSR_Bool.EFSR_False.swigValue());
  }

  public static void TFSMIF_AppHandle_sessionResultInfo_set(long cPtr, TFSMIF_AppHandle self, long arg2, TFSMIF_SessionResultInfo arg3) {
    put(cPtr, "TFSMIF_AppHandle_sessionResultInfo", arg2);
  }

  public static long TFSMIF_AppHandle_sessionResultInfo_get(long cPtr, TFSMIF_AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_sessionResultInfo", (long) 0L);
  }

  public static void TFSMIF_AppHandle_cbFunc_set(long cPtr, TFSMIF_AppHandle self, long arg2) {
    put(cPtr, "TFSMIF_AppHandle_cbFunc", arg2);
  }

  public static long TFSMIF_AppHandle_cbFunc_get(long cPtr, TFSMIF_AppHandle self) {
    return get(cPtr, "TFSMIF_AppHandle_cbFunc", (long) 0L);
  }

  public static long new_TFSMIF_AppHandle() {
    return alloc();
  }

  public static void delete_TFSMIF_SessionResultInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_SessionResultInfo_aType_set(long cPtr, TFSMIF_SessionResultInfo self, int arg2) {
    put(cPtr, "TFSMIF_SessionResultInfo_aType", arg2);
  }

  public static int TFSMIF_SessionResultInfo_aType_get(long cPtr, TFSMIF_SessionResultInfo self) {
    return get(cPtr, "TFSMIF_SessionResultInfo_aType", (int) TFSR_BackendType.EFSR_TypeNone.swigValue());
  }

  public static void TFSMIF_SessionResultInfo_binLength_set(long cPtr, TFSMIF_SessionResultInfo self, long arg2) {
    put(cPtr, "TFSMIF_SessionResultInfo_binLength", arg2);
  }

  public static long TFSMIF_SessionResultInfo_binLength_get(long cPtr, TFSMIF_SessionResultInfo self) {
    return get(cPtr, "TFSMIF_SessionResultInfo_binLength", (long) 0L);
  }

  public static void TFSMIF_SessionResultInfo_count_set(long cPtr, TFSMIF_SessionResultInfo self, long arg2) {
    put(cPtr, "TFSMIF_SessionResultInfo_count", arg2);
  }

  public static long TFSMIF_SessionResultInfo_count_get(long cPtr, TFSMIF_SessionResultInfo self) {
    return get(cPtr, "TFSMIF_SessionResultInfo_count", (long) 0L);
  }

  public static void TFSMIF_SessionResultInfo_next_set(long cPtr, TFSMIF_SessionResultInfo self, long arg2, TFSMIF_SessionResultInfo arg3) {
    put(cPtr, "TFSMIF_SessionResultInfo_next", arg2);
  }

  public static long TFSMIF_SessionResultInfo_next_get(long cPtr, TFSMIF_SessionResultInfo self) {
    return get(cPtr, "TFSMIF_SessionResultInfo_next", (long) 0L);
  }

  public static void TFSMIF_SessionResultInfo_resultState_set(long cPtr, TFSMIF_SessionResultInfo self, int arg2) {
    put(cPtr, "TFSMIF_SessionResultInfo_resultState", arg2);
  }

  public static int TFSMIF_SessionResultInfo_resultState_get(long cPtr, TFSMIF_SessionResultInfo self) {
    return get(cPtr, "TFSMIF_SessionResultInfo_resultState", (int) TFSR_ResultState.EFSR_ResultNormal.swigValue());
  }

  public static long new_TFSMIF_SessionResultInfo() {
    return alloc();
  }

  /**
   * Each engine call from here to fsmif_StopRecognitionW ignores every argument and never touches
   * the structs passed in. Out-parameters such as a TFSR_StateInfo for fsmif_GetStatus therefore
   * still read their last stored values or defaults afterwards. The int-returning calls give
   * EFSR_ErrorNoResource, or EFSR_False for the test-mode and test-control calls. The native
   * binding passes these calls to the engine library instead.
   */
  public static int fsmifExt_SetDelaySkipTime(long cPtr, TFSR_Handle self, int arg2) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmifExt_SetDelaySkipTimeW(long cPtr, TFSR_Handle self, short arg2) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_CancelRecognition(long cPtr, TFSR_Handle self) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_CancelRecognitionW(long cPtr, TFSR_Handle self) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_ConnectSession(long cPtr, TFSR_Handle self, int arg2, long arg3, TFSR_DtypeInfo arg4) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_ConnectSessionW(long cPtr, TFSR_Handle self, int arg2, long arg3, TFSR_DtypeInfo arg4) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  /**
   * Always yields pointer 0 regardless of the create parameters and callbacks, so no handle is
   * created.
   */
  public static long fsmif_Create(long cPtr, TFSR_Handle self, long arg2, TFSR_CallBack arg3, long arg4, TFSR_CreateParam arg5) {
    return 0L;
  }

  /**
   * Unlike its sibling calls, this one takes the handle struct as arg2 rather than after a
   * pointer, but it still writes nothing into it. Its TFSR_Handle therefore keeps whatever
   * aFsrHandle-style fields were stored before.
   */
  public static int fsmif_CreateW(int arg0, long arg1, TFSR_Handle arg2, long arg3, long arg4, TFSR_CreateParam arg5, int arg6) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_Destroy(long cPtr, TFSR_Handle self) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_DestroyW(long cPtr, TFSR_Handle self) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_DisconnectSession(long cPtr, TFSR_Handle self, int arg2) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_DisconnectSessionW(long cPtr, TFSR_Handle self, int arg2) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  /**
   * A 0 pointer here, and null from the W variant below, stand for the codec list the native
   * library would report.
   */
  public static long fsmif_GetAvailableCodecs() {
    return 0L;
  }

  public static String fsmif_GetAvailableCodecsW() {
    return null;
  }

  public static int fsmif_GetCapability(long cPtr, TFSR_Handle self, long arg2, TFSR_Capability arg3) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetCapabilityW(long cPtr, TFSR_Handle self, long arg2, TFSR_Capability arg3) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetCustomInfo(long cPtr, TFSR_Handle self, long arg2, TFSR_CustomInfo arg3) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetCustomInfoW(long cPtr, TFSR_Handle self, long arg2, TFSR_CustomInfo arg3) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  /**
   * Leaves the passed TFSMIF_Etype_Cntl as it is. Its msgNo, count, testOn and errorNo therefore
   * still read what was last set, or their defaults.
   */
  public static void fsmif_GetEtypeTestMode(long cPtr, TFSR_Handle self, long arg2, TFSMIF_Etype_Cntl arg3) {
    // no engine: nothing is filled in
  }

  public static int fsmif_GetModuleInfo(long cPtr, TFSR_ModuleInfo self) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetRecognitionAdditional(long cPtr, TFSR_DataArea self, long arg2, long arg3, TFSR_DataArea arg4) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetRecognitionAdditionalW(long cPtr, TFSR_Handle self, long arg2, TFSR_DataArea arg3, long arg4, long arg5, TFSR_DataArea arg6) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetRecognitionInfo(long cPtr, TFSR_DataArea self, long arg2, TFSR_RecognitionInfo arg3) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetRecognitionInfoW(long cPtr, TFSR_Handle self, long arg2, TFSR_DataArea arg3, long arg4, TFSR_RecognitionInfo arg5) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetRecognitionResultInfo(long cPtr, TFSR_DataArea self, long arg2, long arg3, TFSR_ResultInfo arg4) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetRecognitionResultInfoW(long cPtr, TFSR_Handle self, long arg2, TFSR_DataArea arg3, long arg4, long arg5, TFSR_ResultInfo arg6) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetRecognitionText(long cPtr, TFSR_DataArea self, long arg2, long arg3, TFSR_TextInfo arg4) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetRecognitionTextW(long cPtr, TFSR_Handle self, long arg2, TFSR_DataArea arg3, long arg4, long arg5, TFSR_DataArea arg6) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetSessionAdditionalResult(long cPtr, TFSR_Handle self, int arg2, long arg3, long arg4, TFSR_DataArea arg5) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetSessionAdditionalResultW(long cPtr, TFSR_Handle self, int arg2, long arg3, long arg4, TFSR_DataArea arg5) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetSessionResult(long cPtr, TFSR_Handle self, int arg2, long arg3, long arg4, TFSR_TextInfo arg5) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetSessionResultW(long cPtr, TFSR_Handle self, int arg2, long arg3, long arg4, TFSR_DataArea arg5) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetStatus(long cPtr, TFSR_Handle self, long arg2, TFSR_StateInfo arg3) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetStatusReal(long cPtr, TFSR_Handle self, long arg2, TFSR_StateInfo arg3) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetStatusRealW(long cPtr, TFSR_Handle self, long arg2, TFSR_StateInfo arg3) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_GetStatusW(long cPtr, TFSR_Handle self, long arg2, TFSR_StateInfo arg3) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_Reset(long cPtr, TFSR_Handle self) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_ResetModelData(long cPtr, TFSR_Handle self, int arg2) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  /**
   * Returns EFSR_False's swigValue for any handle, so callers never see a reset test control
   * reported as done.
   */
  public static int fsmif_ResetTestControl_Dtype(long cPtr, TFSR_Handle self) {
    return TFSR_Bool.EFSR_False.swigValue();
  }

  public static int fsmif_ResetTestControl_FSR(long cPtr, TFSR_Handle self) {
    return TFSR_Bool.EFSR_False.swigValue();
  }

  public static int fsmif_ResetW(long cPtr, TFSR_Handle self) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_SetDtypeTestModeW(long cPtr, TFSR_Handle self, long arg2, TFSMIF_TestControl_Dtype arg3) {
    return TFSR_Bool.EFSR_False.swigValue();
  }

  public static int fsmif_SetEtypeTestMode(long cPtr, TFSR_Handle self, long arg2, TFSMIF_Etype_Cntl arg3) {
    return TFSR_Bool.EFSR_False.swigValue();
  }

  public static int fsmif_SetEtypeTestModeW(long cPtr, TFSR_Handle self, long arg2, TFSMIF_Etype_Cntl arg3) {
    return TFSR_Bool.EFSR_False.swigValue();
  }

  public static int fsmif_SetFsrTestModeW(long cPtr, TFSR_Handle self, long arg2, TFSMIF_TestControl_FSR arg3) {
    return TFSR_Bool.EFSR_False.swigValue();
  }

  public static int fsmif_SetLogLevelW(int arg0) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_SetModelData(long cPtr, TFSR_Handle self, int arg2, long arg3, TFSR_DataArea arg4) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_SetModelDataW(long cPtr, TFSR_Handle self, int arg2, long arg3, int arg4, byte[] arg5) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_SetPcmFileNameW(long cPtr, TFSR_Handle self, long arg2, TFSR_DataArea arg3, int arg4) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_SetRecFileNameW(long cPtr, TFSR_Handle self, long arg2, TFSR_DataArea arg3) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_SetTerminalInfo(long cPtr, TFSR_Handle self, long arg2, TFSR_TerminalInfo arg3) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_SetTerminalInfoW(long cPtr, TFSR_Handle self, long arg2, TFSR_TerminalInfo arg3) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_SetTestControl_Dtype(long cPtr, TFSR_Handle self, long arg2, TFSMIF_TestControl_Dtype arg3) {
    return TFSR_Bool.EFSR_False.swigValue();
  }

  public static int fsmif_SetTestControl_FSR(long cPtr, TFSR_Handle self, long arg2, TFSMIF_TestControl_FSR arg3) {
    return TFSR_Bool.EFSR_False.swigValue();
  }

  public static int fsmif_StartContinuous(long cPtr, TFSR_Handle self, int arg2, long arg3, TFSR_ContinuousParam arg4, long arg5, TFSR_StartParam arg6) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_StartContinuousW(long cPtr, TFSR_Handle self, int arg2, long arg3, TFSR_ContinuousParam arg4, long arg5, TFSR_StartParam arg6) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_StartRecognition(long cPtr, TFSR_Handle self, int arg2, long arg3, TFSR_VoiceControl arg4, long arg5, TFSR_StartParam arg6) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_StartRecognitionW(long cPtr, TFSR_Handle self, int arg2, long arg3, TFSR_VoiceControl arg4, long arg5, TFSR_StartParam arg6) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_StopRecognition(long cPtr, TFSR_Handle self) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static int fsmif_StopRecognitionW(long cPtr, TFSR_Handle self) {
    return TFSR_Ret.EFSR_ErrorNoResource.swigValue();
  }

  public static void delete_TFSR_DtypeInfo(long cPtr) {
    free(cPtr);
  }

  public static String TFSR_DtypeInfo_backend_get(long cPtr, TFSR_DtypeInfo self) {
    return get(cPtr, "TFSR_DtypeInfo_backend", null);
  }

  public static long TFSR_DtypeInfo_connectLimit_get(long cPtr, TFSR_DtypeInfo self) {
    return get(cPtr, "TFSR_DtypeInfo_connectLimit", (long) 0L);
  }

  public static int TFSR_DtypeInfo_dummy_get(long cPtr, TFSR_DtypeInfo self) {
    return get(cPtr, "TFSR_DtypeInfo_dummy", (int) 0);
  }

  public static int TFSR_DtypeInfo_encrypt_get(long cPtr, TFSR_DtypeInfo self) {
    return get(cPtr, "TFSR_DtypeInfo_encrypt", (int) TFSR_Bool.EFSR_False.swigValue());
  }

  public static int TFSR_DtypeInfo_portNo_get(long cPtr, TFSR_DtypeInfo self) {
    return get(cPtr, "TFSR_DtypeInfo_portNo", (int) 0);
  }

  public static void TFSR_DtypeInfo_backend_set(long cPtr, TFSR_DtypeInfo self, String arg2) {
    put(cPtr, "TFSR_DtypeInfo_backend", arg2);
  }

  public static void TFSR_DtypeInfo_connectLimit_set(long cPtr, TFSR_DtypeInfo self, long arg2) {
    put(cPtr, "TFSR_DtypeInfo_connectLimit", arg2);
  }

  public static void TFSR_DtypeInfo_dummy_set(long cPtr, TFSR_DtypeInfo self, int arg2) {
    put(cPtr, "TFSR_DtypeInfo_dummy", arg2);
  }

  public static void TFSR_DtypeInfo_encrypt_set(long cPtr, TFSR_DtypeInfo self, int arg2) {
    put(cPtr, "TFSR_DtypeInfo_encrypt", arg2);
  }

  public static void TFSR_DtypeInfo_portNo_set(long cPtr, TFSR_DtypeInfo self, int arg2) {
    put(cPtr, "TFSR_DtypeInfo_portNo", arg2);
  }

  public static long new_TFSR_DtypeInfo() {
    return alloc();
  }

  public static void delete_TFSR_CallBack(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_CallBack_cbCompleteCancel_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteCancel", arg2);
  }

  public static long TFSR_CallBack_cbCompleteCancel_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteCancel", (long) 0L);
  }

  public static void TFSR_CallBack_cbCompleteConnect_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteConnect", arg2);
  }

  public static long TFSR_CallBack_cbCompleteConnect_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteConnect", (long) 0L);
  }

  public static void TFSR_CallBack_cbCompleteDisconnect_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteDisconnect", arg2);
  }

  public static long TFSR_CallBack_cbCompleteDisconnect_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteDisconnect", (long) 0L);
  }

  public static void TFSR_CallBack_cbCompleteResetModel_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteResetModel", arg2);
  }

  public static long TFSR_CallBack_cbCompleteResetModel_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteResetModel", (long) 0L);
  }

  public static void TFSR_CallBack_cbCompleteSetModel_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteSetModel", arg2);
  }

  public static long TFSR_CallBack_cbCompleteSetModel_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteSetModel", (long) 0L);
  }

  public static void TFSR_CallBack_cbCompleteStart_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteStart", arg2);
  }

  public static long TFSR_CallBack_cbCompleteStart_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteStart", (long) 0L);
  }

  public static void TFSR_CallBack_cbCompleteStop_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbCompleteStop", arg2);
  }

  public static long TFSR_CallBack_cbCompleteStop_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbCompleteStop", (long) 0L);
  }

  public static void TFSR_CallBack_cbNotifyAbort_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyAbort", arg2);
  }

  public static long TFSR_CallBack_cbNotifyAbort_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyAbort", (long) 0L);
  }

  public static void TFSR_CallBack_cbNotifyAutoStart_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyAutoStart", arg2);
  }

  public static long TFSR_CallBack_cbNotifyAutoStart_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyAutoStart", (long) 0L);
  }

  public static void TFSR_CallBack_cbNotifyAutoStop_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyAutoStop", arg2);
  }

  public static long TFSR_CallBack_cbNotifyAutoStop_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyAutoStop", (long) 0L);
  }

  public static void TFSR_CallBack_cbNotifyEnd_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyEnd", arg2);
  }

  public static long TFSR_CallBack_cbNotifyEnd_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyEnd", (long) 0L);
  }

  public static void TFSR_CallBack_cbNotifyLevel_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyLevel", arg2);
  }

  public static long TFSR_CallBack_cbNotifyLevel_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyLevel", (long) 0L);
  }

  public static void TFSR_CallBack_cbNotifyResult_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyResult", arg2);
  }

  public static long TFSR_CallBack_cbNotifyResult_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyResult", (long) 0L);
  }

  public static void TFSR_CallBack_cbNotifyResultData_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyResultData", arg2);
  }

  public static long TFSR_CallBack_cbNotifyResultData_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyResultData", (long) 0L);
  }

  public static void TFSR_CallBack_cbNotifyVoiceInfo_set(long cPtr, TFSR_CallBack self, long arg2) {
    put(cPtr, "TFSR_CallBack_cbNotifyVoiceInfo", arg2);
  }

  public static long TFSR_CallBack_cbNotifyVoiceInfo_get(long cPtr, TFSR_CallBack self) {
    return get(cPtr, "TFSR_CallBack_cbNotifyVoiceInfo", (long) 0L);
  }

  public static long new_TFSR_CallBack() {
    return alloc();
  }

  public static void delete_TFSR_Capability(long cPtr) {
    free(cPtr);
  }

  public static String TFSR_Capability_codec_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_codec", null);
  }

  public static long TFSR_Capability_customSize_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_customSize", (long) 0L);
  }

  public static long TFSR_Capability_dTypeReceive_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_dTypeReceive", (long) 0L);
  }

  public static long TFSR_Capability_dTypeRetry_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_dTypeRetry", (long) 0L);
  }

  public static String TFSR_Capability_eTypeEngine_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_eTypeEngine", null);
  }

  public static long TFSR_Capability_featureCount_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_featureCount", (long) 0L);
  }

  public static long TFSR_Capability_featureSize_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_featureSize", (long) 0L);
  }

  public static long TFSR_Capability_featureUnit_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_featureUnit", (long) 0L);
  }

  public static String TFSR_Capability_frontend_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_frontend", null);
  }

  public static String TFSR_Capability_fsspVersion_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_fsspVersion", null);
  }

  public static long TFSR_Capability_maxResultTime_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_maxResultTime", (long) 0L);
  }

  public static long TFSR_Capability_maxSpeechTime_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_maxSpeechTime", (long) 0L);
  }

  public static long TFSR_Capability_recordCount_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_recordCount", (long) 0L);
  }

  public static long TFSR_Capability_recordSize_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_recordSize", (long) 0L);
  }

  public static long TFSR_Capability_recordUnit_get(long cPtr, TFSR_Capability self) {
    return get(cPtr, "TFSR_Capability_recordUnit", (long) 0L);
  }

  public static void TFSR_Capability_codec_set(long cPtr, TFSR_Capability self, String arg2) {
    put(cPtr, "TFSR_Capability_codec", arg2);
  }

  public static void TFSR_Capability_customSize_set(long cPtr, TFSR_Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_customSize", arg2);
  }

  public static void TFSR_Capability_dTypeReceive_set(long cPtr, TFSR_Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_dTypeReceive", arg2);
  }

  public static void TFSR_Capability_dTypeRetry_set(long cPtr, TFSR_Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_dTypeRetry", arg2);
  }

  public static void TFSR_Capability_eTypeEngine_set(long cPtr, TFSR_Capability self, String arg2) {
    put(cPtr, "TFSR_Capability_eTypeEngine", arg2);
  }

  public static void TFSR_Capability_featureCount_set(long cPtr, TFSR_Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_featureCount", arg2);
  }

  public static void TFSR_Capability_featureSize_set(long cPtr, TFSR_Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_featureSize", arg2);
  }

  public static void TFSR_Capability_featureUnit_set(long cPtr, TFSR_Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_featureUnit", arg2);
  }

  public static void TFSR_Capability_frontend_set(long cPtr, TFSR_Capability self, String arg2) {
    put(cPtr, "TFSR_Capability_frontend", arg2);
  }

  public static void TFSR_Capability_fsspVersion_set(long cPtr, TFSR_Capability self, String arg2) {
    put(cPtr, "TFSR_Capability_fsspVersion", arg2);
  }

  public static void TFSR_Capability_maxResultTime_set(long cPtr, TFSR_Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_maxResultTime", arg2);
  }

  public static void TFSR_Capability_maxSpeechTime_set(long cPtr, TFSR_Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_maxSpeechTime", arg2);
  }

  public static void TFSR_Capability_recordCount_set(long cPtr, TFSR_Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_recordCount", arg2);
  }

  public static void TFSR_Capability_recordSize_set(long cPtr, TFSR_Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_recordSize", arg2);
  }

  public static void TFSR_Capability_recordUnit_set(long cPtr, TFSR_Capability self, long arg2) {
    put(cPtr, "TFSR_Capability_recordUnit", arg2);
  }

  public static long new_TFSR_Capability() {
    return alloc();
  }

  public static void delete_TFSMIF_Etype_Cntl(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_Etype_Cntl_msgNo_set(long cPtr, TFSMIF_Etype_Cntl self, int arg2) {
    put(cPtr, "TFSMIF_Etype_Cntl_msgNo", arg2);
  }

  public static int TFSMIF_Etype_Cntl_msgNo_get(long cPtr, TFSMIF_Etype_Cntl self) {
    return get(cPtr, "TFSMIF_Etype_Cntl_msgNo", (int) TFSMIF_Etype_Msg.ETEST_Etype_None.swigValue());
  }

  public static void TFSMIF_Etype_Cntl_count_set(long cPtr, TFSMIF_Etype_Cntl self, long arg2) {
    put(cPtr, "TFSMIF_Etype_Cntl_count", arg2);
  }

  public static long TFSMIF_Etype_Cntl_count_get(long cPtr, TFSMIF_Etype_Cntl self) {
    return get(cPtr, "TFSMIF_Etype_Cntl_count", (long) 0L);
  }

  public static void TFSMIF_Etype_Cntl_testOn_set(long cPtr, TFSMIF_Etype_Cntl self, int arg2) {
    put(cPtr, "TFSMIF_Etype_Cntl_testOn", arg2);
  }

  public static int TFSMIF_Etype_Cntl_testOn_get(long cPtr, TFSMIF_Etype_Cntl self) {
    return get(cPtr, "TFSMIF_Etype_Cntl_testOn", (int) TFSR_Bool.EFSR_False.swigValue());
  }

  public static void TFSMIF_Etype_Cntl_errorNo_set(long cPtr, TFSMIF_Etype_Cntl self, int arg2) {
    put(cPtr, "TFSMIF_Etype_Cntl_errorNo", arg2);
  }

  public static int TFSMIF_Etype_Cntl_errorNo_get(long cPtr, TFSMIF_Etype_Cntl self) {
    return get(cPtr, "TFSMIF_Etype_Cntl_errorNo", (int) TFSR_Ret.EFSR_RetOk.swigValue());
  }

  public static long new_TFSMIF_Etype_Cntl() {
    return alloc();
  }

  public static void delete_TFSR_ModuleInfo(long cPtr) {
    free(cPtr);
  }

  public static long TFSR_ModuleInfo_fsfeInfo_get(long cPtr, TFSR_ModuleInfo self) {
    return get(cPtr, "TFSR_ModuleInfo_fsfeInfo", (long) 0L);
  }

  public static String TFSR_ModuleInfo_fsspVersion_get(long cPtr, TFSR_ModuleInfo self) {
    return get(cPtr, "TFSR_ModuleInfo_fsspVersion", null);
  }

  public static String TFSR_ModuleInfo_lsrNames_get(long cPtr, TFSR_ModuleInfo self) {
    return get(cPtr, "TFSR_ModuleInfo_lsrNames", null);
  }

  public static String TFSR_ModuleInfo_version_get(long cPtr, TFSR_ModuleInfo self) {
    return get(cPtr, "TFSR_ModuleInfo_version", null);
  }

  public static void TFSR_ModuleInfo_fsfeInfo_set(long cPtr, TFSR_ModuleInfo self, long arg2, TFSR_FSFEInfo arg3) {
    put(cPtr, "TFSR_ModuleInfo_fsfeInfo", arg2);
  }

  public static void TFSR_ModuleInfo_fsspVersion_set(long cPtr, TFSR_ModuleInfo self, String arg2) {
    put(cPtr, "TFSR_ModuleInfo_fsspVersion", arg2);
  }

  public static void TFSR_ModuleInfo_lsrNames_set(long cPtr, TFSR_ModuleInfo self, String arg2) {
    put(cPtr, "TFSR_ModuleInfo_lsrNames", arg2);
  }

  public static void TFSR_ModuleInfo_version_set(long cPtr, TFSR_ModuleInfo self, String arg2) {
    put(cPtr, "TFSR_ModuleInfo_version", arg2);
  }

  public static long new_TFSR_ModuleInfo() {
    return alloc();
  }

  public static void delete_TFSR_RecognitionInfo(long cPtr) {
    free(cPtr);
  }

  public static long TFSR_RecognitionInfo_resultCount_get(long cPtr, TFSR_RecognitionInfo self) {
    return get(cPtr, "TFSR_RecognitionInfo_resultCount", (long) 0L);
  }

  public static int TFSR_RecognitionInfo_resultState_get(long cPtr, TFSR_RecognitionInfo self) {
    return get(cPtr, "TFSR_RecognitionInfo_resultState", (int) TFSR_ResultState.EFSR_ResultNormal.swigValue());
  }

  public static int TFSR_RecognitionInfo_resultType_get(long cPtr, TFSR_RecognitionInfo self) {
    return get(cPtr, "TFSR_RecognitionInfo_resultType", (int) TFSR_ResultType.EFSR_ResultTypeNormal.swigValue());
  }

  public static long TFSR_RecognitionInfo_sequenceNo_get(long cPtr, TFSR_RecognitionInfo self) {
    return get(cPtr, "TFSR_RecognitionInfo_sequenceNo", (long) 0L);
  }

  public static void TFSR_RecognitionInfo_resultCount_set(long cPtr, TFSR_RecognitionInfo self, long arg2) {
    put(cPtr, "TFSR_RecognitionInfo_resultCount", arg2);
  }

  public static void TFSR_RecognitionInfo_resultState_set(long cPtr, TFSR_RecognitionInfo self, int arg2) {
    put(cPtr, "TFSR_RecognitionInfo_resultState", arg2);
  }

  public static void TFSR_RecognitionInfo_resultType_set(long cPtr, TFSR_RecognitionInfo self, int arg2) {
    put(cPtr, "TFSR_RecognitionInfo_resultType", arg2);
  }

  public static void TFSR_RecognitionInfo_sequenceNo_set(long cPtr, TFSR_RecognitionInfo self, long arg2) {
    put(cPtr, "TFSR_RecognitionInfo_sequenceNo", arg2);
  }

  public static long new_TFSR_RecognitionInfo() {
    return alloc();
  }

  public static void delete_TFSMIF_TestControl_Dtype(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_TestControl_Dtype_testMsg_set(long cPtr, TFSMIF_TestControl_Dtype self, int arg2) {
    put(cPtr, "TFSMIF_TestControl_Dtype_testMsg", arg2);
  }

  public static int TFSMIF_TestControl_Dtype_testMsg_get(long cPtr, TFSMIF_TestControl_Dtype self) {
    return get(cPtr, "TFSMIF_TestControl_Dtype_testMsg", (int) TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_DISABLE.swigValue());
  }

  public static void TFSMIF_TestControl_Dtype_param_set(long cPtr, TFSMIF_TestControl_Dtype self, int arg2) {
    put(cPtr, "TFSMIF_TestControl_Dtype_param", arg2);
  }

  public static int TFSMIF_TestControl_Dtype_param_get(long cPtr, TFSMIF_TestControl_Dtype self) {
    return get(cPtr, "TFSMIF_TestControl_Dtype_param", (int) 0);
  }

  public static void TFSMIF_TestControl_Dtype_ret_set(long cPtr, TFSMIF_TestControl_Dtype self, int arg2) {
    put(cPtr, "TFSMIF_TestControl_Dtype_ret", arg2);
  }

  public static int TFSMIF_TestControl_Dtype_ret_get(long cPtr, TFSMIF_TestControl_Dtype self) {
    return get(cPtr, "TFSMIF_TestControl_Dtype_ret", (int) TFSR_Ret.EFSR_RetOk.swigValue());
  }

  public static long new_TFSMIF_TestControl_Dtype() {
    return alloc();
  }

  public static void delete_TFSR_TerminalInfo(long cPtr) {
    free(cPtr);
  }

  public static long TFSR_TerminalInfo_offsetTime_get(long cPtr, TFSR_TerminalInfo self) {
    return get(cPtr, "TFSR_TerminalInfo_offsetTime", (long) 0L);
  }

  public static long TFSR_TerminalInfo_volume_get(long cPtr, TFSR_TerminalInfo self) {
    return get(cPtr, "TFSR_TerminalInfo_volume", (long) 0L);
  }

  public static void TFSR_TerminalInfo_offsetTime_set(long cPtr, TFSR_TerminalInfo self, long arg2) {
    put(cPtr, "TFSR_TerminalInfo_offsetTime", arg2);
  }

  public static void TFSR_TerminalInfo_volume_set(long cPtr, TFSR_TerminalInfo self, long arg2) {
    put(cPtr, "TFSR_TerminalInfo_volume", arg2);
  }

  public static long new_TFSR_TerminalInfo() {
    return alloc();
  }

  public static void delete_TFSR_ContinuousParam(long cPtr) {
    free(cPtr);
  }

  public static int TFSR_ContinuousParam_dummy_get(long cPtr, TFSR_ContinuousParam self) {
    return get(cPtr, "TFSR_ContinuousParam_dummy", (int) 0);
  }

  public static int TFSR_ContinuousParam_setGapFlag_get(long cPtr, TFSR_ContinuousParam self) {
    return get(cPtr, "TFSR_ContinuousParam_setGapFlag", (int) TFSR_Bool.EFSR_False.swigValue());
  }

  public static int TFSR_ContinuousParam_vadGapTime_get(long cPtr, TFSR_ContinuousParam self) {
    return get(cPtr, "TFSR_ContinuousParam_vadGapTime", (int) 0);
  }

  public static long TFSR_ContinuousParam_wordSpotParam_get(long cPtr, TFSR_ContinuousParam self) {
    return get(cPtr, "TFSR_ContinuousParam_wordSpotParam", (long) 0L);
  }

  public static int TFSR_ContinuousParam_wordSpotting_get(long cPtr, TFSR_ContinuousParam self) {
    return get(cPtr, "TFSR_ContinuousParam_wordSpotting", (int) TFSR_Bool.EFSR_False.swigValue());
  }

  public static void TFSR_ContinuousParam_dummy_set(long cPtr, TFSR_ContinuousParam self, int arg2) {
    put(cPtr, "TFSR_ContinuousParam_dummy", arg2);
  }

  public static void TFSR_ContinuousParam_setGapFlag_set(long cPtr, TFSR_ContinuousParam self, int arg2) {
    put(cPtr, "TFSR_ContinuousParam_setGapFlag", arg2);
  }

  public static void TFSR_ContinuousParam_vadGapTime_set(long cPtr, TFSR_ContinuousParam self, int arg2) {
    put(cPtr, "TFSR_ContinuousParam_vadGapTime", arg2);
  }

  public static void TFSR_ContinuousParam_wordSpotParam_set(long cPtr, TFSR_ContinuousParam self, long arg2, TFSR_WordSpotParam arg3) {
    put(cPtr, "TFSR_ContinuousParam_wordSpotParam", arg2);
  }

  public static void TFSR_ContinuousParam_wordSpotting_set(long cPtr, TFSR_ContinuousParam self, int arg2) {
    put(cPtr, "TFSR_ContinuousParam_wordSpotting", arg2);
  }

  public static long new_TFSR_ContinuousParam() {
    return alloc();
  }

  public static void delete_TFSR_VoiceControl(long cPtr) {
    free(cPtr);
  }

  public static int TFSR_VoiceControl_autoStart_get(long cPtr, TFSR_VoiceControl self) {
    return get(cPtr, "TFSR_VoiceControl_autoStart", (int) TFSR_Bool.EFSR_False.swigValue());
  }

  public static int TFSR_VoiceControl_autoStop_get(long cPtr, TFSR_VoiceControl self) {
    return get(cPtr, "TFSR_VoiceControl_autoStop", (int) TFSR_Bool.EFSR_False.swigValue());
  }

  public static char TFSR_VoiceControl_dummy_get(long cPtr, TFSR_VoiceControl self) {
    return get(cPtr, "TFSR_VoiceControl_dummy", (char) '\0');
  }

  public static char TFSR_VoiceControl_levelSensibility_get(long cPtr, TFSR_VoiceControl self) {
    return get(cPtr, "TFSR_VoiceControl_levelSensibility", (char) '\0');
  }

  public static int TFSR_VoiceControl_vadOffTime_get(long cPtr, TFSR_VoiceControl self) {
    return get(cPtr, "TFSR_VoiceControl_vadOffTime", (int) 0);
  }

  public static void TFSR_VoiceControl_autoStart_set(long cPtr, TFSR_VoiceControl self, int arg2) {
    put(cPtr, "TFSR_VoiceControl_autoStart", arg2);
  }

  public static void TFSR_VoiceControl_autoStop_set(long cPtr, TFSR_VoiceControl self, int arg2) {
    put(cPtr, "TFSR_VoiceControl_autoStop", arg2);
  }

  public static void TFSR_VoiceControl_dummy_set(long cPtr, TFSR_VoiceControl self, char arg2) {
    put(cPtr, "TFSR_VoiceControl_dummy", arg2);
  }

  public static void TFSR_VoiceControl_levelSensibility_set(long cPtr, TFSR_VoiceControl self, char arg2) {
    put(cPtr, "TFSR_VoiceControl_levelSensibility", arg2);
  }

  public static void TFSR_VoiceControl_vadOffTime_set(long cPtr, TFSR_VoiceControl self, int arg2) {
    put(cPtr, "TFSR_VoiceControl_vadOffTime", arg2);
  }

  public static long new_TFSR_VoiceControl() {
    return alloc();
  }

  public static void delete_TFSR_WordSpotParam(long cPtr) {
    free(cPtr);
  }

  public static int TFSR_WordSpotParam_keywordAll_get(long cPtr, TFSR_WordSpotParam self) {
    return get(cPtr, "TFSR_WordSpotParam_keywordAll", (int) TFSR_Bool.EFSR_False.swigValue());
  }

  public static int TFSR_WordSpotParam_keywordOnly_get(long cPtr, TFSR_WordSpotParam self) {
    return get(cPtr, "TFSR_WordSpotParam_keywordOnly", (int) TFSR_Bool.EFSR_False.swigValue());
  }

  public static int TFSR_WordSpotParam_stopMode_get(long cPtr, TFSR_WordSpotParam self) {
    return get(cPtr, "TFSR_WordSpotParam_stopMode", (int) TFSR_KeywordStopMode.EFSR_WordStopManual.swigValue());
  }

  public static void TFSR_WordSpotParam_keywordAll_set(long cPtr, TFSR_WordSpotParam self, int arg2) {
    put(cPtr, "TFSR_WordSpotParam_keywordAll", arg2);
  }

  public static void TFSR_WordSpotParam_keywordOnly_set(long cPtr, TFSR_WordSpotParam self, int arg2) {
    put(cPtr, "TFSR_WordSpotParam_keywordOnly", arg2);
  }

  public static void TFSR_WordSpotParam_stopMode_set(long cPtr, TFSR_WordSpotParam self, int arg2) {
    put(cPtr, "TFSR_WordSpotParam_stopMode", arg2);
  }

  public static long new_TFSR_WordSpotParam() {
    return alloc();
  }

  public static void delete_TFSR_FSFEInfo(long cPtr) {
    free(cPtr);
  }

  public static String TFSR_FSFEInfo_config_get(long cPtr, TFSR_FSFEInfo self) {
    return get(cPtr, "TFSR_FSFEInfo_config", null);
  }

  public static String TFSR_FSFEInfo_version_get(long cPtr, TFSR_FSFEInfo self) {
    return get(cPtr, "TFSR_FSFEInfo_version", null);
  }

  public static void TFSR_FSFEInfo_config_set(long cPtr, TFSR_FSFEInfo self, String arg2) {
    put(cPtr, "TFSR_FSFEInfo_config", arg2);
  }

  public static void TFSR_FSFEInfo_version_set(long cPtr, TFSR_FSFEInfo self, String arg2) {
    put(cPtr, "TFSR_FSFEInfo_version", arg2);
  }

  public static long new_TFSR_FSFEInfo() {
    return alloc();
  }

  public static void delete_TFSMIF_CallbackCommonData(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_CallbackCommonData_aRet_set(long cPtr, TFSMIF_CallbackCommonData self, int arg2) {
    put(cPtr, "TFSMIF_CallbackCommonData_aRet", arg2);
  }

  public static int TFSMIF_CallbackCommonData_aRet_get(long cPtr, TFSMIF_CallbackCommonData self) {
    return get(cPtr, "TFSMIF_CallbackCommonData_aRet", (int) TFSR_Ret.EFSR_RetOk.swigValue());
  }

  public static void TFSMIF_CallbackCommonData_aType_set(long cPtr, TFSMIF_CallbackCommonData self, int arg2) {
    put(cPtr, "TFSMIF_CallbackCommonData_aType", arg2);
  }

  public static int TFSMIF_CallbackCommonData_aType_get(long cPtr, TFSMIF_CallbackCommonData self) {
    return get(cPtr, "TFSMIF_CallbackCommonData_aType", (int) TFSR_BackendType.EFSR_TypeNone.swigValue());
  }

  public static long new_TFSMIF_CallbackCommonData() {
    return alloc();
  }

  public static void delete_TFSMIF_CallbackSessionResult(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_CallbackSessionResult_aResultInfo_set(long cPtr, TFSMIF_CallbackSessionResult self, long arg2, TFSR_Recognize arg3) {
    put(cPtr, "TFSMIF_CallbackSessionResult_aResultInfo", arg2);
  }

  public static long TFSMIF_CallbackSessionResult_aResultInfo_get(long cPtr, TFSMIF_CallbackSessionResult self) {
    return get(cPtr, "TFSMIF_CallbackSessionResult_aResultInfo", (long) 0L);
  }

  public static void TFSMIF_CallbackSessionResult_aType_set(long cPtr, TFSMIF_CallbackSessionResult self, int arg2) {
    put(cPtr, "TFSMIF_CallbackSessionResult_aType", arg2);
  }

  public static int TFSMIF_CallbackSessionResult_aType_get(long cPtr, TFSMIF_CallbackSessionResult self) {
    return get(cPtr, "TFSMIF_CallbackSessionResult_aType", (int) TFSR_BackendType.EFSR_TypeNone.swigValue());
  }

  public static long new_TFSMIF_CallbackSessionResult() {
    return alloc();
  }

  /**
   * Returns its argument unchanged, so the array and the struct it was made from share one field
   * map. Items live there as separate "[i]" entries beside any struct fields.
   */
  public static long ByteArray_frompointer(long cPtr) {
    return cPtr;
  }

  public static long ByteArray_cast(long cPtr, ByteArray self) {
    return cPtr;
  }

  public static void delete_ByteArray(long cPtr) {
    free(cPtr);
  }

  /**
   * Items are keyed by the decimal index inside brackets, e.g. "[3]". Any index, including a
   * negative one or one past the array's size, reads 0 until setitem stores a value. SWIG's native
   * array class reads element arg2 of the allocated memory with no bounds check, so such reads are
   * undefined there.
   */
  public static short ByteArray_getitem(long cPtr, ByteArray self, int arg2) {
    return get(cPtr, "[" + arg2 + "]", (short) (short) 0);
  }

  /**
   * Stores under "[i]" for any index, so a write past the requested size is kept and read back.
   * Natively the same write would land outside the allocated array.
   */
  public static void ByteArray_setitem(long cPtr, ByteArray self, int arg2, short arg3) {
    put(cPtr, "[" + arg2 + "]", arg3);
  }

  /**
   * The element count arg0 is ignored: the array gets an empty map, and getitem returns 0 for
   * every index until it is set. SWIG's native array class allocates arg0 elements of memory here.
   */
  public static long new_ByteArray(int arg0) {
    return alloc();
  }

  public static void delete_TFSMIF_CallbackResultData(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_CallbackResultData_aRecogResult_set(long cPtr, TFSMIF_CallbackResultData self, long arg2, TFSR_RecognitionResult arg3) {
    put(cPtr, "TFSMIF_CallbackResultData_aRecogResult", arg2);
  }

  public static long TFSMIF_CallbackResultData_aRecogResult_get(long cPtr, TFSMIF_CallbackResultData self) {
    return get(cPtr, "TFSMIF_CallbackResultData_aRecogResult", (long) 0L);
  }

  public static void TFSMIF_CallbackResultData_aType_set(long cPtr, TFSMIF_CallbackResultData self, int arg2) {
    put(cPtr, "TFSMIF_CallbackResultData_aType", arg2);
  }

  public static int TFSMIF_CallbackResultData_aType_get(long cPtr, TFSMIF_CallbackResultData self) {
    return get(cPtr, "TFSMIF_CallbackResultData_aType", (int) TFSR_BackendType.EFSR_TypeNone.swigValue());
  }

  public static long new_TFSMIF_CallbackResultData() {
    return alloc();
  }

  public static void delete_TFSR_RecognitionResult(long cPtr) {
    free(cPtr);
  }

  public static long TFSR_RecognitionResult_firstResult_get(long cPtr, TFSR_RecognitionResult self) {
    return get(cPtr, "TFSR_RecognitionResult_firstResult", (long) 0L);
  }

  public static long TFSR_RecognitionResult_resultData_get(long cPtr, TFSR_RecognitionResult self) {
    return get(cPtr, "TFSR_RecognitionResult_resultData", (long) 0L);
  }

  public static long TFSR_RecognitionResult_resultInfo_get(long cPtr, TFSR_RecognitionResult self) {
    return get(cPtr, "TFSR_RecognitionResult_resultInfo", (long) 0L);
  }

  public static void TFSR_RecognitionResult_firstResult_set(long cPtr, TFSR_RecognitionResult self, long arg2, TFSR_ResultInfo arg3) {
    put(cPtr, "TFSR_RecognitionResult_firstResult", arg2);
  }

  public static void TFSR_RecognitionResult_resultData_set(long cPtr, TFSR_RecognitionResult self, long arg2, TFSR_DataArea arg3) {
    put(cPtr, "TFSR_RecognitionResult_resultData", arg2);
  }

  public static void TFSR_RecognitionResult_resultInfo_set(long cPtr, TFSR_RecognitionResult self, long arg2, TFSR_RecognitionInfo arg3) {
    put(cPtr, "TFSR_RecognitionResult_resultInfo", arg2);
  }

  public static long new_TFSR_RecognitionResult() {
    return alloc();
  }

  /**
   * Returns the TFSR_ResultInfo's own pointer, so items stored later land in that struct's field
   * map. Natively, element 0 of such an array is the struct at that pointer. Here getitem(0)
   * instead returns 0 until a pointer is stored with setitem.
   */
  public static long ResultInfoArray_frompointer(long cPtr, TFSR_ResultInfo self) {
    return cPtr;
  }

  public static long ResultInfoArray_cast(long cPtr, ResultInfoArray self) {
    return cPtr;
  }

  public static void delete_ResultInfoArray(long cPtr) {
    free(cPtr);
  }

  /**
   * Returns the stored element pointer, or 0 when nothing was stored for the index. Index 0 of a
   * freshly made array therefore gives a null element rather than the address of the first struct.
   * Natively, element arg2 is the struct arg2 places past the array's start, so its address is
   * never 0 for a valid array.
   */
  public static long ResultInfoArray_getitem(long cPtr, ResultInfoArray self, int arg2) {
    return get(cPtr, "[" + arg2 + "]", (long) 0L);
  }

  /**
   * Only the element pointer arg3 is stored, so later changes to that element's own fields stay
   * visible through it. Natively, the struct's contents are copied into the array slot instead.
   */
  public static void ResultInfoArray_setitem(long cPtr, ResultInfoArray self, int arg2, long arg3, TFSR_ResultInfo arg4) {
    put(cPtr, "[" + arg2 + "]", arg3);
  }

  /**
   * As with new_ByteArray, arg0 is ignored, and the new array holds no element pointers until
   * setitem stores them.
   */
  public static long new_ResultInfoArray(int arg0) {
    return alloc();
  }

  public static void delete_TFSR_AbortInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSR_AbortInfo_code_set(long cPtr, TFSR_AbortInfo self, int arg2) {
    put(cPtr, "TFSR_AbortInfo_code", arg2);
  }

  public static int TFSR_AbortInfo_code_get(long cPtr, TFSR_AbortInfo self) {
    return get(cPtr, "TFSR_AbortInfo_code", (int) TFSR_Ret.EFSR_RetOk.swigValue());
  }

  public static void TFSR_AbortInfo_threadName_set(long cPtr, TFSR_AbortInfo self, String arg2) {
    put(cPtr, "TFSR_AbortInfo_threadName", arg2);
  }

  public static String TFSR_AbortInfo_threadName_get(long cPtr, TFSR_AbortInfo self) {
    return get(cPtr, "TFSR_AbortInfo_threadName", null);
  }

  public static long new_TFSR_AbortInfo() {
    return alloc();
  }

  public static void delete_TFSMIF_CallbackVoiceInfo(long cPtr) {
    free(cPtr);
  }

  public static void TFSMIF_CallbackVoiceInfo_detectType_set(long cPtr, TFSMIF_CallbackVoiceInfo self, int arg2) {
    put(cPtr, "TFSMIF_CallbackVoiceInfo_detectType", arg2);
  }

  public static int TFSMIF_CallbackVoiceInfo_detectType_get(long cPtr, TFSMIF_CallbackVoiceInfo self) {
    return get(cPtr, "TFSMIF_CallbackVoiceInfo_detectType", (int) TFSR_VoiceDetectType.EFSR_StartOfSpeech.swigValue());
  }

  public static void TFSMIF_CallbackVoiceInfo_detectTime_set(long cPtr, TFSMIF_CallbackVoiceInfo self, long arg2) {
    put(cPtr, "TFSMIF_CallbackVoiceInfo_detectTime", arg2);
  }

  public static long TFSMIF_CallbackVoiceInfo_detectTime_get(long cPtr, TFSMIF_CallbackVoiceInfo self) {
    return get(cPtr, "TFSMIF_CallbackVoiceInfo_detectTime", (long) 0L);
  }

  public static long new_TFSMIF_CallbackVoiceInfo() {
    return alloc();
  }
}
