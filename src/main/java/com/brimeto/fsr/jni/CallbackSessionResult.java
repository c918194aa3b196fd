/*
 * Wraps a native callback record pairing a kind with a session outcome. The kind crosses as
 * FsrKind.swigValue and comes back through SwigFromSwigValue. The outcome is passed by the address
 * from RecognizeOutcome.pointerOf along with its wrapper. The no-arg constructor owns the
 * allocation; release frees it once, then zeroes the address so later calls do nothing.
 */
package com.brimeto.fsr.jni;

public class CallbackSessionResult {
    public CallbackSessionResult(long cPtr, boolean cMemoryOwn) {
      this.memoryOwned = cMemoryOwn;
        this.nativePtr = cPtr;
    }
    
    public CallbackSessionResult() {
        this(FSMIJNI.new_TFSMIF_CallbackSessionResult(), true);
    }
    
    public synchronized void release() {
        if (nativePtr != 0) {
            if (memoryOwned) {
                memoryOwned = false;
                FSMIJNI.delete_TFSMIF_CallbackSessionResult(nativePtr);
            }
            nativePtr = 0;
        }
    }
    
    public void setType(FsrKind value) {
        FSMIJNI.TFSMIF_CallbackSessionResult_aType_set(nativePtr, this, value.swigValue());
    }
    
    public FsrKind getType() {
        return FsrKind.SwigFromSwigValue(FSMIJNI.TFSMIF_CallbackSessionResult_aType_get(nativePtr, this));
    }
    
    public void setResultInfo(RecognizeOutcome value) {
        FSMIJNI.TFSMIF_CallbackSessionResult_aResultInfo_set(nativePtr, this, RecognizeOutcome.pointerOf(value), value);
    }
    
    public RecognizeOutcome getResultInfo() {
        long cPtr = FSMIJNI.TFSMIF_CallbackSessionResult_aResultInfo_get(nativePtr, this);
        // Returns a non-owning wrapper around the nested outcome, or null when native reports
        // address 0.
        return (cPtr == 0) ? null : new RecognizeOutcome(cPtr, false);
    }
    
    @Override
    public void finalize() {
        release();
    }
    
    protected boolean memoryOwned;

    private long nativePtr;
}
