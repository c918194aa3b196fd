package com.ixvano.android.mascot.interactive.model.manager;

/**
 * Exception caught by the setters of {@link QuestionnaireEntity}. </br>
 * 
 */
@SuppressWarnings("serial")
public class QuestionnaireEntityException extends RuntimeException {

}
