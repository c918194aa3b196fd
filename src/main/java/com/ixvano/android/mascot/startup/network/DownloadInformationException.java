/*
 * Unchecked exception type with only the implicit no-argument constructor.
 */
package com.ixvano.android.mascot.startup.network;

public class DownloadInformationException extends RuntimeException {
}
