package com.ixvano.android.voicecontrollibrary.exception;

/**
 * メモリ例外<br>
 * メモリ異常が発生した場合に発生する。<br>
 * @extends VCLException
 */
public class HwSvaConflictException extends VCLException {

	/**
	 * コンストラクタ。<br>
	 */
	public HwSvaConflictException() {
		super();
	}

	/**
	 * コンストラクタ。<br>
	 * @param message エラーメッセージ
	 */
	public HwSvaConflictException(String message) {
		super(message);
	}

	/**
	 * コンストラクタ。<br>
	 * @param message エラーメッセージ
	 * @param cause スローする要因
	 */
	public HwSvaConflictException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * コンストラクタ。<br>
	 * @param cause スローする要因
	 */
	public HwSvaConflictException(Throwable cause) {
		// The message is derived from the cause: cause.toString(), or null when the cause is null.
		super(cause);
	}

}
