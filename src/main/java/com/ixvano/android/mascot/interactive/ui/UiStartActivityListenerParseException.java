/*
 * Unchecked exception that adds nothing to RuntimeException beyond its type.
 */
package com.ixvano.android.mascot.interactive.ui;

public class UiStartActivityListenerParseException extends RuntimeException {
}
