/*
 * Wraps a native record of three string fields describing a terminal and an application, each read
 * or written through FSMIJNI on the held pointer. The no-argument constructor allocates an owned
 * record; dispose and finalize free it only when it is owned, then zero the pointer.
 */
package com.brimeto.fsr.jni;

public class Individual {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Pass cMemoryOwn as true only if this wrapper should free cPtr; with false, dispose leaves the
   * native record alone.
   */
  public Individual(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Individual obj) {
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
        FSMIJNI.delete_TFSR_Individual(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTerminalType(String value) {
    FSMIJNI.TFSR_Individual_terminalType_set(swigCPtr, this, value);
  }

  public String getTerminalType() {
    return FSMIJNI.TFSR_Individual_terminalType_get(swigCPtr, this);
  }

  public void setTerminalId(String value) {
    FSMIJNI.TFSR_Individual_terminalId_set(swigCPtr, this, value);
  }

  public String getTerminalId() {
    return FSMIJNI.TFSR_Individual_terminalId_get(swigCPtr, this);
  }

  public void setApplication(String value) {
    FSMIJNI.TFSR_Individual_application_set(swigCPtr, this, value);
  }

  public String getApplication() {
    return FSMIJNI.TFSR_Individual_application_get(swigCPtr, this);
  }

  public Individual() {
    this(FSMIJNI.new_TFSR_Individual(), true);
  }

}
