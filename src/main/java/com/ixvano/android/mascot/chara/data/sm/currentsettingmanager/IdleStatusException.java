/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

public class IdleStatusException extends RuntimeException {

	public IdleStatusException() {
		super();
	}

}
