/*
 * Unchecked exception with no members, caught by each ScheduleMemoData setter.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class ScheduleMemoDataException extends RuntimeException {
}
