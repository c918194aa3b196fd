/*
 * Wraps a native asr_result through a long address. The no-argument constructor creates and owns
 * one, and delete frees it once while owned, then zeroes the address before calling base.delete.
 */
package com.ixvano.flow;

public class asr_result extends base {

  private transient long swigCPtr;

  public asr_result(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.asr_result_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(asr_result obj) {
	return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
        if (swigCMemOwn) {
            swigCMemOwn = false;
            flow_JNI.delete_asr_result(swigCPtr);
        }
        swigCPtr = 0;
    }
    super.delete();
  }

    public void finalize() {
        delete();
    }

    public asr_result() {
        this(flow_JNI.new_asr_result(), true);
    }

}
