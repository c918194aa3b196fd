/*
 * Wraps a caught exception as the cause of an FSRServiceException subtype.
 */
package com.brimeto.fsrAOV.exception;

/**
 * 不明例外クラス
 */
public class UnknownException extends FSRServiceException{

	private static final long serialVersionUID = 3840021802874503114L;

	public UnknownException(Exception e) {
		super(e);
	}

}
