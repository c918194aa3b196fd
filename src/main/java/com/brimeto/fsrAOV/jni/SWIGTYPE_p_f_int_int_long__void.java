/*
 * Holds a native address; TFSMIF_AppHandle's cbFunc accessors store and return it, mapping null to
 * address 0 and back.
 */
package com.brimeto.fsrAOV.jni;

public class SWIGTYPE_p_f_int_int_long__void {
  private long swigCPtr;

  public SWIGTYPE_p_f_int_int_long__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_int_int_long__void() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_int_int_long__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
