/*
 * Wraps a caught exception as the cause of an FSRServiceException subtype.
 */
package com.brimeto.fsrAOV.exception;

/**
 * メモリ不足例外クラス
 */
public class MemoryException extends FSRServiceException{

	private static final long serialVersionUID = -8682707351869604681L;

	public MemoryException(Exception e) {
		super(e);
	}

}
