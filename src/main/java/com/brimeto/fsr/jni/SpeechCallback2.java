/*
 * Wraps one native callback table by address, with every slot going through FSMIJNI. Each setter
 * stores the raw address of a wrapper object, and each getter reads an address back as a new
 * non-owning wrapper, or null for 0. release, also run by finalize, deletes the table only when
 * this wrapper owns it.
 */
package com.brimeto.fsr.jni;

public class SpeechCallback2 {
   /**
    * Address of the native table; release zeroes it, after which any accessor sends 0 to native
    * code.
    */
   private long nativePointer;
   /**
    * Decides whether release deletes the table; false for tables that something else frees.
    */
   protected boolean memoryOwned;

   public SpeechCallback2() {
      // Allocates a fresh native table and takes ownership of it.
      this(FSMIJNI.new_TFSR_CallBack(), true);
   }

   /**
    * A null wrapper maps to 0, so a missing table can be passed to native calls as a zero address.
    */
   public static long getCPointer(SpeechCallback2 inst) {
      return inst == null ? 0L : inst.nativePointer;
   }

   public SpeechCallback2(long cPtr, boolean cMemoryOwn) {
      this.memoryOwned = cMemoryOwn;
      this.nativePointer = cPtr;
   }

   /**
    * Synchronized, so release and finalize on different threads cannot both delete the table. The
    * first call frees an owned table, and later calls see 0 and return.
    */
   public synchronized void release() {
      long ptr = this.nativePointer;
      if (ptr != 0L) {
         // Ownership is cleared before deleting, so a repeat call cannot delete again even if the
         // delete throws and the address stays set.
         if (this.memoryOwned) {
            this.memoryOwned = false;
            FSMIJNI.delete_TFSR_CallBack(ptr);
         }

         this.nativePointer = 0L;
      }

   }

   /**
    * Each setter passes only the slot value's raw address from its type's getPointer helper, not
    * the object. This wrapper holds no reference to what was passed, so keeping that object alive
    * while the table refers to it is up to the caller.
    */
   public void setNotifyEnd(NativeBuffer buffer) {
      FSMIJNI.TFSR_CallBack_cbNotifyEnd_set(this.nativePointer, this, NativeBuffer.getPointer(buffer));
   }

   /**
    * Four slots take a NativeSession: set-model, reset-model, disconnect and connect. Calling the
    * wrong one of these setters still compiles, because the slot is chosen only by which FSMIJNI
    * call runs.
    */
   public void setCompleteSetModel(NativeSession session) {
      FSMIJNI.TFSR_CallBack_cbCompleteSetModel_set(this.nativePointer, this, NativeSession.getPointer(session));
   }

   public void setCompleteResetModel(NativeSession session) {
      FSMIJNI.TFSR_CallBack_cbCompleteResetModel_set(this.nativePointer, this, NativeSession.getPointer(session));
   }

   public void setNotifyVoiceInfo(PointerHolder holder) {
      FSMIJNI.TFSR_CallBack_cbNotifyVoiceInfo_set(this.nativePointer, this, PointerHolder.getPointer(holder));
   }

   public void setCompleteDisconnect(NativeSession session) {
      FSMIJNI.TFSR_CallBack_cbCompleteDisconnect_set(this.nativePointer, this, NativeSession.getPointer(session));
   }

   /**
    * The cancel, stop and start completions all take NativeResult, so the same care applies to
    * them.
    */
   public void setCompleteCancel(NativeResult result) {
      FSMIJNI.TFSR_CallBack_cbCompleteCancel_set(this.nativePointer, this, NativeResult.getPointer(result));
   }

   public void setNotifyAbort(ModelHandle handle) {
      FSMIJNI.TFSR_CallBack_cbNotifyAbort_set(this.nativePointer, this, ModelHandle.getPointer(handle));
   }

   public void setCompleteStop(NativeResult result) {
      FSMIJNI.TFSR_CallBack_cbCompleteStop_set(this.nativePointer, this, NativeResult.getPointer(result));
   }

   public void setNotifyLevel(DataHandle handle) {
      FSMIJNI.TFSR_CallBack_cbNotifyLevel_set(this.nativePointer, this, DataHandle.getPointer(handle));
   }

   public void setNotifyAutoStart(NativeBuffer buffer) {
      FSMIJNI.TFSR_CallBack_cbNotifyAutoStart_set(this.nativePointer, this, NativeBuffer.getPointer(buffer));
   }

   public void setCompleteConnect(NativeSession session) {
      FSMIJNI.TFSR_CallBack_cbCompleteConnect_set(this.nativePointer, this, NativeSession.getPointer(session));
   }

