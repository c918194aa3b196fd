package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * Exception class for OrderParameter.
 *
 */
public class OrderParameterException extends RuntimeException {

}
