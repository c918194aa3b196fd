/*
 * Holds a native flac object by address, passes the upcast address to base, and frees the native
 * object only when this wrapper owns it.
 */
package com.ixvano.flow;

public class flac extends base {
  private transient long swigCPtr;

  public flac(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.flac_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0.
   */
  public static long getCPtr(flac obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      flow_JNI.delete_flac(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public flac() {
    this(flow_JNI.new_flac(), true);
  }

}
