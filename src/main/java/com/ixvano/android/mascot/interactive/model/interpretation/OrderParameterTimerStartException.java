package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * OrderParameterTimerStartException
 *
 */
public class OrderParameterTimerStartException extends RuntimeException {

}
