/*
 * Wraps a native binary object by address. delete frees it only when owned and clears the flag
 * beforehand, so the following base.delete just zeroes its upcast copy.
 */
package com.ixvano.flow;

public class binary extends base {

  private transient long swigCPtr;

  public binary(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.binary_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(binary obj) {
	return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
        if (swigCMemOwn) {
            swigCMemOwn = false;
            flow_JNI.delete_binary(swigCPtr);
        }
        swigCPtr = 0;
    }
    super.delete();
  }

    public void finalize() {
        delete();
    }

    public binary() {
        this(flow_JNI.new_binary(), true);
    }

}
