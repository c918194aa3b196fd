/*
 * Unchecked exception with no message; constructing it sets nothing beyond the default.
 */
package com.ixvano.android.mascot.frameworks.view;

public class NoticePartnerDataParseException extends RuntimeException {
	/**
	 * サイレント対応（何もしない）.
	 */
	public NoticePartnerDataParseException() {
		// 何もしない
	}
}
