/*
 * Unchecked exception type, caught in the date picker dialog's requestShowDialog.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

public class QuestionnaireDateDrumPickerException extends RuntimeException {
}
