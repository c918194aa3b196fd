package com.brimeto.fsrAOV;

import com.brimeto.fsrAOV.log.LoggerIf;

/**
 * Licence check run when an FSRServiceAOV is constructed. No licence for the SDK is held here, so
 * the check stays in force and refuses: the constructor stops at it.
 */
class LicenceChecker {
  void check(LoggerIf logger) {
    if (logger != null) {
      logger.d("licence check: no licence.");
    }
    throw new IllegalStateException("FSRServiceAOV: no licence");
  }
}
