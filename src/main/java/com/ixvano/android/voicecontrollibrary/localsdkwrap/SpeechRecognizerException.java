/*
 * Unchecked exception, declaring no members, that AudioRecorderAdapter catches and discards.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

@SuppressWarnings("serial")
public class SpeechRecognizerException extends RuntimeException{
}
