/*
 * Unchecked exception that carries no message or cause.
 */
package com.ixvano.android.mascot.interactive.ui;

public class QuestionnaireRadioButtonPreviewInfoException extends RuntimeException {

    public QuestionnaireRadioButtonPreviewInfoException() {
    }

}
