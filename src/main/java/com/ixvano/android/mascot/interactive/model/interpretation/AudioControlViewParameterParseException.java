/*
 * Unchecked exception with no members of its own beyond RuntimeException.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class AudioControlViewParameterParseException extends RuntimeException {
}
