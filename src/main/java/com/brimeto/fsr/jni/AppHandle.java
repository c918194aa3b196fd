/*
 * Wraps a native application-handle record. Each property pair forwards to an FSMIJNI getter or
 * setter on the stored address, converting enums through their int value and nested records
 * through their addresses. The no-arg constructor allocates and owns the record. Release frees it
 * once and zeroes the address, and finalize calls release. Nested-record getters return wrappers
 * built with ownership false, so releasing them never frees the parent's memory.
 */
package com.brimeto.fsr.jni;

public class AppHandle {
    public AppHandle(long cPtr, boolean cMemoryOwn) {
        memoryOwned = cMemoryOwn;
        nativePtr = cPtr;
    }

    public AppHandle() {
        this(FSMIJNI.new_TFSMIF_AppHandle(), true);
    }

    public static long getPointer(AppHandle obj) {
        // A null handle maps to address 0, so callers can pass an absent handle to native calls.
        return (obj == null) ? 0 : obj.nativePtr;
    }

    public synchronized void release() {
        if (nativePtr != 0) {
            if (memoryOwned) {
                memoryOwned = false;
                FSMIJNI.delete_TFSMIF_AppHandle(nativePtr);
            }
            nativePtr = 0;
        }
    }

    public void setWaitCallback(int value) {
        FSMIJNI.TFSMIF_AppHandle_waitCallback_set(nativePtr, this, value);
    }

    public int getWaitCallback() {
        return FSMIJNI.TFSMIF_AppHandle_waitCallback_get(nativePtr, this);
    }

    public void setAppHandle(int value) {
        FSMIJNI.TFSMIF_AppHandle_aAppHandle_set(nativePtr, this, value);
    }

    public int getAppHandle() {
        return FSMIJNI.TFSMIF_AppHandle_aAppHandle_get(nativePtr, this);
    }

    public void setIsAutoStart(ModeKind value) {
        // getValue is called unguarded, so a null ModeKind throws NullPointerException before the
        // native call.
        FSMIJNI.TFSMIF_AppHandle_isAutoStart_set(nativePtr, this, value.getValue());
    }

    public ModeKind getIsAutoStart() {
        return ModeKind.fromValue(FSMIJNI.TFSMIF_AppHandle_isAutoStart_get(nativePtr, this));
    }

    public void setModelAllocSize(long value) {
        FSMIJNI.TFSMIF_AppHandle_modelAllocSize_set(nativePtr, this, value);
    }

    public long getModelAllocSize() {
        return FSMIJNI.TFSMIF_AppHandle_modelAllocSize_get(nativePtr, this);
    }

    public void setModelData(DataArea value) {
        FSMIJNI.TFSMIF_AppHandle_modelData_set(nativePtr, this, DataArea.getCPointer(value), value);
    }

    public DataArea getModelData() {
        long cPtr = FSMIJNI.TFSMIF_AppHandle_modelData_get(nativePtr, this);
        // A 0 address from native yields null rather than a wrapper around nothing.
        return (cPtr == 0) ? null : new DataArea(cPtr, false);
    }

    public void setSessionResultInfo(SessionResultInfo value) {
        FSMIJNI.TFSMIF_AppHandle_sessionResultInfo_set(nativePtr, this, SessionResultInfo.getCPtr(value), value);
    }

    public SessionResultInfo getSessionResultInfo() {
        long cPtr = FSMIJNI.TFSMIF_AppHandle_sessionResultInfo_get(nativePtr, this);
        return (cPtr == 0) ? null : new SessionResultInfo(cPtr, false);
    }

    public void setCbFunc(CallbackFunction value) {
        // Only the address is passed here, unlike setModelData and setSessionResultInfo, which
        // also pass the Java wrapper itself.
        FSMIJNI.TFSMIF_AppHandle_cbFunc_set(nativePtr, this, CallbackFunction.getPointer(value));
    }

    public CallbackFunction getCbFunc() {
        long cPtr = FSMIJNI.TFSMIF_AppHandle_cbFunc_get(nativePtr, this);
        return (cPtr == 0) ? null : new CallbackFunction(cPtr, false);
    }

    public void setIsListenComplete(ModeKind value) {
        FSMIJNI.TFSMIF_AppHandle_isListenComplete_set(nativePtr, this, value.getValue());
    }

    public ModeKind getIsListenComplete() {
        return ModeKind.fromValue(FSMIJNI.TFSMIF_AppHandle_isListenComplete_get(nativePtr, this));
    }

    public void setCommonInfo(NativeHandle value) {
        FSMIJNI.TFSMIF_AppHandle_commonInfo_set(nativePtr, this, NativeHandle.getPointer(value));
    }

    public NativeHandle getCommonInfo() {
        // Unlike the other getters, this wraps the address with ownership true and does not map 0
        // to null.
        return new NativeHandle(FSMIJNI.TFSMIF_AppHandle_commonInfo_get(nativePtr, this), true);
    }

    @Override
    public void finalize() {
        release();
    }

    protected boolean memoryOwned;

    private long nativePtr;
}
