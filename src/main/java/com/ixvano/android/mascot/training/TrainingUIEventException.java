/*
 * Unchecked exception type that adds no fields, constructors or behavior.
 */
package com.ixvano.android.mascot.training;

public class TrainingUIEventException extends RuntimeException {
}
