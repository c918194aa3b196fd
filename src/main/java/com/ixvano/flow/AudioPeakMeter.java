/*
 * Java handle for a native peak-detection block, built either for a given channel count or with
 * the native default. getId and release go through flow_JNI.
 */
package com.ixvano.flow;

/**
 * 音声のピーク検出
 */
public class AudioPeakMeter extends Block {
    private transient long swigCPtr;

    public AudioPeakMeter(long cPtr, boolean cMemoryOwn) {
        super(flow_JNI.AudioPeakMeter_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(AudioPeakMeter obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        // Zero here means already released, so calling delete twice, or finalize after delete,
        // frees nothing more.
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                flow_JNI.delete_AudioPeakMeter(swigCPtr);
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
        return flow_JNI.AudioPeakMeter_getId(swigCPtr, this);
    }

    public AudioPeakMeter(SWIGTYPE_p_std__shared_ptrT_BlockEID_t blockEid) {
        this(flow_JNI.new_AudioPeakMeter__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(blockEid)), true);
    }

    public AudioPeakMeter(int numChannels) {
        // numChannels is passed to the native constructor without any check in Java.
        this(flow_JNI.new_AudioPeakMeter__SWIG_1(numChannels), true);
    }

    public AudioPeakMeter() {
        this(flow_JNI.new_AudioPeakMeter__SWIG_2(), true);
    }

}
