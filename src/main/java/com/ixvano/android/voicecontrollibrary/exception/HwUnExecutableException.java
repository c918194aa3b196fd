package com.ixvano.android.voicecontrollibrary.exception;

/**
 * ハードウェア例外<br>
 * ハードウェア異常が発生した場合に発生する。<br>
 * @extends VCLException
 */
public class HwUnExecutableException extends VCLException {

	/**
	 * コンストラクタ。<br>
	 */
	public HwUnExecutableException() {
		super();
	}

	/**
	 * コンストラクタ。<br>
	 * @param message エラーメッセージ
	 */
	public HwUnExecutableException(String message) {
		super(message);
	}

	/**
	 * コンストラクタ。<br>
	 * @param message エラーメッセージ
	 * @param cause スローする要因
	 */
	public HwUnExecutableException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * コンストラクタ。<br>
	 * @param cause スローする要因
	 */
	public HwUnExecutableException(Throwable cause) {
		// A cause-only instance takes cause.toString() as its message, or null for a null cause.
		super(cause);
	}

}
