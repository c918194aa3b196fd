/*
 * Wraps a native callback record whose single field is a nested response record, passed by its
 * address together with the Java wrapper. The no-arg constructor owns the allocation; release
 * frees it once and zeroes the address.
 */
package com.brimeto.fsr.jni;

public class CallbackDdpResponseInfo {
    public CallbackDdpResponseInfo(long cPtr, boolean cMemoryOwn) {
        memoryOwned = cMemoryOwn;
        nativePtr = cPtr;
    }

    public CallbackDdpResponseInfo() {
        this(FSMIJNI.new_TFSMIF_CallbackDDPResponseInfo(), true);
    }

    public synchronized void release() {
        if (nativePtr != 0) {
            if (memoryOwned) {
                memoryOwned = false;

                FSMIJNI.delete_TFSMIF_CallbackDDPResponseInfo(nativePtr);
            }
            nativePtr = 0;
        }
    }

    public void setDdpResponse(DdpResponseInfo value) {
        FSMIJNI.TFSMIF_CallbackDDPResponseInfo_aDDPResponse_set(nativePtr, this, DdpResponseInfo.getCPtr(value), value);
    }

    public DdpResponseInfo getDdpResponse() {
        long cPtr = FSMIJNI.TFSMIF_CallbackDDPResponseInfo_aDDPResponse_get(nativePtr, this);
        // The returned wrapper is built without ownership, so releasing it frees nothing; a 0
        // address gives null.
        return (cPtr == 0) ? null : new DdpResponseInfo(cPtr, false);
    }

    @Override
    public void finalize() {
        release();
    }

    protected boolean memoryOwned;

    private long nativePtr;
}
