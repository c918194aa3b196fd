package com.ixvano.android.voicecontrollibrary;

/**
 * Recorder that plays a PCM file (from the debug parameters) in place of the microphone, once through.
 */
public class PcmFileAudioRecorder extends AudioRecorderFile {

    /** Told of the recording's events, as the microphone recorder's listener is. */
    private final EventNotifier listener;

    public PcmFileAudioRecorder(EventNotifier listener, String pcmFilePath) {
        super(null, null);
        this.listener = listener;
        setFilePath(pcmFilePath, false);
    }

    public EventNotifier getListener() {
        return listener;
    }
}
