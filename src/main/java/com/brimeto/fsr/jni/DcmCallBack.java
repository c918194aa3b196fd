/*
 * Wraps a native callback structure behind a long pointer, setting and reading three callback
 * fields through FSMIJNI calls that take both the pointer and this wrapper. A wrapper built by the
 * no-argument constructor, or with owned true, deletes the native structure on release or
 * finalization. The getters build a fresh wrapper around each stored pointer and return null for a
 * zero pointer.
 */
package com.brimeto.fsr.jni;

public class DcmCallBack
{
    protected boolean owned;
    private long handle;
    
    public DcmCallBack() {
    this(FSMIJNI.new_TFSRDcm_CallBack(), true);
  }
    public static long getPointer(DcmCallBack  dcmcallback) {
    // A null wrapper maps to pointer 0 instead of throwing.
    return (dcmcallback == null) ? 0 : dcmcallback.handle;
  }
    
  public DcmCallBack(long handle, boolean owned) {
    this.owned = owned;
    this.handle  = handle;
  }
  
  /**
   * Handle is zeroed after the first call, so a later release or finalize does nothing; a
   * non-owned wrapper only drops its pointer.
   */
  public synchronized void release() {
    if (handle != 0) {
      if (owned) {
        owned = false;
        FSMIJNI.delete_TFSRDcm_CallBack(handle);
      }
      handle = 0;
    }
  }
  public void setCbDcmDDPResponse(ResultHandle value) {
    FSMIJNI.TFSRDcm_CallBack_cbDcmDDPResponse_set(handle, this, ResultHandle.getPointer(value));
  }
  
  public void setCbBase(SpeechCallback2 value) {
    FSMIJNI.TFSRDcm_CallBack_cbBase_set(handle, this, SpeechCallback2.getCPointer(value), value);
  }
  
  public void setCbDcmAutoCancel(NativeBuffer value) {
    FSMIJNI.TFSRDcm_CallBack_cbDcmAutoCancel_set(handle, this, NativeBuffer.getPointer(value));
  }
  public SpeechCallback2 getCbBase() {
    long ptr = FSMIJNI.TFSRDcm_CallBack_cbBase_get(handle, this);
    return (ptr == 0) ? null : new SpeechCallback2(ptr, false);
  }

  public NativeBuffer getCbDcmAutoCancel() {
    long ptr = FSMIJNI.TFSRDcm_CallBack_cbDcmAutoCancel_get(handle, this);
    return (ptr == 0) ? null : new NativeBuffer(ptr, false);
  }

  public ResultHandle getCbDcmDDPResponse() {
    long ptr = FSMIJNI.TFSRDcm_CallBack_cbDcmDDPResponse_get(handle, this);
    return (ptr == 0) ? null : new ResultHandle(ptr, false);
  }
  @Override
  public void finalize() {
    release();
  }
}
