/*
 * Wraps a native speech_state object; the no-argument constructor allocates and owns one, and
 * delete frees it once, then zeroes the address.
 */
package com.ixvano.flow;

public class speech_state extends base {
  private transient long swigCPtr;

  public speech_state(long cPtr, boolean cMemoryOwn) {
    // base receives the upcast address; this class keeps the original in swigCPtr.
    super(flow_JNI.speech_state_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(speech_state obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      flow_JNI.delete_speech_state(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public speech_state() {
    this(flow_JNI.new_speech_state(), true);
  }

}
