package com.brimeto.fsr.jni;

public class TerminalInfo2 {
  private long nativePtr;
  // Whether this object owns the native memory and must free it.
  protected boolean ownsNative;

  /** 
  *
  * @param obj - the wrapper object, may be null
  * @return the native pointer, or 0 for null
  *
  */
  public static long getCPtr(TerminalInfo2 obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
  
  /** 
  *
  * Get volume value.
  * <ul>
  * <li/> @return volume value.
  * </ul>
  *
  */
  public long getVolume() {
    return FSMIJNI.TFSR_TerminalInfo_volume_get(nativePtr, this);
  }
  
  /** 
  *
  * Creates a new native object owned by this wrapper.
  */
  public TerminalInfo2() {
	  this(FSMIJNI.new_TFSR_TerminalInfo(), true);
  }
  
  /** 
  *
  * @param nativePtr - the native pointer 
  * @param ownsCMemory - whether this wrapper owns the native memory
  */
  public TerminalInfo2(long nativePtr, boolean ownsCMemory) {
	  this.ownsNative = ownsCMemory;
	this.nativePtr = nativePtr;
  }

  /** 
  *
  * Delete.
  */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (ownsNative) {
		ownsNative = false;
		FSMIJNI.delete_TFSR_TerminalInfo(nativePtr);
	  }
      nativePtr = 0;
    }
  }
  
  
  public void setOffsetTime(long time) {
	  FSMIJNI.TFSR_TerminalInfo_offsetTime_set(nativePtr, this, time);
  }
  
  public void setVolume(long volume) {
	  FSMIJNI.TFSR_TerminalInfo_volume_set(nativePtr, this, volume);
  }

  
  /** 
  *
  * Get offset time.
  * <ul>
  * <li/> @return offset time.
  * </ul>
  *
  */
  public long getOffsetTime() {
    return FSMIJNI.TFSR_TerminalInfo_offsetTime_get(nativePtr, this);
  }
  
  @Override
  public void finalize() {
    delete();
  }
}
