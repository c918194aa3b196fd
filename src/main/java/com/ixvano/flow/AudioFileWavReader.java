/*
 * Java handle for a native block that reads a WAV file at a given path into the flow in chunks of
 * bufferSize. Each setter only passes its value to native code through flow_JNI together with this
 * object's address. The Java side keeps no copy of any setting.
 */
package com.ixvano.flow;

/**
 * waveファイルの読み込み口。
 */
public class AudioFileWavReader extends Block {
    private transient long swigCPtr;

    public AudioFileWavReader(long cPtr, boolean cMemoryOwn) {
        super(flow_JNI.AudioFileWavReader_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(AudioFileWavReader obj) {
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
                flow_JNI.delete_AudioFileWavReader(swigCPtr);
            }
            swigCPtr = 0;
        }
        // Block's own delete runs even when this object was already deleted, so its part is
        // released as well.
        super.delete();
    }

    /**
     * IDを取得する。
     * 
     * @return ID
     */
    @Override
    public int getId() {
        return flow_JNI.AudioFileWavReader_getId(swigCPtr, this);
    }

    /**
     * 終了フラグを付加するか否かを設定する。
     * 
     * @param enabled 終了フラグを付加する場合はtrue
     */
    public void setAppendEndFlag(boolean enabled) {
        flow_JNI.AudioFileWavReader_setAppendEndFlag(swigCPtr, this, enabled);
    }

    /**
     * 開始フラグを付加するか否かを設定する。
     * 
     * @param enabled 開始フラグを付加する場合はtrue
     */
    public void setAppendStartFlag(boolean enabled) {
        flow_JNI.AudioFileWavReader_setAppendStartFlag(swigCPtr, this, enabled);
    }

    /**
     * バッチ処理時に先頭側に付ける時間(秒単位)
     */
    public void setInitialBatchInputSpeechTime(double second) {
        // The time is a double in seconds, so a fraction such as 0.5 can be passed.
        flow_JNI.AudioFileWavReader_setInitialBatchInputSpeechTime(swigCPtr, this, second);
    }

    /**
     * 始まり、終わりに無音の処理をつける。
     * 
     * @param enabled パディング処理
     */
    public void setPadding(boolean enabled) {
        flow_JNI.AudioFileWavReader_setPadding(swigCPtr, this, enabled);
    }

    public AudioFileWavReader(SWIGTYPE_p_std__shared_ptrT_BlockEID_t blockEid) {
        this(flow_JNI.new_AudioFileWavReader__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(blockEid)), true);
    }

    public AudioFileWavReader(String path, int bufferSize, double padding) {
        // Like the two-argument form, but it also passes padding as a double to a separate native
        // constructor.
        this(flow_JNI.new_AudioFileWavReader__SWIG_1(path, bufferSize, padding), true);
    }

    /**
     * [説明] waveファイルの読み込み口。
     * 
     * @param path 読み込むファイルのパスを指定する
     * @param bufferSize バッファサイズを設定する
     */
    public AudioFileWavReader(String path, int bufferSize) {
        // Uses a different native constructor that takes no padding value.
        this(flow_JNI.new_AudioFileWavReader__SWIG_2(path, bufferSize), true);
    }

}
