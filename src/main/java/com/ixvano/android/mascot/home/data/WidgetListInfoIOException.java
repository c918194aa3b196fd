/*
 * Unchecked exception type that adds no fields, constructors or behaviour to RuntimeException.
 */
package com.ixvano.android.mascot.home.data;

public class WidgetListInfoIOException extends RuntimeException {
}
