package com.ixvano.speak.util;

/**
 * Unchecked exception that every CachedData method catches and silently ignores.
 */
public class CachedData$NullPointerException extends RuntimeException {
}
