/*
 * Unchecked exception of the dialog package that declares no members at all.
 */
package com.ixvano.android.mascot.configs.dialog;

public class ResetAppDialogException extends RuntimeException {
}
