/*
 * Wraps a native object through flow_JNI and exposes its connection settings: URL, auth key,
 * proxy, SSL verification, OCSP, TCP no-delay, heartbeat and a set of timeouts. A constructor
 * yields a native address, which is stored here and, after upcasting, in the Block parent. Each
 * accessor passes that address and this to a matching flow_JNI function, so the values live on the
 * native side. delete, called directly or from finalize, frees the native object only when this
 * wrapper owns it, then zeroes the address. It should be the last call, because later accessors
 * would hand native a zero address.
 */
package com.ixvano.flow;

public class WebsocketClient2 extends Block {

    /**
     * Native address of this object as its own type. It is kept apart from the upcast copy the
     * parent holds, and it is zero once delete has run.
     */
    private transient long swigCPtr;

    /**
     * The parent receives the address converted by WebsocketClient2_SWIGUpcast, while this class
     * keeps the raw one, so each level passes the pointer form its own native calls use.
     * cMemoryOwn decides whether delete frees the native object.
     */
    public WebsocketClient2(long cPtr, boolean cMemoryOwn) {
        super(flow_JNI.WebsocketClient2_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    /**
     * A null wrapper yields address 0 instead of throwing.
     */
    public static long getCPtr(WebsocketClient2 obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Synchronized so concurrent calls run one at a time. Example: on an owned wrapper, the first
     * call clears the flag, frees the object and zeroes swigCPtr. A second call finds swigCPtr
     * already 0 and skips straight to super.delete(). A borrowed wrapper (cMemoryOwn false) is
     * only zeroed and is never freed here.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                // The inherited ownership flag is cleared before super.delete() runs at the end,
                // so the parent sees the object as no longer owned.
                swigCMemOwn = false;
                flow_JNI.delete_WebsocketClient2(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    /**
     * Each accessor below has this shape: it forwards swigCPtr and this to one flow_JNI function
     * and returns that function's result. Nothing is cached or checked in Java, so arguments,
     * nulls included, reach native as given, and reads come from native each time.
     */
    public void enableOcsp(boolean enable_ocsp) {
        flow_JNI.WebsocketClient2_enableOcsp(swigCPtr, this, enable_ocsp);
    }

    /**
     * Garbage-collector finalization calls delete, so an owned object that was never released
     * explicitly is freed on collection. After an explicit delete this is a no-op.
     */
    public void finalize() {
        delete();
    }

    public String getAuthKey() {
        return flow_JNI.WebsocketClient2_getAuthKey(swigCPtr, this);
    }

    public boolean getDisableLoggingOfInternalLibrary() {
        return flow_JNI.WebsocketClient2_getDisableLoggingOfInternalLibrary(swigCPtr, this);
    }

    public boolean getEnableOcsp() {
        return flow_JNI.WebsocketClient2_getEnableOcsp(swigCPtr, this);
    }

    public int getId() {
        return flow_JNI.WebsocketClient2_getId(swigCPtr, this);
    }

    public int getIntervalTimeHeartbeat() {
        return flow_JNI.WebsocketClient2_getIntervalTimeHeartbeat(swigCPtr, this);
    }

    public String getProxyPassword() {
        return flow_JNI.WebsocketClient2_getProxyPassword(swigCPtr, this);
    }

    public String getProxyUri() {
        return flow_JNI.WebsocketClient2_getProxyUri(swigCPtr, this);
    }

    public String getProxyUsername() {
        return flow_JNI.WebsocketClient2_getProxyUsername(swigCPtr, this);
    }

    public boolean getSslVerifyByPeer() {
        return flow_JNI.WebsocketClient2_getSslVerifyByPeer(swigCPtr, this);
    }

    public String getSslVerifyFile() {
        return flow_JNI.WebsocketClient2_getSslVerifyFile(swigCPtr, this);
    }

    public String getSslVerifyPath() {
        return flow_JNI.WebsocketClient2_getSslVerifyPath(swigCPtr, this);
    }

    public boolean getTcpNodelay() {
        return flow_JNI.WebsocketClient2_getTcpNodelay(swigCPtr, this);
    }

    /**
     * Timeout and interval values are plain ints; no unit, range or sign is applied on the Java
     * side.
     */
    public int getTimeoutTimeAuthentication() {
        return flow_JNI.WebsocketClient2_getTimeoutTimeAuthentication(swigCPtr, this);
    }

    public int getTimeoutTimeCloseHandshake() {
        return flow_JNI.WebsocketClient2_getTimeoutTimeCloseHandshake(swigCPtr, this);
    }

    public int getTimeoutTimeConnect() {
        return flow_JNI.WebsocketClient2_getTimeoutTimeConnect(swigCPtr, this);
    }

    public int getTimeoutTimeHeartbeat() {
        return flow_JNI.WebsocketClient2_getTimeoutTimeHeartbeat(swigCPtr, this);
    }

    public int getTimeoutTimeOcspConnect() {
        return flow_JNI.WebsocketClient2_getTimeoutTimeOcspConnect(swigCPtr, this);
    }

    public int getTimeoutTimeOcspRequest() {
        return flow_JNI.WebsocketClient2_getTimeoutTimeOcspRequest(swigCPtr, this);
    }

    public int getTimeoutTimeOpenHandshake() {
        return flow_JNI.WebsocketClient2_getTimeoutTimeOpenHandshake(swigCPtr, this);
    }

    public int getTimeoutTimeProxy() {
        return flow_JNI.WebsocketClient2_getTimeoutTimeProxy(swigCPtr, this);
    }

    public int getTimeoutTimeSocketPostInit() {
        return flow_JNI.WebsocketClient2_getTimeoutTimeSocketPostInit(swigCPtr, this);
    }

    public int getTimeoutTimeSocketPreInit() {
        return flow_JNI.WebsocketClient2_getTimeoutTimeSocketPreInit(swigCPtr, this);
    }

    public int getTimeoutTimeSocketShutdown() {
        return flow_JNI.WebsocketClient2_getTimeoutTimeSocketShutdown(swigCPtr, this);
    }

    public String getUrl() {
        return flow_JNI.WebsocketClient2_getUrl(swigCPtr, this);
    }

    public void setAuthKey(String auth_key) {
        flow_JNI.WebsocketClient2_setAuthKey(swigCPtr, this, auth_key);
    }

    public void setDisableLoggingOfInternalLibrary(boolean disable_logging_of_internal_library) {
        flow_JNI.WebsocketClient2_setDisableLoggingOfInternalLibrary(swigCPtr, this, disable_logging_of_internal_library);
    }

    public void setIntervalTimeHeartbeat(int interval_time_heartbeat) {
        flow_JNI.WebsocketClient2_setIntervalTimeHeartbeat(swigCPtr, this, interval_time_heartbeat);
    }

    public void setProxyPassword(String proxy_password) {
        flow_JNI.WebsocketClient2_setProxyPassword(swigCPtr, this, proxy_password);
    }

    public void setProxyUri(String proxy_uri) {
        flow_JNI.WebsocketClient2_setProxyUri(swigCPtr, this, proxy_uri);
    }

    public void setProxyUsername(String proxy_username) {
        flow_JNI.WebsocketClient2_setProxyUsername(swigCPtr, this, proxy_username);
    }

    public void setSslVerifyByPeer(boolean verify_by_peer) {
        flow_JNI.WebsocketClient2_setSslVerifyByPeer(swigCPtr, this, verify_by_peer);
    }

    public void setSslVerifyFile(String ssl_verify_file) {
        flow_JNI.WebsocketClient2_setSslVerifyFile(swigCPtr, this, ssl_verify_file);
    }

    public void setSslVerifyPath(String ssl_verify_path) {
        flow_JNI.WebsocketClient2_setSslVerifyPath(swigCPtr, this, ssl_verify_path);
    }

    public void setTcpNodelay(boolean tcp_nodelay) {
        flow_JNI.WebsocketClient2_setTcpNodelay(swigCPtr, this, tcp_nodelay);
    }

    public void setTimeoutTimeAuthentication(int timeout_time_authentication) {
        flow_JNI.WebsocketClient2_setTimeoutTimeAuthentication(swigCPtr, this, timeout_time_authentication);
    }

    public void setTimeoutTimeCloseHandshake(int timeout_time_close_handshake) {
        flow_JNI.WebsocketClient2_setTimeoutTimeCloseHandshake(swigCPtr, this, timeout_time_close_handshake);
    }

    public void setTimeoutTimeConnect(int timeout_time_connect) {
        flow_JNI.WebsocketClient2_setTimeoutTimeConnect(swigCPtr, this, timeout_time_connect);
    }

    public void setTimeoutTimeHeartbeat(int time_out_time_heartbeat) {
        flow_JNI.WebsocketClient2_setTimeoutTimeHeartbeat(swigCPtr, this, time_out_time_heartbeat);
    }

    public void setTimeoutTimeOcspConnect(int timeout_time_ocsp_connect) {
        flow_JNI.WebsocketClient2_setTimeoutTimeOcspConnect(swigCPtr, this, timeout_time_ocsp_connect);
    }

    public void setTimeoutTimeOcspRequest(int timeout_time_ocsp_request) {
        flow_JNI.WebsocketClient2_setTimeoutTimeOcspRequest(swigCPtr, this, timeout_time_ocsp_request);
    }

    public void setTimeoutTimeOpenHandshake(int timeout_time_open_handshake) {
        flow_JNI.WebsocketClient2_setTimeoutTimeOpenHandshake(swigCPtr, this, timeout_time_open_handshake);
    }

    public void setTimeoutTimeProxy(int timeout_time_proxy) {
        flow_JNI.WebsocketClient2_setTimeoutTimeProxy(swigCPtr, this, timeout_time_proxy);
    }

    public void setTimeoutTimeSocketPostInit(int timeout_time_socket_post_init) {
        flow_JNI.WebsocketClient2_setTimeoutTimeSocketPostInit(swigCPtr, this, timeout_time_socket_post_init);
    }

    public void setTimeoutTimeSocketPreInit(int timeout_time_socket_pre_init) {
        flow_JNI.WebsocketClient2_setTimeoutTimeSocketPreInit(swigCPtr, this, timeout_time_socket_pre_init);
    }

    public void setTimeoutTimeSocketShutdown(int timeout_time_socket_shutdown) {
        flow_JNI.WebsocketClient2_setTimeoutTimeSocketShutdown(swigCPtr, this, timeout_time_socket_shutdown);
    }

    /**
     * Unwraps bid to its address with its getCPtr, which gives 0 for null, and builds a new native
     * object that this wrapper owns.
     */
    public WebsocketClient2(SWIGTYPE_p_std__shared_ptrT_BlockEID_t bid) {
        this(flow_JNI.new_WebsocketClient2__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(bid)), true);
    }

    /**
     * Builds a new native object from the uri string; the true flag makes this wrapper its owner,
     * so delete frees it.
     */
    public WebsocketClient2(String uri) {
        this(flow_JNI.new_WebsocketClient2__SWIG_1(uri), true);
    }

}
