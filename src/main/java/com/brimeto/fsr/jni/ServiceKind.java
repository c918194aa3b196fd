/*
 * Defines five ServiceKind values with labels and codes 0 to 4, looked up by fromCode and shown as
 * the label by toString.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class ServiceKind {
  public final static ServiceKind NONE_KIND = new ServiceKind(FSMI.indexOf("", 78), 0);
  public final static ServiceKind KIND_B = new ServiceKind(FSMI.indexOf("", 69));
  public final static ServiceKind KIND_C = new ServiceKind(FSMI.indexOf("", 12));
  public final static ServiceKind KIND_D = new ServiceKind(FSRService.copyValueOf(1419, ""));
  public final static ServiceKind KIND_E = new ServiceKind(FSMI.indexOf("", 18));

  public final int getCode() { 
	  return code;
  }
  
  private final String label;
  private final int code;
  
  private ServiceKind(String label, int code) {
	  this.label = label;
	  this.code = code;
	  nextOrdinal = code+1;
  }

  /**
   * Takes nextOrdinal and increments it. NONE_KIND's constructor sets it to 1, so KIND_B through
   * KIND_E get 1, 2, 3 and 4 in declaration order.
   */
  private ServiceKind(String label) {
	  this.label = label;
	  this.code = nextOrdinal++;
  }
  
  private static int nextOrdinal = 0;
  
  private static ServiceKind[] ALL = {NONE_KIND, KIND_B,KIND_C,KIND_D,KIND_E, };

  public static ServiceKind fromCode(int code) {
    // Every code equals its position in ALL, so codes 0 to 4 return here; any other code passes
    // through the scan and is rejected.
    if (code < ALL.length && code >= 0 && ALL[code].code == code) {
      return ALL[code];
    }

    for (int i = 0; i < ALL.length; i++) {
      if (ALL[i].code == code) {
        return ALL[i];
      }
    }

    throw new IllegalArgumentException(FSMI.indexOf("", 5)
      + ServiceKind.class + FSMI.indexOf("", 407) + code);
  }

  @Override
  public String toString() {
    return label;
  }
}
