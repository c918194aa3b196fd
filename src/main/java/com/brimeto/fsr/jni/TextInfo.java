package com.brimeto.fsr.jni;

public class TextInfo {
  private long nativePtr;
  // Whether this object owns the native memory and must free it.
  protected boolean ownsNative;

  /** 
  *
  * @param obj - the wrapper object, may be null
  * @return the native pointer, or 0 for null
  *
  */
  public static long getCPtr(TextInfo obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
  
  /** 
  *
  * Creates a new native object owned by this wrapper.
  */
  public TextInfo() {
	  this(FSMIJNI.new_TFSR_TextInfo(), true);
  }

  /** 
  *
  * @param nativePtr - the native pointer 
  * @param ownsCMemory - whether this wrapper owns the native memory
  */
  public TextInfo(long nativePtr, boolean ownsCMemory) {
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
		FSMIJNI.delete_TFSR_TextInfo(nativePtr);
	  }
      nativePtr = 0;
    }
  }
  
  public void setSize(long size) {
	  FSMIJNI.TFSR_TextInfo_size_set(nativePtr, this, size);
  }
  
  public void setTextData(String data) {
	  FSMIJNI.TFSR_TextInfo_textData_set(nativePtr, this, data);
  }
  
  
  /** 
  *
  * Get size of text.
  * <ul>
  * <li/> @return size of text data.
  * </ul>
  *
  */
  public long getSize() {
    return FSMIJNI.TFSR_TextInfo_size_get(nativePtr, this);
  }
  
  /** 
  *
  * Get text data.
  * <ul>
  * <li/> @return text data.
  * </ul>
  *
  */
  public String getTextData() {
    return FSMIJNI.TFSR_TextInfo_textData_get(nativePtr, this);
  }

  @Override
  public void finalize() {
    delete();
  }
}
