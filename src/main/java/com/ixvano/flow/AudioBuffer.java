/*
 * Wraps a native audio buffer block in a Java object that stores its native address and sends
 * every call through flow_JNI. The constructor gives Block an upcast address and keeps its own, so
 * both layers must be released. delete does this in order: first this class's native object, then
 * Block's part.
 */
package com.ixvano.flow;

/**
 * ストリームを蓄積し、任意のタイミングで転送する。 このブロッククラスではモノラルあるいはステレオのPCMストリームのみを受け付け、内部で常にモノラルのPCMを保持・転送する。
 */
public class AudioBuffer extends Block {
    private transient long swigCPtr;

    public AudioBuffer(long cPtr, boolean cMemoryOwn) {
        super(flow_JNI.AudioBuffer_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(AudioBuffer obj) {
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
                // Clearing the ownership flag before freeing means repeated delete calls,
                // including the one from finalize, free the native object at most once.
                swigCMemOwn = false;
                flow_JNI.delete_AudioBuffer(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public void enableTransmissionOfResidualDataAtPeriodicNotification(boolean enable) {
        flow_JNI.AudioBuffer_enableTransmissionOfResidualDataAtPeriodicNotification(swigCPtr, this, enable);
    }

    /**
     * IDを取得する。
     * 
     * @return ID
     */
    @Override
    public int getId() {
        return flow_JNI.AudioBuffer_getId(swigCPtr, this);
    }

    public AudioBuffer(SWIGTYPE_p_std__shared_ptrT_BlockEID_t blockEid) {
        this(flow_JNI.new_AudioBuffer__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(blockEid)), true);
    }

    /**
     * オーディオバッファーを生成する。
     * 
     * @param sampleRate 入力音声のサンプルレートを指定する
     * @param bitDepth 入力音声のビットレートを指定する
     * @param bufferSize バッファーサイズを指定する。
     */
    public AudioBuffer(int sampleRate, int bitDepth, int bufferSize) {
        this(flow_JNI.new_AudioBuffer__SWIG_1(sampleRate, bitDepth, bufferSize), true);
    }

}
