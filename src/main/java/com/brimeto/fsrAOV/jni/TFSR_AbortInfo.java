/*
 * Wraps a handle to a result code and a thread name. It follows the same ownership rule as
 * TFSMIF_WrapperInstance: only an instance created with ownership passes its handle to FSMIJNI for
 * deletion, and it does so once.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_AbortInfo {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public TFSR_AbortInfo(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(TFSR_AbortInfo obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                FSMIJNI.delete_TFSR_AbortInfo(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public void setCode(TFSR_Ret value) {
        // The code is passed as its int value, so a null argument throws NullPointerException here
        // before FSMIJNI is reached.
        FSMIJNI.TFSR_AbortInfo_code_set(swigCPtr, this, value.swigValue());
    }

    public TFSR_Ret getCode() {
        // Converts the stored int back into a constant through TFSR_Ret.swigToEnum.
        return TFSR_Ret.swigToEnum(FSMIJNI.TFSR_AbortInfo_code_get(swigCPtr, this));
    }

    public void setThreadName(String value) {
        FSMIJNI.TFSR_AbortInfo_threadName_set(swigCPtr, this, value);
    }

    public String getThreadName() {
        return FSMIJNI.TFSR_AbortInfo_threadName_get(swigCPtr, this);
    }

    public TFSR_AbortInfo() {
        this(FSMIJNI.new_TFSR_AbortInfo(), true);
    }

}
