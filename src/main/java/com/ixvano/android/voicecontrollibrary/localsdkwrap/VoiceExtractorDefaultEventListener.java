/*
 * Listener contract with five callbacks: speech start and end times, level updates, and automatic
 * recognition start and stop.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

public interface VoiceExtractorDefaultEventListener {
	void endOfSpeechDetected (long endTime);
	void levelUpdated (float level);
	void recognitionAutoStarted ();
	void recognitionAutoStopped ();
	void startOfSpeechDetected (long startTime);
}
