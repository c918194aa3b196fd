/*
 * State codes are read once from the native library through flow_JNI when this interface is
 * initialized.
 */
package com.ixvano.flow;

public interface flow_Constants {
  public final static int STATE_IDLE = flow_JNI.STATE_IDLE_get();
  public final static int STATE_STARTING = flow_JNI.STATE_STARTING_get();
  public final static int STATE_PROCESSING = flow_JNI.STATE_PROCESSING_get();
  public final static int STATE_STOPPING = flow_JNI.STATE_STOPPING_get();
}
