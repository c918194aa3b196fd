/*
 * Wraps a native handler that receives a double. Java code can subclass it and override run; the
 * no-argument constructor then routes native calls through an internal DoubleEventHandlerImpl and
 * a proxy handler built on it.
 */
package com.ixvano.flow;

public class DoubleEventHandler {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public DoubleEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DoubleEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  private DoubleEventHandlerImpl wrapper;
private DoubleEventHandler proxy;

// Handlers built by subclassing in Java are passed to native code through their proxy.
public static DoubleEventHandler makeNative (DoubleEventHandler obj) 
{
  // Example: for new DoubleEventHandler(){...} the wrapper is set, so the proxy is returned. An
  // instance made from a handle or an Impl has no wrapper and is returned itself. A null obj
  // throws NullPointerException.
  return ((obj.wrapper == null) ? obj : obj.proxy);
}
public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_DoubleEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

public void run(double value) {
    flow_JNI.DoubleEventHandler_run(swigCPtr, this, value);
  }

  /**
   * This object's own handle stays 0. The anonymous Impl forwards run to this object, and the
   * proxy owns the native handler built on that Impl.
   */
  public DoubleEventHandler() {
    this.wrapper = new DoubleEventHandlerImpl() {
      @Override public void run(double value) {
        com.ixvano.flow.DoubleEventHandler.this.run(value);
      }
    };
this.proxy = new DoubleEventHandler(this.wrapper);
  }

  public DoubleEventHandler(DoubleEventHandler f) {
    this(flow_JNI.new_DoubleEventHandler__SWIG_0(getCPtr(makeNative(f)), f), true);
  }

  public DoubleEventHandler(SWIGTYPE_p_f_double__void f) {
    this(flow_JNI.new_DoubleEventHandler__SWIG_1(SWIGTYPE_p_f_double__void.getCPtr(f)), true);
  }

  public DoubleEventHandler(DoubleEventHandlerImpl wrapper) {
    this(flow_JNI.new_DoubleEventHandler__SWIG_2(DoubleEventHandlerImpl.getCPtr(wrapper), wrapper), true);
  }

}
