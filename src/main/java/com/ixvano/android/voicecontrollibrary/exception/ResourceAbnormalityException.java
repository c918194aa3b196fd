package com.ixvano.android.voicecontrollibrary.exception;

/**
 * リソース異常例外<br>
 * リソース異常が発生した場合に発生する。<br>
 * @extends VCLException
 */
public class ResourceAbnormalityException extends VCLException {

	/**
	 * コンストラクタ。<br>
	 */
	public ResourceAbnormalityException() {
		super();
	}

	/**
	 * コンストラクタ。<br>
	 * @param message エラーメッセージ
	 */
	public ResourceAbnormalityException(String message) {
		super(message);
	}

	/**
	 * コンストラクタ。<br>
	 * @param message エラーメッセージ
	 * @param cause スローする要因
	 */
	public ResourceAbnormalityException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * コンストラクタ。<br>
	 * @param cause スローする要因
	 */
	public ResourceAbnormalityException(Throwable cause) {
		// With only a cause, getMessage returns cause.toString(), or null when the cause is null.
		super(cause);
	}

}
