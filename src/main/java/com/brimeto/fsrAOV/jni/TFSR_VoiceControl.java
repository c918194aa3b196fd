/*
 * Wraps a native voice-control record by long handle and exposes its five fields through FSMIJNI
 * accessors: two TFSR_Bool flags converted with swigToEnum and swigValue, two char fields and an
 * int. Reads and writes go straight to the native record, so nothing is kept on the Java side, and
 * delete or finalize frees the record only when this wrapper owns it.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_VoiceControl {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSR_VoiceControl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_VoiceControl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_VoiceControl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public TFSR_Bool getAutoStart() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_VoiceControl_autoStart_get(swigCPtr, this));
  }

  public TFSR_Bool getAutoStop() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_VoiceControl_autoStop_get(swigCPtr, this));
  }

  /**
   * Java char is an unsigned 16-bit value, so this field comes back in the range 0 to 65535.
   */
  public char getDummy() {
    return FSMIJNI.TFSR_VoiceControl_dummy_get(swigCPtr, this);
  }

  public char getLevelSensibility() {
    return FSMIJNI.TFSR_VoiceControl_levelSensibility_get(swigCPtr, this);
  }

  public int getVadOffTime() {
    return FSMIJNI.TFSR_VoiceControl_vadOffTime_get(swigCPtr, this);
  }

  /**
   * A null value throws NullPointerException at swigValue before FSMIJNI is reached.
   */
  public void setAutoStart(TFSR_Bool value) {
    FSMIJNI.TFSR_VoiceControl_autoStart_set(swigCPtr, this, value.swigValue());
  }

  public void setAutoStop(TFSR_Bool value) {
    FSMIJNI.TFSR_VoiceControl_autoStop_set(swigCPtr, this, value.swigValue());
  }

  public void setDummy(char value) {
    FSMIJNI.TFSR_VoiceControl_dummy_set(swigCPtr, this, value);
  }

  public void setLevelSensibility(char value) {
    FSMIJNI.TFSR_VoiceControl_levelSensibility_set(swigCPtr, this, value);
  }

  public void setVadOffTime(int value) {
    FSMIJNI.TFSR_VoiceControl_vadOffTime_set(swigCPtr, this, value);
  }

  public TFSR_VoiceControl() {
    this(FSMIJNI.new_TFSR_VoiceControl(), true);
  }

}
