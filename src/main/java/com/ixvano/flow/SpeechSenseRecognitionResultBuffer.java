/*
 * Block subtype wrapping another result-buffer handle, split the same way as its siblings: an
 * upcast handle for Block and its own handle for getId, construction and release.
 */
package com.ixvano.flow;

public class SpeechSenseRecognitionResultBuffer extends Block {
	private transient long swigCPtr;

	public SpeechSenseRecognitionResultBuffer(long cPtr, boolean bMemoryOwn) {
		super(flow_JNI.SpeechSenseRecognitionResultBuffer_SWIGUpcast(cPtr), bMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(SpeechSenseRecognitionResultBuffer obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public synchronized void delete() {
		// Zeroing the handle makes repeated delete calls skip the release, for example a finalize
		// after an explicit delete. Block's part is still passed on to super.delete.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				flow_JNI.delete_SpeechSenseRecognitionResultBuffer(swigCPtr);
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
		return flow_JNI.SpeechSenseRecognitionResultBuffer_getId(swigCPtr, this);
	}

	public SpeechSenseRecognitionResultBuffer() {
		this(flow_JNI.new_SpeechSenseRecognitionResultBuffer__SWIG_1(), true);
	}

	public SpeechSenseRecognitionResultBuffer(SWIGTYPE_p_std__shared_ptrT_BlockEID_t shared_from_this) {
		this(flow_JNI.new_SpeechSenseRecognitionResultBuffer__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(shared_from_this)), true);
	}

}
