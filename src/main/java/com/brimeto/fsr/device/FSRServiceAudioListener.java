package com.brimeto.fsr.device;

/**
 * Audio device given to FSRService (recording is done by the native library through the audio
 * interface FSRAUDIFJNI / AudioFileNames; the SDK's Java side calls no member of the listener).
 */
public interface FSRServiceAudioListener {
}
