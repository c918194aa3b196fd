/*
 * Unchecked exception type; its behaviour is entirely RuntimeException's.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2frame;

public class SpeechFormatException extends RuntimeException {
}
