/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

public class CancelingStatusException extends RuntimeException {

	public CancelingStatusException() {
		super();
	}

}
