/*
 * Wraps a native auth_request by address, with an upcast copy kept in base. delete frees it only
 * when owned and clears the flag first, so base.delete does not free it again.
 */
package com.ixvano.flow;

public class auth_request extends base {

  private transient long swigCPtr;

  public auth_request(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.auth_request_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(auth_request obj) {
	return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
        if (swigCMemOwn) {
            swigCMemOwn = false;
            flow_JNI.delete_auth_request(swigCPtr);
        }
        swigCPtr = 0;
    }
    super.delete();
  }

    public void finalize() {
        delete();
    }

    public auth_request() {
        this(flow_JNI.new_auth_request(), true);
    }

}
