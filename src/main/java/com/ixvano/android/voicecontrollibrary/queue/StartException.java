/*
 * Unchecked exception with no message; StartQueue and its start actions catch and discard it.
 */
package com.ixvano.android.voicecontrollibrary.queue;

public class StartException extends RuntimeException {

	/**
	 * Constructor
	 */
	public StartException() {
		super();
	}

}
