/*
 * Unchecked exception type that TempFile.createTempFile catches, returning null in that case.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;

public class TempFile$NullPointerException extends RuntimeException {}
