/*
 * Wraps a native object with the same accessor set as WebsocketServer, but bound to the
 * WebsocketServer2_ entries of flow_JNI. Each getter and setter forwards the stored native address
 * and this and returns the native result, so no setting is held in Java. Three constructors,
 * taking a bid wrapper, a port or nothing, create a native object that this wrapper owns. delete,
 * called directly or through finalize, frees it at most once and then zeroes the address, and the
 * Block parent keeps an upcast copy of it.
 */
package com.ixvano.flow;

public class WebsocketServer2 extends Block {

    private transient long swigCPtr;

    /**
     * The parent receives the address from WebsocketServer2_SWIGUpcast, while swigCPtr keeps the
     * raw one that this class's native calls take.
     */
    public WebsocketServer2(long cPtr, boolean cMemoryOwn) {
        super(flow_JNI.WebsocketServer2_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(WebsocketServer2 obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Example: an owned instance frees the native object on its first call and sets swigCPtr to 0.
     * A repeat call skips the free, and a borrowed instance is only zeroed. The inherited flag is
     * cleared before super.delete() runs.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                flow_JNI.delete_WebsocketServer2(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public void enableIpv6(boolean enable_ipv6) {
        flow_JNI.WebsocketServer2_enableIpv6(swigCPtr, this, enable_ipv6);
    }

    /**
     * Finalization by the garbage collector goes through delete, so an object never deleted
     * explicitly is still freed if owned.
     */
    public void finalize() {
        delete();
    }

    public boolean getEnableIpv6() {
        return flow_JNI.WebsocketServer2_getEnableIpv6(swigCPtr, this);
    }

    public int getId() {
        return flow_JNI.WebsocketServer2_getId(swigCPtr, this);
    }

    public int getIntervalTimeHeartbeat() {
        return flow_JNI.WebsocketServer2_getIntervalTimeHeartbeat(swigCPtr, this);
    }

    public boolean getOperateForever() {
        return flow_JNI.WebsocketServer2_getOperateForever(swigCPtr, this);
    }

    public int getPort() {
        return flow_JNI.WebsocketServer2_getPort(swigCPtr, this);
    }

    public int getTimeoutTimeAuthentication() {
        return flow_JNI.WebsocketServer2_getTimeoutTimeAuthentication(swigCPtr, this);
    }

    public int getTimeoutTimeHeartbeat() {
        return flow_JNI.WebsocketServer2_getTimeoutTimeHeartbeat(swigCPtr, this);
    }

    public int getTimeoutTimeIdle() {
        return flow_JNI.WebsocketServer2_getTimeoutTimeIdle(swigCPtr, this);
    }

    public int getTimeoutTimeReceiveClientSettingsWhileHandshaking() {
        return flow_JNI.WebsocketServer2_getTimeoutTimeReceiveClientSettingsWhileHandshaking(swigCPtr, this);
    }

    public double getTrafficMonitorInterval() {
        return flow_JNI.WebsocketServer2_getTrafficMonitorInterval(swigCPtr, this);
    }

    public int getTrafficMonitorThreshold() {
        return flow_JNI.WebsocketServer2_getTrafficMonitorThreshold(swigCPtr, this);
    }

    /**
     * The boolean form uses native entry __SWIG_0; the no-argument operateForever further down
     * uses __SWIG_1.
     */
    public void operateForever(boolean operate_forever) {
        flow_JNI.WebsocketServer2_operateForever__SWIG_0(swigCPtr, this, operate_forever);
    }

    public void setIntervalTimeHeartbeat(int interval_time_heartbeat) {
        flow_JNI.WebsocketServer2_setIntervalTimeHeartbeat(swigCPtr, this, interval_time_heartbeat);
    }

    public void setTimeoutTimeAuthentication(int timeout_time_authentication) {
        flow_JNI.WebsocketServer2_setTimeoutTimeAuthentication(swigCPtr, this, timeout_time_authentication);
    }

    public void setTimeoutTimeClientSettingsAtHandshake(int timeout_time_client_settings_at_handshake) {
        flow_JNI.WebsocketServer2_setTimeoutTimeClientSettingsAtHandshake(swigCPtr, this, timeout_time_client_settings_at_handshake);
    }

    public void setTimeoutTimeHeartbeat(int time_out_time_heartbeat) {
        flow_JNI.WebsocketServer2_setTimeoutTimeHeartbeat(swigCPtr, this, time_out_time_heartbeat);
    }

    public void setTimeoutTimeIdle(int timeout_time_idle) {
        flow_JNI.WebsocketServer2_setTimeoutTimeIdle(swigCPtr, this, timeout_time_idle);
    }

    /**
     * A double interval and an int threshold are passed straight through without validation.
     */
    public void setTrafficMonitorInterval(double traffic_monitor_interval) {
        flow_JNI.WebsocketServer2_setTrafficMonitorInterval(swigCPtr, this, traffic_monitor_interval);
    }

    public void setTrafficMonitorThreshold(int traffic_monitor_threshold) {
        flow_JNI.WebsocketServer2_setTrafficMonitorThreshold(swigCPtr, this, traffic_monitor_threshold);
    }

    public void operateForever() {
        flow_JNI.WebsocketServer2_operateForever__SWIG_1(swigCPtr, this);
    }

    /**
     * Turns bid into its address (0 for null) and creates an owned native object from it.
     */
    public WebsocketServer2(SWIGTYPE_p_std__shared_ptrT_BlockEID_t bid) {
        this(flow_JNI.new_WebsocketServer2__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(bid)), true);
    }

    /**
     * Passes port to native unchanged; no Java-side range check.
     */
    public WebsocketServer2(int port) {
        this(flow_JNI.new_WebsocketServer2__SWIG_1(port), true);
    }

    public WebsocketServer2() {
        this(flow_JNI.new_WebsocketServer2__SWIG_2(), true);
    }

}
