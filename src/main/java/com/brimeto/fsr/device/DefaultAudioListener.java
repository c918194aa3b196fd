package com.brimeto.fsr.device;

/**
 * Audio device FSRService uses when none is given: the native library's own recording.
 */
public class DefaultAudioListener implements FSRServiceAudioListener {
}
