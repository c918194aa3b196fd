/*
 * Wraps a native response record and converts each field on every access. Numeric codes pass
 * straight through; command, cause and noise-suppressor travel as integer codes mapped by Choice,
 * Cause and NoiseSuppressor2. Gain info and header are nested records reached through their own
 * pointers, and ownership follows the same flag-and-dispose scheme as the other record wrappers.
 */
package com.brimeto.fsr.jni;

public class DdpResponseInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DdpResponseInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DdpResponseInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    dispose();
  }

  public synchronized void dispose() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSRDcm_DDPResponseInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStatusCode(long value) {
    FSMIJNI.TFSRDcm_DDPResponseInfo_statusCode_set(swigCPtr, this, value);
  }

  public long getStatusCode() {
    return FSMIJNI.TFSRDcm_DDPResponseInfo_statusCode_get(swigCPtr, this);
  }

  public void setCode(long value) {
    FSMIJNI.TFSRDcm_DDPResponseInfo_code_set(swigCPtr, this, value);
  }

  public long getCode() {
    return FSMIJNI.TFSRDcm_DDPResponseInfo_code_get(swigCPtr, this);
  }

  /**
   * A null argument throws NullPointerException before any native call; setCause and
   * setNoiseSuppressor behave the same way.
   */
  public void setCommand(Choice value) {
    FSMIJNI.TFSRDcm_DDPResponseInfo_command_set(swigCPtr, this, value.getCode());
  }

  public Choice getCommand() {
    return Choice.fromCode(FSMIJNI.TFSRDcm_DDPResponseInfo_command_get(swigCPtr, this));
  }

  public void setGainInfo(DdpGainInfo value) {
    // A null value reaches native code as pointer 0, because getCPtr maps null to 0.
    FSMIJNI.TFSRDcm_DDPResponseInfo_gainInfo_set(swigCPtr, this, DdpGainInfo.getCPtr(value), value);
  }

  public DdpGainInfo getGainInfo() {
    long cPtr = FSMIJNI.TFSRDcm_DDPResponseInfo_gainInfo_get(swigCPtr, this);
    // The returned wrapper does not own the nested record, so disposing it never frees native
    // memory.
    return (cPtr == 0) ? null : new DdpGainInfo(cPtr, false);
  }

  public void setCause(Cause value) {
    FSMIJNI.TFSRDcm_DDPResponseInfo_cause_set(swigCPtr, this, value.getValue());
  }

  public Cause getCause() {
    // Throws IllegalArgumentException if the stored code matches no Cause constant.
    return Cause.fromValue(FSMIJNI.TFSRDcm_DDPResponseInfo_cause_get(swigCPtr, this));
  }

  public void setNoiseSuppressor(NoiseSuppressor2 value) {
    FSMIJNI.TFSRDcm_DDPResponseInfo_noiseSuppressor_set(swigCPtr, this, value.getValue());
  }

  public NoiseSuppressor2 getNoiseSuppressor() {
    return NoiseSuppressor2.fromValue(FSMIJNI.TFSRDcm_DDPResponseInfo_noiseSuppressor_get(swigCPtr, this));
  }

  public void setHeader(DataArea value) {
    FSMIJNI.TFSRDcm_DDPResponseInfo_header_set(swigCPtr, this, DataArea.getCPointer(value), value);
  }

  public DataArea getHeader() {
    long cPtr = FSMIJNI.TFSRDcm_DDPResponseInfo_header_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DataArea(cPtr, false);
  }

  public DdpResponseInfo() {
    this(FSMIJNI.new_TFSRDcm_DDPResponseInfo(), true);
  }

}
