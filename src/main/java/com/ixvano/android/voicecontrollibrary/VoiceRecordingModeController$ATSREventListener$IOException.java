/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.ixvano.android.voicecontrollibrary;

public class VoiceRecordingModeController$ATSREventListener$IOException extends RuntimeException {
}
