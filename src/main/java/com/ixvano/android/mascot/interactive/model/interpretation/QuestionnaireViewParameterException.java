package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * QuestionnaireViewParameterException
 *
 */
public class QuestionnaireViewParameterException extends RuntimeException {

}
