/*
 * Wraps a native start-parameter record. Progress mode and character set travel as ints via
 * ModeKind and ModeFlag. The option data and voice-encrypt fields travel as nested records by
 * address, and the service travels as a string. The no-arg constructor allocates and owns the
 * record, and release frees it once and zeroes the address. getPointer hands the address to other
 * native calls, giving 0 for null.
 */
package com.brimeto.fsr.jni;

public class DcmStartParam {
    public DcmStartParam(long cPtr, boolean cMemoryOwn) {
        memoryOwned = cMemoryOwn;
        nativePtr = cPtr;
    }

    public DcmStartParam() {
        this(FSMIJNI.new_TFSRDcm_StartParam(), true);
    }

    public static long getPointer(DcmStartParam obj) {
        return (obj == null) ? 0 : obj.nativePtr;
    }

    public synchronized void release() {
        if (nativePtr != 0) {
            if (memoryOwned) {
                memoryOwned = false;

                FSMIJNI.delete_TFSRDcm_StartParam(nativePtr);


            }
            nativePtr = 0;


        }
    }

    public void setResultProgress(ModeKind value) {
        // getValue is called on the argument, so null throws NullPointerException before any
        // native call.
        FSMIJNI.TFSRDcm_StartParam_resultProgress_set(nativePtr, this, value.getValue());
    }

    public ModeKind getResultProgress() {
        return ModeKind.fromValue(FSMIJNI.TFSRDcm_StartParam_resultProgress_get(nativePtr, this));
    }

    public void setCharSet(ModeFlag value) {
        FSMIJNI.TFSRDcm_StartParam_charSet_set(nativePtr, this, value.getValue());
    }

    public ModeFlag getCharSet() {
        return ModeFlag.fromValue(FSMIJNI.TFSRDcm_StartParam_charSet_get(nativePtr, this));
    }

    public void setDTypeOption(DataArea value) {
        FSMIJNI.TFSRDcm_StartParam_dTypeOption_set(nativePtr, this, DataArea.getCPointer(value), value);
    }

    public DataArea getDTypeOption() {
        long cPtr = FSMIJNI.TFSRDcm_StartParam_dTypeOption_get(nativePtr, this);
        // Nested getters return wrappers that do not own their memory, or null when the native
        // address is 0.
        return (cPtr == 0) ? null : new DataArea(cPtr, false);
    }

    public void setDTypeVoiceEncrypt(VoiceEncrypt value) {
        FSMIJNI.TFSRDcm_StartParam_dTypeVoiceEncrypt_set(nativePtr, this, VoiceEncrypt.pointerOf(value), value);
    }

    public VoiceEncrypt getDTypeVoiceEncrypt() {
        long cPtr = FSMIJNI.TFSRDcm_StartParam_dTypeVoiceEncrypt_get(nativePtr, this);
        return (cPtr == 0) ? null : new VoiceEncrypt(cPtr, false);
    }

    public void setDTypeService(String value) {
        // The string goes to native code as is; no length or null check happens on the Java side.
        FSMIJNI.TFSRDcm_StartParam_dTypeService_set(nativePtr, this, value);
    }

    public String getDTypeService() {
        return FSMIJNI.TFSRDcm_StartParam_dTypeService_get(nativePtr, this);
    }

    @Override
    public void finalize() {
        release();
    }

    protected boolean memoryOwned;

    private long nativePtr;
}
