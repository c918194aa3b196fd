/*
 * Unchecked exception with no members, caught by TimerViewParameter's setters.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class TimerViewParameterException extends RuntimeException {
}
