/*
 * Wraps a cause as an FSRServiceException and sets its code to ErrorParameter, replacing the RetOk
 * default.
 */
package com.brimeto.fsr.exception;

import com.brimeto.fsr.FSRServiceEnum.Ret;

/**
 * パラメータ例外クラス
 */
public class ParameterException extends FSRServiceException{

	private static final long serialVersionUID = -882865920139333856L;

	public ParameterException(Exception e) {
		super(e);
		setCode(Ret.ErrorParameter);
	}

}
