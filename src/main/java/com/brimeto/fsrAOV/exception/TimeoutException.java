/*
 * Wraps a caught exception as the cause of an FSRServiceException subtype.
 */
package com.brimeto.fsrAOV.exception;

/**
 * タイムアウト例外クラス
 */
public class TimeoutException extends FSRServiceException{

	private static final long serialVersionUID = -1825742570738378775L;

	public TimeoutException(Exception e) {
		super(e);
	}

}
