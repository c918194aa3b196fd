/*
 * Unchecked exception type, caught in the drum picker base class's setters, onCreateDialog and
 * onStart.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

public class QuestionnaireDrumPickerDialogException extends RuntimeException {
}
