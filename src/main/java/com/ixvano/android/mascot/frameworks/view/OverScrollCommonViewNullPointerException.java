/*
 * Unchecked exception with no message; constructing it sets nothing beyond the default.
 */
package com.ixvano.android.mascot.frameworks.view;

public class OverScrollCommonViewNullPointerException extends RuntimeException {
	/**
	 * サイレント対応（何もしない）.
	 */
	public OverScrollCommonViewNullPointerException() {
		// 何もしない
	}
}
