/*
 * Wraps a caught exception as the cause of an FSRServiceException subtype.
 */
package com.brimeto.fsrAOV.exception;

/**
 * 不正なデータ例外クラス
 */
public class InvalidDataException extends FSRServiceException{

	private static final long serialVersionUID = -8332679990881692257L;

	public InvalidDataException(Exception e) {
		super(e);
	}

}
