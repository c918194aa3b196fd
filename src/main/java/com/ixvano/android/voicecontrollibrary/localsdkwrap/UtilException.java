/*
 * Unchecked exception, declaring no members, that errorToRet turns into a null result.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

@SuppressWarnings("serial")
public class UtilException extends RuntimeException{
	
	
}
