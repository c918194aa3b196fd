/*
 * Wraps a cause as an FSRServiceException; its code stays RetOk unless a caller sets one.
 */
package com.brimeto.fsr.exception;

/**
 * なしデータ例外クラス
 */
public class NoDataException extends FSRServiceException{

	private static final long serialVersionUID = -9095536611771080232L;

	public NoDataException(Exception e) {
		super(e);
	}

}
