/*
 * Wraps a native block as a Block subclass. It keeps its own pointer for its flow_JNI calls and
 * hands the value from Fanout_SWIGUpcast to the Block constructor.
 */
package com.ixvano.flow;

public class Fanout extends Block {
  private transient long swigCPtr;

  public Fanout(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.Fanout_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Fanout obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The inherited swigCMemOwn is cleared before delete_Fanout, so after freeing here
      // super.delete() runs with it false.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_Fanout(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int getId() {
    return flow_JNI.Fanout_getId(swigCPtr, this);
  }

  public Fanout(SWIGTYPE_p_std__shared_ptrT_BlockEID_t eid) {
    this(flow_JNI.new_Fanout__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(eid)), true);
  }

  public Fanout() {
    this(flow_JNI.new_Fanout__SWIG_1(), true);
  }

}
