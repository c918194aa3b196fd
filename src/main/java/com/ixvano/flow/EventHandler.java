/*
 * Holds a native callback with no arguments and lets Java subclasses serve as one. An object built
 * with the no-argument constructor has swigCPtr 0. It owns an EventHandlerImpl whose run calls
 * back into this object's run, and a proxy EventHandler built on that Impl. makeNative returns the
 * proxy, so getCPtr then yields the proxy's native pointer.
 */
package com.ixvano.flow;

public class EventHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  private EventHandlerImpl wrapper;
  private EventHandler proxy;

  public EventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static EventHandler makeNative(EventHandler arg) {
    if (arg.wrapper == null)
      return arg;
    return arg.proxy;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is cleared before the native delete, so a finalize after an explicit delete
      // cannot free the pointer twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_EventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void run() {
    flow_JNI.EventHandler_run(swigCPtr, this);
  }

  public EventHandler() {
    this.wrapper = new EventHandlerImpl() {
    public  void run() {
      EventHandler.this.run();
    }
      };
    this.proxy = new EventHandler(this.wrapper);
  }

  public EventHandler(EventHandler cb) {
    this(flow_JNI.new_EventHandler__SWIG_0(EventHandler.getCPtr(makeNative(cb)), cb), true);
  }

  public EventHandler(final SWIGTYPE_p_f___void cb) {
    this(flow_JNI.new_EventHandler__SWIG_1(SWIGTYPE_p_f___void.getCPtr(cb)), true);
  }

  public EventHandler(EventHandlerImpl cb) {
    this(flow_JNI.new_EventHandler__SWIG_2(EventHandlerImpl.getCPtr(cb), cb), true);
  }

}
