package com.brimeto.fsr;

import com.brimeto.fsr.log.Logger2;

/**
 * Stand-in for the licence check of the FSR speech SDK (held by FSRService under the name
 * BluetoothReadyListener and run by its constructor through setLogger, as fsrAOV's LicenceChecker;
 * the first commit lacks it). No licence for the SDK is held here, so the check stays in force and
 * always refuses: the constructor stops at it.
 */
class BluetoothReadyListener {
	void setLogger(Logger2 logger) {
		if (logger != null) {
			logger.logDebug("licence check: no licence.");
		}
		throw new IllegalStateException("FSRService: no licence");
	}
}
