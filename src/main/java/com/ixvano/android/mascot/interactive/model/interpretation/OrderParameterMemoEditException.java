package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * Exception class for OrderParameterMemoEdit.
 *
 */
public class OrderParameterMemoEditException extends RuntimeException {

}
