/*
 * Wraps a native callback record pairing a kind with a recognition result. The kind crosses as
 * FsrKind.swigValue and returns through SwigFromSwigValue. The no-arg constructor allocates and
 * owns the record; release frees it once and zeroes the address, and finalize calls release.
 */
package com.brimeto.fsr.jni;

public class CallbackResultData {

    public CallbackResultData(long cPtr, boolean cMemoryOwn) {
        memoryOwned = cMemoryOwn;
        nativePtr = cPtr;
    }

    public CallbackResultData() {
        this(FSMIJNI.new_TFSMIF_CallbackResultData(), true);
    }

    public synchronized void release() {
        if (nativePtr != 0) {
            if (memoryOwned) {
                memoryOwned = false;

                FSMIJNI.delete_TFSMIF_CallbackResultData(nativePtr);


            }
            nativePtr = 0;


        }
    }

    public void setType(FsrKind value) {
        FSMIJNI.TFSMIF_CallbackResultData_aType_set(nativePtr, this, value.swigValue());
    }

    public FsrKind getType() {
        return FsrKind.SwigFromSwigValue(FSMIJNI.TFSMIF_CallbackResultData_aType_get(nativePtr, this));
    }

    public void setRecogResult(RecognitionResult value) {
        // The result travels as the address from RecognitionResult.pointerOf, plus the wrapper
        // itself.
        FSMIJNI.TFSMIF_CallbackResultData_aRecogResult_set(nativePtr, this, RecognitionResult.pointerOf(value), value);
    }

    public RecognitionResult getRecogResult() {
        long cPtr = FSMIJNI.TFSMIF_CallbackResultData_aRecogResult_get(nativePtr, this);
        // The wrapper does not own the nested result, so releasing it leaves this record intact; a
        // 0 address gives null.
        return (cPtr == 0) ? null : new RecognitionResult(cPtr, false);
    }

    @Override
    public void finalize() {
        release();
    }

    protected boolean memoryOwned;

    private long nativePtr;
}
