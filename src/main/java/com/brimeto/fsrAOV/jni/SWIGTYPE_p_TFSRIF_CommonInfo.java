/*
 * Holds an opaque native address as a long and never frees it; getCPtr turns null into 0, and the
 * no-argument constructor also holds 0.
 */
package com.brimeto.fsrAOV.jni;

public class SWIGTYPE_p_TFSRIF_CommonInfo {
  private long swigCPtr;
  
  /**
   * The second argument is ignored.
   */
  public SWIGTYPE_p_TFSRIF_CommonInfo(long cPtr, boolean futureUse)
  {
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(SWIGTYPE_p_TFSRIF_CommonInfo info)
  {
    long l;
    if (info == null) {
      l = 0L;
    } else {
      l = info.swigCPtr;
    }
    return l;
  }
  
  public SWIGTYPE_p_TFSRIF_CommonInfo()
  {
    this.swigCPtr = 0L;
  }
}
