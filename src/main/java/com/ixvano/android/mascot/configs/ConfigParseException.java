package com.ixvano.android.mascot.configs;

/**
 * Unchecked exception type with no fields or methods of its own.
 */
public class ConfigParseException extends RuntimeException {
}
