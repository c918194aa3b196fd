/*
 * Unchecked exception that adds no members, so it carries only RuntimeException's behaviour.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class GeneralParameterIOException extends RuntimeException {
}
