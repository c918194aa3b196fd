/*
 * Block subtype that keeps its own handle here and passes an upcast form to Block. getId,
 * construction and release go through flow_JNI entries named for this class.
 */
package com.ixvano.flow;

public class SessionManager extends Block {
	private transient long swigCPtr;

	public SessionManager(long cPtr, boolean bMemoryOwn) {
		super(flow_JNI.SessionManager_SWIGUpcast(cPtr), bMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(SessionManager obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public synchronized void delete() {
		// Releases this class's handle first, using the ownership flag inherited from Block, then
		// always runs Block's delete. Repeated calls skip the first part once the handle is zero.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				flow_JNI.delete_SessionManager(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public void finalize() {
		delete();
	}

	@Override
	public int getId() {
		return flow_JNI.SessionManager_getId(swigCPtr, this);
	}

	public SessionManager() {
		this(flow_JNI.new_SessionManager__SWIG_1(), true);
	}

	public SessionManager(SWIGTYPE_p_std__shared_ptrT_BlockEID_t shared_from_this) {
		this(flow_JNI.new_SessionManager__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(shared_from_this)), true);
	}

}
