/*
 * Unchecked exception with no members; ActionParameter's static block catches it and keeps its
 * zero bounds.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class ActionParameterParseException extends RuntimeException {
}
