package com.ixvano.flow;

/**
 * Static bridge to the "flow" native library. Every method here binds by JNI naming to a symbol
 * exported as Java_com_ixvano_flow_flow_1JNI_<name>, where an underscore in the name is written
 * _1. Renaming a method, moving the class to another package, or changing a parameter type breaks
 * that binding. The mismatch only surfaces as an UnsatisfiedLinkError on the first call to that
 * method. Spellings must stay exactly as they are for the same reason.
 */
public class flow_JNI {
	static {
		// The library must be loaded before any native method below is used, including
		// swig_module_init on line 12, so this has to stay the first step of the static
		// initializer.
		try {
	    	System.loadLibrary("flow");
		} catch (UnsatisfiedLinkError e) {
      	// The link error is printed with its message so the cause is visible before the process
      	// ends, because nothing is rethrown.
      	System.err.println("Native code library failed to load. \n" + e);
			// Exiting here means a missing or broken library ends the whole JVM with status 1 the
			// first time any code touches this class. No caller ever gets an exception to catch.
			System.exit(1);
		}
		// This runs once per class loading, after the library is in place. The native side cannot
		// call the SwigDirector_* methods at the bottom of this class until it has been
		// initialized, so this call must stay after loadLibrary and inside the static block.
		swig_module_init();
	}

