/*
 * Java handle over a native array of TFSR_ResultInfo, reached through FSMIJNI calls that pass the
 * stored address. swigCMemOwn decides whether delete frees the native memory. Only the size
 * constructor sets it to true; frompointer and callers passing false merely borrow the memory.
 * getitem and setitem do no bounds checks on the Java side.
 */
package com.brimeto.fsrAOV.jni;

public class ResultInfoArray {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ResultInfoArray(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public static ResultInfoArray frompointer(TFSR_ResultInfo info)
  {
    long l = FSMIJNI.ResultInfoArray_frompointer(TFSR_ResultInfo.getCPtr(info), info);
    ResultInfoArray array;
    // A zero address from native code becomes null instead of a wrapper around address 0.
    if (l == 0L) {
      array = null;
    } else {
      array = new ResultInfoArray(l, false);
    }
    return array;
  }
  
  public static long getCPtr(ResultInfoArray array)
  {
    long l;
    if (array == null) {
      l = 0L;
    } else {
      l = array.swigCPtr;
    }
    return l;
  }
  
  public TFSR_ResultInfo cast()
  {
    long l = FSMIJNI.ResultInfoArray_cast(this.swigCPtr, this);
    TFSR_ResultInfo info;
    if (l == 0L) {
      info = null;
    } else {
      info = new TFSR_ResultInfo(l, false);
    }
    return info;
  }
  
  /**
   * Frees native memory at most once: the flag is cleared before the free and the address is
   * zeroed after it, so later calls, including the one from finalize, do nothing.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        FSMIJNI.delete_ResultInfoArray(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  @Override
  public void finalize()
  {
    delete();
  }
  
  public TFSR_ResultInfo getitem(int index)
  {
    long l = FSMIJNI.ResultInfoArray_getitem(this.swigCPtr, this, index);
    
    return new TFSR_ResultInfo(l, true);
  }
  
  public void setitem(int index, TFSR_ResultInfo info)
  {
    FSMIJNI.ResultInfoArray_setitem(this.swigCPtr, this, index, TFSR_ResultInfo.getCPtr(info), info);
  }
  
  /**
   * Allocates a native array with size entries, which this object owns and frees on delete.
   */
  public ResultInfoArray(int size)
  {
    this(FSMIJNI.new_ResultInfoArray(size), true);
  }
}
