package com.ixvano.android.mascot.utils.voiceassist;

/** Only caught, never thrown. */
public class VoiceAssistUtils$IOException extends RuntimeException {
}
