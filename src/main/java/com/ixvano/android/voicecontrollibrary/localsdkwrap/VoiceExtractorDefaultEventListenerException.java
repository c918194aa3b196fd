/*
 * Unchecked exception type that declares no fields, constructors or methods of its own.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

@SuppressWarnings("serial")
public class VoiceExtractorDefaultEventListenerException extends RuntimeException {
}
