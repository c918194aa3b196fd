/*
 * Holds a native error callback taking an int status and a String message, and lets Java
 * subclasses serve as one. The no-argument constructor leaves swigCPtr at 0 and instead builds an
 * ErrorEventHandlerImpl whose run forwards to this object, plus a proxy ErrorEventHandler around
 * that Impl. makeNative swaps such an object for its proxy before its pointer is passed on.
 */
package com.ixvano.flow;

public class ErrorEventHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  private ErrorEventHandlerImpl wrapper;
  private ErrorEventHandler proxy;

  public ErrorEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ErrorEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ErrorEventHandler makeNative(ErrorEventHandler arg) {
    // arg must be non-null, because its wrapper field is read directly; objects with no wrapper
    // already carry their own pointer and are returned unchanged.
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
        flow_JNI.delete_ErrorEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void run(int status, String message) {
    flow_JNI.ErrorEventHandler_run(swigCPtr, this, status, message);
  }

  public ErrorEventHandler() {
    this.wrapper = new ErrorEventHandlerImpl() {
    public  void run(int status,String message) {
      ErrorEventHandler.this.run(status,message);
    }
      };
    this.proxy = new ErrorEventHandler(this.wrapper);
  }

  public ErrorEventHandler(ErrorEventHandler cb) {
    this(flow_JNI.new_ErrorEventHandler__SWIG_0(ErrorEventHandler.getCPtr(makeNative(cb)), cb), true);
  }

  public ErrorEventHandler(final SWIGTYPE_p_f_int_std__string__void cb) {
    this(flow_JNI.new_ErrorEventHandler__SWIG_1(SWIGTYPE_p_f_int_std__string__void.getCPtr(cb)), true);
  }

  public ErrorEventHandler(ErrorEventHandlerImpl cb) {
    this(flow_JNI.new_ErrorEventHandler__SWIG_2(ErrorEventHandlerImpl.getCPtr(cb), cb), true);
  }

}
