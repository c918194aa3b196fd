package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * Exception class for OrderParameterLockSearch.
 *
 */
public class OrderParameterLockSearchException extends RuntimeException {

}
