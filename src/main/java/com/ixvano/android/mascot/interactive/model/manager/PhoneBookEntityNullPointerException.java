package com.ixvano.android.mascot.interactive.model.manager;

/**
 * Exception caught by the setters of {@link PhoneBookEntity}. </br>
 * 
 */
@SuppressWarnings("serial")
public class PhoneBookEntityNullPointerException extends RuntimeException {

}
