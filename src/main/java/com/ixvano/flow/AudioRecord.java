/*
 * Wraps a native audio recording object. Constructors create it and take ownership, and getters
 * and enableMute forward to flow_JNI with the stored pointer. delete or finalize frees it if
 * owned. Block receives the upcast pointer, so both layers hold handles to one native object.
 */
package com.ixvano.flow;

public class AudioRecord extends Block {
  private transient long swigCPtr;

  public AudioRecord(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.AudioRecord_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(AudioRecord obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is dropped before the native free and the pointer is zeroed after it, so repeated
   * calls never free twice. super.delete always runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_AudioRecord(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void enableMute(boolean enable) {
    flow_JNI.AudioRecord_enableMute(swigCPtr, this, enable);
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public int getId() {
    return flow_JNI.AudioRecord_getId(swigCPtr, this);
  }

  public int getInChannels() {
    return flow_JNI.AudioRecord_getInChannels(swigCPtr, this);
  }

  public double getSamplerate() {
    return flow_JNI.AudioRecord_getSamplerate(swigCPtr, this);
  }

  public int getSpf() {
    return flow_JNI.AudioRecord_getSpf(swigCPtr, this);
  }

  public AudioRecord(SWIGTYPE_p_std__shared_ptrT_BlockEID_t eid) {
    this(flow_JNI.new_AudioRecord__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(eid)), true);
  }

  /**
   * Shorter overloads leave the omitted arguments to the native constructor. Each passes true to
   * take ownership.
   */
  public AudioRecord(int inChannels, double samplerate, int spf) {
    this(flow_JNI.new_AudioRecord__SWIG_1(inChannels, samplerate, spf), true);
  }

  public AudioRecord(int inChannels, double samplerate) {
    this(flow_JNI.new_AudioRecord__SWIG_2(inChannels, samplerate), true);
  }

  public AudioRecord(int inChannels) {
    this(flow_JNI.new_AudioRecord__SWIG_3(inChannels), true);
  }

  public AudioRecord() {
    this(flow_JNI.new_AudioRecord__SWIG_4(), true);
  }

}
