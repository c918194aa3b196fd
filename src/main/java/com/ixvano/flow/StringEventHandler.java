/*
 * Wraps a native string callback and gives Java three ways to build one: from a native function
 * pointer, from a StringEventHandlerImpl, or by subclassing and overriding run. The subclassing
 * path builds an Impl whose run calls back into this object, then builds a second handler from
 * that Impl. makeNative returns that second handler wherever a native pointer is needed.
 */
package com.ixvano.flow;

public class StringEventHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  private StringEventHandlerImpl wrapper;
  private StringEventHandler proxy;
  
  public StringEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(StringEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public static StringEventHandler makeNative(StringEventHandler obj) {
    // Handlers built from a native pointer have no wrapper and are returned as they are. obj must
    // not be null.
    if (obj.wrapper == null)
      return obj;
    else
      return obj.proxy;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_StringEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void run(String s) {
    flow_JNI.StringEventHandler_run(swigCPtr, this, s);
  }
  
  public StringEventHandler() {
    wrapper = new StringEventHandlerImpl() {
      public void run(String s) {
        StringEventHandler.this.run(s);
      }
    };
    proxy = new StringEventHandler(wrapper);
  }
  
  public StringEventHandler(StringEventHandler handler) {
    this(flow_JNI.new_StringEventHandler__SWIG_0(getCPtr(makeNative(handler)), handler), true);
  }
  
  public StringEventHandler(SWIGTYPE_p_f_std__string__void callback) {
    this(flow_JNI.new_StringEventHandler__SWIG_1(SWIGTYPE_p_f_std__string__void.getCPtr(callback)), true);
  }
  
  public StringEventHandler(StringEventHandlerImpl impl) {
    this(flow_JNI.new_StringEventHandler__SWIG_2(StringEventHandlerImpl.getCPtr(impl), impl), true);
  }
  
}
