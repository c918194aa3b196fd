/*
 * Unchecked exception with no members, caught in TaskInfoDejsonizer.dejsonize.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class TaskInfoDejsonizerException extends RuntimeException {
}
