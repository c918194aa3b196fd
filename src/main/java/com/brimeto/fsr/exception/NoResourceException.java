/*
 * Wraps a cause as an FSRServiceException; its code stays RetOk unless a caller sets one.
 */
package com.brimeto.fsr.exception;

/**
 * なしリソース例外クラス
 */
public class NoResourceException extends FSRServiceException{

	private static final long serialVersionUID = 6683251736857818161L;

	public NoResourceException(Exception e) {
		super(e);
	}

}
