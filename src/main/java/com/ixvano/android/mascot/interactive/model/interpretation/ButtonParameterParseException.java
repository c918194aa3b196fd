/*
 * Unchecked exception that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class ButtonParameterParseException extends RuntimeException {
}
