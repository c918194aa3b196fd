/*
 * Closed set of audio interface return codes, each a native name with the native integer that
 * swigValue gives back; the private constructor allows no other instances.
 */
package com.brimeto.fsrAOV.device;

/**
 * Return codes of the audio interface (TFSAIF_Ret) exchanged with the native side through
 * AudioInputProxy. Numbered like the library's TFSR_Ret (EFSR_RetOk 0, EFSR_ErrorMemory 3, ...).
 */
public final class TFSAIF_Ret {
  /**
   * Values are not contiguous (0, 3 to 7, 15), so they cannot be used as array indexes.
   */
  public final static TFSAIF_Ret EFSAIF_RetOk = new TFSAIF_Ret("EFSAIF_RetOk", 0);
  public final static TFSAIF_Ret EFSAIF_ErrorMemory = new TFSAIF_Ret("EFSAIF_ErrorMemory", 3);
  public final static TFSAIF_Ret EFSAIF_ErrorParameter = new TFSAIF_Ret("EFSAIF_ErrorParameter", 4);
  public final static TFSAIF_Ret EFSAIF_ErrorOperation = new TFSAIF_Ret("EFSAIF_ErrorOperation", 5);
  public final static TFSAIF_Ret EFSAIF_ErrorNoResource = new TFSAIF_Ret("EFSAIF_ErrorNoResource", 6);
  public final static TFSAIF_Ret EFSAIF_ErrorTimeout = new TFSAIF_Ret("EFSAIF_ErrorTimeout", 7);
  public final static TFSAIF_Ret EFSAIF_ErrorAbnormal = new TFSAIF_Ret("EFSAIF_ErrorAbnormal", 15);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Gives the native name, such as "EFSAIF_ErrorTimeout", not the number.
   */
  public String toString() {
    return swigName;
  }

  private TFSAIF_Ret(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
  }

  private final int swigValue;
  private final String swigName;
}
