/*
 * Unchecked exception with no members; every BalloonViewParameter setter and getFeelings catch it
 * and return without error.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class BalloonViewParameterParseException extends RuntimeException {
}
