/*
 * Unchecked exception that the progress view's try blocks catch and ignore.
 */
package com.ixvano.android.mascot.training;

public class ProgressViewException extends RuntimeException {
}
