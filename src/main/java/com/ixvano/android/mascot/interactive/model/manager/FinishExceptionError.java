/*
 * Unchecked exception carrying no message or cause; only a no-argument constructor exists.
 */
package com.ixvano.android.mascot.interactive.model.manager;

public class FinishExceptionError extends RuntimeException {
	public FinishExceptionError() {
		super();
	}
}
