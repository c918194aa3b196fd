/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

public class InteractiveDialogStateParseException extends RuntimeException {
}
