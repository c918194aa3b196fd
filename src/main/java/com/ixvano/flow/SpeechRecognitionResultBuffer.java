/*
 * Block subtype wrapping a result-buffer handle. The constructor converts the handle with
 * SpeechRecognitionResultBuffer_SWIGUpcast for Block and keeps the unconverted one for getId and
 * delete.
 */
package com.ixvano.flow;

public class SpeechRecognitionResultBuffer extends Block {
	private transient long swigCPtr;

	public SpeechRecognitionResultBuffer(long cPtr, boolean bMemoryOwn) {
		super(flow_JNI.SpeechRecognitionResultBuffer_SWIGUpcast(cPtr), bMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(SpeechRecognitionResultBuffer obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				flow_JNI.delete_SpeechRecognitionResultBuffer(swigCPtr);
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
		return flow_JNI.SpeechRecognitionResultBuffer_getId(swigCPtr, this);
	}

	/**
	 * Passes true, so this object owns the new handle and delete will release it.
	 */
	public SpeechRecognitionResultBuffer() {
		this(flow_JNI.new_SpeechRecognitionResultBuffer__SWIG_1(), true);
	}

	/**
	 * A null shared_from_this wrapper reaches the flow_JNI constructor as a zero handle through
	 * getCPtr.
	 */
	public SpeechRecognitionResultBuffer(SWIGTYPE_p_std__shared_ptrT_BlockEID_t shared_from_this) {
		this(flow_JNI.new_SpeechRecognitionResultBuffer__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(shared_from_this)), true);
	}

}
