/*
 * Unchecked marker exception; its only constructor is the implicit no-argument one, so it carries
 * no message.
 */
package com.ixvano.android.voicecontrollibrary;

public class VoiceRecordingModeControllerException extends RuntimeException {
}
