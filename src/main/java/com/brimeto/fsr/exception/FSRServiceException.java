/*
 * Base exception wrapping a cause with a Ret code (RetOk until set); construction logs every stack
 * frame as a warning.
 */
package com.brimeto.fsr.exception;

import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.log.Logger2;
import com.brimeto.fsr.log.impl.ConsoleLogger;

/**
 * 例外の基底クラス
 */
public class FSRServiceException extends Exception{

	private static final long serialVersionUID = 3670610168416321511L;

	/** 戻り値 */
	private Ret code = Ret.RetOk;

	/** ロガー */
	private final Logger2 logger = new ConsoleLogger(getClass().getSimpleName());

	public FSRServiceException(Exception e) {
		super(e);

		// スタックトレースをログに書く
		logger.setLogLevel(2);
		// These are the frames where this exception was built, not those of the wrapped cause.
		StackTraceElement stack[] = this.getStackTrace();
		for(StackTraceElement se : stack){
			logger.logWarn(se.toString());
		}
	}

	/**
	 * 戻り値を取得
	 * @return 戻り値
	 */
	public Ret getCode() {
		return code;
	}

	/**
	 * 戻り値を設定
	 * @param code 戻り値
	 */
	public void setCode(Ret code) {
		this.code = code;
	}
}
