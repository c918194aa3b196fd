/*
 * Wraps a native websocket client block derived from Block, created from a URL or from a shared
 * BlockEID handle. Connection settings, proxy credentials, TLS verification options and a set of
 * timeouts are exposed as paired getters and setters. These read and write the native object
 * directly, so a getter returns whatever the native side currently holds. Java keeps only the
 * native address and the ownership flag. delete frees the native client once and then lets Block
 * release its part.
 */
package com.ixvano.flow;

public class WebsocketClient extends Block {
  /**
   * Native client address for this type; Block holds the upcast base address separately.
   */
  private transient long swigCPtr;
  
  public WebsocketClient(long cPtr, boolean cMemoryOwn) {
    // Block stores cMemoryOwn, and that flag decides whether delete frees the native client.
    super(flow_JNI.WebsocketClient_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(WebsocketClient obj) {
    // Returns 0 for a null client so that it can be passed as a null native pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  /**
   * Synchronized so that an explicit delete and finalize cannot race. The zeroed address makes
   * later calls skip the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_WebsocketClient(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  /**
   * Only sets the OCSP flag. getEnableOcsp reads it back from the native object, not from a Java
   * field.
   */
  public void enableOcsp(boolean b) {
    flow_JNI.WebsocketClient_enableOcsp(swigCPtr, this, b);
  }
  
  /**
   * Credential getters fetch the stored native strings on each call; the wrapper itself keeps no
   * field for them.
   */
  public String getAuthKey() {
    return flow_JNI.WebsocketClient_getAuthKey(swigCPtr, this);
  }
  
  /**
   * Reads the native flag that setDisableLoggingOfInternalLibrary writes.
   */
  public boolean getDisableLoggingOfInternalLibrary() {
    return flow_JNI.WebsocketClient_getDisableLoggingOfInternalLibrary(swigCPtr, this);
  }
  
  public boolean getEnableOcsp() {
    return flow_JNI.WebsocketClient_getEnableOcsp(swigCPtr, this);
  }
  
  public int getId() {
    return flow_JNI.WebsocketClient_getId(swigCPtr, this);
  }
  
  public int getIntervalTimeHeartbeat() {
    return flow_JNI.WebsocketClient_getIntervalTimeHeartbeat(swigCPtr, this);
  }
  
  public String getProxyPassword() {
    return flow_JNI.WebsocketClient_getProxyPassword(swigCPtr, this);
  }
  
  public String getProxyUri() {
    return flow_JNI.WebsocketClient_getProxyUri(swigCPtr, this);
  }
  
  public String getProxyUsername() {
    return flow_JNI.WebsocketClient_getProxyUsername(swigCPtr, this);
  }
  
  public boolean getSslVerifyByPeer() {
    return flow_JNI.WebsocketClient_getSslVerifyByPeer(swigCPtr, this);
  }
  
  public String getSslVerifyFile() {
    return flow_JNI.WebsocketClient_getSslVerifyFile(swigCPtr, this);
  }
  
  public String getSslVerifyPath() {
    return flow_JNI.WebsocketClient_getSslVerifyPath(swigCPtr, this);
  }
  
  public boolean getTcpNodelay() {
    return flow_JNI.WebsocketClient_getTcpNodelay(swigCPtr, this);
  }
  
  /**
   * Each timeout getter pairs with a setter below, and their names match one for one.
   */
  public int getTimeoutTimeAuthentication() {
    return flow_JNI.WebsocketClient_getTimeoutTimeAuthentication(swigCPtr, this);
  }
  
  public int getTimeoutTimeCloseHandshake() {
    return flow_JNI.WebsocketClient_getTimeoutTimeCloseHandshake(swigCPtr, this);
  }
  
  public int getTimeoutTimeConnect() {
    return flow_JNI.WebsocketClient_getTimeoutTimeConnect(swigCPtr, this);
  }
  
  public int getTimeoutTimeHeartbeat() {
    return flow_JNI.WebsocketClient_getTimeoutTimeHeartbeat(swigCPtr, this);
  }
  
  public int getTimeoutTimeOcspConnect() {
    return flow_JNI.WebsocketClient_getTimeoutTimeOcspConnect(swigCPtr, this);
  }
  
  public int getTimeoutTimeOcspRequest() {
    return flow_JNI.WebsocketClient_getTimeoutTimeOcspRequest(swigCPtr, this);
  }
  
  public int getTimeoutTimeOpenHandshake() {
    return flow_JNI.WebsocketClient_getTimeoutTimeOpenHandshake(swigCPtr, this);
  }
  
  public int getTimeoutTimeProxy() {
    return flow_JNI.WebsocketClient_getTimeoutTimeProxy(swigCPtr, this);
  }
  
  public int getTimeoutTimeSocketPostInit() {
    return flow_JNI.WebsocketClient_getTimeoutTimeSocketPostInit(swigCPtr, this);
  }
  
  public int getTimeoutTimeSocketPreInit() {
    return flow_JNI.WebsocketClient_getTimeoutTimeSocketPreInit(swigCPtr, this);
  }
  
  public int getTimeoutTimeSocketShutdown() {
    return flow_JNI.WebsocketClient_getTimeoutTimeSocketShutdown(swigCPtr, this);
  }
  
  /**
   * The URL has a getter but no setter here, so within this class it is fixed by the constructor.
   */
  public String getUrl() {
    return flow_JNI.WebsocketClient_getUrl(swigCPtr, this);
  }
  
  /**
   * Setters store nothing in Java. Each value goes straight to the native client and is read back
   * only through the matching getter.
   */
  public void setAuthKey(String auth_key) {
    flow_JNI.WebsocketClient_setAuthKey(swigCPtr, this, auth_key);
  }
  
  public void setDisableLoggingOfInternalLibrary(boolean b) {
    flow_JNI.WebsocketClient_setDisableLoggingOfInternalLibrary(swigCPtr, this, b);
  }
  
  public void setIntervalTimeHeartbeat(int t) {
    flow_JNI.WebsocketClient_setIntervalTimeHeartbeat(swigCPtr, this, t);
  }
  
  public void setProxyPassword(String proxy_password) {
    flow_JNI.WebsocketClient_setProxyPassword(swigCPtr, this, proxy_password);
  }
  
  /**
   * Proxy URI, user name and password are set with one call each, and Java does not check that
   * they are set together.
   */
  public void setProxyUri(String proxy_uri) {
    flow_JNI.WebsocketClient_setProxyUri(swigCPtr, this, proxy_uri);
  }
  
  public void setProxyUsername(String proxy_username) {
    flow_JNI.WebsocketClient_setProxyUsername(swigCPtr, this, proxy_username);
  }
  
  public void setSslVerifyByPeer(boolean b) {
    flow_JNI.WebsocketClient_setSslVerifyByPeer(swigCPtr, this, b);
  }
  
  public void setSslVerifyFile(String f) {
    flow_JNI.WebsocketClient_setSslVerifyFile(swigCPtr, this, f);
  }
  
  public void setSslVerifyPath(String p) {
    flow_JNI.WebsocketClient_setSslVerifyPath(swigCPtr, this, p);
  }
  
  public void setTcpNodelay(boolean b) {
    flow_JNI.WebsocketClient_setTcpNodelay(swigCPtr, this, b);
  }
  
  /**
   * Timeout values are forwarded without range checks, so zero or negative values reach the native
   * side unchanged.
   */
  public void setTimeoutTimeAuthentication(int t) {
    flow_JNI.WebsocketClient_setTimeoutTimeAuthentication(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeCloseHandshake(int t) {
    flow_JNI.WebsocketClient_setTimeoutTimeCloseHandshake(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeConnect(int t) {
    flow_JNI.WebsocketClient_setTimeoutTimeConnect(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeHeartbeat(int t) {
    flow_JNI.WebsocketClient_setTimeoutTimeHeartbeat(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeOcspConnect(int t) {
    flow_JNI.WebsocketClient_setTimeoutTimeOcspConnect(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeOcspRequest(int t) {
    flow_JNI.WebsocketClient_setTimeoutTimeOcspRequest(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeOpenHandshake(int t) {
    flow_JNI.WebsocketClient_setTimeoutTimeOpenHandshake(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeProxy(int t) {
    flow_JNI.WebsocketClient_setTimeoutTimeProxy(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeSocketPostInit(int t) {
    flow_JNI.WebsocketClient_setTimeoutTimeSocketPostInit(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeSocketPreInit(int t) {
    flow_JNI.WebsocketClient_setTimeoutTimeSocketPreInit(swigCPtr, this, t);
  }
  
  public void setTimeoutTimeSocketShutdown(int t) {
    flow_JNI.WebsocketClient_setTimeoutTimeSocketShutdown(swigCPtr, this, t);
  }
  
  /**
   * Builds the client from an existing shared BlockEID handle, which is unwrapped to its raw
   * address first.
   */
  public WebsocketClient(SWIGTYPE_p_std__shared_ptrT_BlockEID_t eid) {
    this(flow_JNI.new_WebsocketClient__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(eid)), true);
  }
  
  /**
   * Creates a fresh native client for url, owned by this wrapper so that delete frees it.
   */
  public WebsocketClient(String url) {
    this(flow_JNI.new_WebsocketClient__SWIG_1(url), true);
  }
  
}
