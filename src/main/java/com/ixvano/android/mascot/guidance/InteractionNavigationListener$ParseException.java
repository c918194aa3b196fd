/*
 * Unchecked exception that adds no fields or methods to RuntimeException.
 */
package com.ixvano.android.mascot.guidance;

public class InteractionNavigationListener$ParseException extends RuntimeException {
}
