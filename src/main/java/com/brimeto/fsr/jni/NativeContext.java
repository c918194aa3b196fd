/*
 * Holds a single native address as a long; the static getPointer returns it, or 0 for null.
 */
package com.brimeto.fsr.jni;

public class NativeContext {
    private long nativePtr;

    public NativeContext() {
        this.nativePtr = 0;
    }

    public NativeContext(long pointer, boolean owned) {
        this.nativePtr = pointer;
    }

    public static long getPointer(NativeContext arg) {
        return (arg == null) ? 0 : arg.nativePtr;
    }
}
