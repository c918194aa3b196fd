/*
 * Holds a long handle plus a flag recording whether this object owns the data behind it, and
 * exposes the fields as getter and setter pairs that forward the handle and this object to
 * FSMIJNI. The no-argument constructor obtains a new handle from FSMIJNI and takes ownership of
 * it. Getters instead wrap returned handles in new objects that do not own them, so releasing
 * those objects never deletes the field's data. delete releases owned data at most once and then
 * zeroes the handle, and finalize calls it as well.
 */
package com.brimeto.fsrAOV.jni;

public class TFSMIF_WrapperInstance {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public TFSMIF_WrapperInstance(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Returns 0 for null, so a caller can pass an absent wrapper as a zero handle.
     */
    public static long getCPtr(TFSMIF_WrapperInstance obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    /**
     * Synchronized and idempotent: the ownership flag is cleared before the delete call and the
     * handle is zeroed afterwards. A second call, or finalize running after an explicit delete,
     * therefore finds 0 and does nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                FSMIJNI.delete_TFSMIF_WrapperInstance(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public void setAFsrHandle(TFSR_Handle value) {
        // Passes this object's handle, this object, the value's handle, and the value object
        // itself to FSMIJNI.
        FSMIJNI.TFSMIF_WrapperInstance_aFsrHandle_set(swigCPtr, this, TFSR_Handle.getCPtr(value), value);
    }

    public TFSR_Handle getAFsrHandle() {
        long cPtr = FSMIJNI.TFSMIF_WrapperInstance_aFsrHandle_get(swigCPtr, this);
        // A zero handle becomes null. Otherwise each call returns a fresh non-owning TFSR_Handle,
        // so two calls give two distinct objects over the same handle.
        return (cPtr == 0) ? null : new TFSR_Handle(cPtr, false);
    }

    public void setAppHandle(TFSMIF_AppHandle value) {
        FSMIJNI.TFSMIF_WrapperInstance_appHandle_set(swigCPtr, this, TFSMIF_AppHandle.getCPtr(value), value);
    }

    public TFSMIF_AppHandle getAppHandle() {
        long cPtr = FSMIJNI.TFSMIF_WrapperInstance_appHandle_get(swigCPtr, this);
        return (cPtr == 0) ? null : new TFSMIF_AppHandle(cPtr, false);
    }

    public void setCustomData(TFSR_DataArea value) {
        FSMIJNI.TFSMIF_WrapperInstance_customData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
    }

    public TFSR_DataArea getCustomData() {
        long cPtr = FSMIJNI.TFSMIF_WrapperInstance_customData_get(swigCPtr, this);
        return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
    }

    public void setBinaryData(TFSR_DataArea value) {
        FSMIJNI.TFSMIF_WrapperInstance_binaryData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
    }

    public TFSR_DataArea getBinaryData() {
        long cPtr = FSMIJNI.TFSMIF_WrapperInstance_binaryData_get(swigCPtr, this);
        return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
    }

    public void setTextData(TFSR_DataArea value) {
        FSMIJNI.TFSMIF_WrapperInstance_textData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
    }

    public TFSR_DataArea getTextData() {
        long cPtr = FSMIJNI.TFSMIF_WrapperInstance_textData_get(swigCPtr, this);
        return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
    }

    public void setResultDataText(TFSR_DataArea value) {
        FSMIJNI.TFSMIF_WrapperInstance_resultDataText_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
    }

    public TFSR_DataArea getResultDataText() {
        long cPtr = FSMIJNI.TFSMIF_WrapperInstance_resultDataText_get(swigCPtr, this);
        return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
    }

    public void setResultDataBinary(TFSR_DataArea value) {
        FSMIJNI.TFSMIF_WrapperInstance_resultDataBinary_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
    }

    public TFSR_DataArea getResultDataBinary() {
        long cPtr = FSMIJNI.TFSMIF_WrapperInstance_resultDataBinary_get(swigCPtr, this);
        return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
    }

    public TFSMIF_WrapperInstance() {
        this(FSMIJNI.new_TFSMIF_WrapperInstance(), true);
    }

}
