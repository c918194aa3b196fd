/*
 * Keeps one native address as a long without owning it; the no-argument constructor stands for
 * address 0.
 */
package com.brimeto.fsrAOV.jni;

public class SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void {
  private long swigCPtr;

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void() {
    swigCPtr = 0;
  }

  /**
   * Returns 0 for a null wrapper instead of throwing, so absence passes through as a zero address.
   */
  public static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
