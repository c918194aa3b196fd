/*
 * Wraps one native struct that pairs a size with a byte-buffer reference. Both fields go through
 * FSMIJNI by address, and release, also run by finalize, frees the struct only when this wrapper
 * owns it.
 */
package com.brimeto.fsr.jni;

public class DataArea {
   private long nativePointer;
   protected boolean memoryOwned;

   public DataArea() {
      this(FSMIJNI.new_TFSR_DataArea(), true);
   }

   public static long getCPointer(DataArea inst) {
      return inst == null ? 0L : inst.nativePointer;
   }

   public DataArea(long cPtr, boolean cMemoryOwn) {
      this.memoryOwned = cMemoryOwn;
      this.nativePointer = cPtr;
   }

   public synchronized void release() {
      long ptr = this.nativePointer;
      if (ptr != 0L) {
         if (this.memoryOwned) {
            this.memoryOwned = false;
            FSMIJNI.delete_TFSR_DataArea(ptr);
         }

         this.nativePointer = 0L;
      }

   }

   public void setSize(long size) {
      FSMIJNI.TFSR_DataArea_size_set(this.nativePointer, this, size);
   }

   /**
    * Only the buffer's address reaches native code, not the ByteArrayRef object. The size is set
    * separately, so keeping the two consistent is left to the caller.
    */
   public void setData(ByteArrayRef data) {
      FSMIJNI.TFSR_DataArea_data_set(this.nativePointer, this, ByteArrayRef.getPointer(data));
   }

   public long getSize() {
      return FSMIJNI.TFSR_DataArea_size_get(this.nativePointer, this);
   }

   /**
    * A zero address gives null; otherwise this returns a new ByteArrayRef built with the ownership
    * flag false.
    */
   public ByteArrayRef getData() {
      long dataRef = FSMIJNI.TFSR_DataArea_data_get(this.nativePointer, this);
      return dataRef == 0L ? null : new ByteArrayRef(dataRef, false);
   }

   @Override
   public void finalize() {
      this.release();
   }
}
