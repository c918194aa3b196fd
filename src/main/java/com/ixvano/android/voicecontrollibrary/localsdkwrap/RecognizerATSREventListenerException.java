package com.ixvano.android.voicecontrollibrary.localsdkwrap;

/**
 * Unchecked exception with no message, built by its no-argument constructor.
 */
public class RecognizerATSREventListenerException extends RuntimeException{

	public RecognizerATSREventListenerException() { }

}
