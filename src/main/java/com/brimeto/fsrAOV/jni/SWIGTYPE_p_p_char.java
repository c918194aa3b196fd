/*
 * Holds a native address as a long without owning it; getCPtr turns null into 0.
 */
package com.brimeto.fsrAOV.jni;

public class SWIGTYPE_p_p_char {
  private long swigCPtr;

  public SWIGTYPE_p_p_char(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_p_char() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_p_char obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
