/*
 * Unchecked exception type with no added state, caught by TargetApp's setters.
 */
package com.ixvano.android.mascot.configs;

public class TargetAppException extends RuntimeException {
}
