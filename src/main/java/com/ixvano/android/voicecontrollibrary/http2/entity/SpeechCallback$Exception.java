/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

public class SpeechCallback$Exception extends RuntimeException {
}
