package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * OrderParameterPhoneCallException
 *
 */
public class OrderParameterPhoneCallException extends RuntimeException {

}
