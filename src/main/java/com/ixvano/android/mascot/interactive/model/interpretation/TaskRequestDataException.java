/*
 * Unchecked exception with no members, caught by the setters of TaskRequestData and its TaskSlot.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class TaskRequestDataException extends RuntimeException {
}
