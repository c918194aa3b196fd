/*
 * Unchecked exception with no members, caught inside ReadOutPreViewParameter's setters.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class ReadOutPreViewParameterException extends RuntimeException {
}
