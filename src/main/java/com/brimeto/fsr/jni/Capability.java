/*
 * Mirrors a native capability record in Java. Each instance holds the address of one native
 * struct, and every getter and setter forwards that address to a matching FSMIJNI native call, so
 * no field values are stored on the Java side. The no-argument constructor allocates the struct
 * natively and takes ownership of it. The two-argument constructor wraps an existing address with
 * whatever ownership it is given. release, called directly or from finalize, frees the struct only
 * when this wrapper owns it, and then zeroes the address.
 */
package com.brimeto.fsr.jni;

public class Capability {
   /**
    * Address of the native struct, set to 0 by release.
    */
   private long nativePointer;
   /**
    * Decides whether release frees the native struct; false for wrappers around memory that
    * something else frees.
    */
   protected boolean memoryOwned;

   public Capability() {
      this(FSMIJNI.new_TFSR_Capability(), true);
   }

   /**
    * Gives the raw address when a wrapper has to be handed to a native call; a null wrapper maps
    * to 0.
    */
   public static long getCPointer(Capability inst) {
      return inst == null ? 0L : inst.nativePointer;
   }

   /**
    * Wraps an address without allocating anything; pass true only if this wrapper should free it,
    * otherwise release just forgets the address.
    */
   public Capability(long cPtr, boolean cMemoryOwn) {
      this.memoryOwned = cMemoryOwn;
      this.nativePointer = cPtr;
   }

   /**
    * Synchronized, so release and finalize on different threads cannot both delete the struct. The
    * first call frees an owned struct and zeroes the address, and later calls see 0 and return.
    * Any accessor used after this passes 0 to native code.
    */
   public synchronized void release() {
      long ptr = this.nativePointer;
      if (ptr != 0L) {
         // Ownership is cleared before the delete call, so a later release cannot delete again
         // even if the delete throws and the address stays set.
         if (this.memoryOwned) {
            this.memoryOwned = false;
            FSMIJNI.delete_TFSR_Capability(ptr);
         }

         this.nativePointer = 0L;
      }

   }

   /**
    * Every accessor passes this besides the address, which keeps the wrapper reachable, and so not
    * finalized and released, while the native call runs.
    */
   public void setRecordCount(long value) {
      FSMIJNI.TFSR_Capability_recordCount_set(this.nativePointer, this, value);
   }

   public void setRecordUnit(long value) {
      FSMIJNI.TFSR_Capability_recordUnit_set(this.nativePointer, this, value);
   }

   public void setFeatureSize(long value) {
      FSMIJNI.TFSR_Capability_featureSize_set(this.nativePointer, this, value);
   }

   public void setFeatureCount(long value) {
      FSMIJNI.TFSR_Capability_featureCount_set(this.nativePointer, this, value);
   }

   public void setFeatureUnit(long value) {
      FSMIJNI.TFSR_Capability_featureUnit_set(this.nativePointer, this, value);
   }

   public void setCustomSize(long value) {
      FSMIJNI.TFSR_Capability_customSize_set(this.nativePointer, this, value);
   }

   public void setMaxSpeechTime(long value) {
      FSMIJNI.TFSR_Capability_maxSpeechTime_set(this.nativePointer, this, value);
   }

   public void setMaxResultTime(long value) {
      FSMIJNI.TFSR_Capability_maxResultTime_set(this.nativePointer, this, value);
   }

   public void setDTypeReceive(long value) {
      FSMIJNI.TFSR_Capability_dTypeReceive_set(this.nativePointer, this, value);
   }

   public void setDTypeRetry(long value) {
      FSMIJNI.TFSR_Capability_dTypeRetry_set(this.nativePointer, this, value);
   }

   public void setRecordSize(long value) {
      FSMIJNI.TFSR_Capability_recordSize_set(this.nativePointer, this, value);
   }

   public long getRecordSize() {
      return FSMIJNI.TFSR_Capability_recordSize_get(this.nativePointer, this);
   }

   public long getRecordCount() {
      return FSMIJNI.TFSR_Capability_recordCount_get(this.nativePointer, this);
   }

   public long getRecordUnit() {
      return FSMIJNI.TFSR_Capability_recordUnit_get(this.nativePointer, this);
   }

   public long getFeatureSize() {
      return FSMIJNI.TFSR_Capability_featureSize_get(this.nativePointer, this);
   }

   public long getFeatureCount() {
      return FSMIJNI.TFSR_Capability_featureCount_get(this.nativePointer, this);
   }

   public long getFeatureUnit() {
      return FSMIJNI.TFSR_Capability_featureUnit_get(this.nativePointer, this);
   }

   public long getCustomSize() {
      return FSMIJNI.TFSR_Capability_customSize_get(this.nativePointer, this);
   }

   public void setCodec(String codec) {
      FSMIJNI.TFSR_Capability_codec_set(this.nativePointer, this, codec);
   }

   public String getCodec() {
      return FSMIJNI.TFSR_Capability_codec_get(this.nativePointer, this);
   }

   public void setETypeEngine(String engine) {
      FSMIJNI.TFSR_Capability_eTypeEngine_set(this.nativePointer, this, engine);
   }

   public String getETypeEngine() {
      return FSMIJNI.TFSR_Capability_eTypeEngine_get(this.nativePointer, this);
   }

   public void setFsspVersion(String version) {
      FSMIJNI.TFSR_Capability_fsspVersion_set(this.nativePointer, this, version);
   }

   public String getFsspVersion() {
      return FSMIJNI.TFSR_Capability_fsspVersion_get(this.nativePointer, this);
   }

   public void setFrontend(String frontend) {
      FSMIJNI.TFSR_Capability_frontend_set(this.nativePointer, this, frontend);
   }

   /**
    * Lets the garbage collector free an owned struct that was never released; call release
    * explicitly for prompt freeing, since finalization timing is up to the collector.
    */
   @Override
   public void finalize() {
      this.release();
   }

   public long getMaxSpeechTime() {
      return FSMIJNI.TFSR_Capability_maxSpeechTime_get(this.nativePointer, this);
   }

   public long getMaxResultTime() {
      return FSMIJNI.TFSR_Capability_maxResultTime_get(this.nativePointer, this);
   }

   public long getDTypeReceive() {
      return FSMIJNI.TFSR_Capability_dTypeReceive_get(this.nativePointer, this);
   }

   public long getDTypeRetry() {
      return FSMIJNI.TFSR_Capability_dTypeRetry_get(this.nativePointer, this);
   }

   public String getFrontend() {
      return FSMIJNI.TFSR_Capability_frontend_get(this.nativePointer, this);
   }
}
