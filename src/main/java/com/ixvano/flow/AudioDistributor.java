/*
 * Java handle for a native audio distributor block. getId and deletion go to native code through
 * flow_JNI using the address kept in swigCPtr; getCPtr reports that address as 0 for a null or
 * already deleted object.
 */
package com.ixvano.flow;

/**
 * 音声データを分配する。
 */
public class AudioDistributor extends Block {
    private transient long swigCPtr;

    public AudioDistributor(long cPtr, boolean cMemoryOwn) {
        super(flow_JNI.AudioDistributor_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(AudioDistributor obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                flow_JNI.delete_AudioDistributor(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    /**
     * IDを取得する。
     * 
     * @return ID
     */
    @Override
    public int getId() {
        return flow_JNI.AudioDistributor_getId(swigCPtr, this);
    }

    public AudioDistributor(SWIGTYPE_p_std__shared_ptrT_BlockEID_t blockEid) {
        this(flow_JNI.new_AudioDistributor__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(blockEid)), true);
    }

    /**
     * Proxies built by either public constructor own their native object, so delete and finalize
     * will free it.
     */
    public AudioDistributor() {
        this(flow_JNI.new_AudioDistributor__SWIG_1(), true);
    }

}
