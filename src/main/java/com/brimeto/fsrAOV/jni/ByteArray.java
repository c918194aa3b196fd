/*
 * Wraps a native unsigned char array held only as a raw address in a long, and forwards element
 * reads, element writes and pointer casts to native methods in FSMIJNI.
 */
package com.brimeto.fsrAOV.jni;

public class ByteArray {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ByteArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }


  public static ByteArray frompointer(SWIGTYPE_p_unsigned_char t) {
    long cPtr = FSMIJNI.ByteArray_frompointer(SWIGTYPE_p_unsigned_char.getCPtr(t));
    return (cPtr == 0) ? null : new ByteArray(cPtr, false);
  }


  public static long getCPtr(ByteArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public SWIGTYPE_p_unsigned_char cast() {
    long cPtr = FSMIJNI.ByteArray_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  /**
   * Clearing the owning flag before the native free and zeroing the address afterwards make repeat
   * calls do nothing, including the one from finalize. A wrapper that does not own the memory only
   * forgets the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_ByteArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public short getitem(int index) {
    return FSMIJNI.ByteArray_getitem(swigCPtr, this, index);
  }

  public void setitem(int index, short value) {
    FSMIJNI.ByteArray_setitem(swigCPtr, this, index, value);
  }

  public ByteArray(int nelements) {
    this(FSMIJNI.new_ByteArray(nelements), true);
  }

}
