/*
 * Wraps a native byte array allocated with a fixed element count, reading and writing elements as
 * shorts through FSMIJNI. The int constructor owns the allocation, and release frees it at most
 * once. fromPointer and asByteArrayRef only wrap addresses with ownership false, so releasing
 * those wrappers frees nothing.
 */
package com.brimeto.fsr.jni;

public class ByteArray {
    public ByteArray(long cPtr, boolean cMemoryOwn) {
      memoryOwned = cMemoryOwn;
        nativePtr = cPtr;
    }
    
    public ByteArray(int nelements) {
        this(FSMIJNI.new_ByteArray(nelements), true);
    }
    
    public static ByteArray fromPointer(ByteArrayRef jarg1) {
        long cPtr = FSMIJNI.ByteArray_frompointer(ByteArrayRef.getPointer(jarg1));
        return (cPtr == 0) ? null : new ByteArray(cPtr, false);
    }
    
    /**
     * No bounds check on index happens on the Java side; the index goes to native code as given.
     */
    public short getItem(int index) {
        return FSMIJNI.ByteArray_getitem(nativePtr, this, index);
    }
    
    public synchronized void release() {
        if (nativePtr != 0) {
            if (memoryOwned) {
                memoryOwned = false;
                FSMIJNI.delete_ByteArray(nativePtr);
            }
            nativePtr = 0;
        }
    }
    
    public void setItem(int index, short value) {
        FSMIJNI.ByteArray_setitem(nativePtr, this, index, value);
    }
    
    public ByteArrayRef asByteArrayRef() {
        long cPtr = FSMIJNI.ByteArray_cast(nativePtr, this);
        return (cPtr == 0) ? null : new ByteArrayRef(cPtr, false);
    }
    
    @Override
    public void finalize() {
        release();
    }
    
    protected boolean memoryOwned;

    private long nativePtr;
}
