/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.ixvano.android.mascot.interactive.ui;

public class UIViewControlParseException extends RuntimeException {
}
