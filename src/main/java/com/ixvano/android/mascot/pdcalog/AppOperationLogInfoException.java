/*
 * Unchecked exception with no members of its own.
 */
package com.ixvano.android.mascot.pdcalog;

public class AppOperationLogInfoException extends RuntimeException {
}
