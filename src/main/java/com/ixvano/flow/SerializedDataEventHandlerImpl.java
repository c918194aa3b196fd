/*
 * Abstract byte-array callback. Its no-argument constructor creates an owned handle and then
 * registers it with flow_JNI together with this object. The ownership of that handle can later be
 * given up or taken back.
 */
package com.ixvano.flow;

abstract class SerializedDataEventHandlerImpl {
	private transient long swigCPtr;
  	protected transient boolean swigCMemOwn;

	public SerializedDataEventHandlerImpl(long cPtr, boolean cMemoryOwn) {
    	swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(SerializedDataEventHandlerImpl obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
	    	if (swigCMemOwn) {
	        	swigCMemOwn = false;
	        	flow_JNI.delete_SerializedDataEventHandlerImpl(swigCPtr);
	      	}
			swigCPtr = 0;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

	public abstract void run(byte[] buffer);

	/**
	 * Clears ownership first, so the delete that follows only zeroes the handle without releasing
	 * it.
	 */
	public void swigDirectorDisconnect() {
	    swigCMemOwn = false;
	    delete();
	}

	/**
	 * Only the Java flag and the flow_JNI ownership record change; the handle itself is kept.
	 */
	public void swigReleaseOwnership() {
	    swigCMemOwn = false;
	    flow_JNI.SerializedDataEventHandlerImpl_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
	    swigCMemOwn = true;
	    flow_JNI.SerializedDataEventHandlerImpl_change_ownership(this, swigCPtr, true);
	}

	public SerializedDataEventHandlerImpl() {
		this(flow_JNI.new_SerializedDataEventHandlerImpl(), true);
		// Needs the handle assigned by this(...) above, so the connect call has to come after it.
		flow_JNI.SerializedDataEventHandlerImpl_director_connect(this, swigCPtr, true, true);
	}

}
