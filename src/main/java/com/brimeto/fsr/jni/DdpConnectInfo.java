/*
 * Wraps a native connection-info structure behind a long pointer and exposes its fields as Java
 * getters and setters, each forwarding the pointer and this wrapper to a matching FSMIJNI
 * accessor. Most fields cross as strings; doNegotiate crosses as an integer converted through
 * ModeKind, and enhancement crosses as a pointer wrapped in DdpEnhancement. Ownership decides
 * whether release frees the native structure.
 */
package com.brimeto.fsr.jni;

public class DdpConnectInfo
{
    protected boolean owned;
    private long handle;
    
    public DdpConnectInfo() {
        // Allocates a fresh native structure and owns it, so this wrapper must be released or
        // finalized to free it.
        this(FSMIJNI.new_TFSRDcm_DDPConnectInfo(), true);
    }
    /**
     * Returns 0 for a null argument instead of throwing.
     */
    public static long getPointer(DdpConnectInfo  ddpconnectinfo) {
        return (ddpconnectinfo == null) ? 0 : ddpconnectinfo.handle;
    }
  
    /**
     * The native field is an int, which ModeKind.fromValue turns back into a constant.
     */
    public ModeKind getDoNegotiate() { return ModeKind.fromValue(FSMIJNI.TFSRDcm_DDPConnectInfo_doNegotiate_get(handle, this)); }
    public String getModelName() { return FSMIJNI.TFSRDcm_DDPConnectInfo_modelName_get(handle, this); }
    public String getOsName() { return FSMIJNI.TFSRDcm_DDPConnectInfo_osName_get(handle, this); }
    public String getOsVer() { return FSMIJNI.TFSRDcm_DDPConnectInfo_osVer_get(handle, this); }
    public String getCharSet() { return FSMIJNI.TFSRDcm_DDPConnectInfo_charSet_get(handle, this); }
    public String getUserAgent() { return FSMIJNI.TFSRDcm_DDPConnectInfo_userAgent_get(handle, this); }
    public String getAppInfo() { return FSMIJNI.TFSRDcm_DDPConnectInfo_appInfo_get(handle, this); }
    public String getAuthAppVersion() { return FSMIJNI.TFSRDcm_DDPConnectInfo_authAppVersion_get(handle, this); }
    public String getAuthAppName() { return FSMIJNI.TFSRDcm_DDPConnectInfo_authAppName_get(handle, this); }
    public String getAuthParentName() { return FSMIJNI.TFSRDcm_DDPConnectInfo_authParentName_get(handle, this); }
    public String getAuthExtraDate() { return FSMIJNI.TFSRDcm_DDPConnectInfo_authExtraDate_get(handle, this); }
    public String getMsnNumEncrypt() { return FSMIJNI.TFSRDcm_DDPConnectInfo_msnNumEncrypt_get(handle, this); }
    public String getMsnNumId() { return FSMIJNI.TFSRDcm_DDPConnectInfo_msnNumID_get(handle, this); }
    public String getMsnNumHashCode() { return FSMIJNI.TFSRDcm_DDPConnectInfo_msnNumHashCode_get(handle, this); }
  
    /**
     * Adopts an existing native pointer; owned decides whether release will delete it.
     */
    public DdpConnectInfo(long handle, boolean owned) {
    this.owned = owned;
    this.handle  = handle;
  }
  
  /**
   * Synchronized, and owned is cleared before the delete, so concurrent release and finalize calls
   * free an owned structure at most once; afterwards handle is 0.
   */
  public synchronized void release() {
    if (handle != 0) {
      if (owned) {
        owned = false;
        FSMIJNI.delete_TFSRDcm_DDPConnectInfo(handle);
      }
      handle = 0;
    }
  }
  public void setOsName(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_osName_set(handle, this, value);
  }
  
  public void setOsVer(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_osVer_set(handle, this, value);
  }
  
  public void setCharSet(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_charSet_set(handle, this, value);
  }
  
  public void setUserAgent(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_userAgent_set(handle, this, value);
  }
  
  public void setAppInfo(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_appInfo_set(handle, this, value);
  }
  
  public void setAuthAppVersion(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_authAppVersion_set(handle, this, value);
  }
  
  public void setAuthAppName(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_authAppName_set(handle, this, value);
  }
  
  public void setAuthParentName(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_authParentName_set(handle, this, value);
  }
  
  public void setAuthExtraDate(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_authExtraDate_set(handle, this, value);
  }
  
  public void setMsnNumEncrypt(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_msnNumEncrypt_set(handle, this, value);
  }
  
  public void setMsnNumId(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_msnNumID_set(handle, this, value);
  }
  
  public void setMsnNumHashCode(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_msnNumHashCode_set(handle, this, value);
  }
  
  public void setImei(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_imei_set(handle, this, value);
  }
  
  public void setLanguage(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_language_set(handle, this, value);
  }
  
  public void setEnhancement(DdpEnhancement value) {
    // Passes the enhancement's pointer together with the object itself to the native setter.
    FSMIJNI.TFSRDcm_DDPConnectInfo_enhancement_set(handle, this, DdpEnhancement.getCPtr(value), value);
  }
  
  public void setDoNegotiate(ModeKind value) {
    // Calls value.getValue() before crossing, so a null ModeKind throws NullPointerException here.
    FSMIJNI.TFSRDcm_DDPConnectInfo_doNegotiate_set(handle, this, value.getValue());
  }
  
  public void setModelName(String value) {
    FSMIJNI.TFSRDcm_DDPConnectInfo_modelName_set(handle, this, value);
  }
  
  @Override
  public void finalize() {
    release();
  }
  /**
   * Like the other string getters, this reads the native field on every call, with nothing cached
   * in Java.
   */
  public String getImei() { return FSMIJNI.TFSRDcm_DDPConnectInfo_imei_get(handle, this); }

  public String getLanguage() { return FSMIJNI.TFSRDcm_DDPConnectInfo_language_get(handle, this); }

  public DdpEnhancement getEnhancement() {
    // Each call wraps the stored pointer in a new DdpEnhancement, so repeated calls give distinct
    // Java objects; a zero pointer gives null.
    long ptr = FSMIJNI.TFSRDcm_DDPConnectInfo_enhancement_get(handle, this);
    return (ptr == 0) ? null : new DdpEnhancement(ptr, false);
  }
}
