package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

/**
 * Receives speech detection and level events from the engine state manager.
 */
public interface EngineStateManagerEventListener {
    void startOfSpeechDetected(long detectedTime);

    void endOfSpeechDetected(boolean isForce);

    boolean isSkipLevelUpdated();

    void levelUpdated(float level);

}
