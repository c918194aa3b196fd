/*
 * Wraps a native ogg object; construction either allocates and owns it or adopts an address with
 * the given ownership flag.
 */
package com.ixvano.flow;

public class ogg extends base {
  private transient long swigCPtr;

  public ogg(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.ogg_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ogg obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      // The flag then stays false, so a second delete only zeroes the address again.
      flow_JNI.delete_ogg(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public ogg() {
    this(flow_JNI.new_ogg(), true);
  }

}
