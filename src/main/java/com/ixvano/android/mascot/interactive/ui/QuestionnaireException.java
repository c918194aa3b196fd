/*
 * Unchecked exception with no added state, for questionnaire UI code.
 */
package com.ixvano.android.mascot.interactive.ui;

public class QuestionnaireException extends RuntimeException {
}
