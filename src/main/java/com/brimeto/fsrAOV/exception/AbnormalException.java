/*
 * Wraps a caught exception as the cause of an FSRServiceException subtype.
 */
package com.brimeto.fsrAOV.exception;

/**
 * 異常例外クラス
 */
public class AbnormalException extends FSRServiceException{

	private static final long serialVersionUID = 6013553500267266988L;

	public AbnormalException(Exception e) {
		super(e);
	}

}
