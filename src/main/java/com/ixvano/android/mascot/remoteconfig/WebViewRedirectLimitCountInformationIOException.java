/*
 * Unchecked exception with no message or state, recognised only by its type.
 */
package com.ixvano.android.mascot.remoteconfig;

public class WebViewRedirectLimitCountInformationIOException extends RuntimeException {
}
