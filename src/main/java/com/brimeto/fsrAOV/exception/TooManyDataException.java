/*
 * Wraps a caught exception as the cause of an FSRServiceException subtype.
 */
package com.brimeto.fsrAOV.exception;

/**
 * データ過多例外クラス
 */
public class TooManyDataException extends FSRServiceException{

	private static final long serialVersionUID = 5075698672154977717L;

	public TooManyDataException(Exception e) {
		super(e);
	}

}
