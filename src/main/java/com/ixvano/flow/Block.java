/*
 * Wraps a native flow block behind a long handle: each public method passes the handle, this
 * object and its arguments to a matching flow_JNI call, which does the work. The swigCMemOwn flag
 * records whether this wrapper owns the native block. The public constructors that create a block
 * set it, while wrappers built from an existing handle, such as those Edge returns, do not.
 * Handlers are attached with setSlot, setInitialize and setFinalize, each of which first passes
 * the handler through its class's makeNative. Data is pushed with the notify and
 * notifyWithPriority overloads, optionally tagged with a processing id. delete frees an owned
 * native block at most once and zeroes the handle, and finalize calls it.
 */
package com.ixvano.flow;

public class Block {
  /**
   * When true, delete releases the native block; it is cleared before the release, so a second
   * delete cannot free it again.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native handle, set to 0 once delete has run; getCPtr also reports 0 for a null Block.
   */
  private transient long swigCPtr;

  /**
   * Wraps an existing handle without allocating. Pass cMemoryOwn false when something else frees
   * the native block, as Edge.getFromBlock and Edge.getToBlock do.
   */
  public Block(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  private SWIGTYPE_p_void getBasePtr() {
    long cPtr = flow_JNI.Block_getBasePtr(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  /**
   * Lets other wrappers, such as Edge.from and Edge.to, pass a block's handle into flow_JNI; a
   * null block yields 0 instead of throwing.
   */
  public static long getCPtr(Block obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  private boolean isRunWithinSessionPipeline() {
    return flow_JNI.Block_isRunWithinSessionPipeline(swigCPtr, this);
  }

  private void setRunWithinSessionPipeline(boolean flag) {
    flow_JNI.Block_setRunWithinSessionPipeline(swigCPtr, this, flag);
  }

  /**
   * Synchronized and idempotent: the first call frees the native block only if it is owned, then
   * zeroes the handle, so later calls, including the one from finalize, skip the body. Example: a
   * Block from new Block("x") is freed here, while one from Edge.getFromBlock only has its handle
   * cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_Block(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * isAsync is forwarded as given; the no-argument disable overload uses a separate native entry
   * point that takes no flag.
   */
  public void disable(boolean isAsync) {
    flow_JNI.Block_disable__SWIG_0(swigCPtr, this, isAsync);
  }

  public void enable(boolean isAsync) {
    flow_JNI.Block_enable__SWIG_0(swigCPtr, this, isAsync);
  }

  /**
   * Runs delete when the collector reclaims this wrapper, so an owned block that was never deleted
   * explicitly is freed then.
   */
  @Override
  public void finalize() {
    delete();
  }

  public int getId() {
    return flow_JNI.Block_getId(swigCPtr, this);
  }

  public String getLabel() {
    return flow_JNI.Block_getLabel(swigCPtr, this);
  }

  public String getProcessingId() {
    return flow_JNI.Block_getProcessingId(swigCPtr, this);
  }

  public boolean isCatchHookedException() {
    return flow_JNI.Block_isCatchHookedException(swigCPtr, this);
  }

  public boolean isDisabled() {
    return flow_JNI.Block_isDisabled(swigCPtr, this);
  }

  public boolean isEnabled() {
    return flow_JNI.Block_isEnabled(swigCPtr, this);
  }

  public boolean isGenerator() {
    return flow_JNI.Block_isGenerator(swigCPtr, this);
  }

  public boolean isRunWithinIOThread() {
    return flow_JNI.Block_isRunWithinIOThread(swigCPtr, this);
  }

  public boolean isRunWithinUIThread() {
    return flow_JNI.Block_isRunWithinUIThread(swigCPtr, this);
  }

  /**
   * The notify overloads differ in payload (bytes, a double, an int, a short array with explicit
   * length and port, or none) and in whether a processing id, debug id or tag is sent; each maps
   * to its own flow_JNI entry point.
   */
  public void notify(byte[] value) {
    flow_JNI.Block_notify__SWIG_0(swigCPtr, this, value);
  }

  public void notifyJob() {
    flow_JNI.Block_notifyJob(swigCPtr, this);
  }

  /**
   * Sends only a priority with no payload; the other notifyWithPriority overloads add a value,
   * processing id, debug id or tag before the priority.
   */
  public void notifyWithPriority(short priority) {
    flow_JNI.Block_notifyWithPriority__SWIG_0(swigCPtr, this, priority);
  }

  public void pushException(int code, String message) {
    flow_JNI.Block_pushException(swigCPtr, this, code, message);
  }

  /**
   * All six arguments pass through unchanged, so callers supply the source file, function and line
   * number themselves.
   */
  public void pushLog(String fileName, String functionName, int lineNumber, String text, String category, String level) {
    flow_JNI.Block_pushLog(swigCPtr, this, fileName, functionName, lineNumber, text, category, level);
  }

  /**
   * The set overloads choose the native setter by the Java type of value: int, double, boolean or
   * String.
   */
  public void set(String name, int value) {
    flow_JNI.Block_set__SWIG_0(swigCPtr, this, name, value);
  }

  public void setCatchHookedException(boolean on) {
    flow_JNI.Block_setCatchHookedException(swigCPtr, this, on);
  }

  /**
   * The handler goes through EventHandler.makeNative first, and both the resulting handle and the
   * original slot object are passed on; setInitialize does the same.
   */
  public void setFinalize(EventHandler slot) {
    flow_JNI.Block_setFinalize(swigCPtr, this, EventHandler.getCPtr(EventHandler.makeNative(slot)), slot);
  }

  public void setGenerator(boolean is_generator) {
    flow_JNI.Block_setGenerator(swigCPtr, this, is_generator);
  }

  public void setInitialize(EventHandler slot) {
    flow_JNI.Block_setInitialize(swigCPtr, this, EventHandler.getCPtr(EventHandler.makeNative(slot)), slot);
  }

  public void setLabel(String label) {
    flow_JNI.Block_setLabel(swigCPtr, this, label);
  }

  public void setRunWithinIOThread(boolean on) {
    flow_JNI.Block_setRunWithinIOThread(swigCPtr, this, on);
  }

  public void setRunWithinUIThread(boolean on) {
    flow_JNI.Block_setRunWithinUIThread(swigCPtr, this, on);
  }

  /**
   * Each setSlot overload follows this pattern for its handler type: the handler passes through
   * that type's makeNative, and the chosen handle plus the original object are forwarded. The
   * overloads vary only in whether a processing id and an async flag are sent.
   */
  public void setSlot(EventHandler slot, boolean async) {
    flow_JNI.Block_setSlot__SWIG_0(swigCPtr, this, EventHandler.getCPtr(EventHandler.makeNative(slot)), slot, async);
  }

  public void setSlotCoroutineDone() {
    flow_JNI.Block_setSlotCoroutineDone(swigCPtr, this);
  }

  public void updateProcessingId() {
    flow_JNI.Block_updateProcessingId__SWIG_0(swigCPtr, this);
  }

  public void disable() {
    flow_JNI.Block_disable__SWIG_1(swigCPtr, this);
  }

  public void enable() {
    flow_JNI.Block_enable__SWIG_1(swigCPtr, this);
  }

  public void notify(byte[] value, String processingId) {
    flow_JNI.Block_notify__SWIG_1(swigCPtr, this, value, processingId);
  }

  public void notifyWithPriority(byte[] value, short priority) {
    flow_JNI.Block_notifyWithPriority__SWIG_1(swigCPtr, this, value, priority);
  }

  public void set(String name, double value) {
    flow_JNI.Block_set__SWIG_1(swigCPtr, this, name, value);
  }

  public void setSlot(EventHandler slot) {
    flow_JNI.Block_setSlot__SWIG_1(swigCPtr, this, EventHandler.getCPtr(EventHandler.makeNative(slot)), slot);
  }

  /**
   * Sends the given id, whereas the no-argument updateProcessingId sends none.
   */
  public void updateProcessingId(String processingId) {
    flow_JNI.Block_updateProcessingId__SWIG_1(swigCPtr, this, processingId);
  }

  public void notify(String processingId) {
    flow_JNI.Block_notify__SWIG_2(swigCPtr, this, processingId);
  }

  public void notifyWithPriority(byte[] value, String processingId, short priority) {
    flow_JNI.Block_notifyWithPriority__SWIG_2(swigCPtr, this, value, processingId, priority);
  }

  public void set(String name, boolean value) {
    flow_JNI.Block_set__SWIG_2(swigCPtr, this, name, value);
  }

  public void setSlot(EventHandler slot, String processingId, boolean async) {
    flow_JNI.Block_setSlot__SWIG_2(swigCPtr, this, EventHandler.getCPtr(EventHandler.makeNative(slot)), slot, processingId, async);
  }

  /**
   * Creates a new native block with this label and owns it, so delete or finalize frees it.
   */
  public Block(String label) {
    this(flow_JNI.new_Block__SWIG_0(label), true);
  }

  public void notify(String processingId, String debugId) {
    flow_JNI.Block_notify__SWIG_3(swigCPtr, this, processingId, debugId);
  }

  public void notifyWithPriority(String processingId, short priority) {
    flow_JNI.Block_notifyWithPriority__SWIG_3(swigCPtr, this, processingId, priority);
  }

  public void set(String name, String value) {
    flow_JNI.Block_set__SWIG_3(swigCPtr, this, name, value);
  }

  public void setSlot(EventHandler slot, String processingId) {
    flow_JNI.Block_setSlot__SWIG_3(swigCPtr, this, EventHandler.getCPtr(EventHandler.makeNative(slot)), slot, processingId);
  }

  /**
   * Like the label constructor but with no label; this wrapper owns the new native block.
   */
  public Block() {
    this(flow_JNI.new_Block__SWIG_1(), true);
  }

  /**
   * length is forwarded separately from value and is not compared with value.length here; port and
   * debugId pass unchanged.
   */
  public void notify(int length, short[] value, int port, String debugId) {
    flow_JNI.Block_notify__SWIG_4(swigCPtr, this, length, value, port, debugId);
  }

  public void notifyWithPriority(String processingId, String debugId, short priority) {
    flow_JNI.Block_notifyWithPriority__SWIG_4(swigCPtr, this, processingId, debugId, priority);
  }

  public void setSlot(SerializedDataEventHandler slot, boolean async) {
    flow_JNI.Block_setSlot__SWIG_4(swigCPtr, this, SerializedDataEventHandler.getCPtr(SerializedDataEventHandler.makeNative(slot)), slot, async);
  }

  public void notify(int length, short[] value, int port, String processingId, String tag) {
    flow_JNI.Block_notify__SWIG_5(swigCPtr, this, length, value, port, processingId, tag);
  }

  public void notifyWithPriority(int length, short[] value, int port, String processingId, short priority) {
    flow_JNI.Block_notifyWithPriority__SWIG_5(swigCPtr, this, length, value, port, processingId, priority);
  }

  public void setSlot(SerializedDataEventHandler slot) {
    flow_JNI.Block_setSlot__SWIG_5(swigCPtr, this, SerializedDataEventHandler.getCPtr(SerializedDataEventHandler.makeNative(slot)), slot);
  }

  public void notify(double value) {
    flow_JNI.Block_notify__SWIG_6(swigCPtr, this, value);
  }

  public void notifyWithPriority(int length, short[] value, int port, String processingId, String tag, short priority) {
    flow_JNI.Block_notifyWithPriority__SWIG_6(swigCPtr, this, length, value, port, processingId, tag, priority);
  }

  public void setSlot(SerializedDataEventHandler slot, String processingId, boolean async) {
    flow_JNI.Block_setSlot__SWIG_6(swigCPtr, this, SerializedDataEventHandler.getCPtr(SerializedDataEventHandler.makeNative(slot)), slot, processingId, async);
  }

  public void notify(double value, String processingId) {
    flow_JNI.Block_notify__SWIG_7(swigCPtr, this, value, processingId);
  }

  public void notifyWithPriority(double value, short priority) {
    flow_JNI.Block_notifyWithPriority__SWIG_7(swigCPtr, this, value, priority);
  }

  public void setSlot(SerializedDataEventHandler slot, String processingId) {
    flow_JNI.Block_setSlot__SWIG_7(swigCPtr, this, SerializedDataEventHandler.getCPtr(SerializedDataEventHandler.makeNative(slot)), slot, processingId);
  }

  /**
   * notify(int) and notify(double) are separate overloads, so notify(1) selects this one and
   * notify(1.0) selects the double form.
   */
  public void notify(int value) {
    flow_JNI.Block_notify__SWIG_8(swigCPtr, this, value);
  }

  public void notifyWithPriority(double value, String processingId, short priority) {
    flow_JNI.Block_notifyWithPriority__SWIG_8(swigCPtr, this, value, processingId, priority);
  }

  public void setSlot(StringEventHandler slot, boolean async) {
    flow_JNI.Block_setSlot__SWIG_8(swigCPtr, this, StringEventHandler.getCPtr(StringEventHandler.makeNative(slot)), slot, async);
  }

  public void notify(int value, String processingId) {
    flow_JNI.Block_notify__SWIG_9(swigCPtr, this, value, processingId);
  }

  public void notifyWithPriority(int value, short priority) {
    flow_JNI.Block_notifyWithPriority__SWIG_9(swigCPtr, this, value, priority);
  }

  public void setSlot(StringEventHandler slot) {
    flow_JNI.Block_setSlot__SWIG_9(swigCPtr, this, StringEventHandler.getCPtr(StringEventHandler.makeNative(slot)), slot);
  }

  public void notifyWithPriority(int value, String processingId, short priority) {
    flow_JNI.Block_notifyWithPriority__SWIG_10(swigCPtr, this, value, processingId, priority);
  }

  public void setSlot(StringEventHandler slot, String processingId, boolean async) {
    flow_JNI.Block_setSlot__SWIG_10(swigCPtr, this, StringEventHandler.getCPtr(StringEventHandler.makeNative(slot)), slot, processingId, async);
  }

  public void setSlot(StringEventHandler slot, String processingId) {
    flow_JNI.Block_setSlot__SWIG_11(swigCPtr, this, StringEventHandler.getCPtr(StringEventHandler.makeNative(slot)), slot, processingId);
  }

  public void setSlot(AudioEventHandler slot, boolean async) {
    flow_JNI.Block_setSlot__SWIG_12(swigCPtr, this, AudioEventHandler.getCPtr(AudioEventHandler.makeNative(slot)), slot, async);
  }

  public void setSlot(AudioEventHandler slot) {
    flow_JNI.Block_setSlot__SWIG_13(swigCPtr, this, AudioEventHandler.getCPtr(AudioEventHandler.makeNative(slot)), slot);
  }

  public void setSlot(AudioEventHandler slot, String processingId, boolean async) {
    flow_JNI.Block_setSlot__SWIG_14(swigCPtr, this, AudioEventHandler.getCPtr(AudioEventHandler.makeNative(slot)), slot, processingId, async);
  }

  public void setSlot(AudioEventHandler slot, String processingId) {
    flow_JNI.Block_setSlot__SWIG_15(swigCPtr, this, AudioEventHandler.getCPtr(AudioEventHandler.makeNative(slot)), slot, processingId);
  }

  /**
   * makeNative swaps a DoubleEventHandler subclass built with its no-argument constructor for its
   * proxy here. Passing null throws NullPointerException inside makeNative before any native call.
   */
  public void setSlot(DoubleEventHandler slot, boolean async) {
    flow_JNI.Block_setSlot__SWIG_16(swigCPtr, this, DoubleEventHandler.getCPtr(DoubleEventHandler.makeNative(slot)), slot, async);
  }

  public void setSlot(DoubleEventHandler slot) {
    flow_JNI.Block_setSlot__SWIG_17(swigCPtr, this, DoubleEventHandler.getCPtr(DoubleEventHandler.makeNative(slot)), slot);
  }

  public void setSlot(DoubleEventHandler slot, String processingId, boolean async) {
    flow_JNI.Block_setSlot__SWIG_18(swigCPtr, this, DoubleEventHandler.getCPtr(DoubleEventHandler.makeNative(slot)), slot, processingId, async);
  }

  public void setSlot(DoubleEventHandler slot, String processingId) {
    flow_JNI.Block_setSlot__SWIG_19(swigCPtr, this, DoubleEventHandler.getCPtr(DoubleEventHandler.makeNative(slot)), slot, processingId);
  }

  public void setSlot(IntEventHandler slot, boolean async) {
    flow_JNI.Block_setSlot__SWIG_20(swigCPtr, this, IntEventHandler.getCPtr(IntEventHandler.makeNative(slot)), slot, async);
  }

  public void setSlot(IntEventHandler slot) {
    flow_JNI.Block_setSlot__SWIG_21(swigCPtr, this, IntEventHandler.getCPtr(IntEventHandler.makeNative(slot)), slot);
  }

  public void setSlot(IntEventHandler slot, String processingId, boolean async) {
    flow_JNI.Block_setSlot__SWIG_22(swigCPtr, this, IntEventHandler.getCPtr(IntEventHandler.makeNative(slot)), slot, processingId, async);
  }

  public void setSlot(IntEventHandler slot, String processingId) {
    flow_JNI.Block_setSlot__SWIG_23(swigCPtr, this, IntEventHandler.getCPtr(IntEventHandler.makeNative(slot)), slot, processingId);
  }

  public void setSlot(ErrorEventHandler slot, boolean async) {
    flow_JNI.Block_setSlot__SWIG_24(swigCPtr, this, ErrorEventHandler.getCPtr(ErrorEventHandler.makeNative(slot)), slot, async);
  }

  public void setSlot(ErrorEventHandler slot) {
    flow_JNI.Block_setSlot__SWIG_25(swigCPtr, this, ErrorEventHandler.getCPtr(ErrorEventHandler.makeNative(slot)), slot);
  }

  public void setSlot(ErrorEventHandler slot, String processingId, boolean async) {
    flow_JNI.Block_setSlot__SWIG_26(swigCPtr, this, ErrorEventHandler.getCPtr(ErrorEventHandler.makeNative(slot)), slot, processingId, async);
  }

  public void setSlot(ErrorEventHandler slot, String processingId) {
    flow_JNI.Block_setSlot__SWIG_27(swigCPtr, this, ErrorEventHandler.getCPtr(ErrorEventHandler.makeNative(slot)), slot, processingId);
  }

}
