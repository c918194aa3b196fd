package com.brimeto.fsrAOV;

import com.brimeto.fsrAOV.log.LoggerIf;

/**
 * Stand-in for the licence check of the FSR AOV speech SDK (LicenceChecker, which FSRServiceAOV's
 * constructor runs and which the first commit lacks). No licence for the SDK is held here, so the
 * check stays in force and always refuses: the constructor stops at it.
 */
class LicenceChecker {
  void check(LoggerIf logger) {
    if (logger != null) {
      logger.d("licence check: no licence.");
    }
    throw new IllegalStateException("FSRServiceAOV: no licence");
  }
}
