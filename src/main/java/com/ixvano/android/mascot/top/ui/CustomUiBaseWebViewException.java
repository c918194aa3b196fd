/*
 * Unchecked exception; CustomUiBaseWebView catches it and ignores it in performClick and
 * setOnOverScrolledListener.
 */
package com.ixvano.android.mascot.top.ui;

public class CustomUiBaseWebViewException extends RuntimeException {
}
