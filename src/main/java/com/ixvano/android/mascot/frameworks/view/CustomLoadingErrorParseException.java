/*
 * Unchecked exception with no message that the loading error view catches and ignores.
 */
package com.ixvano.android.mascot.frameworks.view;

public class CustomLoadingErrorParseException extends RuntimeException {
	/**
	 * サイレント対応（何もしない）.
	 */
	public CustomLoadingErrorParseException() {
		// 何もしない
	}
}
