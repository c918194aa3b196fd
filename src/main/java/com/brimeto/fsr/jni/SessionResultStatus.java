/*
 * Holds the address of a native session-result status record and has no field accessors. The
 * no-arg constructor allocates and owns the record, and delete, also run from finalize, frees it
 * only when owned and then zeroes the address.
 */
package com.brimeto.fsr.jni;

public class SessionResultStatus {
  protected boolean memoryOwned;
  private long pointer;
  public SessionResultStatus() {
    this(FSMIJNI.new_TFSMIF_SessionResultStatus(), true);
  }

  public SessionResultStatus(long pointer, boolean memoryOwned) {
    this.memoryOwned = memoryOwned;
    this.pointer = pointer;
  }

  public synchronized void delete() {
    if(this.pointer != 0) {
        if(memoryOwned) {
            memoryOwned = false;
            FSMIJNI.delete_TFSMIF_SessionResultStatus(this.pointer);
        }
        this.pointer = 0;
    }

  }

  @Override
  public void finalize() {
    this.delete();
  }
}
