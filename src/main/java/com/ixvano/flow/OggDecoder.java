/*
 * Block subclass whose methods forward swigCPtr and this to flow_JNI calls for a buffer byte
 * count, a wait-decode-request switch and an id. The base class is given the pointer from
 * OggDecoder_SWIGUpcast instead.
 */
package com.ixvano.flow;

public class OggDecoder extends Block {
  private transient long swigCPtr;

  public OggDecoder(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.OggDecoder_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OggDecoder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is cleared before delete_OggDecoder and swigCPtr is zeroed, so a second call
      // frees nothing here before reaching super.delete().
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_OggDecoder(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void enableWaitDecodeRequestMode(boolean enable) {
    flow_JNI.OggDecoder_enableWaitDecodeRequestMode(swigCPtr, this, enable);
  }

  public int getBufferBytes() {
    return flow_JNI.OggDecoder_getBufferBytes(swigCPtr, this);
  }

  public int getId() {
    return flow_JNI.OggDecoder_getId(swigCPtr, this);
  }

  public void setBufferBytes(int num_bytes) {
    flow_JNI.OggDecoder_setBufferBytes(swigCPtr, this, num_bytes);
  }

  public OggDecoder(SWIGTYPE_p_std__shared_ptrT_BlockEID_t eid) {
    this(flow_JNI.new_OggDecoder__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(eid)), true);
  }

  public OggDecoder() {
    this(flow_JNI.new_OggDecoder__SWIG_1(), true);
  }

}
