/*
 * Unchecked exception with no message; InitialStatus.onHandleEvent catches and discards it.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

public class InitialStatusException extends RuntimeException {

	public InitialStatusException() {
		super();
	}

}
