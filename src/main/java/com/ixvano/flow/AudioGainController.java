/*
 * Java handle for a native block that adjusts volume by a gain value. Both the gain set at
 * construction and the value reported by getOutputGain live only in the native object.
 */
package com.ixvano.flow;

/**
 * 音量を調整する。
 */
public class AudioGainController extends Block {
    private transient long swigCPtr;

    public AudioGainController(long cPtr, boolean cMemoryOwn) {
        super(flow_JNI.AudioGainController_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(AudioGainController obj) {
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
                flow_JNI.delete_AudioGainController(swigCPtr);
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
        return flow_JNI.AudioGainController_getId(swigCPtr, this);
    }

    public double getOutputGain() {
        // Each call reads from the native object; nothing is cached in Java.
        return flow_JNI.AudioGainController_getOutputGain(swigCPtr, this);
    }

    public AudioGainController(SWIGTYPE_p_std__shared_ptrT_BlockEID_t blockEid) {
        this(flow_JNI.new_AudioGainController__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(blockEid)), true);
    }

    /**
     * オーディオゲインコントローラーを生成する。
     * 
     * @param gain ゲイン値を指定する
     */
    public AudioGainController(double gain) {
        // The gain is a double passed unchanged; Java checks no range.
        this(flow_JNI.new_AudioGainController__SWIG_1(gain), true);
    }

    /**
     * オーディオゲインコントローラーを生成する。
     * 
     */
    public AudioGainController() {
        // Leaves the gain to the native default constructor; the Java side sets no value.
        this(flow_JNI.new_AudioGainController__SWIG_2(), true);
    }

}
