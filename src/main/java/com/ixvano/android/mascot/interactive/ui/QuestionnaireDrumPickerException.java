/*
 * Unchecked exception with no message or cause, known only by its type.
 */
package com.ixvano.android.mascot.interactive.ui;

public class QuestionnaireDrumPickerException extends RuntimeException {
	public QuestionnaireDrumPickerException() {
		super();
	}
}
