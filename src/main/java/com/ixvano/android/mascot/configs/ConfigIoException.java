package com.ixvano.android.mascot.configs;

/**
 * Unchecked exception type; it does not extend IOException, so it needs no throws clause.
 */
public class ConfigIoException extends RuntimeException {
}
