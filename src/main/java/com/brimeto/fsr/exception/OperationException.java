/*
 * Wraps a cause as an FSRServiceException; its code stays RetOk unless a caller sets one.
 */
package com.brimeto.fsr.exception;

/**
 * 操作例外クラス
 */
public class OperationException extends FSRServiceException{

	private static final long serialVersionUID = -3408328721621196943L;

	public OperationException(Exception e) {
		super(e);
	}

}
