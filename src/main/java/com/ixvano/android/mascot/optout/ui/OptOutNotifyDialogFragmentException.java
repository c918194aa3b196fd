/*
 * Unchecked exception with no members of its own.
 */
package com.ixvano.android.mascot.optout.ui;

public class OptOutNotifyDialogFragmentException extends RuntimeException {
}
