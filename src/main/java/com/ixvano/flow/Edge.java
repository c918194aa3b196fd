/*
 * Wraps a native edge between two blocks behind a long handle, forwarding every call to flow_JNI.
 * An edge is created with an optional type, label and size, attached with from and to through
 * Block.getCPtr, and tuned with setLimit and setSync. The blocks it reports come back as Block
 * wrappers that do not own the native block.
 */
package com.ixvano.flow;

public class Edge {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Edge(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  private SWIGTYPE_p_void getBasePtr() {
    long cPtr = flow_JNI.Edge_getBasePtr(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public static long getCPtr(Edge obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_Edge(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Block.getCPtr turns a null block into handle 0 instead of throwing; the overload without
   * outSlot sends no slot name.
   */
  public void from(Block fromBlock, String outSlot) {
    flow_JNI.Edge_from__SWIG_0(swigCPtr, this, Block.getCPtr(fromBlock), fromBlock, outSlot);
  }

  /**
   * A 0 handle means no block is attached and yields null. Otherwise the new Block has swigCMemOwn
   * false, so deleting it does not free the native block.
   */
  public Block getFromBlock() {
    long cPtr = flow_JNI.Edge_getFromBlock(swigCPtr, this);
    return (cPtr == 0) ? null : new Block(cPtr, false);
  }

  public int getId() {
    return flow_JNI.Edge_getId(swigCPtr, this);
  }

  public String getLabel() {
    return flow_JNI.Edge_getLabel(swigCPtr, this);
  }

  public long getLimit() {
    return flow_JNI.Edge_getLimit(swigCPtr, this);
  }

  public String getSignal() {
    return flow_JNI.Edge_getSignal(swigCPtr, this);
  }

  public long getSize() {
    return flow_JNI.Edge_getSize(swigCPtr, this);
  }

  public String getSlot() {
    return flow_JNI.Edge_getSlot(swigCPtr, this);
  }

  public Block getToBlock() {
    long cPtr = flow_JNI.Edge_getToBlock(swigCPtr, this);
    return (cPtr == 0) ? null : new Block(cPtr, false);
  }

  public String getType() {
    return flow_JNI.Edge_getType(swigCPtr, this);
  }

  public boolean isSync() {
    return flow_JNI.Edge_isSync(swigCPtr, this);
  }

  public void setLimit(int limit) {
    flow_JNI.Edge_setLimit(swigCPtr, this, limit);
  }

  public void setSync(boolean isSync) {
    flow_JNI.Edge_setSync(swigCPtr, this, isSync);
  }

  public void to(Block toBlock, String inSlot) {
    flow_JNI.Edge_to__SWIG_0(swigCPtr, this, Block.getCPtr(toBlock), toBlock, inSlot);
  }

  public void from(Block fromBlock) {
    flow_JNI.Edge_from__SWIG_1(swigCPtr, this, Block.getCPtr(fromBlock), fromBlock);
  }

  public void to(Block toBlock) {
    flow_JNI.Edge_to__SWIG_1(swigCPtr, this, Block.getCPtr(toBlock), toBlock);
  }

  /**
   * Each shorter constructor drops size, then type, then label, and uses its own native entry
   * point; all of them own the native edge.
   */
  public Edge(String type, String label, long size) {
    this(flow_JNI.new_Edge__SWIG_0(type, label, size), true);
  }

  public Edge(String type, String label) {
    this(flow_JNI.new_Edge__SWIG_1(type, label), true);
  }

  public Edge(String label) {
    this(flow_JNI.new_Edge__SWIG_2(label), true);
  }

  public Edge() {
    this(flow_JNI.new_Edge__SWIG_3(), true);
  }

}
