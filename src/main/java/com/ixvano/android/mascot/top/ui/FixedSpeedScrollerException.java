/*
 * Unchecked exception; both startScroll overrides catch it and ignore it.
 */
package com.ixvano.android.mascot.top.ui;

public class FixedSpeedScrollerException extends RuntimeException {
}
