/*
 * Wraps a native callback record carrying a level value and a PCM data area, both read and written
 * through FSMIJNI by address. The no-arg constructor allocates and owns the record; release frees
 * it once, and finalize repeats the call with no further effect.
 */
package com.brimeto.fsr.jni;

public class CallbackLevelData {
    public CallbackLevelData(long cPtr, boolean cMemoryOwn) {
        memoryOwned = cMemoryOwn;
        nativePtr = cPtr;
    }

    public CallbackLevelData() {
        this(FSMIJNI.new_TFSMIF_CallbackLevelData(), true);
    }

    public synchronized void release() {
        if (nativePtr != 0) {
            if (memoryOwned) {
                memoryOwned = false;

                FSMIJNI.delete_TFSMIF_CallbackLevelData(nativePtr);
            }
            nativePtr = 0;
        }
    }

    /**
     * The level is a Java long handed to native code as is, with no range check here.
     */
    public void setLevel(long value) {
        FSMIJNI.TFSMIF_CallbackLevelData_level_set(nativePtr, this, value);
    }

    public long getLevel() {
        return FSMIJNI.TFSMIF_CallbackLevelData_level_get(nativePtr, this);
    }

    public void setPcmData(DataArea value) {
        FSMIJNI.TFSMIF_CallbackLevelData_pcmData_set(nativePtr, this, DataArea.getCPointer(value), value);
    }

    public DataArea getPcmData() {
        long cPtr = FSMIJNI.TFSMIF_CallbackLevelData_pcmData_get(nativePtr, this);
        // The data area comes back as a non-owning wrapper, or null for address 0.
        return (cPtr == 0) ? null : new DataArea(cPtr, false);
    }

    @Override
    public void finalize() {
        release();
    }

    protected boolean memoryOwned;

    private long nativePtr;
}
