/*
 * Wraps a native id object by address; delete frees it only if owned, zeroes the address, then
 * calls base's delete.
 */
package com.ixvano.flow;

public class id extends base {
  private transient long swigCPtr;

  public id(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.id_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(id obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      flow_JNI.delete_id(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  /**
   * Allocates the object natively and takes ownership, so delete will free it.
   */
  public id() {
    this(flow_JNI.new_id(), true);
  }

}
