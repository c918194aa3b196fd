/*
 * Wraps a caught exception as the cause of an FSRServiceException subtype.
 */
package com.brimeto.fsrAOV.exception;

/**
 * 不正なモデル例外クラス
 */
public class IllegalModelException extends FSRServiceException{

	private static final long serialVersionUID = 1528995871891168951L;

	public IllegalModelException(Exception e) {
		super(e);
	}

}
