package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * OrderParameterTimerSearchException
 *
 */
public class OrderParameterTimerSearchException extends RuntimeException {

}
