/*
 * Wraps a native opus object: the wrapper keeps its address, and delete frees the native object
 * only when this wrapper owns it.
 */
package com.ixvano.flow;

public class opus extends base {
  private transient long swigCPtr;

  public opus(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.opus_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(opus obj) {
    // Returns 0 for null, or for a wrapper whose delete has already run.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      flow_JNI.delete_opus(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public opus() {
    this(flow_JNI.new_opus(), true);
  }

}
