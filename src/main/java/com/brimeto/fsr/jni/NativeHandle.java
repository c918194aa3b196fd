/*
 * Holds a single native address as a long; the static getPointer returns it, or 0 for null.
 */
package com.brimeto.fsr.jni;

public class NativeHandle {
    private long nativePtr;

    public NativeHandle() {
        this.nativePtr = 0;
    }

    public NativeHandle(long pointer, boolean owned) {
        this.nativePtr = pointer;
    }

    public static long getPointer(NativeHandle arg) {
        return (arg == null) ? 0 : arg.nativePtr;
    }
}
