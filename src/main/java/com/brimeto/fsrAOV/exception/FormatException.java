/*
 * Wraps a caught exception as the cause of an FSRServiceException subtype.
 */
package com.brimeto.fsrAOV.exception;

/**
 * フォーマット例外クラス
 */
public class FormatException extends FSRServiceException{

	private static final long serialVersionUID = 8012418666775080029L;

	public FormatException(Exception e) {
		super(e);
	}

}
