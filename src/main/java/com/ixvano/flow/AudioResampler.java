/*
 * Java handle for a native block that resamples audio from one sampling rate to another. The four
 * getters read fromFs, toFs, numChannels and quality back from the native object rather than from
 * Java fields, so they reflect whatever the native block holds.
 */
package com.ixvano.flow;

/**
 * 指定のサンプリングレートにリサンプルする。
 */
public class AudioResampler extends Block {
    private transient long swigCPtr;

    public AudioResampler(long cPtr, boolean cMemoryOwn) {
        super(flow_JNI.AudioResampler_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(AudioResampler obj) {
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
                flow_JNI.delete_AudioResampler(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public int getFromFs() {
        return flow_JNI.AudioResampler_getFromFs(swigCPtr, this);
    }

    /**
     * IDを取得する。
     * 
     * @return ID
     */
    @Override
    public int getId() {
        return flow_JNI.AudioResampler_getId(swigCPtr, this);
    }

    public int getNumChannels() {
        return flow_JNI.AudioResampler_getNumChannels(swigCPtr, this);
    }

    public int getQuality() {
        return flow_JNI.AudioResampler_getQuality(swigCPtr, this);
    }

    public int getToFs() {
        return flow_JNI.AudioResampler_getToFs(swigCPtr, this);
    }

    public AudioResampler(SWIGTYPE_p_std__shared_ptrT_BlockEID_t blockEid) {
        this(flow_JNI.new_AudioResampler__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(blockEid)), true);
    }

    /**
     * リサンプラーを生成する。
     * 
     * @param fromFs サンプリングレートを設定する
     * @param toFs サンプリングレートを設定する
     * @param numChannels チャンネル数を指定する
     * @param quality リサンプル時の品質を設定する
     */
    public AudioResampler(int fromFs, int toFs, int numChannels, int quality) {
        // For example, fromFs 48000 and toFs 16000 ask for one third of the rate, so one second of
        // input becomes 16000 output samples per channel. All four values are passed without any
        // check in Java.
        this(flow_JNI.new_AudioResampler__SWIG_1(fromFs, toFs, numChannels, quality), true);
    }

}
