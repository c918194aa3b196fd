package com.ixvano.android.voicecontrollibrary.exception;

/**
 * その他例外<br>
 * その他の異常が発生した場合に発生する。<br>
 * @extends VCLException
 */
public class OtherAbnormalityException extends VCLException {

	/**
	 * コンストラクタ。<br>
	 */
	public OtherAbnormalityException() {
		super();
	}

	/**
	 * コンストラクタ。<br>
	 * @param message エラーメッセージ
	 */
	public OtherAbnormalityException(String message) {
		super(message);
	}

	/**
	 * コンストラクタ。<br>
	 * @param message エラーメッセージ
	 * @param cause スローする要因
	 */
	public OtherAbnormalityException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * コンストラクタ。<br>
	 * @param cause スローする要因
	 */
	public OtherAbnormalityException(Throwable cause) {
		// Only a cause is given, so the message is cause.toString(), or null if the cause is null.
		super(cause);
	}

}
