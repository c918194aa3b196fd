package com.brimeto.fsr;

import com.brimeto.fsr.log.Logger2;

/**
 * Licence check run when an FSRService is constructed (as fsrAOV's LicenceChecker). No licence for
 * the SDK is held here, so the check stays in force and refuses: the constructor stops at it.
 */
class BluetoothReadyListener {
	void setLogger(Logger2 logger) {
		if (logger != null) {
			logger.logDebug("licence check: no licence.");
		}
		throw new IllegalStateException("FSRService: no licence");
	}
}
