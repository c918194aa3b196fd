/*
 * Wraps a caught exception as the cause of an FSRServiceException subtype.
 */
package com.brimeto.fsrAOV.exception;

/**
 * プロトコル例外クラス
 */
public class ProtocolException extends FSRServiceException{

	private static final long serialVersionUID = -9080264439575288814L;

	public ProtocolException(Exception e) {
		super(e);
	}

}
