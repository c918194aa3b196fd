package com.brimeto.fsrAOV.device;

/**
 * Native audio interface handle (TAUD_Handle); carries only the pointer given by the native side.
 */
public class TAUD_Handle {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TAUD_Handle(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TAUD_Handle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
