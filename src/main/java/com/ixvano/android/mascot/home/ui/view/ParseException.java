/*
 * Unchecked exception type that adds no state or behaviour to RuntimeException.
 */
package com.ixvano.android.mascot.home.ui.view;

public class ParseException extends RuntimeException {
}
