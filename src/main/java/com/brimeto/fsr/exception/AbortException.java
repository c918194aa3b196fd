/*
 * Wraps a cause as an FSRServiceException whose code stays RetOk until set.
 */
package com.brimeto.fsr.exception;

/**
 * 中断例外クラス
 */
public class AbortException extends FSRServiceException{

	private static final long serialVersionUID = 3595936720817220741L;

	public AbortException(Exception e) {
		super(e);
	}

}
