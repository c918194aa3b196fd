/*
 * Wraps a native record holding three strings: application, terminalId and terminalType. Each
 * accessor forwards swigCPtr and this to the matching FSMIJNI call. Ownership follows the
 * constructor flag: the no-argument constructor owns its pointer, while the two-argument form owns
 * it only when told to.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_Individual {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TFSR_Individual(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_Individual obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Synchronized; clearing swigCMemOwn before the free call and zeroing swigCPtr afterwards makes
   * any later delete or finalize a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_Individual(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getApplication() {
    return FSMIJNI.TFSR_Individual_application_get(swigCPtr, this);
  }

  public String getTerminalId() {
    return FSMIJNI.TFSR_Individual_terminalId_get(swigCPtr, this);
  }

  public String getTerminalType() {
    return FSMIJNI.TFSR_Individual_terminalType_get(swigCPtr, this);
  }

  public void setApplication(String value) {
    FSMIJNI.TFSR_Individual_application_set(swigCPtr, this, value);
  }

  public void setTerminalId(String value) {
    FSMIJNI.TFSR_Individual_terminalId_set(swigCPtr, this, value);
  }

  public void setTerminalType(String value) {
    FSMIJNI.TFSR_Individual_terminalType_set(swigCPtr, this, value);
  }

  /**
   * Takes ownership of the pointer from FSMIJNI.new_TFSR_Individual, so delete frees it.
   */
  public TFSR_Individual() {
    this(FSMIJNI.new_TFSR_Individual(), true);
  }

}
