/*
 * Lets Java code receive periodic notifications from audio blocks. The no-argument constructor
 * builds an anonymous AudioEventHandlerImpl whose run calls back into this object's run. It then
 * wraps that impl in a separate AudioEventHandler kept as proxy, and that proxy, not this object,
 * holds the native handler. makeNative chooses which of the two is passed to native code.
 */
package com.ixvano.flow;

/**
 * 音声ブロックのイベントを受け取るハンドラーを実装するクラス。
 */
public class AudioEventHandler {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    private AudioEventHandler proxy;
    private AudioEventHandlerImpl wrapper;

    public AudioEventHandler(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(AudioEventHandler obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static AudioEventHandler makeNative(AudioEventHandler obj){
        // Instances built from a native address have no wrapper and stand for themselves;
        // default-constructed ones are represented by their proxy.
        if (obj.wrapper == null) return obj;
        return obj.proxy;
    }

    @Override
    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                flow_JNI.delete_AudioEventHandler(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * オーバーライドして周期通知を受け取る。
     * 
     * @param source 通知を行ったブロックのID
     * @param buffer 周期通知されたバッファー
     * @param length バッファーデータの有効長
     * @param json 通知内容をJSON形式の文字列で詳細的にした文字列
     */
    public void run(int source,short[] buffer,int length,String json) {
        flow_JNI.AudioEventHandler_run(swigCPtr, this, source,buffer,length,json);
    }

    public AudioEventHandler() {
        this.wrapper = new AudioEventHandlerImpl() {

            @Override
            public void run(int source, short[] buffer, int length, String json) {
                // This calls the possibly overridden run, so a subclass override receives whatever
                // the impl receives.
                AudioEventHandler.this.run(source, buffer, length, json);
            }

        };
        this.proxy = new AudioEventHandler(this.wrapper);
    }

    public AudioEventHandler(AudioEventHandler arg0) {
        // arg0 must not be null, because makeNative reads its wrapper field.
        this(flow_JNI.new_AudioEventHandler__SWIG_0(AudioEventHandler.getCPtr(makeNative(arg0)),arg0), true);
    }
    public AudioEventHandler(SWIGTYPE_p_f_int_std__vector__short___int_std__string__void arg0) {
        this(flow_JNI.new_AudioEventHandler__SWIG_1(SWIGTYPE_p_f_int_std__vector__short___int_std__string__void.getCPtr(arg0)), true);
    }
    public AudioEventHandler(AudioEventHandlerImpl impl) {
        this(flow_JNI.new_AudioEventHandler__SWIG_2(AudioEventHandlerImpl.getCPtr(impl), impl), true);
    }

}
