/*
 * Block subclass holding a native decoder whose channel count, sample rate, fps and id are read
 * back through flow_JNI. The constructors taking fewer of channels, samplerate and fps each call a
 * different native constructor, so the omitted values are chosen on the native side. The eid
 * constructor builds from a shared-pointer wrapper instead.
 */
package com.ixvano.flow;

public class OpusDecoder extends Block {
  private transient long swigCPtr;

  public OpusDecoder(long cPtr, boolean cMemoryOwn) {
    // Block receives the value from OpusDecoder_SWIGUpcast(cPtr), while this class keeps cPtr for
    // its own calls.
    super(flow_JNI.OpusDecoder_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpusDecoder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_OpusDecoder(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int getChannels() {
    return flow_JNI.OpusDecoder_getChannels(swigCPtr, this);
  }

  public int getFps() {
    return flow_JNI.OpusDecoder_getFps(swigCPtr, this);
  }

  public int getId() {
    return flow_JNI.OpusDecoder_getId(swigCPtr, this);
  }

  public double getSamplerate() {
    return flow_JNI.OpusDecoder_getSamplerate(swigCPtr, this);
  }

  public OpusDecoder(SWIGTYPE_p_std__shared_ptrT_BlockEID_t eid) {
    this(flow_JNI.new_OpusDecoder__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(eid)), true);
  }

  public OpusDecoder(int channels, double samplerate, int fps) {
    this(flow_JNI.new_OpusDecoder__SWIG_1(channels, samplerate, fps), true);
  }

  public OpusDecoder(int channels, double samplerate) {
    this(flow_JNI.new_OpusDecoder__SWIG_2(channels, samplerate), true);
  }

  public OpusDecoder(int channels) {
    this(flow_JNI.new_OpusDecoder__SWIG_3(channels), true);
  }

  public OpusDecoder() {
    this(flow_JNI.new_OpusDecoder__SWIG_4(), true);
  }

}
