/*
 * Unchecked exception with no members, caught in TaskInfo.setControlInfo.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class TaskInfoException extends RuntimeException {
}
