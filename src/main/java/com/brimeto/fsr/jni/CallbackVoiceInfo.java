/*
 * Wraps one native voice-detection record, holding a detection type and a detection time, behind
 * its raw address. The no-arg constructor allocates a record and owns it, while the two-argument
 * form wraps an existing address. Each accessor goes through FSMIJNI, and delete (also run from
 * finalize) frees the record only when it is owned.
 */
package com.brimeto.fsr.jni;

/**
 * 音声検出情報 (検出種別・検出時間) のラッパー
 */
public class CallbackVoiceInfo {
  protected boolean memoryOwned;
  private long pointer;
  public CallbackVoiceInfo() {
    this(FSMIJNI.new_TFSMIF_CallbackVoiceInfo(), true);
  }

  public CallbackVoiceInfo(long pointer, boolean memoryOwned) {
    this.memoryOwned = memoryOwned;
    this.pointer = pointer;
  }

  /**
   * Synchronized, and the address is zeroed after any free, so a later call or the finalizer finds
   * 0 and does nothing.
   */
  public synchronized void delete() {
    if(this.pointer != 0) {
        if(memoryOwned) {
            memoryOwned = false;
            FSMIJNI.delete_TFSMIF_CallbackVoiceInfo(this.pointer);
        }
        this.pointer = 0;
    }

  }

  public void setDetectTime(long value) {
    FSMIJNI.TFSMIF_CallbackVoiceInfo_detectTime_set(this.pointer, this, value);
  }
  public void setDetectType(ControlMode value) {
    FSMIJNI.TFSMIF_CallbackVoiceInfo_detectType_set(this.pointer, this, value.getCode());
  }
  public ControlMode getDetectType() {
    return ControlMode.fromCode(FSMIJNI.TFSMIF_CallbackVoiceInfo_detectType_get(this.pointer, this));
  }
  public long getDetectTime() {
    return FSMIJNI.TFSMIF_CallbackVoiceInfo_detectTime_get(this.pointer, this);
  }

  @Override
  public void finalize() {
    this.delete();
  }
}