   public void setNotifyResultData(NativeContext context) {
      FSMIJNI.TFSR_CallBack_cbNotifyResultData_set(this.nativePointer, this, NativeContext.getPointer(context));
   }

   public void setNotifyResult(NativeConfig config) {
      FSMIJNI.TFSR_CallBack_cbNotifyResult_set(this.nativePointer, this, NativeConfig.getPointer(config));
   }

   public void setCompleteStart(NativeResult result) {
      FSMIJNI.TFSR_CallBack_cbCompleteStart_set(this.nativePointer, this, NativeResult.getPointer(result));
   }

   public void setNotifyAutoStop(NativeStream stream) {
      FSMIJNI.TFSR_CallBack_cbNotifyAutoStop_set(this.nativePointer, this, NativeStream.getPointer(stream));
   }

   /**
    * Getters wrap the stored address in a new wrapper with the ownership flag false. Two calls
    * therefore give two distinct objects for one address, so compare by address rather than by
    * reference.
    */
   public NativeResult getCompleteStop() {
      long result = FSMIJNI.TFSR_CallBack_cbCompleteStop_get(this.nativePointer, this);
      return result == 0L ? null : new NativeResult(result, false);
   }

   public NativeResult getCompleteCancel() {
      long result = FSMIJNI.TFSR_CallBack_cbCompleteCancel_get(this.nativePointer, this);
      return result == 0L ? null : new NativeResult(result, false);
   }

   /**
    * Frees an owned table if the program never called release; when that happens depends on the
    * garbage collector.
    */
   @Override
   public void finalize() {
      this.release();
   }

   public NativeSession getCompleteSetModel() {
      long session = FSMIJNI.TFSR_CallBack_cbCompleteSetModel_get(this.nativePointer, this);
      return session == 0L ? null : new NativeSession(session, false);
   }

   public NativeSession getCompleteResetModel() {
      long session = FSMIJNI.TFSR_CallBack_cbCompleteResetModel_get(this.nativePointer, this);
      return session == 0L ? null : new NativeSession(session, false);
   }

   public NativeBuffer getNotifyAutoStart() {
      long buffer = FSMIJNI.TFSR_CallBack_cbNotifyAutoStart_get(this.nativePointer, this);
      return buffer == 0L ? null : new NativeBuffer(buffer, false);
   }

   public PointerHolder getNotifyVoiceInfo() {
      long holder = FSMIJNI.TFSR_CallBack_cbNotifyVoiceInfo_get(this.nativePointer, this);
      return holder == 0L ? null : new PointerHolder(holder, false);
   }

   public NativeStream getNotifyAutoStop() {
      long stream = FSMIJNI.TFSR_CallBack_cbNotifyAutoStop_get(this.nativePointer, this);
      return stream == 0L ? null : new NativeStream(stream, false);
   }

   public NativeConfig getNotifyResult() {
      long config = FSMIJNI.TFSR_CallBack_cbNotifyResult_get(this.nativePointer, this);
      return config == 0L ? null : new NativeConfig(config, false);
   }

   public NativeBuffer getNotifyEnd() {
      long buffer = FSMIJNI.TFSR_CallBack_cbNotifyEnd_get(this.nativePointer, this);
      return buffer == 0L ? null : new NativeBuffer(buffer, false);
   }

   public NativeSession getCompleteDisconnect() {
      long session = FSMIJNI.TFSR_CallBack_cbCompleteDisconnect_get(this.nativePointer, this);
      return session == 0L ? null : new NativeSession(session, false);
   }

   public ModelHandle getNotifyAbort() {
      long handle = FSMIJNI.TFSR_CallBack_cbNotifyAbort_get(this.nativePointer, this);
      return handle == 0L ? null : new ModelHandle(handle, false);
   }

   public DataHandle getNotifyLevel() {
      long handle = FSMIJNI.TFSR_CallBack_cbNotifyLevel_get(this.nativePointer, this);
      return handle == 0L ? null : new DataHandle(handle, false);
   }

   public NativeResult getCompleteStart() {
      long result = FSMIJNI.TFSR_CallBack_cbCompleteStart_get(this.nativePointer, this);
      return result == 0L ? null : new NativeResult(result, false);
   }

   public NativeContext getNotifyResultData() {
      long context = FSMIJNI.TFSR_CallBack_cbNotifyResultData_get(this.nativePointer, this);
      return context == 0L ? null : new NativeContext(context, false);
   }

   public NativeSession getCompleteConnect() {
      long session = FSMIJNI.TFSR_CallBack_cbCompleteConnect_get(this.nativePointer, this);
      return session == 0L ? null : new NativeSession(session, false);
   }
}