	/**
	 * Takes and returns a plain String; no native object pointer is involved.
	 */
	public final static native String getNativeTypeInfo(String jarg1);
	/**
	 * Instance calls follow one pattern. The long is the native object's address held by the Java
	 * proxy, and the proxy object itself is passed alongside it. In SWIG's Java binding this keeps
	 * the proxy reachable, and so not finalized, while the native call is still using its address.
	 */
	public final static native int SortSignalsByNotifiedOrder_getId(long jarg1, SortSignalsByNotifiedOrder jarg1_);
	/**
	 * Overloads in C++ become distinct names with a __SWIG_n suffix, because each native method
	 * here needs a unique symbol. The number is tied to one argument list, so inserting an
	 * overload renumbers the ones after it on both sides.
	 */
	public final static native long new_SortSignalsByNotifiedOrder__SWIG_0(long jarg1);
	public final static native long new_SortSignalsByNotifiedOrder__SWIG_1();
	/**
	 * Frees the native object at this address. The same address must never reach a delete_ method
	 * twice or be passed to any other method here afterwards. Only an address whose object the
	 * Java side owns should be passed in.
	 */
	public final static native void delete_SortSignalsByNotifiedOrder(long jarg1);
	/**
	 * Converts a derived-class address into the base-class address. With C++ inheritance the two
	 * addresses can differ, so the derived address cannot simply be reused as a base pointer.
	 */
	public final static native long SortSignalsByNotifiedOrder_SWIGUpcast(long jarg1);
	/**
	 * notify overloads come in pairs per payload type, first without and then with a trailing
	 * String. byte[] is 0 and 1, String is 2 and 3, audio is 4 and 5, double is 6 and 7, int is 8
	 * and 9.
	 */
	public final static native void Block_notify__SWIG_0(long jarg1, Block jarg1_, byte[] jarg2);
	public final static native void Block_notify__SWIG_1(long jarg1, Block jarg1_, byte[] jarg2, String jarg3);
	public final static native void Block_notify__SWIG_2(long jarg1, Block jarg1_, String jarg2);
	public final static native void Block_notify__SWIG_3(long jarg1, Block jarg1_, String jarg2, String jarg3);
	/**
	 * Audio payloads travel as four values: channel, sample array, sample count and label. This
	 * matches the order used by SwigDirector_AudioEventHandlerImpl_run. The count is passed
	 * separately from the array rather than taken from its length.
	 */
	public final static native void Block_notify__SWIG_4(long jarg1, Block jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4);
	public final static native void Block_notify__SWIG_5(long jarg1, Block jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4, String jarg5);
	public final static native void Block_notify__SWIG_6(long jarg1, Block jarg1_, double jarg2);
	public final static native void Block_notify__SWIG_7(long jarg1, Block jarg1_, double jarg2, String jarg3);
	public final static native void Block_notify__SWIG_8(long jarg1, Block jarg1_, int jarg2);
	public final static native void Block_notify__SWIG_9(long jarg1, Block jarg1_, int jarg2, String jarg3);
	public final static native boolean Block_isDisabled(long jarg1, Block jarg1_);
	public final static native boolean Block_isEnabled(long jarg1, Block jarg1_);
	/**
	 * Each disable and enable has a form with a boolean argument and a form without one; the plain
	 * form leaves the flag to the native default.
	 */
	public final static native void Block_disable__SWIG_0(long jarg1, Block jarg1_, boolean jarg2);
	public final static native void Block_disable__SWIG_1(long jarg1, Block jarg1_);
	public final static native void Block_enable__SWIG_0(long jarg1, Block jarg1_, boolean jarg2);
	public final static native void Block_enable__SWIG_1(long jarg1, Block jarg1_);
	public final static native void Block_notifyJob(long jarg1, Block jarg1_);
	public final static native void Block_setSlotCoroutineDone(long jarg1, Block jarg1_);
	/**
	 * The log entry is passed as six separate values, five strings and one int in fourth position,
	 * with no Java-side validation.
	 */
	public final static native void Block_pushLog(long jarg1, Block jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6, String jarg7);
	public final static native void Block_pushException(long jarg1, Block jarg1_, int jarg2, String jarg3);
	public final static native long Block_getBasePtr(long jarg1, Block jarg1_);
	public final static native String Block_getLabel(long jarg1, Block jarg1_);
	public final static native void Block_setLabel(long jarg1, Block jarg1_, String jarg2);
	public final static native void Block_setRunWithinIOThread(long jarg1, Block jarg1_, boolean jarg2);
	public final static native boolean Block_isRunWithinIOThread(long jarg1, Block jarg1_);
	public final static native void Block_setCatchHookedException(long jarg1, Block jarg1_, boolean jarg2);
	public final static native boolean Block_isCatchHookedException(long jarg1, Block jarg1_);
	/**
	 * Every notifyWithPriority overload is a notify overload with the priority short appended
	 * last. The numbering is shifted by one because SWIG_0 carries only the priority and no
	 * payload. For example, notify__SWIG_8 (int) corresponds to notifyWithPriority__SWIG_9 (int,
	 * short).
	 */
	public final static native void Block_notifyWithPriority__SWIG_0(long jarg1, Block jarg1_, short jarg2);
	public final static native void Block_notifyWithPriority__SWIG_1(long jarg1, Block jarg1_, byte[] jarg2, short jarg3);
	public final static native void Block_notifyWithPriority__SWIG_2(long jarg1, Block jarg1_, byte[] jarg2, String jarg3, short jarg4);
	public final static native void Block_notifyWithPriority__SWIG_3(long jarg1, Block jarg1_, String jarg2, short jarg3);
	public final static native void Block_notifyWithPriority__SWIG_4(long jarg1, Block jarg1_, String jarg2, String jarg3, short jarg4);
	public final static native void Block_notifyWithPriority__SWIG_5(long jarg1, Block jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4, short jarg5);
	public final static native void Block_notifyWithPriority__SWIG_6(long jarg1, Block jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4, String jarg5, short jarg6);
	public final static native void Block_notifyWithPriority__SWIG_7(long jarg1, Block jarg1_, double jarg2, short jarg3);
	public final static native void Block_notifyWithPriority__SWIG_8(long jarg1, Block jarg1_, double jarg2, String jarg3, short jarg4);
	public final static native void Block_notifyWithPriority__SWIG_9(long jarg1, Block jarg1_, int jarg2, short jarg3);
	public final static native void Block_notifyWithPriority__SWIG_10(long jarg1, Block jarg1_, int jarg2, String jarg3, short jarg4);
	/**
	 * Handler arguments use the same address-plus-proxy pattern as the receiver.
	 */
	public final static native void Block_setFinalize(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_);
	public final static native void Block_setInitialize(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_);
	/**
	 * setSlot overloads come in blocks of four per handler type: boolean, plain, String plus
	 * boolean, then String. Type k of EventHandler, SerializedData, String, Audio, Double, Int and
	 * Error occupies 4k to 4k+3. For example, IntEventHandler is k=5, which gives SWIG_20 to
	 * SWIG_23.
	 */
	public final static native void Block_setSlot__SWIG_0(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_, boolean jarg3);
	public final static native void Block_setSlot__SWIG_1(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_);
	public final static native void Block_setSlot__SWIG_2(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_, String jarg3, boolean jarg4);
	public final static native void Block_setSlot__SWIG_3(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_, String jarg3);
	public final static native void Block_setSlot__SWIG_4(long jarg1, Block jarg1_, long jarg2, SerializedDataEventHandler jarg2_, boolean jarg3);
	public final static native void Block_setSlot__SWIG_5(long jarg1, Block jarg1_, long jarg2, SerializedDataEventHandler jarg2_);
	public final static native void Block_setSlot__SWIG_6(long jarg1, Block jarg1_, long jarg2, SerializedDataEventHandler jarg2_, String jarg3, boolean jarg4);
	public final static native void Block_setSlot__SWIG_7(long jarg1, Block jarg1_, long jarg2, SerializedDataEventHandler jarg2_, String jarg3);
	public final static native void Block_setSlot__SWIG_8(long jarg1, Block jarg1_, long jarg2, StringEventHandler jarg2_, boolean jarg3);
	public final static native void Block_setSlot__SWIG_9(long jarg1, Block jarg1_, long jarg2, StringEventHandler jarg2_);
	public final static native void Block_setSlot__SWIG_10(long jarg1, Block jarg1_, long jarg2, StringEventHandler jarg2_, String jarg3, boolean jarg4);
	public final static native void Block_setSlot__SWIG_11(long jarg1, Block jarg1_, long jarg2, StringEventHandler jarg2_, String jarg3);
	public final static native void Block_setSlot__SWIG_12(long jarg1, Block jarg1_, long jarg2, AudioEventHandler jarg2_, boolean jarg3);
	public final static native void Block_setSlot__SWIG_13(long jarg1, Block jarg1_, long jarg2, AudioEventHandler jarg2_);
	public final static native void Block_setSlot__SWIG_14(long jarg1, Block jarg1_, long jarg2, AudioEventHandler jarg2_, String jarg3, boolean jarg4);
	public final static native void Block_setSlot__SWIG_15(long jarg1, Block jarg1_, long jarg2, AudioEventHandler jarg2_, String jarg3);
	public final static native void Block_setSlot__SWIG_16(long jarg1, Block jarg1_, long jarg2, DoubleEventHandler jarg2_, boolean jarg3);
	public final static native void Block_setSlot__SWIG_17(long jarg1, Block jarg1_, long jarg2, DoubleEventHandler jarg2_);
	public final static native void Block_setSlot__SWIG_18(long jarg1, Block jarg1_, long jarg2, DoubleEventHandler jarg2_, String jarg3, boolean jarg4);
	public final static native void Block_setSlot__SWIG_19(long jarg1, Block jarg1_, long jarg2, DoubleEventHandler jarg2_, String jarg3);
	public final static native void Block_setSlot__SWIG_20(long jarg1, Block jarg1_, long jarg2, IntEventHandler jarg2_, boolean jarg3);
	public final static native void Block_setSlot__SWIG_21(long jarg1, Block jarg1_, long jarg2, IntEventHandler jarg2_);
	public final static native void Block_setSlot__SWIG_22(long jarg1, Block jarg1_, long jarg2, IntEventHandler jarg2_, String jarg3, boolean jarg4);
	public final static native void Block_setSlot__SWIG_23(long jarg1, Block jarg1_, long jarg2, IntEventHandler jarg2_, String jarg3);
	public final static native void Block_setSlot__SWIG_24(long jarg1, Block jarg1_, long jarg2, ErrorEventHandler jarg2_, boolean jarg3);
	public final static native void Block_setSlot__SWIG_25(long jarg1, Block jarg1_, long jarg2, ErrorEventHandler jarg2_);
	public final static native void Block_setSlot__SWIG_26(long jarg1, Block jarg1_, long jarg2, ErrorEventHandler jarg2_, String jarg3, boolean jarg4);
	public final static native void Block_setSlot__SWIG_27(long jarg1, Block jarg1_, long jarg2, ErrorEventHandler jarg2_, String jarg3);
	public final static native void Block_setGenerator(long jarg1, Block jarg1_, boolean jarg2);
	public final static native boolean Block_isGenerator(long jarg1, Block jarg1_);
	public final static native int Block_getId(long jarg1, Block jarg1_);
	public final static native void Block_setRunWithinSessionPipeline(long jarg1, Block jarg1_, boolean jarg2);
	public final static native boolean Block_isRunWithinSessionPipeline(long jarg1, Block jarg1_);
	public final static native void Block_setRunWithinUIThread(long jarg1, Block jarg1_, boolean jarg2);
	public final static native boolean Block_isRunWithinUIThread(long jarg1, Block jarg1_);
	public final static native String Block_getProcessingId(long jarg1, Block jarg1_);
	/**
	 * One form lets the native side choose the new processing id and the other supplies it as a
	 * String.
	 */
	public final static native void Block_updateProcessingId__SWIG_0(long jarg1, Block jarg1_);
	public final static native void Block_updateProcessingId__SWIG_1(long jarg1, Block jarg1_, String jarg2);
	/**
	 * The value type selects the overload. A Java int literal goes to SWIG_0 and a double to
	 * SWIG_1, so a numeric argument of the wrong type changes which native setter runs.
	 */
	public final static native void Block_set__SWIG_0(long jarg1, Block jarg1_, String jarg2, int jarg3);
	public final static native void Block_set__SWIG_1(long jarg1, Block jarg1_, String jarg2, double jarg3);
	public final static native void Block_set__SWIG_2(long jarg1, Block jarg1_, String jarg2, boolean jarg3);
	public final static native void Block_set__SWIG_3(long jarg1, Block jarg1_, String jarg2, String jarg3);
	/**
	 * Returns the new native object's address. The caller's proxy becomes responsible for
	 * releasing it through delete_Block.
	 */
	public final static native long new_Block__SWIG_0(String jarg1);
	public final static native long new_Block__SWIG_1();
	/**
	 * isinstance is overloaded for Block (SWIG_0) and Edge (SWIG_1). The second argument is a type
	 * name compared on the native side.
	 */
	public final static native boolean isinstance__SWIG_0(long jarg1, Block jarg1_, String jarg2);
	public final static native void delete_Block(long jarg1);
	/**
	 * Invokes the native run of a handler directly, not through the director callbacks below.
	 */
	public final static native void EventHandler_run(long jarg1, EventHandler jarg1_);
	/**
	 * SWIG director ownership switch. The flag tells the native side whether the Java object takes
	 * or releases ownership. When released, the native side holds the reference that keeps the
	 * Java handler alive.
	 */
	public final static native void EventHandlerImpl_change_ownership(EventHandlerImpl jarg1, long jarg1_, boolean jarg2);
	/**
	 * Connects a Java handler subclass to its native director so native calls are routed back into
	 * Java through the SwigDirector_* methods. The two flags are the memory-ownership flag and the
	 * choice between a weak and a strong global reference.
	 */
	public final static native void EventHandlerImpl_director_connect(EventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	public final static native void EventHandlerImpl_run(long jarg1, EventHandlerImpl jarg1_);
	/**
	 * Each *Impl type follows the same five-method set: ownership switch, director connect, run,
	 * constructor and destructor. They differ only in the run arguments.
	 */
	public final static native long new_EventHandlerImpl();
	public final static native void delete_EventHandlerImpl(long jarg1);
	public final static native void SerializedDataEventHandler_run(long jarg1, SerializedDataEventHandler jarg1_, byte[] jarg2);
	public final static native void SerializedDataEventHandlerImpl_change_ownership(SerializedDataEventHandlerImpl jarg1, long jarg1_, boolean jarg2);
	public final static native void SerializedDataEventHandlerImpl_director_connect(SerializedDataEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	public final static native void SerializedDataEventHandlerImpl_run(long jarg1, SerializedDataEventHandlerImpl jarg1_, byte[] jarg2);
	public final static native long new_SerializedDataEventHandlerImpl();
	public final static native void delete_SerializedDataEventHandlerImpl(long jarg1);
	public final static native void StringEventHandler_run(long jarg1, StringEventHandler jarg1_, String jarg2);
	public final static native void StringEventHandlerImpl_change_ownership(StringEventHandlerImpl jarg1, long jarg1_, boolean jarg2);
	public final static native void StringEventHandlerImpl_director_connect(StringEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	public final static native void StringEventHandlerImpl_run(long jarg1, StringEventHandlerImpl jarg1_, String jarg2);
	public final static native long new_StringEventHandlerImpl();
	public final static native void delete_StringEventHandlerImpl(long jarg1);
	public final static native void AudioEventHandler_run(long jarg1, AudioEventHandler jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4);
	public final static native void AudioEventHandlerImpl_change_ownership(AudioEventHandlerImpl jarg1, long jarg1_, boolean jarg2);
	public final static native void AudioEventHandlerImpl_director_connect(AudioEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	public final static native void AudioEventHandlerImpl_run(long jarg1, AudioEventHandlerImpl jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4);
	public final static native long new_AudioEventHandlerImpl();
	public final static native void delete_AudioEventHandlerImpl(long jarg1);
	public final static native void DoubleEventHandler_run(long jarg1, DoubleEventHandler jarg1_, double jarg2);
	public final static native void DoubleEventHandlerImpl_change_ownership(DoubleEventHandlerImpl jarg1, long jarg1_, boolean jarg2);
	public final static native void DoubleEventHandlerImpl_director_connect(DoubleEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	public final static native void DoubleEventHandlerImpl_run(long jarg1, DoubleEventHandlerImpl jarg1_, double jarg2);
	public final static native long new_DoubleEventHandlerImpl();
	public final static native void delete_DoubleEventHandlerImpl(long jarg1);
	public final static native void IntEventHandler_run(long jarg1, IntEventHandler jarg1_, int jarg2);
	public final static native void IntEventHandlerImpl_change_ownership(IntEventHandlerImpl jarg1, long jarg1_, boolean jarg2);
	public final static native void IntEventHandlerImpl_director_connect(IntEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	public final static native void IntEventHandlerImpl_run(long jarg1, IntEventHandlerImpl jarg1_, int jarg2);
	public final static native long new_IntEventHandlerImpl();
	public final static native void delete_IntEventHandlerImpl(long jarg1);
	public final static native void ErrorEventHandler_run(long jarg1, ErrorEventHandler jarg1_, int jarg2, String jarg3);
	public final static native void ErrorEventHandlerImpl_change_ownership(ErrorEventHandlerImpl jarg1, long jarg1_, boolean jarg2);
	public final static native void ErrorEventHandlerImpl_director_connect(ErrorEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	public final static native void ErrorEventHandlerImpl_run(long jarg1, ErrorEventHandlerImpl jarg1_, int jarg2, String jarg3);
	public final static native long new_ErrorEventHandlerImpl();
	public final static native void delete_ErrorEventHandlerImpl(long jarg1);
	/**
	 * Each handler type has three constructors, distinguished by whether the address comes with a
	 * handler proxy, with an Impl proxy, or alone.
	 */
	public final static native long new_EventHandler__SWIG_0(long jarg1, EventHandler jarg1_);
	public final static native long new_EventHandler__SWIG_1(long jarg1);
	public final static native long new_EventHandler__SWIG_2(long jarg1, EventHandlerImpl jarg1_);
	public final static native void delete_EventHandler(long jarg1);
	public final static native long new_SerializedDataEventHandler__SWIG_0(long jarg1, SerializedDataEventHandler jarg1_);
	public final static native long new_SerializedDataEventHandler__SWIG_1(long jarg1);
	public final static native long new_SerializedDataEventHandler__SWIG_2(long jarg1, SerializedDataEventHandlerImpl jarg1_);
	public final static native void delete_SerializedDataEventHandler(long jarg1);
	public final static native long new_StringEventHandler__SWIG_0(long jarg1, StringEventHandler jarg1_);
	public final static native long new_StringEventHandler__SWIG_1(long jarg1);
	public final static native long new_StringEventHandler__SWIG_2(long jarg1, StringEventHandlerImpl jarg1_);
	public final static native void delete_StringEventHandler(long jarg1);
	public final static native long new_AudioEventHandler__SWIG_0(long jarg1, AudioEventHandler jarg1_);
	public final static native long new_AudioEventHandler__SWIG_1(long jarg1);
	public final static native long new_AudioEventHandler__SWIG_2(long jarg1, AudioEventHandlerImpl jarg1_);
	public final static native void delete_AudioEventHandler(long jarg1);
	public final static native long new_DoubleEventHandler__SWIG_0(long jarg1, DoubleEventHandler jarg1_);
	public final static native long new_DoubleEventHandler__SWIG_1(long jarg1);
	public final static native long new_DoubleEventHandler__SWIG_2(long jarg1, DoubleEventHandlerImpl jarg1_);
	public final static native void delete_DoubleEventHandler(long jarg1);
	public final static native long new_IntEventHandler__SWIG_0(long jarg1, IntEventHandler jarg1_);
	public final static native long new_IntEventHandler__SWIG_1(long jarg1);
	public final static native long new_IntEventHandler__SWIG_2(long jarg1, IntEventHandlerImpl jarg1_);
	public final static native void delete_IntEventHandler(long jarg1);
	public final static native long new_ErrorEventHandler__SWIG_0(long jarg1, ErrorEventHandler jarg1_);
	public final static native long new_ErrorEventHandler__SWIG_1(long jarg1);
	public final static native long new_ErrorEventHandler__SWIG_2(long jarg1, ErrorEventHandlerImpl jarg1_);
	public final static native void delete_ErrorEventHandler(long jarg1);
	/**
	 * The JVM value crosses the boundary as a bare long; Java never dereferences it.
	 */
	public final static native void setJvm(long jarg1);
	public final static native long getJvm();
	/**
	 * Typed as Object, so nothing here checks what is passed. Acceptance is decided entirely in
	 * native code.
	 */
	public final static native void setConnectionManager(Object jarg1);
	public final static native Object getConnectionManager();
	public final static native void setAssetAccessor(Object jarg1);
	/**
	 * Boolean switch applied to the buffer identified by the address.
	 */
	public final static native void AudioBuffer_enableTransmissionOfResidualDataAtPeriodicNotification(long jarg1, AudioBuffer jarg1_, boolean jarg2);
	public final static native int AudioBuffer_getId(long jarg1, AudioBuffer jarg1_);
	public final static native long new_AudioBuffer__SWIG_0(long jarg1);
	/**
	 * Three int parameters with no Java-side range checks.
	 */
	public final static native long new_AudioBuffer__SWIG_1(int jarg1, int jarg2, int jarg3);
	public final static native void delete_AudioBuffer(long jarg1);
	public final static native long AudioBuffer_SWIGUpcast(long jarg1);
	public final static native int AudioDistributor_getId(long jarg1, AudioDistributor jarg1_);
	public final static native long new_AudioDistributor__SWIG_0(long jarg1);
	public final static native long new_AudioDistributor__SWIG_1();
	public final static native void delete_AudioDistributor(long jarg1);
	public final static native long AudioDistributor_SWIGUpcast(long jarg1);
	public final static native int AudioFileWavReader_getId(long jarg1, AudioFileWavReader jarg1_);
	public final static native void AudioFileWavReader_setAppendEndFlag(long jarg1, AudioFileWavReader jarg1_, boolean jarg2);
	public final static native void AudioFileWavReader_setAppendStartFlag(long jarg1, AudioFileWavReader jarg1_, boolean jarg2);
	public final static native void AudioFileWavReader_setPadding(long jarg1, AudioFileWavReader jarg1_, boolean jarg2);
	/**
	 * Takes a double, unlike the int-valued setters elsewhere in this class.
	 */
	public final static native void AudioFileWavReader_setInitialBatchInputSpeechTime(long jarg1, AudioFileWavReader jarg1_, double jarg2);
	public final static native long new_AudioFileWavReader__SWIG_0(long jarg1);
	/**
	 * The trailing double is optional. SWIG_2 is the same call without it.
	 */
	public final static native long new_AudioFileWavReader__SWIG_1(String jarg1, int jarg2, double jarg3);
	public final static native long new_AudioFileWavReader__SWIG_2(String jarg1, int jarg2);
	public final static native void delete_AudioFileWavReader(long jarg1);
	public final static native long AudioFileWavReader_SWIGUpcast(long jarg1);
	public final static native int AudioFileWavWriter_getId(long jarg1, AudioFileWavWriter jarg1_);
	public final static native long new_AudioFileWavWriter__SWIG_0(long jarg1);
	public final static native long new_AudioFileWavWriter__SWIG_1(String jarg1, int jarg2, int jarg3);
	public final static native void delete_AudioFileWavWriter(long jarg1);
	public final static native long AudioFileWavWriter_SWIGUpcast(long jarg1);
	public final static native int AudioGainController_getId(long jarg1, AudioGainController jarg1_);
	public final static native double AudioGainController_getOutputGain(long jarg1, AudioGainController jarg1_);
	public final static native long new_AudioGainController__SWIG_0(long jarg1);
	public final static native long new_AudioGainController__SWIG_1(double jarg1);
	public final static native long new_AudioGainController__SWIG_2();
	public final static native void delete_AudioGainController(long jarg1);
	public final static native long AudioGainController_SWIGUpcast(long jarg1);
	public final static native int AudioPeakMeter_getId(long jarg1, AudioPeakMeter jarg1_);
	public final static native long new_AudioPeakMeter__SWIG_0(long jarg1);
	public final static native long new_AudioPeakMeter__SWIG_1(int jarg1);
	public final static native long new_AudioPeakMeter__SWIG_2();
	public final static native void delete_AudioPeakMeter(long jarg1);
	public final static native long AudioPeakMeter_SWIGUpcast(long jarg1);
	public final static native int AudioResampler_getId(long jarg1, AudioResampler jarg1_);
	public final static native int AudioResampler_getFromFs(long jarg1, AudioResampler jarg1_);
	public final static native int AudioResampler_getToFs(long jarg1, AudioResampler jarg1_);
	public final static native int AudioResampler_getNumChannels(long jarg1, AudioResampler jarg1_);
	public final static native int AudioResampler_getQuality(long jarg1, AudioResampler jarg1_);
	public final static native long new_AudioResampler__SWIG_0(long jarg1);
	public final static native long new_AudioResampler__SWIG_1(int jarg1, int jarg2, int jarg3, int jarg4);
	public final static native void delete_AudioResampler(long jarg1);
	public final static native long AudioResampler_SWIGUpcast(long jarg1);
	/**
	 * Edge constructors drop trailing arguments one at a time: SWIG_0 takes 3, SWIG_1 takes 2,
	 * SWIG_2 takes 1 and SWIG_3 takes none.
	 */
	public final static native long new_Edge__SWIG_0(String jarg1, String jarg2, long jarg3);
	public final static native long new_Edge__SWIG_1(String jarg1, String jarg2);
	public final static native long new_Edge__SWIG_2(String jarg1);
	public final static native long new_Edge__SWIG_3();
	/**
	 * to and from each come with and without a trailing String naming the connection point on the
	 * block.
	 */
	public final static native void Edge_to__SWIG_0(long jarg1, Edge jarg1_, long jarg2, Block jarg2_, String jarg3);
	public final static native void Edge_to__SWIG_1(long jarg1, Edge jarg1_, long jarg2, Block jarg2_);
	public final static native void Edge_from__SWIG_0(long jarg1, Edge jarg1_, long jarg2, Block jarg2_, String jarg3);
	public final static native void Edge_from__SWIG_1(long jarg1, Edge jarg1_, long jarg2, Block jarg2_);
	/**
	 * Returns a bare address, not a proxy. The Java side must wrap it before use, and it must not
	 * reach a delete_ method unless the wrapper owns it.
	 */
	public final static native long Edge_getBasePtr(long jarg1, Edge jarg1_);
	public final static native long Edge_getFromBlock(long jarg1, Edge jarg1_);
	public final static native long Edge_getToBlock(long jarg1, Edge jarg1_);
	public final static native String Edge_getType(long jarg1, Edge jarg1_);
	public final static native String Edge_getSignal(long jarg1, Edge jarg1_);
	public final static native String Edge_getSlot(long jarg1, Edge jarg1_);
	/**
	 * Size is read back as a long.
	 */
	public final static native long Edge_getSize(long jarg1, Edge jarg1_);
	public final static native String Edge_getLabel(long jarg1, Edge jarg1_);
	public final static native int Edge_getId(long jarg1, Edge jarg1_);
	public final static native boolean Edge_isSync(long jarg1, Edge jarg1_);
	public final static native void Edge_setSync(long jarg1, Edge jarg1_, boolean jarg2);
	public final static native long Edge_getLimit(long jarg1, Edge jarg1_);
	/**
	 * The limit is written as an int but read back as a long on line 249. Only values in int range
	 * can be set through this method.
	 */
	public final static native void Edge_setLimit(long jarg1, Edge jarg1_, int jarg2);
	public final static native boolean isinstance__SWIG_1(long jarg1, Edge jarg1_, String jarg2);
	public final static native void delete_Edge(long jarg1);
	public final static native int Fanout_getId(long jarg1, Fanout jarg1_);
	public final static native long new_Fanout__SWIG_0(long jarg1);
	public final static native long new_Fanout__SWIG_1();
	public final static native void delete_Fanout(long jarg1);
	public final static native long Fanout_SWIGUpcast(long jarg1);
	public final static native int OggDecoder_getId(long jarg1, OggDecoder jarg1_);
	public final static native void OggDecoder_enableWaitDecodeRequestMode(long jarg1, OggDecoder jarg1_, boolean jarg2);
	/**
	 * The buffer size is an int on both set and get.
	 */
	public final static native void OggDecoder_setBufferBytes(long jarg1, OggDecoder jarg1_, int jarg2);
	public final static native int OggDecoder_getBufferBytes(long jarg1, OggDecoder jarg1_);
	public final static native long new_OggDecoder__SWIG_0(long jarg1);
	public final static native long new_OggDecoder__SWIG_1();
	public final static native void delete_OggDecoder(long jarg1);
	public final static native long OggDecoder_SWIGUpcast(long jarg1);
	public final static native int OpusDecoder_getId(long jarg1, OpusDecoder jarg1_);
	public final static native int OpusDecoder_getChannels(long jarg1, OpusDecoder jarg1_);
	public final static native int OpusDecoder_getFps(long jarg1, OpusDecoder jarg1_);
	public final static native double OpusDecoder_getSamplerate(long jarg1, OpusDecoder jarg1_);
	public final static native long new_OpusDecoder__SWIG_0(long jarg1);
	/**
	 * OpusDecoder constructors drop trailing arguments: SWIG_1 takes 3 and SWIG_4 takes none, so 4
	 * minus n arguments for SWIG_n.
	 */
	public final static native long new_OpusDecoder__SWIG_1(int jarg1, double jarg2, int jarg3);
	public final static native long new_OpusDecoder__SWIG_2(int jarg1, double jarg2);
	public final static native long new_OpusDecoder__SWIG_3(int jarg1);
	public final static native long new_OpusDecoder__SWIG_4();
	public final static native void delete_OpusDecoder(long jarg1);
	public final static native long OpusDecoder_SWIGUpcast(long jarg1);
	public final static native int OpusEncoder_getId(long jarg1, OpusEncoder jarg1_);
	public final static native int OpusEncoder_getBitrate(long jarg1, OpusEncoder jarg1_);
	public final static native int OpusEncoder_getChannels(long jarg1, OpusEncoder jarg1_);
	public final static native int OpusEncoder_getFps(long jarg1, OpusEncoder jarg1_);
	public final static native double OpusEncoder_getSamplerate(long jarg1, OpusEncoder jarg1_);
	public final static native long new_OpusEncoder__SWIG_0(long jarg1);
	/**
	 * OpusEncoder constructors drop trailing arguments the same way: SWIG_1 takes 4 and SWIG_5
	 * takes none, so 5 minus n for SWIG_n.
	 */
	public final static native long new_OpusEncoder__SWIG_1(int jarg1, double jarg2, int jarg3, int jarg4);
	public final static native long new_OpusEncoder__SWIG_2(int jarg1, double jarg2, int jarg3);
	public final static native long new_OpusEncoder__SWIG_3(int jarg1, double jarg2);
	public final static native long new_OpusEncoder__SWIG_4(int jarg1);
	public final static native long new_OpusEncoder__SWIG_5();
	public final static native void delete_OpusEncoder(long jarg1);
	public final static native long OpusEncoder_SWIGUpcast(long jarg1);
	public final static native int PluginHost_getId(long jarg1, PluginHost jarg1_);
	public final static native long new_PluginHost__SWIG_0(long jarg1);
	/**
	 * Three String arguments with no Java-side checks.
	 */
	public final static native long new_PluginHost__SWIG_1(String jarg1, String jarg2, String jarg3);
	public final static native void delete_PluginHost(long jarg1);
	public final static native long PluginHost_SWIGUpcast(long jarg1);
	/**
	 * Lifecycle callbacks are registered as handler address-plus-proxy pairs. Failure uses the
	 * ErrorEventHandler type, with an int code and a String message.
	 */
	public final static native void Session_setOnInitialized(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_);
	public final static native void Session_setOnFinalized(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_);
	public final static native void Session_setOnFailed(long jarg1, Session jarg1_, long jarg2, ErrorEventHandler jarg2_);
	/**
	 * One of these loads takes its input directly as a String and loadConfigFile takes a path
	 * String. Both pass the String through unchanged.
	 */
	public final static native void Session_loadGraph(long jarg1, Session jarg1_, String jarg2);
	public final static native void Session_loadConfig(long jarg1, Session jarg1_, String jarg2);
	public final static native void Session_loadConfigFile(long jarg1, Session jarg1_, String jarg2);
	public final static native boolean Session_hasKey(long jarg1, Session jarg1_, String jarg2);
	/**
	 * Each typed setter pairs a String key with one handler type. Session_set__SWIG_4 to SWIG_7
	 * accept the same four handler types under the overloaded name.
	 */
	public final static native void Session_setEventHandler(long jarg1, Session jarg1_, String jarg2, long jarg3, EventHandler jarg3_);
	public final static native void Session_setStringEventHandler(long jarg1, Session jarg1_, String jarg2, long jarg3, StringEventHandler jarg3_);
	public final static native void Session_setErrorEventHandler(long jarg1, Session jarg1_, String jarg2, long jarg3, ErrorEventHandler jarg3_);
	public final static native void Session_setIntEventHandler(long jarg1, Session jarg1_, String jarg2, long jarg3, IntEventHandler jarg3_);
	/**
	 * Overloads are chosen by the Java type of the value. The numbering differs from Block_set:
	 * here double is SWIG_0 and int is SWIG_1.
	 */
	public final static native void Session_set__SWIG_0(long jarg1, Session jarg1_, String jarg2, double jarg3);
	public final static native void Session_set__SWIG_1(long jarg1, Session jarg1_, String jarg2, int jarg3);
	public final static native void Session_set__SWIG_2(long jarg1, Session jarg1_, String jarg2, boolean jarg3);
	public final static native void Session_set__SWIG_3(long jarg1, Session jarg1_, String jarg2, String jarg3);
	public final static native void Session_set__SWIG_4(long jarg1, Session jarg1_, String jarg2, long jarg3, EventHandler jarg3_);
	public final static native void Session_set__SWIG_5(long jarg1, Session jarg1_, String jarg2, long jarg3, StringEventHandler jarg3_);
	public final static native void Session_set__SWIG_6(long jarg1, Session jarg1_, String jarg2, long jarg3, ErrorEventHandler jarg3_);
	public final static native void Session_set__SWIG_7(long jarg1, Session jarg1_, String jarg2, long jarg3, IntEventHandler jarg3_);
	public final static native void Session_unset(long jarg1, Session jarg1_, String jarg2);
	/**
	 * SWIG_1 is the same log call with the last String dropped.
	 */
	public final static native void Session_pushLog__SWIG_0(long jarg1, Session jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6, String jarg7);
	public final static native void Session_pushLog__SWIG_1(long jarg1, Session jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6);
	public final static native void Session_prepared(long jarg1, Session jarg1_);
	/**
	 * The boolean argument is optional; SWIG_1 omits it.
	 */
	public final static native boolean Session_poll__SWIG_0(long jarg1, Session jarg1_, boolean jarg2);
	public final static native boolean Session_poll__SWIG_1(long jarg1, Session jarg1_);
	/**
	 * start drops trailing handlers one pair at a time. SWIG_0 takes the start and error handlers,
	 * SWIG_1 takes only the start handler and SWIG_2 takes neither.
	 */
	public final static native void Session_start__SWIG_0(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_, long jarg3, ErrorEventHandler jarg3_);
	public final static native void Session_start__SWIG_1(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_);
	public final static native void Session_start__SWIG_2(long jarg1, Session jarg1_);
	/**
	 * stop takes an optional completion handler; SWIG_1 omits it.
	 */
	public final static native void Session_stop__SWIG_0(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_);
	public final static native void Session_stop__SWIG_1(long jarg1, Session jarg1_);
	public final static native long new_Session();
	public final static native void delete_Session(long jarg1);
	/**
	 * State constants are read from the library at run time and never compiled into Java. Java
	 * code sees whatever values the loaded library holds.
	 */
	public final static native int SessionState_IDLE_get();
	public final static native int SessionState_STARTING_get();
	public final static native int SessionState_PROCESSING_get();
	public final static native int SessionState_STOPPING_get();
	public final static native long new_SessionState();
	public final static native void delete_SessionState(long jarg1);
	public final static native int SessionManager_getId(long jarg1, SessionManager jarg1_);
	public final static native long new_SessionManager__SWIG_0(long jarg1);
	public final static native long new_SessionManager__SWIG_1();
	public final static native void delete_SessionManager(long jarg1);
	public final static native long SessionManager_SWIGUpcast(long jarg1);
	public final static native int TaskScheduler_getId(long jarg1, TaskScheduler jarg1_);
	public final static native long new_TaskScheduler__SWIG_0(long jarg1);
	public final static native long new_TaskScheduler__SWIG_1();
	public final static native void delete_TaskScheduler(long jarg1);
	public final static native long TaskScheduler_SWIGUpcast(long jarg1);
	public final static native void TaskScheduler_setTimerStartStrDelimiter(long jarg1, TaskScheduler jarg1_, String jarg2);
	/**
	 * A second set of state getters with the same four names, also read from the library at run
	 * time.
	 */
	public final static native int STATE_IDLE_get();
	public final static native int STATE_STARTING_get();
	public final static native int STATE_PROCESSING_get();
	public final static native int STATE_STOPPING_get();
	/**
	 * Each of these types has a constructor, a destructor and an upcast to its base address. The
	 * exception is base on line 390, the only one with no upcast.
	 */
	public final static native long new_int32();
	public final static native void delete_int32(long jarg1);
	public final static native long int32_SWIGUpcast(long jarg1);
	public final static native long new_float32();
	public final static native void delete_float32(long jarg1);
	public final static native long float32_SWIGUpcast(long jarg1);
	public final static native long new_float64();
	public final static native void delete_float64(long jarg1);
	public final static native long float64_SWIGUpcast(long jarg1);
	public final static native long new_string();
	public final static native void delete_string(long jarg1);
	public final static native long string_SWIGUpcast(long jarg1);
	public final static native long new_audio();
	public final static native void delete_audio(long jarg1);
	public final static native long audio_SWIGUpcast(long jarg1);
	public final static native long new_ogg();
	public final static native void delete_ogg(long jarg1);
	public final static native long ogg_SWIGUpcast(long jarg1);
	public final static native long new_oggex();
	public final static native void delete_oggex(long jarg1);
	public final static native long oggex_SWIGUpcast(long jarg1);
	public final static native long new_opus();
	public final static native void delete_opus(long jarg1);
	public final static native long opus_SWIGUpcast(long jarg1);
	public final static native long new_flac();
	public final static native void delete_flac(long jarg1);
	public final static native long flac_SWIGUpcast(long jarg1);
	public final static native long new_id();
	public final static native void delete_id(long jarg1);
	public final static native long id_SWIGUpcast(long jarg1);
	public final static native long new_log();
	public final static native void delete_log(long jarg1);
	public final static native long log_SWIGUpcast(long jarg1);
	public final static native long new_binary();
	public final static native void delete_binary(long jarg1);
	public final static native long binary_SWIGUpcast(long jarg1);
	public final static native long new_schedule();
	public final static native void delete_schedule(long jarg1);
	public final static native long schedule_SWIGUpcast(long jarg1);
	public final static native long new_error_info();
	public final static native void delete_error_info(long jarg1);
	public final static native long error_info_SWIGUpcast(long jarg1);
	/**
	 * No upcast exists for this type.
	 */
	public final static native long new_base();
	public final static native void delete_base(long jarg1);
	public final static native long new_speech_state();
	public final static native void delete_speech_state(long jarg1);
	public final static native long speech_state_SWIGUpcast(long jarg1);
	public final static native long new_asr_result();
	public final static native void delete_asr_result(long jarg1);
	public final static native long asr_result_SWIGUpcast(long jarg1);
	public final static native long new_asr_settings();
	public final static native void delete_asr_settings(long jarg1);
	public final static native long asr_settings_SWIGUpcast(long jarg1);
	public final static native long new_auth_request();
	public final static native void delete_auth_request(long jarg1);
	public final static native long auth_request_SWIGUpcast(long jarg1);
	public final static native long new_auth_response();
	public final static native void delete_auth_response(long jarg1);
	public final static native long auth_response_SWIGUpcast(long jarg1);
	public final static native int SpeechRecognitionResultBuffer_getId(long jarg1, SpeechRecognitionResultBuffer jarg1_);
	public final static native long new_SpeechRecognitionResultBuffer__SWIG_0(long jarg1);
	public final static native long new_SpeechRecognitionResultBuffer__SWIG_1();
	public final static native void delete_SpeechRecognitionResultBuffer(long jarg1);
	public final static native long SpeechRecognitionResultBuffer_SWIGUpcast(long jarg1);
	public final static native int SpeechSenseRecognitionResultBuffer_getId(long jarg1, SpeechSenseRecognitionResultBuffer jarg1_);
	public final static native long new_SpeechSenseRecognitionResultBuffer__SWIG_0(long jarg1);
	public final static native long new_SpeechSenseRecognitionResultBuffer__SWIG_1();
	public final static native void delete_SpeechSenseRecognitionResultBuffer(long jarg1);
	public final static native long SpeechSenseRecognitionResultBuffer_SWIGUpcast(long jarg1);
	public final static native int SpeechVRGRecognitionV4_getId(long jarg1, SpeechVRGRecognitionV4 jarg1_);
	/**
	 * Each enable* call takes a single boolean. Calling it again replaces the earlier setting.
	 */
	public final static native void SpeechVRGRecognitionV4_enableOcsp(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2);
	public final static native void SpeechVRGRecognitionV4_enableProgressReception(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2);
	public final static native void SpeechVRGRecognitionV4_enableContinuous(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2);
	public final static native void SpeechVRGRecognitionV4_enablePrivacyProtection(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2);
	public final static native void SpeechVRGRecognitionV4_enableDetailResultReception(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2);
	public final static native void SpeechVRGRecognitionV4_setAppName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setAppVersion(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setAppId(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setTerminalName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setTerminalVersion(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setTerminalId(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setUserName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setUserId(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setOsName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setOsVersion(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setSdkName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setSdkVersion(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setInputDeviceName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setCodecType(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	/**
	 * Numeric settings are plain ints with no Java-side range checks.
	 */
	public final static native void SpeechVRGRecognitionV4_setSampleRate(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setNumChannels(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setMaxSpeechTime(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setMaxResults(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setRecognizeTimout(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setEndDetectionTime(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setWaitStartTimout(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setIntervalTimeHeartbeat(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setSpeechFrequency(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setSpeechThreshold(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setTimeoutTimeHeartbeat(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setTimeoutTimeAuthentication(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setTimeoutTimeConnect(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setTimeoutTimeCloseHandshake(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setSslVerifyPath(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setSslVerifyFile(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2);
	public final static native void SpeechVRGRecognitionV4_setSslVerifyByPeer(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2);
	public final static native void SpeechVRGRecognitionV4_setTimeoutTimeOpenHandshake(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setTimeoutTimeSocketPostInit(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setTimeoutTimeSocketPreInit(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setTimeoutTimeSocketShutdown(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setTimeoutTimeOcspConnect(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setTimeoutTimeOcspRequest(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setTimeoutTimeProxy(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2);
	public final static native void SpeechVRGRecognitionV4_setTcpNodelay(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2);
	public final static native long new_SpeechVRGRecognitionV4__SWIG_0(long jarg1);
	/**
	 * Constructors drop trailing String arguments one at a time. SWIG_n takes 7 minus n Strings,
	 * so SWIG_1 takes 6 and SWIG_3 takes 4.
	 */
	public final static native long new_SpeechVRGRecognitionV4__SWIG_1(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6);
	public final static native long new_SpeechVRGRecognitionV4__SWIG_2(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5);
	public final static native long new_SpeechVRGRecognitionV4__SWIG_3(String jarg1, String jarg2, String jarg3, String jarg4);
	public final static native long new_SpeechVRGRecognitionV4__SWIG_4(String jarg1, String jarg2, String jarg3);
	public final static native long new_SpeechVRGRecognitionV4__SWIG_5(String jarg1, String jarg2);
	public final static native long new_SpeechVRGRecognitionV4__SWIG_6(String jarg1);
	public final static native void delete_SpeechVRGRecognitionV4(long jarg1);
	public final static native long SpeechVRGRecognitionV4_SWIGUpcast(long jarg1);
	public final static native int WebsocketClient2_getId(long jarg1, WebsocketClient2 jarg1_);
	/**
	 * Every setter on this client has a matching getter of the same type. The getters return the
	 * value through the native object, not a Java copy.
	 */
	public final static native String WebsocketClient2_getUrl(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setProxyUri(long jarg1, WebsocketClient2 jarg1_, String jarg2);
	public final static native String WebsocketClient2_getProxyUri(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setProxyUsername(long jarg1, WebsocketClient2 jarg1_, String jarg2);
	public final static native String WebsocketClient2_getProxyUsername(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setProxyPassword(long jarg1, WebsocketClient2 jarg1_, String jarg2);
	public final static native String WebsocketClient2_getProxyPassword(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setAuthKey(long jarg1, WebsocketClient2 jarg1_, String jarg2);
	public final static native String WebsocketClient2_getAuthKey(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_enableOcsp(long jarg1, WebsocketClient2 jarg1_, boolean jarg2);
	public final static native boolean WebsocketClient2_getEnableOcsp(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setSslVerifyPath(long jarg1, WebsocketClient2 jarg1_, String jarg2);
	public final static native String WebsocketClient2_getSslVerifyPath(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setSslVerifyFile(long jarg1, WebsocketClient2 jarg1_, String jarg2);
	public final static native String WebsocketClient2_getSslVerifyFile(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setSslVerifyByPeer(long jarg1, WebsocketClient2 jarg1_, boolean jarg2);
	public final static native boolean WebsocketClient2_getSslVerifyByPeer(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setDisableLoggingOfInternalLibrary(long jarg1, WebsocketClient2 jarg1_, boolean jarg2);
	public final static native boolean WebsocketClient2_getDisableLoggingOfInternalLibrary(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setTimeoutTimeHeartbeat(long jarg1, WebsocketClient2 jarg1_, int jarg2);
	public final static native int WebsocketClient2_getTimeoutTimeHeartbeat(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setTimeoutTimeAuthentication(long jarg1, WebsocketClient2 jarg1_, int jarg2);
	public final static native int WebsocketClient2_getTimeoutTimeAuthentication(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setTimeoutTimeConnect(long jarg1, WebsocketClient2 jarg1_, int jarg2);
	public final static native int WebsocketClient2_getTimeoutTimeConnect(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setTimeoutTimeCloseHandshake(long jarg1, WebsocketClient2 jarg1_, int jarg2);
	public final static native int WebsocketClient2_getTimeoutTimeCloseHandshake(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setTimeoutTimeOpenHandshake(long jarg1, WebsocketClient2 jarg1_, int jarg2);
	public final static native int WebsocketClient2_getTimeoutTimeOpenHandshake(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setTimeoutTimeSocketPostInit(long jarg1, WebsocketClient2 jarg1_, int jarg2);
	public final static native int WebsocketClient2_getTimeoutTimeSocketPostInit(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setTimeoutTimeSocketPreInit(long jarg1, WebsocketClient2 jarg1_, int jarg2);
	public final static native int WebsocketClient2_getTimeoutTimeSocketPreInit(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setTimeoutTimeSocketShutdown(long jarg1, WebsocketClient2 jarg1_, int jarg2);
	public final static native int WebsocketClient2_getTimeoutTimeSocketShutdown(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setTimeoutTimeOcspConnect(long jarg1, WebsocketClient2 jarg1_, int jarg2);
	public final static native int WebsocketClient2_getTimeoutTimeOcspConnect(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setTimeoutTimeOcspRequest(long jarg1, WebsocketClient2 jarg1_, int jarg2);
	public final static native int WebsocketClient2_getTimeoutTimeOcspRequest(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setTimeoutTimeProxy(long jarg1, WebsocketClient2 jarg1_, int jarg2);
	public final static native int WebsocketClient2_getTimeoutTimeProxy(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setTcpNodelay(long jarg1, WebsocketClient2 jarg1_, boolean jarg2);
	public final static native boolean WebsocketClient2_getTcpNodelay(long jarg1, WebsocketClient2 jarg1_);
	public final static native void WebsocketClient2_setIntervalTimeHeartbeat(long jarg1, WebsocketClient2 jarg1_, int jarg2);
	public final static native int WebsocketClient2_getIntervalTimeHeartbeat(long jarg1, WebsocketClient2 jarg1_);
	/**
	 * The client is built either from an existing address or from a single String.
	 */
	public final static native long new_WebsocketClient2__SWIG_0(long jarg1);
	public final static native long new_WebsocketClient2__SWIG_1(String jarg1);
	public final static native void delete_WebsocketClient2(long jarg1);
	public final static native long WebsocketClient2_SWIGUpcast(long jarg1);
	public final static native int WebsocketClient_getId(long jarg1, WebsocketClient jarg1_);
	public final static native String WebsocketClient_getUrl(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setProxyUri(long jarg1, WebsocketClient jarg1_, String jarg2);
	public final static native String WebsocketClient_getProxyUri(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setProxyUsername(long jarg1, WebsocketClient jarg1_, String jarg2);
	public final static native String WebsocketClient_getProxyUsername(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setProxyPassword(long jarg1, WebsocketClient jarg1_, String jarg2);
	public final static native String WebsocketClient_getProxyPassword(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setAuthKey(long jarg1, WebsocketClient jarg1_, String jarg2);
	public final static native String WebsocketClient_getAuthKey(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_enableOcsp(long jarg1, WebsocketClient jarg1_, boolean jarg2);
	public final static native boolean WebsocketClient_getEnableOcsp(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setSslVerifyPath(long jarg1, WebsocketClient jarg1_, String jarg2);
	public final static native String WebsocketClient_getSslVerifyPath(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setSslVerifyFile(long jarg1, WebsocketClient jarg1_, String jarg2);
	public final static native String WebsocketClient_getSslVerifyFile(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setSslVerifyByPeer(long jarg1, WebsocketClient jarg1_, boolean jarg2);
	public final static native boolean WebsocketClient_getSslVerifyByPeer(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setDisableLoggingOfInternalLibrary(long jarg1, WebsocketClient jarg1_, boolean jarg2);
	public final static native boolean WebsocketClient_getDisableLoggingOfInternalLibrary(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setTimeoutTimeHeartbeat(long jarg1, WebsocketClient jarg1_, int jarg2);
	public final static native int WebsocketClient_getTimeoutTimeHeartbeat(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setTimeoutTimeAuthentication(long jarg1, WebsocketClient jarg1_, int jarg2);
	public final static native int WebsocketClient_getTimeoutTimeAuthentication(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setTimeoutTimeConnect(long jarg1, WebsocketClient jarg1_, int jarg2);
	public final static native int WebsocketClient_getTimeoutTimeConnect(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setTimeoutTimeCloseHandshake(long jarg1, WebsocketClient jarg1_, int jarg2);
	public final static native int WebsocketClient_getTimeoutTimeCloseHandshake(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setTimeoutTimeOpenHandshake(long jarg1, WebsocketClient jarg1_, int jarg2);
	public final static native int WebsocketClient_getTimeoutTimeOpenHandshake(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setTimeoutTimeSocketPostInit(long jarg1, WebsocketClient jarg1_, int jarg2);
	public final static native int WebsocketClient_getTimeoutTimeSocketPostInit(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setTimeoutTimeSocketPreInit(long jarg1, WebsocketClient jarg1_, int jarg2);
	public final static native int WebsocketClient_getTimeoutTimeSocketPreInit(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setTimeoutTimeSocketShutdown(long jarg1, WebsocketClient jarg1_, int jarg2);
	public final static native int WebsocketClient_getTimeoutTimeSocketShutdown(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setTimeoutTimeOcspConnect(long jarg1, WebsocketClient jarg1_, int jarg2);
	public final static native int WebsocketClient_getTimeoutTimeOcspConnect(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setTimeoutTimeOcspRequest(long jarg1, WebsocketClient jarg1_, int jarg2);
	public final static native int WebsocketClient_getTimeoutTimeOcspRequest(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setTimeoutTimeProxy(long jarg1, WebsocketClient jarg1_, int jarg2);
	public final static native int WebsocketClient_getTimeoutTimeProxy(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setTcpNodelay(long jarg1, WebsocketClient jarg1_, boolean jarg2);
	public final static native boolean WebsocketClient_getTcpNodelay(long jarg1, WebsocketClient jarg1_);
	public final static native void WebsocketClient_setIntervalTimeHeartbeat(long jarg1, WebsocketClient jarg1_, int jarg2);
	public final static native int WebsocketClient_getIntervalTimeHeartbeat(long jarg1, WebsocketClient jarg1_);
	/**
	 * Same method set and constructor forms as WebsocketClient2 above, bound to the
	 * WebsocketClient symbols.
	 */
	public final static native long new_WebsocketClient__SWIG_0(long jarg1);
	public final static native long new_WebsocketClient__SWIG_1(String jarg1);
	public final static native void delete_WebsocketClient(long jarg1);
	public final static native long WebsocketClient_SWIGUpcast(long jarg1);
	public final static native int WebsocketServer2_getId(long jarg1, WebsocketServer2 jarg1_);
	public final static native int WebsocketServer2_getPort(long jarg1, WebsocketServer2 jarg1_);
	public final static native void WebsocketServer2_enableIpv6(long jarg1, WebsocketServer2 jarg1_, boolean jarg2);
	public final static native boolean WebsocketServer2_getEnableIpv6(long jarg1, WebsocketServer2 jarg1_);
	public final static native void WebsocketServer2_setTimeoutTimeHeartbeat(long jarg1, WebsocketServer2 jarg1_, int jarg2);
	public final static native int WebsocketServer2_getTimeoutTimeHeartbeat(long jarg1, WebsocketServer2 jarg1_);
	public final static native void WebsocketServer2_setTimeoutTimeAuthentication(long jarg1, WebsocketServer2 jarg1_, int jarg2);
	public final static native int WebsocketServer2_getTimeoutTimeAuthentication(long jarg1, WebsocketServer2 jarg1_);
	/**
	 * The idle timeout is an int like the other timeouts on this server.
	 */
	public final static native void WebsocketServer2_setTimeoutTimeIdle(long jarg1, WebsocketServer2 jarg1_, int jarg2);
	public final static native int WebsocketServer2_getTimeoutTimeIdle(long jarg1, WebsocketServer2 jarg1_);
	public final static native void WebsocketServer2_setTimeoutTimeClientSettingsAtHandshake(long jarg1, WebsocketServer2 jarg1_, int jarg2);
	public final static native int WebsocketServer2_getTimeoutTimeReceiveClientSettingsWhileHandshaking(long jarg1, WebsocketServer2 jarg1_);
	public final static native void WebsocketServer2_setIntervalTimeHeartbeat(long jarg1, WebsocketServer2 jarg1_, int jarg2);
	public final static native int WebsocketServer2_getIntervalTimeHeartbeat(long jarg1, WebsocketServer2 jarg1_);
	/**
	 * operateForever can be called with or without a boolean. getOperateForever reads the flag
	 * back.
	 */
	public final static native void WebsocketServer2_operateForever__SWIG_0(long jarg1, WebsocketServer2 jarg1_, boolean jarg2);
	public final static native void WebsocketServer2_operateForever__SWIG_1(long jarg1, WebsocketServer2 jarg1_);
	public final static native boolean WebsocketServer2_getOperateForever(long jarg1, WebsocketServer2 jarg1_);
	public final static native void WebsocketServer2_setTrafficMonitorThreshold(long jarg1, WebsocketServer2 jarg1_, int jarg2);
	public final static native int WebsocketServer2_getTrafficMonitorThreshold(long jarg1, WebsocketServer2 jarg1_);
	/**
	 * The traffic monitor interval is a double, while its threshold is an int.
	 */
	public final static native void WebsocketServer2_setTrafficMonitorInterval(long jarg1, WebsocketServer2 jarg1_, double jarg2);
	public final static native double WebsocketServer2_getTrafficMonitorInterval(long jarg1, WebsocketServer2 jarg1_);
	public final static native long new_WebsocketServer2__SWIG_0(long jarg1);
	/**
	 * Server constructors: SWIG_0 takes an address, SWIG_1 takes an int port and SWIG_2 takes no
	 * argument.
	 */
	public final static native long new_WebsocketServer2__SWIG_1(int jarg1);
	public final static native long new_WebsocketServer2__SWIG_2();
	public final static native void delete_WebsocketServer2(long jarg1);
	public final static native long WebsocketServer2_SWIGUpcast(long jarg1);
	/**
	 * Same method set and constructor forms as WebsocketServer2, bound to the WebsocketServer
	 * symbols.
	 */
	public final static native int WebsocketServer_getId(long jarg1, WebsocketServer jarg1_);
	public final static native int WebsocketServer_getPort(long jarg1, WebsocketServer jarg1_);
	public final static native void WebsocketServer_enableIpv6(long jarg1, WebsocketServer jarg1_, boolean jarg2);
	public final static native boolean WebsocketServer_getEnableIpv6(long jarg1, WebsocketServer jarg1_);
	public final static native void WebsocketServer_setTimeoutTimeHeartbeat(long jarg1, WebsocketServer jarg1_, int jarg2);
	public final static native int WebsocketServer_getTimeoutTimeHeartbeat(long jarg1, WebsocketServer jarg1_);
	public final static native void WebsocketServer_setTimeoutTimeAuthentication(long jarg1, WebsocketServer jarg1_, int jarg2);
	public final static native int WebsocketServer_getTimeoutTimeAuthentication(long jarg1, WebsocketServer jarg1_);
	public final static native void WebsocketServer_setTimeoutTimeIdle(long jarg1, WebsocketServer jarg1_, int jarg2);
	public final static native int WebsocketServer_getTimeoutTimeIdle(long jarg1, WebsocketServer jarg1_);
	public final static native void WebsocketServer_setTimeoutTimeClientSettingsAtHandshake(long jarg1, WebsocketServer jarg1_, int jarg2);
	public final static native int WebsocketServer_getTimeoutTimeReceiveClientSettingsWhileHandshaking(long jarg1, WebsocketServer jarg1_);
	public final static native void WebsocketServer_setIntervalTimeHeartbeat(long jarg1, WebsocketServer jarg1_, int jarg2);
	public final static native int WebsocketServer_getIntervalTimeHeartbeat(long jarg1, WebsocketServer jarg1_);
	public final static native void WebsocketServer_operateForever__SWIG_0(long jarg1, WebsocketServer jarg1_, boolean jarg2);
	public final static native void WebsocketServer_operateForever__SWIG_1(long jarg1, WebsocketServer jarg1_);
	public final static native boolean WebsocketServer_getOperateForever(long jarg1, WebsocketServer jarg1_);
	public final static native void WebsocketServer_setTrafficMonitorThreshold(long jarg1, WebsocketServer jarg1_, int jarg2);
	public final static native int WebsocketServer_getTrafficMonitorThreshold(long jarg1, WebsocketServer jarg1_);
	public final static native void WebsocketServer_setTrafficMonitorInterval(long jarg1, WebsocketServer jarg1_, double jarg2);
	public final static native double WebsocketServer_getTrafficMonitorInterval(long jarg1, WebsocketServer jarg1_);
	public final static native long new_WebsocketServer__SWIG_0(long jarg1);
	public final static native long new_WebsocketServer__SWIG_1(int jarg1);
	public final static native long new_WebsocketServer__SWIG_2();
	public final static native void delete_WebsocketServer(long jarg1);
	public final static native long WebsocketServer_SWIGUpcast(long jarg1);
	/**
	 * Private so that only the static initializer calls it, exactly once.
	 */
	private final static native void swig_module_init();

	// Director callbacks invoked from native code; they forward to the Java handler implementations.
	public static void SwigDirector_EventHandlerImpl_run(EventHandlerImpl self) {
		// Native code locates these static methods by name and parameter types, so their names,
		// order and types must stay unchanged. A null self fails here with a NullPointerException.
		self.run();
	}
	public static void SwigDirector_SerializedDataEventHandlerImpl_run(SerializedDataEventHandlerImpl self, byte[] data) {
		// An exception thrown by run returns to the native caller as a pending JNI exception. What
		// happens next is decided there.
		self.run(data);
	}
	public static void SwigDirector_StringEventHandlerImpl_run(StringEventHandlerImpl self, String s) {
		self.run(s);
	}
	/**
	 * The sample count arrives separately from the array, in the same order as the Block notify
	 * audio overloads.
	 */
	public static void SwigDirector_AudioEventHandlerImpl_run(AudioEventHandlerImpl self, int channel, short[] s, int size, String label) {
		self.run(channel, s, size, label);
	}
	public static void SwigDirector_DoubleEventHandlerImpl_run(DoubleEventHandlerImpl self, double value) {
		self.run(value);
	}
	public static void SwigDirector_IntEventHandlerImpl_run(IntEventHandlerImpl self, int value) {
		self.run(value);
	}
	public static void SwigDirector_ErrorEventHandlerImpl_run(ErrorEventHandlerImpl self, int code, String message) {
		// The error code and message are forwarded unchanged, in that order.
		self.run(code, message);
	}
}
