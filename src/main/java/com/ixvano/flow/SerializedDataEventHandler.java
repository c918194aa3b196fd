/*
 * Wraps a handle for a callback that takes a byte array, and lets Java subclasses act as that
 * callback. The no-argument constructor builds an anonymous impl whose run forwards to this
 * object's run, then a proxy around that impl. makeNative returns the proxy, so flow_JNI gets the
 * proxy's handle while this object's own handle stays zero.
 */
package com.ixvano.flow;

public class SerializedDataEventHandler {
	private transient long swigCPtr;
  	protected transient boolean swigCMemOwn;

	public SerializedDataEventHandler(long cPtr, boolean bMemoryOwn) {
    swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(SerializedDataEventHandler obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_SerializedDataEventHandler(swigCPtr);
      }
			swigCPtr = 0;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

	public void run(byte[] buffer) {
		flow_JNI.SerializedDataEventHandler_run(swigCPtr, this, buffer);
	}

  private SerializedDataEventHandler proxy;
  private SerializedDataEventHandlerImpl wrapper;
  /**
   * target must not be null, since its wrapper field is read. Instances built from a handle, an
   * impl or a function pointer have no wrapper and come back unchanged.
   */
  public static SerializedDataEventHandler makeNative(SerializedDataEventHandler target) {
    return target.wrapper == null ? target : target.proxy;
  }
  public SerializedDataEventHandler() {
    wrapper = new SerializedDataEventHandlerImpl() {
      @Override
      public void run(byte[] buffer) {
        SerializedDataEventHandler.this.run(buffer);
      }
    };
    // The impl must exist first, because the proxy's constructor reads the impl's handle.
    proxy = new SerializedDataEventHandler(wrapper);
  }

  public SerializedDataEventHandler(SerializedDataEventHandlerImpl other) {
    this(flow_JNI.new_SerializedDataEventHandler__SWIG_2(SerializedDataEventHandlerImpl.getCPtr(other), other), true);
  }

  public SerializedDataEventHandler(SerializedDataEventHandler other) {
    this(flow_JNI.new_SerializedDataEventHandler__SWIG_0(getCPtr(makeNative(other)), other), true);
  }

  public SerializedDataEventHandler(SWIGTYPE_p_f_std__vector__char____void fptr) {
    this(flow_JNI.new_SerializedDataEventHandler__SWIG_1(SWIGTYPE_p_f_std__vector__char____void.getCPtr(fptr)), true);
  }

}
