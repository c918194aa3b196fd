/*
 * Wrapper for a native audio object, created owned by the no-argument constructor. delete frees it
 * once, clears the shared ownership flag and zeroes both address copies.
 */
package com.ixvano.flow;

public class audio extends base {

  private transient long swigCPtr;

  public audio(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.audio_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(audio obj) {
	return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
        if (swigCMemOwn) {
            swigCMemOwn = false;
            flow_JNI.delete_audio(swigCPtr);
        }
        swigCPtr = 0;
    }
    super.delete();
  }

    public void finalize() {
        delete();
    }

    public audio() {
        this(flow_JNI.new_audio(), true);
    }

}
