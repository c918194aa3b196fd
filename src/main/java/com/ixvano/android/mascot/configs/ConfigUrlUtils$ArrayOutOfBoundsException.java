package com.ixvano.android.mascot.configs;

/**
 * Unchecked exception type; it does not extend ArrayIndexOutOfBoundsException.
 */
public class ConfigUrlUtils$ArrayOutOfBoundsException extends RuntimeException {
}
