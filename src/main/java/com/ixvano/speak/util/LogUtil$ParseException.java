package com.ixvano.speak.util;

/**
 * Unchecked exception with no members beyond those inherited from RuntimeException.
 */
public class LogUtil$ParseException extends RuntimeException {
}
