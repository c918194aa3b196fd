/*
 * Holds a native auth_response address. Construction without arguments creates and owns it;
 * delete, also reached from finalize, frees it once, then zeroes this address and the base copy.
 */
package com.ixvano.flow;

public class auth_response extends base {

  private transient long swigCPtr;

  public auth_response(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.auth_response_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(auth_response obj) {
	return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
        if (swigCMemOwn) {
            swigCMemOwn = false;
            flow_JNI.delete_auth_response(swigCPtr);
        }
        swigCPtr = 0;
    }
    super.delete();
  }

    public void finalize() {
        delete();
    }

    public auth_response() {
        this(flow_JNI.new_auth_response(), true);
    }

}
