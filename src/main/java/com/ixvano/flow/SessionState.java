/*
 * Wraps a handle and exposes four session state codes read from flow_JNI.
 */
package com.ixvano.flow;

public class SessionState {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SessionState(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(SessionState obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				flow_JNI.delete_SessionState(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

	/**
	 * These are set by method calls when the class initializes, so they are not compile-time
	 * constants. They cannot be used as switch case labels; compare them with == instead.
	 */
	public final static int IDLE = flow_JNI.SessionState_IDLE_get();
	public final static int STARTING = flow_JNI.SessionState_STARTING_get();
	public final static int PROCESSING = flow_JNI.SessionState_PROCESSING_get();
	public final static int STOPPING = flow_JNI.SessionState_STOPPING_get();

	public SessionState() {
		this(flow_JNI.new_SessionState(), true);
	}

}
