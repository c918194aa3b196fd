/*
 * Unchecked exception with no members; the static block of CommandParameterDejsonizer catches it.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class CommandParameterDejsonizerIOException extends RuntimeException {
}
