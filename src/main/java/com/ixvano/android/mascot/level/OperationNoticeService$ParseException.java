/*
 * Declares an unchecked exception type with no fields or behaviour of its own.
 */
package com.ixvano.android.mascot.level;

public class OperationNoticeService$ParseException extends RuntimeException {
}
