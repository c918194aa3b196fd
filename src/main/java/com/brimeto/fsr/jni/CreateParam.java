/*
 * Wraps one native parameter struct by address. Time limits, a codec string, a ModeKind flag and a
 * nested Individual are all read and written through FSMIJNI. release, also run by finalize, frees
 * the struct only when this wrapper owns it.
 */
package com.brimeto.fsr.jni;

public class CreateParam {
   private long nativePointer;
   protected boolean memoryOwned;

   public CreateParam() {
      this(FSMIJNI.new_TFSR_CreateParam(), true);
   }

   public static long getCPointer(CreateParam inst) {
      return inst == null ? 0L : inst.nativePointer;
   }

   public CreateParam(long cPtr, boolean cMemoryOwn) {
      this.memoryOwned = cMemoryOwn;
      this.nativePointer = cPtr;
   }

   public synchronized void release() {
      long ptr = this.nativePointer;
      if (ptr != 0L) {
         if (this.memoryOwned) {
            this.memoryOwned = false;
            FSMIJNI.delete_TFSR_CreateParam(ptr);
         }

         this.nativePointer = 0L;
      }

   }

   public void setMaxSpeechTime(long maxSpeechTime) {
      FSMIJNI.TFSR_CreateParam_maxSpeechTime_set(this.nativePointer, this, maxSpeechTime);
   }

   public void setMaxRecognizeTime(long maxRecognizeTime) {
      FSMIJNI.TFSR_CreateParam_maxRecognizeTime_set(this.nativePointer, this, maxRecognizeTime);
   }

   public void setRecordTime(long recordTime) {
      FSMIJNI.TFSR_CreateParam_recordTime_set(this.nativePointer, this, recordTime);
   }

   /**
    * Hands native code the Individual's raw address from Individual.getCPtr together with the
    * object itself.
    */
   public void setIndividual(Individual individual) {
      FSMIJNI.TFSR_CreateParam_individual_set(this.nativePointer, this, Individual.getCPtr(individual), individual);
   }

   /**
    * A null mode throws NullPointerException before reaching native code, and only its int value
    * is stored.
    */
   public void setRapidMode(ModeKind isRapid) {
      FSMIJNI.TFSR_CreateParam_isRapidMode_set(this.nativePointer, this, isRapid.getValue());
   }

   public void setCodec(String codec) {
      FSMIJNI.TFSR_CreateParam_codec_set(this.nativePointer, this, codec);
   }

   public long getRecordTime() {
      return FSMIJNI.TFSR_CreateParam_recordTime_get(this.nativePointer, this);
   }

   public long getMaxSpeechTime() {
      return FSMIJNI.TFSR_CreateParam_maxSpeechTime_get(this.nativePointer, this);
   }

   /**
    * A zero address comes back as null. Otherwise a new Individual is built around the address
    * with the ownership flag false, so each call returns a fresh wrapper rather than a cached one.
    */
   public Individual getIndividual() {
      long individual = FSMIJNI.TFSR_CreateParam_individual_get(this.nativePointer, this);
      return individual == 0L ? null : new Individual(individual, false);
   }

   public long getMaxRecognizeTime() {
      return FSMIJNI.TFSR_CreateParam_maxRecognizeTime_get(this.nativePointer, this);
   }

   @Override
   public void finalize() {
      this.release();
   }

   /**
    * Converts the stored int back through ModeKind.fromValue.
    */
   public ModeKind getRapidMode() {
      return ModeKind.fromValue(FSMIJNI.TFSR_CreateParam_isRapidMode_get(this.nativePointer, this));
   }

   public String getCodec() {
      return FSMIJNI.TFSR_CreateParam_codec_get(this.nativePointer, this);
   }
}
