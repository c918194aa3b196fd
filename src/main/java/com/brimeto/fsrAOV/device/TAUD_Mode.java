/*
 * Constants for the three native audio input modes, each pairing its native name with its native
 * integer; swigToEnum maps an integer back to its constant.
 */
package com.brimeto.fsrAOV.device;

/**
 * Audio input mode of the native audio interface (TAUD_Mode), given to AudioInputProxy.setInputMode.
 */
public final class TAUD_Mode {
  public final static TAUD_Mode EAUD_ModeAudio = new TAUD_Mode("EAUD_ModeAudio", 0);
  public final static TAUD_Mode EAUD_ModeOutputAudio = new TAUD_Mode("EAUD_ModeOutputAudio", 1);
  public final static TAUD_Mode EAUD_ModePlayFile = new TAUD_Mode("EAUD_ModePlayFile", 2);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TAUD_Mode swigToEnum(int swigValue) {
    // Takes the array slot directly when its value equals its index, as for 0, 1 and 2 here, else
    // searches all; an unknown value such as 3 throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TAUD_Mode.class + " with value " + swigValue);
  }

  private TAUD_Mode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
  }

  /**
   * Array order matches the values, which the direct lookup in swigToEnum relies on.
   */
  private static TAUD_Mode[] swigValues = { EAUD_ModeAudio, EAUD_ModeOutputAudio, EAUD_ModePlayFile };
  private final int swigValue;
  private final String swigName;
}
