/*
 * Wraps a native speech recognition block as a Java object derived from Block, and forwards every
 * configuration call to the native side through flow_JNI. Each constructor creates the native
 * object and marks this wrapper as its owner. delete frees the native object once and then passes
 * on to Block.delete. No setting is kept in Java: each setter sends its value along with the
 * native address and the wrapper itself, and this class offers no way to read a setting back.
 */
package com.ixvano.flow;

public class SpeechVRGRecognitionV4 extends Block {
  /**
   * Address of the native object as its own type. Block keeps a separate, upcast address for the
   * base part, and delete zeroes this one.
   */
  private transient long swigCPtr;
  
  public SpeechVRGRecognitionV4(long cPtr, boolean cMemoryOwn) {
    // The upcast turns the derived address into the base Block address, which need not equal cPtr,
    // so Block and this class each hold the address that fits their native type. cMemoryOwn
    // becomes the ownership flag that delete checks.
    super(flow_JNI.SpeechVRGRecognitionV4_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SpeechVRGRecognitionV4 obj) {
    // A null wrapper maps to address 0, so native calls can receive a null object.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    // Runs when the collector reclaims the wrapper. Because delete zeroes the address, an earlier
    // explicit delete makes this class's part a no-op here.
    delete();
  }
  
  /**
   * Synchronized so that an explicit delete and finalize cannot free the native object twice at
   * once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so a repeat call sees no ownership and skips
        // the free.
        swigCMemOwn = false;
        flow_JNI.delete_SpeechVRGRecognitionV4(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The derived part is released first and then Block releases its part, and this order holds
    // even when the wrapper does not own the object.
    super.delete();
  }
  
  /**
   * Flag values are forwarded unchanged. Nothing is cached here, so the native object alone holds
   * the current setting.
   */
  public void enableContinuous(boolean b) {
    flow_JNI.SpeechVRGRecognitionV4_enableContinuous(swigCPtr, this, b);
  }
  
  public void enableDetailResultReception(boolean val) {
    flow_JNI.SpeechVRGRecognitionV4_enableDetailResultReception(swigCPtr, this, val);
  }
  
  public void enableOcsp(boolean b) {
    flow_JNI.SpeechVRGRecognitionV4_enableOcsp(swigCPtr, this, b);
  }
  
  public void enablePrivacyProtection(boolean b) {
    flow_JNI.SpeechVRGRecognitionV4_enablePrivacyProtection(swigCPtr, this, b);
  }
  
  public void enableProgressReception(boolean val) {
    flow_JNI.SpeechVRGRecognitionV4_enableProgressReception(swigCPtr, this, val);
  }
  
  public int getId() {
    return flow_JNI.SpeechVRGRecognitionV4_getId(swigCPtr, this);
  }
  
  /**
   * String settings pass straight to the native side, with no Java check for empty or null values.
   */
  public void setAppId(String appid) {
    flow_JNI.SpeechVRGRecognitionV4_setAppId(swigCPtr, this, appid);
  }
  
  public void setAppName(String appname) {
    flow_JNI.SpeechVRGRecognitionV4_setAppName(swigCPtr, this, appname);
  }
  
  public void setAppVersion(String appversion) {
    flow_JNI.SpeechVRGRecognitionV4_setAppVersion(swigCPtr, this, appversion);
  }
  
  public void setCodecType(String codectype) {
    flow_JNI.SpeechVRGRecognitionV4_setCodecType(swigCPtr, this, codectype);
  }
  
  /**
   * Integer limits like this one are not range-checked here, so zero or negative values reach the
   * native object as given.
   */
  public void setEndDetectionTime(int endDetectionTime) {
    flow_JNI.SpeechVRGRecognitionV4_setEndDetectionTime(swigCPtr, this, endDetectionTime);
  }
  
  public void setInputDeviceName(String devicename) {
    flow_JNI.SpeechVRGRecognitionV4_setInputDeviceName(swigCPtr, this, devicename);
  }
  
  public void setIntervalTimeHeartbeat(int t) {
    flow_JNI.SpeechVRGRecognitionV4_setIntervalTimeHeartbeat(swigCPtr, this, t);
  }
  
  public void setMaxResults(int maxresults) {
    flow_JNI.SpeechVRGRecognitionV4_setMaxResults(swigCPtr, this, maxresults);
  }
  
  public void setMaxSpeechTime(int maxSpeechTime) {
    flow_JNI.SpeechVRGRecognitionV4_setMaxSpeechTime(swigCPtr, this, maxSpeechTime);
  }
  
  public void setNumChannels(int numChannels) {
    flow_JNI.SpeechVRGRecognitionV4_setNumChannels(swigCPtr, this, numChannels);
  }
  
  public void setOsName(String osname) {
    flow_JNI.SpeechVRGRecognitionV4_setOsName(swigCPtr, this, osname);
  }
  
  public void setOsVersion(String osversion) {
    flow_JNI.SpeechVRGRecognitionV4_setOsVersion(swigCPtr, this, osversion);
  }
  
  public void setRecognizeTimout(int timeout) {
    flow_JNI.SpeechVRGRecognitionV4_setRecognizeTimout(swigCPtr, this, timeout);
  }
  
  public void setSampleRate(int samplerate) {
    flow_JNI.SpeechVRGRecognitionV4_setSampleRate(swigCPtr, this, samplerate);
  }
  
  public void setSdkName(String sdkname) {
    flow_JNI.SpeechVRGRecognitionV4_setSdkName(swigCPtr, this, sdkname);
  }
  
  public void setSdkVersion(String sdkversion) {
    flow_JNI.SpeechVRGRecognitionV4_setSdkVersion(swigCPtr, this, sdkversion);
  }
  
  public void setSpeechFrequency(int f) {
    flow_JNI.SpeechVRGRecognitionV4_setSpeechFrequency(swigCPtr, this, f);
  }
  
  public void setSpeechThreshold(int threshold) {
    flow_JNI.SpeechVRGRecognitionV4_setSpeechThreshold(swigCPtr, this, threshold);
  }
  
  public void setSslVerifyByPeer(boolean b) {
    flow_JNI.SpeechVRGRecognitionV4_setSslVerifyByPeer(swigCPtr, this, b);
  }
  
  public void setSslVerifyFile(String f) {
    flow_JNI.SpeechVRGRecognitionV4_setSslVerifyFile(swigCPtr, this, f);
  }
  
  public void setSslVerifyPath(String p) {
    flow_JNI.SpeechVRGRecognitionV4_setSslVerifyPath(swigCPtr, this, p);
  }
  
  public void setTcpNodelay(boolean b) {
    flow_JNI.SpeechVRGRecognitionV4_setTcpNodelay(swigCPtr, this, b);
  }
  
  public void setTerminalId(String terminalid) {
    flow_JNI.SpeechVRGRecognitionV4_setTerminalId(swigCPtr, this, terminalid);
  }
  
  public void setTerminalName(String terminalname) {
    flow_JNI.SpeechVRGRecognitionV4_setTerminalName(swigCPtr, this, terminalname);
  }
  
  public void setTerminalVersion(String terminalversion) {
    flow_JNI.SpeechVRGRecognitionV4_setTerminalVersion(swigCPtr, this, terminalversion);
  }
  
  /**
   * Each timeout setter below forwards its int as it is, and the native side decides the units and
   * what zero means.
   */
  public void setTimeoutTimeAuthentication(int t) {
    flow_JNI.SpeechVRGRecognitionV4_setTimeoutTimeAuthentication(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeCloseHandshake(int t) {
    flow_JNI.SpeechVRGRecognitionV4_setTimeoutTimeCloseHandshake(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeConnect(int t) {
    flow_JNI.SpeechVRGRecognitionV4_setTimeoutTimeConnect(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeHeartbeat(int t) {
    flow_JNI.SpeechVRGRecognitionV4_setTimeoutTimeHeartbeat(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeOcspConnect(int t) {
    flow_JNI.SpeechVRGRecognitionV4_setTimeoutTimeOcspConnect(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeOcspRequest(int t) {
    flow_JNI.SpeechVRGRecognitionV4_setTimeoutTimeOcspRequest(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeOpenHandshake(int t) {
    flow_JNI.SpeechVRGRecognitionV4_setTimeoutTimeOpenHandshake(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeProxy(int t) {
    flow_JNI.SpeechVRGRecognitionV4_setTimeoutTimeProxy(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeSocketPostInit(int t) {
    flow_JNI.SpeechVRGRecognitionV4_setTimeoutTimeSocketPostInit(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeSocketPreInit(int t) {
    flow_JNI.SpeechVRGRecognitionV4_setTimeoutTimeSocketPreInit(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeSocketShutdown(int t) {
    flow_JNI.SpeechVRGRecognitionV4_setTimeoutTimeSocketShutdown(swigCPtr, this, t);
  }
  
  public void setUserId(String userid) {
    flow_JNI.SpeechVRGRecognitionV4_setUserId(swigCPtr, this, userid);
  }
  
  public void setUserName(String username) {
    flow_JNI.SpeechVRGRecognitionV4_setUserName(swigCPtr, this, username);
  }
  
  public void setWaitStartTimout(int timeout) {
    flow_JNI.SpeechVRGRecognitionV4_setWaitStartTimout(swigCPtr, this, timeout);
  }
  
  /**
   * Builds the block from an existing shared BlockEID handle, which is unwrapped to its raw
   * address before the native call.
   */
  public SpeechVRGRecognitionV4(SWIGTYPE_p_std__shared_ptrT_BlockEID_t eid) {
    this(flow_JNI.new_SpeechVRGRecognitionV4__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(eid)), true);
  }
  
  /**
   * The six-string form. Each shorter constructor below drops the last remaining argument and
   * calls a separate native overload, so the native constructor decides what an omitted value
   * becomes. Every form sets ownership to true.
   */
  public SpeechVRGRecognitionV4(String name, String user_id, String auth_key, String url, String app_id, String service) {
    this(flow_JNI.new_SpeechVRGRecognitionV4__SWIG_1(name, user_id, auth_key, url, app_id, service), true);
  }
  
  public SpeechVRGRecognitionV4(String name, String user_id, String auth_key, String url, String app_id) {
    this(flow_JNI.new_SpeechVRGRecognitionV4__SWIG_2(name, user_id, auth_key, url, app_id), true);
  }
  
  public SpeechVRGRecognitionV4(String name, String user_id, String auth_key, String url) {
    this(flow_JNI.new_SpeechVRGRecognitionV4__SWIG_3(name, user_id, auth_key, url), true);
  }
  
  public SpeechVRGRecognitionV4(String name, String user_id, String auth_key) {
    this(flow_JNI.new_SpeechVRGRecognitionV4__SWIG_4(name, user_id, auth_key), true);
  }
  
  public SpeechVRGRecognitionV4(String name, String user_id) {
    this(flow_JNI.new_SpeechVRGRecognitionV4__SWIG_5(name, user_id), true);
  }
  
  /**
   * Only the name is supplied; user id, auth key, url, app id and service are all left to the
   * native overload.
   */
  public SpeechVRGRecognitionV4(String name) {
    this(flow_JNI.new_SpeechVRGRecognitionV4__SWIG_6(name), true);
  }
  
}
