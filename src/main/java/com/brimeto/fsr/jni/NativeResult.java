/*
 * Holds a single native address as a long; the static getPointer returns it, or 0 for null.
 */
package com.brimeto.fsr.jni;

public class NativeResult {
    private long nativePtr;

    public NativeResult() {
        this.nativePtr = 0;
    }

    public NativeResult(long pointer, boolean owned) {
        this.nativePtr = pointer;
    }

    public static long getPointer(NativeResult arg) {
        return (arg == null) ? 0 : arg.nativePtr;
    }
}
