/*
 * Block subtype holding its own handle beside the upcast one passed to Block. Construction, getId
 * and release all go through flow_JNI entries named for this class.
 */
package com.ixvano.flow;

public class SortSignalsByNotifiedOrder extends Block {
	private transient long swigCPtr;

	public SortSignalsByNotifiedOrder(long cPtr, boolean bMemoryOwn) {
		super(flow_JNI.SortSignalsByNotifiedOrder_SWIGUpcast(cPtr), bMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(SortSignalsByNotifiedOrder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public synchronized void delete() {
		// The ownership flag comes from Block and is cleared before the release, so a second call
		// cannot free the handle again. super.delete runs on every call.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				flow_JNI.delete_SortSignalsByNotifiedOrder(swigCPtr);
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
		return flow_JNI.SortSignalsByNotifiedOrder_getId(swigCPtr, this);
	}

	public SortSignalsByNotifiedOrder() {
		this(flow_JNI.new_SortSignalsByNotifiedOrder__SWIG_1(), true);
	}

	public SortSignalsByNotifiedOrder(SWIGTYPE_p_std__shared_ptrT_BlockEID_t shared_from_this) {
		this(flow_JNI.new_SortSignalsByNotifiedOrder__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(shared_from_this)), true);
	}

}
