package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * Exception class for OrderParameterContactsDetail.
 *
 */
public class OrderParameterContactsDetailException extends RuntimeException {

}
