/*
 * Wraps one native parameter struct by address. Its int fields and a ModeKind flag are read and
 * written through FSMIJNI calls, and release, also run by finalize, frees the struct only when
 * this wrapper owns it.
 */
package com.brimeto.fsr.jni;

public class ContinuousParam {
   private long nativePointer;
   protected boolean memoryOwned;

   public ContinuousParam() {
      this(FSMIJNI.new_TFSR_ContinuousParam(), true);
   }

   public static long getCPointer(ContinuousParam inst) {
      return inst == null ? 0L : inst.nativePointer;
   }

   public ContinuousParam(long cPtr, boolean cMemoryOwn) {
      this.memoryOwned = cMemoryOwn;
      this.nativePointer = cPtr;
   }

   public synchronized void release() {
      long ptr = this.nativePointer;
      if (ptr != 0L) {
         if (this.memoryOwned) {
            this.memoryOwned = false;
            FSMIJNI.delete_TFSR_ContinuousParam(ptr);
         }

         this.nativePointer = 0L;
      }

   }

   public void setDummy(int value) {
      FSMIJNI.TFSR_ContinuousParam_dummy_set(this.nativePointer, this, value);
   }

   public void setVadGapTime(int vadGapTime) {
      FSMIJNI.TFSR_ContinuousParam_vadGapTime_set(this.nativePointer, this, vadGapTime);
   }

   /**
    * Only the flag's int value crosses to native code; a null modeKind throws NullPointerException
    * before any native call is made.
    */
   public void setGapFlag(ModeKind modeKind) {
      FSMIJNI.TFSR_ContinuousParam_setGapFlag_set(this.nativePointer, this, modeKind.getValue());
   }

   public int getVadGapTime() {
      return FSMIJNI.TFSR_ContinuousParam_vadGapTime_get(this.nativePointer, this);
   }

   /**
    * Maps the stored int back to a constant through ModeKind.fromValue, so a value with no
    * matching constant is handled there.
    */
   public ModeKind getGapFlag() {
      return ModeKind.fromValue(FSMIJNI.TFSR_ContinuousParam_setGapFlag_get(this.nativePointer, this));
   }

   public int getDummy() {
      return FSMIJNI.TFSR_ContinuousParam_dummy_get(this.nativePointer, this);
   }

   @Override
   public void finalize() {
      this.release();
   }
}
