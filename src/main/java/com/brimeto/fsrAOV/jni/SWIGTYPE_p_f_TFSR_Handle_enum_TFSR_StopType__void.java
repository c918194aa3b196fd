/*
 * Wraps a native address in a long that this class never frees; getCPtr reads it back for native
 * calls.
 */
package com.brimeto.fsrAOV.jni;

public class SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void {
  private long swigCPtr;

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
