/*
 * Holds the native address of an asr_settings object. delete clears ownership before freeing it,
 * so the later base.delete only zeroes its own copy of the address, and finalize routes through
 * delete.
 */
package com.ixvano.flow;

public class asr_settings extends base {

  private transient long swigCPtr;

  public asr_settings(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.asr_settings_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(asr_settings obj) {
	return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
        if (swigCMemOwn) {
            swigCMemOwn = false;
            flow_JNI.delete_asr_settings(swigCPtr);
        }
        swigCPtr = 0;
    }
    super.delete();
  }

    public void finalize() {
        delete();
    }

    public asr_settings() {
        this(flow_JNI.new_asr_settings(), true);
    }

}
