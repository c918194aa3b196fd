/*
 * Unchecked exception with no message or cause, caught by the Next-click hide step.
 */
package com.ixvano.android.mascot.interactive.ui;

public class QuestionnairePreviewInfoException extends RuntimeException {

    public QuestionnairePreviewInfoException() {
    }
}
