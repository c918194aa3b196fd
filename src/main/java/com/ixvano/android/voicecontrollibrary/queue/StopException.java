/*
 * Unchecked exception with no message; StopQueue catches and discards it.
 */
package com.ixvano.android.voicecontrollibrary.queue;

public class StopException extends RuntimeException {

	/**
	 * Constructor
	 */
	public StopException() {
		super();
	}

}
