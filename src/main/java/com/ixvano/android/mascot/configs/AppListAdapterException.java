package com.ixvano.android.mascot.configs;

/**
 * Unchecked exception type with nothing beyond RuntimeException.
 */
public class AppListAdapterException extends RuntimeException {
}
