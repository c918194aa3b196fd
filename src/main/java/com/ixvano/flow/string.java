/*
 * Wraps a native string object by address, not a Java String; delete frees it only when owned.
 */
package com.ixvano.flow;

public class string extends base {
  private transient long swigCPtr;

  /**
   * With cMemoryOwn false, delete never frees the native object and leaves that to its owner.
   */
  public string(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.string_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(string obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      flow_JNI.delete_string(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public string() {
    this(flow_JNI.new_string(), true);
  }

}
