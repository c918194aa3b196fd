/*
 * Picks which noise suppressor states to use when suppression is enabled or disabled, keyed by the
 * device model. The first call to either getter runs resolveEntry, which looks
 * android.os.Build.MODEL up in a fixed table of known models, or falls back to a default entry,
 * then caches the result in currentEntry. setModelSuppressors replaces that cached entry, so later
 * getters return the given pair and skip the table lookup. The logger and its level are static, so
 * every instance shares them.
 */
package com.brimeto.fsr.device;

import com.brimeto.fsr.FSRService;
import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.jni.FSMI;
import com.brimeto.fsr.log.impl.ConsoleLogger;

public class DeviceNoiseSuppressorController implements NoiseSuppressorControl {
	/**
	 * Shared by all instances; a level set through either log-level method reaches every
	 * controller.
	 */
	private static ConsoleLogger logger = new ConsoleLogger("");
	private static int logLevel = 0;

	/**
	 * Non-static inner class, so each entry is tied to the controller instance that created it.
	 */
	public class ModelSuppressorEntry {
		public String model;
		public DDPNoiseSuppressor enabledSuppressor, disabledSuppressor;
		
		public ModelSuppressorEntry(String model, DDPNoiseSuppressor enabledSuppressor, DDPNoiseSuppressor disabledSuppressor) {
			this.model = model;
			this.enabledSuppressor = enabledSuppressor;
			this.disabledSuppressor = disabledSuppressor;
		}
	}

	private static final DDPNoiseSuppressor DEFAULT_ON = DDPNoiseSuppressor.NoiseSuppressorOn;
	private static final DDPNoiseSuppressor DEFAULT_OFF = DDPNoiseSuppressor.NoiseSuppressorOff;
	//known models
	private final ModelSuppressorEntry[] entries = new ModelSuppressorEntry[] {
			new ModelSuppressorEntry(FSMI.indexOf("", 3245), DEFAULT_ON, DEFAULT_OFF),
			new ModelSuppressorEntry(FSMI.indexOf("", 3), DEFAULT_ON, DEFAULT_OFF),
			new ModelSuppressorEntry(FSRService.copyValueOf(85, ""), DEFAULT_ON, DEFAULT_OFF)
	};
	
	private static final DDPNoiseSuppressor DEFAULT_UNKNOWN = DDPNoiseSuppressor.NoiseSuppressorUnknown;
	/**
	 * Null until the first getter call or setModelSuppressors; once set, it is reused for the life
	 * of this instance.
	 */
	private ModelSuppressorEntry currentEntry = null;

	/**
	 * Applies the shared level at construction, so a level set earlier through applyLogLevel also
	 * holds for this instance's logger.
	 */
	public DeviceNoiseSuppressorController() {
		logger.setLogLevel(logLevel);
	}
	
	/**
	 * Lazily resolves and caches the entry; later calls return the cached entry without scanning
	 * or logging again.
	 */
	private final ModelSuppressorEntry resolveEntry() {
		if (currentEntry == null) {
			String cause = "";
			
			//search for the model in the registry
			for (ModelSuppressorEntry entry : entries) {
				// The loop has no break, so if several table entries match the model, the last one
				// wins.
				if (entry.model.equals(android.os.Build.MODEL)) {
					currentEntry = entry;
					cause = FSRService.copyValueOf(136, ""); 
				}
			}
			
			//if not found, use the default, disabled
			if (currentEntry == null) {
				// An unknown model gets NoiseSuppressorOff for both states, so suppression stays
				// off whatever the caller asks.
				currentEntry = new ModelSuppressorEntry(android.os.Build.MODEL, DEFAULT_OFF, DEFAULT_OFF);
				cause = FSRService.copyValueOf(117, "");
			}
			
			// Logged only once, when the entry is first resolved.
			logger.logDebug(FSMI.indexOf("", 4) + currentEntry.enabledSuppressor +
				FSMI.indexOf("", 3135) +
				currentEntry.disabledSuppressor + FSRService.copyValueOf(189, "")
				+ android.os.Build.MODEL + FSRService.copyValueOf(6, "")
				+ cause + FSMI.indexOf("", -122));
		}
		
		return currentEntry;
	}

	@Override
	public DDPNoiseSuppressor getEnabledSuppressor() {
		return resolveEntry().enabledSuppressor;
	}
	
	@Override
	public DDPNoiseSuppressor getDisabledSuppressor() {
		return resolveEntry().disabledSuppressor;
	}

	/**
	 * Static form of setLogLevel with the same effect, usable without an instance.
	 */
	public static void applyLogLevel(int level) {
		logLevel = level;
		logger.setLogLevel(level);
	}

	@Override
	public void setLogLevel(int level) {
		logLevel = level;
		logger.setLogLevel(level);
	}
	
	@Override
	public void setModelSuppressors(DDPNoiseSuppressor enabled, DDPNoiseSuppressor disabled) {
		logger.logDebug(FSMI.indexOf("", 49)
				+ enabled + FSRService.copyValueOf(315, "")+disabled);
		// Overrides the table for this instance only; the model name is stored, but later getters
		// do not compare it again.
		currentEntry = new ModelSuppressorEntry(android.os.Build.MODEL, enabled, disabled);
	}
}
