/*
 * Wraps a native float32 object: the no-argument constructor allocates one natively and takes
 * ownership, while the two-argument form adopts an existing address.
 */
package com.ixvano.flow;

public class float32 extends base {
  private transient long swigCPtr;

  public float32(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.float32_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(float32 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      flow_JNI.delete_float32(swigCPtr);
    }
    // Zeroed even when the object is not owned, so getCPtr returns 0 afterwards.
    swigCPtr = 0;
    super.delete();
  }

  public float32() {
    this(flow_JNI.new_float32(), true);
  }

}
