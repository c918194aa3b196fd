package com.ixvano.android.voicecontrollibrary;

/**
 * The voice extractor's automatic start and stop of a recording, as VoiceRecordingModeController.handleEvent
 * takes them.
 */
public enum RecordingEvent {
    AUTO_STARTED,
    AUTO_STOPPED
}
