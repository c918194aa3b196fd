/*
 * Unchecked exception that adds no members to RuntimeException.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class OrderParameterIntentException extends RuntimeException {

}
