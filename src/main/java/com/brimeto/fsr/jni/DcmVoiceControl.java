package com.brimeto.fsr.jni;

/**
 * Wraps a native voice-control record of two char fields, two int timings and two ModeKind flags,
 * each read and written through FSMIJNI by address. The no-arg constructor allocates and owns the
 * record. release frees it once and zeroes the address, and finalize calls release. getPointer
 * returns 0 for null so an absent control can be passed to native calls.
 */
public class DcmVoiceControl {
  public DcmVoiceControl(long cPtr, boolean cMemoryOwn) {

      memoryOwned = cMemoryOwn;
      nativePtr = cPtr;
  }

  public DcmVoiceControl() {
      this(FSMIJNI.new_TFSRDcm_VoiceControl(), true);
  }

  public static long getPointer(DcmVoiceControl obj) {
      return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void release() {
    if (nativePtr != 0) {
      if (memoryOwned) {
        memoryOwned = false;

        FSMIJNI.delete_TFSRDcm_VoiceControl(nativePtr);


      }
      nativePtr = 0;


    }
  }

  /**
   * Values are Java char, unsigned 16-bit, passed without conversion or range check.
   */
  public void setDummy(char value) {
      FSMIJNI.TFSRDcm_VoiceControl_dummy_set(nativePtr, this, value);
  }

  public char getDummy() {
    return FSMIJNI.TFSRDcm_VoiceControl_dummy_get(nativePtr, this);
  }

  public void setLevelSensibility(char value) {
      FSMIJNI.TFSRDcm_VoiceControl_levelSensibility_set(nativePtr, this, value);
  }

  public char getLevelSensibility() {
    return FSMIJNI.TFSRDcm_VoiceControl_levelSensibility_get(nativePtr, this);
  }

  /**
   * Listen and VAD-off times are plain ints; no unit or range is enforced here.
   */
  public void setListenTime(int value) {
      FSMIJNI.TFSRDcm_VoiceControl_listenTime_set(nativePtr, this, value);
  }

  public int getListenTime() {
    return FSMIJNI.TFSRDcm_VoiceControl_listenTime_get(nativePtr, this);
  }

  public void setVadOffTime(int value) {
      FSMIJNI.TFSRDcm_VoiceControl_vadOffTime_set(nativePtr, this, value);
  }

  public int getVadOffTime() {
    return FSMIJNI.TFSRDcm_VoiceControl_vadOffTime_get(nativePtr, this);
  }

  /**
   * A null ModeKind throws NullPointerException from getValue before reaching native code.
   */
  public void setAutoStop(ModeKind value) {
      FSMIJNI.TFSRDcm_VoiceControl_autoStop_set(nativePtr, this, value.getValue());
  }

  public ModeKind getAutoStop() {
    return ModeKind.fromValue(FSMIJNI.TFSRDcm_VoiceControl_autoStop_get(nativePtr, this));
  }

  public void setAutoStart(ModeKind value) {
      FSMIJNI.TFSRDcm_VoiceControl_autoStart_set(nativePtr, this, value.getValue());
  }

  public ModeKind getAutoStart() {
    return ModeKind.fromValue(FSMIJNI.TFSRDcm_VoiceControl_autoStart_get(nativePtr, this));
  }

  @Override
  public void finalize() {
    release();
  }

  protected boolean memoryOwned;

  private long nativePtr;
}
