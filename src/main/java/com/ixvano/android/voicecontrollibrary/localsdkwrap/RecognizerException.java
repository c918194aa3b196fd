package com.ixvano.android.voicecontrollibrary.localsdkwrap;

/**
 * Unchecked exception with no message, built by its no-argument constructor.
 */
public class RecognizerException extends RuntimeException{

	public RecognizerException() { }

}
