/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.startup.network;

public class DownloadHttpRequestTaskClientException extends RuntimeException {
}
