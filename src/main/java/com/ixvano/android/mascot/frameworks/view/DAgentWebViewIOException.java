/*
 * Unchecked exception carrying no message; its constructor does nothing beyond the default.
 */
package com.ixvano.android.mascot.frameworks.view;

public class DAgentWebViewIOException extends RuntimeException {
	/**
	 * サイレント対応（何もしない）.
	 */
	public DAgentWebViewIOException() {
		// 何もしない
	}
}
