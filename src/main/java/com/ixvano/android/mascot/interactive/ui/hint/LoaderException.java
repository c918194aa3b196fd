/*
 * Unchecked exception with no fields or constructors of its own.
 */
package com.ixvano.android.mascot.interactive.ui.hint;

public class LoaderException extends RuntimeException {
}
