/*
 * Unchecked exception; the bitmap listener's try blocks catch it and ignore it.
 */
package com.ixvano.android.mascot.top.ui;

public class ContentsWebViewClientException extends RuntimeException {
}
