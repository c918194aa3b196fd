/*
 * Keeps an opaque native address as a long with no ownership or native calls. getCPtr maps null to
 * 0, and the no-argument constructor also stores 0, so both reach native code as a zero address.
 */
package com.brimeto.fsrAOV.jni;

public class SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void {
  private long swigCPtr;
  
  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void(long cPtr, boolean futureUse)
  {
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void function)
  {
    long l;
    if (function == null) {
      l = 0L;
    } else {
      l = function.swigCPtr;
    }
    return l;
  }
  
  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void()
  {
    this.swigCPtr = 0L;
  }
}
