/*
 * Wraps a native session-result node that holds a count, a result state, a backend kind, a buffer
 * handle and a link to the next node. The links make the nodes a singly linked list, walked with
 * getNext until it returns null. Ownership follows the usual pattern: the no-arg constructor
 * allocates and owns the node, and delete frees it only when owned and then zeroes the address.
 */
package com.brimeto.fsr.jni;

public class SessionResultInfo {
  protected boolean memoryOwned;
  private long pointer;
  public SessionResultInfo() {
    this(FSMIJNI.new_TFSMIF_SessionResultInfo(), true);
  }

  public SessionResultInfo(long pointer, boolean memoryOwned) {
    this.memoryOwned = memoryOwned;
    this.pointer = pointer;
  }

  public synchronized void delete() {
    if(this.pointer != 0) {
        if(memoryOwned) {
            memoryOwned = false;
            FSMIJNI.delete_TFSMIF_SessionResultInfo(this.pointer);
        }
        this.pointer = 0;
    }

  }

  public void setNext(SessionResultInfo value) {
    // Passes both the raw address from getCPtr and the Java object to the native setter; a null
    // value sends 0 as the link.
    FSMIJNI.TFSMIF_SessionResultInfo_next_set(this.pointer, this, SessionResultInfo.getCPtr(value), value);
  }
  public void setCount(long value) {
    FSMIJNI.TFSMIF_SessionResultInfo_count_set(this.pointer, this, value);
  }
  public void setBinLength(BufferHandle value) {
    FSMIJNI.TFSMIF_SessionResultInfo_binLength_set(this.pointer, this, BufferHandle.getPointer(value));
  }
  public void setAType(FsrKind value) {
    FSMIJNI.TFSMIF_SessionResultInfo_aType_set(this.pointer, this, value.swigValue());
  }
  public void setResultState(ResultState2 value) {
    FSMIJNI.TFSMIF_SessionResultInfo_resultState_set(this.pointer, this, value.getCode());
  }
  public FsrKind getAType() {
    return FsrKind.SwigFromSwigValue(FSMIJNI.TFSMIF_SessionResultInfo_aType_get(this.pointer, this));
  }
  public long getCount() {
    return FSMIJNI.TFSMIF_SessionResultInfo_count_get(this.pointer, this);
  }
  public ResultState2 getResultState() {
    return ResultState2.fromCode(FSMIJNI.TFSMIF_SessionResultInfo_resultState_get(this.pointer, this));
  }
  public BufferHandle getBinLength() {
    long cPtr = FSMIJNI.TFSMIF_SessionResultInfo_binLength_get(this.pointer, this);
    return (cPtr == 0) ? null : new BufferHandle(cPtr, false);
  }
  public SessionResultInfo getNext() {
    long cPtr = FSMIJNI.TFSMIF_SessionResultInfo_next_get(this.pointer, this);
    // Each call returns a new wrapper with ownership false, or null when the link is 0. Walking
    // the list therefore never frees nodes, and two wrappers of the same node are never == to each
    // other.
    return (cPtr == 0) ? null : new SessionResultInfo(cPtr, false);
  }

  @Override
  public void finalize() {
    this.delete();
  }

  public static long getCPtr(SessionResultInfo id) {
    return (id == null) ? 0: id.pointer;
  }
}
