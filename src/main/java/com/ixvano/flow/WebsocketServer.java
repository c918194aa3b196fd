/*
 * Wraps a native object through flow_JNI, exposing its port, IPv6 switch, run mode, heartbeat,
 * authentication and idle timeouts, and traffic monitor settings. Every accessor forwards the
 * stored native address and this to a WebsocketServer_ function. Three constructors create an
 * owned native object from a bid wrapper, a port, or nothing. delete, also reached through
 * finalize, frees that object once when owned and then zeroes the address; the Block parent keeps
 * an upcast copy of it.
 */
package com.ixvano.flow;

public class WebsocketServer extends Block {

  private transient long swigCPtr;

  /**
   * The parent gets the address converted by WebsocketServer_SWIGUpcast, and this class keeps the
   * raw one for its own calls.
   */
  public WebsocketServer(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.WebsocketServer_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(WebsocketServer obj) {
	return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees only while owned. The inherited flag is cleared before super.delete() runs, and a second
   * call sees swigCPtr as 0 and skips the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
        if (swigCMemOwn) {
            swigCMemOwn = false;
            flow_JNI.delete_WebsocketServer(swigCPtr);
        }
        swigCPtr = 0;
    }
    super.delete();
  }

    public void enableIpv6(boolean enable_ipv6) {
        flow_JNI.WebsocketServer_enableIpv6(swigCPtr, this, enable_ipv6);
    }

    /**
     * Garbage-collector finalization reuses delete, so an explicit delete beforehand leaves
     * nothing to free here.
     */
    public void finalize() {
        delete();
    }

    public boolean getEnableIpv6() {
        return flow_JNI.WebsocketServer_getEnableIpv6(swigCPtr, this);
    }

    public int getId() {
        return flow_JNI.WebsocketServer_getId(swigCPtr, this);
    }

    public int getIntervalTimeHeartbeat() {
        return flow_JNI.WebsocketServer_getIntervalTimeHeartbeat(swigCPtr, this);
    }

    public boolean getOperateForever() {
        return flow_JNI.WebsocketServer_getOperateForever(swigCPtr, this);
    }

    public int getPort() {
        return flow_JNI.WebsocketServer_getPort(swigCPtr, this);
    }

    public int getTimeoutTimeAuthentication() {
        return flow_JNI.WebsocketServer_getTimeoutTimeAuthentication(swigCPtr, this);
    }

    public int getTimeoutTimeHeartbeat() {
        return flow_JNI.WebsocketServer_getTimeoutTimeHeartbeat(swigCPtr, this);
    }

    public int getTimeoutTimeIdle() {
        return flow_JNI.WebsocketServer_getTimeoutTimeIdle(swigCPtr, this);
    }

    public int getTimeoutTimeReceiveClientSettingsWhileHandshaking() {
        return flow_JNI.WebsocketServer_getTimeoutTimeReceiveClientSettingsWhileHandshaking(swigCPtr, this);
    }

    public double getTrafficMonitorInterval() {
        return flow_JNI.WebsocketServer_getTrafficMonitorInterval(swigCPtr, this);
    }

    public int getTrafficMonitorThreshold() {
        return flow_JNI.WebsocketServer_getTrafficMonitorThreshold(swigCPtr, this);
    }

    /**
     * This overload passes the boolean to native entry __SWIG_0. The no-argument operateForever
     * below calls a separate entry, __SWIG_1, whose behaviour is decided natively.
     */
    public void operateForever(boolean operate_forever) {
        flow_JNI.WebsocketServer_operateForever__SWIG_0(swigCPtr, this, operate_forever);
    }

    public void setIntervalTimeHeartbeat(int interval_time_heartbeat) {
        flow_JNI.WebsocketServer_setIntervalTimeHeartbeat(swigCPtr, this, interval_time_heartbeat);
    }

    public void setTimeoutTimeAuthentication(int timeout_time_authentication) {
        flow_JNI.WebsocketServer_setTimeoutTimeAuthentication(swigCPtr, this, timeout_time_authentication);
    }

    public void setTimeoutTimeClientSettingsAtHandshake(int timeout_time_client_settings_at_handshake) {
        flow_JNI.WebsocketServer_setTimeoutTimeClientSettingsAtHandshake(swigCPtr, this, timeout_time_client_settings_at_handshake);
    }

    public void setTimeoutTimeHeartbeat(int time_out_time_heartbeat) {
        flow_JNI.WebsocketServer_setTimeoutTimeHeartbeat(swigCPtr, this, time_out_time_heartbeat);
    }

    public void setTimeoutTimeIdle(int timeout_time_idle) {
        flow_JNI.WebsocketServer_setTimeoutTimeIdle(swigCPtr, this, timeout_time_idle);
    }

    /**
     * The interval is a double while the threshold below is an int; each is passed to native
     * unchanged, with no Java check.
     */
    public void setTrafficMonitorInterval(double traffic_monitor_interval) {
        flow_JNI.WebsocketServer_setTrafficMonitorInterval(swigCPtr, this, traffic_monitor_interval);
    }

    public void setTrafficMonitorThreshold(int traffic_monitor_threshold) {
        flow_JNI.WebsocketServer_setTrafficMonitorThreshold(swigCPtr, this, traffic_monitor_threshold);
    }

    public void operateForever() {
        flow_JNI.WebsocketServer_operateForever__SWIG_1(swigCPtr, this);
    }

    /**
     * Builds an owned native object from the address of bid; a null bid passes 0.
     */
    public WebsocketServer(SWIGTYPE_p_std__shared_ptrT_BlockEID_t bid) {
        this(flow_JNI.new_WebsocketServer__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(bid)), true);
    }

    /**
     * The port int goes to native as given; the Java side does no range check.
     */
    public WebsocketServer(int port) {
        this(flow_JNI.new_WebsocketServer__SWIG_1(port), true);
    }

    /**
     * The no-argument form uses a third native constructor entry.
     */
    public WebsocketServer() {
        this(flow_JNI.new_WebsocketServer__SWIG_2(), true);
    }

}
