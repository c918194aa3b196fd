/*
 * Holds a native callback taking one int and lets Java subclasses serve as one. The no-argument
 * constructor leaves swigCPtr at 0, creates an IntEventHandlerImpl whose run(int) forwards to this
 * object, and builds a proxy IntEventHandler around that Impl. makeNative returns that proxy, so
 * the native side gets a real pointer.
 */
package com.ixvano.flow;

public class IntEventHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  private IntEventHandlerImpl wrapper;
  private IntEventHandler proxy;

  public IntEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IntEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IntEventHandler makeNative(IntEventHandler arg) {
    if (arg.wrapper == null)
      return arg;
    return arg.proxy;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_IntEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void run(int data) {
    flow_JNI.IntEventHandler_run(swigCPtr, this, data);
  }

  public IntEventHandler() {
    this.wrapper = new IntEventHandlerImpl() {
    public  void run(int data) {
      IntEventHandler.this.run(data);
    }
      };
    this.proxy = new IntEventHandler(this.wrapper);
  }

  public IntEventHandler(IntEventHandler cb) {
    // Passes the pointer of makeNative(cb) together with cb itself; a null cb throws in
    // makeNative.
    this(flow_JNI.new_IntEventHandler__SWIG_0(IntEventHandler.getCPtr(makeNative(cb)), cb), true);
  }

  public IntEventHandler(final SWIGTYPE_p_f_int__void cb) {
    this(flow_JNI.new_IntEventHandler__SWIG_1(SWIGTYPE_p_f_int__void.getCPtr(cb)), true);
  }

  public IntEventHandler(IntEventHandlerImpl cb) {
    this(flow_JNI.new_IntEventHandler__SWIG_2(IntEventHandlerImpl.getCPtr(cb), cb), true);
  }

}
