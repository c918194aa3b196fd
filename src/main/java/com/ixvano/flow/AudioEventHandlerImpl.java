/*
 * Abstract base whose run is implemented in Java and connected to a native object when
 * constructed, so native code can pass notifications to it.
 */
package com.ixvano.flow;

 abstract class AudioEventHandlerImpl {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public AudioEventHandlerImpl(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(AudioEventHandlerImpl obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                flow_JNI.delete_AudioEventHandlerImpl(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public void swigDirectorDisconnect() {
      // Dropping ownership first means delete only zeroes the address and does not free the native
      // object.
      swigCMemOwn = false;
      delete();
    }

    public void swigReleaseOwnership() {
      swigCMemOwn = false;
      // The Java flag and the native side are updated together so both agree on who frees the
      // object.
      flow_JNI.AudioEventHandlerImpl_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
      swigCMemOwn = true;
      flow_JNI.AudioEventHandlerImpl_change_ownership(this, swigCPtr, true);
    }

    abstract public void run(int source,short[] buffer,int length,String json);

    public AudioEventHandlerImpl() {
      this(flow_JNI.new_AudioEventHandlerImpl(), true);
      // Connecting needs swigCPtr, so it can only run after the delegated constructor has stored
      // that address.
      flow_JNI.AudioEventHandlerImpl_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

}
