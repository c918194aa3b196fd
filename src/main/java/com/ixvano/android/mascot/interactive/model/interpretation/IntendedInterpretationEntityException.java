/*
 * Unchecked exception type that declares no members of its own.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class IntendedInterpretationEntityException extends RuntimeException {

}
