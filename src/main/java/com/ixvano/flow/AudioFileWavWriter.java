/*
 * Java handle for a native block that writes audio to a WAV file, created with the target path,
 * channel count and sample rate. Identity and release go through flow_JNI using the address in
 * swigCPtr.
 */
package com.ixvano.flow;

/**
 * waveファイルの書き込み口。
 */
public class AudioFileWavWriter extends Block {
    private transient long swigCPtr;

    public AudioFileWavWriter(long cPtr, boolean cMemoryOwn) {
        super(flow_JNI.AudioFileWavWriter_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(AudioFileWavWriter obj) {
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
                flow_JNI.delete_AudioFileWavWriter(swigCPtr);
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
        return flow_JNI.AudioFileWavWriter_getId(swigCPtr, this);
    }

    public AudioFileWavWriter(SWIGTYPE_p_std__shared_ptrT_BlockEID_t blockEid) {
        this(flow_JNI.new_AudioFileWavWriter__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(blockEid)), true);
    }

    public AudioFileWavWriter(String path, int numChannels, int sampleRate) {
        // numChannels and sampleRate are passed as given; the Java side checks neither for zero or
        // negative values.
        this(flow_JNI.new_AudioFileWavWriter__SWIG_1(path, numChannels, sampleRate), true);
    }

}
