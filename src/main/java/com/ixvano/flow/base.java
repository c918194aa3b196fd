/*
 * Root wrapper holding a native address plus the ownership flag that the subclasses shown share
 * through swigCMemOwn. delete frees through delete_base only while owned, then zeroes the address.
 * Subclasses clear the flag first, so this step does not free the same object twice.
 */
package com.ixvano.flow;

public class base {

    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public base(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(base obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                flow_JNI.delete_base(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public void finalize() {
        delete();
    }

    public base() {
        this(flow_JNI.new_base(), true);
    }

}
