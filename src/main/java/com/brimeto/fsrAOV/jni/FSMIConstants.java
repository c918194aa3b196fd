/*
 * Holds compile-time int and char limits; FSMI implements this interface, so the names are in
 * scope there unqualified.
 */
package com.brimeto.fsrAOV.jni;

public interface FSMIConstants {
  /**
   * A char with code zero.
   */
  final static char KCFSMIF_Zero = (char) 0;
  final static int KNFSR_ParamMax = 64;
  final static int KNFSR_BinaryMax = 65535;
  final static int KNFSR_ResultMax = 100;
  final static int KNFSR_SensibleLevelMin = 1;
  final static int KNFSR_SensibleLevelMax = 100;
  final static int KNFSR_VadGapTimeMax = 65535;
  final static int KNFSR_VadOffTimeMax = 65535;
  final static int KNFSR_RecordBuffTime = 5000;
  final static int KNFSR_TextMax = 1024;
  final static int KNFSR_VersionMax = 16;
}
