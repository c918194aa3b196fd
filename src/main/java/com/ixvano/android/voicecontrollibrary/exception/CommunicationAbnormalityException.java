package com.ixvano.android.voicecontrollibrary.exception;

/**
 * 通信例外<br>
 * サーバと通信異常が発生した場合に発生する。<br>
 * @extends VCLException
 */
public class CommunicationAbnormalityException extends VCLException {

	/**
	 * コンストラクタ。<br>
	 */
	public CommunicationAbnormalityException() {
		super();
	}

	/**
	 * コンストラクタ。<br>
	 * @param message エラーメッセージ
	 */
	public CommunicationAbnormalityException(String message) {
		super(message);
	}

	/**
	 * コンストラクタ。<br>
	 * @param message エラーメッセージ
	 * @param cause スローする要因
	 */
	public CommunicationAbnormalityException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * コンストラクタ。<br>
	 * @param cause スローする要因
	 */
	public CommunicationAbnormalityException(Throwable cause) {
		// With only a cause, the message becomes cause.toString(), or null when the cause is null.
		super(cause);
	}

}
