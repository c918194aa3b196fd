/*
 * Declares an unchecked exception type with no added members.
 */
package com.ixvano.android.voicecontrollibrary;

public class VoiceRecordingModeController$NullPointerException extends RuntimeException {
}
