/*
 * Block subclass holding a native encoder whose bitrate, channel count, sample rate, fps and id
 * are read back through flow_JNI. Five numbered constructors take channels, samplerate, fps and
 * bitrate in that order, each dropping the last remaining argument. Each reaches a distinct native
 * constructor that supplies whatever was left out, and each passes true for ownership.
 */
package com.ixvano.flow;

public class OpusEncoder extends Block {
  private transient long swigCPtr;

  public OpusEncoder(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.OpusEncoder_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpusEncoder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Frees through delete_OpusEncoder only while owned, clearing the flag first so super.delete()
    // sees it false. It then zeroes swigCPtr, so a repeated call skips the native free.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_OpusEncoder(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int getBitrate() {
    return flow_JNI.OpusEncoder_getBitrate(swigCPtr, this);
  }

  public int getChannels() {
    return flow_JNI.OpusEncoder_getChannels(swigCPtr, this);
  }

  public int getFps() {
    return flow_JNI.OpusEncoder_getFps(swigCPtr, this);
  }

  public int getId() {
    return flow_JNI.OpusEncoder_getId(swigCPtr, this);
  }

  public double getSamplerate() {
    return flow_JNI.OpusEncoder_getSamplerate(swigCPtr, this);
  }

  public OpusEncoder(SWIGTYPE_p_std__shared_ptrT_BlockEID_t eid) {
    this(flow_JNI.new_OpusEncoder__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(eid)), true);
  }

  public OpusEncoder(int channels, double samplerate, int fps, int bitrate) {
    this(flow_JNI.new_OpusEncoder__SWIG_1(channels, samplerate, fps, bitrate), true);
  }

  public OpusEncoder(int channels, double samplerate, int fps) {
    this(flow_JNI.new_OpusEncoder__SWIG_2(channels, samplerate, fps), true);
  }

  public OpusEncoder(int channels, double samplerate) {
    this(flow_JNI.new_OpusEncoder__SWIG_3(channels, samplerate), true);
  }

  public OpusEncoder(int channels) {
    this(flow_JNI.new_OpusEncoder__SWIG_4(channels), true);
  }

  public OpusEncoder() {
    this(flow_JNI.new_OpusEncoder__SWIG_5(), true);
  }

}
