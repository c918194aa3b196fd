/*
 * Unchecked exception with no message; myStatusManager catches it and returns null instead.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

public class ManagerAccessException extends RuntimeException {

	public ManagerAccessException() {
		super();
	}

}
