/*
 * Unchecked exception type that adds no fields, constructors or behaviour to RuntimeException.
 */
package com.ixvano.android.mascot.home.ui;

public class MinusOneAdapter$ParseException extends RuntimeException {
}
