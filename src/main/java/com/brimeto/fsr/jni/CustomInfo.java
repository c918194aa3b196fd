package com.brimeto.fsr.jni;

/**
 * Wraps one native struct that holds a custom data area and a text-info backend. Both are reached
 * by address through FSMIJNI, and release, also run by finalize, frees the struct only when this
 * wrapper owns it.
 */
public class CustomInfo {
   private long nativePointer;
   protected boolean memoryOwned;

   public CustomInfo() {
      this(FSMIJNI.new_TFSR_CustomInfo(), true);
   }

   public static long getCPointer(CustomInfo inst) {
      return inst == null ? 0L : inst.nativePointer;
   }

   public CustomInfo(long cPtr, boolean cMemoryOwn) {
      this.memoryOwned = cMemoryOwn;
      this.nativePointer = cPtr;
   }

   public synchronized void release() {
      long ptr = this.nativePointer;
      if (ptr != 0L) {
         if (this.memoryOwned) {
            this.memoryOwned = false;
            FSMIJNI.delete_TFSR_CustomInfo(ptr);
         }

         this.nativePointer = 0L;
      }

   }

   /**
    * Passes the DataArea's address, 0 for null, along with the object itself.
    */
   public void setCustomData(DataArea customData) {
      FSMIJNI.TFSR_CustomInfo_customData_set(this.nativePointer, this, DataArea.getCPointer(customData), customData);
   }

   /**
    * Passes the address from TextInfo.getCPtr along with the object itself.
    */
   public void setBackend(TextInfo textInfo) {
      FSMIJNI.TFSR_CustomInfo_backend_set(this.nativePointer, this, TextInfo.getCPtr(textInfo), textInfo);
   }

   /**
    * A zero address gives null. Otherwise a new non-owning DataArea is returned, whose release
    * only zeroes its own address and never frees anything.
    */
   public DataArea getCustomData() {
      long area = FSMIJNI.TFSR_CustomInfo_customData_get(this.nativePointer, this);
      return area == 0L ? null : new DataArea(area, false);
   }

   public TextInfo getBackend() {
      long info = FSMIJNI.TFSR_CustomInfo_backend_get(this.nativePointer, this);
      return info == 0L ? null : new TextInfo(info, false);
   }

   @Override
   public void finalize() {
      this.release();
   }
}
