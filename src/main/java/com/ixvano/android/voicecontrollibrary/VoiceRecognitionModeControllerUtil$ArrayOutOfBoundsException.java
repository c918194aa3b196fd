/*
 * Unchecked exception with no fields, constructors or message of its own.
 */
package com.ixvano.android.voicecontrollibrary;

public class VoiceRecognitionModeControllerUtil$ArrayOutOfBoundsException extends RuntimeException {}
