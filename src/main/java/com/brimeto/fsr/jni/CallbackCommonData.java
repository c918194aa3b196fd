/*
 * Wraps a native callback record holding a kind and a return code. The kind travels as
 * FsrKind.swigValue and comes back through SwigFromSwigValue. The return code goes as
 * CodeEnum.getCode and comes back through fromCode, so each getter yields the enum constant
 * matching the stored int. The no-arg constructor owns the record, and release frees it at most
 * once; finalize makes the same call.
 */
package com.brimeto.fsr.jni;

public class CallbackCommonData {
    public CallbackCommonData(long cPtr, boolean cMemoryOwn) {
        memoryOwned = cMemoryOwn;
        nativePtr = cPtr;
    }

    public CallbackCommonData() {
        this(FSMIJNI.new_TFSMIF_CallbackCommonData(), true);
    }

    public synchronized void release() {
        if (nativePtr != 0) {
            if (memoryOwned) {
                memoryOwned = false;
                FSMIJNI.delete_TFSMIF_CallbackCommonData(nativePtr);
            }
            nativePtr = 0;
        }
    }

    public void setType(FsrKind value) {
        FSMIJNI.TFSMIF_CallbackCommonData_aType_set(nativePtr, this, value.swigValue());
    }

    public FsrKind getType() {
        return FsrKind.SwigFromSwigValue(FSMIJNI.TFSMIF_CallbackCommonData_aType_get(nativePtr, this));
    }

    public void setRet(CodeEnum value) {
        FSMIJNI.TFSMIF_CallbackCommonData_aRet_set(nativePtr, this, value.getCode());
    }

    public CodeEnum getRet() {
        return CodeEnum.fromCode(FSMIJNI.TFSMIF_CallbackCommonData_aRet_get(nativePtr, this));
    }

    @Override
    public void finalize() {
        release();
    }

    protected boolean memoryOwned;

    private long nativePtr;
}
