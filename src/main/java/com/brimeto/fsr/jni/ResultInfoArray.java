/*
 * Wraps a native ResultInfo array held by its address, using FSMIJNI calls for creation, element
 * access, casting and deletion. The owned flag decides whether release deletes the native array;
 * finalize calls release, so an owned array not released earlier is freed when collected.
 */
package com.brimeto.fsr.jni;

public class ResultInfoArray {
    private long nativePtr;
    protected boolean owned;

    public ResultInfoArray(int size) {
        this(FSMIJNI.new_ResultInfoArray(size), true);
    }

    public ResultInfoArray(long pointer, boolean owned) {
        this.owned = owned;
        this.nativePtr = pointer;
    }

    /**
     * Returns null when the native call yields address 0; otherwise a non-owning view, which
     * release never deletes.
     */
    public static ResultInfoArray fromPointer(ResultInfo item) {
        long pointer = FSMIJNI
        .ResultInfoArray_frompointer(ResultInfo.pointerOf(item), item);
        return (pointer == 0) ? null : new ResultInfoArray(pointer, false);
    }

    public ResultInfo cast() {
        long pointer = FSMIJNI.ResultInfoArray_cast(this.nativePtr, this);
        return (pointer == 0) ? null : new ResultInfo(pointer, false);
    }

    public ResultInfo getItem(int index) {
        return new ResultInfo(FSMIJNI
        .ResultInfoArray_getitem(this.nativePtr, this, index), true);
    }

    public void setItem(int index, ResultInfo item) {
        FSMIJNI.ResultInfoArray_setitem(this.nativePtr, this, index, ResultInfo
        .pointerOf(item), item);
    }

    /**
     * Clearing owned before the delete and zeroing nativePtr afterwards makes repeated calls,
     * including the one from finalize, do nothing.
     */
    public synchronized void release() {
        if (this.nativePtr != 0) {
            if (this.owned) {
                this.owned = false;
                FSMIJNI.delete_ResultInfoArray(this.nativePtr);
            }
            this.nativePtr = 0;
        }
    }

    @Override
    public void finalize() {
        release();
    }
}
