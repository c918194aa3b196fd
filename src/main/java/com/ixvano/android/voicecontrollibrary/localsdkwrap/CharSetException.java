/*
 * Unchecked exception with no message, built by its no-argument constructor.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

public class CharSetException extends RuntimeException{

	public CharSetException() { }

}
