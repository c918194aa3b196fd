package com.ixvano.android.voicecontrollibrary.exception;

/**
 * VCL例外<br>
 * VCLライブラリで独自に発生する例外。<br>
 * @extends Exception
 */
public class VCLException extends Exception {

	/**
	 * コンストラクタ。<br>
	 */
	public VCLException() {
		// Extends Exception, so this type and every subclass are checked and must be caught or
		// declared.
		super();
	}

	/**
	 * コンストラクタ。<br>
	 * @param message エラーメッセージ
	 */
	public VCLException(String message) {
		super(message);
	}

	/**
	 * コンストラクタ。<br>
	 * @param message エラーメッセージ
	 * @param cause スローする要因
	 */
	public VCLException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * コンストラクタ。<br>
	 * @param cause スローする要因
	 */
	public VCLException(Throwable cause) {
		super(cause);
	}

}
