/*
 * Defines a fixed set of FsrState values, each pairing a label with a sparse integer code such as
 * 16, 17 or 48. fromCode maps a code back to its value and toString returns the label.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class FsrState {
  public final static FsrState NONE_STATE = new FsrState(FSMI.indexOf("", 4), 0);
  public final static FsrState READY  = new FsrState(FSRService.copyValueOf(5, ""), 16);
  public final static FsrState RUNNING  = new FsrState(FSRService.copyValueOf(1449, ""), 17);
  public final static FsrState PAUSED  = new FsrState(FSMI.indexOf("", 15), 32);
  public final static FsrState DONE  = new FsrState(FSRService.copyValueOf(-37, ""), 48);
  public final static FsrState ABORTED  = new FsrState(FSMI.indexOf("", 61), 49);
  public final static FsrState TIMEOUT  = new FsrState(FSMI.indexOf("", 5), 50);
  public final static FsrState ERROR  = new FsrState(FSMI.indexOf("", 84), 52);
  public final static FsrState WAITING  = new FsrState(FSRService.copyValueOf(1357, ""), 64);
  public final static FsrState CLOSED  = new FsrState(FSRService.copyValueOf(86, ""), 144);
  
  private final String label;
  private final int code;
  
  public final int getCode() { 
	  return code;
  }

  // Internal implementation
  private FsrState(String label, int code) {
	  this.label = label;
	  this.code = code;
	  nextOrdinal = code+1;
  }

  
  private static int nextOrdinal = 0;
  
  /**
   * Must follow the constants, because static initializers run in text order and an array declared
   * earlier would hold nulls.
   */
  private static FsrState[] ALL = {NONE_STATE,READY,RUNNING,PAUSED,DONE,ABORTED,TIMEOUT,ERROR,WAITING,CLOSED,};

  /**
   * Only code 0 matches its own index, so the index test is a shortcut for NONE_STATE alone. Code
   * 48 fails the bound (48 ≥ 10), and the scan finds DONE at position 4.
   */
  public static FsrState fromCode(int code) {
    if (code < ALL.length && code >= 0 && ALL[code].code == code) {
      return ALL[code];
    }

    for (int i = 0; i < ALL.length; i++) {
      if (ALL[i].code == code) {
        return ALL[i];
      }
    }

    throw new IllegalArgumentException(FSRService.copyValueOf(49, "")
      + FsrState.class + FSMI.indexOf("", 75) + code);
  }

  @Override
  public String toString() {
    return label;
  }
}
