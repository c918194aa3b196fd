/*
 * Wraps a native audio playback object behind a Java handle. Constructors create the native object
 * and take ownership of it, and getters and setters forward to flow_JNI with the stored pointer.
 * delete or finalize frees the native object if this wrapper owns it. Block receives the pointer
 * converted by AudioPlay_SWIGUpcast, so both layers hold handles to the same native object.
 */
package com.ixvano.flow;

public class AudioPlay extends Block {
  private transient long swigCPtr;

  public AudioPlay(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.AudioPlay_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(AudioPlay obj) {
    // A null wrapper maps to pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The inherited ownership flag is cleared before the native delete, and the pointer is zeroed
   * after it. A second call, such as finalize after an explicit delete, therefore frees nothing,
   * while super.delete runs every time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_AudioPlay(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public double getBufferSeconds() {
    return flow_JNI.AudioPlay_getBufferSeconds(swigCPtr, this);
  }

  public int getId() {
    return flow_JNI.AudioPlay_getId(swigCPtr, this);
  }

  public int getOutChannels() {
    return flow_JNI.AudioPlay_getOutChannels(swigCPtr, this);
  }

  public double getSamplerate() {
    return flow_JNI.AudioPlay_getSamplerate(swigCPtr, this);
  }

  public int getSpf() {
    return flow_JNI.AudioPlay_getSpf(swigCPtr, this);
  }

  public void setBufferSeconds(double playBufferSeconds) {
    flow_JNI.AudioPlay_setBufferSeconds(swigCPtr, this, playBufferSeconds);
  }

  public void setDecodeRequestChunkCount(int chunkCount) {
    flow_JNI.AudioPlay_setDecodeRequestChunkCount(swigCPtr, this, chunkCount);
  }

  public void setStreamingBufferSamples(int streamingBufferSamples) {
    flow_JNI.AudioPlay_setStreamingBufferSamples(swigCPtr, this, streamingBufferSamples);
  }

  /**
   * Every public constructor passes true, so the wrapper owns each native object it creates.
   */
  public AudioPlay(SWIGTYPE_p_std__shared_ptrT_BlockEID_t eid) {
    this(flow_JNI.new_AudioPlay__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(eid)), true);
  }

  public AudioPlay(int outChannels, double samplerate, int spf) {
    this(flow_JNI.new_AudioPlay__SWIG_1(outChannels, samplerate, spf), true);
  }

  public AudioPlay(int outChannels, double samplerate) {
    this(flow_JNI.new_AudioPlay__SWIG_2(outChannels, samplerate), true);
  }

  public AudioPlay(int outChannels) {
    this(flow_JNI.new_AudioPlay__SWIG_3(outChannels), true);
  }

  public AudioPlay() {
    this(flow_JNI.new_AudioPlay__SWIG_4(), true);
  }

}
