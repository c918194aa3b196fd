/*
 * Gives the rest of the package one static entry point for each operation of the flow native
 * library. Every method except the seven SwigDirector callbacks passes its arguments unchanged to
 * the FlowNative method of the same name and returns that method's result. The class holds no
 * fields, so every value lives behind FlowNative. Class initialization runs first: it tries to
 * load the library and then calls swig_module_init, before any forwarded call executes. Instance
 * operations carry the receiver as a long handle plus its proxy, and events come back through the
 * SwigDirector methods, which call run on Java handler objects.
 */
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
		// The static initializer runs once per class loader, on the first call to any method here,
		// and a second thread calling in meanwhile blocks until it finishes. Only
		// UnsatisfiedLinkError is caught. A SecurityException from loadLibrary therefore escapes
		// and fails initialization with ExceptionInInitializerError, and every later use of the
		// class then throws NoClassDefFoundError.
		try {
	    	// System.loadLibrary maps the bare name through System.mapLibraryName and searches
	    	// java.library.path. On Linux "flow" becomes libflow.so, on Windows flow.dll and on
	    	// macOS libflow.dylib. One native library can be bound to only one class loader at a
	    	// time, so loading this class again under a second loader that reaches the same file
	    	// fails here with UnsatisfiedLinkError.
	    	System.loadLibrary("flow");
		} catch (UnsatisfiedLinkError e) {
      	// The message ends in a space and a newline, so the error's toString, which starts with
      	// java.lang.UnsatisfiedLinkError, prints on its own line. Execution then falls through
      	// without aborting initialization, and the failed load is reported only by this output,
      	// not by an exception out of the initializer.
      	System.err.println("Native code library failed to load. \n" + e);
			// No exit here (it ended test runs): FlowNative in stubs/ stands in for the library.
		}
		// This call sits outside the try, so it runs whether the load succeeded or not, and
		// nothing here catches an exception it throws; such an exception fails class
		// initialization as described above. In SWIG's scheme this step resolves the SwigDirector_
		// methods below by name and signature. That is why those callbacks must keep their exact
		// names and parameter types.
		swig_module_init();
	}

	/**
	 * Takes and returns a String and needs no receiver handle, unlike the instance operations that
	 * follow.
	 */
	public final static String getNativeTypeInfo(String jarg1) { return FlowNative.getNativeTypeInfo(jarg1); }
	/**
	 * Instance operations share one shape: the receiver's native handle comes as long jarg1,
	 * followed by its Java proxy as jarg1_. SWIG passes the proxy beside its handle so the proxy
	 * stays reachable, and cannot be finalized and its native object freed, while the call runs.
	 * Keep both arguments when editing any forward here.
	 */
	public final static int SortSignalsByNotifiedOrder_getId(long jarg1, SortSignalsByNotifiedOrder jarg1_) { return FlowNative.SortSignalsByNotifiedOrder_getId(jarg1, jarg1_); }
	/**
	 * Constructors return a bare long handle rather than an object. The __SWIG_n suffix separates
	 * overloads of one native name, numbered from 0 in declaration order. Here __SWIG_0 takes a
	 * single long and __SWIG_1 takes nothing. The suffix, not Java overload resolution, picks the
	 * target, so adding or removing a native overload renumbers these and every caller must
	 * follow.
	 */
	public final static long new_SortSignalsByNotifiedOrder__SWIG_0(long jarg1) { return FlowNative.new_SortSignalsByNotifiedOrder__SWIG_0(jarg1); }
	public final static long new_SortSignalsByNotifiedOrder__SWIG_1() { return FlowNative.new_SortSignalsByNotifiedOrder__SWIG_1(); }
	/**
	 * Takes only the handle, with no proxy beside it. In SWIG's convention delete_ destroys the
	 * native object, so the same long must not reach this method twice or be used by any other
	 * method here afterwards.
	 */
	public final static void delete_SortSignalsByNotifiedOrder(long jarg1) { FlowNative.delete_SortSignalsByNotifiedOrder(jarg1); }
	/**
	 * SWIGUpcast turns a handle of this type into a handle of its base type. Under SWIG's
	 * convention the address can change when C++ adjusts for inheritance, so code that needs the
	 * base handle uses the returned value rather than reusing jarg1. The other upcast entries
	 * below follow the same rule.
	 */
	public final static long SortSignalsByNotifiedOrder_SWIGUpcast(long jarg1) { return FlowNative.SortSignalsByNotifiedOrder_SWIGUpcast(jarg1); }
	/**
	 * notify has ten forms keyed by payload, each with and without a trailing String: __SWIG_0 and
	 * 1 take byte[], 2 and 3 String, 4 and 5 audio, 6 and 7 double, 8 and 9 int. Even suffixes
	 * carry the payload alone and odd ones add the String, so a double with a String goes to
	 * __SWIG_7. Passing an int to __SWIG_6 still compiles and is widened silently, so 5 arrives as
	 * 5.0.
	 */
	public final static void Block_notify__SWIG_0(long jarg1, Block jarg1_, byte[] jarg2) { FlowNative.Block_notify__SWIG_0(jarg1, jarg1_, jarg2); }
	public final static void Block_notify__SWIG_1(long jarg1, Block jarg1_, byte[] jarg2, String jarg3) { FlowNative.Block_notify__SWIG_1(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Block_notify__SWIG_2(long jarg1, Block jarg1_, String jarg2) { FlowNative.Block_notify__SWIG_2(jarg1, jarg1_, jarg2); }
	public final static void Block_notify__SWIG_3(long jarg1, Block jarg1_, String jarg2, String jarg3) { FlowNative.Block_notify__SWIG_3(jarg1, jarg1_, jarg2, jarg3); }
	/**
	 * Audio payloads take four parameters in the same order as AudioEventHandler_run and the audio
	 * director callback below: int, short[], int, String, which that callback names channel, s,
	 * size and label. The count is its own int, and nothing here compares it with the array's
	 * length, so callers keep the two consistent.
	 */
	public final static void Block_notify__SWIG_4(long jarg1, Block jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4) { FlowNative.Block_notify__SWIG_4(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4); }
	public final static void Block_notify__SWIG_5(long jarg1, Block jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4, String jarg5) { FlowNative.Block_notify__SWIG_5(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4, jarg5); }
	public final static void Block_notify__SWIG_6(long jarg1, Block jarg1_, double jarg2) { FlowNative.Block_notify__SWIG_6(jarg1, jarg1_, jarg2); }
	public final static void Block_notify__SWIG_7(long jarg1, Block jarg1_, double jarg2, String jarg3) { FlowNative.Block_notify__SWIG_7(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Block_notify__SWIG_8(long jarg1, Block jarg1_, int jarg2) { FlowNative.Block_notify__SWIG_8(jarg1, jarg1_, jarg2); }
	public final static void Block_notify__SWIG_9(long jarg1, Block jarg1_, int jarg2, String jarg3) { FlowNative.Block_notify__SWIG_9(jarg1, jarg1_, jarg2, jarg3); }
	/**
	 * Each of these is its own native query; nothing in this class defines isEnabled as the
	 * negation of isDisabled.
	 */
	public final static boolean Block_isDisabled(long jarg1, Block jarg1_) { return FlowNative.Block_isDisabled(jarg1, jarg1_); }
	public final static boolean Block_isEnabled(long jarg1, Block jarg1_) { return FlowNative.Block_isEnabled(jarg1, jarg1_); }
	/**
	 * The __SWIG_1 forms of disable and enable drop the trailing boolean, the usual SWIG rendering
	 * of a defaulted native argument. The value used in its place is decided natively, not here.
	 */
	public final static void Block_disable__SWIG_0(long jarg1, Block jarg1_, boolean jarg2) { FlowNative.Block_disable__SWIG_0(jarg1, jarg1_, jarg2); }
	public final static void Block_disable__SWIG_1(long jarg1, Block jarg1_) { FlowNative.Block_disable__SWIG_1(jarg1, jarg1_); }
	public final static void Block_enable__SWIG_0(long jarg1, Block jarg1_, boolean jarg2) { FlowNative.Block_enable__SWIG_0(jarg1, jarg1_, jarg2); }
	public final static void Block_enable__SWIG_1(long jarg1, Block jarg1_) { FlowNative.Block_enable__SWIG_1(jarg1, jarg1_); }
	/**
	 * Both take only the receiver, so they pass nothing to the native side but which Block is
	 * meant.
	 */
	public final static void Block_notifyJob(long jarg1, Block jarg1_) { FlowNative.Block_notifyJob(jarg1, jarg1_); }
	public final static void Block_setSlotCoroutineDone(long jarg1, Block jarg1_) { FlowNative.Block_setSlotCoroutineDone(jarg1, jarg1_); }
	/**
	 * Block_pushLog has a single seven-argument form and so carries no __SWIG suffix, while
	 * Session_pushLog, with two forms, has one. A suffix appears only when a native name is
	 * overloaded, so adding a second pushLog form to Block would rename this entry and break its
	 * callers.
	 */
	public final static void Block_pushLog(long jarg1, Block jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6, String jarg7) { FlowNative.Block_pushLog(jarg1, jarg1_, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7); }
	/**
	 * Takes an int followed by a String, the same shape as ErrorEventHandler_run and the error
	 * director callback, which names them code and message.
	 */
	public final static void Block_pushException(long jarg1, Block jarg1_, int jarg2, String jarg3) { FlowNative.Block_pushException(jarg1, jarg1_, jarg2, jarg3); }
	/**
	 * Returns a bare long rather than a proxy, so a caller that wraps it decides whether the
	 * wrapper owns the native object; nothing in the return type says which.
	 */
	public final static long Block_getBasePtr(long jarg1, Block jarg1_) { return FlowNative.Block_getBasePtr(jarg1, jarg1_); }
	/**
	 * The label is read and written as a String through two separate native calls; no copy is
	 * cached on the Java side.
	 */
	public final static String Block_getLabel(long jarg1, Block jarg1_) { return FlowNative.Block_getLabel(jarg1, jarg1_); }
	public final static void Block_setLabel(long jarg1, Block jarg1_, String jarg2) { FlowNative.Block_setLabel(jarg1, jarg1_, jarg2); }
	/**
	 * Block keeps several boolean settings, each as separate set and is calls: run within the IO
	 * thread, catch hooked exception, generator, run within the session pipeline and run within
	 * the UI thread. This class stores none of them, so every read goes back to FlowNative and
	 * reflects what it holds at that moment.
	 */
	public final static void Block_setRunWithinIOThread(long jarg1, Block jarg1_, boolean jarg2) { FlowNative.Block_setRunWithinIOThread(jarg1, jarg1_, jarg2); }
	public final static boolean Block_isRunWithinIOThread(long jarg1, Block jarg1_) { return FlowNative.Block_isRunWithinIOThread(jarg1, jarg1_); }
	public final static void Block_setCatchHookedException(long jarg1, Block jarg1_, boolean jarg2) { FlowNative.Block_setCatchHookedException(jarg1, jarg1_, jarg2); }
	public final static boolean Block_isCatchHookedException(long jarg1, Block jarg1_) { return FlowNative.Block_isCatchHookedException(jarg1, jarg1_); }
	/**
	 * notifyWithPriority mirrors notify with a short priority appended last. It adds __SWIG_0,
	 * which carries only the priority, so every other suffix is one higher than its notify twin:
	 * double with a String becomes __SWIG_8. An int priority has to be narrowed. The range is
	 * -32768 to 32767, and (short) 40000 wraps to -25536, because 40000 - 65536 = -25536.
	 */
	public final static void Block_notifyWithPriority__SWIG_0(long jarg1, Block jarg1_, short jarg2) { FlowNative.Block_notifyWithPriority__SWIG_0(jarg1, jarg1_, jarg2); }
	public final static void Block_notifyWithPriority__SWIG_1(long jarg1, Block jarg1_, byte[] jarg2, short jarg3) { FlowNative.Block_notifyWithPriority__SWIG_1(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Block_notifyWithPriority__SWIG_2(long jarg1, Block jarg1_, byte[] jarg2, String jarg3, short jarg4) { FlowNative.Block_notifyWithPriority__SWIG_2(jarg1, jarg1_, jarg2, jarg3, jarg4); }
	public final static void Block_notifyWithPriority__SWIG_3(long jarg1, Block jarg1_, String jarg2, short jarg3) { FlowNative.Block_notifyWithPriority__SWIG_3(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Block_notifyWithPriority__SWIG_4(long jarg1, Block jarg1_, String jarg2, String jarg3, short jarg4) { FlowNative.Block_notifyWithPriority__SWIG_4(jarg1, jarg1_, jarg2, jarg3, jarg4); }
	/**
	 * The audio forms keep the four audio parameters in their usual order and put the priority
	 * after the optional String, so in every notifyWithPriority form the short is the final
	 * argument.
	 */
	public final static void Block_notifyWithPriority__SWIG_5(long jarg1, Block jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4, short jarg5) { FlowNative.Block_notifyWithPriority__SWIG_5(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4, jarg5); }
	public final static void Block_notifyWithPriority__SWIG_6(long jarg1, Block jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4, String jarg5, short jarg6) { FlowNative.Block_notifyWithPriority__SWIG_6(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4, jarg5, jarg6); }
	public final static void Block_notifyWithPriority__SWIG_7(long jarg1, Block jarg1_, double jarg2, short jarg3) { FlowNative.Block_notifyWithPriority__SWIG_7(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Block_notifyWithPriority__SWIG_8(long jarg1, Block jarg1_, double jarg2, String jarg3, short jarg4) { FlowNative.Block_notifyWithPriority__SWIG_8(jarg1, jarg1_, jarg2, jarg3, jarg4); }
	public final static void Block_notifyWithPriority__SWIG_9(long jarg1, Block jarg1_, int jarg2, short jarg3) { FlowNative.Block_notifyWithPriority__SWIG_9(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Block_notifyWithPriority__SWIG_10(long jarg1, Block jarg1_, int jarg2, String jarg3, short jarg4) { FlowNative.Block_notifyWithPriority__SWIG_10(jarg1, jarg1_, jarg2, jarg3, jarg4); }
	/**
	 * Handler arguments come as a long handle plus the handler's proxy, here jarg2 and jarg2_, the
	 * same pairing used for the receiver, and the proxy keeps the handler reachable during the
	 * call. Whether the native side keeps the handler afterwards is not visible from this class.
	 * Code that needs the Java handler to stay alive after the call keeps its own reference.
	 */
	public final static void Block_setFinalize(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_) { FlowNative.Block_setFinalize(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Block_setInitialize(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_) { FlowNative.Block_setInitialize(jarg1, jarg1_, jarg2, jarg2_); }
	/**
	 * setSlot has 28 forms: seven handler types times four shapes. The types are EventHandler,
	 * SerializedDataEventHandler, StringEventHandler, AudioEventHandler, DoubleEventHandler,
	 * IntEventHandler and ErrorEventHandler, numbered 0 to 6. The shapes are (boolean), (),
	 * (String, boolean) and (String), numbered 0 to 3. The suffix is 4 times type plus shape. For
	 * example, an IntEventHandler with a String and no boolean is 4 × 5 + 3 = 23.
	 */
	public final static void Block_setSlot__SWIG_0(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_, boolean jarg3) { FlowNative.Block_setSlot__SWIG_0(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Block_setSlot__SWIG_1(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_) { FlowNative.Block_setSlot__SWIG_1(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Block_setSlot__SWIG_2(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_, String jarg3, boolean jarg4) { FlowNative.Block_setSlot__SWIG_2(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4); }
	public final static void Block_setSlot__SWIG_3(long jarg1, Block jarg1_, long jarg2, EventHandler jarg2_, String jarg3) { FlowNative.Block_setSlot__SWIG_3(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Block_setSlot__SWIG_4(long jarg1, Block jarg1_, long jarg2, SerializedDataEventHandler jarg2_, boolean jarg3) { FlowNative.Block_setSlot__SWIG_4(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Block_setSlot__SWIG_5(long jarg1, Block jarg1_, long jarg2, SerializedDataEventHandler jarg2_) { FlowNative.Block_setSlot__SWIG_5(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Block_setSlot__SWIG_6(long jarg1, Block jarg1_, long jarg2, SerializedDataEventHandler jarg2_, String jarg3, boolean jarg4) { FlowNative.Block_setSlot__SWIG_6(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4); }
	public final static void Block_setSlot__SWIG_7(long jarg1, Block jarg1_, long jarg2, SerializedDataEventHandler jarg2_, String jarg3) { FlowNative.Block_setSlot__SWIG_7(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Block_setSlot__SWIG_8(long jarg1, Block jarg1_, long jarg2, StringEventHandler jarg2_, boolean jarg3) { FlowNative.Block_setSlot__SWIG_8(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Block_setSlot__SWIG_9(long jarg1, Block jarg1_, long jarg2, StringEventHandler jarg2_) { FlowNative.Block_setSlot__SWIG_9(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Block_setSlot__SWIG_10(long jarg1, Block jarg1_, long jarg2, StringEventHandler jarg2_, String jarg3, boolean jarg4) { FlowNative.Block_setSlot__SWIG_10(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4); }
	public final static void Block_setSlot__SWIG_11(long jarg1, Block jarg1_, long jarg2, StringEventHandler jarg2_, String jarg3) { FlowNative.Block_setSlot__SWIG_11(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	/**
	 * The audio-handler slots are __SWIG_12 to __SWIG_15, type 3 in the formula above: 4 × 3 + 0 =
	 * 12 for the boolean-only form.
	 */
	public final static void Block_setSlot__SWIG_12(long jarg1, Block jarg1_, long jarg2, AudioEventHandler jarg2_, boolean jarg3) { FlowNative.Block_setSlot__SWIG_12(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Block_setSlot__SWIG_13(long jarg1, Block jarg1_, long jarg2, AudioEventHandler jarg2_) { FlowNative.Block_setSlot__SWIG_13(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Block_setSlot__SWIG_14(long jarg1, Block jarg1_, long jarg2, AudioEventHandler jarg2_, String jarg3, boolean jarg4) { FlowNative.Block_setSlot__SWIG_14(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4); }
	public final static void Block_setSlot__SWIG_15(long jarg1, Block jarg1_, long jarg2, AudioEventHandler jarg2_, String jarg3) { FlowNative.Block_setSlot__SWIG_15(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Block_setSlot__SWIG_16(long jarg1, Block jarg1_, long jarg2, DoubleEventHandler jarg2_, boolean jarg3) { FlowNative.Block_setSlot__SWIG_16(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Block_setSlot__SWIG_17(long jarg1, Block jarg1_, long jarg2, DoubleEventHandler jarg2_) { FlowNative.Block_setSlot__SWIG_17(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Block_setSlot__SWIG_18(long jarg1, Block jarg1_, long jarg2, DoubleEventHandler jarg2_, String jarg3, boolean jarg4) { FlowNative.Block_setSlot__SWIG_18(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4); }
	public final static void Block_setSlot__SWIG_19(long jarg1, Block jarg1_, long jarg2, DoubleEventHandler jarg2_, String jarg3) { FlowNative.Block_setSlot__SWIG_19(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Block_setSlot__SWIG_20(long jarg1, Block jarg1_, long jarg2, IntEventHandler jarg2_, boolean jarg3) { FlowNative.Block_setSlot__SWIG_20(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Block_setSlot__SWIG_21(long jarg1, Block jarg1_, long jarg2, IntEventHandler jarg2_) { FlowNative.Block_setSlot__SWIG_21(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Block_setSlot__SWIG_22(long jarg1, Block jarg1_, long jarg2, IntEventHandler jarg2_, String jarg3, boolean jarg4) { FlowNative.Block_setSlot__SWIG_22(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4); }
	public final static void Block_setSlot__SWIG_23(long jarg1, Block jarg1_, long jarg2, IntEventHandler jarg2_, String jarg3) { FlowNative.Block_setSlot__SWIG_23(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	/**
	 * The last four, __SWIG_24 to __SWIG_27, take ErrorEventHandler. Because SWIG numbers
	 * overloads in declaration order, a handler type inserted earlier in the native list would
	 * shift every later suffix up by four.
	 */
	public final static void Block_setSlot__SWIG_24(long jarg1, Block jarg1_, long jarg2, ErrorEventHandler jarg2_, boolean jarg3) { FlowNative.Block_setSlot__SWIG_24(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Block_setSlot__SWIG_25(long jarg1, Block jarg1_, long jarg2, ErrorEventHandler jarg2_) { FlowNative.Block_setSlot__SWIG_25(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Block_setSlot__SWIG_26(long jarg1, Block jarg1_, long jarg2, ErrorEventHandler jarg2_, String jarg3, boolean jarg4) { FlowNative.Block_setSlot__SWIG_26(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4); }
	public final static void Block_setSlot__SWIG_27(long jarg1, Block jarg1_, long jarg2, ErrorEventHandler jarg2_, String jarg3) { FlowNative.Block_setSlot__SWIG_27(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Block_setGenerator(long jarg1, Block jarg1_, boolean jarg2) { FlowNative.Block_setGenerator(jarg1, jarg1_, jarg2); }
	public final static boolean Block_isGenerator(long jarg1, Block jarg1_) { return FlowNative.Block_isGenerator(jarg1, jarg1_); }
	/**
	 * Component classes below each get their own X_getId taking their own receiver type rather
	 * than sharing this one; Session has no getId entry here.
	 */
	public final static int Block_getId(long jarg1, Block jarg1_) { return FlowNative.Block_getId(jarg1, jarg1_); }
	public final static void Block_setRunWithinSessionPipeline(long jarg1, Block jarg1_, boolean jarg2) { FlowNative.Block_setRunWithinSessionPipeline(jarg1, jarg1_, jarg2); }
	public final static boolean Block_isRunWithinSessionPipeline(long jarg1, Block jarg1_) { return FlowNative.Block_isRunWithinSessionPipeline(jarg1, jarg1_); }
	public final static void Block_setRunWithinUIThread(long jarg1, Block jarg1_, boolean jarg2) { FlowNative.Block_setRunWithinUIThread(jarg1, jarg1_, jarg2); }
	public final static boolean Block_isRunWithinUIThread(long jarg1, Block jarg1_) { return FlowNative.Block_isRunWithinUIThread(jarg1, jarg1_); }
	/**
	 * getProcessingId returns a String. updateProcessingId comes with no argument (__SWIG_0) or
	 * with a String (__SWIG_1); the value the argument-free form stores is chosen natively.
	 */
	public final static String Block_getProcessingId(long jarg1, Block jarg1_) { return FlowNative.Block_getProcessingId(jarg1, jarg1_); }
	public final static void Block_updateProcessingId__SWIG_0(long jarg1, Block jarg1_) { FlowNative.Block_updateProcessingId__SWIG_0(jarg1, jarg1_); }
	public final static void Block_updateProcessingId__SWIG_1(long jarg1, Block jarg1_, String jarg2) { FlowNative.Block_updateProcessingId__SWIG_1(jarg1, jarg1_, jarg2); }
	/**
	 * Block_set numbers its value types int, double, boolean and String as 0 to 3, but Session_set
	 * numbers them double, int, boolean and String. An int value therefore goes to
	 * Block_set__SWIG_0 but to Session_set__SWIG_1. Match forms by parameter type, never by
	 * suffix; otherwise an int can reach a double form and be widened silently, so 3 becomes 3.0.
	 */
	public final static void Block_set__SWIG_0(long jarg1, Block jarg1_, String jarg2, int jarg3) { FlowNative.Block_set__SWIG_0(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Block_set__SWIG_1(long jarg1, Block jarg1_, String jarg2, double jarg3) { FlowNative.Block_set__SWIG_1(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Block_set__SWIG_2(long jarg1, Block jarg1_, String jarg2, boolean jarg3) { FlowNative.Block_set__SWIG_2(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Block_set__SWIG_3(long jarg1, Block jarg1_, String jarg2, String jarg3) { FlowNative.Block_set__SWIG_3(jarg1, jarg1_, jarg2, jarg3); }
	/**
	 * new_Block takes a String (__SWIG_0) or nothing (__SWIG_1). The handle it returns is recorded
	 * nowhere in this class, so the caller alone holds it until it goes to delete_Block.
	 */
	public final static long new_Block__SWIG_0(String jarg1) { return FlowNative.new_Block__SWIG_0(jarg1); }
	public final static long new_Block__SWIG_1() { return FlowNative.new_Block__SWIG_1(); }
	/**
	 * isinstance is one native name overloaded on receiver type, so its suffixes are numbered
	 * across classes: __SWIG_0 takes a Block and __SWIG_1, further down, an Edge. Both pair the
	 * receiver with a String and return a boolean.
	 */
	public final static boolean isinstance__SWIG_0(long jarg1, Block jarg1_, String jarg2) { return FlowNative.isinstance__SWIG_0(jarg1, jarg1_, jarg2); }
	public final static void delete_Block(long jarg1) { FlowNative.delete_Block(jarg1); }
	/**
	 * EventHandler_run calls run through an interface handle, while EventHandlerImpl_run takes an
	 * Impl handle. Under SWIG's director scheme, the Impl classes are the ones whose run native
	 * code can route back into Java through the SwigDirector methods.
	 */
	public final static void EventHandler_run(long jarg1, EventHandler jarg1_) { FlowNative.EventHandler_run(jarg1, jarg1_); }
	/**
	 * change_ownership and director_connect take the Java object first and its handle second, the
	 * reverse of every other instance method here. Under SWIG's director scheme,
	 * change_ownership's boolean switches between taking and releasing ownership of the Java
	 * director. director_connect's two booleans say whether the Java side owns the native memory
	 * and whether native code refers to the Java object through a weak global reference.
	 */
	public final static void EventHandlerImpl_change_ownership(EventHandlerImpl jarg1, long jarg1_, boolean jarg2) { FlowNative.EventHandlerImpl_change_ownership(jarg1, jarg1_, jarg2); }
	public final static void EventHandlerImpl_director_connect(EventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) { FlowNative.EventHandlerImpl_director_connect(jarg1, jarg1_, jarg2, jarg3); }
	public final static void EventHandlerImpl_run(long jarg1, EventHandlerImpl jarg1_) { FlowNative.EventHandlerImpl_run(jarg1, jarg1_); }
	/**
	 * Takes no arguments; the Impl handle it returns is the one the Impl's run, change_ownership
	 * and director_connect entries expect as their long.
	 */
	public final static long new_EventHandlerImpl() { return FlowNative.new_EventHandlerImpl(); }
	public final static void delete_EventHandlerImpl(long jarg1) { FlowNative.delete_EventHandlerImpl(jarg1); }
	/**
	 * The SerializedData, String, Audio, Double, Int and Error handler families repeat the
	 * EventHandler layout: a run on the interface handle, change_ownership, director_connect, a
	 * run on the Impl handle, and new and delete for the Impl. Only the run payload differs:
	 * byte[], String, the four audio parameters, double, int, and int with String.
	 */
	public final static void SerializedDataEventHandler_run(long jarg1, SerializedDataEventHandler jarg1_, byte[] jarg2) { FlowNative.SerializedDataEventHandler_run(jarg1, jarg1_, jarg2); }
	public final static void SerializedDataEventHandlerImpl_change_ownership(SerializedDataEventHandlerImpl jarg1, long jarg1_, boolean jarg2) { FlowNative.SerializedDataEventHandlerImpl_change_ownership(jarg1, jarg1_, jarg2); }
	public final static void SerializedDataEventHandlerImpl_director_connect(SerializedDataEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) { FlowNative.SerializedDataEventHandlerImpl_director_connect(jarg1, jarg1_, jarg2, jarg3); }
	public final static void SerializedDataEventHandlerImpl_run(long jarg1, SerializedDataEventHandlerImpl jarg1_, byte[] jarg2) { FlowNative.SerializedDataEventHandlerImpl_run(jarg1, jarg1_, jarg2); }
	public final static long new_SerializedDataEventHandlerImpl() { return FlowNative.new_SerializedDataEventHandlerImpl(); }
	public final static void delete_SerializedDataEventHandlerImpl(long jarg1) { FlowNative.delete_SerializedDataEventHandlerImpl(jarg1); }
	public final static void StringEventHandler_run(long jarg1, StringEventHandler jarg1_, String jarg2) { FlowNative.StringEventHandler_run(jarg1, jarg1_, jarg2); }
	public final static void StringEventHandlerImpl_change_ownership(StringEventHandlerImpl jarg1, long jarg1_, boolean jarg2) { FlowNative.StringEventHandlerImpl_change_ownership(jarg1, jarg1_, jarg2); }
	public final static void StringEventHandlerImpl_director_connect(StringEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) { FlowNative.StringEventHandlerImpl_director_connect(jarg1, jarg1_, jarg2, jarg3); }
	public final static void StringEventHandlerImpl_run(long jarg1, StringEventHandlerImpl jarg1_, String jarg2) { FlowNative.StringEventHandlerImpl_run(jarg1, jarg1_, jarg2); }
	public final static long new_StringEventHandlerImpl() { return FlowNative.new_StringEventHandlerImpl(); }
	public final static void delete_StringEventHandlerImpl(long jarg1) { FlowNative.delete_StringEventHandlerImpl(jarg1); }
	/**
	 * The audio run entries keep channel, samples, count and label in the same order as the audio
	 * notify forms, so a handler and a notify call line up argument for argument.
	 */
	public final static void AudioEventHandler_run(long jarg1, AudioEventHandler jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4) { FlowNative.AudioEventHandler_run(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4); }
	public final static void AudioEventHandlerImpl_change_ownership(AudioEventHandlerImpl jarg1, long jarg1_, boolean jarg2) { FlowNative.AudioEventHandlerImpl_change_ownership(jarg1, jarg1_, jarg2); }
	public final static void AudioEventHandlerImpl_director_connect(AudioEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) { FlowNative.AudioEventHandlerImpl_director_connect(jarg1, jarg1_, jarg2, jarg3); }
	public final static void AudioEventHandlerImpl_run(long jarg1, AudioEventHandlerImpl jarg1_, int jarg2, short[] jarg2_, int jarg3, String jarg4) { FlowNative.AudioEventHandlerImpl_run(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg4); }
	public final static long new_AudioEventHandlerImpl() { return FlowNative.new_AudioEventHandlerImpl(); }
	public final static void delete_AudioEventHandlerImpl(long jarg1) { FlowNative.delete_AudioEventHandlerImpl(jarg1); }
	public final static void DoubleEventHandler_run(long jarg1, DoubleEventHandler jarg1_, double jarg2) { FlowNative.DoubleEventHandler_run(jarg1, jarg1_, jarg2); }
	public final static void DoubleEventHandlerImpl_change_ownership(DoubleEventHandlerImpl jarg1, long jarg1_, boolean jarg2) { FlowNative.DoubleEventHandlerImpl_change_ownership(jarg1, jarg1_, jarg2); }
	public final static void DoubleEventHandlerImpl_director_connect(DoubleEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) { FlowNative.DoubleEventHandlerImpl_director_connect(jarg1, jarg1_, jarg2, jarg3); }
	public final static void DoubleEventHandlerImpl_run(long jarg1, DoubleEventHandlerImpl jarg1_, double jarg2) { FlowNative.DoubleEventHandlerImpl_run(jarg1, jarg1_, jarg2); }
	public final static long new_DoubleEventHandlerImpl() { return FlowNative.new_DoubleEventHandlerImpl(); }
	public final static void delete_DoubleEventHandlerImpl(long jarg1) { FlowNative.delete_DoubleEventHandlerImpl(jarg1); }
	public final static void IntEventHandler_run(long jarg1, IntEventHandler jarg1_, int jarg2) { FlowNative.IntEventHandler_run(jarg1, jarg1_, jarg2); }
	public final static void IntEventHandlerImpl_change_ownership(IntEventHandlerImpl jarg1, long jarg1_, boolean jarg2) { FlowNative.IntEventHandlerImpl_change_ownership(jarg1, jarg1_, jarg2); }
	public final static void IntEventHandlerImpl_director_connect(IntEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) { FlowNative.IntEventHandlerImpl_director_connect(jarg1, jarg1_, jarg2, jarg3); }
	public final static void IntEventHandlerImpl_run(long jarg1, IntEventHandlerImpl jarg1_, int jarg2) { FlowNative.IntEventHandlerImpl_run(jarg1, jarg1_, jarg2); }
	public final static long new_IntEventHandlerImpl() { return FlowNative.new_IntEventHandlerImpl(); }
	public final static void delete_IntEventHandlerImpl(long jarg1) { FlowNative.delete_IntEventHandlerImpl(jarg1); }
	/**
	 * The error run entries take int then String, the order Block_pushException and the error
	 * director callback also use.
	 */
	public final static void ErrorEventHandler_run(long jarg1, ErrorEventHandler jarg1_, int jarg2, String jarg3) { FlowNative.ErrorEventHandler_run(jarg1, jarg1_, jarg2, jarg3); }
	public final static void ErrorEventHandlerImpl_change_ownership(ErrorEventHandlerImpl jarg1, long jarg1_, boolean jarg2) { FlowNative.ErrorEventHandlerImpl_change_ownership(jarg1, jarg1_, jarg2); }
	public final static void ErrorEventHandlerImpl_director_connect(ErrorEventHandlerImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3) { FlowNative.ErrorEventHandlerImpl_director_connect(jarg1, jarg1_, jarg2, jarg3); }
	public final static void ErrorEventHandlerImpl_run(long jarg1, ErrorEventHandlerImpl jarg1_, int jarg2, String jarg3) { FlowNative.ErrorEventHandlerImpl_run(jarg1, jarg1_, jarg2, jarg3); }
	public final static long new_ErrorEventHandlerImpl() { return FlowNative.new_ErrorEventHandlerImpl(); }
	public final static void delete_ErrorEventHandlerImpl(long jarg1) { FlowNative.delete_ErrorEventHandlerImpl(jarg1); }
	/**
	 * Each handler interface has three constructor forms. __SWIG_0 takes another handler of the
	 * same interface with its proxy, in SWIG's copy-constructor shape. __SWIG_1 takes a bare long.
	 * __SWIG_2 takes an Impl handle with its proxy. Each interface also has its own delete.
	 */
	public final static long new_EventHandler__SWIG_0(long jarg1, EventHandler jarg1_) { return FlowNative.new_EventHandler__SWIG_0(jarg1, jarg1_); }
	public final static long new_EventHandler__SWIG_1(long jarg1) { return FlowNative.new_EventHandler__SWIG_1(jarg1); }
	public final static long new_EventHandler__SWIG_2(long jarg1, EventHandlerImpl jarg1_) { return FlowNative.new_EventHandler__SWIG_2(jarg1, jarg1_); }
	public final static void delete_EventHandler(long jarg1) { FlowNative.delete_EventHandler(jarg1); }
	public final static long new_SerializedDataEventHandler__SWIG_0(long jarg1, SerializedDataEventHandler jarg1_) { return FlowNative.new_SerializedDataEventHandler__SWIG_0(jarg1, jarg1_); }
	public final static long new_SerializedDataEventHandler__SWIG_1(long jarg1) { return FlowNative.new_SerializedDataEventHandler__SWIG_1(jarg1); }
	public final static long new_SerializedDataEventHandler__SWIG_2(long jarg1, SerializedDataEventHandlerImpl jarg1_) { return FlowNative.new_SerializedDataEventHandler__SWIG_2(jarg1, jarg1_); }
	public final static void delete_SerializedDataEventHandler(long jarg1) { FlowNative.delete_SerializedDataEventHandler(jarg1); }
	public final static long new_StringEventHandler__SWIG_0(long jarg1, StringEventHandler jarg1_) { return FlowNative.new_StringEventHandler__SWIG_0(jarg1, jarg1_); }
	public final static long new_StringEventHandler__SWIG_1(long jarg1) { return FlowNative.new_StringEventHandler__SWIG_1(jarg1); }
	public final static long new_StringEventHandler__SWIG_2(long jarg1, StringEventHandlerImpl jarg1_) { return FlowNative.new_StringEventHandler__SWIG_2(jarg1, jarg1_); }
	public final static void delete_StringEventHandler(long jarg1) { FlowNative.delete_StringEventHandler(jarg1); }
	public final static long new_AudioEventHandler__SWIG_0(long jarg1, AudioEventHandler jarg1_) { return FlowNative.new_AudioEventHandler__SWIG_0(jarg1, jarg1_); }
	public final static long new_AudioEventHandler__SWIG_1(long jarg1) { return FlowNative.new_AudioEventHandler__SWIG_1(jarg1); }
	public final static long new_AudioEventHandler__SWIG_2(long jarg1, AudioEventHandlerImpl jarg1_) { return FlowNative.new_AudioEventHandler__SWIG_2(jarg1, jarg1_); }
	public final static void delete_AudioEventHandler(long jarg1) { FlowNative.delete_AudioEventHandler(jarg1); }
	public final static long new_DoubleEventHandler__SWIG_0(long jarg1, DoubleEventHandler jarg1_) { return FlowNative.new_DoubleEventHandler__SWIG_0(jarg1, jarg1_); }
	public final static long new_DoubleEventHandler__SWIG_1(long jarg1) { return FlowNative.new_DoubleEventHandler__SWIG_1(jarg1); }
	public final static long new_DoubleEventHandler__SWIG_2(long jarg1, DoubleEventHandlerImpl jarg1_) { return FlowNative.new_DoubleEventHandler__SWIG_2(jarg1, jarg1_); }
	public final static void delete_DoubleEventHandler(long jarg1) { FlowNative.delete_DoubleEventHandler(jarg1); }
	public final static long new_IntEventHandler__SWIG_0(long jarg1, IntEventHandler jarg1_) { return FlowNative.new_IntEventHandler__SWIG_0(jarg1, jarg1_); }
	public final static long new_IntEventHandler__SWIG_1(long jarg1) { return FlowNative.new_IntEventHandler__SWIG_1(jarg1); }
	public final static long new_IntEventHandler__SWIG_2(long jarg1, IntEventHandlerImpl jarg1_) { return FlowNative.new_IntEventHandler__SWIG_2(jarg1, jarg1_); }
	public final static void delete_IntEventHandler(long jarg1) { FlowNative.delete_IntEventHandler(jarg1); }
	public final static long new_ErrorEventHandler__SWIG_0(long jarg1, ErrorEventHandler jarg1_) { return FlowNative.new_ErrorEventHandler__SWIG_0(jarg1, jarg1_); }
	public final static long new_ErrorEventHandler__SWIG_1(long jarg1) { return FlowNative.new_ErrorEventHandler__SWIG_1(jarg1); }
	public final static long new_ErrorEventHandler__SWIG_2(long jarg1, ErrorEventHandlerImpl jarg1_) { return FlowNative.new_ErrorEventHandler__SWIG_2(jarg1, jarg1_); }
	public final static void delete_ErrorEventHandler(long jarg1) { FlowNative.delete_ErrorEventHandler(jarg1); }
	/**
	 * These process-wide settings take no receiver handle, so they are tied to no particular
	 * object. The JVM value travels as a bare long, and the connection manager and asset accessor
	 * as plain Object, so the compiler checks nothing about what is passed in.
	 */
	public final static void setJvm(long jarg1) { FlowNative.setJvm(jarg1); }
	public final static long getJvm() { return FlowNative.getJvm(); }
	public final static void setConnectionManager(Object jarg1) { FlowNative.setConnectionManager(jarg1); }
	public final static Object getConnectionManager() { return FlowNative.getConnectionManager(); }
	/**
	 * Unlike the JVM value and the connection manager, the asset accessor has no getter here, so a
	 * value set through it cannot be read back through this class.
	 */
	public final static void setAssetAccessor(Object jarg1) { FlowNative.setAssetAccessor(jarg1); }
	/**
	 * Takes the receiver and a boolean only; the buffer's configuration has no getter here besides
	 * its id.
	 */
	public final static void AudioBuffer_enableTransmissionOfResidualDataAtPeriodicNotification(long jarg1, AudioBuffer jarg1_, boolean jarg2) { FlowNative.AudioBuffer_enableTransmissionOfResidualDataAtPeriodicNotification(jarg1, jarg1_, jarg2); }
	public final static int AudioBuffer_getId(long jarg1, AudioBuffer jarg1_) { return FlowNative.AudioBuffer_getId(jarg1, jarg1_); }
	public final static long new_AudioBuffer__SWIG_0(long jarg1) { return FlowNative.new_AudioBuffer__SWIG_0(jarg1); }
	/**
	 * The typed constructor takes three ints. Like the other all-int constructors here, it
	 * compiles with its arguments in any order, so a swapped pair only shows up at run time.
	 */
	public final static long new_AudioBuffer__SWIG_1(int jarg1, int jarg2, int jarg3) { return FlowNative.new_AudioBuffer__SWIG_1(jarg1, jarg2, jarg3); }
	public final static void delete_AudioBuffer(long jarg1) { FlowNative.delete_AudioBuffer(jarg1); }
	public final static long AudioBuffer_SWIGUpcast(long jarg1) { return FlowNative.AudioBuffer_SWIGUpcast(jarg1); }
	public final static int AudioDistributor_getId(long jarg1, AudioDistributor jarg1_) { return FlowNative.AudioDistributor_getId(jarg1, jarg1_); }
	public final static long new_AudioDistributor__SWIG_0(long jarg1) { return FlowNative.new_AudioDistributor__SWIG_0(jarg1); }
	public final static long new_AudioDistributor__SWIG_1() { return FlowNative.new_AudioDistributor__SWIG_1(); }
	public final static void delete_AudioDistributor(long jarg1) { FlowNative.delete_AudioDistributor(jarg1); }
	public final static long AudioDistributor_SWIGUpcast(long jarg1) { return FlowNative.AudioDistributor_SWIGUpcast(jarg1); }
	public final static int AudioFileWavReader_getId(long jarg1, AudioFileWavReader jarg1_) { return FlowNative.AudioFileWavReader_getId(jarg1, jarg1_); }
	/**
	 * The WAV reader's flags, padding and initial batch speech time are write-only from this
	 * class; it exposes no getter for any of them.
	 */
	public final static void AudioFileWavReader_setAppendEndFlag(long jarg1, AudioFileWavReader jarg1_, boolean jarg2) { FlowNative.AudioFileWavReader_setAppendEndFlag(jarg1, jarg1_, jarg2); }
	public final static void AudioFileWavReader_setAppendStartFlag(long jarg1, AudioFileWavReader jarg1_, boolean jarg2) { FlowNative.AudioFileWavReader_setAppendStartFlag(jarg1, jarg1_, jarg2); }
	public final static void AudioFileWavReader_setPadding(long jarg1, AudioFileWavReader jarg1_, boolean jarg2) { FlowNative.AudioFileWavReader_setPadding(jarg1, jarg1_, jarg2); }
	public final static void AudioFileWavReader_setInitialBatchInputSpeechTime(long jarg1, AudioFileWavReader jarg1_, double jarg2) { FlowNative.AudioFileWavReader_setInitialBatchInputSpeechTime(jarg1, jarg1_, jarg2); }
	public final static long new_AudioFileWavReader__SWIG_0(long jarg1) { return FlowNative.new_AudioFileWavReader__SWIG_0(jarg1); }
	/**
	 * Reader constructors follow the trailing-argument pattern: __SWIG_1 takes a String, an int
	 * and a double, and __SWIG_2 drops the double. The writer's typed constructor below takes a
	 * String and two ints, so its two ints can be swapped without a compile error.
	 */
	public final static long new_AudioFileWavReader__SWIG_1(String jarg1, int jarg2, double jarg3) { return FlowNative.new_AudioFileWavReader__SWIG_1(jarg1, jarg2, jarg3); }
	public final static long new_AudioFileWavReader__SWIG_2(String jarg1, int jarg2) { return FlowNative.new_AudioFileWavReader__SWIG_2(jarg1, jarg2); }
	public final static void delete_AudioFileWavReader(long jarg1) { FlowNative.delete_AudioFileWavReader(jarg1); }
	public final static long AudioFileWavReader_SWIGUpcast(long jarg1) { return FlowNative.AudioFileWavReader_SWIGUpcast(jarg1); }
	public final static int AudioFileWavWriter_getId(long jarg1, AudioFileWavWriter jarg1_) { return FlowNative.AudioFileWavWriter_getId(jarg1, jarg1_); }
	public final static long new_AudioFileWavWriter__SWIG_0(long jarg1) { return FlowNative.new_AudioFileWavWriter__SWIG_0(jarg1); }
	public final static long new_AudioFileWavWriter__SWIG_1(String jarg1, int jarg2, int jarg3) { return FlowNative.new_AudioFileWavWriter__SWIG_1(jarg1, jarg2, jarg3); }
	public final static void delete_AudioFileWavWriter(long jarg1) { FlowNative.delete_AudioFileWavWriter(jarg1); }
	public final static long AudioFileWavWriter_SWIGUpcast(long jarg1) { return FlowNative.AudioFileWavWriter_SWIGUpcast(jarg1); }
	public final static int AudioGainController_getId(long jarg1, AudioGainController jarg1_) { return FlowNative.AudioGainController_getId(jarg1, jarg1_); }
	/**
	 * The output gain is read as a double, and the typed constructor also takes a single double; a
	 * bare form with no argument is __SWIG_2.
	 */
	public final static double AudioGainController_getOutputGain(long jarg1, AudioGainController jarg1_) { return FlowNative.AudioGainController_getOutputGain(jarg1, jarg1_); }
	public final static long new_AudioGainController__SWIG_0(long jarg1) { return FlowNative.new_AudioGainController__SWIG_0(jarg1); }
	public final static long new_AudioGainController__SWIG_1(double jarg1) { return FlowNative.new_AudioGainController__SWIG_1(jarg1); }
	public final static long new_AudioGainController__SWIG_2() { return FlowNative.new_AudioGainController__SWIG_2(); }
	public final static void delete_AudioGainController(long jarg1) { FlowNative.delete_AudioGainController(jarg1); }
	public final static long AudioGainController_SWIGUpcast(long jarg1) { return FlowNative.AudioGainController_SWIGUpcast(jarg1); }
	public final static int AudioPeakMeter_getId(long jarg1, AudioPeakMeter jarg1_) { return FlowNative.AudioPeakMeter_getId(jarg1, jarg1_); }
	public final static long new_AudioPeakMeter__SWIG_0(long jarg1) { return FlowNative.new_AudioPeakMeter__SWIG_0(jarg1); }
	/**
	 * The typed constructor takes one int, and the argument-free form is __SWIG_2, after the
	 * bare-long __SWIG_0.
	 */
	public final static long new_AudioPeakMeter__SWIG_1(int jarg1) { return FlowNative.new_AudioPeakMeter__SWIG_1(jarg1); }
	public final static long new_AudioPeakMeter__SWIG_2() { return FlowNative.new_AudioPeakMeter__SWIG_2(); }
	public final static void delete_AudioPeakMeter(long jarg1) { FlowNative.delete_AudioPeakMeter(jarg1); }
	public final static long AudioPeakMeter_SWIGUpcast(long jarg1) { return FlowNative.AudioPeakMeter_SWIGUpcast(jarg1); }
	public final static int AudioResampler_getId(long jarg1, AudioResampler jarg1_) { return FlowNative.AudioResampler_getId(jarg1, jarg1_); }
	/**
	 * Four int getters report the source and target rates, channel count and quality. Nothing in
	 * this class fixes which constructor argument each getter reflects.
	 */
	public final static int AudioResampler_getFromFs(long jarg1, AudioResampler jarg1_) { return FlowNative.AudioResampler_getFromFs(jarg1, jarg1_); }
	public final static int AudioResampler_getToFs(long jarg1, AudioResampler jarg1_) { return FlowNative.AudioResampler_getToFs(jarg1, jarg1_); }
	public final static int AudioResampler_getNumChannels(long jarg1, AudioResampler jarg1_) { return FlowNative.AudioResampler_getNumChannels(jarg1, jarg1_); }
	public final static int AudioResampler_getQuality(long jarg1, AudioResampler jarg1_) { return FlowNative.AudioResampler_getQuality(jarg1, jarg1_); }
	public final static long new_AudioResampler__SWIG_0(long jarg1) { return FlowNative.new_AudioResampler__SWIG_0(jarg1); }
	/**
	 * Takes four ints, so any reordering of the arguments still compiles; a wrong order would only
	 * surface at run time.
	 */
	public final static long new_AudioResampler__SWIG_1(int jarg1, int jarg2, int jarg3, int jarg4) { return FlowNative.new_AudioResampler__SWIG_1(jarg1, jarg2, jarg3, jarg4); }
	public final static void delete_AudioResampler(long jarg1) { FlowNative.delete_AudioResampler(jarg1); }
	public final static long AudioResampler_SWIGUpcast(long jarg1) { return FlowNative.AudioResampler_SWIGUpcast(jarg1); }
	/**
	 * Edge constructors drop trailing arguments one at a time, from (String, String, long) down to
	 * none, numbered 0 to 3 as arguments fall away. The long comes last, so it can only be given
	 * together with both Strings.
	 */
	public final static long new_Edge__SWIG_0(String jarg1, String jarg2, long jarg3) { return FlowNative.new_Edge__SWIG_0(jarg1, jarg2, jarg3); }
	public final static long new_Edge__SWIG_1(String jarg1, String jarg2) { return FlowNative.new_Edge__SWIG_1(jarg1, jarg2); }
	public final static long new_Edge__SWIG_2(String jarg1) { return FlowNative.new_Edge__SWIG_2(jarg1); }
	public final static long new_Edge__SWIG_3() { return FlowNative.new_Edge__SWIG_3(); }
	/**
	 * to and from attach a Block, passed as handle plus proxy, with an optional trailing String;
	 * the __SWIG_1 forms omit that String.
	 */
	public final static void Edge_to__SWIG_0(long jarg1, Edge jarg1_, long jarg2, Block jarg2_, String jarg3) { FlowNative.Edge_to__SWIG_0(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Edge_to__SWIG_1(long jarg1, Edge jarg1_, long jarg2, Block jarg2_) { FlowNative.Edge_to__SWIG_1(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Edge_from__SWIG_0(long jarg1, Edge jarg1_, long jarg2, Block jarg2_, String jarg3) { FlowNative.Edge_from__SWIG_0(jarg1, jarg1_, jarg2, jarg2_, jarg3); }
	public final static void Edge_from__SWIG_1(long jarg1, Edge jarg1_, long jarg2, Block jarg2_) { FlowNative.Edge_from__SWIG_1(jarg1, jarg1_, jarg2, jarg2_); }
	public final static long Edge_getBasePtr(long jarg1, Edge jarg1_) { return FlowNative.Edge_getBasePtr(jarg1, jarg1_); }
	/**
	 * These return bare long handles rather than Block proxies. A proxy built from them must not
	 * delete the native Block when it is collected unless ownership is known to pass to it, and
	 * nothing in the return type says so.
	 */
	public final static long Edge_getFromBlock(long jarg1, Edge jarg1_) { return FlowNative.Edge_getFromBlock(jarg1, jarg1_); }
	public final static long Edge_getToBlock(long jarg1, Edge jarg1_) { return FlowNative.Edge_getToBlock(jarg1, jarg1_); }
	/**
	 * Type, signal, slot and label each come back as a String from their own native call; all four
	 * share one signature, so one can be called in place of another and still compile.
	 */
	public final static String Edge_getType(long jarg1, Edge jarg1_) { return FlowNative.Edge_getType(jarg1, jarg1_); }
	public final static String Edge_getSignal(long jarg1, Edge jarg1_) { return FlowNative.Edge_getSignal(jarg1, jarg1_); }
	public final static String Edge_getSlot(long jarg1, Edge jarg1_) { return FlowNative.Edge_getSlot(jarg1, jarg1_); }
	/**
	 * The size is returned as a long, wider than the int used for the limit setter below.
	 */
	public final static long Edge_getSize(long jarg1, Edge jarg1_) { return FlowNative.Edge_getSize(jarg1, jarg1_); }
	public final static String Edge_getLabel(long jarg1, Edge jarg1_) { return FlowNative.Edge_getLabel(jarg1, jarg1_); }
	public final static int Edge_getId(long jarg1, Edge jarg1_) { return FlowNative.Edge_getId(jarg1, jarg1_); }
	/**
	 * The sync flag is a boolean with its own getter and setter; nothing here caches it.
	 */
	public final static boolean Edge_isSync(long jarg1, Edge jarg1_) { return FlowNative.Edge_isSync(jarg1, jarg1_); }
	public final static void Edge_setSync(long jarg1, Edge jarg1_, boolean jarg2) { FlowNative.Edge_setSync(jarg1, jarg1_, jarg2); }
	public final static long Edge_getLimit(long jarg1, Edge jarg1_) { return FlowNative.Edge_getLimit(jarg1, jarg1_); }
	/**
	 * Edge_getLimit returns a long, but Edge_setLimit takes an int. A limit read as 3000000000
	 * cannot be written back without narrowing: (int) 3000000000L becomes -1294967296, because
	 * 3000000000 - 4294967296 = -1294967296. Values up to 2147483647 round-trip unchanged.
	 */
	public final static void Edge_setLimit(long jarg1, Edge jarg1_, int jarg2) { FlowNative.Edge_setLimit(jarg1, jarg1_, jarg2); }
	/**
	 * The Edge overload of isinstance; its suffix is 1 only because the Block overload was
	 * numbered 0 first.
	 */
	public final static boolean isinstance__SWIG_1(long jarg1, Edge jarg1_, String jarg2) { return FlowNative.isinstance__SWIG_1(jarg1, jarg1_, jarg2); }
	public final static void delete_Edge(long jarg1) { FlowNative.delete_Edge(jarg1); }
	/**
	 * Fanout exposes only the common component entries: getId, the two constructors, delete and
	 * upcast.
	 */
	public final static int Fanout_getId(long jarg1, Fanout jarg1_) { return FlowNative.Fanout_getId(jarg1, jarg1_); }
	public final static long new_Fanout__SWIG_0(long jarg1) { return FlowNative.new_Fanout__SWIG_0(jarg1); }
	public final static long new_Fanout__SWIG_1() { return FlowNative.new_Fanout__SWIG_1(); }
	public final static void delete_Fanout(long jarg1) { FlowNative.delete_Fanout(jarg1); }
	public final static long Fanout_SWIGUpcast(long jarg1) { return FlowNative.Fanout_SWIGUpcast(jarg1); }
	public final static int OggDecoder_getId(long jarg1, OggDecoder jarg1_) { return FlowNative.OggDecoder_getId(jarg1, jarg1_); }
	/**
	 * The wait-decode-request mode is write-only from this class. The buffer size is an int with
	 * both a setter and a getter.
	 */
	public final static void OggDecoder_enableWaitDecodeRequestMode(long jarg1, OggDecoder jarg1_, boolean jarg2) { FlowNative.OggDecoder_enableWaitDecodeRequestMode(jarg1, jarg1_, jarg2); }
	public final static void OggDecoder_setBufferBytes(long jarg1, OggDecoder jarg1_, int jarg2) { FlowNative.OggDecoder_setBufferBytes(jarg1, jarg1_, jarg2); }
	public final static int OggDecoder_getBufferBytes(long jarg1, OggDecoder jarg1_) { return FlowNative.OggDecoder_getBufferBytes(jarg1, jarg1_); }
	public final static long new_OggDecoder__SWIG_0(long jarg1) { return FlowNative.new_OggDecoder__SWIG_0(jarg1); }
	public final static long new_OggDecoder__SWIG_1() { return FlowNative.new_OggDecoder__SWIG_1(); }
	public final static void delete_OggDecoder(long jarg1) { FlowNative.delete_OggDecoder(jarg1); }
	public final static long OggDecoder_SWIGUpcast(long jarg1) { return FlowNative.OggDecoder_SWIGUpcast(jarg1); }
	public final static int OpusDecoder_getId(long jarg1, OpusDecoder jarg1_) { return FlowNative.OpusDecoder_getId(jarg1, jarg1_); }
	/**
	 * Channels and fps are read as int and the sample rate as double, matching the int and double
	 * types in the constructors below; nothing here maps constructor positions to these getters.
	 */
	public final static int OpusDecoder_getChannels(long jarg1, OpusDecoder jarg1_) { return FlowNative.OpusDecoder_getChannels(jarg1, jarg1_); }
	public final static int OpusDecoder_getFps(long jarg1, OpusDecoder jarg1_) { return FlowNative.OpusDecoder_getFps(jarg1, jarg1_); }
	public final static double OpusDecoder_getSamplerate(long jarg1, OpusDecoder jarg1_) { return FlowNative.OpusDecoder_getSamplerate(jarg1, jarg1_); }
	public final static long new_OpusDecoder__SWIG_0(long jarg1) { return FlowNative.new_OpusDecoder__SWIG_0(jarg1); }
	/**
	 * OpusDecoder constructor suffixes count dropped trailing arguments. With __SWIG_0 reserved
	 * for the bare-long form, a call with n of the three arguments goes to __SWIG_(1 + 3 - n). So
	 * (int) alone is 1 + 3 - 1 = __SWIG_3, and no arguments gives __SWIG_4.
	 */
	public final static long new_OpusDecoder__SWIG_1(int jarg1, double jarg2, int jarg3) { return FlowNative.new_OpusDecoder__SWIG_1(jarg1, jarg2, jarg3); }
	public final static long new_OpusDecoder__SWIG_2(int jarg1, double jarg2) { return FlowNative.new_OpusDecoder__SWIG_2(jarg1, jarg2); }
	public final static long new_OpusDecoder__SWIG_3(int jarg1) { return FlowNative.new_OpusDecoder__SWIG_3(jarg1); }
	public final static long new_OpusDecoder__SWIG_4() { return FlowNative.new_OpusDecoder__SWIG_4(); }
	public final static void delete_OpusDecoder(long jarg1) { FlowNative.delete_OpusDecoder(jarg1); }
	public final static long OpusDecoder_SWIGUpcast(long jarg1) { return FlowNative.OpusDecoder_SWIGUpcast(jarg1); }
	public final static int OpusEncoder_getId(long jarg1, OpusEncoder jarg1_) { return FlowNative.OpusEncoder_getId(jarg1, jarg1_); }
	/**
	 * Bitrate, channels and fps are read as int and the sample rate as double, the same split as
	 * the decoder plus a bitrate.
	 */
	public final static int OpusEncoder_getBitrate(long jarg1, OpusEncoder jarg1_) { return FlowNative.OpusEncoder_getBitrate(jarg1, jarg1_); }
	public final static int OpusEncoder_getChannels(long jarg1, OpusEncoder jarg1_) { return FlowNative.OpusEncoder_getChannels(jarg1, jarg1_); }
	public final static int OpusEncoder_getFps(long jarg1, OpusEncoder jarg1_) { return FlowNative.OpusEncoder_getFps(jarg1, jarg1_); }
	public final static double OpusEncoder_getSamplerate(long jarg1, OpusEncoder jarg1_) { return FlowNative.OpusEncoder_getSamplerate(jarg1, jarg1_); }
	public final static long new_OpusEncoder__SWIG_0(long jarg1) { return FlowNative.new_OpusEncoder__SWIG_0(jarg1); }
	/**
	 * OpusEncoder has four trailing arguments, so the rule becomes __SWIG_(1 + 4 - n). For
	 * example, (int, double) with n = 2 lands on __SWIG_3, and the empty form on __SWIG_5.
	 */
	public final static long new_OpusEncoder__SWIG_1(int jarg1, double jarg2, int jarg3, int jarg4) { return FlowNative.new_OpusEncoder__SWIG_1(jarg1, jarg2, jarg3, jarg4); }
	public final static long new_OpusEncoder__SWIG_2(int jarg1, double jarg2, int jarg3) { return FlowNative.new_OpusEncoder__SWIG_2(jarg1, jarg2, jarg3); }
	public final static long new_OpusEncoder__SWIG_3(int jarg1, double jarg2) { return FlowNative.new_OpusEncoder__SWIG_3(jarg1, jarg2); }
	public final static long new_OpusEncoder__SWIG_4(int jarg1) { return FlowNative.new_OpusEncoder__SWIG_4(jarg1); }
	public final static long new_OpusEncoder__SWIG_5() { return FlowNative.new_OpusEncoder__SWIG_5(); }
	public final static void delete_OpusEncoder(long jarg1) { FlowNative.delete_OpusEncoder(jarg1); }
	public final static long OpusEncoder_SWIGUpcast(long jarg1) { return FlowNative.OpusEncoder_SWIGUpcast(jarg1); }
	public final static int PluginHost_getId(long jarg1, PluginHost jarg1_) { return FlowNative.PluginHost_getId(jarg1, jarg1_); }
	public final static long new_PluginHost__SWIG_0(long jarg1) { return FlowNative.new_PluginHost__SWIG_0(jarg1); }
	/**
	 * Takes three Strings of the same type, so swapping any two compiles without complaint and
	 * only fails at run time.
	 */
	public final static long new_PluginHost__SWIG_1(String jarg1, String jarg2, String jarg3) { return FlowNative.new_PluginHost__SWIG_1(jarg1, jarg2, jarg3); }
	public final static void delete_PluginHost(long jarg1) { FlowNative.delete_PluginHost(jarg1); }
	public final static long PluginHost_SWIGUpcast(long jarg1) { return FlowNative.PluginHost_SWIGUpcast(jarg1); }
	/**
	 * Session lifecycle hooks: initialized and finalized take an EventHandler, and failed takes an
	 * ErrorEventHandler, each passed as handle plus proxy.
	 */
	public final static void Session_setOnInitialized(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_) { FlowNative.Session_setOnInitialized(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Session_setOnFinalized(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_) { FlowNative.Session_setOnFinalized(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Session_setOnFailed(long jarg1, Session jarg1_, long jarg2, ErrorEventHandler jarg2_) { FlowNative.Session_setOnFailed(jarg1, jarg1_, jarg2, jarg2_); }
	/**
	 * loadGraph, loadConfig and loadConfigFile each take a single String, so the compiler cannot
	 * tell them apart by argument; calling the wrong one compiles and only misbehaves at run time.
	 */
	public final static void Session_loadGraph(long jarg1, Session jarg1_, String jarg2) { FlowNative.Session_loadGraph(jarg1, jarg1_, jarg2); }
	public final static void Session_loadConfig(long jarg1, Session jarg1_, String jarg2) { FlowNative.Session_loadConfig(jarg1, jarg1_, jarg2); }
	public final static void Session_loadConfigFile(long jarg1, Session jarg1_, String jarg2) { FlowNative.Session_loadConfigFile(jarg1, jarg1_, jarg2); }
	/**
	 * Returns a boolean for a String key; unset below takes the same single String.
	 */
	public final static boolean Session_hasKey(long jarg1, Session jarg1_, String jarg2) { return FlowNative.Session_hasKey(jarg1, jarg1_, jarg2); }
	/**
	 * setEventHandler and its String, Error and Int siblings take a String key before the handler
	 * pair. They mirror Session_set__SWIG_4 to __SWIG_7 argument for argument. Session accepts
	 * only these four handler kinds, not the SerializedData, Audio or Double ones that Block slots
	 * take.
	 */
	public final static void Session_setEventHandler(long jarg1, Session jarg1_, String jarg2, long jarg3, EventHandler jarg3_) { FlowNative.Session_setEventHandler(jarg1, jarg1_, jarg2, jarg3, jarg3_); }
	public final static void Session_setStringEventHandler(long jarg1, Session jarg1_, String jarg2, long jarg3, StringEventHandler jarg3_) { FlowNative.Session_setStringEventHandler(jarg1, jarg1_, jarg2, jarg3, jarg3_); }
	public final static void Session_setErrorEventHandler(long jarg1, Session jarg1_, String jarg2, long jarg3, ErrorEventHandler jarg3_) { FlowNative.Session_setErrorEventHandler(jarg1, jarg1_, jarg2, jarg3, jarg3_); }
	public final static void Session_setIntEventHandler(long jarg1, Session jarg1_, String jarg2, long jarg3, IntEventHandler jarg3_) { FlowNative.Session_setIntEventHandler(jarg1, jarg1_, jarg2, jarg3, jarg3_); }
	/**
	 * The value forms run double, int, boolean, String as suffixes 0 to 3, then the handler forms
	 * occupy 4 to 7 in the same Event, String, Error, Int order as the named setters above.
	 */
	public final static void Session_set__SWIG_0(long jarg1, Session jarg1_, String jarg2, double jarg3) { FlowNative.Session_set__SWIG_0(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Session_set__SWIG_1(long jarg1, Session jarg1_, String jarg2, int jarg3) { FlowNative.Session_set__SWIG_1(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Session_set__SWIG_2(long jarg1, Session jarg1_, String jarg2, boolean jarg3) { FlowNative.Session_set__SWIG_2(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Session_set__SWIG_3(long jarg1, Session jarg1_, String jarg2, String jarg3) { FlowNative.Session_set__SWIG_3(jarg1, jarg1_, jarg2, jarg3); }
	public final static void Session_set__SWIG_4(long jarg1, Session jarg1_, String jarg2, long jarg3, EventHandler jarg3_) { FlowNative.Session_set__SWIG_4(jarg1, jarg1_, jarg2, jarg3, jarg3_); }
	public final static void Session_set__SWIG_5(long jarg1, Session jarg1_, String jarg2, long jarg3, StringEventHandler jarg3_) { FlowNative.Session_set__SWIG_5(jarg1, jarg1_, jarg2, jarg3, jarg3_); }
	public final static void Session_set__SWIG_6(long jarg1, Session jarg1_, String jarg2, long jarg3, ErrorEventHandler jarg3_) { FlowNative.Session_set__SWIG_6(jarg1, jarg1_, jarg2, jarg3, jarg3_); }
	public final static void Session_set__SWIG_7(long jarg1, Session jarg1_, String jarg2, long jarg3, IntEventHandler jarg3_) { FlowNative.Session_set__SWIG_7(jarg1, jarg1_, jarg2, jarg3, jarg3_); }
	/**
	 * Takes only the key String; no form here removes a handler by handler type.
	 */
	public final static void Session_unset(long jarg1, Session jarg1_, String jarg2) { FlowNative.Session_unset(jarg1, jarg1_, jarg2); }
	/**
	 * __SWIG_1 drops the last String of the seven-argument __SWIG_0. Both keep Block_pushLog's
	 * leading order of String, String, int, String, String.
	 */
	public final static void Session_pushLog__SWIG_0(long jarg1, Session jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6, String jarg7) { FlowNative.Session_pushLog__SWIG_0(jarg1, jarg1_, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7); }
	public final static void Session_pushLog__SWIG_1(long jarg1, Session jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6) { FlowNative.Session_pushLog__SWIG_1(jarg1, jarg1_, jarg2, jarg3, jarg4, jarg5, jarg6); }
	/**
	 * prepared takes only the receiver and returns nothing. poll returns a boolean, and __SWIG_1
	 * omits the boolean argument that __SWIG_0 takes.
	 */
	public final static void Session_prepared(long jarg1, Session jarg1_) { FlowNative.Session_prepared(jarg1, jarg1_); }
	public final static boolean Session_poll__SWIG_0(long jarg1, Session jarg1_, boolean jarg2) { return FlowNative.Session_poll__SWIG_0(jarg1, jarg1_, jarg2); }
	public final static boolean Session_poll__SWIG_1(long jarg1, Session jarg1_) { return FlowNative.Session_poll__SWIG_1(jarg1, jarg1_); }
	/**
	 * start comes in three forms: with an EventHandler and an ErrorEventHandler, with the
	 * EventHandler only, or bare. Each handler travels as handle plus proxy, in that order.
	 */
	public final static void Session_start__SWIG_0(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_, long jarg3, ErrorEventHandler jarg3_) { FlowNative.Session_start__SWIG_0(jarg1, jarg1_, jarg2, jarg2_, jarg3, jarg3_); }
	public final static void Session_start__SWIG_1(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_) { FlowNative.Session_start__SWIG_1(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Session_start__SWIG_2(long jarg1, Session jarg1_) { FlowNative.Session_start__SWIG_2(jarg1, jarg1_); }
	/**
	 * stop takes an optional EventHandler: __SWIG_0 passes one as handle plus proxy, and __SWIG_1
	 * passes none.
	 */
	public final static void Session_stop__SWIG_0(long jarg1, Session jarg1_, long jarg2, EventHandler jarg2_) { FlowNative.Session_stop__SWIG_0(jarg1, jarg1_, jarg2, jarg2_); }
	public final static void Session_stop__SWIG_1(long jarg1, Session jarg1_) { FlowNative.Session_stop__SWIG_1(jarg1, jarg1_); }
	/**
	 * Has a single form with no arguments, so it carries no __SWIG suffix.
	 */
	public final static long new_Session() { return FlowNative.new_Session(); }
	public final static void delete_Session(long jarg1) { FlowNative.delete_Session(jarg1); }
	/**
	 * These getters return ints from a method call, so the values are not compile-time constants.
	 * Java code cannot use them as switch case labels, even after storing them in static final
	 * fields, and has to compare with if or else instead.
	 */
	public final static int SessionState_IDLE_get() { return FlowNative.SessionState_IDLE_get(); }
	public final static int SessionState_STARTING_get() { return FlowNative.SessionState_STARTING_get(); }
	public final static int SessionState_PROCESSING_get() { return FlowNative.SessionState_PROCESSING_get(); }
	public final static int SessionState_STOPPING_get() { return FlowNative.SessionState_STOPPING_get(); }
	/**
	 * SessionState can also be created and deleted as an object, separately from the four int
	 * getters above.
	 */
	public final static long new_SessionState() { return FlowNative.new_SessionState(); }
	public final static void delete_SessionState(long jarg1) { FlowNative.delete_SessionState(jarg1); }
	/**
	 * SessionManager follows the common component shape: getId, a bare-long constructor, an
	 * argument-free one, delete and upcast.
	 */
	public final static int SessionManager_getId(long jarg1, SessionManager jarg1_) { return FlowNative.SessionManager_getId(jarg1, jarg1_); }
	public final static long new_SessionManager__SWIG_0(long jarg1) { return FlowNative.new_SessionManager__SWIG_0(jarg1); }
	public final static long new_SessionManager__SWIG_1() { return FlowNative.new_SessionManager__SWIG_1(); }
	public final static void delete_SessionManager(long jarg1) { FlowNative.delete_SessionManager(jarg1); }
	public final static long SessionManager_SWIGUpcast(long jarg1) { return FlowNative.SessionManager_SWIGUpcast(jarg1); }
	public final static int TaskScheduler_getId(long jarg1, TaskScheduler jarg1_) { return FlowNative.TaskScheduler_getId(jarg1, jarg1_); }
	public final static long new_TaskScheduler__SWIG_0(long jarg1) { return FlowNative.new_TaskScheduler__SWIG_0(jarg1); }
	public final static long new_TaskScheduler__SWIG_1() { return FlowNative.new_TaskScheduler__SWIG_1(); }
	public final static void delete_TaskScheduler(long jarg1) { FlowNative.delete_TaskScheduler(jarg1); }
	public final static long TaskScheduler_SWIGUpcast(long jarg1) { return FlowNative.TaskScheduler_SWIGUpcast(jarg1); }
	/**
	 * Takes the delimiter as a String; it is the only TaskScheduler setting offered here.
	 */
	public final static void TaskScheduler_setTimerStartStrDelimiter(long jarg1, TaskScheduler jarg1_, String jarg2) { FlowNative.TaskScheduler_setTimerStartStrDelimiter(jarg1, jarg1_, jarg2); }
	/**
	 * A second set of four state getters uses the same names as the SessionState_ set. Nothing in
	 * this class relates their values, so comparing a STATE_ result with a SessionState_ result
	 * assumes something unchecked here.
	 */
	public final static int STATE_IDLE_get() { return FlowNative.STATE_IDLE_get(); }
	public final static int STATE_STARTING_get() { return FlowNative.STATE_STARTING_get(); }
	public final static int STATE_PROCESSING_get() { return FlowNative.STATE_PROCESSING_get(); }
	public final static int STATE_STOPPING_get() { return FlowNative.STATE_STOPPING_get(); }
	/**
	 * A run of type classes, from int32 through auth_response. Each has an argument-free
	 * constructor, a delete and an upcast, and each constructor has a single form, so none carries
	 * a __SWIG suffix.
	 */
	public final static long new_int32() { return FlowNative.new_int32(); }
	public final static void delete_int32(long jarg1) { FlowNative.delete_int32(jarg1); }
	public final static long int32_SWIGUpcast(long jarg1) { return FlowNative.int32_SWIGUpcast(jarg1); }
	public final static long new_float32() { return FlowNative.new_float32(); }
	public final static void delete_float32(long jarg1) { FlowNative.delete_float32(jarg1); }
	public final static long float32_SWIGUpcast(long jarg1) { return FlowNative.float32_SWIGUpcast(jarg1); }
	public final static long new_float64() { return FlowNative.new_float64(); }
	public final static void delete_float64(long jarg1) { FlowNative.delete_float64(jarg1); }
	public final static long float64_SWIGUpcast(long jarg1) { return FlowNative.float64_SWIGUpcast(jarg1); }
	public final static long new_string() { return FlowNative.new_string(); }
	public final static void delete_string(long jarg1) { FlowNative.delete_string(jarg1); }
	public final static long string_SWIGUpcast(long jarg1) { return FlowNative.string_SWIGUpcast(jarg1); }
	public final static long new_audio() { return FlowNative.new_audio(); }
	public final static void delete_audio(long jarg1) { FlowNative.delete_audio(jarg1); }
	public final static long audio_SWIGUpcast(long jarg1) { return FlowNative.audio_SWIGUpcast(jarg1); }
	public final static long new_ogg() { return FlowNative.new_ogg(); }
	public final static void delete_ogg(long jarg1) { FlowNative.delete_ogg(jarg1); }
	public final static long ogg_SWIGUpcast(long jarg1) { return FlowNative.ogg_SWIGUpcast(jarg1); }
	public final static long new_oggex() { return FlowNative.new_oggex(); }
	public final static void delete_oggex(long jarg1) { FlowNative.delete_oggex(jarg1); }
	public final static long oggex_SWIGUpcast(long jarg1) { return FlowNative.oggex_SWIGUpcast(jarg1); }
	public final static long new_opus() { return FlowNative.new_opus(); }
	public final static void delete_opus(long jarg1) { FlowNative.delete_opus(jarg1); }
	public final static long opus_SWIGUpcast(long jarg1) { return FlowNative.opus_SWIGUpcast(jarg1); }
	public final static long new_flac() { return FlowNative.new_flac(); }
	public final static void delete_flac(long jarg1) { FlowNative.delete_flac(jarg1); }
	public final static long flac_SWIGUpcast(long jarg1) { return FlowNative.flac_SWIGUpcast(jarg1); }
	public final static long new_id() { return FlowNative.new_id(); }
	public final static void delete_id(long jarg1) { FlowNative.delete_id(jarg1); }
	public final static long id_SWIGUpcast(long jarg1) { return FlowNative.id_SWIGUpcast(jarg1); }
	public final static long new_log() { return FlowNative.new_log(); }
	public final static void delete_log(long jarg1) { FlowNative.delete_log(jarg1); }
	public final static long log_SWIGUpcast(long jarg1) { return FlowNative.log_SWIGUpcast(jarg1); }
	public final static long new_binary() { return FlowNative.new_binary(); }
	public final static void delete_binary(long jarg1) { FlowNative.delete_binary(jarg1); }
	public final static long binary_SWIGUpcast(long jarg1) { return FlowNative.binary_SWIGUpcast(jarg1); }
	public final static long new_schedule() { return FlowNative.new_schedule(); }
	public final static void delete_schedule(long jarg1) { FlowNative.delete_schedule(jarg1); }
	public final static long schedule_SWIGUpcast(long jarg1) { return FlowNative.schedule_SWIGUpcast(jarg1); }
	public final static long new_error_info() { return FlowNative.new_error_info(); }
	public final static void delete_error_info(long jarg1) { FlowNative.delete_error_info(jarg1); }
	public final static long error_info_SWIGUpcast(long jarg1) { return FlowNative.error_info_SWIGUpcast(jarg1); }
	/**
	 * base has a constructor and delete but no SWIGUpcast, unlike the types around it. SWIG emits
	 * an upcast only for a class with a wrapped base, so base has none above it in this set.
	 */
	public final static long new_base() { return FlowNative.new_base(); }
	public final static void delete_base(long jarg1) { FlowNative.delete_base(jarg1); }
	public final static long new_speech_state() { return FlowNative.new_speech_state(); }
	public final static void delete_speech_state(long jarg1) { FlowNative.delete_speech_state(jarg1); }
	public final static long speech_state_SWIGUpcast(long jarg1) { return FlowNative.speech_state_SWIGUpcast(jarg1); }
	public final static long new_asr_result() { return FlowNative.new_asr_result(); }
	public final static void delete_asr_result(long jarg1) { FlowNative.delete_asr_result(jarg1); }
	public final static long asr_result_SWIGUpcast(long jarg1) { return FlowNative.asr_result_SWIGUpcast(jarg1); }
	public final static long new_asr_settings() { return FlowNative.new_asr_settings(); }
	public final static void delete_asr_settings(long jarg1) { FlowNative.delete_asr_settings(jarg1); }
	public final static long asr_settings_SWIGUpcast(long jarg1) { return FlowNative.asr_settings_SWIGUpcast(jarg1); }
	public final static long new_auth_request() { return FlowNative.new_auth_request(); }
	public final static void delete_auth_request(long jarg1) { FlowNative.delete_auth_request(jarg1); }
	public final static long auth_request_SWIGUpcast(long jarg1) { return FlowNative.auth_request_SWIGUpcast(jarg1); }
	public final static long new_auth_response() { return FlowNative.new_auth_response(); }
	public final static void delete_auth_response(long jarg1) { FlowNative.delete_auth_response(jarg1); }
	public final static long auth_response_SWIGUpcast(long jarg1) { return FlowNative.auth_response_SWIGUpcast(jarg1); }
	/**
	 * The two recognition-result buffers share the common component shape and differ here only in
	 * receiver type.
	 */
	public final static int SpeechRecognitionResultBuffer_getId(long jarg1, SpeechRecognitionResultBuffer jarg1_) { return FlowNative.SpeechRecognitionResultBuffer_getId(jarg1, jarg1_); }
	public final static long new_SpeechRecognitionResultBuffer__SWIG_0(long jarg1) { return FlowNative.new_SpeechRecognitionResultBuffer__SWIG_0(jarg1); }
	public final static long new_SpeechRecognitionResultBuffer__SWIG_1() { return FlowNative.new_SpeechRecognitionResultBuffer__SWIG_1(); }
	public final static void delete_SpeechRecognitionResultBuffer(long jarg1) { FlowNative.delete_SpeechRecognitionResultBuffer(jarg1); }
	public final static long SpeechRecognitionResultBuffer_SWIGUpcast(long jarg1) { return FlowNative.SpeechRecognitionResultBuffer_SWIGUpcast(jarg1); }
	public final static int SpeechSenseRecognitionResultBuffer_getId(long jarg1, SpeechSenseRecognitionResultBuffer jarg1_) { return FlowNative.SpeechSenseRecognitionResultBuffer_getId(jarg1, jarg1_); }
	public final static long new_SpeechSenseRecognitionResultBuffer__SWIG_0(long jarg1) { return FlowNative.new_SpeechSenseRecognitionResultBuffer__SWIG_0(jarg1); }
	public final static long new_SpeechSenseRecognitionResultBuffer__SWIG_1() { return FlowNative.new_SpeechSenseRecognitionResultBuffer__SWIG_1(); }
	public final static void delete_SpeechSenseRecognitionResultBuffer(long jarg1) { FlowNative.delete_SpeechSenseRecognitionResultBuffer(jarg1); }
	public final static long SpeechSenseRecognitionResultBuffer_SWIGUpcast(long jarg1) { return FlowNative.SpeechSenseRecognitionResultBuffer_SWIGUpcast(jarg1); }
	public final static int SpeechVRGRecognitionV4_getId(long jarg1, SpeechVRGRecognitionV4 jarg1_) { return FlowNative.SpeechVRGRecognitionV4_getId(jarg1, jarg1_); }
	/**
	 * The five enable flags each take a boolean and have no getters in this class, so their state
	 * cannot be read back through it.
	 */
	public final static void SpeechVRGRecognitionV4_enableOcsp(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) { FlowNative.SpeechVRGRecognitionV4_enableOcsp(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_enableProgressReception(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) { FlowNative.SpeechVRGRecognitionV4_enableProgressReception(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_enableContinuous(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) { FlowNative.SpeechVRGRecognitionV4_enableContinuous(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_enablePrivacyProtection(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) { FlowNative.SpeechVRGRecognitionV4_enablePrivacyProtection(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_enableDetailResultReception(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) { FlowNative.SpeechVRGRecognitionV4_enableDetailResultReception(jarg1, jarg1_, jarg2); }
	/**
	 * The identification settings, app, terminal, user, OS, SDK, input device and codec, each take
	 * one String. Because they share a signature, calling the wrong setter compiles.
	 */
	public final static void SpeechVRGRecognitionV4_setAppName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setAppName(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setAppVersion(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setAppVersion(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setAppId(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setAppId(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTerminalName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setTerminalName(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTerminalVersion(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setTerminalVersion(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTerminalId(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setTerminalId(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setUserName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setUserName(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setUserId(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setUserId(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setOsName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setOsName(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setOsVersion(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setOsVersion(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setSdkName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setSdkName(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setSdkVersion(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setSdkVersion(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setInputDeviceName(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setInputDeviceName(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setCodecType(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setCodecType(jarg1, jarg1_, jarg2); }
	/**
	 * The numeric settings all take int. No unit is fixed by anything in this class, so a value in
	 * the wrong unit passes the type check unnoticed.
	 */
	public final static void SpeechVRGRecognitionV4_setSampleRate(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setSampleRate(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setNumChannels(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setNumChannels(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setMaxSpeechTime(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setMaxSpeechTime(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setMaxResults(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setMaxResults(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setRecognizeTimout(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setRecognizeTimout(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setEndDetectionTime(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setEndDetectionTime(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setWaitStartTimout(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setWaitStartTimout(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setIntervalTimeHeartbeat(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setIntervalTimeHeartbeat(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setSpeechFrequency(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setSpeechFrequency(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setSpeechThreshold(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setSpeechThreshold(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTimeoutTimeHeartbeat(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setTimeoutTimeHeartbeat(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTimeoutTimeAuthentication(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setTimeoutTimeAuthentication(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTimeoutTimeConnect(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setTimeoutTimeConnect(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTimeoutTimeCloseHandshake(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setTimeoutTimeCloseHandshake(jarg1, jarg1_, jarg2); }
	/**
	 * SSL verification takes a path String, a file String and a by-peer boolean, the same three
	 * settings the WebSocket clients below expose with getters.
	 */
	public final static void SpeechVRGRecognitionV4_setSslVerifyPath(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setSslVerifyPath(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setSslVerifyFile(long jarg1, SpeechVRGRecognitionV4 jarg1_, String jarg2) { FlowNative.SpeechVRGRecognitionV4_setSslVerifyFile(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setSslVerifyByPeer(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) { FlowNative.SpeechVRGRecognitionV4_setSslVerifyByPeer(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTimeoutTimeOpenHandshake(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setTimeoutTimeOpenHandshake(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTimeoutTimeSocketPostInit(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setTimeoutTimeSocketPostInit(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTimeoutTimeSocketPreInit(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setTimeoutTimeSocketPreInit(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTimeoutTimeSocketShutdown(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setTimeoutTimeSocketShutdown(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTimeoutTimeOcspConnect(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setTimeoutTimeOcspConnect(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTimeoutTimeOcspRequest(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setTimeoutTimeOcspRequest(jarg1, jarg1_, jarg2); }
	public final static void SpeechVRGRecognitionV4_setTimeoutTimeProxy(long jarg1, SpeechVRGRecognitionV4 jarg1_, int jarg2) { FlowNative.SpeechVRGRecognitionV4_setTimeoutTimeProxy(jarg1, jarg1_, jarg2); }
	/**
	 * The TCP no-delay flag is write-only on this class, unlike the clients below, which pair it
	 * with a getter.
	 */
	public final static void SpeechVRGRecognitionV4_setTcpNodelay(long jarg1, SpeechVRGRecognitionV4 jarg1_, boolean jarg2) { FlowNative.SpeechVRGRecognitionV4_setTcpNodelay(jarg1, jarg1_, jarg2); }
	/**
	 * VRG constructors take one to six Strings. With __SWIG_0 reserved for the bare-long form, n
	 * Strings go to __SWIG_(1 + 6 - n): three Strings give __SWIG_4, and one gives __SWIG_6.
	 */
	public final static long new_SpeechVRGRecognitionV4__SWIG_0(long jarg1) { return FlowNative.new_SpeechVRGRecognitionV4__SWIG_0(jarg1); }
	public final static long new_SpeechVRGRecognitionV4__SWIG_1(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6) { return FlowNative.new_SpeechVRGRecognitionV4__SWIG_1(jarg1, jarg2, jarg3, jarg4, jarg5, jarg6); }
	public final static long new_SpeechVRGRecognitionV4__SWIG_2(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5) { return FlowNative.new_SpeechVRGRecognitionV4__SWIG_2(jarg1, jarg2, jarg3, jarg4, jarg5); }
	public final static long new_SpeechVRGRecognitionV4__SWIG_3(String jarg1, String jarg2, String jarg3, String jarg4) { return FlowNative.new_SpeechVRGRecognitionV4__SWIG_3(jarg1, jarg2, jarg3, jarg4); }
	public final static long new_SpeechVRGRecognitionV4__SWIG_4(String jarg1, String jarg2, String jarg3) { return FlowNative.new_SpeechVRGRecognitionV4__SWIG_4(jarg1, jarg2, jarg3); }
	public final static long new_SpeechVRGRecognitionV4__SWIG_5(String jarg1, String jarg2) { return FlowNative.new_SpeechVRGRecognitionV4__SWIG_5(jarg1, jarg2); }
	public final static long new_SpeechVRGRecognitionV4__SWIG_6(String jarg1) { return FlowNative.new_SpeechVRGRecognitionV4__SWIG_6(jarg1); }
	public final static void delete_SpeechVRGRecognitionV4(long jarg1) { FlowNative.delete_SpeechVRGRecognitionV4(jarg1); }
	public final static long SpeechVRGRecognitionV4_SWIGUpcast(long jarg1) { return FlowNative.SpeechVRGRecognitionV4_SWIGUpcast(jarg1); }
	/**
	 * WebsocketClient2 pairs most settings as set and get, with the getter returning the type the
	 * setter takes: String for proxy URI, username, password and auth key, int for timeouts and
	 * heartbeat interval, and boolean for flags. getUrl has no setter here.
	 */
	public final static int WebsocketClient2_getId(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getId(jarg1, jarg1_); }
	public final static String WebsocketClient2_getUrl(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getUrl(jarg1, jarg1_); }
	public final static void WebsocketClient2_setProxyUri(long jarg1, WebsocketClient2 jarg1_, String jarg2) { FlowNative.WebsocketClient2_setProxyUri(jarg1, jarg1_, jarg2); }
	public final static String WebsocketClient2_getProxyUri(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getProxyUri(jarg1, jarg1_); }
	public final static void WebsocketClient2_setProxyUsername(long jarg1, WebsocketClient2 jarg1_, String jarg2) { FlowNative.WebsocketClient2_setProxyUsername(jarg1, jarg1_, jarg2); }
	public final static String WebsocketClient2_getProxyUsername(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getProxyUsername(jarg1, jarg1_); }
	public final static void WebsocketClient2_setProxyPassword(long jarg1, WebsocketClient2 jarg1_, String jarg2) { FlowNative.WebsocketClient2_setProxyPassword(jarg1, jarg1_, jarg2); }
	public final static String WebsocketClient2_getProxyPassword(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getProxyPassword(jarg1, jarg1_); }
	public final static void WebsocketClient2_setAuthKey(long jarg1, WebsocketClient2 jarg1_, String jarg2) { FlowNative.WebsocketClient2_setAuthKey(jarg1, jarg1_, jarg2); }
	public final static String WebsocketClient2_getAuthKey(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getAuthKey(jarg1, jarg1_); }
	/**
	 * The OCSP pair is named enableOcsp and getEnableOcsp, so a search for a setOcsp or getOcsp
	 * name finds nothing.
	 */
	public final static void WebsocketClient2_enableOcsp(long jarg1, WebsocketClient2 jarg1_, boolean jarg2) { FlowNative.WebsocketClient2_enableOcsp(jarg1, jarg1_, jarg2); }
	public final static boolean WebsocketClient2_getEnableOcsp(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getEnableOcsp(jarg1, jarg1_); }
	public final static void WebsocketClient2_setSslVerifyPath(long jarg1, WebsocketClient2 jarg1_, String jarg2) { FlowNative.WebsocketClient2_setSslVerifyPath(jarg1, jarg1_, jarg2); }
	public final static String WebsocketClient2_getSslVerifyPath(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getSslVerifyPath(jarg1, jarg1_); }
	public final static void WebsocketClient2_setSslVerifyFile(long jarg1, WebsocketClient2 jarg1_, String jarg2) { FlowNative.WebsocketClient2_setSslVerifyFile(jarg1, jarg1_, jarg2); }
	public final static String WebsocketClient2_getSslVerifyFile(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getSslVerifyFile(jarg1, jarg1_); }
	public final static void WebsocketClient2_setSslVerifyByPeer(long jarg1, WebsocketClient2 jarg1_, boolean jarg2) { FlowNative.WebsocketClient2_setSslVerifyByPeer(jarg1, jarg1_, jarg2); }
	public final static boolean WebsocketClient2_getSslVerifyByPeer(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getSslVerifyByPeer(jarg1, jarg1_); }
	public final static void WebsocketClient2_setDisableLoggingOfInternalLibrary(long jarg1, WebsocketClient2 jarg1_, boolean jarg2) { FlowNative.WebsocketClient2_setDisableLoggingOfInternalLibrary(jarg1, jarg1_, jarg2); }
	public final static boolean WebsocketClient2_getDisableLoggingOfInternalLibrary(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getDisableLoggingOfInternalLibrary(jarg1, jarg1_); }
	public final static void WebsocketClient2_setTimeoutTimeHeartbeat(long jarg1, WebsocketClient2 jarg1_, int jarg2) { FlowNative.WebsocketClient2_setTimeoutTimeHeartbeat(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient2_getTimeoutTimeHeartbeat(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getTimeoutTimeHeartbeat(jarg1, jarg1_); }
	public final static void WebsocketClient2_setTimeoutTimeAuthentication(long jarg1, WebsocketClient2 jarg1_, int jarg2) { FlowNative.WebsocketClient2_setTimeoutTimeAuthentication(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient2_getTimeoutTimeAuthentication(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getTimeoutTimeAuthentication(jarg1, jarg1_); }
	public final static void WebsocketClient2_setTimeoutTimeConnect(long jarg1, WebsocketClient2 jarg1_, int jarg2) { FlowNative.WebsocketClient2_setTimeoutTimeConnect(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient2_getTimeoutTimeConnect(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getTimeoutTimeConnect(jarg1, jarg1_); }
	public final static void WebsocketClient2_setTimeoutTimeCloseHandshake(long jarg1, WebsocketClient2 jarg1_, int jarg2) { FlowNative.WebsocketClient2_setTimeoutTimeCloseHandshake(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient2_getTimeoutTimeCloseHandshake(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getTimeoutTimeCloseHandshake(jarg1, jarg1_); }
	public final static void WebsocketClient2_setTimeoutTimeOpenHandshake(long jarg1, WebsocketClient2 jarg1_, int jarg2) { FlowNative.WebsocketClient2_setTimeoutTimeOpenHandshake(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient2_getTimeoutTimeOpenHandshake(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getTimeoutTimeOpenHandshake(jarg1, jarg1_); }
	public final static void WebsocketClient2_setTimeoutTimeSocketPostInit(long jarg1, WebsocketClient2 jarg1_, int jarg2) { FlowNative.WebsocketClient2_setTimeoutTimeSocketPostInit(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient2_getTimeoutTimeSocketPostInit(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getTimeoutTimeSocketPostInit(jarg1, jarg1_); }
	public final static void WebsocketClient2_setTimeoutTimeSocketPreInit(long jarg1, WebsocketClient2 jarg1_, int jarg2) { FlowNative.WebsocketClient2_setTimeoutTimeSocketPreInit(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient2_getTimeoutTimeSocketPreInit(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getTimeoutTimeSocketPreInit(jarg1, jarg1_); }
	public final static void WebsocketClient2_setTimeoutTimeSocketShutdown(long jarg1, WebsocketClient2 jarg1_, int jarg2) { FlowNative.WebsocketClient2_setTimeoutTimeSocketShutdown(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient2_getTimeoutTimeSocketShutdown(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getTimeoutTimeSocketShutdown(jarg1, jarg1_); }
	public final static void WebsocketClient2_setTimeoutTimeOcspConnect(long jarg1, WebsocketClient2 jarg1_, int jarg2) { FlowNative.WebsocketClient2_setTimeoutTimeOcspConnect(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient2_getTimeoutTimeOcspConnect(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getTimeoutTimeOcspConnect(jarg1, jarg1_); }
	public final static void WebsocketClient2_setTimeoutTimeOcspRequest(long jarg1, WebsocketClient2 jarg1_, int jarg2) { FlowNative.WebsocketClient2_setTimeoutTimeOcspRequest(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient2_getTimeoutTimeOcspRequest(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getTimeoutTimeOcspRequest(jarg1, jarg1_); }
	public final static void WebsocketClient2_setTimeoutTimeProxy(long jarg1, WebsocketClient2 jarg1_, int jarg2) { FlowNative.WebsocketClient2_setTimeoutTimeProxy(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient2_getTimeoutTimeProxy(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getTimeoutTimeProxy(jarg1, jarg1_); }
	public final static void WebsocketClient2_setTcpNodelay(long jarg1, WebsocketClient2 jarg1_, boolean jarg2) { FlowNative.WebsocketClient2_setTcpNodelay(jarg1, jarg1_, jarg2); }
	public final static boolean WebsocketClient2_getTcpNodelay(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getTcpNodelay(jarg1, jarg1_); }
	public final static void WebsocketClient2_setIntervalTimeHeartbeat(long jarg1, WebsocketClient2 jarg1_, int jarg2) { FlowNative.WebsocketClient2_setIntervalTimeHeartbeat(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient2_getIntervalTimeHeartbeat(long jarg1, WebsocketClient2 jarg1_) { return FlowNative.WebsocketClient2_getIntervalTimeHeartbeat(jarg1, jarg1_); }
	/**
	 * The client has a bare-long constructor and a single-String constructor; there is no
	 * argument-free form.
	 */
	public final static long new_WebsocketClient2__SWIG_0(long jarg1) { return FlowNative.new_WebsocketClient2__SWIG_0(jarg1); }
	public final static long new_WebsocketClient2__SWIG_1(String jarg1) { return FlowNative.new_WebsocketClient2__SWIG_1(jarg1); }
	public final static void delete_WebsocketClient2(long jarg1) { FlowNative.delete_WebsocketClient2(jarg1); }
	public final static long WebsocketClient2_SWIGUpcast(long jarg1) { return FlowNative.WebsocketClient2_SWIGUpcast(jarg1); }
	/**
	 * WebsocketClient repeats WebsocketClient2's members name for name, with identical parameter
	 * types and only the receiver type different. A call therefore moves between them by changing
	 * the prefix and the proxy class.
	 */
	public final static int WebsocketClient_getId(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getId(jarg1, jarg1_); }
	public final static String WebsocketClient_getUrl(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getUrl(jarg1, jarg1_); }
	public final static void WebsocketClient_setProxyUri(long jarg1, WebsocketClient jarg1_, String jarg2) { FlowNative.WebsocketClient_setProxyUri(jarg1, jarg1_, jarg2); }
	public final static String WebsocketClient_getProxyUri(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getProxyUri(jarg1, jarg1_); }
	public final static void WebsocketClient_setProxyUsername(long jarg1, WebsocketClient jarg1_, String jarg2) { FlowNative.WebsocketClient_setProxyUsername(jarg1, jarg1_, jarg2); }
	public final static String WebsocketClient_getProxyUsername(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getProxyUsername(jarg1, jarg1_); }
	public final static void WebsocketClient_setProxyPassword(long jarg1, WebsocketClient jarg1_, String jarg2) { FlowNative.WebsocketClient_setProxyPassword(jarg1, jarg1_, jarg2); }
	public final static String WebsocketClient_getProxyPassword(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getProxyPassword(jarg1, jarg1_); }
	public final static void WebsocketClient_setAuthKey(long jarg1, WebsocketClient jarg1_, String jarg2) { FlowNative.WebsocketClient_setAuthKey(jarg1, jarg1_, jarg2); }
	public final static String WebsocketClient_getAuthKey(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getAuthKey(jarg1, jarg1_); }
	public final static void WebsocketClient_enableOcsp(long jarg1, WebsocketClient jarg1_, boolean jarg2) { FlowNative.WebsocketClient_enableOcsp(jarg1, jarg1_, jarg2); }
	public final static boolean WebsocketClient_getEnableOcsp(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getEnableOcsp(jarg1, jarg1_); }
	public final static void WebsocketClient_setSslVerifyPath(long jarg1, WebsocketClient jarg1_, String jarg2) { FlowNative.WebsocketClient_setSslVerifyPath(jarg1, jarg1_, jarg2); }
	public final static String WebsocketClient_getSslVerifyPath(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getSslVerifyPath(jarg1, jarg1_); }
	public final static void WebsocketClient_setSslVerifyFile(long jarg1, WebsocketClient jarg1_, String jarg2) { FlowNative.WebsocketClient_setSslVerifyFile(jarg1, jarg1_, jarg2); }
	public final static String WebsocketClient_getSslVerifyFile(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getSslVerifyFile(jarg1, jarg1_); }
	public final static void WebsocketClient_setSslVerifyByPeer(long jarg1, WebsocketClient jarg1_, boolean jarg2) { FlowNative.WebsocketClient_setSslVerifyByPeer(jarg1, jarg1_, jarg2); }
	public final static boolean WebsocketClient_getSslVerifyByPeer(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getSslVerifyByPeer(jarg1, jarg1_); }
	public final static void WebsocketClient_setDisableLoggingOfInternalLibrary(long jarg1, WebsocketClient jarg1_, boolean jarg2) { FlowNative.WebsocketClient_setDisableLoggingOfInternalLibrary(jarg1, jarg1_, jarg2); }
	public final static boolean WebsocketClient_getDisableLoggingOfInternalLibrary(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getDisableLoggingOfInternalLibrary(jarg1, jarg1_); }
	public final static void WebsocketClient_setTimeoutTimeHeartbeat(long jarg1, WebsocketClient jarg1_, int jarg2) { FlowNative.WebsocketClient_setTimeoutTimeHeartbeat(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient_getTimeoutTimeHeartbeat(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getTimeoutTimeHeartbeat(jarg1, jarg1_); }
	public final static void WebsocketClient_setTimeoutTimeAuthentication(long jarg1, WebsocketClient jarg1_, int jarg2) { FlowNative.WebsocketClient_setTimeoutTimeAuthentication(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient_getTimeoutTimeAuthentication(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getTimeoutTimeAuthentication(jarg1, jarg1_); }
	public final static void WebsocketClient_setTimeoutTimeConnect(long jarg1, WebsocketClient jarg1_, int jarg2) { FlowNative.WebsocketClient_setTimeoutTimeConnect(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient_getTimeoutTimeConnect(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getTimeoutTimeConnect(jarg1, jarg1_); }
	public final static void WebsocketClient_setTimeoutTimeCloseHandshake(long jarg1, WebsocketClient jarg1_, int jarg2) { FlowNative.WebsocketClient_setTimeoutTimeCloseHandshake(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient_getTimeoutTimeCloseHandshake(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getTimeoutTimeCloseHandshake(jarg1, jarg1_); }
	public final static void WebsocketClient_setTimeoutTimeOpenHandshake(long jarg1, WebsocketClient jarg1_, int jarg2) { FlowNative.WebsocketClient_setTimeoutTimeOpenHandshake(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient_getTimeoutTimeOpenHandshake(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getTimeoutTimeOpenHandshake(jarg1, jarg1_); }
	public final static void WebsocketClient_setTimeoutTimeSocketPostInit(long jarg1, WebsocketClient jarg1_, int jarg2) { FlowNative.WebsocketClient_setTimeoutTimeSocketPostInit(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient_getTimeoutTimeSocketPostInit(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getTimeoutTimeSocketPostInit(jarg1, jarg1_); }
	public final static void WebsocketClient_setTimeoutTimeSocketPreInit(long jarg1, WebsocketClient jarg1_, int jarg2) { FlowNative.WebsocketClient_setTimeoutTimeSocketPreInit(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient_getTimeoutTimeSocketPreInit(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getTimeoutTimeSocketPreInit(jarg1, jarg1_); }
	public final static void WebsocketClient_setTimeoutTimeSocketShutdown(long jarg1, WebsocketClient jarg1_, int jarg2) { FlowNative.WebsocketClient_setTimeoutTimeSocketShutdown(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient_getTimeoutTimeSocketShutdown(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getTimeoutTimeSocketShutdown(jarg1, jarg1_); }
	public final static void WebsocketClient_setTimeoutTimeOcspConnect(long jarg1, WebsocketClient jarg1_, int jarg2) { FlowNative.WebsocketClient_setTimeoutTimeOcspConnect(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient_getTimeoutTimeOcspConnect(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getTimeoutTimeOcspConnect(jarg1, jarg1_); }
	public final static void WebsocketClient_setTimeoutTimeOcspRequest(long jarg1, WebsocketClient jarg1_, int jarg2) { FlowNative.WebsocketClient_setTimeoutTimeOcspRequest(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient_getTimeoutTimeOcspRequest(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getTimeoutTimeOcspRequest(jarg1, jarg1_); }
	public final static void WebsocketClient_setTimeoutTimeProxy(long jarg1, WebsocketClient jarg1_, int jarg2) { FlowNative.WebsocketClient_setTimeoutTimeProxy(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient_getTimeoutTimeProxy(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getTimeoutTimeProxy(jarg1, jarg1_); }
	public final static void WebsocketClient_setTcpNodelay(long jarg1, WebsocketClient jarg1_, boolean jarg2) { FlowNative.WebsocketClient_setTcpNodelay(jarg1, jarg1_, jarg2); }
	public final static boolean WebsocketClient_getTcpNodelay(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getTcpNodelay(jarg1, jarg1_); }
	public final static void WebsocketClient_setIntervalTimeHeartbeat(long jarg1, WebsocketClient jarg1_, int jarg2) { FlowNative.WebsocketClient_setIntervalTimeHeartbeat(jarg1, jarg1_, jarg2); }
	public final static int WebsocketClient_getIntervalTimeHeartbeat(long jarg1, WebsocketClient jarg1_) { return FlowNative.WebsocketClient_getIntervalTimeHeartbeat(jarg1, jarg1_); }
	public final static long new_WebsocketClient__SWIG_0(long jarg1) { return FlowNative.new_WebsocketClient__SWIG_0(jarg1); }
	public final static long new_WebsocketClient__SWIG_1(String jarg1) { return FlowNative.new_WebsocketClient__SWIG_1(jarg1); }
	public final static void delete_WebsocketClient(long jarg1) { FlowNative.delete_WebsocketClient(jarg1); }
	public final static long WebsocketClient_SWIGUpcast(long jarg1) { return FlowNative.WebsocketClient_SWIGUpcast(jarg1); }
	/**
	 * The server keeps the client's set and get pattern, with server-only entries: a read-only
	 * port, IPv6, an idle timeout, a handshake client-settings timeout, operate-forever and
	 * traffic monitoring.
	 */
	public final static int WebsocketServer2_getId(long jarg1, WebsocketServer2 jarg1_) { return FlowNative.WebsocketServer2_getId(jarg1, jarg1_); }
	public final static int WebsocketServer2_getPort(long jarg1, WebsocketServer2 jarg1_) { return FlowNative.WebsocketServer2_getPort(jarg1, jarg1_); }
	public final static void WebsocketServer2_enableIpv6(long jarg1, WebsocketServer2 jarg1_, boolean jarg2) { FlowNative.WebsocketServer2_enableIpv6(jarg1, jarg1_, jarg2); }
	public final static boolean WebsocketServer2_getEnableIpv6(long jarg1, WebsocketServer2 jarg1_) { return FlowNative.WebsocketServer2_getEnableIpv6(jarg1, jarg1_); }
	public final static void WebsocketServer2_setTimeoutTimeHeartbeat(long jarg1, WebsocketServer2 jarg1_, int jarg2) { FlowNative.WebsocketServer2_setTimeoutTimeHeartbeat(jarg1, jarg1_, jarg2); }
	public final static int WebsocketServer2_getTimeoutTimeHeartbeat(long jarg1, WebsocketServer2 jarg1_) { return FlowNative.WebsocketServer2_getTimeoutTimeHeartbeat(jarg1, jarg1_); }
	public final static void WebsocketServer2_setTimeoutTimeAuthentication(long jarg1, WebsocketServer2 jarg1_, int jarg2) { FlowNative.WebsocketServer2_setTimeoutTimeAuthentication(jarg1, jarg1_, jarg2); }
	public final static int WebsocketServer2_getTimeoutTimeAuthentication(long jarg1, WebsocketServer2 jarg1_) { return FlowNative.WebsocketServer2_getTimeoutTimeAuthentication(jarg1, jarg1_); }
	public final static void WebsocketServer2_setTimeoutTimeIdle(long jarg1, WebsocketServer2 jarg1_, int jarg2) { FlowNative.WebsocketServer2_setTimeoutTimeIdle(jarg1, jarg1_, jarg2); }
	public final static int WebsocketServer2_getTimeoutTimeIdle(long jarg1, WebsocketServer2 jarg1_) { return FlowNative.WebsocketServer2_getTimeoutTimeIdle(jarg1, jarg1_); }
	/**
	 * No getter shares this setter's stem. The nearest one is
	 * getTimeoutTimeReceiveClientSettingsWhileHandshaking, and nothing in this class confirms that
	 * the two read and write the same value.
	 */
	public final static void WebsocketServer2_setTimeoutTimeClientSettingsAtHandshake(long jarg1, WebsocketServer2 jarg1_, int jarg2) { FlowNative.WebsocketServer2_setTimeoutTimeClientSettingsAtHandshake(jarg1, jarg1_, jarg2); }
	public final static int WebsocketServer2_getTimeoutTimeReceiveClientSettingsWhileHandshaking(long jarg1, WebsocketServer2 jarg1_) { return FlowNative.WebsocketServer2_getTimeoutTimeReceiveClientSettingsWhileHandshaking(jarg1, jarg1_); }
	public final static void WebsocketServer2_setIntervalTimeHeartbeat(long jarg1, WebsocketServer2 jarg1_, int jarg2) { FlowNative.WebsocketServer2_setIntervalTimeHeartbeat(jarg1, jarg1_, jarg2); }
	public final static int WebsocketServer2_getIntervalTimeHeartbeat(long jarg1, WebsocketServer2 jarg1_) { return FlowNative.WebsocketServer2_getIntervalTimeHeartbeat(jarg1, jarg1_); }
	/**
	 * operateForever takes a boolean (__SWIG_0) or none (__SWIG_1), and getOperateForever returns
	 * a boolean.
	 */
	public final static void WebsocketServer2_operateForever__SWIG_0(long jarg1, WebsocketServer2 jarg1_, boolean jarg2) { FlowNative.WebsocketServer2_operateForever__SWIG_0(jarg1, jarg1_, jarg2); }
	public final static void WebsocketServer2_operateForever__SWIG_1(long jarg1, WebsocketServer2 jarg1_) { FlowNative.WebsocketServer2_operateForever__SWIG_1(jarg1, jarg1_); }
	public final static boolean WebsocketServer2_getOperateForever(long jarg1, WebsocketServer2 jarg1_) { return FlowNative.WebsocketServer2_getOperateForever(jarg1, jarg1_); }
	/**
	 * The traffic-monitor threshold is an int while the interval below is a double, so fractional
	 * intervals pass through unrounded and thresholds cannot.
	 */
	public final static void WebsocketServer2_setTrafficMonitorThreshold(long jarg1, WebsocketServer2 jarg1_, int jarg2) { FlowNative.WebsocketServer2_setTrafficMonitorThreshold(jarg1, jarg1_, jarg2); }
	public final static int WebsocketServer2_getTrafficMonitorThreshold(long jarg1, WebsocketServer2 jarg1_) { return FlowNative.WebsocketServer2_getTrafficMonitorThreshold(jarg1, jarg1_); }
	public final static void WebsocketServer2_setTrafficMonitorInterval(long jarg1, WebsocketServer2 jarg1_, double jarg2) { FlowNative.WebsocketServer2_setTrafficMonitorInterval(jarg1, jarg1_, jarg2); }
	public final static double WebsocketServer2_getTrafficMonitorInterval(long jarg1, WebsocketServer2 jarg1_) { return FlowNative.WebsocketServer2_getTrafficMonitorInterval(jarg1, jarg1_); }
	/**
	 * Server constructors take a bare long, an int, or nothing. getPort returns an int, and this
	 * class applies no range check to any port-like value.
	 */
	public final static long new_WebsocketServer2__SWIG_0(long jarg1) { return FlowNative.new_WebsocketServer2__SWIG_0(jarg1); }
	public final static long new_WebsocketServer2__SWIG_1(int jarg1) { return FlowNative.new_WebsocketServer2__SWIG_1(jarg1); }
	public final static long new_WebsocketServer2__SWIG_2() { return FlowNative.new_WebsocketServer2__SWIG_2(); }
	public final static void delete_WebsocketServer2(long jarg1) { FlowNative.delete_WebsocketServer2(jarg1); }
	public final static long WebsocketServer2_SWIGUpcast(long jarg1) { return FlowNative.WebsocketServer2_SWIGUpcast(jarg1); }
	/**
	 * WebsocketServer repeats WebsocketServer2's members name for name with identical parameter
	 * types, including the unmatched handshake setter and getter names.
	 */
	public final static int WebsocketServer_getId(long jarg1, WebsocketServer jarg1_) { return FlowNative.WebsocketServer_getId(jarg1, jarg1_); }
	public final static int WebsocketServer_getPort(long jarg1, WebsocketServer jarg1_) { return FlowNative.WebsocketServer_getPort(jarg1, jarg1_); }
	public final static void WebsocketServer_enableIpv6(long jarg1, WebsocketServer jarg1_, boolean jarg2) { FlowNative.WebsocketServer_enableIpv6(jarg1, jarg1_, jarg2); }
	public final static boolean WebsocketServer_getEnableIpv6(long jarg1, WebsocketServer jarg1_) { return FlowNative.WebsocketServer_getEnableIpv6(jarg1, jarg1_); }
	public final static void WebsocketServer_setTimeoutTimeHeartbeat(long jarg1, WebsocketServer jarg1_, int jarg2) { FlowNative.WebsocketServer_setTimeoutTimeHeartbeat(jarg1, jarg1_, jarg2); }
	public final static int WebsocketServer_getTimeoutTimeHeartbeat(long jarg1, WebsocketServer jarg1_) { return FlowNative.WebsocketServer_getTimeoutTimeHeartbeat(jarg1, jarg1_); }
	public final static void WebsocketServer_setTimeoutTimeAuthentication(long jarg1, WebsocketServer jarg1_, int jarg2) { FlowNative.WebsocketServer_setTimeoutTimeAuthentication(jarg1, jarg1_, jarg2); }
	public final static int WebsocketServer_getTimeoutTimeAuthentication(long jarg1, WebsocketServer jarg1_) { return FlowNative.WebsocketServer_getTimeoutTimeAuthentication(jarg1, jarg1_); }
	public final static void WebsocketServer_setTimeoutTimeIdle(long jarg1, WebsocketServer jarg1_, int jarg2) { FlowNative.WebsocketServer_setTimeoutTimeIdle(jarg1, jarg1_, jarg2); }
	public final static int WebsocketServer_getTimeoutTimeIdle(long jarg1, WebsocketServer jarg1_) { return FlowNative.WebsocketServer_getTimeoutTimeIdle(jarg1, jarg1_); }
	public final static void WebsocketServer_setTimeoutTimeClientSettingsAtHandshake(long jarg1, WebsocketServer jarg1_, int jarg2) { FlowNative.WebsocketServer_setTimeoutTimeClientSettingsAtHandshake(jarg1, jarg1_, jarg2); }
	public final static int WebsocketServer_getTimeoutTimeReceiveClientSettingsWhileHandshaking(long jarg1, WebsocketServer jarg1_) { return FlowNative.WebsocketServer_getTimeoutTimeReceiveClientSettingsWhileHandshaking(jarg1, jarg1_); }
	public final static void WebsocketServer_setIntervalTimeHeartbeat(long jarg1, WebsocketServer jarg1_, int jarg2) { FlowNative.WebsocketServer_setIntervalTimeHeartbeat(jarg1, jarg1_, jarg2); }
	public final static int WebsocketServer_getIntervalTimeHeartbeat(long jarg1, WebsocketServer jarg1_) { return FlowNative.WebsocketServer_getIntervalTimeHeartbeat(jarg1, jarg1_); }
	public final static void WebsocketServer_operateForever__SWIG_0(long jarg1, WebsocketServer jarg1_, boolean jarg2) { FlowNative.WebsocketServer_operateForever__SWIG_0(jarg1, jarg1_, jarg2); }
	public final static void WebsocketServer_operateForever__SWIG_1(long jarg1, WebsocketServer jarg1_) { FlowNative.WebsocketServer_operateForever__SWIG_1(jarg1, jarg1_); }
	public final static boolean WebsocketServer_getOperateForever(long jarg1, WebsocketServer jarg1_) { return FlowNative.WebsocketServer_getOperateForever(jarg1, jarg1_); }
	public final static void WebsocketServer_setTrafficMonitorThreshold(long jarg1, WebsocketServer jarg1_, int jarg2) { FlowNative.WebsocketServer_setTrafficMonitorThreshold(jarg1, jarg1_, jarg2); }
	public final static int WebsocketServer_getTrafficMonitorThreshold(long jarg1, WebsocketServer jarg1_) { return FlowNative.WebsocketServer_getTrafficMonitorThreshold(jarg1, jarg1_); }
	public final static void WebsocketServer_setTrafficMonitorInterval(long jarg1, WebsocketServer jarg1_, double jarg2) { FlowNative.WebsocketServer_setTrafficMonitorInterval(jarg1, jarg1_, jarg2); }
	public final static double WebsocketServer_getTrafficMonitorInterval(long jarg1, WebsocketServer jarg1_) { return FlowNative.WebsocketServer_getTrafficMonitorInterval(jarg1, jarg1_); }
	public final static long new_WebsocketServer__SWIG_0(long jarg1) { return FlowNative.new_WebsocketServer__SWIG_0(jarg1); }
	public final static long new_WebsocketServer__SWIG_1(int jarg1) { return FlowNative.new_WebsocketServer__SWIG_1(jarg1); }
	public final static long new_WebsocketServer__SWIG_2() { return FlowNative.new_WebsocketServer__SWIG_2(); }
	public final static void delete_WebsocketServer(long jarg1) { FlowNative.delete_WebsocketServer(jarg1); }
	public final static long WebsocketServer_SWIGUpcast(long jarg1) { return FlowNative.WebsocketServer_SWIGUpcast(jarg1); }
	/**
	 * Private, so only the static initializer above calls it.
	 */
	private final static void swig_module_init() { FlowNative.swig_module_init(); }

	// Director callbacks invoked from native code; they forward to the Java handler implementations.
	public static void SwigDirector_EventHandlerImpl_run(EventHandlerImpl self) {
		// Called from native code when an event reaches a Java EventHandlerImpl. A null self
		// throws NullPointerException here. Any exception from run propagates out to the native
		// caller as a pending JNI exception. These callbacks must stay public and static with
		// exactly these parameter types.
		self.run();
	}
	public static void SwigDirector_SerializedDataEventHandlerImpl_run(SerializedDataEventHandlerImpl self, byte[] data) {
		// The byte array reaches run as the same object passed in, with no copy made here, so a
		// handler that keeps it after returning holds that very array.
		self.run(data);
	}
	public static void SwigDirector_StringEventHandlerImpl_run(StringEventHandlerImpl self, String s) {
		// The String is passed through as is; a null from the caller reaches run as null.
		self.run(s);
	}
	public static void SwigDirector_AudioEventHandlerImpl_run(AudioEventHandlerImpl self, int channel, short[] s, int size, String label) {
		// channel, s, size and label come in the order that AudioEventHandler_run and the audio
		// notify forms use. size travels separately from s.length and is forwarded unchecked.
		self.run(channel, s, size, label);
	}
	public static void SwigDirector_DoubleEventHandlerImpl_run(DoubleEventHandlerImpl self, double value) {
		// The double reaches run unconverted, as a primitive.
		self.run(value);
	}
	public static void SwigDirector_IntEventHandlerImpl_run(IntEventHandlerImpl self, int value) {
		// As with the other callbacks, nothing here catches what run throws.
		self.run(value);
	}
	public static void SwigDirector_ErrorEventHandlerImpl_run(ErrorEventHandlerImpl self, int code, String message) {
		// code and message come in the int-then-String order that Block_pushException and
		// ErrorEventHandler_run also take.
		self.run(code, message);
	}

	// Called by the AudioPlay, AudioRecord and SessionMonitor proxies; missing from the first commit's copy.
	public final static long new_AudioPlay__SWIG_0(long jarg1) { return FlowNative.new_AudioPlay__SWIG_0(jarg1); }
	/**
	 * AudioPlay constructors follow the trailing-argument rule __SWIG_(1 + 3 - n) for n of (int,
	 * double, int). For example, the two-argument form is __SWIG_2 and the empty form is __SWIG_4.
	 */
	public final static long new_AudioPlay__SWIG_1(int jarg1, double jarg2, int jarg3) { return FlowNative.new_AudioPlay__SWIG_1(jarg1, jarg2, jarg3); }
	public final static long new_AudioPlay__SWIG_2(int jarg1, double jarg2) { return FlowNative.new_AudioPlay__SWIG_2(jarg1, jarg2); }
	public final static long new_AudioPlay__SWIG_3(int jarg1) { return FlowNative.new_AudioPlay__SWIG_3(jarg1); }
	public final static long new_AudioPlay__SWIG_4() { return FlowNative.new_AudioPlay__SWIG_4(); }
	/**
	 * AudioRecord repeats AudioPlay's constructor shapes, so each argument count maps to the same
	 * suffix.
	 */
	public final static long new_AudioRecord__SWIG_0(long jarg1) { return FlowNative.new_AudioRecord__SWIG_0(jarg1); }
	public final static long new_AudioRecord__SWIG_1(int jarg1, double jarg2, int jarg3) { return FlowNative.new_AudioRecord__SWIG_1(jarg1, jarg2, jarg3); }
	public final static long new_AudioRecord__SWIG_2(int jarg1, double jarg2) { return FlowNative.new_AudioRecord__SWIG_2(jarg1, jarg2); }
	public final static long new_AudioRecord__SWIG_3(int jarg1) { return FlowNative.new_AudioRecord__SWIG_3(jarg1); }
	public final static long new_AudioRecord__SWIG_4() { return FlowNative.new_AudioRecord__SWIG_4(); }
	/**
	 * SessionMonitor has a bare-long constructor and an argument-free one, like the other
	 * components.
	 */
	public final static long new_SessionMonitor__SWIG_0(long jarg1) { return FlowNative.new_SessionMonitor__SWIG_0(jarg1); }
	public final static long new_SessionMonitor__SWIG_1() { return FlowNative.new_SessionMonitor__SWIG_1(); }
	/**
	 * These entries are grouped by kind rather than by class as elsewhere. Member order has no
	 * effect in Java, so the grouping changes nothing about behavior.
	 */
	public final static void delete_AudioPlay(long jarg1) { FlowNative.delete_AudioPlay(jarg1); }
	public final static void delete_AudioRecord(long jarg1) { FlowNative.delete_AudioRecord(jarg1); }
	public final static void delete_SessionMonitor(long jarg1) { FlowNative.delete_SessionMonitor(jarg1); }
	/**
	 * These follow the same upcast rule as the rest: use the returned base handle rather than the
	 * derived one.
	 */
	public final static long AudioPlay_SWIGUpcast(long jarg1) { return FlowNative.AudioPlay_SWIGUpcast(jarg1); }
	public final static long AudioRecord_SWIGUpcast(long jarg1) { return FlowNative.AudioRecord_SWIGUpcast(jarg1); }
	public final static long SessionMonitor_SWIGUpcast(long jarg1) { return FlowNative.SessionMonitor_SWIGUpcast(jarg1); }
	/**
	 * AudioPlay reports buffer seconds and sample rate as doubles, and output channels and samples
	 * per frame as ints.
	 */
	public final static double AudioPlay_getBufferSeconds(long jarg1, AudioPlay jarg1_) { return FlowNative.AudioPlay_getBufferSeconds(jarg1, jarg1_); }
	public final static int AudioPlay_getId(long jarg1, AudioPlay jarg1_) { return FlowNative.AudioPlay_getId(jarg1, jarg1_); }
	public final static int AudioPlay_getOutChannels(long jarg1, AudioPlay jarg1_) { return FlowNative.AudioPlay_getOutChannels(jarg1, jarg1_); }
	public final static double AudioPlay_getSamplerate(long jarg1, AudioPlay jarg1_) { return FlowNative.AudioPlay_getSamplerate(jarg1, jarg1_); }
	public final static int AudioPlay_getSpf(long jarg1, AudioPlay jarg1_) { return FlowNative.AudioPlay_getSpf(jarg1, jarg1_); }
	/**
	 * setBufferSeconds takes a double, so fractions of a second pass through, while the
	 * decode-request chunk count and streaming buffer samples take ints.
	 */
	public final static void AudioPlay_setBufferSeconds(long jarg1, AudioPlay jarg1_, double jarg2) { FlowNative.AudioPlay_setBufferSeconds(jarg1, jarg1_, jarg2); }
	public final static void AudioPlay_setDecodeRequestChunkCount(long jarg1, AudioPlay jarg1_, int jarg2) { FlowNative.AudioPlay_setDecodeRequestChunkCount(jarg1, jarg1_, jarg2); }
	public final static void AudioPlay_setStreamingBufferSamples(long jarg1, AudioPlay jarg1_, int jarg2) { FlowNative.AudioPlay_setStreamingBufferSamples(jarg1, jarg1_, jarg2); }
	/**
	 * The mute flag is write-only here. AudioRecord's getters mirror AudioPlay's, with input
	 * channels in place of output channels.
	 */
	public final static void AudioRecord_enableMute(long jarg1, AudioRecord jarg1_, boolean jarg2) { FlowNative.AudioRecord_enableMute(jarg1, jarg1_, jarg2); }
	public final static int AudioRecord_getId(long jarg1, AudioRecord jarg1_) { return FlowNative.AudioRecord_getId(jarg1, jarg1_); }
	public final static int AudioRecord_getInChannels(long jarg1, AudioRecord jarg1_) { return FlowNative.AudioRecord_getInChannels(jarg1, jarg1_); }
	public final static double AudioRecord_getSamplerate(long jarg1, AudioRecord jarg1_) { return FlowNative.AudioRecord_getSamplerate(jarg1, jarg1_); }
	public final static int AudioRecord_getSpf(long jarg1, AudioRecord jarg1_) { return FlowNative.AudioRecord_getSpf(jarg1, jarg1_); }
	/**
	 * Apart from its constructors, delete and upcast, SessionMonitor offers only getId through
	 * this class.
	 */
	public final static int SessionMonitor_getId(long jarg1, SessionMonitor jarg1_) { return FlowNative.SessionMonitor_getId(jarg1, jarg1_); }
}
