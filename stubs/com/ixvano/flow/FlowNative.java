// Stand-in for the native "flow" library (libflow.so: the websocket speech/dialogue client with its audio blocks,
// not available here). flow_JNI's native methods forward here. Objects are handles counted up from 1 and
// hold nothing; calls do nothing and answer 0, false or an empty string; no session ever connects.
package com.ixvano.flow;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Answers each native entry point of a SWIG-style JNI module without any native code. Each new_
 * method hands out the next number from one shared counter, each delete_ method and each setter
 * does nothing, and each getter returns 0, false, an empty string or null. Nothing is stored, so a
 * getter never reflects an earlier setter. SWIG-generated bindings instead reach C++ objects,
 * where constructors return native addresses and getters read the object's state. Handlers passed
 * in are kept nowhere and never run.
 */
public final class FlowNative {
    /**
     * Shared by all the handle-returning methods, so handles are unique across every type within
     * the process and start at 1. The AtomicLong keeps them unique when objects are built on
     * several threads. SWIG proxies treat a pointer of 0 as no object, and a handle from this
     * counter is never 0.
     */
    private static final AtomicLong NEXT = new AtomicLong(1);

    private FlowNative() {
    }

    public static String getNativeTypeInfo(String jarg1) { return ""; }
    public static int SortSignalsByNotifiedOrder_getId(long jarg1, SortSignalsByNotifiedOrder jarg1_) { return 0; }
    public static long new_SortSignalsByNotifiedOrder__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_SortSignalsByNotifiedOrder__SWIG_1() { return NEXT.getAndIncrement(); }
    /**
     * Frees nothing and handles are never reused, so deleting twice or using a handle after delete
     * raises no error here. The native delete destroys the C++ object.
     */
    public static void delete_SortSignalsByNotifiedOrder(long jarg1) {  }
    /**
     * In SWIG output an upcast converts a derived-class pointer to its base-class pointer, which
     * under C++ multiple inheritance can change the address. Here the handle comes back unchanged,
     * so the base and derived views of one object share one number.
     */
    public static long SortSignalsByNotifiedOrder_SWIGUpcast(long jarg1) { return jarg1; }
    public static void Block_notify__SWIG_0(long jarg1, Block jarg1_, byte[] jarg2) {  }
    public static void Block_notify__SWIG_1(long jarg1, Block jarg1_, byte[] jarg2, String jarg3) {  }
    public static void Block_notify__SWIG_2(long jarg1, Block jarg1_, String jarg2) {  }
    public static void Block_notify__SWIG_3(long jarg1, Block jarg1_, String jarg2, String jarg3) {  }
    public static void Block_notify__SWIG_4(long jarg1, Block jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4) {  }
    public static void Block_notify__SWIG_5(long jarg1, Block jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4, String jarg5) {  }
    public static void Block_notify__SWIG_6(long jarg1, Block jarg1_, double jarg2) {  }
    public static void Block_notify__SWIG_7(long jarg1, Block jarg1_, double jarg2, String jarg3) {  }
    public static void Block_notify__SWIG_8(long jarg1, Block jarg1_, int jarg2) {  }
    public static void Block_notify__SWIG_9(long jarg1, Block jarg1_, int jarg2, String jarg3) {  }
    public static boolean Block_isDisabled(long jarg1, Block jarg1_) { return false; }
    public static boolean Block_isEnabled(long jarg1, Block jarg1_) { return false; }
    public static void Block_disable__SWIG_0(long jarg1, Block jarg1_, boolean jarg2) {  }
    public static void Block_disable__SWIG_1(long jarg1, Block jarg1_) {  }
    public static void Block_enable__SWIG_0(long jarg1, Block jarg1_, boolean jarg2) {  }
    public static void Block_enable__SWIG_1(long jarg1, Block jarg1_) {  }
    public static void Block_notifyJob(long jarg1, Block jarg1_) {  }
    public static void Block_setSlotCoroutineDone(long jarg1, Block jarg1_) {  }
    public static void Block_pushLog(long jarg1, Block jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6, String jarg7) {  }
    public static void Block_pushException(long jarg1, Block jarg1_, int jarg2, String jarg3) {  }
    public static long Block_getBasePtr(long jarg1, Block jarg1_) { return 0; }
    public static String Block_getLabel(long jarg1, Block jarg1_) { return ""; }
    public static void Block_setLabel(long jarg1, Block jarg1_, String jarg2) {  }
    public static void Block_setRunWithinIOThread(long jarg1, Block jarg1_, boolean jarg2) {  }
    public static boolean Block_isRunWithinIOThread(long jarg1, Block jarg1_) { return false; }
    public static void Block_setCatchHookedException(long jarg1, Block jarg1_, boolean jarg2) {  }
    public static boolean Block_isCatchHookedException(long jarg1, Block jarg1_) { return false; }
    public static void Block_notifyWithPriority__SWIG_0(long jarg1, Block jarg1_, short jarg2) {  }
    public static void Block_notifyWithPriority__SWIG_1(long jarg1, Block jarg1_, byte[] jarg2, short jarg3) {  }
    public static void Block_notifyWithPriority__SWIG_2(long jarg1, Block jarg1_, byte[] jarg2, String jarg3, short jarg4) {  }
    public static void Block_notifyWithPriority__SWIG_3(long jarg1, Block jarg1_, String jarg2, short jarg3) {  }
    public static void Block_notifyWithPriority__SWIG_4(long jarg1, Block jarg1_, String jarg2, String jarg3, short jarg4) {  }
    public static void Block_notifyWithPriority__SWIG_5(long jarg1, Block jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4, short jarg5) {  }
    public static void Block_notifyWithPriority__SWIG_6(long jarg1, Block jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4, String jarg5, short jarg6) {  }
    public static void Block_notifyWithPriority__SWIG_7(long jarg1, Block jarg1_, double jarg2, short jarg3) {  }
    public static void Block_notifyWithPriority__SWIG_8(long jarg1, Block jarg1_, double jarg2, String jarg3, short jarg4) {  }
    public static void Block_notifyWithPriority__SWIG_9(long jarg1, Block jarg1_, int jarg2, short jarg3) {  }
    public static void Block_notifyWithPriority__SWIG_10(long jarg1, Block jarg1_, int jarg2, String jarg3, short jarg4) {  }
    public static void Block_setFinalize(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_) {  }
    public static void Block_setInitialize(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_) {  }
    public static void Block_setSlot__SWIG_0(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_, boolean jarg3) {  }
    public static void Block_setSlot__SWIG_1(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_) {  }
    public static void Block_setSlot__SWIG_2(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_, String jarg3, boolean jarg4) {  }
    public static void Block_setSlot__SWIG_3(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_, String jarg3) {  }
    public static void Block_setSlot__SWIG_4(long jarg1, Block jarg1_, long jarg2, SerializedDataEventHandler jarg2_, boolean jarg3) {  }
    public static void Block_setSlot__SWIG_5(long jarg1, Block jarg1_, long jarg2, SerializedDataEventHandler jarg2_) {  }
    public static void Block_setSlot__SWIG_6(long jarg1, Block jarg1_, long jarg2, SerializedDataEventHandler jarg2_, String jarg3, boolean jarg4) {  }
    public static void Block_setSlot__SWIG_7(long jarg1, Block jarg1_, long jarg2, SerializedDataEventHandler jarg2_, String jarg3) {  }
    public static void Block_setSlot__SWIG_8(long jarg1, Block jarg1_, long jarg2, StringEventHandler jarg2_, boolean jarg3) {  }
    public static void Block_setSlot__SWIG_9(long jarg1, Block jarg1_, long jarg2, StringEventHandler jarg2_) {  }
    public static void Block_setSlot__SWIG_10(long jarg1, Block jarg1_, long jarg2, StringEventHandler jarg2_, String jarg3, boolean jarg4) {  }
    public static void Block_setSlot__SWIG_11(long jarg1, Block jarg1_, long jarg2, StringEventHandler jarg2_, String jarg3) {  }
    public static void Block_setSlot__SWIG_12(long jarg1, Block jarg1_, long jarg2, AudioEventHandler jarg2_, boolean jarg3) {  }
    public static void Block_setSlot__SWIG_13(long jarg1, Block jarg1_, long jarg2, AudioEventHandler jarg2_) {  }
    public static void Block_setSlot__SWIG_14(long jarg1, Block jarg1_, long jarg2, AudioEventHandler jarg2_, String jarg3, boolean jarg4) {  }
    public static void Block_setSlot__SWIG_15(long jarg1, Block jarg1_, long jarg2, AudioEventHandler jarg2_, String jarg3) {  }
    public static void Block_setSlot__SWIG_16(long jarg1, Block jarg1_, long jarg2, DoubleEventHandler jarg2_, boolean jarg3) {  }
    public static void Block_setSlot__SWIG_17(long jarg1, Block jarg1_, long jarg2, DoubleEventHandler jarg2_) {  }
    public static void Block_setSlot__SWIG_18(long jarg1, Block jarg1_, long jarg2, DoubleEventHandler jarg2_, String jarg3, boolean jarg4) {  }
    public static void Block_setSlot__SWIG_19(long jarg1, Block jarg1_, long jarg2, DoubleEventHandler jarg2_, String jarg3) {  }
    public static void Block_setSlot__SWIG_20(long jarg1, Block jarg1_, long jarg2, IntEventHandler jarg2_, boolean jarg3) {  }
    public static void Block_setSlot__SWIG_21(long jarg1, Block jarg1_, long jarg2, IntEventHandler jarg2_) {  }
    public static void Block_setSlot__SWIG_22(long jarg1, Block jarg1_, long jarg2, IntEventHandler jarg2_, String jarg3, boolean jarg4) {  }
    public static void Block_setSlot__SWIG_23(long jarg1, Block jarg1_, long jarg2, IntEventHandler jarg2_, String jarg3) {  }
    public static void Block_setSlot__SWIG_24(long jarg1, Block jarg1_, long jarg2, ErrorEventHandler jarg2_, boolean jarg3) {  }
    public static void Block_setSlot__SWIG_25(long jarg1, Block jarg1_, long jarg2, ErrorEventHandler jarg2_) {  }
    public static void Block_setSlot__SWIG_26(long jarg1, Block jarg1_, long jarg2, ErrorEventHandler jarg2_, String jarg3, boolean jarg4) {  }
    public static void Block_setSlot__SWIG_27(long jarg1, Block jarg1_, long jarg2, ErrorEventHandler jarg2_, String jarg3) {  }
    public static void Block_setGenerator(long jarg1, Block jarg1_, boolean jarg2) {  }
    public static boolean Block_isGenerator(long jarg1, Block jarg1_) { return false; }
    public static int Block_getId(long jarg1, Block jarg1_) { return 0; }
    public static void Block_setRunWithinSessionPipeline(long jarg1, Block jarg1_, boolean jarg2) {  }
    public static boolean Block_isRunWithinSessionPipeline(long jarg1, Block jarg1_) { return false; }
    public static void Block_setRunWithinUIThread(long jarg1, Block jarg1_, boolean jarg2) {  }
    public static boolean Block_isRunWithinUIThread(long jarg1, Block jarg1_) { return false; }
    public static String Block_getProcessingId(long jarg1, Block jarg1_) { return ""; }
    public static void Block_updateProcessingId__SWIG_0(long jarg1, Block jarg1_) {  }
    public static void Block_updateProcessingId__SWIG_1(long jarg1, Block jarg1_, String jarg2) {  }
    public static void Block_set__SWIG_0(long jarg1, Block jarg1_, String jarg2, int jarg3) {  }
    public static void Block_set__SWIG_1(long jarg1, Block jarg1_, String jarg2, double jarg3) {  }
    public static void Block_set__SWIG_2(long jarg1, Block jarg1_, String jarg2, boolean jarg3) {  }
    public static void Block_set__SWIG_3(long jarg1, Block jarg1_, String jarg2, String jarg3) {  }
    public static long new_Block__SWIG_0(String jarg1) { return NEXT.getAndIncrement(); }
    public static long new_Block__SWIG_1() { return NEXT.getAndIncrement(); }
    public static boolean isinstance__SWIG_0(long jarg1, Block jarg1_, String jarg2) { return false; }
    public static void delete_Block(long jarg1) {  }
    public static void EventHandler_run(long jarg1, EventHandler jarg1_) {  }
    /**
     * SWIG directors use change_ownership and director_connect to tie the Java object to its C++
     * counterpart, so native code can call the Java run override, and to set which side frees the
     * object. Both are empty here, so no Java handler is ever called back.
     */
    public static void EventHandlerImpl_change_ownership(EventHandlerImpl jarg1, long jarg1_, boolean jarg2) {  }
    public static void EventHandlerImpl_director_connect(EventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) {  }
    public static void EventHandlerImpl_run(long jarg1, EventHandlerImpl jarg1_) {  }
    public static long new_EventHandlerImpl() { return NEXT.getAndIncrement(); }
    public static void delete_EventHandlerImpl(long jarg1) {  }
    public static void SerializedDataEventHandler_run(long jarg1, SerializedDataEventHandler jarg1_, byte[] jarg2) {  }
    public static void SerializedDataEventHandlerImpl_change_ownership(SerializedDataEventHandlerImpl jarg1, long jarg1_, boolean jarg2) {  }
    public static void SerializedDataEventHandlerImpl_director_connect(SerializedDataEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) {  }
    public static void SerializedDataEventHandlerImpl_run(long jarg1, SerializedDataEventHandlerImpl jarg1_, byte[] jarg2) {  }
    public static long new_SerializedDataEventHandlerImpl() { return NEXT.getAndIncrement(); }
    public static void delete_SerializedDataEventHandlerImpl(long jarg1) {  }
    public static void StringEventHandler_run(long jarg1, StringEventHandler jarg1_, String jarg2) {  }
    public static void StringEventHandlerImpl_change_ownership(StringEventHandlerImpl jarg1, long jarg1_, boolean jarg2) {  }
    public static void StringEventHandlerImpl_director_connect(StringEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) {  }
    public static void StringEventHandlerImpl_run(long jarg1, StringEventHandlerImpl jarg1_, String jarg2) {  }
    public static long new_StringEventHandlerImpl() { return NEXT.getAndIncrement(); }
    public static void delete_StringEventHandlerImpl(long jarg1) {  }
    public static void AudioEventHandler_run(long jarg1, AudioEventHandler jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4) {  }
    public static void AudioEventHandlerImpl_change_ownership(AudioEventHandlerImpl jarg1, long jarg1_, boolean jarg2) {  }
    public static void AudioEventHandlerImpl_director_connect(AudioEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) {  }
    public static void AudioEventHandlerImpl_run(long jarg1, AudioEventHandlerImpl jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4) {  }
    public static long new_AudioEventHandlerImpl() { return NEXT.getAndIncrement(); }
    public static void delete_AudioEventHandlerImpl(long jarg1) {  }
    public static void DoubleEventHandler_run(long jarg1, DoubleEventHandler jarg1_, double jarg2) {  }
    public static void DoubleEventHandlerImpl_change_ownership(DoubleEventHandlerImpl jarg1, long jarg1_, boolean jarg2) {  }
    public static void DoubleEventHandlerImpl_director_connect(DoubleEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) {  }
    public static void DoubleEventHandlerImpl_run(long jarg1, DoubleEventHandlerImpl jarg1_, double jarg2) {  }
    public static long new_DoubleEventHandlerImpl() { return NEXT.getAndIncrement(); }
    public static void delete_DoubleEventHandlerImpl(long jarg1) {  }
    public static void IntEventHandler_run(long jarg1, IntEventHandler jarg1_, int jarg2) {  }
    public static void IntEventHandlerImpl_change_ownership(IntEventHandlerImpl jarg1, long jarg1_, boolean jarg2) {  }
    public static void IntEventHandlerImpl_director_connect(IntEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) {  }
    public static void IntEventHandlerImpl_run(long jarg1, IntEventHandlerImpl jarg1_, int jarg2) {  }
    public static long new_IntEventHandlerImpl() { return NEXT.getAndIncrement(); }
    public static void delete_IntEventHandlerImpl(long jarg1) {  }
    public static void ErrorEventHandler_run(long jarg1, ErrorEventHandler jarg1_, int jarg2, String jarg3) {  }
    public static void ErrorEventHandlerImpl_change_ownership(ErrorEventHandlerImpl jarg1, long jarg1_, boolean jarg2) {  }
    public static void ErrorEventHandlerImpl_director_connect(ErrorEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) {  }
    public static void ErrorEventHandlerImpl_run(long jarg1, ErrorEventHandlerImpl jarg1_, int jarg2, String jarg3) {  }
    public static long new_ErrorEventHandlerImpl() { return NEXT.getAndIncrement(); }
    public static void delete_ErrorEventHandlerImpl(long jarg1) {  }
    public static long new_EventHandler__SWIG_0(long jarg1, EventHandler jarg1_) { return NEXT.getAndIncrement(); }
    public static long new_EventHandler__SWIG_1(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_EventHandler__SWIG_2(long jarg1, EventHandlerImpl jarg1_) { return NEXT.getAndIncrement(); }
    public static void delete_EventHandler(long jarg1) {  }
    public static long new_SerializedDataEventHandler__SWIG_0(long jarg1, SerializedDataEventHandler jarg1_) { return NEXT.getAndIncrement(); }
    public static long new_SerializedDataEventHandler__SWIG_1(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_SerializedDataEventHandler__SWIG_2(long jarg1, SerializedDataEventHandlerImpl jarg1_) { return NEXT.getAndIncrement(); }
    public static void delete_SerializedDataEventHandler(long jarg1) {  }
    public static long new_StringEventHandler__SWIG_0(long jarg1, StringEventHandler jarg1_) { return NEXT.getAndIncrement(); }
    public static long new_StringEventHandler__SWIG_1(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_StringEventHandler__SWIG_2(long jarg1, StringEventHandlerImpl jarg1_) { return NEXT.getAndIncrement(); }
    public static void delete_StringEventHandler(long jarg1) {  }
    public static long new_AudioEventHandler__SWIG_0(long jarg1, AudioEventHandler jarg1_) { return NEXT.getAndIncrement(); }
    public static long new_AudioEventHandler__SWIG_1(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioEventHandler__SWIG_2(long jarg1, AudioEventHandlerImpl jarg1_) { return NEXT.getAndIncrement(); }
    public static void delete_AudioEventHandler(long jarg1) {  }
    public static long new_DoubleEventHandler__SWIG_0(long jarg1, DoubleEventHandler jarg1_) { return NEXT.getAndIncrement(); }
    public static long new_DoubleEventHandler__SWIG_1(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_DoubleEventHandler__SWIG_2(long jarg1, DoubleEventHandlerImpl jarg1_) { return NEXT.getAndIncrement(); }
    public static void delete_DoubleEventHandler(long jarg1) {  }
    public static long new_IntEventHandler__SWIG_0(long jarg1, IntEventHandler jarg1_) { return NEXT.getAndIncrement(); }
    public static long new_IntEventHandler__SWIG_1(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_IntEventHandler__SWIG_2(long jarg1, IntEventHandlerImpl jarg1_) { return NEXT.getAndIncrement(); }
    public static void delete_IntEventHandler(long jarg1) {  }
    public static long new_ErrorEventHandler__SWIG_0(long jarg1, ErrorEventHandler jarg1_) { return NEXT.getAndIncrement(); }
    public static long new_ErrorEventHandler__SWIG_1(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_ErrorEventHandler__SWIG_2(long jarg1, ErrorEventHandlerImpl jarg1_) { return NEXT.getAndIncrement(); }
    public static void delete_ErrorEventHandler(long jarg1) {  }
    public static void setJvm(long jarg1) {  }
    /**
     * Returns 0 whatever setJvm received, because setJvm keeps nothing.
     */
    public static long getJvm() { return 0; }
    public static void setConnectionManager(Object jarg1) {  }
    /**
     * Returns null even after setConnectionManager, because the setter keeps nothing.
     */
    public static Object getConnectionManager() { return null; }
    public static void setAssetAccessor(Object jarg1) {  }
    public static void AudioBuffer_enableTransmissionOfResidualDataAtPeriodicNotification(long jarg1, AudioBuffer jarg1_, boolean jarg2) {  }
    public static int AudioBuffer_getId(long jarg1, AudioBuffer jarg1_) { return 0; }
    public static long new_AudioBuffer__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioBuffer__SWIG_1(int jarg1, int jarg2, int jarg3) { return NEXT.getAndIncrement(); }
    public static void delete_AudioBuffer(long jarg1) {  }
    public static long AudioBuffer_SWIGUpcast(long jarg1) { return jarg1; }
    public static int AudioDistributor_getId(long jarg1, AudioDistributor jarg1_) { return 0; }
    public static long new_AudioDistributor__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioDistributor__SWIG_1() { return NEXT.getAndIncrement(); }
    public static void delete_AudioDistributor(long jarg1) {  }
    public static long AudioDistributor_SWIGUpcast(long jarg1) { return jarg1; }
    public static int AudioFileWavReader_getId(long jarg1, AudioFileWavReader jarg1_) { return 0; }
    public static void AudioFileWavReader_setAppendEndFlag(long jarg1, AudioFileWavReader jarg1_, boolean jarg2) {  }
    public static void AudioFileWavReader_setAppendStartFlag(long jarg1, AudioFileWavReader jarg1_, boolean jarg2) {  }
    public static void AudioFileWavReader_setPadding(long jarg1, AudioFileWavReader jarg1_, boolean jarg2) {  }
    public static void AudioFileWavReader_setInitialBatchInputSpeechTime(long jarg1, AudioFileWavReader jarg1_, double jarg2) {  }
    public static long new_AudioFileWavReader__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioFileWavReader__SWIG_1(String jarg1, int jarg2, double jarg3) { return NEXT.getAndIncrement(); }
    public static long new_AudioFileWavReader__SWIG_2(String jarg1, int jarg2) { return NEXT.getAndIncrement(); }
    public static void delete_AudioFileWavReader(long jarg1) {  }
    public static long AudioFileWavReader_SWIGUpcast(long jarg1) { return jarg1; }
    public static int AudioFileWavWriter_getId(long jarg1, AudioFileWavWriter jarg1_) { return 0; }
    public static long new_AudioFileWavWriter__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioFileWavWriter__SWIG_1(String jarg1, int jarg2, int jarg3) { return NEXT.getAndIncrement(); }
    public static void delete_AudioFileWavWriter(long jarg1) {  }
    public static long AudioFileWavWriter_SWIGUpcast(long jarg1) { return jarg1; }
    public static int AudioGainController_getId(long jarg1, AudioGainController jarg1_) { return 0; }
    public static double AudioGainController_getOutputGain(long jarg1, AudioGainController jarg1_) { return 0; }
    public static long new_AudioGainController__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioGainController__SWIG_1(double jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioGainController__SWIG_2() { return NEXT.getAndIncrement(); }
    public static void delete_AudioGainController(long jarg1) {  }
    public static long AudioGainController_SWIGUpcast(long jarg1) { return jarg1; }
    public static int AudioPeakMeter_getId(long jarg1, AudioPeakMeter jarg1_) { return 0; }
    public static long new_AudioPeakMeter__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioPeakMeter__SWIG_1(int jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioPeakMeter__SWIG_2() { return NEXT.getAndIncrement(); }
    public static void delete_AudioPeakMeter(long jarg1) {  }
    public static long AudioPeakMeter_SWIGUpcast(long jarg1) { return jarg1; }
    public static int AudioResampler_getId(long jarg1, AudioResampler jarg1_) { return 0; }
    public static int AudioResampler_getFromFs(long jarg1, AudioResampler jarg1_) { return 0; }
    public static int AudioResampler_getToFs(long jarg1, AudioResampler jarg1_) { return 0; }
    public static int AudioResampler_getNumChannels(long jarg1, AudioResampler jarg1_) { return 0; }
    public static int AudioResampler_getQuality(long jarg1, AudioResampler jarg1_) { return 0; }
    public static long new_AudioResampler__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioResampler__SWIG_1(int jarg1, int jarg2, int jarg3, int jarg4) { return NEXT.getAndIncrement(); }
    public static void delete_AudioResampler(long jarg1) {  }
    public static long AudioResampler_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_Edge__SWIG_0(String jarg1, String jarg2, long jarg3) { return NEXT.getAndIncrement(); }
    public static long new_Edge__SWIG_1(String jarg1, String jarg2) { return NEXT.getAndIncrement(); }
    public static long new_Edge__SWIG_2(String jarg1) { return NEXT.getAndIncrement(); }
    public static long new_Edge__SWIG_3() { return NEXT.getAndIncrement(); }
    public static void Edge_to__SWIG_0(long jarg1, Edge jarg1_, long jarg2, Block jarg2_, String jarg3) {  }
    public static void Edge_to__SWIG_1(long jarg1, Edge jarg1_, long jarg2, Block jarg2_) {  }
    public static void Edge_from__SWIG_0(long jarg1, Edge jarg1_, long jarg2, Block jarg2_, String jarg3) {  }
    public static void Edge_from__SWIG_1(long jarg1, Edge jarg1_, long jarg2, Block jarg2_) {  }
    public static long Edge_getBasePtr(long jarg1, Edge jarg1_) { return 0; }
    public static long Edge_getFromBlock(long jarg1, Edge jarg1_) { return 0; }
    public static long Edge_getToBlock(long jarg1, Edge jarg1_) { return 0; }
    public static String Edge_getType(long jarg1, Edge jarg1_) { return ""; }
    public static String Edge_getSignal(long jarg1, Edge jarg1_) { return ""; }
    public static String Edge_getSlot(long jarg1, Edge jarg1_) { return ""; }
    public static long Edge_getSize(long jarg1, Edge jarg1_) { return 0; }
    public static String Edge_getLabel(long jarg1, Edge jarg1_) { return ""; }
    public static int Edge_getId(long jarg1, Edge jarg1_) { return 0; }
    public static boolean Edge_isSync(long jarg1, Edge jarg1_) { return false; }
    public static void Edge_setSync(long jarg1, Edge jarg1_, boolean jarg2) {  }
    public static long Edge_getLimit(long jarg1, Edge jarg1_) { return 0; }
    public static void Edge_setLimit(long jarg1, Edge jarg1_, int jarg2) {  }
    public static boolean isinstance__SWIG_1(long jarg1, Edge jarg1_, String jarg2) { return false; }
    public static void delete_Edge(long jarg1) {  }
    public static int Fanout_getId(long jarg1, Fanout jarg1_) { return 0; }
    public static long new_Fanout__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_Fanout__SWIG_1() { return NEXT.getAndIncrement(); }
    public static void delete_Fanout(long jarg1) {  }
    public static long Fanout_SWIGUpcast(long jarg1) { return jarg1; }
    public static int OggDecoder_getId(long jarg1, OggDecoder jarg1_) { return 0; }
    public static void OggDecoder_enableWaitDecodeRequestMode(long jarg1, OggDecoder jarg1_, boolean jarg2) {  }
    public static void OggDecoder_setBufferBytes(long jarg1, OggDecoder jarg1_, int jarg2) {  }
    public static int OggDecoder_getBufferBytes(long jarg1, OggDecoder jarg1_) { return 0; }
    public static long new_OggDecoder__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_OggDecoder__SWIG_1() { return NEXT.getAndIncrement(); }
    public static void delete_OggDecoder(long jarg1) {  }
    public static long OggDecoder_SWIGUpcast(long jarg1) { return jarg1; }
    public static int OpusDecoder_getId(long jarg1, OpusDecoder jarg1_) { return 0; }
    public static int OpusDecoder_getChannels(long jarg1, OpusDecoder jarg1_) { return 0; }
    public static int OpusDecoder_getFps(long jarg1, OpusDecoder jarg1_) { return 0; }
    public static double OpusDecoder_getSamplerate(long jarg1, OpusDecoder jarg1_) { return 0; }
    public static long new_OpusDecoder__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_OpusDecoder__SWIG_1(int jarg1, double jarg2, int jarg3) { return NEXT.getAndIncrement(); }
    public static long new_OpusDecoder__SWIG_2(int jarg1, double jarg2) { return NEXT.getAndIncrement(); }
    public static long new_OpusDecoder__SWIG_3(int jarg1) { return NEXT.getAndIncrement(); }
    public static long new_OpusDecoder__SWIG_4() { return NEXT.getAndIncrement(); }
    public static void delete_OpusDecoder(long jarg1) {  }
    public static long OpusDecoder_SWIGUpcast(long jarg1) { return jarg1; }
    public static int OpusEncoder_getId(long jarg1, OpusEncoder jarg1_) { return 0; }
    public static int OpusEncoder_getBitrate(long jarg1, OpusEncoder jarg1_) { return 0; }
    public static int OpusEncoder_getChannels(long jarg1, OpusEncoder jarg1_) { return 0; }
    public static int OpusEncoder_getFps(long jarg1, OpusEncoder jarg1_) { return 0; }
    public static double OpusEncoder_getSamplerate(long jarg1, OpusEncoder jarg1_) { return 0; }
    public static long new_OpusEncoder__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_OpusEncoder__SWIG_1(int jarg1, double jarg2, int jarg3, int jarg4) { return NEXT.getAndIncrement(); }
    public static long new_OpusEncoder__SWIG_2(int jarg1, double jarg2, int jarg3) { return NEXT.getAndIncrement(); }
    public static long new_OpusEncoder__SWIG_3(int jarg1, double jarg2) { return NEXT.getAndIncrement(); }
    public static long new_OpusEncoder__SWIG_4(int jarg1) { return NEXT.getAndIncrement(); }
    public static long new_OpusEncoder__SWIG_5() { return NEXT.getAndIncrement(); }
    public static void delete_OpusEncoder(long jarg1) {  }
    public static long OpusEncoder_SWIGUpcast(long jarg1) { return jarg1; }
    public static int PluginHost_getId(long jarg1, PluginHost jarg1_) { return 0; }
    public static long new_PluginHost__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_PluginHost__SWIG_1(String jarg1, String jarg2, String jarg3) { return NEXT.getAndIncrement(); }
    public static void delete_PluginHost(long jarg1) {  }
    public static long PluginHost_SWIGUpcast(long jarg1) { return jarg1; }
    public static void Session_setOnInitialized(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_) {  }
    public static void Session_setOnFinalized(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_) {  }
    public static void Session_setOnFailed(long jarg1, Session jarg1_, long jarg2, ErrorEventHandler jarg2_) {  }
    public static void Session_loadGraph(long jarg1, Session jarg1_, String jarg2) {  }
    public static void Session_loadConfig(long jarg1, Session jarg1_, String jarg2) {  }
    public static void Session_loadConfigFile(long jarg1, Session jarg1_, String jarg2) {  }
    public static boolean Session_hasKey(long jarg1, Session jarg1_, String jarg2) { return false; }
    public static void Session_setEventHandler(long jarg1, Session jarg1_, String jarg2, long jarg3, EventHandler jarg3_) {  }
    public static void Session_setStringEventHandler(long jarg1, Session jarg1_, String jarg2, long jarg3, StringEventHandler jarg3_) {  }
    public static void Session_setErrorEventHandler(long jarg1, Session jarg1_, String jarg2, long jarg3, ErrorEventHandler jarg3_) {  }
    public static void Session_setIntEventHandler(long jarg1, Session jarg1_, String jarg2, long jarg3, IntEventHandler jarg3_) {  }
    public static void Session_set__SWIG_0(long jarg1, Session jarg1_, String jarg2, double jarg3) {  }
    public static void Session_set__SWIG_1(long jarg1, Session jarg1_, String jarg2, int jarg3) {  }
    public static void Session_set__SWIG_2(long jarg1, Session jarg1_, String jarg2, boolean jarg3) {  }
    public static void Session_set__SWIG_3(long jarg1, Session jarg1_, String jarg2, String jarg3) {  }
    public static void Session_set__SWIG_4(long jarg1, Session jarg1_, String jarg2, long jarg3, EventHandler jarg3_) {  }
    public static void Session_set__SWIG_5(long jarg1, Session jarg1_, String jarg2, long jarg3, StringEventHandler jarg3_) {  }
    public static void Session_set__SWIG_6(long jarg1, Session jarg1_, String jarg2, long jarg3, ErrorEventHandler jarg3_) {  }
    public static void Session_set__SWIG_7(long jarg1, Session jarg1_, String jarg2, long jarg3, IntEventHandler jarg3_) {  }
    public static void Session_unset(long jarg1, Session jarg1_, String jarg2) {  }
    public static void Session_pushLog__SWIG_0(long jarg1, Session jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6, String jarg7) {  }
    public static void Session_pushLog__SWIG_1(long jarg1, Session jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6) {  }
    public static void Session_prepared(long jarg1, Session jarg1_) {  }
    public static boolean Session_poll__SWIG_0(long jarg1, Session jarg1_, boolean jarg2) { return false; }
    public static boolean Session_poll__SWIG_1(long jarg1, Session jarg1_) { return false; }
    public static void Session_start__SWIG_0(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_, long jarg3, ErrorEventHandler jarg3_) {  }
    public static void Session_start__SWIG_1(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_) {  }
    public static void Session_start__SWIG_2(long jarg1, Session jarg1_) {  }
    public static void Session_stop__SWIG_0(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_) {  }
    public static void Session_stop__SWIG_1(long jarg1, Session jarg1_) {  }
    public static long new_Session() { return NEXT.getAndIncrement(); }
    public static void delete_Session(long jarg1) {  }
    /**
     * The four SessionState getters all return 0 here, so IDLE, STARTING, PROCESSING and STOPPING
     * compare equal. The native getters return the library's own constant values.
     */
    public static int SessionState_IDLE_get() { return 0; }
    public static int SessionState_STARTING_get() { return 0; }
    public static int SessionState_PROCESSING_get() { return 0; }
    public static int SessionState_STOPPING_get() { return 0; }
    public static long new_SessionState() { return NEXT.getAndIncrement(); }
    public static void delete_SessionState(long jarg1) {  }
    public static int SessionManager_getId(long jarg1, SessionManager jarg1_) { return 0; }
    public static long new_SessionManager__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_SessionManager__SWIG_1() { return NEXT.getAndIncrement(); }
    public static void delete_SessionManager(long jarg1) {  }
    public static long SessionManager_SWIGUpcast(long jarg1) { return jarg1; }
    public static int TaskScheduler_getId(long jarg1, TaskScheduler jarg1_) { return 0; }
    public static long new_TaskScheduler__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_TaskScheduler__SWIG_1() { return NEXT.getAndIncrement(); }
    public static void delete_TaskScheduler(long jarg1) {  }
    public static long TaskScheduler_SWIGUpcast(long jarg1) { return jarg1; }
    public static void TaskScheduler_setTimerStartStrDelimiter(long jarg1, TaskScheduler jarg1_, String jarg2) {  }
    /**
     * As with the SessionState getters, these four STATE_ constants all read 0 and cannot be told
     * apart.
     */
    public static int STATE_IDLE_get() { return 0; }
    public static int STATE_STARTING_get() { return 0; }
    public static int STATE_PROCESSING_get() { return 0; }
    public static int STATE_STOPPING_get() { return 0; }
    public static long new_int32() { return NEXT.getAndIncrement(); }
    public static void delete_int32(long jarg1) {  }
    public static long int32_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_float32() { return NEXT.getAndIncrement(); }
    public static void delete_float32(long jarg1) {  }
    public static long float32_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_float64() { return NEXT.getAndIncrement(); }
    public static void delete_float64(long jarg1) {  }
    public static long float64_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_string() { return NEXT.getAndIncrement(); }
    public static void delete_string(long jarg1) {  }
    public static long string_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_audio() { return NEXT.getAndIncrement(); }
    public static void delete_audio(long jarg1) {  }
    public static long audio_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_ogg() { return NEXT.getAndIncrement(); }
    public static void delete_ogg(long jarg1) {  }
    public static long ogg_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_oggex() { return NEXT.getAndIncrement(); }
    public static void delete_oggex(long jarg1) {  }
    public static long oggex_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_opus() { return NEXT.getAndIncrement(); }
    public static void delete_opus(long jarg1) {  }
    public static long opus_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_flac() { return NEXT.getAndIncrement(); }
    public static void delete_flac(long jarg1) {  }
    public static long flac_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_id() { return NEXT.getAndIncrement(); }
    public static void delete_id(long jarg1) {  }
    public static long id_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_log() { return NEXT.getAndIncrement(); }
    public static void delete_log(long jarg1) {  }
    public static long log_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_binary() { return NEXT.getAndIncrement(); }
    public static void delete_binary(long jarg1) {  }
    public static long binary_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_schedule() { return NEXT.getAndIncrement(); }
    public static void delete_schedule(long jarg1) {  }
    public static long schedule_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_error_info() { return NEXT.getAndIncrement(); }
    public static void delete_error_info(long jarg1) {  }
    public static long error_info_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_base() { return NEXT.getAndIncrement(); }
    public static void delete_base(long jarg1) {  }
    public static long new_speech_state() { return NEXT.getAndIncrement(); }
    public static void delete_speech_state(long jarg1) {  }
    public static long speech_state_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_asr_result() { return NEXT.getAndIncrement(); }
    public static void delete_asr_result(long jarg1) {  }
    public static long asr_result_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_asr_settings() { return NEXT.getAndIncrement(); }
    public static void delete_asr_settings(long jarg1) {  }
    public static long asr_settings_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_auth_request() { return NEXT.getAndIncrement(); }
    public static void delete_auth_request(long jarg1) {  }
    public static long auth_request_SWIGUpcast(long jarg1) { return jarg1; }
    public static long new_auth_response() { return NEXT.getAndIncrement(); }
    public static void delete_auth_response(long jarg1) {  }
    public static long auth_response_SWIGUpcast(long jarg1) { return jarg1; }
    public static int SpeechRecognitionResultBuffer_getId(long jarg1, SpeechRecognitionResultBuffer jarg1_) { return 0; }
    public static long new_SpeechRecognitionResultBuffer__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_SpeechRecognitionResultBuffer__SWIG_1() { return NEXT.getAndIncrement(); }
    public static void delete_SpeechRecognitionResultBuffer(long jarg1) {  }
    public static long SpeechRecognitionResultBuffer_SWIGUpcast(long jarg1) { return jarg1; }
    public static int SpeechSenseRecognitionResultBuffer_getId(long jarg1, SpeechSenseRecognitionResultBuffer jarg1_) { return 0; }
    public static long new_SpeechSenseRecognitionResultBuffer__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_SpeechSenseRecognitionResultBuffer__SWIG_1() { return NEXT.getAndIncrement(); }
    public static void delete_SpeechSenseRecognitionResultBuffer(long jarg1) {  }
    public static long SpeechSenseRecognitionResultBuffer_SWIGUpcast(long jarg1) { return jarg1; }
    public static int SpeechVRGRecognitionV4_getId(long jarg1, SpeechVRGRecognitionV4 jarg1_) { return 0; }
    public static void SpeechVRGRecognitionV4_enableOcsp(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) {  }
    public static void SpeechVRGRecognitionV4_enableProgressReception(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) {  }
    public static void SpeechVRGRecognitionV4_enableContinuous(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) {  }
    public static void SpeechVRGRecognitionV4_enablePrivacyProtection(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) {  }
    public static void SpeechVRGRecognitionV4_enableDetailResultReception(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) {  }
    public static void SpeechVRGRecognitionV4_setAppName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setAppVersion(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setAppId(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTerminalName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTerminalVersion(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTerminalId(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setUserName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setUserId(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setOsName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setOsVersion(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setSdkName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setSdkVersion(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setInputDeviceName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setCodecType(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setSampleRate(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setNumChannels(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setMaxSpeechTime(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setMaxResults(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setRecognizeTimout(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setEndDetectionTime(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setWaitStartTimout(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setIntervalTimeHeartbeat(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setSpeechFrequency(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setSpeechThreshold(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTimeoutTimeHeartbeat(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTimeoutTimeAuthentication(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTimeoutTimeConnect(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTimeoutTimeCloseHandshake(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setSslVerifyPath(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setSslVerifyFile(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) {  }
    public static void SpeechVRGRecognitionV4_setSslVerifyByPeer(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTimeoutTimeOpenHandshake(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTimeoutTimeSocketPostInit(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTimeoutTimeSocketPreInit(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTimeoutTimeSocketShutdown(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTimeoutTimeOcspConnect(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTimeoutTimeOcspRequest(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTimeoutTimeProxy(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) {  }
    public static void SpeechVRGRecognitionV4_setTcpNodelay(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) {  }
    public static long new_SpeechVRGRecognitionV4__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_SpeechVRGRecognitionV4__SWIG_1(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6) { return NEXT.getAndIncrement(); }
    public static long new_SpeechVRGRecognitionV4__SWIG_2(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5) { return NEXT.getAndIncrement(); }
    public static long new_SpeechVRGRecognitionV4__SWIG_3(String jarg1, String jarg2, String jarg3, String jarg4) { return NEXT.getAndIncrement(); }
    public static long new_SpeechVRGRecognitionV4__SWIG_4(String jarg1, String jarg2, String jarg3) { return NEXT.getAndIncrement(); }
    public static long new_SpeechVRGRecognitionV4__SWIG_5(String jarg1, String jarg2) { return NEXT.getAndIncrement(); }
    public static long new_SpeechVRGRecognitionV4__SWIG_6(String jarg1) { return NEXT.getAndIncrement(); }
    public static void delete_SpeechVRGRecognitionV4(long jarg1) {  }
    public static long SpeechVRGRecognitionV4_SWIGUpcast(long jarg1) { return jarg1; }
    public static int WebsocketClient2_getId(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static String WebsocketClient2_getUrl(long jarg1, WebsocketClient2 jarg1_) { return ""; }
    public static void WebsocketClient2_setProxyUri(long jarg1, WebsocketClient2 jarg1_, String jarg2) {  }
    public static String WebsocketClient2_getProxyUri(long jarg1, WebsocketClient2 jarg1_) { return ""; }
    public static void WebsocketClient2_setProxyUsername(long jarg1, WebsocketClient2 jarg1_, String jarg2) {  }
    public static String WebsocketClient2_getProxyUsername(long jarg1, WebsocketClient2 jarg1_) { return ""; }
    public static void WebsocketClient2_setProxyPassword(long jarg1, WebsocketClient2 jarg1_, String jarg2) {  }
    public static String WebsocketClient2_getProxyPassword(long jarg1, WebsocketClient2 jarg1_) { return ""; }
    public static void WebsocketClient2_setAuthKey(long jarg1, WebsocketClient2 jarg1_, String jarg2) {  }
    public static String WebsocketClient2_getAuthKey(long jarg1, WebsocketClient2 jarg1_) { return ""; }
    public static void WebsocketClient2_enableOcsp(long jarg1, WebsocketClient2 jarg1_, boolean jarg2) {  }
    public static boolean WebsocketClient2_getEnableOcsp(long jarg1, WebsocketClient2 jarg1_) { return false; }
    public static void WebsocketClient2_setSslVerifyPath(long jarg1, WebsocketClient2 jarg1_, String jarg2) {  }
    public static String WebsocketClient2_getSslVerifyPath(long jarg1, WebsocketClient2 jarg1_) { return ""; }
    public static void WebsocketClient2_setSslVerifyFile(long jarg1, WebsocketClient2 jarg1_, String jarg2) {  }
    public static String WebsocketClient2_getSslVerifyFile(long jarg1, WebsocketClient2 jarg1_) { return ""; }
    public static void WebsocketClient2_setSslVerifyByPeer(long jarg1, WebsocketClient2 jarg1_, boolean jarg2) {  }
    public static boolean WebsocketClient2_getSslVerifyByPeer(long jarg1, WebsocketClient2 jarg1_) { return false; }
    public static void WebsocketClient2_setDisableLoggingOfInternalLibrary(long jarg1, WebsocketClient2 jarg1_, boolean jarg2) {  }
    public static boolean WebsocketClient2_getDisableLoggingOfInternalLibrary(long jarg1, WebsocketClient2 jarg1_) { return false; }
    public static void WebsocketClient2_setTimeoutTimeHeartbeat(long jarg1, WebsocketClient2 jarg1_, int jarg2) {  }
    public static int WebsocketClient2_getTimeoutTimeHeartbeat(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static void WebsocketClient2_setTimeoutTimeAuthentication(long jarg1, WebsocketClient2 jarg1_, int jarg2) {  }
    public static int WebsocketClient2_getTimeoutTimeAuthentication(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static void WebsocketClient2_setTimeoutTimeConnect(long jarg1, WebsocketClient2 jarg1_, int jarg2) {  }
    public static int WebsocketClient2_getTimeoutTimeConnect(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static void WebsocketClient2_setTimeoutTimeCloseHandshake(long jarg1, WebsocketClient2 jarg1_, int jarg2) {  }
    public static int WebsocketClient2_getTimeoutTimeCloseHandshake(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static void WebsocketClient2_setTimeoutTimeOpenHandshake(long jarg1, WebsocketClient2 jarg1_, int jarg2) {  }
    public static int WebsocketClient2_getTimeoutTimeOpenHandshake(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static void WebsocketClient2_setTimeoutTimeSocketPostInit(long jarg1, WebsocketClient2 jarg1_, int jarg2) {  }
    public static int WebsocketClient2_getTimeoutTimeSocketPostInit(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static void WebsocketClient2_setTimeoutTimeSocketPreInit(long jarg1, WebsocketClient2 jarg1_, int jarg2) {  }
    public static int WebsocketClient2_getTimeoutTimeSocketPreInit(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static void WebsocketClient2_setTimeoutTimeSocketShutdown(long jarg1, WebsocketClient2 jarg1_, int jarg2) {  }
    public static int WebsocketClient2_getTimeoutTimeSocketShutdown(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static void WebsocketClient2_setTimeoutTimeOcspConnect(long jarg1, WebsocketClient2 jarg1_, int jarg2) {  }
    public static int WebsocketClient2_getTimeoutTimeOcspConnect(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static void WebsocketClient2_setTimeoutTimeOcspRequest(long jarg1, WebsocketClient2 jarg1_, int jarg2) {  }
    public static int WebsocketClient2_getTimeoutTimeOcspRequest(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static void WebsocketClient2_setTimeoutTimeProxy(long jarg1, WebsocketClient2 jarg1_, int jarg2) {  }
    public static int WebsocketClient2_getTimeoutTimeProxy(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static void WebsocketClient2_setTcpNodelay(long jarg1, WebsocketClient2 jarg1_, boolean jarg2) {  }
    public static boolean WebsocketClient2_getTcpNodelay(long jarg1, WebsocketClient2 jarg1_) { return false; }
    public static void WebsocketClient2_setIntervalTimeHeartbeat(long jarg1, WebsocketClient2 jarg1_, int jarg2) {  }
    public static int WebsocketClient2_getIntervalTimeHeartbeat(long jarg1, WebsocketClient2 jarg1_) { return 0; }
    public static long new_WebsocketClient2__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_WebsocketClient2__SWIG_1(String jarg1) { return NEXT.getAndIncrement(); }
    public static void delete_WebsocketClient2(long jarg1) {  }
    public static long WebsocketClient2_SWIGUpcast(long jarg1) { return jarg1; }
    public static int WebsocketClient_getId(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static String WebsocketClient_getUrl(long jarg1, WebsocketClient jarg1_) { return ""; }
    public static void WebsocketClient_setProxyUri(long jarg1, WebsocketClient jarg1_, String jarg2) {  }
    public static String WebsocketClient_getProxyUri(long jarg1, WebsocketClient jarg1_) { return ""; }
    public static void WebsocketClient_setProxyUsername(long jarg1, WebsocketClient jarg1_, String jarg2) {  }
    public static String WebsocketClient_getProxyUsername(long jarg1, WebsocketClient jarg1_) { return ""; }
    public static void WebsocketClient_setProxyPassword(long jarg1, WebsocketClient jarg1_, String jarg2) {  }
    public static String WebsocketClient_getProxyPassword(long jarg1, WebsocketClient jarg1_) { return ""; }
    public static void WebsocketClient_setAuthKey(long jarg1, WebsocketClient jarg1_, String jarg2) {  }
    public static String WebsocketClient_getAuthKey(long jarg1, WebsocketClient jarg1_) { return ""; }
    public static void WebsocketClient_enableOcsp(long jarg1, WebsocketClient jarg1_, boolean jarg2) {  }
    public static boolean WebsocketClient_getEnableOcsp(long jarg1, WebsocketClient jarg1_) { return false; }
    public static void WebsocketClient_setSslVerifyPath(long jarg1, WebsocketClient jarg1_, String jarg2) {  }
    public static String WebsocketClient_getSslVerifyPath(long jarg1, WebsocketClient jarg1_) { return ""; }
    public static void WebsocketClient_setSslVerifyFile(long jarg1, WebsocketClient jarg1_, String jarg2) {  }
    public static String WebsocketClient_getSslVerifyFile(long jarg1, WebsocketClient jarg1_) { return ""; }
    public static void WebsocketClient_setSslVerifyByPeer(long jarg1, WebsocketClient jarg1_, boolean jarg2) {  }
    public static boolean WebsocketClient_getSslVerifyByPeer(long jarg1, WebsocketClient jarg1_) { return false; }
    public static void WebsocketClient_setDisableLoggingOfInternalLibrary(long jarg1, WebsocketClient jarg1_, boolean jarg2) {  }
    public static boolean WebsocketClient_getDisableLoggingOfInternalLibrary(long jarg1, WebsocketClient jarg1_) { return false; }
    public static void WebsocketClient_setTimeoutTimeHeartbeat(long jarg1, WebsocketClient jarg1_, int jarg2) {  }
    public static int WebsocketClient_getTimeoutTimeHeartbeat(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static void WebsocketClient_setTimeoutTimeAuthentication(long jarg1, WebsocketClient jarg1_, int jarg2) {  }
    public static int WebsocketClient_getTimeoutTimeAuthentication(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static void WebsocketClient_setTimeoutTimeConnect(long jarg1, WebsocketClient jarg1_, int jarg2) {  }
    public static int WebsocketClient_getTimeoutTimeConnect(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static void WebsocketClient_setTimeoutTimeCloseHandshake(long jarg1, WebsocketClient jarg1_, int jarg2) {  }
    public static int WebsocketClient_getTimeoutTimeCloseHandshake(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static void WebsocketClient_setTimeoutTimeOpenHandshake(long jarg1, WebsocketClient jarg1_, int jarg2) {  }
    public static int WebsocketClient_getTimeoutTimeOpenHandshake(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static void WebsocketClient_setTimeoutTimeSocketPostInit(long jarg1, WebsocketClient jarg1_, int jarg2) {  }
    public static int WebsocketClient_getTimeoutTimeSocketPostInit(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static void WebsocketClient_setTimeoutTimeSocketPreInit(long jarg1, WebsocketClient jarg1_, int jarg2) {  }
    public static int WebsocketClient_getTimeoutTimeSocketPreInit(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static void WebsocketClient_setTimeoutTimeSocketShutdown(long jarg1, WebsocketClient jarg1_, int jarg2) {  }
    public static int WebsocketClient_getTimeoutTimeSocketShutdown(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static void WebsocketClient_setTimeoutTimeOcspConnect(long jarg1, WebsocketClient jarg1_, int jarg2) {  }
    public static int WebsocketClient_getTimeoutTimeOcspConnect(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static void WebsocketClient_setTimeoutTimeOcspRequest(long jarg1, WebsocketClient jarg1_, int jarg2) {  }
    public static int WebsocketClient_getTimeoutTimeOcspRequest(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static void WebsocketClient_setTimeoutTimeProxy(long jarg1, WebsocketClient jarg1_, int jarg2) {  }
    public static int WebsocketClient_getTimeoutTimeProxy(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static void WebsocketClient_setTcpNodelay(long jarg1, WebsocketClient jarg1_, boolean jarg2) {  }
    public static boolean WebsocketClient_getTcpNodelay(long jarg1, WebsocketClient jarg1_) { return false; }
    public static void WebsocketClient_setIntervalTimeHeartbeat(long jarg1, WebsocketClient jarg1_, int jarg2) {  }
    public static int WebsocketClient_getIntervalTimeHeartbeat(long jarg1, WebsocketClient jarg1_) { return 0; }
    public static long new_WebsocketClient__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_WebsocketClient__SWIG_1(String jarg1) { return NEXT.getAndIncrement(); }
    public static void delete_WebsocketClient(long jarg1) {  }
    public static long WebsocketClient_SWIGUpcast(long jarg1) { return jarg1; }
    public static int WebsocketServer2_getId(long jarg1, WebsocketServer2 jarg1_) { return 0; }
    public static int WebsocketServer2_getPort(long jarg1, WebsocketServer2 jarg1_) { return 0; }
    public static void WebsocketServer2_enableIpv6(long jarg1, WebsocketServer2 jarg1_, boolean jarg2) {  }
    public static boolean WebsocketServer2_getEnableIpv6(long jarg1, WebsocketServer2 jarg1_) { return false; }
    public static void WebsocketServer2_setTimeoutTimeHeartbeat(long jarg1, WebsocketServer2 jarg1_, int jarg2) {  }
    public static int WebsocketServer2_getTimeoutTimeHeartbeat(long jarg1, WebsocketServer2 jarg1_) { return 0; }
    public static void WebsocketServer2_setTimeoutTimeAuthentication(long jarg1, WebsocketServer2 jarg1_, int jarg2) {  }
    public static int WebsocketServer2_getTimeoutTimeAuthentication(long jarg1, WebsocketServer2 jarg1_) { return 0; }
    public static void WebsocketServer2_setTimeoutTimeIdle(long jarg1, WebsocketServer2 jarg1_, int jarg2) {  }
    public static int WebsocketServer2_getTimeoutTimeIdle(long jarg1, WebsocketServer2 jarg1_) { return 0; }
    public static void WebsocketServer2_setTimeoutTimeClientSettingsAtHandshake(long jarg1, WebsocketServer2 jarg1_, int jarg2) {  }
    public static int WebsocketServer2_getTimeoutTimeReceiveClientSettingsWhileHandshaking(long jarg1, WebsocketServer2 jarg1_) { return 0; }
    public static void WebsocketServer2_setIntervalTimeHeartbeat(long jarg1, WebsocketServer2 jarg1_, int jarg2) {  }
    public static int WebsocketServer2_getIntervalTimeHeartbeat(long jarg1, WebsocketServer2 jarg1_) { return 0; }
    public static void WebsocketServer2_operateForever__SWIG_0(long jarg1, WebsocketServer2 jarg1_, boolean jarg2) {  }
    public static void WebsocketServer2_operateForever__SWIG_1(long jarg1, WebsocketServer2 jarg1_) {  }
    public static boolean WebsocketServer2_getOperateForever(long jarg1, WebsocketServer2 jarg1_) { return false; }
    public static void WebsocketServer2_setTrafficMonitorThreshold(long jarg1, WebsocketServer2 jarg1_, int jarg2) {  }
    public static int WebsocketServer2_getTrafficMonitorThreshold(long jarg1, WebsocketServer2 jarg1_) { return 0; }
    public static void WebsocketServer2_setTrafficMonitorInterval(long jarg1, WebsocketServer2 jarg1_, double jarg2) {  }
    public static double WebsocketServer2_getTrafficMonitorInterval(long jarg1, WebsocketServer2 jarg1_) { return 0; }
    public static long new_WebsocketServer2__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_WebsocketServer2__SWIG_1(int jarg1) { return NEXT.getAndIncrement(); }
    public static long new_WebsocketServer2__SWIG_2() { return NEXT.getAndIncrement(); }
    public static void delete_WebsocketServer2(long jarg1) {  }
    public static long WebsocketServer2_SWIGUpcast(long jarg1) { return jarg1; }
    public static int WebsocketServer_getId(long jarg1, WebsocketServer jarg1_) { return 0; }
    public static int WebsocketServer_getPort(long jarg1, WebsocketServer jarg1_) { return 0; }
    public static void WebsocketServer_enableIpv6(long jarg1, WebsocketServer jarg1_, boolean jarg2) {  }
    public static boolean WebsocketServer_getEnableIpv6(long jarg1, WebsocketServer jarg1_) { return false; }
    public static void WebsocketServer_setTimeoutTimeHeartbeat(long jarg1, WebsocketServer jarg1_, int jarg2) {  }
    public static int WebsocketServer_getTimeoutTimeHeartbeat(long jarg1, WebsocketServer jarg1_) { return 0; }
    public static void WebsocketServer_setTimeoutTimeAuthentication(long jarg1, WebsocketServer jarg1_, int jarg2) {  }
    public static int WebsocketServer_getTimeoutTimeAuthentication(long jarg1, WebsocketServer jarg1_) { return 0; }
    public static void WebsocketServer_setTimeoutTimeIdle(long jarg1, WebsocketServer jarg1_, int jarg2) {  }
    public static int WebsocketServer_getTimeoutTimeIdle(long jarg1, WebsocketServer jarg1_) { return 0; }
    public static void WebsocketServer_setTimeoutTimeClientSettingsAtHandshake(long jarg1, WebsocketServer jarg1_, int jarg2) {  }
    public static int WebsocketServer_getTimeoutTimeReceiveClientSettingsWhileHandshaking(long jarg1, WebsocketServer jarg1_) { return 0; }
    public static void WebsocketServer_setIntervalTimeHeartbeat(long jarg1, WebsocketServer jarg1_, int jarg2) {  }
    public static int WebsocketServer_getIntervalTimeHeartbeat(long jarg1, WebsocketServer jarg1_) { return 0; }
    public static void WebsocketServer_operateForever__SWIG_0(long jarg1, WebsocketServer jarg1_, boolean jarg2) {  }
    public static void WebsocketServer_operateForever__SWIG_1(long jarg1, WebsocketServer jarg1_) {  }
    public static boolean WebsocketServer_getOperateForever(long jarg1, WebsocketServer jarg1_) { return false; }
    public static void WebsocketServer_setTrafficMonitorThreshold(long jarg1, WebsocketServer jarg1_, int jarg2) {  }
    public static int WebsocketServer_getTrafficMonitorThreshold(long jarg1, WebsocketServer jarg1_) { return 0; }
    public static void WebsocketServer_setTrafficMonitorInterval(long jarg1, WebsocketServer jarg1_, double jarg2) {  }
    public static double WebsocketServer_getTrafficMonitorInterval(long jarg1, WebsocketServer jarg1_) { return 0; }
    public static long new_WebsocketServer__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_WebsocketServer__SWIG_1(int jarg1) { return NEXT.getAndIncrement(); }
    public static long new_WebsocketServer__SWIG_2() { return NEXT.getAndIncrement(); }
    public static void delete_WebsocketServer(long jarg1) {  }
    public static long WebsocketServer_SWIGUpcast(long jarg1) { return jarg1; }
    /**
     * Does nothing. In SWIG director modules this call registers the Java callback methods that
     * the C++ side invokes.
     */
    public static void swig_module_init() {  }
    public static long new_AudioPlay__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioPlay__SWIG_1(int jarg1, double jarg2, int jarg3) { return NEXT.getAndIncrement(); }
    public static long new_AudioPlay__SWIG_2(int jarg1, double jarg2) { return NEXT.getAndIncrement(); }
    public static long new_AudioPlay__SWIG_3(int jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioPlay__SWIG_4() { return NEXT.getAndIncrement(); }
    public static long new_AudioRecord__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioRecord__SWIG_1(int jarg1, double jarg2, int jarg3) { return NEXT.getAndIncrement(); }
    public static long new_AudioRecord__SWIG_2(int jarg1, double jarg2) { return NEXT.getAndIncrement(); }
    public static long new_AudioRecord__SWIG_3(int jarg1) { return NEXT.getAndIncrement(); }
    public static long new_AudioRecord__SWIG_4() { return NEXT.getAndIncrement(); }
    public static long new_SessionMonitor__SWIG_0(long jarg1) { return NEXT.getAndIncrement(); }
    public static long new_SessionMonitor__SWIG_1() { return NEXT.getAndIncrement(); }
    public static void delete_AudioPlay(long jarg1) {  }
    public static void delete_AudioRecord(long jarg1) {  }
    public static void delete_SessionMonitor(long jarg1) {  }
    public static long AudioPlay_SWIGUpcast(long jarg1) { return jarg1; }
    public static long AudioRecord_SWIGUpcast(long jarg1) { return jarg1; }
    public static long SessionMonitor_SWIGUpcast(long jarg1) { return jarg1; }
    public static double AudioPlay_getBufferSeconds(long jarg1, AudioPlay jarg1_) { return 0; }
    public static int AudioPlay_getId(long jarg1, AudioPlay jarg1_) { return 0; }
    public static int AudioPlay_getOutChannels(long jarg1, AudioPlay jarg1_) { return 0; }
    public static double AudioPlay_getSamplerate(long jarg1, AudioPlay jarg1_) { return 0; }
    public static int AudioPlay_getSpf(long jarg1, AudioPlay jarg1_) { return 0; }
    public static void AudioPlay_setBufferSeconds(long jarg1, AudioPlay jarg1_, double jarg2) {  }
    public static void AudioPlay_setDecodeRequestChunkCount(long jarg1, AudioPlay jarg1_, int jarg2) {  }
    public static void AudioPlay_setStreamingBufferSamples(long jarg1, AudioPlay jarg1_, int jarg2) {  }
    public static void AudioRecord_enableMute(long jarg1, AudioRecord jarg1_, boolean jarg2) {  }
    public static int AudioRecord_getId(long jarg1, AudioRecord jarg1_) { return 0; }
    public static int AudioRecord_getInChannels(long jarg1, AudioRecord jarg1_) { return 0; }
    public static double AudioRecord_getSamplerate(long jarg1, AudioRecord jarg1_) { return 0; }
    public static int AudioRecord_getSpf(long jarg1, AudioRecord jarg1_) { return 0; }
    public static int SessionMonitor_getId(long jarg1, SessionMonitor jarg1_) { return 0; }
}
