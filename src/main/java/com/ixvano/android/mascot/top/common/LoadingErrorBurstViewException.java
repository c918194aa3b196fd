/*
 * An unchecked exception type caught in LoadingErrorBurstView's empty catch blocks.
 */
package com.ixvano.android.mascot.top.common;

public class LoadingErrorBurstViewException extends java.lang.RuntimeException {
}
