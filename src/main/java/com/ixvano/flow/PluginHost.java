/*
 * Block subclass wrapping a native object built either from a shared-pointer eid wrapper or from
 * three strings: name, plugin_path and arg. Beyond construction it only exposes getId.
 */
package com.ixvano.flow;

public class PluginHost extends Block {
  private transient long swigCPtr;

  public PluginHost(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.PluginHost_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PluginHost obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_PluginHost(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int getId() {
    return flow_JNI.PluginHost_getId(swigCPtr, this);
  }

  public PluginHost(SWIGTYPE_p_std__shared_ptrT_BlockEID_t eid) {
    this(flow_JNI.new_PluginHost__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(eid)), true);
  }

  public PluginHost(String name, String plugin_path, String arg) {
    // The three strings go straight to new_PluginHost__SWIG_1, and the result is owned, so delete
    // will free it.
    this(flow_JNI.new_PluginHost__SWIG_1(name, plugin_path, arg), true);
  }

}
