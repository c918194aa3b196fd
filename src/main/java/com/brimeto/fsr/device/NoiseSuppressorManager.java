/*
 * Creates, enables and releases an Android NoiseSuppressor audio effect for one audio session. A
 * caller first sets the wanted state with setRequestedState, then calls createSuppressor with a
 * session id; it returns NoiseSuppressorOn or NoiseSuppressorOff only when the effect was created,
 * switched to that state and read back in that state, and NoiseSuppressorNone in every other case.
 * release, or finalize if release was never called, disables and frees the effect.
 */
package com.brimeto.fsr.device;

import android.media.audiofx.NoiseSuppressor;

import com.brimeto.fsr.FSRService;
import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.jni.FSMI;
import com.brimeto.fsr.log.impl.ConsoleLogger;

public class NoiseSuppressorManager {
	private static ConsoleLogger logger = new ConsoleLogger("");
    private static int logLevel = 0;
	/**
	 * Read once when the class loads; createSuppressor compares it with JELLY_BEAN_MR1.
	 */
	private static final int sdkVersion = android.os.Build.VERSION.SDK_INT;

	/**
	 * Starts as NoiseSuppressorNone, which createSuppressor refuses, so setRequestedState must
	 * come first.
	 */
	private DDPNoiseSuppressor requestedState = DDPNoiseSuppressor.NoiseSuppressorNone;
	/**
	 * Null whenever no effect is held; setEnabled, release and finalize all check this.
	 */
	private transient NoiseSuppressor suppressor = null;

	public NoiseSuppressorManager() {
	}

	/**
	 * Fallback cleanup at garbage collection, doing what release does when an effect is still
	 * held.
	 */
	@Override
	public void finalize() {
		logger.logInfo(FSMI.indexOf("", 4));
		if(null != suppressor) {
			setEnabled(false);
			logger.logInfo(FSRService.copyValueOf(1007, ""));
			suppressor.release();
			suppressor = null;
		}
	}
	
	/**
	 * Calling this more than once is harmless: setEnabled returns early and the release is skipped
	 * once the field is null.
	 */
	public void release() {
		setEnabled(false);
		if (null != suppressor) {
			suppressor.release();
		}
		suppressor = null;
	}

	public static void setLogLevel(int level) {
		logLevel = level;
		logger.setLogLevel(level);
	}

	public void setRequestedState(DDPNoiseSuppressor desired) {
		requestedState = desired;
	}

	/**
	 * Returns true only when the effect reports SUCCESS; any error code, a missing effect or an
	 * IllegalStateException gives false.
	 */
	private final boolean setEnabled(boolean enabled) {
		boolean result = false;
		if(null == suppressor) {
			return result;
		}

		try {
			// The return value is a status code from the effect, not the new enabled state.
			int achievedState = suppressor.setEnabled(enabled); 
			switch(achievedState) {
			case NoiseSuppressor.SUCCESS:
				result = true;
				logger.logDebug(FSRService.copyValueOf(231, "")
					+ enabled + FSMI.indexOf("", 273));
				break;

			case NoiseSuppressor.ERROR_BAD_VALUE:
			case NoiseSuppressor.ERROR_NO_INIT:
			default:
				logger.logDebug(FSMI.indexOf("", 6) + enabled + FSMI.indexOf("", 29) + FSMI.indexOf("", 459)
					+ achievedState + "");
				break;

			case NoiseSuppressor.ERROR_INVALID_OPERATION:
				logger.logDebug(FSRService.copyValueOf(16, "")
					+ enabled + FSRService.copyValueOf(173, ""));
				break;
				
			case NoiseSuppressor.ERROR_DEAD_OBJECT:
				logger.logDebug(FSMI.indexOf("", 117)
					+ enabled + FSRService.copyValueOf(4, ""));
				break;
			}
		}
		catch(IllegalStateException exception) {
			// The exception is swallowed, so result stays false and the caller handles it as a
			// failed switch.
			exception.printStackTrace();
		}
		return result;
	}

	/**
	 * Each early branch only logs and falls through to NoiseSuppressorNone, for example a session
	 * id of 0 or an SDK level below JELLY_BEAN_MR1.
	 */
	public DDPNoiseSuppressor createSuppressor(int audioSessionId) {
		if(0 == audioSessionId) {
			logger.logDebug(FSRService.copyValueOf(27, ""));
		} else if(DDPNoiseSuppressor.NoiseSuppressorUnknown == requestedState ||
					DDPNoiseSuppressor.NoiseSuppressorNone == requestedState) {
			logger.logDebug(FSMI.indexOf("", 6));
		} else if(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 > sdkVersion) {
			logger.logDebug(FSRService.copyValueOf(6, "") + sdkVersion);
		} else if(!NoiseSuppressor.isAvailable()) {
			logger.logDebug(FSRService.copyValueOf(67, ""));
		} else {
			// Overwrites the suppressor field with the new effect, which may be null.
			suppressor = NoiseSuppressor.create(audioSessionId);
			logger.logInfo(FSMI.indexOf("", 5) + audioSessionId + FSRService.copyValueOf(3599, "") + suppressor);
			if (null != suppressor) {
				// Only NoiseSuppressorOn enables the effect; NoiseSuppressorOff disables it.
				boolean enable = ((DDPNoiseSuppressor.NoiseSuppressorOn == requestedState)? true : false);
				// A failed switch frees the effect at once, so no half-set suppressor is kept.
				if(false == setEnabled(enable)) {
					logger.logDebug(FSMI.indexOf("", 1215));
					suppressor.release();
					suppressor = null;
				} else {
					boolean isValid = true;
					try {
						// Reads the state back, since a SUCCESS code alone is not taken as proof;
						// a mismatch or an exception also frees the effect.
						boolean querySuppressorEnabled = suppressor.getEnabled();
						isValid = (querySuppressorEnabled == enable);
						logger.logDebug(FSMI.indexOf("", 5) + querySuppressorEnabled);
					}
					catch(IllegalStateException exception) {
						isValid = false;
						exception.printStackTrace();
					}
					if(isValid) {
						return ((enable)? DDPNoiseSuppressor.NoiseSuppressorOn : DDPNoiseSuppressor.NoiseSuppressorOff);
					}
					logger.logInfo(FSRService.copyValueOf(48, ""));
					suppressor.release();
					suppressor = null;
				}
			}
		}
		
		// Also returned after every failed create, switch or readback, each of which leaves
		// suppressor null.
		return DDPNoiseSuppressor.NoiseSuppressorNone;
	}
}
