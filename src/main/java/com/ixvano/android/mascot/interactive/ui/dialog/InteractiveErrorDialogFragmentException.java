/*
 * Unchecked exception type, caught around the assignment in the error dialog's setErrorCode.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

public class InteractiveErrorDialogFragmentException extends RuntimeException {
}
