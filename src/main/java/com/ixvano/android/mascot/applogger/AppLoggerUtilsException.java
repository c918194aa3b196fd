/*
 * Unchecked exception that adds no members beyond what RuntimeException provides.
 */
package com.ixvano.android.mascot.applogger;

public class AppLoggerUtilsException extends RuntimeException {
}
